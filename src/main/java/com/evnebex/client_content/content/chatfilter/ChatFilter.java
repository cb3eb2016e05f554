/*
 * Hides broadcast-style chat lines by stripping markup, lowercasing, and matching fixed phrases,
 * with one check per category. The flags are volatile statics, so writes from configure become
 * visible to any thread calling shouldHide, though one call may see a mix of old and new flags.
 * shouldHide acts only when both the plugin and master switches are on. It hides a line as soon as
 * any enabled category matches.
 */
package com.evnebex.client_content.content.chatfilter;

/**
 * Decides which incoming game messages are hidden. Every category stays off
 * until {@link #configure} enables it.
 */
public final class ChatFilter {
	private static volatile boolean pluginEnabled;
	private static volatile boolean masterEnabled;

	private static volatile boolean hideDropAnnouncements;
	private static volatile boolean hideBoxAnnouncements;
	private static volatile boolean hideDropScrollConsumed;
	private static volatile boolean hidePetCollection;
	private static volatile boolean hideBattlePass;
	private static volatile boolean hidePotionDrink;
	private static volatile boolean hideEffectExpired;
	private static volatile boolean hideTitanCall;
	private static volatile boolean hideKillCount;
	private static volatile boolean hidePetAnnouncements;
	private static volatile boolean hideDidYouKnow;
	private static volatile boolean hideChestLoot;

	private ChatFilter() {
	}

	/**
	 * Each argument overwrites one flag without checks. pluginActive and chatSuppressEnabled gate
	 * every category flag.
	 */
	public static void configure(
			boolean pluginActive,
			boolean chatSuppressEnabled,
			boolean dropAnnouncements,
			boolean boxAnnouncements,
			boolean dropScrollConsumed,
			boolean petCollection,
			boolean battlePass,
			boolean potionDrink,
			boolean effectExpired,
			boolean titanCall,
			boolean killCount,
			boolean petAnnouncements,
			boolean didYouKnow,
			boolean chestLoot) {
		pluginEnabled = pluginActive;
		masterEnabled = chatSuppressEnabled;
		hideDropAnnouncements = dropAnnouncements;
		hideBoxAnnouncements = boxAnnouncements;
		hideDropScrollConsumed = dropScrollConsumed;
		hidePetCollection = petCollection;
		hideBattlePass = battlePass;
		hidePotionDrink = potionDrink;
		hideEffectExpired = effectExpired;
		hideTitanCall = titanCall;
		hideKillCount = killCount;
		hidePetAnnouncements = petAnnouncements;
		hideDidYouKnow = didYouKnow;
		hideChestLoot = chestLoot;
	}

	public static void disable() {
		configure(false, false, false, false, false, false, false, false, false, false, false, false, false, false);
	}

	/**
	 * Only type 0 messages are candidates. Any other type, a null or empty message, or either
	 * switch off leaves the line shown. Since every match returns true, the order of checks
	 * affects cost, not the result.
	 */
	public static boolean shouldHide(String message, int type) {
		if (!pluginEnabled || !masterEnabled || type != 0 || message == null || message.isEmpty()) {
			return false;
		}
		// Phrase checks run on visible text only. For example, "<col=ef1020>News:</col> Bob
		// killed" becomes "news: bob killed".
		String plain = stripTags(message).toLowerCase();
		if (hideDropAnnouncements && isDropAnnouncement(plain)) {
			return true;
		}
		// Also receives the raw message, because the item tag it looks for is removed by
		// stripTags.
		if (hideBoxAnnouncements && isBoxAnnouncement(message, plain)) {
			return true;
		}
		if (hideDropScrollConsumed && isDropScrollOrDoubleDrop(plain)) {
			return true;
		}
		if (hidePetCollection && isPetCollection(plain)) {
			return true;
		}
		if (hideBattlePass && isBattlePass(plain)) {
			return true;
		}
		if (hidePotionDrink && isPotionDrink(plain)) {
			return true;
		}
		if (hideEffectExpired && isEffectExpired(plain)) {
			return true;
		}
		if (hideTitanCall && isTitanCall(plain)) {
			return true;
		}
		if (hideKillCount && isKillCount(plain)) {
			return true;
		}
		if (hidePetAnnouncements && isPetAnnouncement(plain)) {
			return true;
		}
		if (hideChestLoot && isChestLootAnnouncement(plain)) {
			return true;
		}
		return hideDidYouKnow && isDidYouKnow(plain);
	}

