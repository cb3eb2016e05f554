/*
 * Stand-in for the plugin host's side-bar toolbar: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The side bar's buttons; the host window listens to show them. */
public class ClientToolbar
{
	private final List<NavigationButton> buttons = new CopyOnWriteArrayList<>();
	private Consumer<ClientToolbar> listener = t -> { };

	public void addNavigation(NavigationButton button)
	{
		buttons.add(button);
		listener.accept(this);
	}

	public void removeNavigation(NavigationButton button)
	{
		buttons.remove(button);
		listener.accept(this);
	}

	public List<NavigationButton> getButtons()
	{
		return buttons;
	}

	public void setListener(Consumer<ClientToolbar> listener)
	{
		this.listener = listener;
	}
}
