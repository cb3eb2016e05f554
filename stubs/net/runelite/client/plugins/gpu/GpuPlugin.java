/*
 * Stand-in for the plugin host's GPU renderer plugin: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins". It draws nothing: it makes an
 * OpenGL context in a hidden window, installs itself as the client's draw callbacks and keeps the
 * project's TextureManager texture array on the client thread, which owns the context.
 */
package net.runelite.client.plugins.gpu;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import javax.inject.Inject;
import net.runelite.api.Client;
import net.runelite.api.events.ClientTick;
import net.runelite.api.hooks.DrawCallbacks;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import org.lwjgl.opengl.GL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(name = "GPU", description = "Keeps the textures in an OpenGL texture array", enabledByDefault = false)
public class GpuPlugin extends Plugin implements DrawCallbacks
{
	private static final Logger log = LoggerFactory.getLogger(GpuPlugin.class);

	@Inject
	private Client client;
	@Inject
	private ClientThread clientThread;
	@Inject
	private TextureManager textureManager;

	private long window;
	/** The GL name of the texture array, -1 until the textures are uploaded. */
	int textureArray = -1;
	/** Each base texture's scroll (u, v) per cycle, which a renderer's shader would take. */
	float[] textureAnimations;

	/** A hidden window with an OpenGL 4.3 core context, not yet current on any thread. */
	static long createWindow()
	{
		if (!glfwInit())
		{
			throw new IllegalStateException("GLFW could not start");
		}
		glfwDefaultWindowHints();
		glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
		glfwWindowHint(GLFW_CONTEXT_VERSION_MAJOR, 4);
		glfwWindowHint(GLFW_CONTEXT_VERSION_MINOR, 3);
		glfwWindowHint(GLFW_OPENGL_PROFILE, GLFW_OPENGL_CORE_PROFILE);
		long window = glfwCreateWindow(1, 1, "GPU", NULL, NULL);
		if (window == NULL)
		{
			throw new IllegalStateException("No OpenGL 4.3 context");
		}
		return window;
	}

	@Override
	protected void startUp()
	{
		window = createWindow();
		clientThread.invokeLater(() ->
		{
			glfwMakeContextCurrent(window);
			GL.createCapabilities();
			client.setDrawCallbacks(this);
		});
	}

	/** Each cycle: the first uploads the textures once they are loaded; later ones the animated legacy ones and the scrolls. */
	@Subscribe
	public void onClientTick(ClientTick tick)
	{
		if (client.getDrawCallbacks() != this)
		{
			return;
		}
		if (textureArray == -1)
		{
			textureArray = textureManager.initTextureArray(client.getTextureProvider());
			if (textureArray != -1)
			{
				log.info("Texture array {}: custom from layer {}, legacy from {}, rev 240 from {}", textureArray,
					SceneUploader.customTextureBase, SceneUploader.legacyTextureBase, SceneUploader.osrs240TextureBase);
			}
		}
		else
		{
			textureManager.updateLegacyTextures(textureArray, (com.evnebex.textures.TextureProvider) client.getTextureProvider());
			textureAnimations = textureManager.computeTextureAnimations(client.getTextureProvider());
		}
	}

	@Override
	protected void shutDown()
	{
		clientThread.invokeLater(() ->
		{
			if (textureArray != -1)
			{
				textureManager.freeTextureArray(textureArray);
				log.info("Texture array {} freed", textureArray);
				textureArray = -1;
			}
			client.setDrawCallbacks(null);
			GL.setCapabilities(null);
			glfwMakeContextCurrent(NULL);
			glfwDestroyWindow(window);
		});
	}
}
