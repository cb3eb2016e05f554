/*
 * Builds a MusicPanel and finds its track list and search field by walking the component tree. It
 * checks the listed names before and after typing a search, and shuts the panel down in finally.
 */
package net.runelite.client.plugins.music;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JList;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

/** The panel's track list from music_tracks.txt: sorted by name and filtered by the search field. */
class MusicPanelTest {

	@Test
	void listsTracksByNameAndFilters() {
		MusicPanel panel = new MusicPanel();
		try {
			JList<?> list = find(panel, JList.class);
			assertEquals(List.of("Morning Walk", "Quiet Harbour", "Stone Steps"), names(list));
			// The upper-case "STEP" still matches "Stone Steps", so the filter ignores case.
			find(panel, JTextField.class).setText("STEP");
			assertEquals(List.of("Stone Steps"), names(list));
		} finally {
			panel.shutdown();
		}
	}

	private static List<String> names(JList<?> list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			names.add(list.getModel().getElementAt(i).toString());
		}
		return names;
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			// The search is depth-first, so the first match in component order wins. It returns
			// null when nothing matches.
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container box ? find(box, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
