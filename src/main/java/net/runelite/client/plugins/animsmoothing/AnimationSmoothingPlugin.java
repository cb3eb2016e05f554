/*
 * Turns on the static Model.animationSmoothing flag when the plugin starts and clears it when it
 * stops; the plugin keeps no other state.
 */
package net.runelite.client.plugins.animsmoothing;

import com.evnebex.entity.model.Model;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

@PluginDescriptor(
        name = "Animation Smoothing",
        description = "Interpolate between animation frames for smoother npc and player animations",
        tags = {"animation", "interpolation", "smooth"},
        enabledByDefault = false
)
public class AnimationSmoothingPlugin extends Plugin
{
    @Override
    protected void startUp()
    {
        Model.animationSmoothing = true;
    }

    @Override
    protected void shutDown()
    {
        // Cleared on shutdown so the flag does not stay set after the plugin is disabled.
        Model.animationSmoothing = false;
    }
}
