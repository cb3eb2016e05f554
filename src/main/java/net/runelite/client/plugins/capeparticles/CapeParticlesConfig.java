/*
 * Declares the settings under group "capeparticles": the shared effect style, switches for the
 * cape trail, shoulder, blade and Mini Me effects, the cape override and a diagnostics toggle.
 * Each default method supplies the value used until the user changes it, and saved values are
 * found by group and key name, so renaming a keyName loses them. Positions order the items, with
 * diagnostics last at 10.
 */
package net.runelite.client.plugins.capeparticles;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("capeparticles")
public interface CapeParticlesConfig extends Config
{
	@ConfigItem(keyName = "effectStyle", name = "Effect style", position = 0,
			description = "Shoulder/sword style, and cape style when Override cape assignment is enabled")
	default CapeParticleStyle effectStyle()
	{
		return CapeParticleStyle.VIOLET_WISPS;
	}

	@ConfigItem(keyName = "capeEnabled", name = "Cape trail", position = 1,
			description = "Emit a fading walking trail from capes listed in CapeParticleAssignments")
	default boolean capeEnabled()
	{
		return true;
	}

	@ConfigItem(keyName = "shouldersEnabled", name = "Armour shoulders", position = 2,
			description = "Attach particles to both shoulders of worn body armour")
	default boolean shouldersEnabled()
	{
		return false;
	}

	@ConfigItem(keyName = "swordEnabled", name = "Underworld Blade", position = 3,
			description = "Attach particles along Underworld Blade 10858, following its animation")
	default boolean swordEnabled()
	{
		return true;
	}

	@ConfigItem(keyName = "miniMeEnabled", name = "Mini Me pets", position = 4,
			description = "Apply enabled equipment effects to Mini Me and Shadow Mini Me at their own size and pose")
	default boolean miniMeEnabled()
	{
		return true;
	}

	/**
	 * CapeParticleAssignments.resolve swaps in effectStyle only when this is on and the cape has
	 * an assignment; unlisted capes still get no effect.
	 */
	@ConfigItem(keyName = "overrideCapeStyle", name = "Override cape assignment", position = 5,
			description = "Test the Effect style dropdown on registered capes instead of their assigned effect")
	default boolean overrideCapeStyle()
	{
		return false;
	}

	@ConfigItem(keyName = "diagnostics", name = "Show effect status", position = 10,
			description = "Show visible cape, body and weapon IDs and particle drawing activity")
	default boolean diagnostics()
	{
		return false;
	}
}
