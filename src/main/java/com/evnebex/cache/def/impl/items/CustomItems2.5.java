package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;

/**
 * Applies custom item settings for a range of item ids, and builds the Mythical Box definition.
 */
public class CustomItems2 {

	/**
	 * Writes the custom settings for one item id into def, changing def in place. An id with no
	 * case leaves def exactly as it came in. Inside a case, later writes win, so any field
	 * assigned after a copy call replaces what the copy set. Java matches case labels by value, so
	 * placing default first has no effect. A label may appear only once or the file will not
	 * compile. Ids are not kept in numeric order (16555 sits after 16816, 17553 after 17517), so
	 * search the whole switch before adding one.
	 */
	private static void unpackPart8(int id, ItemDefinition def) {
		switch (id) {
		default:
			break;
		case 3062:
			// The colour tag is part of the name string itself. Any code that compares names
			// exactly must include the "<col=...>" prefix.
			def.name = "<col=ff5555>Nex unique box";
			// There are five action slots. The position decides where an option sits, and null
			// leaves that slot empty. Slot 4 is Drop on almost every item in this switch.
			def.inventoryActions = new String[] { "Open", null, "Open-All", null, "Drop" };
			break;

		// Chests (base: 8150)
		case 15982:
			// All six chests copy 8150 first and then override. Because later writes win, the
			// overrides must stay below the copy.
			ItemDefinition.copyInventory(def, 8150);
			def.name = "<col=2080FF>Armadyl Chest";
			def.stackable = 1;
			// -1 is the value this file uses for "no model", so the chest has no worn appearance.
			def.maleModel = -1;
			def.femaleModel = -1;
			// The chest stacks (stackable 1). Like the other stackables here, it clears the stack
			// models so the stack does not multiply visually.
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			// Models 68304, 68305 and 68306 are each shared with a Dark chest below. Changing one
			// of these ids changes both chests.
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
			// This uses the same model 68304 as the Armadyl Chest. Only the red name tag and the
			// recolour set it apart.
			def.name = "<col=FF3020>Dark Armadyl Chest";
			def.stackable = 1;
			def.maleModel = -1;
			def.femaleModel = -1;
			def.countobj = null;
			def.countco = null;
			def.zoom2d = 1150;
			def.inventoryModel = 68304;
			// The pairs match by index: 10292 becomes 10, 10933 becomes 932 and 80 becomes 948.
			// Both arrays must keep the same length.
			def.recolorFrom = new int[] { 10292, 10933, 80 };
			def.recolorTo = new int[] { 10, 932, 948 };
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
			// Each Dark chest has its own three source colours, but all three chests map them to
			// the same targets: 10, 932 and 948.
			def.recolorFrom = new int[] { 64514, 44827, 65306 };
			def.recolorTo = new int[] { 10, 932, 948 };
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
			def.recolorFrom = new int[] { 8390, 27, 61 };
			def.recolorTo = new int[] { 10, 932, 948 };
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			break;

		// Ethereal void set
		case 16529:
			def.name = "<col=00FFFF>Ethereal Void top";
			// The top copies both inventory and equipment from 13072 so it can be worn. The
			// Ethereal Boss Key copies inventory only.
			ItemDefinition.copyInventory(def, 13072);
			ItemDefinition.copyEquipment(def, 13072);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			// The six Void pieces share this exact mapping: 33 becomes 31680, 24 becomes 30666, 41
			// becomes 29648, 49 becomes 32767, and so on by index. A change to one copy of the
			// arrays has to be repeated in the others.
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
			def.modelCustomColor3 = 31680;
			// The crossbow uses seven pairs, not the armour's eight. Both 926 and 0 map to 31680.
			def.recolorFrom = new int[] { 10394, 10514, 10414, 10534, 926, 912, 0 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31680, 30666, 31680 };
			break;
		case 16536:
			def.name = "<col=00FFFF>Ethereal Boss Key";
			ItemDefinition.copyInventory(def, 2399);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			// This uses the Void target list with the source order changed, so 61 becomes 31680
			// and 33 becomes 29648 here, while on the armour 33 becomes 31680.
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
			// There are ten pairs: the eight Void pairs, plus 22306 becoming 30666 and 22464
			// becoming 32767.
			def.recolorFrom = new int[] { 33, 24, 41, 49, 57, 61, 8, 12, 22306, 22464 };
			def.recolorTo = new int[] { 31680, 30666, 29648, 32767, 31744, 30666, 29648, 31680, 30666, 32767 };
			break;
		case 16538:
			def.name = "Infernal tecpatl";
			def.description = "Shaped from molten rock, tainted by demonic blood.";

			// Fall back to item 11838 when item 28997 has no usable model
			int copyId = 28997;
			ItemDefinition src = ItemDefinition.get(copyId);
			// A definition whose inventoryModel is 0 or below counts as unusable, the same as a
			// missing one. In that case 11838 is used for both copy calls and for the second worn
			// models below.
			if (src == null || src.inventoryModel <= 0) {
				copyId = 11838;
				src = ItemDefinition.get(copyId);
			}
			// copyId is passed rather than a literal, so both copies and the src reads that follow
			// always refer to the same item.
			ItemDefinition.copyInventory(def, copyId);
			ItemDefinition.copyEquipment(def, copyId);
			// The second worn pieces come from src, which is the item actually chosen above, not
			// always 28997.
			def.maleModel2 = src.maleModel2;
			def.femaleModel2 = src.femaleModel2;
			def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			def.modelCustomColor3 = 933;
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			// The pairs match by index: 61 becomes 910, 57 becomes 933, 33 becomes 948, 24 becomes
			// 961, 41 becomes 8128, 49 becomes 7114, 8 becomes 0 and 12 becomes 8.
			def.recolorTo = new int[] { 910, 933, 948, 961, 8128, 7114, 0, 8 };
			break;
		case 16552:
			def.name = "<col=ff0000>Sacred Key";
			ItemDefinition.copyInventory(def, 2399);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			// This keeps the key's source order with new targets. 61 becomes 0, 57 becomes 8, 33
			// becomes 16, 24 stays 24, and then 41 becomes 910.
			def.recolorTo = new int[] { 0, 8, 16, 24, 910, 933, 948, 961 };
			def.modelCustomColor3 = 933;
			break;
		case 16553:
			def.name = "<col=ffd700>DeathTouch Dart";
			ItemDefinition.copyInventory(def, 11230);
			ItemDefinition.copyEquipment(def, 11230);
			def.inventoryActions = new String[] { null, "Wield", null, null, "Destroy" };
			def.groundActions = new String[] { null, null, null, null, null };
			def.hideTextOnGround = true;
			def.modelCustomColor = 7114;
			def.modelCustomColor2 = 933;
			def.modelCustomColor3 = 8128;
			break;
		case 16556:
			
			// stackable is forced to 0 after the copy, so the lamp never stacks, whatever 2399 or
			// 11137 held.
			ItemDefinition.copyInventory(def, 11137);
			def.name = "<col=FF9933>Max Combat Lamp";
			def.description = "Sets all combat stats to 99.";
			def.stackable = 0;
			
			def.inventoryActions = new String[] { "Rub", null, null, null, "Destroy" };
			break;
		case 16564:
			def.name = "<col=FFCC66>Goodie Bag Key";
			ItemDefinition.copyInventory(def, 2399);
			// This key stacks (1). The Ethereal and Sacred keys set no stack flag, so they keep
			// what the copy of 2399 left.
			def.stackable = 1;
			def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
			def.recolorFrom = new int[] { 61, 57, 33, 24, 41, 49, 8, 12 };
			// This uses the shared key source order: 61 becomes 8128, 57 becomes 7114, and so on
			// down to 12, which becomes 914.
			def.recolorTo = new int[] { 8128, 7114, 6073, 5043, 4010, 2975, 1940, 914 };
			def.modelCustomColor3 = 8128;
			break;

		// Ethereal pets (base: 13247)
		case 16565:
			def.name = "<col=00FFFF>Ethereal Cerberus";
			def.description = "+25% damage and 7.5% damage reduction. Only works in the Ethereal Slayer dungeon against Ethereal bosses.";
			// Every Ethereal pet copies 13247 and then replaces the model. xan2d 40 and yan2d 150
			// are the same for all of them. Only zoom2d, the offsets and the model id change.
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
			def.name = "Araxxor Jr.";
			def.description = "A very strong pet that shoots two projectiles on monsters and does up to 788 damage per projectile.";
			// This copies 30346 rather than the Ethereal pet base 13247. Xal'Thera Jr. uses the
			// same base.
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
			def.name = "Amethyst Impling Jar";
			ItemDefinition.copyInventory(def, 16802);
			def.inventoryActions = new String[] { "Open", null, "Open-50", null, "Drop" };
			def.stackable = 1;
			// The first three jars use zoom 800. The Galaxy jar writes no zoom2d, so it keeps
			// whatever def held after the copy.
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
			// All four nets copy 10010 for inventory and equipment and then set their own models.
			// Male and female share one worn id per net.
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
			// The three kits copy 33018 and differ only in name and in inventoryModel, which runs
			// from 68462 to 68464.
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
			// Only the key copies a base item (989). The boss entries below have no copy call.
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
			// There is no copy call, so every field not written here keeps the value def held when
			// it was passed in.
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
			def.name = "Slayer Reward Key";
			ItemDefinition.copyInventory(def, 2399);
			def.inventoryActions = new String[] { null, null, null, null, "Drop" };
			def.stackable = 1;
			def.inventoryModel = 68469;
			break;
		case 16816: // Elite Slayer Boss
			def.name = "<col=A335EE>Elite Slayer Boss";
			def.inventoryActions = new String[] { "Teleport", null, null, null, "Drop" };
			def.stackable = 1;
			// This uses the same inventoryModel 68468 as the Hard Slayer Boss. modelCustomColor4
			// is what tells the two apart.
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
			
            def.name = "<col=C85FCC>Demonic Blade";

            // This copies 16491 and then sets the second worn pieces to -1, so none of that item's
            // second pieces stay alongside 56044.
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
            def.name = "<col=2080FF>Mage Hood";
            // The Mage pieces call copyInventory only. Their worn models are written directly
            // below.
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

            // The boots (68494 and 68495) are shared with the Ranger and Warrior boots. The same
            // holds for the gloves (68496 and 68497), the amulet (68498 and 68499) and the ring
            // (68500) across the three sets, so changing one of these ids changes all three sets.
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
            // The ring uses one id, 68500, for both its worn and inventory models.
            def.inventoryModel = 68500;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
			
		// Ranger
		case 16828:
            def.name = "<col=2080FF>Ranger Coif";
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
            ItemDefinition.copyInventory(def, 20997);  
			// The bow is the only Ranger piece besides the boots that also copies equipment.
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
			boolean hasFemaleSecondBoot = def.femaleModel1 != -1;

            def.maleModel = 68494;    
            def.femaleModel = 68494;
			// Both flags are read before this line overwrites maleModel1. Reading them afterwards
			// would always see 68494. If the copy left -1, the slot stays -1; any other value
			// becomes 68494. The female slot is decided on its own.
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
			boolean meleeHasFemaleSecondBoot = def.femaleModel1 != -1;

            def.maleModel = 68494;    
            def.femaleModel = 68494;
			// The same rule applies as for the Ranger Boots. The flags are captured before the
			// writes, so a slot the copy left at -1 stays empty.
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
            ItemDefinition.copyInventory(def, 7462);  

            def.stackable = 0;

            def.maleModel = 68500;    
            def.femaleModel = 68500;
            def.inventoryModel = 68500;

            def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
            break;
		case 16848: // MELEE TEST HELM

			def.name = "<col=2080FF>MELEE TEST HELM";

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

			ItemDefinition.copyInventory(def, 4587);
			// The four clears below come after this call, so they take effect over any extra worn
			// pieces the copy set. If they are moved above the copy, they lose that effect.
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
			// As with the sword, the clears that follow must stay after both copy calls.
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
			// As with the sword, the clears that follow must stay after both copy calls.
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
			// No inventoryModel is written, so both capes show whatever icon def held after
			// copying 21295. Only the worn model changes.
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
			// The Tribrid and melee gloves copy 22981, while the mage and ranged gloves copy 4095.
			// Each then sets its own worn and inventory ids.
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
			def.name = "Energy Blade";
			def.stackable = 0;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

			def.femaleModel   = 56491; // female model
			def.maleModel     = 56491; // male model
			def.inventoryModel = 56492;
		
			break;
			
		case 17242:
			ItemDefinition.copyInventory(def, 12954);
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

			// The pairs match by index: texture 75 is replaced by 78. Both arrays must keep the
			// same length.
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
		    def.name = "Sanguinesti staff (i)";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		    def.femaleModel = 56601;
		    // The male and female worn ids differ here (56600 and 56601), as they do for the other
		    // two staffs that follow.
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
		    def.name = "Emerald Staff";
		    def.stackable = 0;
		    def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };

		    def.femaleModel = 56606;
		    def.maleModel   = 56607;
		    def.inventoryModel = 56608;

		    break;

		case 17403: // TEST
		    ItemDefinition.copyInventory(def, 26382);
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
		    def.name = "Venomous Bones";
		    def.stackable = 1;
		    def.inventoryActions = new String[]{ "Bury", null, null, null, "Drop" };

		    // Recolor grey to green
		    def.recolorFrom = new int[] { 127 };
		    def.recolorTo   = new int[] { 21976 };

		    break;
		case 17407: // Atlas PVM Coins
		    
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
		    // The three potions copy 2434 and share the same view, lighting and cleared stack
		    // models. Only the name and inventoryModel (57026 to 57028) differ.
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
			// Only zoom2d is set for the view. The angles and offsets stay as def held them after
			// the copy.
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
		   // The nine T1 pieces copy inventory and equipment from the matching blueprint base:
		   // 24034 for helms, 24037 for bodies and 24040 for legs. Each uses two consecutive ids,
		   // worn first and then inventory.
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
		   

		   def.name = "Ethereal Aura"; 
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   def.femaleModel = 57052;   // same model for both
		   def.maleModel   = 57052;
		   // There is no copy call here. The second and third worn slots are set to -1 so that
		   // none of def's earlier values stay alongside 57052.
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
		   

		   def.name = "<col=2080FF>Empyrean Core"; 
		    def.inventoryActions = new String[] { null, null, null, null, "Drop" };
		    def.stackable = 1;
			// The cores, tickets, seeds, grail, coin sack and marks all have no copy call. Each
			// sets stackable to 1, both worn ids to -1 and both stack models to null.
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
		   

		   def.name = "Ethereal Damage Blessing"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		   // Set the new model ID
		   
		   def.maleModel   = -1;
		   // The three blessings share one set of view values and use models 57068 to 57070. The
		   // Blessing Part at 17448 repeats the same view.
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
		
		   
		   def.name = "Ethereal Cape Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   def.inventoryModel = 57079;
		   
		   
		   	        // Camera zoom and position (makes it look centered)
			def.zoom2d = 2100;   // << Zoom value (controls size in inventory)
			// These are the same view values as the Ethereal Cape (17437).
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
			// These are the same view values as the Ethereal Aura (17426).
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
		   
			ItemDefinition.copyInventory(def, 22947);
           // The worn ids are written after both copies, so -1 takes effect over whatever 22947
           // supplied.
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
		 		ItemDefinition.copyInventory(def, 20997);
		   
		   def.name = "Ethereal Bow Part"; 
		   
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		    def.inventoryModel = 57084; 	        // Camera zoom and position (makes it look centered)
			// These are the same view values as the Ethereal Bow (17439).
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
			// These are the same view values as the Ethereal Staff (17440).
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
			// These are the same view values as the Ethereal Mace (17441).
			def.xan2d = 1495;    // << Rotate X (tilt up/down)
			def.yan2d = 256;    // << Rotate Y (spin left/right)
			def.zan2d = 0;    // << Rotate Z (usually 0)
			def.xOffset2d = 11; // X Offset to center horizontally
			def.yOffset2d = -8; // Y Offset to center vertically
		 break;
		case 17456: // Ethereal Token
		ItemDefinition.copyInventory(def, 11179);
		   
		   def.name = "Ethereal Token"; 
		   def.stackable = 0;
		   def.inventoryActions = new String[]{ null, null, null, null, "Drop" };

		   def.inventoryModel = 57087;
		   
		   
		 break;
		case 17457:      // Crystal Core Chest
		    ItemDefinition.copyInventory(def, 8150);
		    def.name = "<col=2080FF>Crystal Core Chest";
		    def.stackable = 1;

		    def.zoom2d = 1150;
			def.inventoryModel = 68300;
			
		    // Slot 3 holds "Quick-open" only here and on the sacks and chest at 32698, 32699 and
		    // 32710.
		    def.inventoryActions = new String[] { "Open", null, "Open-All", "Quick-open", "Drop" };
		    break;
			

		case 17469:      // Mythical Box

			// All of the Mythical Box set-up lives in paintMythicalBox.
			paintMythicalBox(def);
			break;
		case 17471:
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
		    def.name = "Malevolent full helm";
		    
		    ItemDefinition.copyInventory(def, 26382);
			ItemDefinition.copyEquipment(def, 26382);
		    def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };

		    
		    // The Malevolent, Sirenic and Techtonic pieces have separate male and female worn ids.
		    // Each item uses three consecutive ids in the order male, female, inventory, running
		    // from 68068 to 68094.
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
		    
