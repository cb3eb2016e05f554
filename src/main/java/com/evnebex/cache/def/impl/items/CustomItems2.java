package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;

public class CustomItems2 {

	private static final int CHEST_BLACK = 10;
	private static final int CHEST_RED = 932;
	private static final int CHEST_RED_LIGHT = 948;
	private static final int MYTHICAL_WHITE = 127;
	private static final int MYTHICAL_GOLD = 8128;
	private static final int MYTHICAL_GOLD_LIGHT = 7114;

	/**
	 * The id checks here never overlap, so at most one of these blocks runs. unpackPart5 to
	 * unpackPart8 still run for every id afterwards, and any field they set replaces the value set
	 * here.
	 */
	public static void unpack(int id, ItemDefinition def) {

		// Boss map pieces (17556-17573)
		if (id >= 17556 && id <= 17573) {
			// This range must stay in step with the cases in bossMapPieceName, or the extra ids
			// fall back to the plain "Map piece" name.
			applyBossMapPiece(def, id);
		}

		// Chaotic chest
		if (id == 17574) {
			applyChaoticChest(def);
		}

		// Blood / Blue / Eclipse boss scrolls and moon pets
		if (id == 16852) {
			def.name = "<col=CC0000>Blood Boss Scroll";
			ItemDefinition.copyInventory(def, 2677); // scroll base
			def.stackable = 1;
			def.inventoryActions = new String[]{"Claim", null, null, null, "Drop"};
			def.description = "Claim to summon the Blood Moon.";
		}

		if (id == 16853) {
			def.name = "Blood Moon Pet";
			def.description = "Doubles Zone KC. +10% PvM damage, +10% drop rate.";
			ItemDefinition.copyInventory(def, 30346);
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
			NpcDefinition moon = NpcDefinition.get(13011);
			// If the NPC is missing or has no models, the inventory model taken from item 30346 by
			// copyInventory is kept.
			if (moon != null && moon.modelId != null && moon.modelId.length > 0) {
				def.inventoryModel = moon.modelId[0];
			}
			// The icon framing is applied to every moon pet, whether or not the NPC model replaced
			// the copied one.
			def.zoom2d = 10000;
			def.xan2d = 60;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
		}

		if (id == 16857) {
			def.name = "<col=3399FF>Blue Boss Scroll";
			ItemDefinition.copyInventory(def, 2677); // scroll base
			def.stackable = 1;
			def.inventoryActions = new String[]{"Claim", null, null, null, "Drop"};
			def.description = "Claim to summon the Blue Moon.";
		}

		if (id == 16858) {
			def.name = "Blue Moon Pet";
			def.description = "+20% PvM damage. Heals 20% of damage dealt.";
			ItemDefinition.copyInventory(def, 30346);
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
			NpcDefinition moon = NpcDefinition.get(13013);
			if (moon != null && moon.modelId != null && moon.modelId.length > 0) {
				def.inventoryModel = moon.modelId[0];
			}
			def.zoom2d = 10000;
			def.xan2d = 60;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
		}

		if (id == 16859) {
			def.name = "<col=FFAA33>Eclipse Boss Scroll";
			ItemDefinition.copyInventory(def, 2677); // scroll base
			def.stackable = 1;
			def.inventoryActions = new String[]{"Claim", null, null, null, "Drop"};
			def.description = "Claim to summon the Eclipse Moon.";
		}

		if (id == 16860) {
			def.name = "Eclipse Moon Pet";
			def.description = "+50% drop rate. 20% chance to restore prayer. Collects loot like a Niffler.";
			ItemDefinition.copyInventory(def, 30346);
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
			NpcDefinition moon = NpcDefinition.get(13012);
			if (moon != null && moon.modelId != null && moon.modelId.length > 0) {
				def.inventoryModel = moon.modelId[0];
			}
			def.zoom2d = 10000;
			def.xan2d = 60;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
		}

		// Eclipse parts
		if (id == 16861) {
			ItemDefinition atlatl = ItemDefinition.get(29000); // Atlatl
			ItemDefinition.copyInventory(def, 29000);
			// These arrays are assigned by reference, so the definition returned by get(29000) and
			// this one share them. Changing an element in one changes it in the other.
			def.recolorFrom = atlatl.recolorFrom;
			def.recolorTo = atlatl.recolorTo;
			def.retextureFrom = atlatl.retextureFrom;
			def.retextureTo = atlatl.retextureTo;
			def.name = "Eclipse Atlatl Part";
			def.description = "A piece of an Eclipse atlatl.";
			def.ambient = -30;
			def.stackable = 0;
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
		}

		if (id == 16862) {
			ItemDefinition.copyInventory(def, 22713);
			ItemDefinition starface = ItemDefinition.get(22713);
			def.recolorFrom = starface.recolorFrom;
			def.recolorTo = starface.recolorTo;
			def.retextureFrom = starface.retextureFrom;
			def.retextureTo = starface.retextureTo;
			def.name = "Eclipse Fuse";
			def.description = "A fuse that burns with the light of the eclipse.";
			def.stackable = 0;
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
		}

		// Lunar key
		if (id == 16863) {
			ItemDefinition.copyInventory(def, 3454); // base: key
			ItemDefinition key = ItemDefinition.get(3454);
			def.recolorFrom = key.recolorFrom;
			def.recolorTo = key.recolorTo;
			def.retextureFrom = key.retextureFrom;
			def.retextureTo = key.retextureTo;
			def.name = "Lunar Key";
			def.description = "Use this on the Lunar Chest. Its Teleport option takes you there.";
			def.stackable = 1;
			def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
		}

		unpackPart5(id, def);

		unpackPart6(id, def);

		unpackPart7(id, def);

		unpackPart8(id, def);
	}