	private static boolean isDropAnnouncement(String plain) {
		// Personal drops use "You have received a drop:" — keep those visible.
		if (plain.startsWith("you ")) {
			return false;
		}
		// A news line must name a kill and a drop; e.g. "news: bob killed a dragon and got a drop"
		// matches.
		if (plain.contains("news:") && plain.contains("killed") && plain.contains("drop")) {
			return true;
		}
		return plain.contains("received a drop:");
	}

	private static boolean isBoxAnnouncement(String raw, String plain) {
		// The item tag marks a box announcement even in lines starting with "you ", because this
		// test runs before the personal-line exclusion.
		if (raw.contains("[<item=6199>]")) {
			return true;
		}
		// Personal reward messages use "You have received..." — keep those visible.
		if (plain.startsWith("you ")) {
			return false;
		}
		boolean boxSource = plain.contains("box")
				|| plain.contains("chest")
				|| plain.contains("crate")
				|| plain.contains("casket");
		// For example, "bob just opened a mystery box" matches here, and "bob received a ring from
		// a crate" matches through the last rule.
		if (plain.contains("just opened a") && boxSource) {
			return true;
		}
		boolean fromSource = plain.contains("from a") || plain.contains("from an") || plain.contains("from the");
		return fromSource && boxSource && plain.contains("received");
	}

	private static boolean isDropScrollOrDoubleDrop(String plain) {
		if (plain.contains("drop scroll has been consumed")) {
			return true;
		}
		if (plain.contains("doubled your drop") || plain.contains("tripled your drop")) {
			return true;
		}
		return plain.contains("double drop effect doubled");
	}

	private static boolean isPetCollection(String plain) {
		// "the imp collected 5 coins" matches, while "your imp collected 5 coins" does not.
		if (!plain.startsWith("the ")) {
			return false;
		}
		return plain.contains(" collected ");
	}

	private static boolean isBattlePass(String plain) {
		return plain.contains("[battle pass]") || plain.contains("[battle pass event]");
	}

	private static boolean isPotionDrink(String plain) {
		if (plain.startsWith("you drink some of your ")) {
			return true;
		}
		// Whole-line match, so the trailing period is required.
		if (plain.equals("you have finished your potion.")) {
			return true;
		}
		return plain.startsWith("you drink some of the ") || plain.startsWith("you drink the last of your ");
	}

	private static boolean isEffectExpired(String plain) {
		// Matches the phrase anywhere, so any line containing " has expired" is hidden.
		return plain.contains(" has expired");
	}

	private static boolean isTitanCall(String plain) {
		return plain.contains("[titan call]");
	}

	private static boolean isKillCount(String plain) {
		// "your zulrah kill count is: 12" matches.
		return plain.startsWith("your ") && plain.contains(" kill count is:");
	}

	private static boolean isPetAnnouncement(String plain) {
		// Personal pet announcements use "You have..." — keep those visible.
		if (plain.startsWith("you ")) {
			return false;
		}
		// "bob has received a: baby pet" matches.
		return plain.contains(" has received a:") && plain.contains(" pet");
	}

	private static boolean isChestLootAnnouncement(String plain) {
		// Matches any chest, not only the sources the box filter checks.
		if (!plain.contains("chest")) {
			return false;
		}
		// "<prefix> [... chest] : ..." shape of a chest announcement line.
		if (plain.contains("chest]:") || plain.contains("chest] :")) {
			return true;
		}
		// Otherwise the line needs "received" plus a source phrase, e.g. "bob received a ring from
		// the iron chest".
		if (!plain.contains("received")) {
			return false;
		}
		return plain.contains("from a") || plain.contains("from an") || plain.contains("from the")
				|| plain.contains("just opened");
	}

	private static boolean isDidYouKnow(String plain) {
		// "[dyk?]" may appear anywhere, while "[dyk]" counts only at the start.
		return plain.contains("[dyk?]") || plain.startsWith("[dyk]");
	}

	private static String stripTags(String message) {
		// Removes every <...> tag first, then @word@ codes; e.g. "<col=00ff00>@abc@Hi" becomes
		// "Hi".
		return message.replaceAll("<[^>]+>", "")
				.replaceAll("@[A-Za-z0-9_]+@", "");
	}
}
