/*
 * Builds a side panel from a tab-separated resource of id and name lines, sorted by name, and
 * shows them in a list that the search text filters. Double-click, Play, Next and Stop call
 * MusicPlayer and then update the now-playing label through updateNowPlaying. shownTrack holds the
 * id that label shows, with -1 meaning nothing. A one-second Swing timer polls the player to keep
 * shownTrack in sync and, in shuffle mode, starts a random track when the current one finishes.
 * The loop state is only read when a track starts, and shutdown must be called to stop the timer.
 */
package net.runelite.client.plugins.music;

import com.evnebex.sound.MusicPlayer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.PluginPanel;

/**
 * Side panel listing the soundtrack tracks (music_tracks.txt) with a search
 * filter, play/stop controls, shuffle (random next track) and loop toggles.
 */
public class MusicPanel extends PluginPanel
{
	/**
	 * Title color while a track plays; updateNowPlaying switches the title to gray when nothing
	 * plays.
	 */
	private static final Color GOLD = new Color(0xFE, 0x97, 0x1E);

	/**
	 * Immutable id and name pair; toString returns the name, so the JList's default renderer shows
	 * it without a custom renderer.
	 */
	private static final class Track
	{
		final int id;
		final String name;

		Track(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	/**
	 * Every parsed track, sorted by name ignoring case; random picks come from here, so shuffle
	 * ignores the search filter. If an id appears twice, both entries stay in this list, but
	 * idToName keeps the later name.
	 */
	private final List<Track> allTracks = new ArrayList<>();
	private final Map<Integer, String> idToName = new HashMap<>();

	/**
	 * Holds only the tracks matching the search text, in allTracks order; Next walks this model,
	 * not the full list.
	 */
	private final DefaultListModel<Track> listModel = new DefaultListModel<>();
	private final JList<Track> trackList = new JList<>(listModel);
	private final JTextField searchField = new JTextField();
	private final JLabel nowPlayingCaption = new JLabel("NOW PLAYING", SwingConstants.CENTER);
	private final JLabel nowPlayingTitle = new JLabel("Nothing", SwingConstants.CENTER);
	private final JToggleButton shuffleButton = new JToggleButton("Shuffle");
	/**
	 * Loop starts selected, so plays repeat until the toggle is turned off.
	 */
	private final JToggleButton loopButton = new JToggleButton("Loop", true);

	private final Random random = new Random();
	private final Timer pollTimer;
	/**
	 * Id shown in the title, or -1 for nothing; poll compares the player's current id against it,
	 * and playNext uses it to find the current position in the list.
	 */
	private int shownTrack = -1;

	MusicPanel()
	{
		super(false);
		setLayout(new BorderLayout(0, 6));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		setBackground(ColorScheme.DARK_GRAY_COLOR);

		// Tracks must be loaded before the refreshList call at the end of the constructor fills
		// the list.
		loadTracks();

		// North: now playing card + search
		JPanel top = new JPanel(new BorderLayout(0, 6));
		top.setBackground(ColorScheme.DARK_GRAY_COLOR);

		JPanel nowPlaying = new JPanel(new BorderLayout());
		nowPlaying.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		nowPlaying.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		nowPlayingCaption.setForeground(Color.GRAY);
		nowPlayingCaption.setFont(nowPlayingCaption.getFont().deriveFont(Font.PLAIN, 10f));
		nowPlayingTitle.setForeground(GOLD);
		nowPlayingTitle.setFont(nowPlayingTitle.getFont().deriveFont(Font.BOLD, 14f));
		nowPlaying.add(nowPlayingCaption, BorderLayout.NORTH);
		nowPlaying.add(nowPlayingTitle, BorderLayout.CENTER);
		top.add(nowPlaying, BorderLayout.NORTH);

		searchField.setToolTipText("Search tracks");
		// Any edit to the search text rebuilds the visible list at once.
		searchField.getDocument().addDocumentListener(new DocumentListener()
		{
			@Override
			public void insertUpdate(DocumentEvent e)
			{
				refreshList();
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				refreshList();
			}

			@Override
			public void changedUpdate(DocumentEvent e)
			{
				refreshList();
			}
		});
		top.add(searchField, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);

		// Center: track list
		trackList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		trackList.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		trackList.setForeground(Color.LIGHT_GRAY);
		trackList.setSelectionBackground(ColorScheme.BRAND_ORANGE_TRANSPARENT);
		trackList.setToolTipText("Double-click a track to play it");
		trackList.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// A single click only selects a track; it takes a double click to start it.
				if (e.getClickCount() == 2)
				{
					playSelected();
				}
			}
		});
		JScrollPane scroll = new JScrollPane(trackList);
		scroll.setBorder(BorderFactory.createEmptyBorder());
		add(scroll, BorderLayout.CENTER);