		    def.name = "<col=2080FF>Universal Sword";
			

		    ItemDefinition.copyInventory(def, 4587);
			ItemDefinition.copyEquipment(def, 4587);
		    def.stackable = 0;

		    
		    def.maleModel = 68097;        // male worn model
		    def.femaleModel = 68097; 

		    // One id, 68097, serves as both the worn and the inventory model.
		    def.inventoryModel = 68097;   // inventory icon

			

		    def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
			 break;
	
	case 17512:      // Halloween Mystery Box
		    // The three event boxes copy 8150 like the chests, then clear the worn and stack
		    // models.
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

			// The boxes scale all three axes to 80 and the pumpkin weapons use 128. Setting only
			// one axis would change the model's proportions.
			def.resizeX = 80;
            def.resizeZ = 80;
            def.resizeY = 80;

			def.inventoryModel = 68098;
			
			
			
			
		    def.inventoryActions = new String[] { "Open", null, "Open-All", null, "Drop" };
		    
		    break;

	case 17513:      // Monster Box
		    ItemDefinition.copyInventory(def, 8150);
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

			
    		// All three axes are set to the same value, as on the other pumpkin weapons.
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
				def.name = "Araxyte venom sac";
				def.description = "Used to forge Araxxor Jr. at the Pets Forge.";
				// There is no copy call. Only the name, description, stack flag and actions
				// change; every other field stays as def held it.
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
				// Both sacks copy 5510, while the chest at 32710 copies 8150 like the other
				// chests.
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
					
