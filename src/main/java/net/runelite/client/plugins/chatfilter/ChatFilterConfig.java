/*
 * Declares the chat filter settings as a RuneLite config interface: one master switch and twelve
 * per-category hide toggles, all placed in one section. The plugin reads every getter and forwards
 * the values in a fixed order. It does so when it starts and again whenever a setting in this
 * group changes. Each getter's default body applies only until the user stores a value under its
 * keyName.
 */
package net.runelite.client.plugins.chatfilter;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigSection;

/**
 * The plugin matches ConfigChanged events against GROUP, the group named here.
 */
@ConfigGroup(ChatFilterConfig.GROUP)
public interface ChatFilterConfig extends Config
{
	String GROUP = "chatfilter";

	/**
	 * The constant below is the section key; each item links to it through its section attribute,
	 * so renaming it must keep the items in step.
	 */
	@ConfigSection(
		name = "Game Chat Filter",
		description = "Hide selected game chat messages. Each toggle filters that message type from chat.",
		position = 0
	)
	String gameChatFilterSection = "gameChatFilter";

	/**
	 * Defaults to true while every hide toggle below defaults to false, so a fresh profile has the
	 * filter switched on with no category selected.
	 */
	@ConfigItem(
		keyName = "gameChatFilterEnabled",
		name = "Game Chat Filter",
		description = "Master toggle. When off, none of the filters below are applied.",
		position = 0,
		section = gameChatFilterSection
	)
	default boolean gameChatFilterEnabled()
	{
		return true;
	}

	/**
	 * Positions 1 to 12 order the toggles under the master switch at 0; a new item needs the next
	 * free position to keep this order.
	 */
	@ConfigItem(
		keyName = "hideDropAnnouncements",
		name = "Rare loot announcements",
		description = "Hide other players' rare drop / News announcements (not your own \"You received\" messages).",
		position = 1,
		section = gameChatFilterSection
	)
	default boolean hideDropAnnouncements()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideBoxAnnouncements",
		name = "Box opening announcements",
		description = "Hide world chat when another player opens a mystery box, chest, crate, or casket.",
		position = 2,
		section = gameChatFilterSection
	)
	default boolean hideBoxAnnouncements()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideDropScrollConsumed",
		name = "Drop scroll consumed",
		description = "Hide \"Your drop scroll has been consumed, doubling your drop.\" and similar double/triple-drop notices.",
		position = 3,
		section = gameChatFilterSection
	)
	default boolean hideDropScrollConsumed()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hidePetCollection",
		name = "Pet collection messages",
		description = "Hide \"The Frosty Storage Yak collected …\" (and other pets collecting into their pouch).",
		position = 4,
		section = gameChatFilterSection
	)
	default boolean hidePetCollection()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideBattlePass",
		name = "Battle Pass messages",
		description = "Hide [Battle Pass] messages (XP, Premium required, unlocks, etc.).",
		position = 5,
		section = gameChatFilterSection
	)
	default boolean hideBattlePass()
	{
		return false;
	}

	/**
	 * The keyName is what the saved value is stored under, so renaming a key makes existing users
	 * fall back to the default.
	 */
	@ConfigItem(
		keyName = "hidePotionDrink",
		name = "Potion drink messages",
		description = "Hide \"You drink some of your …\" and \"You have finished your potion.\"",
		position = 6,
		section = gameChatFilterSection
	)
	default boolean hidePotionDrink()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideEffectExpired",
		name = "Effect expired messages",
		description = "Hide \"Your … has expired.\" (potions, spells, bonuses, etc.).",
		position = 7,
		section = gameChatFilterSection
	)
	default boolean hideEffectExpired()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideTitanCall",
		name = "Titan Call messages",
		description = "Hide [Titan Call] zone offering / progress / spawn messages.",
		position = 8,
		section = gameChatFilterSection
	)
	default boolean hideTitanCall()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideKillCount",
		name = "Kill count messages",
		description = "Hide \"Your (npc) kill count is: #\" messages.",
		position = 9,
		section = gameChatFilterSection
	)
	default boolean hideKillCount()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hidePetAnnouncements",
		name = "Pet acquisition announcements",
		description = "Hide world chat when another player receives a pet.",
		position = 10,
		section = gameChatFilterSection
	)
	default boolean hidePetAnnouncements()
	{
		return false;
	}

	@ConfigItem(
		keyName = "hideDidYouKnow",
		name = "Did You Know tips",
		description = "Hide periodic [DYK?] server tip messages.",
		position = 11,
		section = gameChatFilterSection
	)
	default boolean hideDidYouKnow()
	{
		return false;
	}

	/**
	 * Last toggle, at position 12; it is also the final argument the plugin passes to the filter,
	 * so a new toggle must be added there too.
	 */
	@ConfigItem(
		keyName = "hideChestLoot",
		name = "Chest loot announcements",
		description = "Hide world chat when a chest is opened, such as the Slayer Chest, Ethereal Chest, loot chests, and owners chest.",
		position = 12,
		section = gameChatFilterSection
	)
	default boolean hideChestLoot()
	{
		return false;
	}
}