		// South: transport controls + modes
		JPanel controls = new JPanel(new BorderLayout(0, 4));
		controls.setBackground(ColorScheme.DARK_GRAY_COLOR);

		JPanel transport = new JPanel(new GridLayout(1, 3, 4, 0));
		transport.setBackground(ColorScheme.DARK_GRAY_COLOR);
		JButton playButton = button("Play", "Play the selected track");
		playButton.addActionListener(e -> playSelected());
		JButton nextButton = button("Next", "Skip to another track (random in shuffle, next in list otherwise)");
		nextButton.addActionListener(e -> playNext());
		JButton stopButton = button("Stop", "Stop playback");
		stopButton.addActionListener(e -> stop());
		transport.add(playButton);
		transport.add(nextButton);
		transport.add(stopButton);

		JPanel modes = new JPanel(new GridLayout(1, 2, 4, 0));
		modes.setBackground(ColorScheme.DARK_GRAY_COLOR);
		styleToggle(loopButton, "Repeat the current track until stopped");
		styleToggle(shuffleButton, "Play random tracks back to back");
		// Make shuffle and loop mutually exclusive - shuffle plays one
		// random song at a time and advances automatically when each finishes,
		// so a looped track would never get skipped.
		loopButton.addActionListener(e -> {
			// setSelected on the other toggle fires no action event, so the two listeners do not
			// trigger each other.
			if (loopButton.isSelected())
			{
				// Turning loop on changes nothing for the track already playing, because the loop
				// flag is only passed when play starts a track.
				shuffleButton.setSelected(false);
			}
		});
		shuffleButton.addActionListener(e -> {
			if (shuffleButton.isSelected())
			{
				loopButton.setSelected(false);
				// Don't let shuffle sit dormant - kick off playback now if
				// nothing is playing.
				if (shownTrack == -1)
				{
					// Picks from all tracks, whatever the search filter shows.
					playRandom();
				}
			}
		});
		modes.add(loopButton);
		modes.add(shuffleButton);

		controls.add(transport, BorderLayout.NORTH);
		controls.add(modes, BorderLayout.SOUTH);
		add(controls, BorderLayout.SOUTH);

		refreshList();