	/**
	 * The chaotic chest: a stackable item with its own model, icon framing and recolors.
	 */
	private static void applyChaoticChest(ItemDefinition def) {
		def.inventoryModel = 55570;
		def.zoom2d = 2640;
		def.xan2d = 114;
		def.yan2d = 1883;
		def.animateInventory = true;
		def.stackable = 1;
		def.name = "<col=00FFFF>Chaotic Chest";
		def.description = "Use this on the Chaotic Chest at home.";
		def.inventoryActions = new String[]{null, null, null, null, "Drop"};
		// recolorFrom and recolorTo pair up by index and must have the same length. For example,
		// 4513 becomes -11837 and 8123 becomes 22235, while 24 and 47 map to themselves.
		def.recolorFrom = new int[]{24, 47, 4513, 4511, 8123, 7013};
		def.recolorTo   = new int[]{24, 47, -11837, -11837, 22235, 22235};
	}

	private static void applyBossMapPiece(ItemDefinition def, int id) {
		// copyInventory runs first so that the name, description, stackability and actions
		// assigned after it are the values kept.
		ItemDefinition.copyInventory(def, 22032);
		def.name = bossMapPieceName(id);
		def.description = "A piece of a map leading to this boss.";
		def.stackable = 0;
		def.inventoryActions = new String[]{null, null, null, null, "Drop"};
	}

	private static String bossMapPieceName(int id) {
		switch (id) {
			case 17556:
				return "Abyssal Sire Map piece";

			case 17557:
				return "Alchy Hydra Map piece";

			case 17558:
				return "Barrows Map piece";

			case 17559:
				return "Bryophyta Map piece";

			case 17560:
				return "Cerberus Map piece";

			case 17561:
				return "Corporeal Beast Map piece";

			case 17562:
				return "Dagannoth Kings Map piece";

			case 17563:
				return "Giant Mole Map piece";

			case 17564:
				return "Godwars Dungeon Map piece";

			case 17565:
				return "Kalphite Queen Map piece";

			case 17566:
				return "Kraken Map piece";

			case 17567:
				return "Lizardman Shaman Map piece";

			case 17568:
				return "Nex Map piece";

			case 17569:
				return "Sarachnis Map piece";

			case 17570:
				return "The Nightmare Map piece";

			case 17571:
				return "Thermy Smoke Devil Map piece";

			case 17572:
				return "Vorkath Map piece";

			case 17573:
				return "Zulrah Map piece";
		}

		// This is only reached for ids outside 17556-17573, which unpack never passes here.
		return "Map piece";
	}

}