				def.name = "<col=ff5555>Deep spiritual blade";

				ItemDefinition.copyInventory(def, 1305);
				ItemDefinition.copyEquipment(def, 1305);

				def.stackable = 0;

				// Apply new model
				def.maleModel = 68055;
				def.femaleModel = 68055;
				// One id, 68055, serves as both the worn and the inventory model.
				def.inventoryModel = 68055;

				def.inventoryActions = new String[] { null, "Wield", null, null, "Drop" };
				break;

			case 32761: // Deep spiritual bow
				def.name = "<col=ff5555>Deep spiritual bow";

				// This is the same base, 20997, as the Ranger Bow and the Enhanced Twisted Bow.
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
	 * Builds the Mythical Box. It starts from the inventory look of item 32438, keeps that item's
	 * texture, lighting and retextures, and swaps its colours for a repeating three-colour
	 * pattern. It is reached only through case 17469.
	 */
	private static void paintMythicalBox(ItemDefinition def) {
		final int srcId = 32438;

		// The copy comes first. Every field written after it takes effect over whatever the copy
		// put into def.
		ItemDefinition.copyInventory(def, srcId);

		// This reads the source definition itself. The overlay, lighting, retexture and recolour
		// fields below are taken from this object.
		ItemDefinition src = ItemDefinition.get(srcId);

		def.name = "<col=FFD700>Mythical Box";
		def.description = "A white-and-gold box of mythical loot.";
		def.stackable = 1;
		def.maleModel = -1;
		def.femaleModel = -1;
		def.countobj = null;
		def.countco = null;
		// Only Open and Drop are offered here, with no Open-All slot like the other boxes.
		def.inventoryActions = new String[] { "Open", null, null, null, "Drop" };
		// Overlay texture, ambient and contrast are read from the source definition itself and
		// written over def, so the box keeps 32438's lighting while its colours are replaced.
		def.overlayTexture = src.overlayTexture;
		def.ambient = src.ambient;
		def.contrast = src.contrast;
		// The retexture arrays are copied only as a pair. If either is null, def keeps whatever it
		// already held after copyInventory. The clones give def its own arrays, so later writes to
		// def's arrays cannot change the source definition.
		if (src.retextureFrom != null && src.retextureTo != null) {
			def.retextureFrom = src.retextureFrom.clone();
			def.retextureTo   = src.retextureTo.clone();
		}
		// Fall back to a fixed colour list when the source item has no recolours
		final int[] from = (src.recolorFrom != null && src.recolorFrom.length != 0)
				? src.recolorFrom.clone()
				: new int[]{24, 47, 61, 80, 27, 8390, 10292, 10933, 4513, 4511, 8123, 7013};
		// from is already an array owned by this method, either a clone or a new literal. def can
		// therefore hold it directly without sharing it with the source item. A null source list
		// and an empty one both lead to the 12-entry fallback.
		def.recolorFrom = from;
		// recolorTo is sized from the from array, so the two arrays always have the same length
		// whatever the source held. Entry i of recolorTo replaces the colour at entry i of
		// recolorFrom.
		def.recolorTo = new int[from.length];
		// Cycle white, gold and darker gold
		for (int i = 0; i < from.length; ++i) {
			// Worked example with the 12-entry fallback list: indices 0, 3, 6 and 9 get 127,
			// indices 1, 4, 7 and 10 get 8128, and indices 2, 5, 8 and 11 get 7114. So 24 becomes
			// 127, 47 becomes 8128, 61 becomes 7114 and 80 becomes 127 again. A source list of
			// length 1 gets only 127, and one of length 2 gets 127 and 8128.
			if (i % 3 == 0) {
				def.recolorTo[i] = 127;
			} else if (i % 3 == 1) {
				def.recolorTo[i] = 8128;
			} else {
				def.recolorTo[i] = 7114;
			}
		}
	}

}
