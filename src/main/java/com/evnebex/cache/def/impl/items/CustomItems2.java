/*
 * Builds custom item definitions by id. unpack receives an ItemDefinition and its id, then fills
 * in the name, description, inventory and worn models, icon framing, recolours and right-click
 * options, and leaves the definition untouched for ids it does not recognise. It first runs a
 * handful of if-blocks for boss scrolls, moon pets, map pieces and keys. It then always passes the
 * same id and definition through four switch tables in a fixed order, so a field written by a
 * later step replaces one written earlier. Most entries start from an existing item through
 * ItemDefinition.copyInventory or copyEquipment and then overwrite chosen fields, so assignments
 * that must win over the base item come after those calls. The class keeps no state of its own
 * beyond constant colour values; each call changes only the definition it is given, apart from
 * lookups through ItemDefinition.get and NpcDefinition.get.
 */
package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;

/**
 * All members are static and unpack is the only public one, so the class is used through
 * CustomItems2.unpack without an instance.
 */
public class CustomItems2 {

	/**
	 * Target colours for the three dark chest cases (15995, 15996, 15997). Each of those cases
	 * pairs three source colours with CHEST_BLACK, CHEST_RED and CHEST_RED_LIGHT in that order, so
	 * recolorFrom[i] is replaced by the i-th constant. Case 17473 writes the same three values,
	 * 10, 932 and 948, as literals into modelCustomColor, modelCustomColor2 and modelCustomColor3,
	 * so editing these constants does not change that card.
	 */
	private static final int CHEST_BLACK = 10;
	private static final int CHEST_RED = 932;
	private static final int CHEST_RED_LIGHT = 948;
	/**
	 * These are the three values paintMythicalBox cycles through when it fills recolorTo, chosen
	 * by index modulo 3: MYTHICAL_WHITE for remainder 0, MYTHICAL_GOLD for 1 and
	 * MYTHICAL_GOLD_LIGHT for 2. The values 8128 and 7114 also appear as literals in other cases,
	 * for example the Season 2 Pass, the DeathTouch Dart and the Infernal tecpatl recolours. Those
	 * cases therefore do not follow edits made here.
	 */
	private static final int MYTHICAL_WHITE = 127;
	private static final int MYTHICAL_GOLD = 8128;
	private static final int MYTHICAL_GOLD_LIGHT = 7114;

	/**
	 * The id checks here never overlap, so at most one of these blocks runs. The four tables from
	 * unpackArmourSetsAndSupplies to unpackBoxesAndEtherealItems still run for every id afterwards,
	 * and any field they set replaces the value set here.
	 */
	public static void unpack(int id, ItemDefinition def) {

		// Boss map pieces (17556-17573)
		if (id >= 17556 && id <= 17573) {
			// Each id from 17556 to 17573 takes this path, eighteen ids in all. The name comes
			// from bossMapPieceName, so 17563 becomes "Giant Mole Map piece". Id 17574 sits
			// directly after the range and belongs to the chaotic chest, so the range cannot grow
			// upward without moving that item.
			applyBossMapPiece(def, id);
		}

		// Chaotic chest
		if (id == 17574) {
			// applyChaoticChest takes no id. Everything it writes is fixed, including its model,
			// so it is only correct for this single id.
			applyChaoticChest(def);
		}

		// Blood / Blue / Eclipse boss scrolls and moon pets
		if (id == 16852) {
			// The name is written before copyInventory runs, so it survives only if copyInventory
			// leaves name alone. The other two scrolls use the same order, so any change of
			// approach should be made to all three.
			def.name = "<col=CC0000>Blood Boss Scroll";
			// This base serves all three boss scrolls and also the Slayer points scroll (17472) in
			// the last table. Only fields assigned after this call are sure to differ from the
			// base item.
			ItemDefinition.copyInventory(def, 2677); // scroll base
			// Assigned after the copy so the scroll stacks whatever the base item sets. Here
			// stackable is an int flag: 1 to stack, 0 not to.
			def.stackable = 1;
			// Options are a five-slot array in which the index is the menu position. Slot 0 holds
			// the primary action ("Claim"), slot 4 holds "Drop", and a null slot shows no option.
			// A fresh array is built for each item, so editing one item's options never changes
			// another's.
			def.inventoryActions = new String[]{"Claim", null, null, null, "Drop"};
			// This is display text only; nothing in this class performs the summon.
			def.description = "Claim to summon the Blood Moon.";
		}

		if (id == 16853) {
			// The three moon pets share one recipe. Each copies the pet base 30346, keeps only
			// "Drop", borrows the first model of an NPC as the inventory model, and forces a wide
			// icon framing.
			def.name = "Blood Moon Pet";
			// Display text only; none of the listed bonuses is applied anywhere in this class.
			def.description = "Doubles Zone KC. +10% PvM damage, +10% drop rate.";
			ItemDefinition.copyInventory(def, 30346);
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
			// The NPC id does not follow the item id order: 16853 uses 13011, 16858 uses 13013 and
			// 16860 uses 13012. If the definition is null, or its model array is null or empty,
			// the assignment is skipped. The inventory model then stays whatever copyInventory
			// took from 30346.
			NpcDefinition moon = NpcDefinition.get(13011);
			if (moon != null && moon.modelId != null && moon.modelId.length > 0) {
				def.inventoryModel = moon.modelId[0];
			}
			// Framing is the same for all three moon pets: zoom2d 10000, xan2d 60, and zero for
			// the other angles and offsets. It is set after the copy, so it overrides the framing
			// of 30346 even when the NPC model was not found.
			def.zoom2d = 10000;
			def.xan2d = 60;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
		}

		if (id == 16857) {
			// Mirrors the Blood Boss Scroll at 16852 field for field; only the colour tag and the
			// description text differ.
			def.name = "<col=3399FF>Blue Boss Scroll";
			ItemDefinition.copyInventory(def, 2677); // scroll base
			def.stackable = 1;
			def.inventoryActions = new String[]{"Claim", null, null, null, "Drop"};
			def.description = "Claim to summon the Blue Moon.";
		}

		// Same steps as the Blood Moon Pet; only the name, the description and the NPC id differ.
		if (id == 16858) {
			def.name = "Blue Moon Pet";
			def.description = "+20% PvM damage. Heals 20% of damage dealt.";
			ItemDefinition.copyInventory(def, 30346);
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
			// Reads NPC 13013, not 13012; the Eclipse pet below is the one that uses 13012.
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

		// Third scroll of the set, built the same way as 16852 and 16857.
		if (id == 16859) {
			def.name = "<col=FFAA33>Eclipse Boss Scroll";
			ItemDefinition.copyInventory(def, 2677); // scroll base
			def.stackable = 1;
			def.inventoryActions = new String[]{"Claim", null, null, null, "Drop"};
			def.description = "Claim to summon the Eclipse Moon.";
		}

		// Last of the three moon pets, framed the same as the other two.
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
			// The base item is fetched once here so its recolour and retexture arrays can be
			// reused. Those four fields are assigned by reference, so def ends up holding the same
			// array objects that get(29000) returned, not copies. paintMythicalBox clones instead.
			ItemDefinition atlatl = ItemDefinition.get(29000); // Atlatl
			// Copies the base inventory fields. The four array fields are then set from the same
			// item, so they match 29000 whether or not copyInventory copies them.
			ItemDefinition.copyInventory(def, 29000);
			def.recolorFrom = atlatl.recolorFrom;
			def.recolorTo = atlatl.recolorTo;
			def.retextureFrom = atlatl.retextureFrom;
			def.retextureTo = atlatl.retextureTo;
			// Name, description and the settings below come after the copy, so they always win
			// over the base item's values.
			def.name = "Eclipse Atlatl Part";
			def.description = "A piece of an Eclipse atlatl.";
			// This is the only negative ambient in this class; other cases use 35, 50, or the
			// value read from a source item.
			def.ambient = -30;
			// Forced to not stack, so each part takes its own slot whatever the base item allows.
			def.stackable = 0;
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
		}

		if (id == 16862) {
			// Here the copy runs before the lookup, the reverse of the atlatl block. Both read
			// item 22713, and the recolour and retexture arrays are again shared by reference with
			// the looked-up definition.
			ItemDefinition.copyInventory(def, 22713);
			ItemDefinition starface = ItemDefinition.get(22713);
			def.recolorFrom = starface.recolorFrom;
			def.recolorTo = starface.recolorTo;
			def.retextureFrom = starface.retextureFrom;
			def.retextureTo = starface.retextureTo;
			// Name and description follow the copy, so they replace whatever the base item
			// carried.
			def.name = "Eclipse Fuse";
			def.description = "A fuse that burns with the light of the eclipse.";
			def.stackable = 0;
			def.inventoryActions = new String[]{null, null, null, null, "Drop"};
		}

		// Lunar key
		if (id == 16863) {
			// Uses the key base. It copies first, then reuses that same item's four recolour and
			// retexture arrays, as the fuse does.
			ItemDefinition.copyInventory(def, 3454); // base: key
			ItemDefinition key = ItemDefinition.get(3454);
			def.recolorFrom = key.recolorFrom;
			def.recolorTo = key.recolorTo;
			def.retextureFrom = key.retextureFrom;
			def.retextureTo = key.retextureTo;
			def.name = "Lunar Key";
			def.description = "Use this on the Lunar Chest. Its Teleport option takes you there.";
			// The key stacks and puts "Teleport" in slot 0, the primary position. This class only
			// supplies the label; nothing here performs a teleport.
			def.stackable = 1;
			def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
		}

		// From here the four tables run for every id, including ids the if-blocks above just
		// handled. None of their switches currently has a case for 16852-16863 or 17556-17574, so
		// for those ids they change nothing. Adding such a case would let the table overwrite the
		// fields set above.
		unpackArmourSetsAndSupplies(id, def);

		// Runs second, after the armour table. Each switch matches only its own case labels, so an
		// id handled in one table is left alone by the others unless the same id is listed in
		// both.
		unpackEventAndRewardItems(id, def);

		// Third table. Some ids configured there, such as 16491 and 16436, are used as copy
		// sources by cases in the next table.
		unpackOathGearAndAccessories(id, def);

		// Last step, so any field it writes is final for this call; it also builds the Mythical
		// Box through paintMythicalBox.
		unpackBoxesAndEtherealItems(id, def);
	}

	/**
	 * The chaotic chest: a stackable item with its own model, icon framing and recolors.
	 */
	private static void applyChaoticChest(ItemDefinition def) {
		// There is no copyInventory here. Every field not written below keeps whatever the
		// definition already held when unpack was called.
		def.inventoryModel = 55570;
		def.zoom2d = 2640;
		def.xan2d = 114;
		def.yan2d = 1883;
		// The only place in this class that sets animateInventory. The Araxxor Jr. case sets a
		// different flag, animate_inv_sprite.
		def.animateInventory = true;
		def.stackable = 1;
		def.name = "<col=00FFFF>Chaotic Chest";
		def.description = "Use this on the Chaotic Chest at home.";
		def.inventoryActions = new String[]{null, null, null, null, "Drop"};
		// Recolour pairs match by index. 24 and 47 map to themselves, 4513 and 4511 both become
		// -11837, and 8123 and 7013 both become 22235. These six source values also appear in the
		// fallback colour list of paintMythicalBox.
		def.recolorFrom = new int[]{24, 47, 4513, 4511, 8123, 7013};
		def.recolorTo   = new int[]{24, 47, -11837, -11837, 22235, 22235};
	}

	/**
	 * Gives one boss map piece its fields. Every piece copies the same base item 22032, takes its
	 * name from bossMapPieceName, shares one description, never stacks and offers only "Drop".
	 * unpack calls this only for ids 17556-17573, all of which have a name case.
	 */
	private static void applyBossMapPiece(ItemDefinition def, int id) {
		ItemDefinition.copyInventory(def, 22032);
		def.name = bossMapPieceName(id);
		def.description = "A piece of a map leading to this boss.";
		def.stackable = 0;
		def.inventoryActions = new String[]{null, null, null, null, "Drop"};
	}

	/**
	 * Maps each map-piece id to its display name, with one case per id. The cases run from 17556
	 * to 17573 in alphabetical order of boss name, so a new boss cannot be placed alphabetically
	 * without renumbering the items after it.
	 */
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