		// The Swing timer fires on the event dispatch thread, so poll can touch the labels
		// directly.
		pollTimer = new Timer(1000, e -> poll());
		pollTimer.start();
	}

	private static JButton button(String text, String tooltip)
	{
		JButton button = new JButton(text);
		button.setToolTipText(tooltip);
		button.setFocusPainted(false);
		button.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		button.setForeground(Color.WHITE);
		// A preferred width of 0 is enough, since the GridLayout gives each button an equal share
		// of the row; only the height of 28 matters.
		button.setPreferredSize(new Dimension(0, 28));
		return button;
	}

	private static void styleToggle(JToggleButton button, String tooltip)
	{
		button.setToolTipText(tooltip);
		button.setFocusPainted(false);
		button.setBackground(ColorScheme.DARKER_GRAY_COLOR);
		button.setForeground(Color.WHITE);
		button.setPreferredSize(new Dimension(0, 26));
	}

	/**
	 * Only stops polling; nothing here stops a track that is already playing.
	 */
	void shutdown()
	{
		pollTimer.stop();
	}

	// ----- track list -----

	private void loadTracks()
	{
		// A missing resource leaves the track list empty, and a read error keeps the tracks parsed
		// before it.
		try (InputStream in = MusicPanel.class.getResourceAsStream("music_tracks.txt"))
		{
			if (in == null)
			{
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null)
			{
				int tab = line.indexOf('\t');
				// Skips lines with no tab, or with a tab first and so no id; "12\tlost_tribe"
				// gives id 12 and name "Lost Tribe", while a non-numeric id is dropped by the
				// catch below.
				if (tab <= 0)
				{
					continue;
				}
				try
				{
					int id = Integer.parseInt(line.substring(0, tab).trim());
					String name = prettify(line.substring(tab + 1).trim());
					allTracks.add(new Track(id, name));
					idToName.put(id, name);
				}
				catch (NumberFormatException ignored)
				{
				}
			}
		}
		catch (Exception ignored)
		{
		}
		// Sorting runs even after an early return or a caught error, so a partial list is still
		// ordered.
		allTracks.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
	}

	/**
	 * Turns underscores into spaces, drops the empty pieces from repeated separators and
	 * capitalizes only the first letter of each word; "lost__tribe" becomes "lost  tribe", splits
	 * to ["lost","","tribe"], and yields "Lost Tribe".
	 */
	private static String prettify(String raw)
	{
		String[] words = raw.replace('_', ' ').split(" ");
		StringBuilder out = new StringBuilder();
		for (String word : words)
		{
			if (word.isEmpty())
			{
				continue;
			}
			if (out.length() > 0)
			{
				out.append(' ');
			}
			out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return out.toString();
	}

	private void refreshList()
	{
		// Case-insensitive substring match; an empty or all-blank filter shows every track.
		String filter = searchField.getText().trim().toLowerCase();
		listModel.clear();
		for (Track track : allTracks)
		{
			if (!filter.isEmpty() && !track.name.toLowerCase().contains(filter))
			{
				continue;
			}
			listModel.addElement(track);
		}
	}

	// ----- playback controls -----

	private void playSelected()
	{
		// Null when nothing is selected, in which case Play does nothing.
		Track track = trackList.getSelectedValue();
		if (track != null)
		{
			play(track.id);
		}
	}

	private void play(int trackId)
	{
		MusicPlayer.play(trackId, loopButton.isSelected());
		updateNowPlaying(trackId);
	}

	private void playNext()
	{
		// An empty track list makes Next, shuffle and the timer's shuffle advance do nothing.
		if (allTracks.isEmpty())
		{
			return;
		}
		if (shuffleButton.isSelected())
		{
			playRandom();
			return;
		}
		int size = listModel.size();
		if (size == 0)
		{
			return;
		}
		// Starts at index 0 when the current track is not in the filtered list, which includes the
		// case where nothing plays; otherwise the next index wraps around, so the last of 3 rows
		// gives (2+1)%3 = 0.
		int index = 0;
		for (int i = 0; i < size; i++)
		{
			if (listModel.get(i).id == shownTrack)
			{
				index = (i + 1) % size;
				break;
			}
		}
		Track next = listModel.get(index);
		// Selects and scrolls to the new row, so the list shows what is playing.
		trackList.setSelectedIndex(index);
		trackList.ensureIndexIsVisible(index);
		play(next.id);
	}

	private void playRandom()
	{
		if (allTracks.isEmpty())
		{
			return;
		}
		// Uniform pick; the same track can come up twice in a row.
		Track track = allTracks.get(random.nextInt(allTracks.size()));
		play(track.id);
	}

	private void stop()
	{
		MusicPlayer.stop();
		updateNowPlaying(-1);
	}

	private void updateNowPlaying(int trackId)
	{
		shownTrack = trackId;
		if (trackId == -1)
		{
			nowPlayingTitle.setText("Nothing");
			nowPlayingTitle.setForeground(Color.GRAY);
			return;
		}
		// Ids not in the resource file, such as those reported by poll, show as "Track <id>".
		String name = idToName.getOrDefault(trackId, "Track " + trackId);
		nowPlayingTitle.setText(name);
		nowPlayingTitle.setForeground(GOLD);
	}

	private void poll()
	{
		int current;
		try
		{
			current = MusicPlayer.playing();
		}
		catch (Throwable t)
		{
			// Never let a sound-system error bubble up out of the Swing timer
			return;
		}
		// Updates the label when playback changes or ends outside this panel.
		if (current != shownTrack)
		{
			updateNowPlaying(current);
		}
		// In shuffle mode, move on to a random track once the current one finishes
		if (current != -1 && shuffleButton.isSelected() && MusicPlayer.trackFinished())
		{
			playRandom();
		}
	}
}
