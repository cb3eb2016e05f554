/*
 * Stand-in for the plugin host's client thread: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.client.callback;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Tasks queued here run on the client's game-loop thread, which drains them each cycle. */
public class ClientThread
{
	private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void invokeLater(Runnable task)
	{
		tasks.add(task);
	}

	/** Runs the queued tasks; the game loop calls this once per cycle. */
	public void runTasks()
	{
		Runnable task;
		while ((task = tasks.poll()) != null)
		{
			task.run();
		}
	}
}