		// Returned for any id without a case. Every id passed by applyBossMapPiece from unpack's
		// range has a case, so this is reached only if a different id is passed in.
		return "Map piece";
	}

    /**
     * First of the four tables that unpack runs for every id. Each case edits def and breaks, so
     * at most one case applies; ids with no case reach default and leave def as it was. Cases
     * mostly copy a base item's inventory and equipment fields and then override name, models,
     * colours or options. Assignments that must win over the base therefore come after the copy
     * calls. A name set before the copies stands only if those copies leave name alone.
     */
    private static void unpackArmourSetsAndSupplies(int id, ItemDefinition def) {
        switch (id) {
            // The four crystal cases change only the name; models, options and everything else
            // stay as loaded.
            case 6640:
                def.name = "Ruby Crystal T3";
                break;

            case 6642:
                def.name = "Emerald Crystal T2";
                break;

            case 6643:
                def.name = "Ultimate Crystal";
                break;

            case 6644:
                def.name = "Sapphire Crystal T1";
                break;
            // Copies both inventory and equipment fields from 6108, then sets modelCustomColor2
            // after both copies so neither can replace it. The hood below does the same from 6109.
            case 15956:
                def.name = "<col=FFD700> BloodShade Bottom";
                ItemDefinition.copyInventory(def, 6108);
                ItemDefinition.copyEquipment(def, 6108);
                def.modelCustomColor2 = 32768;
                break;
            case 15957:
                def.name = "<col=FFD700> BloodShade Hood";
                ItemDefinition.copyInventory(def, 6109);
                ItemDefinition.copyEquipment(def, 6109);
                def.modelCustomColor2 = 32768;
                break;
            // Copies 22325 in full, then replaces the angles, the zoom and all three models. The
            // same base also feeds the Soulreapers Staff (inventory only), the Ghostly scythe and
            // the Owner Scythe.
            case 15959:
                def.name = ("<col=00FFFF>Soulreapers Spear");
                ItemDefinition.copyInventory(def, 22325);
                ItemDefinition.copyEquipment(def, 22325);
                def.xan2d = 512;
                def.yan2d = 1024;
                def.zan2d = 0;
                def.zoom2d = 2900;
                // Male and female share worn model 45324, while the inventory icon uses the
                // separate model 45316.
                def.maleModel = 45324;
                def.femaleModel = 45324;
                def.inventoryModel = 45316;
                break;
            case 15960:
                def.name = ("<col=FFD700> Reapers Infernal Cape");
                ItemDefinition.copyInventory(def, 21295);
                ItemDefinition.copyEquipment(def, 21295);
                // A single retexture pair, 500 to 501, replaces whatever retexture arrays the
                // copies brought in. Base 21295 is also used by several capes in later tables.
                def.retextureFrom = new int[]{500};
                def.retextureTo = new int[]{501};
                break;
            // The five Voidspawn pieces share modelCustomColor2 49500. They differ only in their
            // base item (20128, 20131, 20137, 20140 and 20134) and in their name.
            case 15961:
                def.name = "<col=FFD700> Voidspawn Hood";
                ItemDefinition.copyInventory(def, 20128);
                ItemDefinition.copyEquipment(def, 20128);
                def.modelCustomColor2 = 49500;
                break;
            case 15962:
                def.name = "<col=FFD700> Voidspawn Top";
                ItemDefinition.copyInventory(def, 20131);
                ItemDefinition.copyEquipment(def, 20131);
                def.modelCustomColor2 = 49500;
                break;
            case 15963:
                def.name = "<col=FFD700> Voidspawn Bottom";
                ItemDefinition.copyInventory(def, 20137);
                ItemDefinition.copyEquipment(def, 20137);
                def.modelCustomColor2 = 49500;
                break;
            case 15964:
                def.name = "<col=FFD700> Voidspawn Boots";
                ItemDefinition.copyInventory(def, 20140);
                ItemDefinition.copyEquipment(def, 20140);
                def.modelCustomColor2 = 49500;
                break;
            case 15965:
                def.name = "<col=FFD700> Voidspawn Gloves";
                ItemDefinition.copyInventory(def, 20134);
                ItemDefinition.copyEquipment(def, 20134);
                def.modelCustomColor2 = 49500;
                break;
            // The Wraith armour uses modelCustomColor4, not modelCustomColor2, with the value
            // 6900. Its bases count down from 9925 to 9921 while the ids count up from 15966 to
            // 15970.
            case 15966:
                def.name = "<col=FFD700> Wraith Helm";
                ItemDefinition.copyInventory(def, 9925);
                ItemDefinition.copyEquipment(def, 9925);
                def.modelCustomColor4 = 6900;
                break;
            case 15967:
                def.name = "<col=FFD700> Wraith Body";
                ItemDefinition.copyInventory(def, 9924);
                ItemDefinition.copyEquipment(def, 9924);
                def.modelCustomColor4 = 6900;
                break;
            case 15968:
                def.name = "<col=FFD700> Wraith Legs";
                ItemDefinition.copyInventory(def, 9923);
                ItemDefinition.copyEquipment(def, 9923);
                def.modelCustomColor4 = 6900;
                break;
            case 15969:
                def.name = "<col=FFD700> Wraith Gloves";
                ItemDefinition.copyInventory(def, 9922);
                ItemDefinition.copyEquipment(def, 9922);
                def.modelCustomColor4 = 6900;
                break;
            case 15970:
                def.name = "<col=FFD700> Wraith Boots";
                ItemDefinition.copyInventory(def, 9921);
                ItemDefinition.copyEquipment(def, 9921);
                def.modelCustomColor4 = 6900;
                break;
            // Oblivion uses 24500 throughout, but the helm writes it to modelCustomColor4 while
            // the top and legs write it to modelCustomColor2.
            case 15971:
                def.name = "<col=FFD700> Oblivion Helm";
                ItemDefinition.copyInventory(def, 22625);
                ItemDefinition.copyEquipment(def, 22625);
                def.modelCustomColor4 = 24500;
                break;
            case 15972:
                def.name = "<col=FFD700> Oblivion Top";
                ItemDefinition.copyInventory(def, 22616);
                ItemDefinition.copyEquipment(def, 22616);
                def.modelCustomColor2 = 24500;
                break;
            case 15973:
                def.name = "<col=FFD700> Oblivion Legs";
                ItemDefinition.copyInventory(def, 22619);
                ItemDefinition.copyEquipment(def, 22619);
                def.modelCustomColor2 = 24500;
                break;
            // The Phantom pieces repeat the Voidspawn value 49500 in modelCustomColor2 over their
            // own bases.
            case 15974:
                def.name = "<col=FFD700> Phantom Hat";
                ItemDefinition.copyInventory(def, 26858);
                ItemDefinition.copyEquipment(def, 26858);
                def.modelCustomColor2 = 49500;
                break;
            case 15975:
                def.name = "<col=FFD700> Phantom Robe Top";
                ItemDefinition.copyInventory(def, 26860);
                ItemDefinition.copyEquipment(def, 26860);
                def.modelCustomColor2 = 49500;
                break;
            case 15976:
                def.name = "<col=FFD700> Phantom Robe Bottom";
                ItemDefinition.copyInventory(def, 26862);
                ItemDefinition.copyEquipment(def, 26862);
                def.modelCustomColor2 = 49500;
                break;
            // Mythical pieces set modelCustomColor2 to zero and turn on phantomPalette. The gloves
            // (16543) and ring (16544) further down follow the same recipe. "Wear" is written into
            // slot 1 explicitly instead of being taken from the base.
            case 15977:
                def.name = "<col=FFD700>Mythical Hood";
                ItemDefinition.copyInventory(def, 26451);
                ItemDefinition.copyEquipment(def, 26451);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                break;
            case 15978:
                def.name = "<col=FFD700>Mythical Top";
                ItemDefinition.copyInventory(def, 26454);
                ItemDefinition.copyEquipment(def, 26454);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                break;
            case 15979:
                def.name = "<col=FFD700>Mythical Bottoms";
                ItemDefinition.copyInventory(def, 26457);
                ItemDefinition.copyEquipment(def, 26457);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                break;
            case 15980:
                def.name = "<col=FFD700>Mythical Boots";
                ItemDefinition.copyInventory(def, 26460);
                ItemDefinition.copyEquipment(def, 26460);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                // The boots are the only Mythical piece that also sets phantomGoldOutline.
                def.phantomGoldOutline = true;
                break;
            // Unlike the Wraith armour, the spear writes 6900 into modelCustomColor2. Base 5016 is
            // reused by the Wailing spears in the event table.
            case 15981:
                def.name = ("<col=FFD700> Wraith Bone Spear");
                ItemDefinition.copyInventory(def, 5016);
                ItemDefinition.copyEquipment(def, 5016);
                def.modelCustomColor2 = 6900;
                break;

            // The Titans helm and boots use different bases and different modelCustomColor2
            // values, 675 and 6073.
            case 15984:
                def.name = ("<col=FFD700> Titans Helmet");
                ItemDefinition.copyInventory(def, 31982);
                ItemDefinition.copyEquipment(def, 31982);
                def.modelCustomColor2 = 675;
                break;
            case 15985:
                def.name = ("<col=FFD700> Titans Boots");
                ItemDefinition.copyInventory(def, 13132);
                ItemDefinition.copyEquipment(def, 13132);
                def.modelCustomColor2 = 6073;
                break;
            // All three hamster pieces copy only the inventory fields of 26384, with no
            // copyEquipment. Each then points its male, female and inventory models at one mesh:
            // 68057, 68058 and 68059.
            case 15989:
                def.name = ("<col=FFD700> Hamnster body");
                ItemDefinition.copyInventory(def, 26384);
                def.femaleModel = 68057;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68057;
                def.inventoryModel = 68057;
                break;

            case 15990:
                def.name = ("<col=FFD700> HAmster legs");
                ItemDefinition.copyInventory(def, 26384);
                def.femaleModel = 68058;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68058;
                def.inventoryModel = 68058;
                break;
            case 15991:
                def.name = ("<col=FFD700> Hamster helm");
                ItemDefinition.copyInventory(def, 26384);
                def.femaleModel = 68059;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68059;
                def.inventoryModel = 68059;
                break;

            // Reapers Torva uses the bases 26382, 26384 and 26386, the same trio used by the
            // Warbringer, Elder, Malevolent and many third-table sets. It adds modelCustomColor2
            // 24500, the same value as the Oblivion top and the Owners pieces.
            case 16001:
                def.name = ("<col=FFD700> Reapers Torva Full Helm");
                ItemDefinition.copyInventory(def, 26382);
                ItemDefinition.copyEquipment(def, 26382);
                def.modelCustomColor2 = 24500;
                break;
            case 16002:
                def.name = ("<col=FFD700> Reapers Torva Body");
                ItemDefinition.copyInventory(def, 26384);
                ItemDefinition.copyEquipment(def, 26384);
                def.modelCustomColor2 = 24500;
                break;
            case 16003:
                def.name = ("<col=FFD700> Reapers Torva Legs");
                ItemDefinition.copyInventory(def, 26386);
                ItemDefinition.copyEquipment(def, 26386);
                def.modelCustomColor2 = 24500;
                break;
            // Inventory fields come from 22325, but unlike the spear there is no copyEquipment.
            // zoom2d and the three models are then replaced.
            case 16004:
                def.name = ("<col=00FFFF>Soulreapers Staff");
                ItemDefinition.copyInventory(def, 22325);
                def.zoom2d = 2200;
                def.maleModel = 45317;
                def.femaleModel = 45317;
                def.inventoryModel = 45318;
                break;
            // No copy is made. The worn and inventory models all become 46047, and every other
            // field stays as loaded. The super partyhat below follows the same pattern with 46048.
            case 16038:
                def.name = ("<col=2080FF>Hooded slayer helm");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46047;
                def.femaleModel = 46047;
                def.inventoryModel = 46047;
                break;

            case 16039:
                def.name = ("<col=2080FF>Super partyhat");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46048;
                def.femaleModel = 46048;
                def.inventoryModel = 46048;
                break;
            // The Ethereal armour and weapons pair a worn model with the next id as the inventory
            // icon: helm 46049 and 46050, platebody 46051 and 46052, and so on up to the halberd
            // at 46057 and 46058. Each piece copies a different base item.
            case 16050:
                def.name = ("<col=2080FF>Ethereal Helm");
                ItemDefinition.copyInventory(def, 23888);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46049;
                def.femaleModel = 46049;
                def.inventoryModel = 46050;
                break;
            case 16051:
                def.name = ("<col=2080FF>Ethereal Platebody");
                ItemDefinition.copyInventory(def, 23891);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46051;
                def.femaleModel = 46051;
                def.inventoryModel = 46052;
                break;
            case 16052:
                def.name = ("<col=2080FF>Ethereal Platelegs");
                ItemDefinition.copyInventory(def, 23894);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46053;
                def.femaleModel = 46053;
                def.inventoryModel = 46054;
                break;
            case 16053:
                def.name = ("<col=2080FF>Ethereal Shield");
                ItemDefinition.copyInventory(def, 4225);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46055;
                def.femaleModel = 46055;
                def.inventoryModel = 46056;
                break;
            case 16054:
                def.name = ("<col=2080FF>Ethereal Halbert");
                ItemDefinition.copyInventory(def, 23987);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46057;
                def.femaleModel = 46057;
                def.inventoryModel = 46058;
                break;
            // Inventory fields come from 84 but equipment fields from 30343; Tumeken's Shadow
            // (16275) uses the same two sources. The trailing -1 assignments clear the extra worn
            // model slots, using -1 as "none", the same value the boot cases test against.
            case 16055:
                def.name = ("<col=2080FF>Pharos Shadow");
                ItemDefinition.copyInventory(def, 84);
                ItemDefinition.copyEquipment(def, 30343);
                def.inventoryActions = new String[]{null, "Wield", null, null, "Drop"};
                def.maleModel = 56471;
                def.femaleModel = 56472;
                def.inventoryModel = 56473;
                def.maleModel1 = -1;
                def.femaleModel1 = -1;
                def.maleModel2 = -1;
                def.femaleModel2 = -1;
                break;
            case 16056:
                def.name = ("<col=2080FF>Ursine Chainmace");
                ItemDefinition.copyInventory(def, 22545);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 46061;
                def.femaleModel = 46061;
                def.inventoryModel = 46062;
                break;
            // Three recolour pairs replace whatever arrays 8851 had: 9139 to 32406, 26006 to 32445
            // and 5813 to 32429.
            case 16057:
                def.name = ("Atlas Token");
                ItemDefinition.copyInventory(def, 8851);
                def.recolorFrom = new int[]{9139, 26006, 5813};
                def.recolorTo = new int[]{32406, 32445, 32429};
                break;

            // Oathplate pieces pair a worn model with the next id as the icon: 68000/68001,
            // 68002/68003 and 68004/68005.
            case 16058:
                def.name = ("<col=2080FF>Oathplate Full Helm");
                ItemDefinition.copyInventory(def, 22326);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68000;
                def.femaleModel = 68000;
                def.inventoryModel = 68001;
                break;
            case 16059:
                def.name = ("<col=2080FF>Oathplate Platebody");
                ItemDefinition.copyInventory(def, 22327);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68002;
                def.femaleModel = 68002;
                def.inventoryModel = 68003;
                break;

            case 16060:
                def.name = ("<col=2080FF>Oathplate Platelegs");
                ItemDefinition.copyInventory(def, 22328);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68004;
                def.femaleModel = 68004;
                def.inventoryModel = 68005;
                break;

            // The Radiant cases reuse the exact models and bases of 16058-16060. Apart from the
            // name they differ only by modelCustomColor4 2256548, so changing the plain set's
            // models changes these as well.
            case 16061:
                def.name = ("<col=2080FF>Radiant Oathplate Full Helm");
                ItemDefinition.copyInventory(def, 22326);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68000;
                def.femaleModel = 68000;
                def.inventoryModel = 68001;
                def.modelCustomColor4 = 2256548;
                break;
            case 16062:
                def.name = ("<col=2080FF>Radiant Oathplate Platebody");
                ItemDefinition.copyInventory(def, 22327);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68002;
                def.femaleModel = 68002;
                def.inventoryModel = 68003;
                def.modelCustomColor4 = 2256548;
                break;
            case 16063:
                def.name = ("<col=2080FF>Radiant Oathplate Platelegs");
                ItemDefinition.copyInventory(def, 22328);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 68004;
                def.femaleModel = 68004;
                def.inventoryModel = 68005;
                def.modelCustomColor4 = 2256548;
                break;
            // The Dogsword and Khopesh both build on 11802 but have separate male and female worn
            // models.
            case 16064:
                def.name = ("<col=2080FF>The Dogsword");
                ItemDefinition.copyInventory(def, 11802);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44297;
                def.femaleModel = 44296;
                def.inventoryModel = 44298;
                break;
            case 16065:
                def.name = ("<col=2080FF>Khopesh");
                ItemDefinition.copyInventory(def, 11802);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44299;
                def.femaleModel = 44300;
                def.inventoryModel = 44301;
                break;
            // No copy is made. Framing, models and options are all set here, with the single mesh
            // 44309 used for both worn and inventory.
            case 16069:
                def.name = ("<col=2080FF>Primal 2H");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.xOffset2d = -5;
                def.yOffset2d = 13;
                def.yan2d = 1050;
                def.xan2d = 404;
                def.zoom2d = 2064;
                def.maleModel = 44309;
                def.femaleModel = 44309;
                def.inventoryModel = 44309;
                break;
            // The four corrupted pieces (16075, 16076, 16077, 16079) each allocate the same five
            // recolour pairs: 10388, 4550 and 10508 become 787, while 8656 and 7731 become 802.
            // Each case builds its own arrays, so editing one piece's table leaves the others
            // alone. The plate alone also adjusts xan2d and yOffset2d.
            case 16075:
                def.name = ("<col=2080FF>Corrupted Dharok plate");
                ItemDefinition.copyInventory(def, 4720);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44325;
                def.femaleModel = 44325;
                def.inventoryModel = 44316;
                def.xan2d = 40;
                def.yOffset2d = 50;
                def.recolorFrom = new int[]{10388, 4550, 8656, 10508, 7731};
                def.recolorTo = new int[]{787, 787, 802, 787, 802};
                break;
            case 16076:
                def.name = ("<col=2080FF>Corrupted Dharok helm");
                ItemDefinition.copyInventory(def, 4716);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44317;
                def.femaleModel = 44317;
                def.inventoryModel = 44318;
                def.recolorFrom = new int[]{10388, 4550, 8656, 10508, 7731};
                def.recolorTo = new int[]{787, 787, 802, 787, 802};
                break;
            case 16077:
                def.name = ("<col=2080FF>Corrupted Dharok legs");
                ItemDefinition.copyInventory(def, 4722);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44319;
                def.femaleModel = 44319;
                def.inventoryModel = 44320;
                def.recolorFrom = new int[]{10388, 4550, 8656, 10508, 7731};
                def.recolorTo = new int[]{787, 787, 802, 787, 802};
                break;
            case 16079:
                def.name = ("<col=2080FF>Corrupted Dharok axe");
                ItemDefinition.copyInventory(def, 4718);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44321;
                def.femaleModel = 44321;
                def.inventoryModel = 44322;
                def.recolorFrom = new int[]{10388, 4550, 8656, 10508, 7731};
                def.recolorTo = new int[]{787, 787, 802, 787, 802};
                break;
            // The two key halves and the whole key share modelCustomColor4 6985 and copy three
            // neighbouring bases: 985, 987 and 989. Only the whole key gets options, with
            // "Teleport" in slot 0. The Wolf Mount in the next table reuses base 989 and the same
            // colour.
            case 16085:
                def.name = ("<col=2080FF>Boos key half 1/2");
                ItemDefinition.copyInventory(def, 985);
                def.modelCustomColor4 = 6985;
                break;
            case 16086:
                def.name = ("<col=2080FF>Boss key half 2/2");
                ItemDefinition.copyInventory(def, 987);
                def.modelCustomColor4 = 6985;
                break;
            case 16087:
                def.name = ("<col=2080FF>Boss key");
                ItemDefinition.copyInventory(def, 989);
                def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
                def.modelCustomColor4 = 6985;
                break;
            // Dharok's (U) pieces reuse the corrupted set's bases (4718 here, and 4716, 4720 and
            // 4722 for 16200-16202) but with no recolour.
            case 16100:
                def.name = ("<col=2080FF>Dharok's Greataxe (U)");
                ItemDefinition.copyInventory(def, 4718);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44462;
                def.femaleModel = 44462;
                def.inventoryModel = 44463;
                break;
            // The Owners robes, staff and crown (16101-16103 and 16105) share modelCustomColor2
            // 24500 over a copied base.
            case 16101:
                def.name = ("<col=FFD700> Owners Top");
                ItemDefinition.copyInventory(def, 12393);
                ItemDefinition.copyEquipment(def, 12393);
                def.modelCustomColor2 = 24500;
                break;
            case 16102:
                def.name = ("<col=FFD700> Owners Robe Bottoms");
                ItemDefinition.copyInventory(def, 12395);
                ItemDefinition.copyEquipment(def, 12395);
                def.modelCustomColor2 = 24500;
                break;
            case 16103:
                def.name = ("<col=FFD700> Owners Staff");
                ItemDefinition.copyInventory(def, 12439);
                ItemDefinition.copyEquipment(def, 12439);
                def.modelCustomColor2 = 24500;
                break;
            // No copy is made. 16104 uses one mesh for all three models and the same framing
            // values as Masori body 16106, which uses a separate icon mesh, 44240.
            case 16104:
                def.name = ("<col=2080FF>Masori Platebody");
                def.femaleModel = 44207;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44207;
                def.inventoryModel = 44207;
                def.zoom2d = 1400;
                def.xan2d = 501;
                def.yan2d = 6;
                def.xOffset2d = 1;
                def.yOffset2d = 4;
                // Forced to 0 because nothing is copied here; without this line the loaded value
                // would stand.
                def.stackable = 0;
                break;
            case 16105:
                def.name = ("<col=FFD700> Owners Crown");
                ItemDefinition.copyInventory(def, 12397);
                ItemDefinition.copyEquipment(def, 12397);
                def.modelCustomColor2 = 24500;
                break;

            case 16106:
                def.name = ("<col=2080FF>Masori body");
                def.femaleModel = 44241;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44241;
                def.inventoryModel = 44240;
                def.zoom2d = 1400;
                def.xan2d = 501;
                def.yan2d = 6;
                def.xOffset2d = 1;
                def.yOffset2d = 4;
                def.stackable = 0;
                break;
            case 16107:
                // The mask and the chaps each carry their own framing; only the two bodies share
                // one.
                def.name = ("<col=2080FF>Masori Mask");
                def.femaleModel = 44242;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44242;
                def.inventoryModel = 44243;
                def.zoom2d = 980;
                def.xan2d = 60;
                def.yan2d = 70;
                def.xOffset2d = 4;
                def.yOffset2d = -4;
                def.stackable = 0;
                break;
            case 16108:

                def.name = ("<col=2080FF>Masori Chaps");
                def.femaleModel = 44244;
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44244;
                def.inventoryModel = 44245;
                def.zoom2d = 1570;
                def.xan2d = 540;
                def.yan2d = 2039;
                def.xOffset2d = 3;
                def.yOffset2d = 3;
                def.stackable = 0;
                break;
            // modelCustomColor4 on the mace is 175903, applied after both copies.
            case 16109:
                def.name = ("<col=FFD700> Masters Mace");
                ItemDefinition.copyInventory(def, 11061);
                ItemDefinition.copyEquipment(def, 11061);
                def.modelCustomColor4 = 175903;
                break;
            // The cursed robes use modelCustomColor4 420. Their ids 16110-16112 are themselves
            // copy sources: the Arcanist hat, top and bottom, and the Oathmage and other
            // third-table pieces, copy from them.
            case 16110:
                def.name = ("<col=FFD700> Cursed Robe Top");
                ItemDefinition.copyInventory(def, 11896);
                ItemDefinition.copyEquipment(def, 11896);
                def.modelCustomColor4 = 420;
                break;
            case 16111:
                def.name = ("<col=FFD700> Cursed Robe Bottoms");
                ItemDefinition.copyInventory(def, 11897);
                ItemDefinition.copyEquipment(def, 11897);
                def.modelCustomColor4 = 420;
                break;
            case 16112:
                def.name = ("<col=FFD700> Cursed Hat");
                ItemDefinition.copyInventory(def, 11898);
                ItemDefinition.copyEquipment(def, 11898);
                def.modelCustomColor4 = 420;
                break;
            case 16200:
                def.name = ("<col=2080FF>Dharok's Helm (U)");
                ItemDefinition.copyInventory(def, 4716);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44460;
                def.femaleModel = 44460;
                def.inventoryModel = 44461;
                break;
            case 16201:
                def.name = ("<col=2080FF>Dharok's Platebody (U)");
                ItemDefinition.copyInventory(def, 4720);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44458;
                def.femaleModel = 44458;
                def.inventoryModel = 44459;
                break;
            case 16202:
                def.name = ("<col=2080FF>Dharok's Platelegs (U)");
                ItemDefinition.copyInventory(def, 4722);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44456;
                def.femaleModel = 44456;
                def.inventoryModel = 44457;
                break;
            // Base 10446 also feeds the Cataclysm Cape (16304).
            case 16233:
                def.name = ("<col=2080FF>Enchanted Mage Cape");
                ItemDefinition.copyInventory(def, 10446);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 45000;
                def.femaleModel = 45000;
                def.inventoryModel = 45001;
                break;
            // The perk tokens stack and keep only "Drop", yet still set worn models. Both tokens
            // copy 7478 and differ only in name and models (45002/45003 and 45004/45005).
            case 16234:
                def.name = ("<col=FFD700>Perk Token");
                ItemDefinition.copyInventory(def, 7478);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = 45002;
                def.femaleModel = 45002;
                def.inventoryModel = 45003;
                break;
            case 16235:
                def.name = ("<col=FFD700>Pet Perk Token");
                ItemDefinition.copyInventory(def, 7478);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = 45004;
                def.femaleModel = 45004;
                def.inventoryModel = 45005;
                break;
            // The infinite potions never stack and put "Drink" in slot 0. After copying each base
            // potion they replace only the inventory model; male and female models stay as copied.
            case 16236:
                def.name = ("<col=FFD700>Infinite Prayer Potion");
                ItemDefinition.copyInventory(def, 2434);
                def.inventoryActions = new String[]{"Drink", null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45007;
                break;
            case 16237:
                def.name = ("<col=FFD700>Infinite Combat Potion");
                ItemDefinition.copyInventory(def, 12695);
                def.inventoryActions = new String[]{"Drink", null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45009;
                break;
            case 16238:
                def.name = ("<col=FFD700>Infinite Saradomin Brew");
                ItemDefinition.copyInventory(def, 6685);
                def.inventoryActions = new String[]{"Drink", null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45011;
                break;
            case 16239:
                def.name = ("<col=FFD700>Infinite Super restore");
                ItemDefinition.copyInventory(def, 3024);
                def.inventoryActions = new String[]{"Drink", null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45013;
                break;
            // The four tears share base 12804 and differ in name and icon. The icons are not in id
            // order: Life takes 45019 and Power takes 45017.
            case 16240:
                def.name = ("<col=AA00FF>Tear of Devotion");
                ItemDefinition.copyInventory(def, 12804);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45015;
                break;
            case 16241:
                def.name = ("<col=AA00FF>Tear of Life");
                ItemDefinition.copyInventory(def, 12804);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45019;
                break;
            case 16242:
                def.name = ("<col=AA00FF>Tear of Power");
                ItemDefinition.copyInventory(def, 12804);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45017;
                break;
            case 16243:
                def.name = ("<col=AA00FF>Tear of Rejuvenation");
                ItemDefinition.copyInventory(def, 12804);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45021;
                break;
            // The five cores 16254-16258 share everything but name and icon. Icons step by two
            // from 45043 to 45051, and worn models are -1. Framing is zoom2d 1050, xan2d 150,
            // yan2d 1800 and yOffset2d 2, and countobj and countco are cleared. No copy is made,
            // so fields not set here remain as loaded.
            case 16254:
                def.name = ("<col=2080FF>Azure Core");
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = -1;
                def.femaleModel = -1;
                def.inventoryModel = 45043;
                def.zoom2d = 1050;
                def.xan2d = 150;
                def.yan2d = 1800;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 2;
                def.countobj = null;
                def.countco = null;
                break;
            case 16255:
                def.name = ("<col=2080FF>Verdant Core");
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = -1;
                def.femaleModel = -1;
                def.inventoryModel = 45045;
                def.zoom2d = 1050;
                def.xan2d = 150;
                def.yan2d = 1800;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 2;
                def.countobj = null;
                def.countco = null;
                break;
            case 16256:
                def.name = ("<col=2080FF>Exo Core");
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = -1;
                def.femaleModel = -1;
                def.inventoryModel = 45047;
                def.zoom2d = 1050;
                def.xan2d = 150;
                def.yan2d = 1800;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 2;
                def.countobj = null;
                def.countco = null;
                break;
            case 16257:
                def.name = ("<col=2080FF>Divine Core");
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = -1;
                def.femaleModel = -1;
                def.inventoryModel = 45049;
                def.zoom2d = 1050;
                def.xan2d = 150;
                def.yan2d = 1800;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 2;
                def.countobj = null;
                def.countco = null;
                break;
            case 16258:
                def.name = ("<col=2080FF>Ascendant Core");
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.maleModel = -1;
                def.femaleModel = -1;
                def.inventoryModel = 45051;
                def.zoom2d = 1050;
                def.xan2d = 150;
                def.yan2d = 1800;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 2;
                def.countobj = null;
                def.countco = null;
                break;
            // The rank boosters put "Read" in slot 0 and "Read-all" in slot 2, stack, and copy
            // base 21034. Their icons step by two from 45053 to 45059.
            case 16259:
                def.name = ("<col=2080FF> $5 Rank Booster");
                ItemDefinition.copyInventory(def, 21034);
                def.inventoryActions = new String[]{"Read", null, "Read-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45053;
                break;
            case 16260:
                def.name = ("<col=2080FF> $10 Rank Booster");
                ItemDefinition.copyInventory(def, 21034);
                def.inventoryActions = new String[]{"Read", null, "Read-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45055;
                break;
            case 16261:
                def.name = ("<col=2080FF> $25 Rank Booster");
                ItemDefinition.copyInventory(def, 21034);
                def.inventoryActions = new String[]{"Read", null, "Read-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45057;
                break;
            case 16262:
                def.name = ("<col=2080FF> $50 Rank Booster");
                ItemDefinition.copyInventory(def, 21034);
                def.inventoryActions = new String[]{"Read", null, "Read-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45059;
                break;
            // Uses the same two-source copy as Pharos Shadow (inventory from 84, equipment from
            // 30343), but sets its own framing and explicit zero offsets.
            case 16275:
                def.name = ("<col=2080FF>Tumeken's Shadow");
                ItemDefinition.copyInventory(def, 84);
                ItemDefinition.copyEquipment(def, 30343);
                def.inventoryActions = new String[]{null, "Wield", null, null, "Drop"};
                def.inventoryModel = 46465;
                def.maleModel = 65101;
                def.femaleModel = 65100;
                // maleOffset and femaleOffset are set only here and in the two staff cases of the
                // third table, 16413 and 16817.
                def.maleOffset = 0;
                def.femaleOffset = 0;
                def.zoom2d = 1960;
                def.xan2d = 465;
                def.yan2d = 1481;
                def.zan2d = 290;
                def.xOffset2d = -11;
                def.yOffset2d = 16;
                def.maleModel1 = -1;
                def.femaleModel1 = -1;
                def.maleModel2 = -1;
                def.femaleModel2 = -1;
                break;
            // The three supply crates differ only in name and icon (45077, 45079 and 45081); their
            // names keep a trailing space.
            case 16281:
                def.name = ("<col=2080FF>T1 Supply Crate ");
                ItemDefinition.copyInventory(def, 24329);
                def.inventoryActions = new String[]{"Open", null, "Open-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45077;
                def.countobj = null;
                def.countco = null;
                def.zoom2d = 2230;
                def.xan2d = 190;
                def.yan2d = 200;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 0;
                break;
            case 16282:
                def.name = ("<col=2080FF>T2 Supply Crate ");
                ItemDefinition.copyInventory(def, 24329);
                def.inventoryActions = new String[]{"Open", null, "Open-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45079;
                def.countobj = null;
                def.countco = null;
                def.zoom2d = 2230;
                def.xan2d = 190;
                def.yan2d = 200;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 0;
                break;
            case 16283:
                def.name = ("<col=2080FF>T3 Supply Crate ");
                ItemDefinition.copyInventory(def, 24329);
                def.inventoryActions = new String[]{"Open", null, "Open-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45081;
                def.countobj = null;
                def.countco = null;
                def.zoom2d = 2230;
                def.xan2d = 190;
                def.yan2d = 200;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 0;
                break;
            // Marlin is its own stackable food item (16289); case 16292 below is its noted
            // counterpart.
            case 16289:
                def.name = ("<col=2080FF>Marlin ");
                ItemDefinition.copyInventory(def, 3381);
                def.inventoryActions = new String[]{"Eat", null, null, null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 58020;
                break;
            case 16290:
                def.name = ("<col=2080FF>Celestial Leaf ");
                ItemDefinition.copyInventory(def, 20902);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45085;
                break;
            case 16291:
                def.name = ("<col=FFD700>Infinite Vial");
                ItemDefinition.copyInventory(def, 229);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 0;
                def.inventoryModel = 45087;
                break;
            // This is the noted form of 16289. note points at the unnoted id, and notedTemplate
            // 799 is the template every noted entry in this class uses (16292, 16563 and 24272).
            // No name is written here.
            case 16292:
                def.note = 16289;
                def.notedTemplate = 799;
                def.stackable = 1;
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                break;
            // Copies both field groups from 20997, the base also used by the Summer Bow, the Owner
            // Twisted Bow and several other bows, then swaps in its own models.
            case 16412:
                def.name = ("<col=00FFFF>Soulreapers Bow");
                ItemDefinition.copyInventory(def, 20997);
                ItemDefinition.copyEquipment(def, 20997);
                def.maleModel = 45319;
                def.femaleModel = 45319;
                def.inventoryModel = 45323;
                break;
            case 16543:
                def.name = ("<col=FFD700>Mythical Gloves");
                ItemDefinition.copyInventory(def, 7457);
                ItemDefinition.copyEquipment(def, 7457);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                break;
            case 16544:
                def.name = ("<col=FFD700>Mythical ring");
                ItemDefinition.copyInventory(def, 24736);
                ItemDefinition.copyEquipment(def, 24736);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                // Description text only; nothing here grants flight.
                def.description = "A unique ring that allows you to fly";
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                break;
            // The three slayer keys share base 989 and "Teleport" in slot 0, and differ by
            // modelCustomColor4: 22464, 4012 and 910. Slayer dust and the slayer points scroll
            // (17471 and 17472) reuse 22464.
            case 16545:
                def.name = ("<col=00FF00>Easy Slayer Key");
                ItemDefinition.copyInventory(def, 989);
                def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
                def.modelCustomColor4 = 22464;
                break;
            case 16546:
                def.name = ("<col=FF981F>Medium Slayer Key");
                ItemDefinition.copyInventory(def, 989);
                def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
                def.modelCustomColor4 = 4012;
                break;
            case 16547:
                def.name = ("<col=FF0000>Hard Slayer Key");
                ItemDefinition.copyInventory(def, 989);
                def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
                def.modelCustomColor4 = 910;
                break;
            // Five aura ids, not contiguous, each with a worn mesh from 44390-44394 and the first
            // extra worn slot fixed at 596. By zone: 23486 is zone 1, 22727 zone 2, 22312 zone 3,
            // 22730 zone 4, and 22722 the mega aura. Nothing is copied, so the inventory model and
            // framing stay as loaded.
            case 22312:
                def.name = ("<col=2080FF>Zone 3 Aura (5% DR)");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44391;
                def.femaleModel = 44391;
                def.femaleModel1 = 596;
                def.maleModel1 = 596;
                break;
            case 22722:
                def.name = ("<col=2080FF>Mega Aura(10% DR)");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44394;
                def.femaleModel = 44394;
                def.femaleModel1 = 596;
                def.maleModel1 = 596;
                break;
            case 22727:
                def.name = ("<col=2080FF>Zone 2 Aura (4% DR)");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44392;
                def.femaleModel = 44392;
                def.femaleModel1 = 596;
                def.maleModel1 = 596;
                break;
            case 22730:
                def.name = ("<col=2080FF>Zone 4 Aura (7% DR)");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44390;
                def.femaleModel = 44390;
                def.femaleModel1 = 596;
                def.maleModel1 = 596;
                break;
            case 23486:
                def.name = ("<col=2080FF>Zone 1 Aura (2% DR)");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44393;
                def.femaleModel = 44393;
                def.femaleModel1 = 596;
                def.maleModel1 = 596;
                break;
            // Ids without a case here pass through unchanged and are left to the next table.
            default:
                break;
        }
    }

	/**
	 * Custom item definitions: sets up an item definition's fields according to its item id.
	 */
    private static void unpackEventAndRewardItems(int id, ItemDefinition def) {
        // Second table in unpack's chain. There is one case per id, each ending in break, and ids
        // without a case leave def untouched. Cases appear mostly in ascending id order with a few
        // out of place; placement inside a switch has no effect, since each label is matched
        // exactly.
        switch (id) {

            // No copy is made. Bronze keeps its loaded model and gets netPalette 1. The silver
            // (17528) and gold (17529) coffins copy from this id and use netPalette 2 and 3.
            case 7587: // bronze coffin
            def.name = "<col=CD7F32>Bronze Coffin";
            def.stackable = 1;
            def.netPalette = 1;
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop"
            };
            break;
                              
            // Base 4747 is shared with the Owner Daggers (16332); here the worn and inventory
            // models all become one mesh, 68065.
            case 15696: // atlas daggers
            def.name = "<col=ff5555>Atlas Daggers";
            ItemDefinition.copyInventory(def, 4747);
            ItemDefinition.copyEquipment(def, 4747);
            def.stackable = 0;
            def.maleModel = 68065;
            def.femaleModel = 68065;
            def.inventoryModel  = 68065;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            break;               
            // Base 11802 also feeds the Dogsword, Khopesh, Warbringer Halberd and Harbinger
            // Scythe. The T2 sword replaces all three models with 68064.
            case 15992: // T2 Sword
            def.name = "<col=2080FF>T2 sword";
            ItemDefinition.copyInventory(def, 11802);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
                };             

            def.maleModel = 68064;
            def.femaleModel = 68064;
            def.inventoryModel  = 68064;
            
            break;

            // Built like the Boss key (16087), with base 989 and modelCustomColor4 6985, but with
            // "Summon" in slot 0.
            case 16088: // wolf mount
            def.name = "<col=2080FF>Wolf Mount";
            ItemDefinition.copyInventory(def, 989);
            def.inventoryActions = new String[] {
                "Summon", null, null, null, "Drop"
            };
            def.modelCustomColor4 = 6985;
            break; 
            // A scythe on base 22325, with icon 44328 and worn model 44327.
            case 16089: // ghostly scythe
            def.name = "<col=2080FF>Ghostly scythe";
            ItemDefinition.copyInventory(def, 22325);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.inventoryModel = 44328;
            def.maleModel = 44327;
            def.femaleModel = 44327;
            break; 

            // The Arcanist hat, top and bottom copy from 16112, 16110 and 16111, ids given their
            // own fields by the first table; the rest of the set copies other bases. Each piece
            // pairs a worn mesh with the next id as the icon, from 45022/45023 up to 45040/45041.
            case 16244: // arcanist hat
            def.name = "<col=2080FF>Arcanist Hat";
            ItemDefinition.copyInventory(def, 16112);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel = 45022;
            def.femaleModel = 45022;
            def.inventoryModel = 45023;
            break;
            case 16245: // arcanist top
            def.name = "<col=2080FF>Arcanist Top";
            ItemDefinition.copyInventory(def, 16110);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45024;
            def.femaleModel = 45024;
            def.inventoryModel = 45025;
            break;
            case 16246: // arcanist Bottom
            def.name = "<col=2080FF>Arcanist Bottom";
            ItemDefinition.copyInventory(def, 16111);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45026;
            def.femaleModel = 45026;
            def.inventoryModel = 45027;
            break;
            case 16247: // arcanist Ward
            def.name = "<col=2080FF>Arcanist Ward";
            ItemDefinition.copyInventory(def, 11924);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
        };
            def.maleModel =  45028;
            def.femaleModel = 45028;
            def.inventoryModel = 45029;
            break;
            case 16248: // arcanist staff
            def.name = "<col=2080FF>Arcanist Staff";
            ItemDefinition.copyInventory(def, 25731);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45030;
            def.femaleModel = 45030;
            def.inventoryModel = 45031;
            break;
            case 16249: // arcanist amulet
            def.name = "<col=2080FF>Arcanist Amulet";
            ItemDefinition.copyInventory(def, 19541);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45032;
            def.femaleModel = 45032;
            def.inventoryModel = 45033;
            break;
            case 16250: // arcanist ring
            def.name = "<col=2080FF>Arcanist Ring";
            ItemDefinition.copyInventory(def, 31234);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45034;
            def.femaleModel = 45034;
            def.inventoryModel = 45035;
            break;

            
            case 16251: // arcanist boots
            def.name = "<col=2080FF>Arcanist Boots";
            ItemDefinition.copyInventory(def, 13239);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45036;
            def.femaleModel = 45036;
            def.inventoryModel = 45037;
            break;

            case 16252: // arcanist Gloves
            def.name = "<col=2080FF>Aranist Gloves";
            ItemDefinition.copyInventory(def, 19544);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45038;
            def.femaleModel = 45038;
            def.inventoryModel = 45039;
            break;

            // The blessing closes the set, with 45040 worn and 45041 as the icon.
            case 16253: // arcanist blessing
            def.name = "<col=2080FF>Arcanist Blessing";
            ItemDefinition.copyInventory(def, 22803);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45040;
            def.femaleModel = 45040;
            def.inventoryModel = 45041;
            break;

            // No copy is made. The crystal core stacks, keeps only "Drop", clears the count
            // fields, and sets framing to zoom2d 1020, xan2d 160 and yan2d 120.
            case 16270:
            def.name = "<col=2080FF> Crystal Core";
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.stackable = 1;
            def.inventoryModel = 45061;
            def.countobj = null;
            def.countco = null;
            def.zoom2d = 1020;
            def.xan2d = 160;
            def.yan2d = 120;
            def.zan2d = 0;
            def.xOffset2d = 0;
            def.yOffset2d = 0;
            break;

            // The Warbringer helm, body and legs copy 26382, 26384 and 26386 and pair each worn
            // mesh with the next-id icon, 45062 through 45067.
            case 16271:
            def.name = "<col=2080FF>Warbringer Helm";
            ItemDefinition.copyInventory(def, 26382);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45062;
            def.femaleModel = 45062;
            def.inventoryModel = 45063;
            break;

            case 16272:
            def.name = "<col=2080FF>Warbringer Platebody";
            ItemDefinition.copyInventory(def, 26384);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45064;
            def.femaleModel = 45064;
            def.inventoryModel = 45065;
            break;

            case 16273:
            def.name = "<col=2080FF>Warbringer Platelegs";
            ItemDefinition.copyInventory(def, 26386);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45066;
            def.femaleModel = 45066;
            def.inventoryModel = 45067;
            break;

            // The halberd and shield continue the pattern at 45070/45071 and 45072/45073.
            case 16277:
            def.name = "<col=2080FF>Warbringer Halberd";
            ItemDefinition.copyInventory(def, 11802);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45070;
            def.femaleModel = 45070;
            def.inventoryModel = 45071;
            break;


            case 16279:
            def.name = "<col=2080FF>Warbringer's Shield";
            ItemDefinition.copyInventory(def, 10352);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45072;
            def.femaleModel = 45072;
            def.inventoryModel = 45073;
            break;

            // The wings recipe here is shared by the Mage, Melee, Range and Dawnbringer wings, the
            // Owner Wings Cape and the Summer Wings. It uses zoom2d 3500, one worn mesh for both
            // sexes, and sets the four extra worn slots to -1.
            case 16280:
            def.name = "<col=2080FF>Warbringer Wings";
            ItemDefinition.copyInventory(def, 1052);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.zoom2d = 3500;
            def.maleModel =  45074;
            def.femaleModel = 45074;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45075;
            break;



            // The three money chests copy 11158, stack, and put "Open" in slot 0 and "Open-50" in
            // slot 2. Only the name and icon (45088-45090) differ.
            case 16293:
            def.name = "<col=2080FF>Money Chest";
            ItemDefinition.copyInventory(def, 11158);
            def.inventoryActions = new String[] {
                "Open", null, "Open-50", null, "Drop"};
            def.stackable = 1;
            def.inventoryModel = 45088;
            break;

            case 16294:
            def.name = "<col=2080FF>Super Money Chest";
            ItemDefinition.copyInventory(def, 11158);
            def.inventoryActions = new String[] {
                "Open", null, "Open-50", null, "Drop"};
            def.stackable = 1;
            def.inventoryModel = 45089;
            break;

            case 16295:
            def.name = "<col=2080FF>Ultimate Money Chest";
            ItemDefinition.copyInventory(def, 11158);
            def.inventoryActions = new String[] {
                "Open", null, "Open-50", null, "Drop"};
            def.stackable = 1;
            def.inventoryModel = 45090;
            break;


            // The Atlas clothing uses "Wield" in slot 1 and pairs worn and icon meshes from
            // 45091/45092 to 45099/45100, each piece over its own base.
            case 16296:
            def.name = "<col=2080FF>Atlas Hat";
            ItemDefinition.copyInventory(def, 24387);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.maleModel =  45091;
            def.femaleModel = 45091;
            def.inventoryModel = 45092;
            break;

            case 16297:
            def.name = "<col=2080FF>Atlas Coat";
            ItemDefinition.copyInventory(def, 24389);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.maleModel =  45093;
            def.femaleModel = 45093;
            def.inventoryModel = 45094;
            break;

            case 16298:
            def.name = "<col=2080FF>Atlas trousers";
            ItemDefinition.copyInventory(def, 24391);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.maleModel =  45095;
            def.femaleModel = 45095;
            def.inventoryModel = 45096;
            break;

            case 16299:
            def.name = "<col=2080FF>Atlas Boots";
            ItemDefinition.copyInventory(def, 24393);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.maleModel =  45097;
            def.femaleModel = 45097;
            def.inventoryModel = 45098;
            break;

            case 16300:
            def.name = "<col=2080FF>Atlas Cape";
            ItemDefinition.copyInventory(def, 21791);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.maleModel =  45099;
            def.femaleModel = 45099;
            def.inventoryModel = 45100;
            break;
            // The certificate box stacks and uses "Open-All" in slot 2; its icon is 45108.
            case 16303:
            def.name = "<col=2080FF>Atlas Certificate Box";
            ItemDefinition.copyInventory(def, 12789);
            def.inventoryActions = new String[] {
                "Open", null, "Open-All", null, "Drop"};
            def.stackable = 1;
            def.inventoryModel = 45108;
            break;
            // The Cataclysm set (16304-16309) is the copy source for the Hollow Soul items
            // 17518-17522. Those copy both inventory and equipment fields from these ids and then
            // set halloweenPalette.
            case 16304:
            def.name = "<col=2080FF>Cataclysm Cape";
            ItemDefinition.copyInventory(def, 10446);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45109;
            def.femaleModel = 45109;
            def.inventoryModel = 45110;
            break;
            case 16305:
            def.name = "<col=2080FF>Cataclysm Hat";
            ItemDefinition.copyInventory(def, 20773);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45111;
            def.femaleModel = 45111;
            def.inventoryModel = 45112;
            break;

            // The top and bottom both copy 21021 and differ only in name and meshes.
            case 16306:
            def.name = "<col=2080FF>Cataclysm Top";
            ItemDefinition.copyInventory(def, 21021);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45113;
            def.femaleModel = 45113;
            def.inventoryModel = 45114;
            break;

            case 16307:
            def.name = "<col=2080FF>Cataclysm Bottom";
            ItemDefinition.copyInventory(def, 21021);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45115;
            def.femaleModel = 45115;
            def.inventoryModel = 45116;
            break;

            case 16308:
            def.name = "<col=2080FF>Cataclysm Shield";
            ItemDefinition.copyInventory(def, 13120);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45117;
            def.femaleModel = 45117;
            def.inventoryModel = 45118;
            break;

            case 16309:
            def.name = "<col=2080FF>Cataclysm Staff";
            ItemDefinition.copyInventory(def, 23899);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45119;
            def.femaleModel = 45119;
            def.inventoryModel = 45120;
            break;

            // The Mage, Melee, Range and Dawnbringer wings all copy 30280 and differ only in name
            // and mesh pair, from 45123/45124 through 45129/45130.
            case 16310:
            def.name = "<col=2080FF>Mage Wings";
            ItemDefinition.copyInventory(def, 30280);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.zoom2d = 3500;
            def.maleModel =  45123;
            def.femaleModel = 45123;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45124;
            break;            

            case 16311:
            def.name = "<col=2080FF>Melee Wings";
            ItemDefinition.copyInventory(def, 30280);
            def.inventoryActions = new String[] {
            null, "Wear", null, null, "Drop"};
            def.zoom2d = 3500;
            def.maleModel =  45125;
            def.femaleModel = 45125;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45126;
            break;
            
            case 16312:
            def.name = "<col=2080FF>Range Wings";
            ItemDefinition.copyInventory(def, 30280);
            def.inventoryActions = new String[] {
            null, "Wear", null, null, "Drop"};
            def.zoom2d = 3500;
            def.maleModel =  45127;
            def.femaleModel = 45127;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45128;
            break;
            case 16313:
            def.name = "<col=2080FF>Dawnbringer Wings";
            ItemDefinition.copyInventory(def, 30280);
            def.inventoryActions = new String[] {
            null, "Wear", null, null, "Drop"};
            def.zoom2d = 3500;
            def.maleModel =  45129;
            def.femaleModel = 45129;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45130;
            break;

            // Stackable is not set here, so the coin stacks only if base 24719 or the loaded data
            // says so. Summer Tokens (16346) copy the same base.
            case 16314:
            def.name = "<col=2080FF>Dawnbringer Coin";
            ItemDefinition.copyInventory(def, 24719);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.inventoryModel = 45131;
            break; 

            // The pet items here only swap the icon over a copied base and keep "Drop" as their
            // sole option.
            case 16315:
            def.name = "<col=2080FF>Vote Boss Pet";
            ItemDefinition.copyInventory(def, 6759);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.inventoryModel = 45133;
            break;
    
            // Both boss cards copy 21208 and put "Spawn" in slot 0. The donation card's icon,
            // 45136, is also used by the Solo Donator Boss Card (17473).
            case 16316: // vote boss card
            def.name = "<col=2080FF>Vote Boss Card";
            ItemDefinition.copyInventory(def, 21208);
            def.inventoryActions = new String[] {
                "Spawn", null, null, null, "Drop" 
            };
            def.inventoryModel = 45135;
            break;
            case 16317: // donation boss card
            def.name = "<col=2080FF>Donation Boss Card";
            ItemDefinition.copyInventory(def, 21208);
            def.inventoryActions = new String[] {
                "Spawn", null, null, null, "Drop" 
            };
            def.inventoryModel = 45136;
            break;        
            case 16318: // vote boss amulet
            def.name = "<col=2080FF>Vote Boss Amulet";
            ItemDefinition.copyInventory(def, 23309);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45138;
            def.femaleModel = 45138;
            def.inventoryModel = 45139;
            break;     
            
            case 16319: // vote boss ring
            def.name = "<col=2080FF>Vote Boss Ring";
            ItemDefinition.copyInventory(def, 12601);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45140;
            def.femaleModel = 45140;
            def.inventoryModel = 45141;
            break;

            case 16320: // vote boss partyhat
            def.name = "<col=2080FF>Vote Boss PHat";
            ItemDefinition.copyInventory(def, 1038);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45142;
            def.femaleModel = 45142;
            def.inventoryModel = 45143;
            break;

            // The donor pet copies 9028 and changes only the icon, to 45144.
            case 16321: // donor boss pet
            def.name = "<col=2080FF>Donor Boss Pet";
            ItemDefinition.copyInventory(def, 9028);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.inventoryModel = 45144;

            break;         
            // The two tomes and the compass (16322-16324) put "Redeem" in slot 0 and replace only
            // the icon.
            case 16322:
            def.name = "<col=2080FF>Super Prayer Tome";
            ItemDefinition.copyInventory(def, 9003);
            def.inventoryActions = new String[] {
                "Redeem", null, null, null, "Drop"
            };

            def.inventoryModel = 45145;
            break; 

            case 16323:
            def.name = "<col=2080FF>Treasure Compass";
            ItemDefinition.copyInventory(def, 2575);
            def.inventoryActions = new String[] {
                "Redeem", null, null, null, "Drop"
            };
            def.inventoryModel = 45146;
            break; 

            case 16324:
            def.name = "<col=2080FF>Ancient Combat Tome";
            ItemDefinition.copyInventory(def, 21389);
            def.inventoryActions = new String[] {
                "Redeem", null, null, null, "Drop"
            };
            def.inventoryModel = 45147;
            break; 

            // Four options are filled: "Open" in slot 0, "Open-All" in 2, "Quick-open" in 3 and
            // "Drop" in 4. Stackable is not set, so it follows base 8150.
            case 16325://Season 1 reward chest
            def.name = "<col=2080FF>Season 1 Chest";
            ItemDefinition.copyInventory(def, 8150);
            def.inventoryActions = new String[] {
                "Open", null, "Open-All", "Quick-open",  "Drop" };
            def.inventoryModel = 45148;
            break; 
            // Icon 45149 and base 5020 are reused by the Season 2 Pass (17475), which adds
            // modelCustomColor4.
            case 16326: // premium pass ticket
            def.name = "<col=2080FF>Premium Pass Ticket";
            ItemDefinition.copyInventory(def, 5020);
            def.inventoryActions = new String[] {
                "Unlock", null, null, null, "Drop"};            
            def.inventoryModel = 45149;
            break;

            case 16327:
            def.name = "<col=2080FF>25 Tier Skip Card";
            ItemDefinition.copyInventory(def, 1464);
            def.inventoryActions = new String[] {
                "Unlock", null, null, null, "Drop"};            
            def.inventoryModel = 45150;
            break;
            // Same wings recipe as the other wings items, with meshes 45151/45152.
            case 16328: // owner wings cape
            def.name = "<col=9932CC>Owner Wings Cape";
            ItemDefinition.copyInventory(def, 30280);
            def.inventoryActions = new String[] {
            null, "Wear", null, null, "Drop"
            };
            def.zoom2d = 3500;
            def.maleModel =  45151;
            def.femaleModel = 45151;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45152;            
            break;

            // The Owner items (16329-16344) each copy a base and pair a worn mesh with the next id
            // as the icon. The scythe (16330) takes 45153/45154, lower than the bow's 45155/45156
            // even though its id is higher.
            case 16329: // owner twisted bow
            def.name = "<col=9932CC>Owner Twisted Bow";
            ItemDefinition.copyInventory(def, 20997);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45155;
            def.femaleModel = 45155;
            def.inventoryModel  = 45156;
            
            break;


            case 16330: // owner scythe
            def.name = "<col=9932CC>Owner Scythe";
            ItemDefinition.copyInventory(def, 22325);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45153;
            def.femaleModel = 45153;
            def.inventoryModel  = 45154;
            
            break;

            case 16331: // owner trident
            def.name = "<col=9932CC>Owner Trident";
            // The trident copies 12899. The other Owner weapons copy 20997, 22325, 4747, 21000 and
            // 11785.
            ItemDefinition.copyInventory(def, 12899);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45157;
            def.femaleModel = 45157;
            def.inventoryModel  = 45158;
            
            break;

            case 16332: // owner daggers
            def.name = "<col=9932CC>Owner Daggers";
            ItemDefinition.copyInventory(def, 4747);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45159;
            def.femaleModel = 45159;
            def.inventoryModel  = 45160;
            
            break;
            
            case 16333: // owner buckler
            def.name = "<col=9932CC>Owner Buckler";
            ItemDefinition.copyInventory(def, 21000);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45161;
            def.femaleModel = 45161;
            def.inventoryModel  = 45162;
            
            break;


            case 16334: // owner crossbow
            def.name = "<col=9932CC>Owner Crossbow";
            ItemDefinition.copyInventory(def, 11785);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45163;
            def.femaleModel = 45163;
            def.inventoryModel  = 45164;
            
            break;
            
            case 16335: // owner aura
            def.name = "<col=9932CC>Owner Aura";
            ItemDefinition.copyInventory(def, 24217);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45165;
            def.femaleModel = 45165;
            def.inventoryModel  = 45166;
            
            break;
            
            case 16336: // owner defender
            def.name = "<col=9932CC>Owner Defender";
            ItemDefinition.copyInventory(def, 22322);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45167;
            def.femaleModel = 45167;
            def.inventoryModel  = 45168;
            
            break;
            
            case 16337: // owner mage book
            def.name = "<col=9932CC>Owner Mage Book";
            ItemDefinition.copyInventory(def, 20714);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45169;
            def.femaleModel = 45169;
            def.inventoryModel  = 45170;
            
            break;
            
            // The Owner helm copies 32592, the same base as the Ghostly Torva Helm (16406).
            case 16338: // owner helm
            def.name = "<col=9932CC>Owner Helm";
            ItemDefinition.copyInventory(def, 32592);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45171;
            def.femaleModel = 45171;
            def.inventoryModel  = 45172;
            
            break;
            
            case 16339: // owner platebody
            def.name = "<col=9932CC>Owner Platebody";
            ItemDefinition.copyInventory(def, 26384);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45173;
            def.femaleModel = 45173;
            def.inventoryModel  = 45174;
            
            break;
            
            case 16340: // owner platelegs
            def.name = "<col=9932CC>Owner Platelegs";
            ItemDefinition.copyInventory(def, 26386);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45175;
            def.femaleModel = 45175;
            def.inventoryModel  = 45176;
            
            break;
            
            case 16341: // owner boots
            def.name = "<col=9932CC>Owner Boots";
            ItemDefinition.copyInventory(def, 13239);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45177;
            def.femaleModel = 45177;
            def.inventoryModel  = 45178;
            
            break;
            
            case 16342: // owner gloves
            def.name = "<col=9932CC>Owner Gloves";
            ItemDefinition.copyInventory(def, 7462);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45179;
            def.femaleModel = 45179;
            def.inventoryModel  = 45180;
            
            break;    
            
            case 16343: // owner amulet
            def.name = "<col=9932CC>Owner Amulet";
            ItemDefinition.copyInventory(def, 5573);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45181;
            def.femaleModel = 45181;
            def.inventoryModel  = 45182;
            
            break;        

            case 16344: // owner ring
            def.name = "<col=9932CC>Owner Ring";
            ItemDefinition.copyInventory(def, 20017);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};             
            def.maleModel = 45183;
            def.femaleModel = 45183;
            def.inventoryModel  = 45184;
            
            break;           
            
            case 16345: // Owner Pet
            def.name = "<col=2080FF>Owner Pet";
            ItemDefinition.copyInventory(def, 26901);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};             
            def.inventoryModel  = 45186;
            
            break;           
            
            

            //SUMMER EVENT begin
            case 16346: // Summer Tokens
            // The summer cases (16346-16365) are not listed in id order; 16359 and 16360 come
            // before 16356. This is harmless because a switch matches labels exactly.
            def.name = "<col=00FFFF>Summer Tokens";
            ItemDefinition.copyInventory(def, 24719);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" };
            def.inventoryModel = 45189;
            break;      
            
            
            case 16347: //  Summer Mystery
            // Copies 6199 with "Open" in slot 0 and changes only the icon, to 45190.
            def.name = "<col=00FFFF>Summer Mystery Box";
            ItemDefinition.copyInventory(def, 6199);
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop" };            
            def.inventoryModel = 45190;
            break; 
            
            
            case 16348: // Summer Starter Bow 
            def.name = "<col=00FFFF>Summer Starter Bow";
            // The starter, T2 and T3 summer bows copy only inventory fields from 22550. The Summer
            // Bow (16351) instead copies both field groups from 20997.
            ItemDefinition.copyInventory(def, 22550);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45191;
            def.femaleModel = 45191;
            def.inventoryModel = 45192;
            break;      
            
            case 16349: // Summer T2 Bow
            def.name = "<col=00FFFF>T2 Summer Bow";
            ItemDefinition.copyInventory(def, 22550);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45193;
            def.femaleModel = 45193;
            def.inventoryModel = 45194;
            break;      
            
            
            case 16350: // Summer T3 Bow
            def.name = "<col=00FFFF>T3 Summer Bow";
            ItemDefinition.copyInventory(def, 22550);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45195;
            def.femaleModel = 45195;
            def.inventoryModel = 45196;
            break; 
            
            
            case 16351: // Summer Twisted Bow
            def.name = "<col=00FFFF>Summer Bow";
            ItemDefinition.copyInventory(def, 20997);
            ItemDefinition.copyEquipment(def, 20997);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45197;
            def.femaleModel = 45197;
            def.inventoryModel = 45198;
            break;          
            
            
            case 16352: // Summer Helmet
            def.name = "<col=00FFFF>Summer Event Hat";
            // The summer event hat, top, pants and boots copy the consecutive bases 13258-13261
            // and take mesh pairs 45202/45203 through 45208/45209.
            ItemDefinition.copyInventory(def, 13258);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45202;
            def.femaleModel = 45202;
            def.inventoryModel = 45203;
            break;         
            
            
            case 16353: // Summer Platebody
            def.name = "<col=00FFFF>Summer Event Top";
            ItemDefinition.copyInventory(def, 13259);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45204;
            def.femaleModel = 45204;
            def.inventoryModel = 45205;
            break;      
            
            
            case 16354: // Summer Platelegs
            def.name = "<col=00FFFF>Summer Event Pants";
            ItemDefinition.copyInventory(def, 13260);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45206;
            def.femaleModel = 45206;
            def.inventoryModel = 45207;
            break;          


            case 16355: // Summer Boots
            def.name = "<col=00FFFF>Summer Event Boots";
            ItemDefinition.copyInventory(def, 13261);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45208;
            def.femaleModel = 45208;
            def.inventoryModel = 45209;
            break;              
            
            
            case 16359: // Summer Partyhat
            def.name = "<col=00FFFF>Beach Partyhat";
            // Same base, 1038, as the Vote Boss PHat (16320).
            ItemDefinition.copyInventory(def, 1038);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45210;
            def.femaleModel = 45210;
            def.inventoryModel = 45211;
            break;       
            
            
            case 16360: // Summer Cape
            def.name = "<col=00FFFF>Summer Event Cape";
            // Base 1052 is also the base of the Warbringer Wings.
            ItemDefinition.copyInventory(def, 1052);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45215;
            def.femaleModel = 45215;
            def.inventoryModel = 45216;
            break;      
            
            
            case 16356: // Summer Scroll
            def.name = "<col=00FFFF>Summer Damage Scroll";
            // The summer scrolls put "Read" in slot 0. The damage scroll copies 24460, while the
            // drop and slayer scrolls share 19668.
            ItemDefinition.copyInventory(def, 24460);
            def.inventoryActions = new String[] {
                "Read", null, null, null, "Drop" };            
            def.inventoryModel = 45212;
            break; 
            
            
            case 16357: // Summer Scroll
            def.name = "<col=00FFFF>Summer Drop Scroll";
            ItemDefinition.copyInventory(def, 19668);
            def.inventoryActions = new String[] {
                "Read", null, null, null, "Drop" };            
            def.inventoryModel = 45213;
            break; 
            
            
            case 16358: // Summer Slayer Scroll
            def.name = "<col=00FFFF>Summer Slayer Scroll";
            ItemDefinition.copyInventory(def, 19668);
            def.inventoryActions = new String[] {
                "Read", null, null, null, "Drop" };            
            def.inventoryModel = 45214;
            break;      
            
            
            case 16361: // Summer Skilling - MINING
            def.name = "<col=00FFFF>Atlas Pickaxe";
            // The pickaxe labels slot 1 "Equip" rather than "Wear" and raises zoom2d to 1800 after
            // the copy.
            ItemDefinition.copyInventory(def, 13243);
            def.inventoryActions = new String[] {
                null, "Equip", null, null, "Drop"};            
            def.maleModel =  45217;
            def.femaleModel = 45217;
            def.inventoryModel = 45218;
            def.zoom2d = 1800;            
            break; 
            
            
            case 16362: // Mining Items
            def.name = "<col=00FFFF>Atlas Mining Hat";
            // The mining hat uses "Wear", but the top, legs and cape use "Equip". Bases
            // 12013-12015 rise in step with the ids.
            ItemDefinition.copyInventory(def, 12013);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
            };
            def.maleModel =  45219;
            def.femaleModel = 45219;
            def.inventoryModel = 45220;
            break;  
            
            
            case 16363: // Mining Items
            def.name = "<col=00FFFF>Atlas Mining Top";
            ItemDefinition.copyInventory(def, 12014);
            def.inventoryActions = new String[] {
                null, "Equip", null, null, "Drop"};            
            def.maleModel =  45221;
            def.femaleModel = 45221;
            def.inventoryModel = 45222;
            break;   
            
            
            case 16364: // Mining Items
            def.name = "<col=00FFFF>Atlas Mining Legs";
            ItemDefinition.copyInventory(def, 12015);
            def.inventoryActions = new String[] {
                null, "Equip", null, null, "Drop"};            
            def.maleModel =  45223;
            def.femaleModel = 45223;
            def.inventoryModel = 45224;
            // Only the mining legs clear countobj and countco within this set.
            def.countobj = null;
            def.countco = null;            
            break;  
            
            
            case 16365: // Mining Items
            def.name = "<col=00FFFF>Atlas Mining Cape";
            ItemDefinition.copyInventory(def, 30258);
            def.inventoryActions = new String[] {
                null, "Equip", null, null, "Drop"};            
            def.maleModel =  45225;
            def.femaleModel = 45225;
            def.inventoryModel = 45226;          
            break;  
            
            
            case 16366: // donator token
            def.name = "<col=00FFFF>Donator Token";
            ItemDefinition.copyInventory(def, 13227);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" };
            def.inventoryModel = 45227;
            break;      
            
            
            case 16367: // Summer Skilling - Mining Pet
            def.name = "<col=00FFFF>Atlas Mining Pet";
            ItemDefinition.copyInventory(def, 13321);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" };            
            def.inventoryModel = 45229;
            break; 
            
            
            case 16368: // Summer Skilling - Mining Amulet
            def.name = "<col=00FFFF>Atlas Mining Amulet";
            // The mining amulet also fills slot 2 with "Teleport", besides "Equip" in slot 1.
            ItemDefinition.copyInventory(def, 10344);
            def.inventoryActions = new String[] {
                null, "Equip", "Teleport", null, "Drop"};            
            def.maleModel =  45231;
            def.femaleModel = 45231;
            def.inventoryModel = 45232;
            break; 
            
            
            case 16369: //  Forge Mystery
            def.name = "<col=00FFFF>Forge Mystery Box";
            ItemDefinition.copyInventory(def, 23184);
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop" };            
            def.inventoryModel = 45234;
            break;   
            
            
            case 16370: // Zaros Helmet
            def.name = "<col=00FFFF>Zaros Mask";
            // The Zaros, Dark Zaros and Virtus pieces all copy the bases 26225, 26221 and 26223,
            // in mask, top, bottom order. The Azure Virtus top and bottom in the third table do
            // the same.
            ItemDefinition.copyInventory(def, 26225);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45235;
            def.femaleModel = 45235;
            def.inventoryModel = 45236;
            break;         
   
            
            case 16371: // Zaros Platebody
            def.name = "<col=00FFFF>Zaros Top";
            ItemDefinition.copyInventory(def, 26221);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45237;
            def.femaleModel = 45237;
            def.inventoryModel = 45238;
            break;        
            
        
            case 16372: // Zaros Platelegs
            def.name = "<col=00FFFF>Zaros Bottom";
            ItemDefinition.copyInventory(def, 26223);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45239;
            def.femaleModel = 45239;
            def.inventoryModel = 45240;
            break;                 
            
            
            case 16373: // Dark-Zaros Helmet
            def.name = "<col=00FFFF>Dark Zaros Mask";
            ItemDefinition.copyInventory(def, 26225);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45241;
            def.femaleModel = 45241;
            def.inventoryModel = 45242;
            break;        
            
            
            case 16374: // Dark-Zaros Platebody
            def.name = "<col=00FFFF>Dark Zaros Top";
            ItemDefinition.copyInventory(def, 26221);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45243;
            def.femaleModel = 45243;
            def.inventoryModel = 45244;
            break;        
        
            
            case 16375: // Dark-Zaros Platelegs
            def.name = "<col=00FFFF>Dark Zaros Bottom";
            ItemDefinition.copyInventory(def, 26223);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45245;
            def.femaleModel = 45245;
            def.inventoryModel = 45246;
            break;               
            
            case 16376: // Virtus Helmet
            def.name = "<col=00FFFF>Virtus Mask";
            ItemDefinition.copyInventory(def, 26225);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            // Virtus is the only set in this group with distinct male and female meshes, for
            // example 47642 male and 47647 female for the mask.
            def.maleModel =  47642;
            def.femaleModel = 47647;
            def.inventoryModel = 47656;
            break;         
           
            
            case 16377: // Virtus Platebody
            def.name = "<col=00FFFF>Virtus Top";
            ItemDefinition.copyInventory(def, 26221);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  47645;
            def.femaleModel = 47649;
            def.inventoryModel = 47655;
            break;        
   
            
            case 16378: // Virtus Platelegs
            ItemDefinition.copyInventory(def, 26223);
            def.name = "<col=00FFFF>Virtus Bottom";
            ItemDefinition.copyInventory(def, 26223);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  47643;
            def.femaleModel = 47648;
            def.inventoryModel = 47653;
            break;                
            
            
            case 16379: // Azure Helmet
            def.name = "<col=00FFFF>Azure Virtus Mask";
            // The Azure Virtus mask; its top and bottom (16380 and 16381) are defined in the third
            // table.
            ItemDefinition.copyInventory(def, 26225);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45253;
            def.femaleModel = 45253;
            def.inventoryModel = 45254;
            break;                 
           
//END SUMMER EVENT            


            case 16449: // daily
            def.name = "<col=2080FF>Daily Task Book";
            // The daily task book copies 21662, tints with modelCustomColor4 22222, and puts
            // "Claim" in slot 0.
            ItemDefinition.copyInventory(def, 21662);
            def.modelCustomColor4 = 22222;
            def.inventoryActions = new String[] { "Claim", null, null, null, "Drop" };
            break;

            case 17473: // solo donator boss card
            def.name = "<col=FF3020>Solo Donator Boss Card";
            // Built like the Donation Boss Card (base 21208, icon 45136), but stackable and with
            // three custom colours set after the copy.
            ItemDefinition.copyInventory(def, 21208);
            def.inventoryActions = new String[] {
                "Spawn", null, null, null, "Drop" 
            };
            def.inventoryModel = 45136;
            def.stackable = 1;
            // 10, 932 and 948 equal CHEST_BLACK, CHEST_RED and CHEST_RED_LIGHT, but are written as
            // literals.
            def.modelCustomColor = 10;
            def.modelCustomColor2 = 932;
            def.modelCustomColor3 = 948;
            break;            

            
            case 17475://season 2 pass
            def.name = "<col=FFD700>Season 2 Pass";
            // Same base and icon as the Premium Pass Ticket (16326). modelCustomColor4 8128 is the
            // literal value of MYTHICAL_GOLD.
            ItemDefinition.copyInventory(def, 5020);
            def.inventoryActions = new String[] {
                "Unlock", null, null, null, "Drop"};            
            def.inventoryModel = 45149;
            def.modelCustomColor4 = 8128;
            break;
            
            case 17518:
            def.name = "<col=FF6A00>Hollow Soul Cape";
            // Copies both field groups from the Cataclysm Cape id and then enables
            // halloweenPalette. The hat, top, bottom and shield below follow 16305-16308 the same
            // way.
            ItemDefinition.copyInventory(def, 16304);
            ItemDefinition.copyEquipment(def, 16304);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};   
            def.halloweenPalette = true;
            break;
            case 17519:
            def.name = "<col=FF6A00>Hollow Soul Hat";
            ItemDefinition.copyInventory(def, 16305);
            ItemDefinition.copyEquipment(def, 16305);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};         
            def.halloweenPalette = true;
            break;
        
            case 17520:
            def.name = "<col=FF6A00>Hollow Soul Top";
            ItemDefinition.copyInventory(def, 16306);
            ItemDefinition.copyEquipment(def, 16306);
            def.inventoryActions = new String[] {
            null, "Wear", null, null, "Drop"};                
            def.halloweenPalette = true;
            break;
            
                    case 17521:
            def.name = "<col=FF6A00>Hollow Soul Bottom";
            ItemDefinition.copyInventory(def, 16307);
            ItemDefinition.copyEquipment(def, 16307);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};     
            def.halloweenPalette = true;
            break;  
            case 17522:
            def.name = "<col=FF6A00>Hollow Soul Shield";
            ItemDefinition.copyInventory(def, 16308);
            ItemDefinition.copyEquipment(def, 16308);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};   
            def.halloweenPalette = true;
            break; 
            case 17523:
            def.name = "<col=FF6A00>Soul Ash";
            // Soul Ash copies 25766, stacks, and offers only "Drop".
            ItemDefinition.copyInventory(def, 25766);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};            
            def.stackable = 1;
            break;       


            case 17524:
            def.name = "<col=FF6A00>Cinder Blade";
            // Base 1305 is shared with the Deep spiritual blade (32760); this case keeps the
            // copied models.
            ItemDefinition.copyInventory(def, 1305);
            ItemDefinition.copyEquipment(def, 1305);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break; 
            
            case 17525:
            def.name = "<col=FF6A00>Floor 2 Key";
            // The two floor keys and the Dire Key share base 989, do not stack, and have "Drop" as
            // their only option.
            ItemDefinition.copyInventory(def, 989);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};     
            break;    
            
            case 17526:
            def.name = "<col=FF6A00>Floor 3 Key";
            ItemDefinition.copyInventory(def, 989);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};     
            break;      
            
            case 17527:
            def.name = "<col=FF6A00>Dire Key";
            ItemDefinition.copyInventory(def, 989);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};     
            break;        
            
            case 17528:
            // The silver and gold coffins copy the bronze coffin's id, then null both recolour
            // arrays, clear the worn models and set netPalette 2 or 3. Only the name and the
            // palette tell them apart.
            ItemDefinition.copyInventory(def, 7587);
            def.name = "<col=C0C0C0>Silver Coffin";
            def.stackable = 1;
            def.netPalette = 2;
            def.recolorFrom = null;
            def.recolorTo = null;
            def.maleModel = -1;
            def.femaleModel = -1;
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop" 
            };
            break; 

            case 17529:
            ItemDefinition.copyInventory(def, 7587);
            def.name = "<col=FFD700>Gold Coffin";
            def.stackable = 1;
            def.netPalette = 3;
            def.recolorFrom = null;
            def.recolorTo = null;
            def.maleModel = -1;
            def.femaleModel = -1;
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop" 
            };
            break; 
            
            case 17530:
            // Spookston copies 20773, the base of the Cataclysm Hat, then clears its worn models.
            ItemDefinition.copyInventory(def, 20773);
            def.name = "<col=FF6A00>Spookston";
            def.stackable = 0;
            def.maleModel = -1;
            def.femaleModel = -1;
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            break;             
        
            case 17531:
            def.name = "<col=FF6A00>Wailing Spear";
            // The Wailing spear, wand and crossbow each appear three times (17531-17533,
            // 17547-17549 and 17550-17552) with identical bases and fields. Only the tier suffix
            // in the name differs.
            ItemDefinition.copyInventory(def, 5016);
            ItemDefinition.copyEquipment(def, 5016);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;   
        
            case 17532:
            def.name = "<col=FF6A00>Wailing Wand";
            ItemDefinition.copyInventory(def, 5018);
            ItemDefinition.copyEquipment(def, 5018);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;   
        
            case 17533:
            def.name = "<col=FF6A00>Wailing Crossbow";
            // The crossbows copy 8880, while the bolts below copy 8882.
            ItemDefinition.copyInventory(def, 8880);
            ItemDefinition.copyEquipment(def, 8880);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;   
        
            case 17534:
            def.name = "<col=FF6A00>Wailing Bolts";
            // The bolts are the only Wailing weapon that stacks; they keep "Wield" in slot 1.
            ItemDefinition.copyInventory(def, 8882);
            ItemDefinition.copyEquipment(def, 8882);
            def.stackable = 1;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;    
            
            case 17535:
            def.name = "<col=FF6A00>Wailing Top";
            // Wailing armour copies inventory and equipment fields from its base, sets "Wear" and
            // never stacks.
            ItemDefinition.copyInventory(def, 12253);
            ItemDefinition.copyEquipment(def, 12253);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break;    
            
            
            case 17536:
            def.name = "<col=FF6A00>Wailing Bottoms";
            ItemDefinition.copyInventory(def, 12255);
            ItemDefinition.copyEquipment(def, 12255);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break;                    

            case 17537:
            def.name = "<col=FF6A00>Wailing Boots";
            ItemDefinition.copyInventory(def, 13130);
            ItemDefinition.copyEquipment(def, 13130);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break;       

            case 17538:
            def.name = "<col=FF6A00>Wailing Gloves";
            ItemDefinition.copyInventory(def, 6629);
            ItemDefinition.copyEquipment(def, 6629);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break;    
            
            case 17539:
            def.name = "<col=FF6A00>Jack lantern mask";
            ItemDefinition.copyInventory(def, 9920);
            ItemDefinition.copyEquipment(def, 9920);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break; 

            case 17540:
            def.name = "<col=FF6A00>Ghostspeak amulet";
            ItemDefinition.copyInventory(def, 552);
            ItemDefinition.copyEquipment(def, 552);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break; 

            case 17541:
            def.name = "<col=FF6A00>Cape of skulls";
            ItemDefinition.copyInventory(def, 23351);
            ItemDefinition.copyEquipment(def, 23351);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop" 
            };
            break; 


            case 17542: //pumpkin lantern
            def.name = "<col=FF6A00>Pumpkin lantern";
            // Base 24325 is also used by Spooktons Lantern (17554), which adds halloweenPalette.
            ItemDefinition.copyInventory(def, 24325);
            ItemDefinition.copyEquipment(def, 24325);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break; 

            case 17543:
            def.name = "<col=FF6A00>Wailing Damage Scroll";
            // The four Wailing scrolls stack with "Consume" in slot 0. They differ only in base
            // (28072, 28080, 28076 and 28074) and name.
            ItemDefinition.copyInventory(def, 28072);
            def.stackable = 1;
            def.inventoryActions = new String[] {
                "Consume", null, null, null, "Drop" 
            };
            break; 

            case 17544:
            def.name = "<col=FF6A00>Wailing Token Scroll";
            ItemDefinition.copyInventory(def, 28080);
            def.stackable = 1;
            def.inventoryActions = new String[] {
                "Consume", null, null, null, "Drop" 
            };
            break; 

            case 17545:
            def.name = "<col=FF6A00>Wailing Speed Scroll";
            ItemDefinition.copyInventory(def, 28076);
            def.stackable = 1;
            def.inventoryActions = new String[] {
                "Consume", null, null, null, "Drop" 
            };
            break; 

            case 17546:
            def.name = "<col=FF6A00>Wailing Stats Scroll";
            ItemDefinition.copyInventory(def, 28074);
            def.stackable = 1;
            def.inventoryActions = new String[] {
                "Consume", null, null, null, "Drop" 
            };
            break; 

            case 17547:
            def.name = "<col=FF6A00>Wailing Spear (T2)";
            ItemDefinition.copyInventory(def, 5016);
            ItemDefinition.copyEquipment(def, 5016);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;              

            case 17548:
            def.name = "<col=FF6A00>Wailing Wand (T2)";
            ItemDefinition.copyInventory(def, 5018);
            ItemDefinition.copyEquipment(def, 5018);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;                  
        
        

            case 17549:
            def.name = "<col=FF6A00>Wailing Crossbow (T2)";
            ItemDefinition.copyInventory(def, 8880);
            ItemDefinition.copyEquipment(def, 8880);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;     
            
            case 17550:
            def.name = "<col=FF6A00>Wailing Spear (T3)";
            ItemDefinition.copyInventory(def, 5016);
            ItemDefinition.copyEquipment(def, 5016);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;              

            case 17551:
            def.name = "<col=FF6A00>Wailing Wand (T3)";
            ItemDefinition.copyInventory(def, 5018);
            ItemDefinition.copyEquipment(def, 5018);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;                  
        
        

            case 17552:
            def.name = "<col=FF6A00>Wailing Crossbow (T3)";
            ItemDefinition.copyInventory(def, 8880);
            ItemDefinition.copyEquipment(def, 8880);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;   
        
            case 17554:
            def.name = "<col=FF6A00>Spooktons Lantern";
            ItemDefinition.copyInventory(def, 24325);
            ItemDefinition.copyEquipment(def, 24325);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
                // halloweenPalette is set after the copies, as on the Hollow Soul items.
                def.halloweenPalette = true;
            // Description text only; the bonus is not applied here.
            def.description = "Grants +15% drop rate and +5% damage while wielded.";  
            break;             


        }
    }


	/**
	 * Third table in unpack's chain. This switch has no default, which behaves the same way: an id
	 * without a case leaves def unchanged. Besides gear, it holds two note pairs, 12006/16563 and
	 * 24271/24272, in which each side names the other in note.
	 */
	private static void unpackOathGearAndAccessories(int id, ItemDefinition def) {
		switch (id) {
		// The unnoted side of the pair sets only note, pointing at 16563.
		case 12006:
			def.note = 16563;
			break;
		// The noted side points note back to 12006 and sets notedTemplate 799 and stackable 1, as
		// every noted entry in this class does.
		case 16563:
			def.note = 12006;
			def.notedTemplate = 799;
			def.stackable = 1;
			break;
		case 16380: // azure virtus top
			def.name = "<col=00FFFF>Azure Virtus Top";
			// Completes the Azure Virtus set begun by the mask 16379 in the previous table, with
			// the same 26221/26223 bases as the Zaros sets.
			ItemDefinition.copyInventory(def, 26221); //body
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45255;
			def.femaleModel = 45255;
			def.inventoryModel = 45256;
			break;
		case 16381: // azure virtus bot
			def.name = "<col=00FFFF>Azure Virtus Bottom";
			ItemDefinition.copyInventory(def, 26223); //legs
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45257;
			def.femaleModel = 45257;
			def.inventoryModel = 45258;
			break;
		case 16382: // radiant oath helm
			def.name = "<col=00FFFF>Radiant Oath Helm";
			// The Radiant Oath helm, body and legs copy 22326, 22327 and 26386 and pair worn
			// meshes with next-id icons, 45259/45260 through 45263/45264.
			ItemDefinition.copyInventory(def, 22326);
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45259;
			def.femaleModel = 45259;
			def.inventoryModel = 45260;
			break;
		case 16383: // radiant oath body
			def.name = "<col=00FFFF>Radiant Oath Body";
			ItemDefinition.copyInventory(def, 22327); //body
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45261;
			def.femaleModel = 45261;
			def.inventoryModel = 45262;
			break;
		case 16384: // radiant oath legs
			def.name = "<col=00FFFF>Radiant Oath Legs";
			ItemDefinition.copyInventory(def, 26386); //legs
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45263;
			def.femaleModel = 45263;
			def.inventoryModel = 45264;
			break;
		case 16385: // stalker coif
			def.name = "<col=00FFFF>Stalkers Coif";
			// Stalkers and Divine Stalkers share bases 11864, 22327 and 26386. They differ only in
			// names and mesh pairs (45265-45270 and 45271-45276).
			ItemDefinition.copyInventory(def, 11864); //mask
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45265;
			def.femaleModel = 45265;
			def.inventoryModel = 45266;
			break;
		case 16386: // stalker body
			def.name = "<col=00FFFF>Stalkers Body";
			ItemDefinition.copyInventory(def, 22327); //body
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45267;
			def.femaleModel = 45267;
			def.inventoryModel = 45268;
			break;
		case 16387: // stalker chaps
			def.name = "<col=00FFFF>Stalkers Chaps";
			ItemDefinition.copyInventory(def, 26386); //legs
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45269;
			def.femaleModel = 45269;
			def.inventoryModel = 45270;
			break;
		case 16388: // Divine Stalker coif
			def.name = "<col=00FFFF>Divine Stalkers Coif";
			ItemDefinition.copyInventory(def, 11864); //mask
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45271;
			def.femaleModel = 45271;
			def.inventoryModel = 45272;
			break;
		case 16389: // Divine stalker body
			def.name = "<col=00FFFF>Divine Stalkers Body";
			ItemDefinition.copyInventory(def, 22327); //body
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45273;
			def.femaleModel = 45273;
			def.inventoryModel = 45274;
			break;
		case 16390: // Divine stalker chaps
			def.name = "<col=00FFFF>Divine Stalkers Chaps";
			ItemDefinition.copyInventory(def, 26386); //legs
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45275;
			def.femaleModel = 45275;
			def.inventoryModel = 45276;
			break;
		case 16391: // oathwings mask
			def.name = "<col=00FFFF>Oathwing Mask";
			// The Oathwing mask and body set zoom2d after the copy, to 600 and 1050; the chaps
			// keep the base's zoom.
			ItemDefinition.copyInventory(def, 26382); //hat
			def.zoom2d = 600;
			def.femaleModel = 68006;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 68006;
			def.inventoryModel = 68007;
			break;
		case 16392: // oathwings body
			def.name = "<col=00FFFF>Oathwing Body";
			ItemDefinition.copyInventory(def, 26384); //body
			def.zoom2d = 1050;
			def.femaleModel = 68008;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 68008;
			def.inventoryModel = 68009;
			break;
		case 16393: // oathwings chaps
			def.name = "<col=00FFFF>Oathwing Chaps";
			ItemDefinition.copyInventory(def, 26386); //legs
			def.femaleModel = 68010;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 68010;
			def.inventoryModel = 68011;
			break;
		case 16394: // radiant oathwings mask
			def.name = "<col=00FFFF>Radiant Oathwing Mask";
			ItemDefinition.copyInventory(def, 22326); //hat
			// Of the radiant Oathwing pieces, only the mask sets zoom2d, to 1000.
			def.zoom2d = 1000;
			def.femaleModel = 45277;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45277;
			def.inventoryModel = 45278;
			break;
		case 16395: // radiant oathwings body
			def.name = "<col=00FFFF>Radiant Oathwing Body";
			ItemDefinition.copyInventory(def, 26384); //body
			def.femaleModel = 45279;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45279;
			def.inventoryModel = 45280;
			break;
		case 16396: // radiant oathwings chaps
			def.name = "<col=00FFFF>Radiant Oathwing Chaps";
			ItemDefinition.copyInventory(def, 26386); //legs
			def.femaleModel = 45281;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45281;
			def.inventoryModel = 45282;
			break;
				
		case 16397: // bandos Helm
			// The plain Bandos helm has no colour tag and the dark version has one; both copy
			// 12813.
			def.name = "Bandos Full Helm";
			ItemDefinition.copyInventory(def, 12813);
			def.femaleModel = 45289;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45289;
			def.inventoryModel = 45290;
			break;
		case 16398: // darkened bandos Helm
			def.name = "<col=FFD700>Dark Bandos Full Helm";
			ItemDefinition.copyInventory(def, 12813);
			def.femaleModel = 45291;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45291;
			def.inventoryModel = 45292;
			break;
		case 16399: // demonslayer whip
			def.name = "<col=FFD700aa>Demonslayer Whip";
			// Copies 4151, the base for all the whips in this table, and sets mesh pair
			// 45293/45294.
			ItemDefinition.copyInventory(def, 4151);
			def.femaleModel = 45293;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45293;
			def.inventoryModel = 45294;
			break;
		case 16400: // Phantom hood
			def.name = "<col=00FFFF>Phantom Hood";
			ItemDefinition.copyInventory(def, 26382);
			def.femaleModel = 45295;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45295;
			def.inventoryModel = 45296;
			break;
		case 16401: // Phantom top
			def.name = "<col=00FFFF>Phantom Top";
			ItemDefinition.copyInventory(def, 26384); //body
			def.femaleModel = 45297;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45297;
			def.inventoryModel = 45298;
			break;
		case 16406: // Ghostly Torva Helm
			def.name = "<col=00FFFF>Ghostly Torva Helm";
			// Only the worn models are replaced; the inventory icon stays as copied from 32592.
			ItemDefinition.copyInventory(def, 32592);
			def.femaleModel = 45321;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45321;
			break;
		case 16409:
			def.name = "<col=00FFFF>Oathmage Hat";
			// The Oathmage top and bottom copy 16110 and 16111, ids given custom fields by the
			// first table.
			ItemDefinition.copyInventory(def, 26382);
			def.femaleModel = 45310;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45311;
			def.maleModel = 45310;
			break;
		case 16410:
			def.name = "<col=00FFFF>Oathmage Top";
			ItemDefinition.copyInventory(def, 16110);
			def.femaleModel = 45312;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45313;
			def.maleModel = 45312;
			break;
		case 16411:
			def.name = "<col=00FFFF>Oathmage Bottom";
			ItemDefinition.copyInventory(def, 16111);
			def.femaleModel = 45314;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45315;
			def.maleModel = 45314;
			break;
		case 16413:
			// Sets nearly every display field explicitly, including resize 128 on all three axes
			// and zero offsets, so little of base 23854 survives. Case 16817 uses the same numbers
			// with its own meshes.
			def.name = "<col=AF64E8>Crescent Staff (Test)";
			ItemDefinition.copyInventory(def, 23854);
			def.femaleModel = 89990;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			def.inventoryModel = 89991;
			def.maleModel = 89990;
			def.maleModel2 = -1;
			def.maleModel1 = -1;
			def.femaleModel2 = -1;
			def.femaleModel1 = -1;
			def.femaleOffset = 0;
			def.maleOffset = 0;
			def.resizeZ = 128;
			def.resizeY = 128;
			def.resizeX = 128;
			def.zoom2d = 3200;
			def.xan2d = 500;
			def.yan2d = 35;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
			break;
		case 16414:
			// Copies 23854 and sets only the worn models, so its icon stays the base's.
			def.name = "<col=00FFFF>BOW TEST";
			ItemDefinition.copyInventory(def, 23854);
			def.femaleModel = 45332;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45332;
			break;
		case 16415:
			def.name = "<col=00FFFF>Harbringers Bow";
			ItemDefinition.copyInventory(def, 20997);
			def.inventoryModel = 45334;
			def.femaleModel = 45333;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45333;
			break;
		case 16416:
			def.name = "<col=00FFFF>WINGS TEST";
			// Copies 20997 but clears the four extra worn slots and uses mesh 45335 with icon
			// 45336.
			ItemDefinition.copyInventory(def, 20997);
			def.inventoryModel = 45336;
			def.femaleModel = 45335;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45335;
			def.maleModel1 = -1;
			def.femaleModel1 = -1;
			def.maleModel2 = -1;
			def.femaleModel2 = -1;
			break;
		case 16417:
			def.name = "<col=00FFFF>TEST1";
			// Cases 16417-16422 copy helm, top and bottom bases and set mesh pairs from
			// 45337/45338 through 45347/45348.
			ItemDefinition.copyInventory(def, 26382);
			def.inventoryModel = 45338;
			def.femaleModel = 45337;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45337;
			break;
		case 16817:
			// Labelled 16817 but placed between 16417 and 16418. Placement inside a switch does
			// not matter; only the label does.
			def.name = "<col=65D6E8>Veilheart Staff (Test)";
			ItemDefinition.copyInventory(def, 23854);
			def.femaleModel = 89995;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			def.inventoryModel = 89996;
			def.maleModel = 89995;
			def.maleModel2 = -1;
			def.maleModel1 = -1;
			def.femaleModel2 = -1;
			def.femaleModel1 = -1;
			def.femaleOffset = 0;
			def.maleOffset = 0;
			def.resizeZ = 128;
			def.resizeY = 128;
			def.resizeX = 128;
			def.zoom2d = 3200;
			def.xan2d = 500;
			def.yan2d = 35;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
			break;
		case 16418:
			def.name = "<col=00FFFF>TEST2";
			ItemDefinition.copyInventory(def, 16110);
			def.inventoryModel = 45340;
			def.femaleModel = 45339;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45339;
			break;
		case 16419:
			def.name = "<col=00FFFF>TEST3";
			ItemDefinition.copyInventory(def, 16111);
			def.inventoryModel = 45342;
			def.femaleModel = 45341;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45341;
			break;
		case 16420:
			def.name = "<col=00FFFF>TEST1";
			ItemDefinition.copyInventory(def, 26382);
			def.inventoryModel = 45344;
			def.femaleModel = 45343;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45343;
			break;
		case 16421:
			def.name = "<col=00FFFF>TEST2";
			ItemDefinition.copyInventory(def, 26384);
			def.inventoryModel = 45346;
			def.femaleModel = 45345;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45345;
			break;
		case 16422:
			def.name = "<col=00FFFF>TEST3";
			ItemDefinition.copyInventory(def, 26386);
			def.inventoryModel = 45348;
			def.femaleModel = 45347;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45347;
			break;
		case 16423:
			def.name = "<col=00FFFF>Harbinger Scythe";
			// The Harbinger Scythe and the two owner capes below raise zoom2d to 2900 after the
			// copy.
			ItemDefinition.copyInventory(def, 11802);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45350;
			def.femaleModel = 45349;
			def.maleModel = 45349;
			def.zoom2d = 2900;
			break;
		case 16424:
			def.name = "<col=00FFFF>Owner Cape";
			ItemDefinition.copyInventory(def, 30280);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45352;
			def.femaleModel = 45351;
			def.maleModel = 45351;
			def.zoom2d = 2900;
			break;
		case 16425:
			def.name = "<col=00FFFF>Summer Owner Cape";
			ItemDefinition.copyInventory(def, 30280);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45354;
			def.femaleModel = 45353;
			def.maleModel = 45353;
			def.zoom2d = 2900;
			break;
		case 16426:
			def.name = "<col=00FFFF>Emerald Tempest";
			// Sets zoom2d 1600 over base 20997.
			ItemDefinition.copyInventory(def, 20997);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45356;
			def.femaleModel = 45355;
			def.maleModel = 45355;
			def.zoom2d = 1600;
			break;
		case 16427:
			def.name = "<col=00FFFF>Radiant Oathmage Hat";
			// The Radiant Oathmage pieces copy 21018, 21021 and 21024, the same bases as the
			// Techtonic pieces (17507-17509). The top's worn mesh 68051 is not next to its icon
			// 56003, unlike the hat and bottom.
			ItemDefinition.copyInventory(def, 21018);
			def.femaleModel = 56000;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56001;
			def.maleModel = 56000;
			break;
		case 16428:
			def.name = "<col=00FFFF>Radiant Oathmage Top";
			ItemDefinition.copyInventory(def,21021);
			def.femaleModel = 68051;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56003;
			def.maleModel = 68051;
			break;
		case 16429:
			def.name = "<col=00FFFF>Radiant Oathmage Bottom";
			ItemDefinition.copyInventory(def, 21024);
			def.femaleModel = 56004;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56005;
			def.maleModel = 56004;
			break;
		case 16430:
			def.name = "<col=00FFFF>Seren Helm";
			// The Seren and Infernal pieces use one mesh for both worn and icon, for example 56006
			// for the Seren helm, over the 26382/26384/26386 bases.
			ItemDefinition.copyInventory(def, 26382);
			def.femaleModel = 56006;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56006;
			def.maleModel = 56006;;
			break;
		case 16431:
			def.name = "<col=00FFFF>Seren Body";
			ItemDefinition.copyInventory(def, 26384);
			def.femaleModel = 56007;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56007;
			def.maleModel = 56007;
			break;
		case 16432:
			def.name = "<col=00FFFF>Seren legs";
			ItemDefinition.copyInventory(def, 26386);
			def.femaleModel = 56008;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56008;
			def.maleModel = 56008;
			break;
		case 16433:
			def.name = "<col=00FFFF>Infernal Helm";
			ItemDefinition.copyInventory(def, 26382);
			def.femaleModel = 56009;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56009;
			def.maleModel = 56009;;
			break;
		case 16434:
			def.name = "<col=00FFFF>Infernal Body";
			ItemDefinition.copyInventory(def, 26384);
			def.femaleModel = 56010;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56010;
			def.maleModel = 56010;
			break;
		case 16435:
			def.name = "<col=00FFFF>Infernal legs";
			ItemDefinition.copyInventory(def, 26386);
			def.femaleModel = 56011;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 56011;
			def.maleModel = 56011;
			break;
			
		case 16436: // Imp sceptre
			def.name = "<col=00FFFF>Imp Sceptre";
			// The Imp sceptre copies both field groups from 22555; its icon 45368 is one below the
			// worn mesh 45369. The Emerald Staff (17402) later copies this id.
			ItemDefinition.copyInventory(def, 22555);
			ItemDefinition.copyEquipment(def, 22555);
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45368;
			def.femaleModel = 45369;
			def.maleModel = 45369;
			break;
		case 16437: //Armadyl crossbow (or)
			def.name = "<col=00FFFF>Armadyl Crossbow (OR)";
			// Crossbows use 11785 for the Armadyl and Demonic versions and 26374 for the
			// DragonSlayer and Tempest ones; only Demonic adjusts zoom2d.
			ItemDefinition.copyInventory(def, 11785);
			def.femaleModel = 45370;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45371;
			def.maleModel = 45370;
			break;
		case 16438:
			def.name = "<col=00FFFF>DragonSlayer Crossbow";
			ItemDefinition.copyInventory(def, 26374);
			def.femaleModel = 68012;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.inventoryModel = 68013;
			def.maleModel = 68012;
			break;
		case 16439:
			def.name = "<col=00FFFF>Tempest Crossbow";
			ItemDefinition.copyInventory(def, 26374);
			def.femaleModel = 45374;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45375;
			def.maleModel = 45374;
			break;
		case 16440:
			def.name = "<col=00FFFF>Demonic Crossbow";
			ItemDefinition.copyInventory(def, 11785);
			def.zoom2d = 1400;
			def.femaleModel = 45376;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45377;
			def.maleModel = 45376;
			break;
		case 16441:
			def.name = "<col=00FFFF>Bandos Whip";
			// Whip meshes come in pairs from 45378 to 45387. Saradomin takes 45382/45383 and
			// Zamorak takes 45384/45385, so the mesh order does not follow the id order.
			ItemDefinition.copyInventory(def, 4151);
			def.femaleModel = 45378;
			def.maleModel = 45378;
			def.inventoryModel = 45379;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16442:
			def.name = "<col=00FFFF>Armadyk Whip";
			ItemDefinition.copyInventory(def, 4151);
			def.femaleModel = 45380;
			def.maleModel = 45380;
			def.inventoryModel = 45381;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16443:
			def.name = "<col=00FFFF>Zamorak Whip";
			ItemDefinition.copyInventory(def, 4151);
			def.femaleModel = 45384;
			def.maleModel = 45384;
			def.inventoryModel = 45385;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16444:
			def.name = "<col=00FFFF>Saradomin Whip";
			ItemDefinition.copyInventory(def, 4151);
			def.femaleModel = 45382;
			def.maleModel = 45382;
			def.inventoryModel = 45383;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16445:
			def.name = "<col=00FFFF>Old War Whip";
			ItemDefinition.copyInventory(def, 4151);
			def.femaleModel = 45386;
			def.maleModel = 45386;
			def.inventoryModel = 45387;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16446:
			def.name = "<col=00FFFF>Titan's Hammer";
			ItemDefinition.copyInventory(def, 13576);
			// Titan's Hammer replaces the angles and zoom after the copy: xan2d 512, yan2d 1024,
			// zan2d 0 and zoom2d 2175.
			def.xan2d = 512;
			def.yan2d = 1024;
			def.zan2d = 0;
			def.zoom2d = 2175;
			def.femaleModel = 45388;
			def.maleModel = 45388;
			def.inventoryModel = 45389;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16447:
			def.name = "<col=00FFFF>Ring of the Warlord";
			// The seven rings at 16447, 16448 and 16450-16454 copy 23185 and step their mesh pairs
			// from 45390/45391 to 45402/45403. Id 16449 belongs to the Daily Task Book in the
			// event table.
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45390;
			def.maleModel = 45390;
			def.inventoryModel = 45391;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16448:
			def.name = "<col=00FFFF>Ring of the Marksman";
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45392;
			def.maleModel = 45392;
			def.inventoryModel = 45393;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16450:
			def.name = "<col=00FFFF>Ring of the Archmage";
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45394;
			def.maleModel = 45394;
			def.inventoryModel = 45395;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16451:
			def.name = "<col=00FFFF>Ring of Focus";
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45396;
			def.maleModel = 45396;
			def.inventoryModel = 45397;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16452:
			def.name = "<col=00FFFF>Titans Ring";
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45398;
			def.maleModel = 45398;
			def.inventoryModel = 45399;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16453:
			def.name = "<col=00FFFF>Tempest Ring";
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45400;
			def.maleModel = 45400;
			def.inventoryModel = 45401;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16454:
			def.name = "<col=00FFFF>Moon Ring";
			ItemDefinition.copyInventory(def, 23185);
			def.femaleModel = 45402;
			def.maleModel = 45402;
			def.inventoryModel = 45403;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16455:
			def.name = "<col=00FFFF>Necklace of the Warlord";
			// The necklaces copy 12851, and the Titans and Tempest amulets copy 19541; their
			// meshes continue from 45404 to 45415.
			ItemDefinition.copyInventory(def, 12851);
			def.femaleModel = 45404;
			def.maleModel = 45404;
			def.inventoryModel = 45405;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16456:
			def.name = "<col=00FFFF>Necklace of the Marksman";
			ItemDefinition.copyInventory(def, 12851);
			def.femaleModel = 45406;
			def.maleModel = 45406;
			def.inventoryModel = 45407;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16457:
			def.name = "<col=00FFFF>Necklace of the Archmage";
			ItemDefinition.copyInventory(def, 12851);
			def.femaleModel = 45408;
			def.maleModel = 45408;
			def.inventoryModel = 45409;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16458:
			def.name = "<col=00FFFF>Necklace of Focus";
			ItemDefinition.copyInventory(def, 12851);
			def.femaleModel = 45410;
			def.maleModel = 45410;
			def.inventoryModel = 45411;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16459:
			def.name = "<col=00FFFF>Titans Amulet";
			ItemDefinition.copyInventory(def, 19541);
			def.femaleModel = 45412;
			def.maleModel = 45412;
			def.inventoryModel = 45413;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16460:
			def.name = "<col=00FFFF>Tempest Amulet";
			ItemDefinition.copyInventory(def, 19541);
			def.femaleModel = 45414;
			def.maleModel = 45414;
			def.inventoryModel = 45415;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16470:
			def.name = "<col=00FFFF>Boots of the Warlord";
			// The six boots 16470-16475 copy 13239, with mesh pairs 45418/45419 through
			// 45428/45429.
			ItemDefinition.copyInventory(def, 13239);
			def.femaleModel = 45418;
			def.maleModel = 45418;
			def.inventoryModel = 45419;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16471:
			def.name = "<col=00FFFF>Boots of the Marksman";
			ItemDefinition.copyInventory(def, 13239);
			def.femaleModel = 45420;
			def.maleModel = 45420;
			def.inventoryModel = 45421;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16472:
			def.name = "<col=00FFFF>Boots of the Archmage";
			ItemDefinition.copyInventory(def, 13239);
			def.femaleModel = 45422;
			def.maleModel = 45422;
			def.inventoryModel = 45423;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16473:
			def.name = "<col=00FFFF>Titans Boots";
			ItemDefinition.copyInventory(def, 13239);
			def.femaleModel = 45424;
			def.maleModel = 45424;
			def.inventoryModel = 45425;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16474:
			def.name = "<col=00FFFF>Tempest Boots";
			ItemDefinition.copyInventory(def, 13239);
			def.femaleModel = 45426;
			def.maleModel = 45426;
			def.inventoryModel = 45427;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16475:
			def.name = "<col=00FFFF>Moon Boots";
			ItemDefinition.copyInventory(def, 13239);
			def.femaleModel = 45428;
			def.maleModel = 45428;
			def.inventoryModel = 45429;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16476:
			def.name = "<col=00FFFF>Warrior Cape";
			// These capes copy 21295, like the Reapers Infernal Cape and the Corvin and Elmar
			// capes, and use meshes 45430-45435.
			ItemDefinition.copyInventory(def, 21295);
			def.femaleModel = 45430;
			def.maleModel = 45430;
			def.inventoryModel = 45431;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16477:
			def.name = "<col=00FFFF>Archmage Cape";
			ItemDefinition.copyInventory(def, 21295);
			def.femaleModel = 45432;
			def.maleModel = 45432;
			def.inventoryModel = 45433;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16478:
			def.name = "<col=00FFFF>Marksman Cape";
			ItemDefinition.copyInventory(def, 21295);
			def.femaleModel = 45434;
			def.maleModel = 45434;
			def.inventoryModel = 45435;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16479:
			def.name = "<col=00FFFF>Archmage Tome";
			// The tomes copy 20714, the base of the Owner Mage Book.
			ItemDefinition.copyInventory(def, 20714);
			def.femaleModel = 45436;
			def.maleModel = 45436;
			def.inventoryModel = 45437;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16480:
			def.name = "<col=00FFFF>Moon Tome";
			ItemDefinition.copyInventory(def, 20714);
			def.femaleModel = 45438;
			def.maleModel = 45438;
			def.inventoryModel = 45439;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16481:
			def.name = "<col=00FFFF>Tome of Tears";
			ItemDefinition.copyInventory(def, 20714);
			def.femaleModel = 45440;
			def.maleModel = 45440;
			def.inventoryModel = 45441;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16482:
			def.name = "<col=00FFFF>Warlord Defender";
			// The Warlord Defender's icon 68014 is one below its worn mesh 68015; the other
			// defenders place the icon above the worn mesh.
			ItemDefinition.copyInventory(def, 12954);
			def.femaleModel = 68015;
			def.maleModel = 68015;
			def.inventoryModel = 68014;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16483:
			def.name = "<col=00FFFF>Titans Defender";
			ItemDefinition.copyInventory(def, 12954);
			def.femaleModel = 45444;
			def.maleModel = 45444;
			def.inventoryModel = 45445;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16484:
			def.name = "<col=00FFFF>Warbringers Defender";
			// Copies 22322, the Owner Defender's base.
			ItemDefinition.copyInventory(def, 22322);
			def.femaleModel = 45446;
			def.maleModel = 45446;
			def.inventoryModel = 45447;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16485:
			def.name = "<col=00FFFF>Marksman Buckler";
			// Copies 21000, the same base as the Owner Buckler.
			ItemDefinition.copyInventory(def, 21000);
			def.femaleModel = 45448;
			def.maleModel = 45448;
			def.inventoryModel = 45449;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16486:
			def.name = "<col=00FFFF>Tempest Ward";
			// The Tempest and Velocity wards copy 22002 and 21633 respectively.
			ItemDefinition.copyInventory(def, 22002);
			def.femaleModel = 45450;
			def.maleModel = 45450;
			def.inventoryModel = 45451;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16487:
			def.name = "<col=00FFFF>Velocity Ward";
			ItemDefinition.copyInventory(def, 21633);
			def.femaleModel = 45452;
			def.maleModel = 45452;
			def.inventoryModel = 45453;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16488:
			def.name = "<col=2080FF>Sacred Range Sigil ";
			// The sigils change only the icon over their bases 12827, 12823 and 12819 and keep
			// "Drop" alone; their names end with a space.
			ItemDefinition.copyInventory(def, 12827);
			def.inventoryActions = new String[]{ null, null, null, null, "Drop" };
			def.inventoryModel = 45454;
			break;
		case 16489:
			def.name = "<col=2080FF>Sacred Mage Sigil ";
			ItemDefinition.copyInventory(def, 12823);
			def.inventoryActions = new String[]{ null, null, null, null, "Drop" };
			def.inventoryModel = 45455;
			break;
		case 16490:
			def.name = "<col=2080FF>Sacred Melee Sigil ";
			ItemDefinition.copyInventory(def, 12819);
			def.inventoryActions = new String[]{ null, null, null, null, "Drop" };
			def.inventoryModel = 45456;
			break;
		case 16491:
			def.name = "<col=00FFFF>Summer Sword";
			// The Summer sword and staff copy both field groups. The Demonic Blade (16555) later
			// copies 16491.
			ItemDefinition.copyInventory(def, 23995);
			ItemDefinition.copyEquipment(def, 23995);
			def.femaleModel = 45457;
			def.maleModel = 45457;
			def.inventoryModel = 45458;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16492:
			def.name = "<col=00FFFF>Summer Staff";
			ItemDefinition.copyInventory(def, 30343);
			ItemDefinition.copyEquipment(def, 30343);
			def.femaleModel = 45459;
			def.maleModel = 45459;
			def.inventoryModel = 45460;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16493:
			def.name = "<col=00FFFF>Summer Wings";
			// The Summer Wings follow the wings recipe but also copy equipment fields from 30280
			// first.
			ItemDefinition.copyInventory(def, 30280);
			ItemDefinition.copyEquipment(def, 30280);
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.zoom2d = 3500;
			def.maleModel = 45461;
			def.femaleModel = 45461;
			def.maleModel1 = -1;
			def.femaleModel1 = -1;
			def.maleModel2 = -1;
			def.femaleModel2 = -1;
			def.inventoryModel = 45462;
			break;
		case 24271:
			// The second note pair, set up the same way as 12006/16563.
			def.note = 24272;
			break;
		case 24272:
			def.note = 24271;
			def.notedTemplate = 799;
			def.stackable = 1;
			break;
		case 17892:
			// No copy is made. Male and female meshes differ (56466 and 56483), and only the first
			// extra worn slots are cleared; the second ones stay as loaded.
			def.name = "<col=00FFFF>Hallowfell";
			def.femaleModel = 56483;
			def.maleModel = 56466;
			def.inventoryModel = 56464;
			def.maleModel1 = -1;
			def.femaleModel1 = -1;
			def.zoom2d = 1800;
			def.xan2d = 500;
			def.yan2d = 400;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		}
	}

	/**
	 * Applies custom item settings for a range of item ids, and builds the Mythical Box definition.
	 */
	private static void unpackBoxesAndEtherealItems(int id, ItemDefinition def) {
		// Fourth and last table, so its writes are final for the call. default is listed first,
		// which does not affect matching: only ids with no case reach it. Recurring groups include
		// chests on base 8150, ethereal recolours, pets on 13247 and 30346, and the Mage, Ranger
		// and Warrior sets that share accessory meshes.
		switch (id) {
		default:
			break;
		case 3062:
			// Only the name and options change for 3062: "Open" in slot 0 and "Open-All" in slot
			// 2.
			def.name = "<col=ff5555>Nex unique box";
			def.inventoryActions = new String[] { "Open", null, "Open-All", null, "Drop" };
			break;

		// Chests (base: 8150)
		case 15982:
			// The Armadyl, Zaros and Bandos chests copy 8150, clear the worn and count fields, fix
			// zoom2d at 1150 and use icons 68304, 68305 and 68306. The dark versions reuse those
			// same icons.
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=2080FF>Armadyl Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68304;
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;
		case 15986:
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=2080FF>Zaros Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68305;
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;
		case 15987:
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=2080FF>Bandos Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68306;
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;
		case 15995:
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=FF3020>Dark Armadyl Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68304;
			// Recolour by position: 10292 becomes CHEST_BLACK (10), 10933 becomes CHEST_RED (932)
			// and 80 becomes CHEST_RED_LIGHT (948). The sources 10292, 10933 and 80 are also in
			// the fallback list of paintMythicalBox.
			def.recolorFrom = new int[] { 10292, 10933, 80 };
			def.recolorTo = new int[] { CHEST_BLACK, CHEST_RED, CHEST_RED_LIGHT };
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;
		case 15996:
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=FF3020>Dark Zaros Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68305;
			// Dark Zaros maps 64514, 44827 and 65306 onto the same three constants; none of these
			// three is in the Mythical fallback list.
			def.recolorFrom = new int[] { 64514, 44827, 65306 };
			def.recolorTo = new int[] { CHEST_BLACK, CHEST_RED, CHEST_RED_LIGHT };
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;
		case 15997:
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=FF3020>Dark Bandos Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68306;
			// Dark Bandos maps 8390, 27 and 61, all three of which also appear in the Mythical
			// fallback list.
			def.recolorFrom = new int[] { 8390, 27, 61 };
			def.recolorTo = new int[] { CHEST_BLACK, CHEST_RED, CHEST_RED_LIGHT };
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;

		// Ethereal void set
		case 16529:
			def.name = "<col=00FFFF>Ethereal Void top";
			// The six void pieces (16529-16534) copy both groups from their bases and then share
			// one eight-pair table: 33 to 31680, 24 to 30666, 41 to 29648, 49 to 32767, 57 to
			// 31744, 61 to 30666, 8 to 29648 and 12 to 31680. Each case allocates fresh arrays, so
			// editing one does not alter another.
			ItemDefinition.copyInventory(def, 13072);
			ItemDefinition.copyEquipment(def, 13072);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			break;
		case 16530:
			def.name = "<col=00FFFF>Ethereal Void bottom";
			ItemDefinition.copyInventory(def, 13073);
			ItemDefinition.copyEquipment(def, 13073);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			break;
		case 16531:
			def.name = "<col=00FFFF>Ethereal Void gloves";
			ItemDefinition.copyInventory(def, 8842);
			ItemDefinition.copyEquipment(def, 8842);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			break;
		case 16532:
			def.name = "<col=00FFFF>Ethereal Void mage helm";
			ItemDefinition.copyInventory(def, 11663);
			ItemDefinition.copyEquipment(def, 11663);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			break;
		case 16533:
			def.name = "<col=00FFFF>Ethereal Void ranger helm";
			ItemDefinition.copyInventory(def, 11664);
			ItemDefinition.copyEquipment(def, 11664);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			break;
		case 16534:
			def.name = "<col=00FFFF>Ethereal Void melee helm";
			ItemDefinition.copyInventory(def, 11665);
			ItemDefinition.copyEquipment(def, 11665);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			break;
		case 16535:
			def.name = "<col=00FFFF>Ethereal crossbow";
			ItemDefinition.copyInventory(def, 4734);
			ItemDefinition.copyEquipment(def, 4734);
			def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			// The crossbow maps seven different sources (10394, 10514, 10414, 10534, 926, 912 and
			// 0) onto the ethereal targets and also sets modelCustomColor3 31680.
			def.modelCustomColor3 = 31680;
			def.recolorFrom = new int[] { 10394, 10514, 10414, 10534, 926, 912, 0 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31680, 30666, 31680 };
			break;
		case 16536:
			def.name = "<col=00FFFF>Ethereal Boss Key";
			ItemDefinition.copyInventory(def, 2399);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			// The key reuses the void target list but starts its sources with 61 and 57, which
			// shifts the mapping. Here 61 becomes 31680 and 57 becomes 30666, whereas on the void
			// pieces 61 becomes 30666 and 57 becomes 31744.
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680 };
			def.modelCustomColor3 = 31680;
			break;
		case 16537:
			def.name = "<col=00FFFF>Ethereal lantern";
			ItemDefinition.copyInventory(def, 7053);
			ItemDefinition.copyEquipment(def, 7053);
			def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			def.modelCustomColor3 = 31680;
			// The lantern's first eight pairs are the void table unchanged; it adds 22306 to 30666
			// and 22464 to 32767.
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12, 22306, 22464 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680, 30666, 32767 };
			break;
		case 16538:
			def.name = "Infernal tecpatl";
			def.description = "Shaped from molten rock, tainted by demonic blood.";

			// Fall back to item 11838 when item 28997 has no usable model
			int copyId = 28997;
			// Looks up 28997 first. A null result, or an inventoryModel of 0 or below, switches
			// both copyId and src to 11838. Fetching src again keeps it in step with copyId, so
			// the model-2 fields below come from the same item the two copies used.
			ItemDefinition src = ItemDefinition.get(copyId);
			if (src == null || src.inventoryModel <= 0) {
				copyId = 11838;
				src = ItemDefinition.get(copyId);
			}
			// Both copies use whichever id the check settled on, for example 11838 when 28997 has
			// inventoryModel 0.
			ItemDefinition.copyInventory(def, copyId);
			ItemDefinition.copyEquipment(def, copyId);
			// maleModel2 and femaleModel2 are set from src explicitly after the copies, so they
			// match the chosen source whether or not copyEquipment carries them.
			def.maleModel2 = src.maleModel2;
			def.femaleModel2 = src.femaleModel2;
			def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			def.modelCustomColor3 = 933;
			// Eight pairs from the same sources as the ethereal key. The targets include 8128 and
			// 7114, the literal values of MYTHICAL_GOLD and MYTHICAL_GOLD_LIGHT.
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			def.recolorTo = new int[] { 910, 933, 948, 961, 8128, 7114, 0, 8 };
			break;
		case 16552:
			def.name = "<col=ff0000>Sacred Key";
			ItemDefinition.copyInventory(def, 2399);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			// The Sacred Key uses the key's source order with targets 0, 8, 16, 24, 910, 933, 948
			// and 961, so 61 becomes 0 and 12 becomes 961.
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			def.recolorTo = new int[] { 0, 8, 16, 24, 910, 933, 948, 961 };
			def.modelCustomColor3 = 933;
			break;
		case 16553:
			def.name = "<col=ffd700>DeathTouch Dart";
			ItemDefinition.copyInventory(def, 11230);
			ItemDefinition.copyEquipment(def, 11230);
			// The dart offers "Destroy" instead of "Drop" in slot 4, empties all five ground
			// options and sets hideTextOnGround.
			def.inventoryActions = new String[] { null, "Wield", null, null, "Destroy" };
			def.groundActions = new String[] { null, null, null, null, null };
			def.hideTextOnGround = true;
			// Three custom colours: 7114, 933 and 8128. The first and last equal
			// MYTHICAL_GOLD_LIGHT and MYTHICAL_GOLD.
			def.modelCustomColor = 7114;
			def.modelCustomColor2 = 933;
			def.modelCustomColor3 = 8128;
			break;
		case 16556:
			
			// Copies 11137 first; the name, description and stackable 0 then override it. "Rub"
			// goes in slot 0 and "Destroy" in slot 4. The effect named in the description is not
			// applied here.
			ItemDefinition.copyInventory(def, 11137);
			def.name = "<col=FF9933>Max Combat Lamp";
			def.description = "Sets all combat stats to 99.";
			def.stackable = 0;
			
			def.inventoryActions = new String[] { "Rub", null, null, null, "Destroy" };
			break;
		case 16564:
			def.name = "<col=FFCC66>Goodie Bag Key";
			ItemDefinition.copyInventory(def, 2399);
			// The Goodie Bag Key stacks, puts "Open" in slot 0, and maps the key's eight sources
			// onto a descending run from 8128 down to 914.
			def.stackable = 1;
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			def.recolorTo = new int[] { 8128, 7114, 6073, 5043, 4010, 2975, 1940, 914 };
			def.modelCustomColor3 = 8128;
			break;

		// Ethereal pets (base: 13247)
		case 16565:
			// The ten ethereal pets (16565-16574) copy 13247, keep only "Drop" and set their own
			// icon and framing. xan2d 40 and yan2d 150 are common to all of them, while zoom2d and
			// yOffset2d vary; Cerberus, for example, uses 6500 and 20. The descriptions only name
			// bonuses; nothing here applies them.
			def.name = "<col=00FFFF>Ethereal Cerberus";
			def.description = "+25% damage and 7.5% damage reduction. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56511;
			def.zoom2d = 6500;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 20;
			break;
		case 16566:
			def.name = "<col=00FFFF>Ethereal Archaeologist";
			def.description = "+40% magic damage. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56512;
			def.zoom2d = 2400;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
			break;
		case 16567:
			def.name = "<col=00FFFF>Ethereal Fanatic";
			def.description = "+25% damage and +15% drop rate. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56513;
			def.zoom2d = 5200;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 15;
			break;
		case 16568:
			def.name = "<col=00FFFF>Ethereal Devil";
			def.description = "+25% damage. Reflects incoming hits like Recoil and Taste Vengeance. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56514;
			def.zoom2d = 5200;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 10;
			break;
		case 16569:
			def.name = "<col=00FFFF>Ethereal Galvek";
			def.description = "Bloodfury effect (heals HP and Prayer) and +30% damage. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56515;
			def.zoom2d = 7000;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 20;
			break;
		case 16570:
			def.name = "<col=00FFFF>Ethereal KBD";
			def.description = "+30% damage. Throws a Dragonfire Shield special every 3 hits. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56516;
			def.zoom2d = 7000;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 20;
			break;
		case 16571:
			def.name = "<col=00FFFF>Ethereal Mole";
			def.description = "Banks all drops, 2x Ethereal coins, and +20% damage. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56517;
			def.zoom2d = 4600;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 8;
			def.yOffset2d = 8;
			break;
		case 16572:
			def.name = "<col=00FFFF>Ethereal Venenatis";
			def.description = "+40% ranging damage. Spiderlings die instantly when fighting Ethereal Venenatis. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56518;
			def.zoom2d = 3000;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 5;
			break;
		case 16573:
			def.name = "<col=00FFFF>Ethereal Doubt";
			def.description = "+30% damage and a 15% chance to roll an extra drop. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56519;
			def.zoom2d = 3200;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
			break;
		case 16574:
			// Demon Spawn is the only ethereal pet with no description.
			def.name = "<col=00FFFF>Ethereal Demon Spawn";
			ItemDefinition.copyInventory(def, 13247);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.inventoryModel = 56520;
			def.zoom2d = 5800;
			def.xan2d = 40;
			def.yan2d = 150;
			def.xOffset2d = 0;
			def.yOffset2d = 10;
			break;
		case 16575:
			// Copies the moon pets' base 30346 and sets animate_inv_sprite, a flag no other case
			// uses.
			def.name = "Araxxor Jr.";
			def.description = "A very strong pet that shoots two projectiles on monsters and does up to 788 damage per projectile.";
			ItemDefinition.copyInventory(def, 30346);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.animate_inv_sprite = true;
			def.inventoryModel = 54305;
			def.xOffset2d = 9;
			def.yOffset2d = -4;
			def.xan2d = 67;
			def.yan2d = 67;
			def.zoom2d = 1380;
			break;

		// Impling jars (base: 16802)
		case 16800:
			// The impling jars 16800-16803 copy 16802's inventory fields and offer "Open" and
			// "Open-50". The first three set zoom2d 800; Galaxy (16803) keeps the copied zoom.
			def.name = "Amethyst Impling Jar";
			ItemDefinition.copyInventory(def, 16802);
			def.inventoryActions = new String[] { "Open", null, "Open-50", null, "Drop" };
			def.stackable = 1;
			def.zoom2d = 800;
			def.inventoryModel = 68444;
			break;
		case 16801:
			def.name = "Onyx Impling Jar";
			ItemDefinition.copyInventory(def, 16802);
			def.inventoryActions = new String[] { "Open", null, "Open-50", null, "Drop" };
			def.stackable = 1;
			def.zoom2d = 800;
			def.inventoryModel = 68446;
			break;
		case 16802:
			def.name = "Crystal Impling Jar";
			ItemDefinition.copyInventory(def, 16802);
			def.inventoryActions = new String[] { "Open", null, "Open-50", null, "Drop" };
			def.stackable = 1;
			def.zoom2d = 800;
			def.inventoryModel = 68447;
			break;
		case 16803:
			def.name = "Galaxy Impling Jar";
			ItemDefinition.copyInventory(def, 16802);
			def.inventoryActions = new String[] { "Open", null, "Open-50", null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68448;
			break;
		case 16804:
			def.name = "Beginner Catching Net";
			// The catching nets copy both groups from 10010 and pair worn meshes with next-id
			// icons, 68449/68450 through 68455/68456.
			ItemDefinition.copyInventory(def, 10010);
			ItemDefinition.copyEquipment(def, 10010);

			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };

			def.maleModel = 68449;
			def.femaleModel = 68449;

			def.inventoryModel = 68450;

			break;

		case 16805:
			def.name = "T1 Catching Net";
			ItemDefinition.copyInventory(def, 10010);
			ItemDefinition.copyEquipment(def, 10010);

			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };

			def.maleModel = 68451;
			def.femaleModel = 68451;

			def.inventoryModel = 68452;

			break;

		case 16806:
			def.name = "T2 Catching Net";
			ItemDefinition.copyInventory(def, 10010);
			ItemDefinition.copyEquipment(def, 10010);

			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };

			def.maleModel = 68453;
			def.femaleModel = 68453;

			def.inventoryModel = 68454;

			break;

		case 16807:
			def.name = "Galaxy Catching Net";
			ItemDefinition.copyInventory(def, 10010);
			ItemDefinition.copyEquipment(def, 10010);

			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };

			def.maleModel = 68455;
			def.femaleModel = 68455;

			def.inventoryModel = 68456;

			break;

		case 16808:
			def.name = "Level 1 AOE Kit";
			// The AOE kits copy 33018, stack, and replace only the icon (68462-68464).
			ItemDefinition.copyInventory(def, 33018);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68462;
			break;

		case 16809:
			def.name = "Level 2 AOE Kit";
			ItemDefinition.copyInventory(def, 33018);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68463;
			break;

		case 16810:
			def.name = "Level 3 AOE Kit";
			ItemDefinition.copyInventory(def, 33018);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68464;
			break;
			
		// Slayer boss keys
		case 16811: // Easy Slayer Boss Key
			def.name = "Easy Slayer Boss Key";
			// The Easy Slayer Boss Key copies 989 and sets full framing with xan2d 1480. The three
			// boss items that follow copy nothing and share zoom2d 1050, xan2d 496 and yOffset2d
			// 2.
			ItemDefinition.copyInventory(def, 989);
			def.inventoryActions = new String[] { "Teleport", null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68465;
			def.zoom2d = 1850;
			def.xan2d = 1480;
			def.yan2d = 80;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
			break;
		case 16812: // Easy Slayer Boss
			def.name = "Easy Slayer Boss";
			def.inventoryActions = new String[] { "Teleport", null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68466;
			def.zoom2d = 1050;
			def.xan2d = 496;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 2;

			break;
		case 16813: // Medium Slayer Boss
			def.name = "Medium Slayer Boss";
			def.inventoryActions = new String[] { "Teleport", null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68467;
			def.zoom2d = 1050;
			def.xan2d = 496;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 2;

			break;
		case 16814: // Hard Slayer Boss
			def.name = "Hard Slayer Boss";
			def.inventoryActions = new String[] { "Teleport", null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68468;
			def.zoom2d = 1050;
			def.xan2d = 496;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 2;

			break;
		case 16815: // Slayer Reward Key
			// Copies 2399, the key base also used by the ethereal, sacred and goodie bag keys, and
			// sets only the icon.
			def.name = "Slayer Reward Key";
			ItemDefinition.copyInventory(def, 2399);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68469;
			break;
		case 16816: // Elite Slayer Boss
			// The elite entry reuses the Hard Slayer Boss icon 68468 and is told apart by
			// modelCustomColor4 51136 and its own colour tag.
			def.name = "<col=A335EE>Elite Slayer Boss";
			def.inventoryActions = new String[] { "Teleport", null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68468;
			def.zoom2d = 1050;
			def.xan2d = 496;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 2;
			def.modelCustomColor4 = 51136;

			break;

		case 16555: 
			
            // Copies both groups from 16491, the Summer Sword id from the previous table. It then
            // sets meshes 56044/56045, clears the first extra worn slots and reframes.
            def.name = "<col=C85FCC>Demonic Blade";

            ItemDefinition.copyInventory(def, 16491);
            ItemDefinition.copyEquipment(def, 16491);
            def.femaleModel = 56044;
            def.maleModel = 56044;
            def.inventoryModel = 56045;
            def.maleModel1 = -1;
            def.femaleModel1 = -1;

            def.zoom2d = 1100;

            def.xan2d = 500;
            def.yan2d = 400;

            def.xOffset2d = 0;
            def.yOffset2d = 0;
            def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			break;

		// Mage
		case 16818:
            // The Mage, Ranger and Warrior sets use "Wield" in slot 1 for every piece, armour
            // included, and never stack. Boots, gloves, amulet and ring share meshes across all
            // three sets: 68494/68495, 68496/68497 and 68498/68499, and 68500 for both worn and
            // icon on the rings.
            def.name = "<col=2080FF>Mage Hood";
            ItemDefinition.copyInventory(def, 29566);  

            def.stackable = 0;

            def.maleModel = 68482;    
            def.femaleModel = 68482;
            def.inventoryModel = 68483;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16819:
            def.name = "<col=2080FF>Mage Top";
            ItemDefinition.copyInventory(def, 29568);  

            def.stackable = 0;

            def.maleModel = 68484;    
            def.femaleModel = 68484;
            def.inventoryModel = 68485;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;

		case 16820:
            def.name = "<col=2080FF>Mage Bottom";
            ItemDefinition.copyInventory(def, 29570);  

            def.stackable = 0;

            def.maleModel = 68486;    
            def.femaleModel = 68486;
            def.inventoryModel = 68487;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16821:
            def.name = "<col=2080FF>Mage Cape";
            ItemDefinition.copyInventory(def, 13331);  

            def.stackable = 0;

            def.maleModel = 68488;    
            def.femaleModel = 68488;
            def.inventoryModel = 68489;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16822:
            def.name = "<col=2080FF>Mage Shield";
            ItemDefinition.copyInventory(def, 25985);  

            def.stackable = 0;

            def.maleModel = 68490;    
            def.femaleModel = 68490;
            def.inventoryModel = 68491;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16823:
            def.name = "<col=2080FF>Mage Staff";
            // The Mage Staff copies inventory fields from 84, the same inventory base as the two
            // shadow staffs.
            ItemDefinition.copyInventory(def, 84);  

            def.stackable = 0;

            def.maleModel = 68492;    
            def.femaleModel = 68492;
            def.inventoryModel = 68493;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16824:
            def.name = "<col=2080FF>Mage Boots";
            ItemDefinition.copyInventory(def, 22954);  

            def.stackable = 0;

            def.maleModel = 68494;    
            def.femaleModel = 68494;
            def.inventoryModel = 68495;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16825:
            def.name = "<col=2080FF>Mage Gloves";
            ItemDefinition.copyInventory(def, 7462);  

            def.stackable = 0;

            def.maleModel = 68496;    
            def.femaleModel = 68496;
            def.inventoryModel = 68497;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16826:
            def.name = "<col=2080FF>Mage Amulet";
            ItemDefinition.copyInventory(def, 23309);  

            def.stackable = 0;

            def.maleModel = 68498;    
            def.femaleModel = 68498;
            def.inventoryModel = 68499;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16827:
            def.name = "<col=2080FF>Mage ring";
            ItemDefinition.copyInventory(def, 13435);  

            def.stackable = 0;

            def.maleModel = 68500;    
            def.femaleModel = 68500;
            def.inventoryModel = 68500;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
			
		// Ranger
		case 16828:
            def.name = "<col=2080FF>Ranger Coif";
            // The Ranger coif, body and chaps copy 10382, 10378 and 10380 and pair meshes from
            // 68501/68502 to 68505/68506.
            ItemDefinition.copyInventory(def, 10382);  

            def.stackable = 0;

            def.maleModel = 68501;    
            def.femaleModel = 68501;
            def.inventoryModel = 68502;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16829:
            def.name = "<col=2080FF>Ranger Body";
            ItemDefinition.copyInventory(def, 10378);  

            def.stackable = 0;

            def.maleModel = 68503;    
            def.femaleModel = 68503;
            def.inventoryModel = 68504;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16830:
            def.name = "<col=2080FF>Ranger Chaps";
            ItemDefinition.copyInventory(def, 10380);  

            def.stackable = 0;

            def.maleModel = 68505;    
            def.femaleModel = 68505;
            def.inventoryModel = 68506;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16831:
            def.name = "<col=2080FF>Ranger Cape";
            ItemDefinition.copyInventory(def, 28902);  

            def.stackable = 0;

            def.maleModel = 68507;    
            def.femaleModel = 68507;
            def.inventoryModel = 68508;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16832:
            def.name = "<col=2080FF>Ranger Bow";
            // Apart from the boots, the bow is the only Ranger piece that also copies equipment
            // fields.
            ItemDefinition.copyInventory(def, 20997);  
			ItemDefinition.copyEquipment(def, 20997);
            def.stackable = 0;

            def.maleModel = 68509;    
            def.femaleModel = 68509;
            def.inventoryModel = 68510;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16833:
            def.name = "<col=2080FF>Ranger Boots";
            ItemDefinition.copyInventory(def, 22954);  
			ItemDefinition.copyEquipment(def, 22954);
            def.stackable = 0;

			// Only keep a second boot model where the copied item had one
			boolean hasSecondBoot = def.maleModel1 != -1;
			// Both flags are read after copyEquipment, so they describe the extra worn slots of
			// base 22954. If the base had a second model (not -1), that slot is pointed at 68494
			// like the main model; otherwise it stays -1. The Warrior Boots repeat this with their
			// own flag names.
			boolean hasFemaleSecondBoot = def.femaleModel1 != -1;

            def.maleModel = 68494;    
            def.femaleModel = 68494;
			// Example: a base with maleModel1 set and femaleModel1 at -1 ends with maleModel1
			// 68494 and femaleModel1 -1.
			def.maleModel1 = hasSecondBoot ? 68494 : -1;
			def.femaleModel1 = hasFemaleSecondBoot ? 68494 : -1;
            def.inventoryModel = 68495;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16834:
            def.name = "<col=2080FF>Ranger Gloves";
            ItemDefinition.copyInventory(def, 7462);  

            def.stackable = 0;

            def.maleModel = 68496;    
            def.femaleModel = 68496;
            def.inventoryModel = 68497;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16835:
            def.name = "<col=2080FF>Ranger Amulet";
            ItemDefinition.copyInventory(def, 23309);  

            def.stackable = 0;

            def.maleModel = 68498;    
            def.femaleModel = 68498;
            def.inventoryModel = 68499;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16836:
            def.name = "<col=2080FF>Ranger Ring";
            ItemDefinition.copyInventory(def, 13435);  

            def.stackable = 0;

            def.maleModel = 68500;    
            def.femaleModel = 68500;
            def.inventoryModel = 68500;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		
		
		// Melee
		
		case 16838:
            // The Warrior helm, body and legs copy 20035, 20038 and 20044, with mesh pairs
            // 68511/68512 to 68515/68516.
            def.name = "<col=2080FF>Warrior Helm";
            ItemDefinition.copyInventory(def, 20035);  

            def.stackable = 0;

            def.maleModel = 68511;    
            def.femaleModel = 68511;
            def.inventoryModel = 68512;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16839:
            def.name = "<col=2080FF>Warrior Body";
            ItemDefinition.copyInventory(def, 20038);  

            def.stackable = 0;

            def.maleModel = 68513;    
            def.femaleModel = 68513;
            def.inventoryModel = 68514;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16840:
            def.name = "<col=2080FF>Warrior Legs";
            ItemDefinition.copyInventory(def, 20044);  

            def.stackable = 0;

            def.maleModel = 68515;    
            def.femaleModel = 68515;
            def.inventoryModel = 68516;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16841:
            def.name = "<col=2080FF>Warrior Cape";
            ItemDefinition.copyInventory(def, 13280);  

            def.stackable = 0;

            def.maleModel = 68517;    
            def.femaleModel = 68517;
            def.inventoryModel = 68518;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16842:
            def.name = "<col=2080FF>Warrior Shield";
            ItemDefinition.copyInventory(def, 24265);  

            def.stackable = 0;

            def.maleModel = 68519;    
            def.femaleModel = 68519;
            def.inventoryModel = 68520;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16843:
            def.name = "<col=2080FF>Warrior Sword";
            // The sword copies both groups from 26219, whereas the Warrior shield and cape copy
            // only inventory fields.
            ItemDefinition.copyInventory(def, 26219);  
			ItemDefinition.copyEquipment(def, 26219);
            def.stackable = 0;

            def.maleModel = 68521;    
            def.femaleModel = 68521;
            def.inventoryModel = 68522;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16844:
            def.name = "<col=2080FF>Warrior Boots";
            ItemDefinition.copyInventory(def, 22954);  
			ItemDefinition.copyEquipment(def, 22954);
            def.stackable = 0;

			// Only keep a second boot model where the copied item had one
			boolean meleeHasSecondBoot = def.maleModel1 != -1;
			// Same second-boot handling as the Ranger Boots, reading base 22954 after its
			// equipment copy.
			boolean meleeHasFemaleSecondBoot = def.femaleModel1 != -1;

            def.maleModel = 68494;    
            def.femaleModel = 68494;
			def.maleModel1 = meleeHasSecondBoot ? 68494 : -1;
			def.femaleModel1 = meleeHasFemaleSecondBoot ? 68494 : -1;
            def.inventoryModel = 68495;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16845:
            def.name = "<col=2080FF>Warrior Gloves";
            ItemDefinition.copyInventory(def, 7462);  

            def.stackable = 0;

            def.maleModel = 68496;    
            def.femaleModel = 68496;
            def.inventoryModel = 68497;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
			
				
		case 16846:
            def.name = "<col=2080FF>Warrior Amulet";
            ItemDefinition.copyInventory(def, 23309);  

            def.stackable = 0;

            def.maleModel = 68498;    
            def.femaleModel = 68498;
            def.inventoryModel = 68499;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16847:
            def.name = "<col=2080FF>Warrior Ring";
            ItemDefinition.copyInventory(def, 13435);  

            def.stackable = 0;

            def.maleModel = 68500;    
            def.femaleModel = 68500;
            def.inventoryModel = 68500;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16848: // MELEE TEST HELM

			def.name = "<col=2080FF>MELEE TEST HELM";

			// Cases 16848 and 16851 copy only inventory fields from 4587 and set their own meshes.
			ItemDefinition.copyInventory(def, 4587);

			def.stackable = 0;

			def.maleModel = 68600;
			def.femaleModel = 68600;

			def.inventoryModel = 68601;

			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			break;
		case 16851: // HAMSTER TEST SWORD

			def.name = "<col=2080FF>HAMSTER TEST SWORD";
			ItemDefinition.copyInventory(def, 4587);

			def.stackable = 0;

			def.maleModel = 68478;
			def.femaleModel = 68478;

			def.inventoryModel = 68479;

			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			break;
			
			
		case 16854: // T6 Sword placeholder

			def.name = "T6 Sword";
			def.description = "A placeholder T6 sword.";

			// The three T6 weapons copy both groups from their bases (4587, 11791 and 861), then
			// set meshes and clear all four extra worn slots so none of the base's extra pieces
			// remain.
			ItemDefinition.copyInventory(def, 4587);
			ItemDefinition.copyEquipment(def, 4587);

			def.stackable = 0;

			def.maleModel = 68610;
			def.femaleModel = 68610;

			def.inventoryModel = 68611;

			// Clear the extra worn model pieces
			def.maleModel2 = -1;
			def.maleModel1 = -1;
			def.femaleModel2 = -1;
			def.femaleModel1 = -1;

			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			break;
		case 16855: // T6 Staff placeholder

			def.name = "T6 Staff";
			def.description = "A placeholder T6 staff.";

			ItemDefinition.copyInventory(def, 11791);
			ItemDefinition.copyEquipment(def, 11791);

			def.stackable = 0;

			def.maleModel = 68612;
			def.femaleModel = 68612;

			def.inventoryModel = 68613;

			// Clear the extra worn model pieces
			def.maleModel2 = -1;
			def.maleModel1 = -1;
			def.femaleModel2 = -1;
			def.femaleModel1 = -1;

			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			break;

		case 16856: // T6 Bow placeholder

			def.name = "T6 Bow";
            def.description = "A placeholder T6 bow.";
			ItemDefinition.copyInventory(def, 861);
			ItemDefinition.copyEquipment(def, 861);

			def.stackable = 0;

			def.maleModel = 68614;
			def.femaleModel = 68614;

			def.inventoryModel = 68615;

			// Clear the extra worn model pieces
			def.maleModel2 = -1;
			def.maleModel1 = -1;
			def.femaleModel2 = -1;
			def.femaleModel1 = -1;

			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			break;
		// ===== Capes (base: 21295) =====
		case 16876:
			// The capes copy 21295 and replace only the worn meshes; the icon stays as copied.
			ItemDefinition.copyInventory(def, 21295);
			def.name = "Corvin Cape";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56462;
			def.maleModel = 56462;
			break;

		case 16877:
			ItemDefinition.copyInventory(def, 21295);
			def.name = "Elmar Cape";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56461;
			def.maleModel = 56461;
			break;

		// ===== Tribrid Gloves (base: 22981) =====
		case 16878:
			// The tribrid and melee gloves copy 22981 and pair worn and icon meshes. The T3 pair
			// 56447/56448 comes from a different range than T1 and T2 (68017-68020).
			ItemDefinition.copyInventory(def, 22981);
			def.name = "Tribrid gloves";
			def.description = "BIS gloves for all combat styles";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56441;
			def.maleModel   = 56441;
			def.inventoryModel = 56442;
			break;

		case 16879:
			ItemDefinition.copyInventory(def, 22981);
			def.name = "T1 Melee gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 68017;
			def.maleModel   = 68017;
			def.inventoryModel = 68018;
			break;

		case 16880:
			ItemDefinition.copyInventory(def, 22981);
			def.name = "T2 Melee gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 68019;
			def.maleModel   = 68019;
			def.inventoryModel = 68020;
			break;

		case 16881:
			ItemDefinition.copyInventory(def, 22981);
			def.name = "T3 Melee gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56447;
			def.maleModel   = 56447;
			def.inventoryModel = 56448;
			break;
			
		// ===== Mage Gloves (base: 4095) =====
		case 16882:
			// The mage and ranged gloves both copy 4095. T3 Mage gloves take 56459 worn and 56458
			// icon, placing the icon below the worn mesh, while the others put the icon above.
			ItemDefinition.copyInventory(def, 4095);
			def.name = "T1 Mage gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 68025;
			def.maleModel   = 68025;
			def.inventoryModel = 68026;
			break;

		case 16883:
			ItemDefinition.copyInventory(def, 4095);
			def.name = "T2 Mage gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 68031;
			def.maleModel   = 68031;
			def.inventoryModel = 68032;
			break;

		case 16884:
			ItemDefinition.copyInventory(def, 4095);
			def.name = "T3 Mage gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56459;
			def.maleModel   = 56459;
			def.inventoryModel = 56458;
			break;

		// ===== Ranged Gloves (base: 4095) =====
		case 16885:
			ItemDefinition.copyInventory(def, 4095);
			def.name = "T1 Ranged gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 68021;
			def.maleModel   = 68021;
			def.inventoryModel = 68022;
			break;

		case 16886:
			ItemDefinition.copyInventory(def, 4095);
			def.name = "T2 Ranged gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 68023;
			def.maleModel   = 68023;
			def.inventoryModel = 68024;
			break;

		case 16887:
			ItemDefinition.copyInventory(def, 4095);
			def.name = "T3 Ranged gloves";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56453;
			def.maleModel   = 56453;
			def.inventoryModel = 56454;
			break;
		case 16890: // Pharos Crown
			// Base 12397 is also the base of the Owners Crown.
			ItemDefinition.copyInventory(def, 12397);
			def.name = "Pharos Crown";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56481;
			def.maleModel   = 56481;
			def.inventoryModel = 56482;
			break;
			
		case 17241:
			ItemDefinition.copyInventory(def, 23987);
			// The Energy Blade copies 23987, the Ethereal Halbert's base, and sets mesh pair
			// 56491/56492.
			def.name = "Energy Blade";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel   = 56491; // female model
			def.maleModel     = 56491; // male model
			def.inventoryModel = 56492;
		
			break;
			
		case 17242:
			ItemDefinition.copyInventory(def, 12954);
			// The Ultimate Defender copies 12954, the base of the Warlord and Titans defenders.
			def.name = "Ultimate Defender";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel   = 56493; // female model
			def.maleModel     = 56493; // male model
			def.inventoryModel = 56494;
		
			break;
			
		case 17243:
			ItemDefinition.copyInventory(def, 22109);
			def.name = "Dragon Companion";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel   = 56495; // female model 
			def.maleModel     = 56495; // male model
			def.inventoryModel = 56496;

			// A single retexture pair, 75 to 78, replaces the arrays copied from 22109.
			def.retextureFrom = new int[] {75};
			def.retextureTo = new int[] {78 };
		
			break;
			
		case 17244:
			ItemDefinition.copyInventory(def, 20997);
			def.name = "Enhanced Twisted Bow";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56497;
			def.maleModel   = 56497;
			def.inventoryModel = 56498;

			break;
			
		case 17245:
			ItemDefinition.copyInventory(def, 13280);
			// The Spiked Max Cape and Peret copy 13280, also the Warrior Cape's base.
			def.name = "Spiked Max Cape";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56499;
			def.maleModel   = 56499;
			def.inventoryModel = 56500;
		
			break;
		case 17246:
			ItemDefinition.copyInventory(def, 13280);
			def.name = "Peret";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56501;
			def.maleModel   = 56501;
			def.inventoryModel = 56502;

			break;
		case 17247:
			ItemDefinition.copyInventory(def, 25865);
			def.name = "Energy Bow";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56503;
			def.maleModel   = 56503;
			def.inventoryModel = 56504;

			break;
			
		case 17248:
			ItemDefinition.copyInventory(def, 26382);
			// The Elder helm, platebody and legs copy the 26382/26384/26386 trio, with consecutive
			// mesh pairs 56505-56510.
			def.name = "Elder full helm";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56505;
			def.maleModel   = 56505;
			def.inventoryModel = 56506;

			break;

		case 17249:
			ItemDefinition.copyInventory(def, 26384);
			def.name = "Elder platebody";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56507;
			def.maleModel   = 56507;
			def.inventoryModel = 56508;

			break;

		case 17250:
			ItemDefinition.copyInventory(def, 26386);
			def.name = "Elder platelegs";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel = 56509;
			def.maleModel   = 56509;
			def.inventoryModel = 56510;

			break;
		case 17400:
		    ItemDefinition.copyInventory(def, 22323);
		    // The two staffs on 22323 have separate female and male meshes, with the female taking
		    // the higher id (56601 against 56600, and 56604 against 56603).
		    def.name = "Sanguinesti staff (i)";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		    def.femaleModel = 56601;
		    def.maleModel   = 56600;
		    def.inventoryModel = 56602;

		    break;
		case 17401:
		    ItemDefinition.copyInventory(def, 22323);
		    def.name = "Harbringer Staff";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		    def.femaleModel = 56604;
		    def.maleModel   = 56603;
		    def.inventoryModel = 56605;

		    break;
		case 17402:
		    ItemDefinition.copyInventory(def, 16436);
		    // Copies 16436, the Imp Sceptre id configured in the previous table, and reverses the
		    // order: female 56606 and male 56607.
		    def.name = "Emerald Staff";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		    def.femaleModel = 56606;
		    def.maleModel   = 56607;
		    def.inventoryModel = 56608;

		    break;

		case 17403: // TEST
		    ItemDefinition.copyInventory(def, 26382);
		    // Cases 17403-17405 copy the 26382/26384/26386 trio, with mesh pairs 57000/57001 to
		    // 57004/57005.
		    def.name = "TEST";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    def.femaleModel = 57000;
		    def.maleModel   = 57000;
		    def.inventoryModel = 57001;

		    break;

		case 17404: // TEST BODY
		    ItemDefinition.copyInventory(def, 26384);
		    def.name = "TEST BODY";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    def.femaleModel = 57002;
		    def.maleModel   = 57002;
		    def.inventoryModel = 57003;

		    break;

		case 17405: // TEST LEGS
		    ItemDefinition.copyInventory(def, 26386);
		    def.name = "TEST LEGS";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    def.femaleModel = 57004;
		    def.maleModel   = 57004;
		    def.inventoryModel = 57005;

		    break;
		case 17406: // Venomous Bones
		    ItemDefinition.copyInventory(def, 22124);
		    // Venomous Bones stack, with "Bury" in slot 0 and one recolour pair, 127 to 21976,
		    // over base 22124.
		    def.name = "Venomous Bones";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ "Bury", null, null, null, "Drop" };

		    // Recolor grey to green
		    def.recolorFrom = new int[] { 127 };
		    def.recolorTo   = new int[] { 21976 };

		    break;
		case 17407: // Atlas PVM Coins
		    
		    // No copy is made. The coins stack, with "Bury" in slot 1, and set the icon and
		    // framing directly.
		    def.name = "Atlas PVM Coins";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ null, "Bury", null, null, "Drop" };

		    // Set the new model ID
		    def.inventoryModel = 57024;

			// Inventory view adjustments
		    def.zoom2d = 700;
			def.xan2d = 512;
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;

		    break;
		case 17408: // Sealed Box
		    
		    // No copy is made. The Sealed Box puts "Open" in slot 1 rather than slot 0.
		    def.name = "Sealed Box";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ null, "Open", null, null, "Drop" };

		    // Set the new model ID
		    def.inventoryModel = 57025;

			// Inventory view adjustments
		    def.zoom2d = 1150;
			def.xan2d = 190;
			def.yan2d = 200;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;

		    break;
		case 17409:
		    // The three timed potions copy 2434, stack, and put "Drink" in slot 1. They share
		    // every display value: zoom2d 800, xan2d 100, yOffset2d -4, ambient 35 and contrast
		    // 20. Only the name and icon (57026-57028) differ.
		    ItemDefinition.copyInventory(def, 2434);
		    
		    def.name = "5% Droprate Potion(5min)";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ null, "Drink", null, null, "Drop" };

		    // New custom inventory mesh
		    def.inventoryModel = 57026;

		    // Clear the stack models
		    def.countobj = null;
		    def.countco = null;

		    // Inventory display tuning
		    def.zoom2d = 800;       // size in inventory view
		    def.xan2d = 100;        // rotation X (0-2047)
		    def.yan2d = 0;
		    def.zan2d = 0;
		    def.xOffset2d = 0;      // horizontal offset
		    def.yOffset2d = -4;     // vertical offset

		    // Lighting
		    def.ambient = 35;       // light ambience
		    def.contrast = 20;    // shading strength

		    break;
		case 17410:
			ItemDefinition.copyInventory(def, 2434);
			
			def.name = "5% Damage Potion(5min)";
			def.stackable = 1;
			def.inventoryActions = new String[]{ null, "Drink", null, null, "Drop" };

			// New custom inventory mesh
			def.inventoryModel = 57027;

			// Clear the stack models
			def.countobj = null;
			def.countco = null;

			// Inventory display tuning
			def.zoom2d = 800;       // size in inventory view
			def.xan2d = 100;        // rotation X (0-2047)
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;      // horizontal offset
			def.yOffset2d = -4;     // vertical offset

			// Lighting
			def.ambient = 35;       // light ambience
			def.contrast = 20;    // shading strength
		    break;
		case 17411:
			ItemDefinition.copyInventory(def, 2434);
			
			def.name = "Double Drop Potion(5min)";
			def.stackable = 1;
			def.inventoryActions = new String[]{ null, "Drink", null, null, "Drop" };

			// New custom inventory mesh
			def.inventoryModel = 57028;

			// Clear the stack models
			def.countobj = null;
			def.countco = null;

			// Inventory display tuning
			def.zoom2d = 800;       // size in inventory view
			def.xan2d = 100;        // rotation X (0-2047)
			def.yan2d = 0;
			def.zan2d = 0;
			def.xOffset2d = 0;      // horizontal offset
			def.yOffset2d = -4;     // vertical offset

			// Lighting
			def.ambient = 35;       // light ambience
			def.contrast = 20;    // shading strength
		    break;
		     
		case 17412: // Sealed Key
			// The Sealed Key copies 23083 and changes only the icon, the count fields and zoom2d,
			// which becomes 950.
			ItemDefinition.copyInventory(def, 23083);

		    def.name = "Sealed Key";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		    // Set the new model ID
		    def.inventoryModel = 57029;
		    def.countobj = null;
		    def.countco = null;

			// Inventory view adjustments
		    def.zoom2d = 950;
			

		    break;

		case 17413: // Slayer Casket
		    // The Slayer Casket copies 24329, the supply crates' base, with zoom2d 2650.
		    ItemDefinition.copyInventory(def, 24329);
		    
		    def.name = "Slayer Casket";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ "Open", null, null, null, "Drop" };

		    // Set the new model ID
		    def.inventoryModel = 57030;
			def.countobj = null;
		    def.countco = null;

			// Inventory view adjustments
		    def.zoom2d = 2650;
			def.xan2d = 190;
			def.yan2d = 200;
			def.zan2d = 0;
			def.xOffset2d = 0;
			def.yOffset2d = 0;
		    break;
		case 17414: // T1 Helm Blueprint
		   // The blueprints copy the same three bases as the T1 armour (24034, 24037 and 24040),
		   // but only inventory fields, and never stack.
		   ItemDefinition.copyInventory(def, 24034);

		   def.name = "T1 Helm Blueprint"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   // Set the new model ID
		   def.inventoryModel = 57031;

		   break;
		case 17415: // T1 Platebody Blueprint
		   ItemDefinition.copyInventory(def, 24037);

		   def.name = "T1 Platebody Blueprint"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   // Set the new model ID
		   def.inventoryModel = 57032;

		   break;
		case 17416: // T1 Platelegs Blueprint
		   ItemDefinition.copyInventory(def, 24040);

		   def.name = "T1 Platelegs Blueprint"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   // Set the new model ID
		   def.inventoryModel = 57033;

		   break;
		case 17417: // Melee Helm
		   // The T1 armour copies both groups from 24034, 24037 or 24040. Meshes run melee
		   // 57034-57039, range 57040-57045 and mage 57046-57051, each piece's icon one above its
		   // worn mesh.
		   ItemDefinition.copyInventory(def, 24034);
		   ItemDefinition.copyEquipment(def, 24034);
		   def.name = "T1 Melee Helm"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57034;
		   def.maleModel   = 57034;   // same model for both
		   def.inventoryModel = 57035;

		   break;
		   
		case 17418: // Range Helm
		   ItemDefinition.copyInventory(def, 24034);
		   ItemDefinition.copyEquipment(def, 24034);
		   def.name = "T1 Range Helm"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57040;
		   def.maleModel   = 57040;   // same model for both
		   def.inventoryModel = 57041;

		   break;

		case 17419: // Mage Helm
		   		   ItemDefinition.copyInventory(def, 24034);
                   ItemDefinition.copyEquipment(def, 24034);
		   def.name = "T1 Mage Helm"; 

		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57046;
		   def.maleModel   = 57046;   // same model for both
		   def.inventoryModel = 57047;

		   break;
		   
		case 17420: // Melee PlateBody
		   ItemDefinition.copyInventory(def, 24037);
		   ItemDefinition.copyEquipment(def, 24037);
		   def.name = "T1 Melee Platebody"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57036;
		   def.maleModel   = 57036;   // same model for both
		   def.inventoryModel = 57037;

		   break;

		case 17421: // Range Platebody
		   ItemDefinition.copyInventory(def, 24037);
		   ItemDefinition.copyEquipment(def, 24037);
		   def.name = "T1 Range Platebody"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57042;
		   def.maleModel   = 57042;   // same model for both
		   def.inventoryModel = 57043;

		   break;
		case 17422: // Mage Platebody
		   		   ItemDefinition.copyInventory(def, 24037);
                   ItemDefinition.copyEquipment(def, 24037);
		   def.name = "T1 Mage Platebody"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57048;
		   def.maleModel   = 57048;   // same model for both
		   def.inventoryModel = 57049;

		   break;
		case 17423: // Melee Platelegs
		   		   ItemDefinition.copyInventory(def, 24040);
                   ItemDefinition.copyEquipment(def, 24040);
		   def.name = "T1 Melee Platelegs"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57038;
		   def.maleModel   = 57038;   // same model for both
		   def.inventoryModel = 57039;

		   break;
		   	case 17424: // Range Platelegs
		   		   ItemDefinition.copyInventory(def, 24040);
                   ItemDefinition.copyEquipment(def, 24040);
		   def.name = "T1 Range Platelegs"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57044;
		   def.maleModel   = 57044;   // same model for both
		   def.inventoryModel = 57045;

		   break;
		case 17425: // Mage Platelegs
		   		   ItemDefinition.copyInventory(def, 24040);
                   ItemDefinition.copyEquipment(def, 24040);
		   def.name = "T1 Mage Platelegs"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57050;
		   def.maleModel   = 57050;   // same model for both
		   def.inventoryModel = 57051;

		   break; 
		   
		case 17426: // Ethereal Aura
		   

		   // No copy is made. The Ethereal Aura uses 57052 worn and 57053 icon and clears all four
		   // extra worn slots. The Ethereal Aura Part (17447) and the Donation Aura share its
		   // framing.
		   def.name = "Ethereal Aura"; 
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57052;   // same model for both
		   def.maleModel   = 57052;
		   def.femaleModel1 = -1;
		   def.maleModel1 = -1;
		   def.femaleModel2 = -1;
		   def.maleModel2 = -1;
		   
		   def.inventoryModel = 57053;
		   
		   
		   
   		        // Camera zoom and position (makes it look centered)
				def.zoom2d = 2000;   // << Zoom value (controls size in inventory)
				def.xan2d = 200;    // << Rotate X (tilt up/down)
				def.yan2d = 0;    // << Rotate Y (spin left/right)
				def.zan2d = 0;    // << Rotate Z (usually 0)
				def.xOffset2d = 0; // X Offset to center horizontally
				def.yOffset2d = 2; // Y Offset to center vertically
		   
		 break;
			case 17427: // Empyrean Core
		   

		   // The Empyrean, Aether and Eternal cores follow the earlier core recipe: no copy,
		   // stacking, -1 worn models and cleared count fields. Each has its own zoom2d: 780, 740
		   // and 1400. Aether uses icon 57056 and Eternal uses 57055.
		   def.name = "<col=2080FF>Empyrean Core"; 
		    def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57054;
		   
		   
		        // Camera zoom and position (makes it look centered)
			def.zoom2d = 780;   // << Zoom value (controls size in inventory)
			def.xan2d = 150;    // << Rotate X (tilt up/down)
			def.yan2d = 1800;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			def.countobj = null;
			def.countco = null;
		 break;
		case 17428: // Aether Core
		   

		   def.name = "<col=2080FF>Aether Core"; 
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57056;
		   
		   
		    	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 740;   // << Zoom value (controls size in inventory)
			def.xan2d = 150;    // << Rotate X (tilt up/down)
			def.yan2d = 1800;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;
			
		 break;
		case 17429: // Eternal Core
		   

		   def.name = "<col=2080FF>Eternal Core"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57055;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1400;   // << Zoom value (controls size in inventory)
			def.xan2d = 150;    // << Rotate X (tilt up/down)
			def.yan2d = 1800;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -1; // X Offset to center horizontally
			def.yOffset2d = 1; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17430: // Ethereal Tickets
		   
		   // The ethereal currency and materials (17430-17436) follow the same no-copy stacking
		   // recipe, each with its own icon and framing.
		   def.name = "Ethereal Tickets"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57057;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 3000;   // << Zoom value (controls size in inventory)
			def.xan2d = 308;    // << Rotate X (tilt up/down)
			def.yan2d = 1888;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 0; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17431: // Ethereal Heart
		   
		   def.name = "Ethereal Heart"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57058;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 2400;   // << Zoom value (controls size in inventory)
			def.xan2d = 128;    // << Rotate X (tilt up/down)
			def.yan2d = 0;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17432: // Ethereal weapon seed
		   
		   def.name = "Ethereal Weapon Seed"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57060;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1450;   // << Zoom value (controls size in inventory)
			def.xan2d = 303;    // << Rotate X (tilt up/down)
			def.yan2d = 12;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 2; // X Offset to center horizontally
			def.yOffset2d = 22; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
				case 17433: // Ethereal armour seed
		   
		   def.name = "Ethereal Armour Seed"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57059;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1032;   // << Zoom value (controls size in inventory)
			def.xan2d = 486;    // << Rotate X (tilt up/down)
			def.yan2d = 449;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 4; // X Offset to center horizontally
			def.yOffset2d = 4; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17434: // Ethereal treasure grail
		   
		   def.name = "Ethereal Treasure grail"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57061;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1165;   // << Zoom value (controls size in inventory)
			def.xan2d = 54;    // << Rotate X (tilt up/down)
			def.yan2d = 1766;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 11; // X Offset to center horizontally
			def.yOffset2d = -3; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17435: // Ethereal Coins
		   
		   def.name = "Ethereal Coin Sack"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57062;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1200;   // << Zoom value (controls size in inventory)
			def.xan2d = 194;    // << Rotate X (tilt up/down)
			def.yan2d = 1867;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 3; // X Offset to center horizontally
			def.yOffset2d = -8; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17436: // Marks of skulls
		   
		   def.name = "Marks of Skulls"; 
		   
		   def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 57063;
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1400;   // << Zoom value (controls size in inventory)
			def.xan2d = 588;    // << Rotate X (tilt up/down)
			def.yan2d = 0;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -5; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;

			
		 break;
		case 17437: // Ethereal cape
		   

		   // No copy is made. The cape and the Ethereal Cape Part (17446) share framing, starting
		   // with zoom2d 2100.
		   def.name = "Ethereal Cape"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57066;   // same model for both
		   def.maleModel   = 57066;
		   
		   def.inventoryModel = 57067;
		   
   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 2100;   // << Zoom value (controls size in inventory)
			def.xan2d = 567;    // << Rotate X (tilt up/down)
			def.yan2d = 2031;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -4; // X Offset to center horizontally
			def.yOffset2d = 0; // Y Offset to center vertically
		   
		 break;
		case 17438: // Ethereal slayer helm
		   

		   def.name = "Ethereal Slayer Helm"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57064;   // same model for both
		   def.maleModel   = 57064;
		   def.inventoryModel = 57065;
		   
		   
		    	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 980;   // << Zoom value (controls size in inventory)
			def.xan2d = 30;    // << Rotate X (tilt up/down)
			def.yan2d = 1773;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -4; // X Offset to center horizontally
			def.yOffset2d = -3; // Y Offset to center vertically
		 break;
		case 17439: // Ethereal bow
		   

		   // The bow, staff and mace each share their framing with their part items (17451, 17452
		   // and 17453).
		   def.name = "Ethereal Bow"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57071;   // same model for both
		   def.maleModel   = 57071;
		   def.inventoryModel = 57072;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 3400;   // << Zoom value (controls size in inventory)
			def.xan2d = 501;    // << Rotate X (tilt up/down)
			def.yan2d = 6;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 1; // X Offset to center horizontally
			def.yOffset2d = 4; // Y Offset to center vertically
		 break;	
		case 17440: // Ethereal staff
		   

		   def.name = "Ethereal Staff"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57073;   // same model for both
		   def.maleModel   = 57073;
		   def.inventoryModel = 57074;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 3200;   // << Zoom value (controls size in inventory)
			def.xan2d = 500;    // << Rotate X (tilt up/down)
			def.yan2d = 35;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -10; // X Offset to center horizontally
			def.yOffset2d = 10; // Y Offset to center vertically
		 break;	
		case 17441: // Ethereal Mace
		   

		   def.name = "Ethereal Mace"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57075;   // same model for both
		   def.maleModel   = 57075;
		   def.inventoryModel = 57076;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1488;   // << Zoom value (controls size in inventory)
			def.xan2d = 1495;    // << Rotate X (tilt up/down)
			def.yan2d = 256;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 11; // X Offset to center horizontally
			def.yOffset2d = -8; // Y Offset to center vertically
		 break;
		case 17442: // Ethereal Damage blessing
		   

		   // The three blessings and the Blessing Part share one framing: zoom2d 1246, xan2d 264,
		   // yan2d 1716, xOffset2d -7 and yOffset2d 54. The worn models of the blessings are set
		   // to -1.
		   def.name = "Ethereal Damage Blessing"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   
		   def.maleModel   = -1;
		   def.femaleModel = -1;
		   def.inventoryModel = 57068;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1246;   // << Zoom value (controls size in inventory)
			def.xan2d = 264;    // << Rotate X (tilt up/down)
			def.yan2d = 1716;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -7; // X Offset to center horizontally
			def.yOffset2d = 54; // Y Offset to center vertically
		 break;
		case 17443: // Ethereal Drop rate Blessing
		   

		   def.name = "Ethereal Drop Rate Blessing"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   
		   def.maleModel   = -1;
		   def.femaleModel = -1;
		   def.inventoryModel = 57069;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1246;   // << Zoom value (controls size in inventory)
			def.xan2d = 264;    // << Rotate X (tilt up/down)
			def.yan2d = 1716;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -7; // X Offset to center horizontally
			def.yOffset2d = 54; // Y Offset to center vertically
		 break;
		case 17444: // Ethereal Damage reduction Blessing
		   

		   def.name = "Ethereal Damage Reduction Blessing"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   
		   def.maleModel   = -1;
		   def.femaleModel = -1;
		   def.inventoryModel = 57070;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1246;   // << Zoom value (controls size in inventory)
			def.xan2d = 264;    // << Rotate X (tilt up/down)
			def.yan2d = 1716;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -7; // X Offset to center horizontally
			def.yOffset2d = 54; // Y Offset to center vertically
		 break;	
		case 17445: // Ethereal Spirit shield
		 // The spirit shield and its part copy 12817. The shield sets meshes 57077/57078 and keeps
		 // the copied framing.
		 ItemDefinition.copyInventory(def, 12817);
		   
		   def.name = "Ethereal Spirit Shield"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57077;   // same model for both
		   def.maleModel   = 57077;
		   def.inventoryModel = 57078;
		   
		   
		 break;
		 
		case 17446: // Ethereal Cape Part
		
		   
		   // The part items set only an icon and framing, with "Drop" as their sole option.
		   def.name = "Ethereal Cape Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   def.inventoryModel = 57079;
		   
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 2100;   // << Zoom value (controls size in inventory)
			def.xan2d = 567;    // << Rotate X (tilt up/down)
			def.yan2d = 2031;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -4; // X Offset to center horizontally
			def.yOffset2d = 0; // Y Offset to center vertically
			
		 break;
		 
		case 17447: // Ethereal Aura Part
		   
	  
		   def.name = "Ethereal Aura Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		    def.inventoryModel = 57080;
		   
		   
		    	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 2000;   // << Zoom value (controls size in inventory)
			def.xan2d = 200;    // << Rotate X (tilt up/down)
			def.yan2d = 0;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			
		 break;
		 
		case 17448: // Ethereal Blessing Part
		   
	  
		   def.name = "Ethereal Blessing Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		    def.inventoryModel = 57081;
		   
		   
		    	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1246;   // << Zoom value (controls size in inventory)
			def.xan2d = 264;    // << Rotate X (tilt up/down)
			def.yan2d = 1716;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -7; // X Offset to center horizontally
			def.yOffset2d = 54; // Y Offset to center vertically
			
		 break;
		 
		case 17449: // Ethereal Dark Blessing
		   
			// The Dark Blessing copies both groups from 22947, then sets icon 57082 and clears the
			// main worn models.
			ItemDefinition.copyInventory(def, 22947);
           ItemDefinition.copyEquipment(def, 22947);  
	   
		   def.name = "Ethereals Dark Blessing"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    def.inventoryModel = 57082;
			def.maleModel   = -1;
		    def.femaleModel = -1;
		 break;
		case 17450: // Ethereal Spirit shield part
		 ItemDefinition.copyInventory(def, 12817);
		   
		   def.name = "Ethereal Spirit Shield Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		    def.inventoryModel = 57083;
		 break;
				case 17451: // Ethereal Bow part
		 		// The bow part copies 20997 and repeats the Ethereal Bow's framing.
		 		ItemDefinition.copyInventory(def, 20997);
		   
		   def.name = "Ethereal Bow Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		    def.inventoryModel = 57084; 	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 3400;   // << Zoom value (controls size in inventory)
			def.xan2d = 501;    // << Rotate X (tilt up/down)
			def.yan2d = 6;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 1; // X Offset to center horizontally
			def.yOffset2d = 4; // Y Offset to center vertically
		 break;
		case 17452: // Ethereal Staff part
		   
		   def.name = "Ethereal Staff Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   // Set the new model ID
		   def.inventoryModel = 57085;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 3200;   // << Zoom value (controls size in inventory)
			def.xan2d = 500;    // << Rotate X (tilt up/down)
			def.yan2d = 35;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = -10; // X Offset to center horizontally
			def.yOffset2d = 10; // Y Offset to center vertically
		 break;	
				case 17453: // Ethereal Mace Part
		   

		   def.name = "Ethereal Mace Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   // Set the new model ID
		   def.inventoryModel = 57086;
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1488;   // << Zoom value (controls size in inventory)
			def.xan2d = 1495;    // << Rotate X (tilt up/down)
			def.yan2d = 256;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 11; // X Offset to center horizontally
			def.yOffset2d = -8; // Y Offset to center vertically
		 break;
		case 17456: // Ethereal Token
		// The token copies 11179, does not stack, and uses icon 57087.
		ItemDefinition.copyInventory(def, 11179);
		   
		   def.name = "Ethereal Token"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   def.inventoryModel = 57087;
		   
		   
		 break;
		case 17457:      // Crystal Core Chest
		    // The Crystal Core Chest copies 8150 and fills four options, like the Season 1 Chest.
		    ItemDefinition.copyInventory(def, 8150);
		    def.name = "<col=2080FF>Crystal Core Chest";
		    def.stackable = 1;

		    def.zoom2d = 1150;
			def.inventoryModel = 68300;
			
		    def.inventoryActions = new String[] { "Open", null, "Open-All", "Quick-open", "Drop" };
		    break;
			

		case 17469:      // Mythical Box

			// All Mythical Box fields come from paintMythicalBox, which copies from 32438 rather
			// than 8150.
			paintMythicalBox(def);
			break;
		case 17471:
		    // Slayer dust copies 25527, stacks, clears the count fields and sets modelCustomColor4
		    // 22464, the Easy Slayer Key's value.
		    ItemDefinition.copyInventory(def, 25527);
		    def.name = "<col=00C853>Slayer dust";
		    def.stackable = 1;
		    def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.countobj = null; // Empty the stack models so it doesn't multiply visually
		    def.countco = null;
			
			// Green custom colour
		    def.modelCustomColor4 = 22464;
			
			
		    break;
		case 17472: // Slayer points scroll
		    // The points scroll copies 2677, the boss scrolls' base, with "Read" in slot 0.
		    ItemDefinition.copyInventory(def, 2677);
		    def.name = "<col=00C853>Slayer points scroll";
		    def.stackable = 1;
		    def.inventoryActions = new String[] { "Read", null, null, null, "Drop" };
			def.countobj = null; // Empty the stack models so it doesn't multiply visually
		    def.countco = null;
			
			// Green custom colour
		    def.modelCustomColor4 = 22464;
			
			
		    break;
		case 17500: // Donation Aura
		   

		   // No copy is made. Setting notedTemplate and note to -1 removes any noted link the
		   // loaded definition had. One mesh, 68427, serves both worn and icon, and ambient is
		   // raised to 50.
		   def.name = "Donation Aura"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
		   def.notedTemplate = -1;
    	   def.note = -1;

		   // Set the new model ID
		   def.femaleModel = 68427;   // same model for both
		   def.maleModel   = 68427;
		   def.femaleModel1 = -1;
		   def.maleModel1 = -1;
		   def.femaleModel2 = -1;
		   def.maleModel2 = -1;
		   
		   def.inventoryModel = 68427;
		   
		        // Camera zoom and position (makes it look centered)
			def.zoom2d = 2000;   // << Zoom value (controls size in inventory)
			def.xan2d = 200;    // << Rotate X (tilt up/down)
			def.yan2d = 0;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			def.ambient = 50;
			def.description = "Grants +25% drop rate and +15% damage while worn.";
		   
		 break;

		case 17501: // malevolent helm
		    // The Malevolent, Sirenic and Techtonic pieces copy both groups from their bases and
		    // give males and females separate meshes, with the icon on the next id. For example,
		    // the helm uses 68068 male, 68069 female and 68070 icon.
		    def.name = "Malevolent full helm";
		    
		    ItemDefinition.copyInventory(def, 26382);
			ItemDefinition.copyEquipment(def, 26382);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68068;        // male worn model
		    def.femaleModel = 68069; 
		    def.inventoryModel = 68070;
			 break;
		case 17502: // malevolent body
		    def.name = "Malevolent platebody";
		    
		    ItemDefinition.copyInventory(def, 26384);
			ItemDefinition.copyEquipment(def, 26384);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68071;        // male worn model
		    def.femaleModel = 68072; 
		    def.inventoryModel = 68073;
			 break;

		case 17503: // malevolent legs
		    def.name = "Malevolent platelegs";
		    
		    ItemDefinition.copyInventory(def, 26386);
			ItemDefinition.copyEquipment(def, 26386);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    def.maleModel = 68074;        // male worn model
		    def.femaleModel = 68075; 
		    def.inventoryModel = 68076;
			 break;
		case 17504: // Sirenic Helm
		    def.name = "Sirenic helm";
		    
		    // The Sirenic helm, body and chaps copy 11826, 11828 and 11830.
		    ItemDefinition.copyInventory(def, 11826);
			ItemDefinition.copyEquipment(def, 11826);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68077;        // male worn model
		    def.femaleModel = 68078; 
		    def.inventoryModel = 68079;
			 break;
		case 17505: // Sirenic body
		    def.name = "Sirenic body";
		    ItemDefinition.copyInventory(def, 11828);
			ItemDefinition.copyEquipment(def, 11828);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68080;        // male worn model
		    def.femaleModel = 68081; 
		    def.inventoryModel = 68082;
			 break;
		case 17506: // sirenic legs
		    def.name = "Sirenic chaps";
		    
		    ItemDefinition.copyInventory(def, 11830);
			ItemDefinition.copyEquipment(def, 11830);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68083;        // male worn model
		    def.femaleModel = 68084; 
		    def.inventoryModel = 68085;
			 break;
		case 17507: // techtonic helm
		    def.name = "Techtonic helm";
		    
		    ItemDefinition.copyInventory(def, 21018);
			ItemDefinition.copyEquipment(def, 21018);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68086;        // male worn model
		    def.femaleModel = 68087; 
		    def.inventoryModel = 68088;
			 break;
		case 17508: // techtonic top
		    def.name = "Techtonic robe top";
		    
		    ItemDefinition.copyInventory(def, 21021);
			ItemDefinition.copyEquipment(def, 21021);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68089;        // male worn model
		    def.femaleModel = 68090; 
		    def.inventoryModel = 68091;
			 break;
		case 17509: // techtonic bottom
		    def.name = "Techtonic robe bottom";
		    
		    ItemDefinition.copyInventory(def, 21024);
			ItemDefinition.copyEquipment(def, 21024);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    def.maleModel = 68092;        // male worn model
		    def.femaleModel = 68093; 
		    def.inventoryModel = 68094;
			 break;
			 
		case 17510: // universal core 
		   
			 
		   // The Universal Core follows the core recipe with zoom2d 1400 and icon 68096.
		   def.name = "<col=2080FF>Universal Core"; 
		   def.description = "A universal core.";
		    def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
		   def.inventoryModel = 68096;
		   
		   
		        // Camera zoom and position (makes it look centered)
			def.zoom2d = 1400;   // << Zoom value (controls size in inventory)
			def.xan2d = 150;    // << Rotate X (tilt up/down)
			def.yan2d = 1800;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 0; // X Offset to center horizontally
			def.yOffset2d = 2; // Y Offset to center vertically
			
			
			// Empty the stack models so it doesn't multiply visually
			
			def.countobj = null;
			def.countco = null;
			
		   break;
		case 17511: // universal sword
		    
		    // The Universal Sword copies both groups from 4587 and uses 68097 for all three
		    // models.
		    def.name = "<col=2080FF>Universal Sword";
			

		    ItemDefinition.copyInventory(def, 4587);
			ItemDefinition.copyEquipment(def, 4587);
		    def.stackable = 0;

		    
		    def.maleModel = 68097;        // male worn model
		    def.femaleModel = 68097; 

		    def.inventoryModel = 68097;   // inventory icon

			

		    def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			 break;
	
	case 17512:      // Halloween Mystery Box
		    // The Halloween, Monster and Gift boxes copy 8150, stack, clear the worn and count
		    // fields, and add "Open-All" in slot 2. The first two shrink the model with resize 80
		    // on each axis; elsewhere in this class resize is 128.
		    ItemDefinition.copyInventory(def, 8150);
		    def.name = "<col=FF8C00>Halloween Mystery Box";
		    def.stackable = 1;
			
			def.maleModel = -1;
			def.femaleModel = -1;

		    def.countobj = null;
		    def.countco = null;

			def.zoom2d = 1800;
			def.xOffset2d = 2;
			def.yOffset2d = -10;

			def.resizeX = 80;
            def.resizeZ = 80;
            def.resizeY = 80;

			def.inventoryModel = 68098;
			
			
			
			
		    def.inventoryActions = new String[] { "Open", null, "Open-All", null, "Drop" };
		    
		    break;

	case 17513:      // Monster Box
		    ItemDefinition.copyInventory(def, 8150);
		    // The Monster box shifts the icon with xOffset2d 12 and does not touch yOffset2d.
		    def.name = "<col=FF5555>Monster Mystery Box";
		    def.stackable = 1;
			
			def.maleModel = -1;
			def.femaleModel = -1;

		    def.countobj = null;
		    def.countco = null;

			def.zoom2d = 1700;
			def.xOffset2d = 12;

			def.resizeX = 80;
            def.resizeZ = 80;
            def.resizeY = 80;

			def.inventoryModel = 68099;
			
			
			def.inventoryActions = new String[] { "Open", null, "Open-All", null, "Drop" };
		    
		    
		    break;
		
	case 17514:      // Gift Box
		    ItemDefinition.copyInventory(def, 8150);
		    // The Gift Box sets no resize and uses zoom2d 1150, like the plain chests.
		    def.name = "<col=FFD700>Gift Box";
		    def.stackable = 1;
			
			def.maleModel = -1;
			def.femaleModel = -1;

		    def.countobj = null;
		    def.countco = null;

			def.zoom2d = 1150;

			def.inventoryModel = 68100;
		    def.inventoryActions = new String[] { "Open", null, "Open-All", null, "Drop" };
		    break;

	
	case 17515:      // Pumpkin battle axe replacement
		    
		    
		    def.name = "<col=2080FF>Pumpkin battleaxe";


			// The three pumpkin weapons copy both groups from 4587, 21902 or 11791 and set
			// separate worn and icon meshes (68102/68105, 68103/68107 and 68104/68106). They
			// reframe and set resize 128 on each axis.
			ItemDefinition.copyInventory(def, 4587);
			ItemDefinition.copyEquipment(def, 4587);
		    def.stackable = 0;

		    
		    def.maleModel = 68102;        // male worn model
		    def.femaleModel = 68102; 

		    def.inventoryModel = 68105;   // inventory icon

		    
			def.zoom2d = 2600;
			def.xan2d = 450;
			def.yan2d = 1992;
			def.zan2d = 0;

			def.xOffset2d = 0;
			def.yOffset2d = 0;

			
    		def.resizeX = 128;
            def.resizeY = 128;
            def.resizeZ = 128;


		    def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			 break;
	case 17516:      // Pumpkin crossbow replacement
		    
		    
		    def.name = "<col=2080FF>Pumpkin Crossbow";


			ItemDefinition.copyInventory(def, 21902);
			ItemDefinition.copyEquipment(def, 21902);
		    def.stackable = 0;

		    
		    def.maleModel = 68103;        // male worn model
		    def.femaleModel = 68103; 

		    def.inventoryModel = 68107;   // inventory icon

		    
			def.zoom2d = 1790;
			def.xan2d = 450;
			def.yan2d = 0;
			def.zan2d = 0;

			def.xOffset2d = 0;
			def.yOffset2d = 24;

			
    		def.resizeX = 128;
            def.resizeY = 128;
            def.resizeZ = 128;


				def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			 break;
		
	case 17517:      // Pumpkin staff replacement
		    
		    
		    def.name = "<col=2080FF>Pumpkin Staff";


			ItemDefinition.copyInventory(def, 11791);
			ItemDefinition.copyEquipment(def, 11791);
		    def.stackable = 0;

		    
		    def.maleModel = 68104;        // male worn model
		    def.femaleModel = 68104; 

		    def.inventoryModel = 68106;   // inventory icon

		    
			def.zoom2d = 3400;
			def.xan2d = 450;
			def.yan2d = 0;
			def.zan2d = 0;

			def.xOffset2d = 0;
			def.yOffset2d = 24;

			
    		def.resizeX = 128;
            def.resizeY = 128;
            def.resizeZ = 128;


			def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			 break;
			 
			 case 17553:
				// Xal'Thera Jr. copies the pet base 30346 and frames at zoom2d 11500, wider than
				// the moon pets' 10000.
				def.name = "Xal'Thera Jr.";
				def.description = "A tiny sorceress of the cosmos.";

				ItemDefinition.copyInventory(def, 30346);

				def.inventoryActions = new String[] { null, null, null, null, "Drop" };

				def.inventoryModel = 68461;

				// Inventory display adjustments
				def.zoom2d = 11500;
				def.xan2d = 60;
				def.yan2d = 0;
				def.zan2d = 0;
				def.xOffset2d = 0;
				def.yOffset2d = 0;
				break;
			case 29784:
				// No copy is made. The two Araxyte items get only text, stacking and a lone
				// "Drop".
				def.name = "Araxyte venom sac";
				def.description = "Used to forge Araxxor Jr. at the Pets Forge.";
				def.stackable = 1;
				def.inventoryActions = new String[] { null, null, null, null, "Drop" };
				break;
			case 29799:
				def.name = "Araxyte fangs";
				def.description = "Used to forge Araxxor Jr. at the Pets Forge.";
				def.stackable = 1;
				def.inventoryActions = new String[] { null, null, null, null, "Drop" };
				break;
			case 32698:
				// Both sacks copy 5510, clear the worn and count fields, and fill four options
				// including "Quick-open" in slot 3. The PVM Coins Chest below does the same over
				// 8150 with zoom2d 1150.
				ItemDefinition.copyInventory(def, 5510);
				def.name = "<col=2080FF>Small Core Sack";
				def.stackable = 1;
				def.maleModel = -1;
				def.femaleModel = -1;
				def.countobj = null;
				def.countco = null;
				def.inventoryModel = 68301;
				def.inventoryActions = new String[] { "Open", null, "Open-All", "Quick-open", "Drop" };
				break;
			case 32699:
				ItemDefinition.copyInventory(def, 5510);
				def.name = "<col=2080FF>PVM Coin Sack";
				def.stackable = 1;
				def.maleModel = -1;
				def.femaleModel = -1;
				def.countobj = null;
				def.countco = null;
				def.inventoryModel = 68302;
				def.inventoryActions = new String[] { "Open", null, "Open-All", "Quick-open", "Drop" };
				break;
			case 32710:
				ItemDefinition.copyInventory(def, 8150);
				def.name = "<col=2080FF>PVM Coins Chest";
				def.stackable = 1;
				def.maleModel = -1;
				def.femaleModel = -1;
				def.countobj = null;
				def.countco = null;
				def.zoom2d = 1150;
				def.inventoryModel = 68303;
				def.inventoryActions = new String[] { "Open", null, "Open-All", "Quick-open", "Drop" };
				break;
			// Spiritual weapons converted to deep spiritual variants
			case 32760: // Deep spiritual blade
					
				// The Deep spiritual blade and bow copy both groups from 1305 and 20997 and each
				// use one mesh for all three models (68055 and 68056).
				def.name = "<col=ff5555>Deep spiritual blade";

				ItemDefinition.copyInventory(def, 1305);
				ItemDefinition.copyEquipment(def, 1305);

				def.stackable = 0;

				// Apply new model
				def.maleModel = 68055;
				def.femaleModel = 68055;
				def.inventoryModel = 68055;

				def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
				break;

			case 32761: // Deep spiritual bow
				def.name = "<col=ff5555>Deep spiritual bow";

				ItemDefinition.copyInventory(def, 20997);
				ItemDefinition.copyEquipment(def, 20997);

				def.stackable = 0;

				def.maleModel = 68056;
				def.femaleModel = 68056;
				def.inventoryModel = 68056;

				def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
				break;
		}
	}


	/**
	 * Configures the Mythical Box. It copies inventory fields from 32438 and reads that item's
	 * overlay texture, lighting and retextures. It then builds a recolour table whose targets
	 * cycle MYTHICAL_WHITE, MYTHICAL_GOLD and MYTHICAL_GOLD_LIGHT by index. Source colours come
	 * from 32438 when it has any, otherwise from a fixed twelve-entry list. The arrays written
	 * into def are clones or new allocations, so later edits to def's arrays do not reach item
	 * 32438's.
	 */
	private static void paintMythicalBox(ItemDefinition def) {
		final int srcId = 32438;

		// The copy runs before every assignment below, so all of the explicit fields override it.
		ItemDefinition.copyInventory(def, srcId);

		ItemDefinition src = ItemDefinition.get(srcId);

		def.name = "<col=FFD700>Mythical Box";
		def.description = "A white-and-gold box of mythical loot.";
		def.stackable = 1;
		def.maleModel = -1;
		def.femaleModel = -1;
		def.countobj = null;
		def.countco = null;
		def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
		// The overlay texture, ambient and contrast are taken straight from 32438, replacing
		// whatever the copy left.
		def.overlayTexture = src.overlayTexture;
		def.ambient = src.ambient;
		def.contrast = src.contrast;
		// Retextures are cloned only when both arrays exist. If either is null, def keeps whatever
		// copyInventory left there.
		if (src.retextureFrom != null && src.retextureTo != null) {
			def.retextureFrom = src.retextureFrom.clone();
			def.retextureTo   = src.retextureTo.clone();
		}
		// Fall back to a fixed colour list when the source item has no recolours
		final int[] from = (src.recolorFrom != null && src.recolorFrom.length != 0)
				? src.recolorFrom.clone()
				: new int[]{24, 47, 61, 80, 27, 8390, 10292, 10933, 4513, 4511, 8123, 7013};
		// from is either a clone of the source list or the fixed list, and def owns it from here
		// on. With the fixed list, twelve colours are replaced, including the chaotic chest's six
		// sources and the Armadyl and Bandos chest sources.
		def.recolorFrom = from;
		// Sized to from, so every source index has a target.
		def.recolorTo = new int[from.length];
		// Cycle white, gold and light gold
		for (int i = 0; i < from.length; ++i) {
			// Example with the twelve-entry list: indices 0, 3, 6 and 9 get 127, indices 1, 4, 7
			// and 10 get 8128, and indices 2, 5, 8 and 11 get 7114. A four-entry source list would
			// give 127, 8128, 7114, 127.
			if (i % 3 == 0) {
				def.recolorTo[i] = MYTHICAL_WHITE;
			} else if (i % 3 == 1) {
				def.recolorTo[i] = MYTHICAL_GOLD;
			} else {
				def.recolorTo[i] = MYTHICAL_GOLD_LIGHT;
			}
		}
	}

}
