/*
 * Bridges the chat filter settings to ChatFilter: on start and on any change in the chatfilter
 * group it pushes the full set of toggles, and on shutdown it calls ChatFilter.disable().
 */
package net.runelite.client.plugins.chatfilter;

import com.google.inject.Provides;
import com.evnebex.client_content.content.chatfilter.ChatFilter;

import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

@PluginDescriptor(
	name = "Chat Filter",
	description = "Filter game chat spam: drops, Battle Pass, potions, Titan Call, kill counts, and more",
	tags = {"chat", "filter", "drops", "boxes", "announcements", "battle pass", "potion"},
	enabledByDefault = true
)
public class ChatFilterPlugin extends Plugin
{
	@Inject
	private ChatFilterConfig config;

	@Provides
	ChatFilterConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(ChatFilterConfig.class);
	}

	@Override
	protected void startUp()
	{
		applyConfig();
	}

	@Override
	protected void shutDown()
	{
		ChatFilter.disable();
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		// Changes in other groups are ignored; any key in this group triggers a full re-push
		// rather than a single-value update.
		if (event.getGroup().equals(ChatFilterConfig.GROUP))
		{
			applyConfig();
		}
	}

	private void applyConfig()
	{
		// Arguments are positional booleans, so swapping two still compiles; their order must
		// match configure's parameters. A constant true leads on every call.
		ChatFilter.configure(
			true,
			config.gameChatFilterEnabled(),
			config.hideDropAnnouncements(),
			config.hideBoxAnnouncements(),
			config.hideDropScrollConsumed(),
			config.hidePetCollection(),
			config.hideBattlePass(),
			config.hidePotionDrink(),
			config.hideEffectExpired(),
			config.hideTitanCall(),
			config.hideKillCount(),
			config.hidePetAnnouncements(),
			config.hideDidYouKnow(),
			config.hideChestLoot()
		);
	}
}
