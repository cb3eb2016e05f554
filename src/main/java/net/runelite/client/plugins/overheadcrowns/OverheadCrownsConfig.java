/*
 * Holds one setting in the "overheadcrowns" group, on by default, for whether rank crowns are
 * drawn over heads. OverheadCrownsPlugin passes it to OverheadCrowns.
 */
package net.runelite.client.plugins.overheadcrowns;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(OverheadCrownsConfig.GROUP)
public interface OverheadCrownsConfig extends Config
{
	String GROUP = "overheadcrowns";

	@ConfigItem(
		keyName = "showOverheadCrowns",
		name = "Show overhead crowns",
		description = "Draw players' rank crowns above their heads."
	)
	default boolean showOverheadCrowns()
	{
		return true;
	}
}
