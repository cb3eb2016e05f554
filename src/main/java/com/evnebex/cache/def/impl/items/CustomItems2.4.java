package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;

public class CustomItems2 {
	/**
	 * Changes def in place, and only for the ids listed. Any id without a case, such as 16449 or
	 * 16461, returns with def unchanged. Every case ends in break; without one, the next item's
	 * fields would be written over this one.
	 */
	private static void unpackPart7(int id, ItemDefinition def) {
		// Case order has no effect on the result, which is why 16817 can sit among the 164xx ids.
		// A repeated case label will not compile, so search for an id before adding it.
		switch (id) {
		// 12006 and 16563 name each other in note. If one id changes, the other case must change
		// with it, or the two stop pointing at each other.
		case 12006:
			def.note = 16563;
			break;
		// Only this half of the pair sets notedTemplate and stackable = 1. 12006 keeps whatever
		// stackable value def already had.
		case 16563:
			def.note = 12006;
			def.notedTemplate = 799;
			def.stackable = 1;
			break;
		case 16380: // azure virtus top
			def.name = "<col=00FFFF>Azure Virtus Top";
			// copyInventory runs first, so every assignment after it replaces whatever it set for
			// the same field. Moving name, models or actions above the call would let the copied
			// values overwrite them.
			ItemDefinition.copyInventory(def, 26221); //body
			// Each case builds a fresh five-slot array, so no two items share one. Slot 1 holds
			// the equip option and slot 4 holds "Drop"; the null slots hold nothing.
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			// Male and female use the same model id here and in every other case except 17892.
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
			ItemDefinition.copyInventory(def, 26382); //hat
			// zoom2d is set after copyInventory, so 600 replaces any copied zoom, and only for
			// this item.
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
				
		// This is the only name in the method without a <col=...> prefix.
		case 16397: // bandos Helm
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
			// No inventoryModel is set, so it keeps whatever value copyInventory or the earlier
			// def left. 16414 behaves the same way.
			ItemDefinition.copyInventory(def, 32592);
			def.femaleModel = 45321;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.maleModel = 45321;
			break;
		case 16409:
			def.name = "<col=00FFFF>Oathmage Hat";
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
			// This case and 16817 set every 2D view field, the offsets and the scale explicitly
			// after the copy, so none of these values depend on 23854. Their slot 1 reads "Wield"
			// where most items use "Wear".
			def.name = "<col=AF64E8>Crescent Staff (Test)";
			ItemDefinition.copyInventory(def, 23854);
			def.femaleModel = 89990;
			def.inventoryActions = new String[]{ null, "Wield", null, null, "Drop" };
			def.inventoryModel = 89991;
			def.maleModel = 89990;
			// These extra model slots are set to -1 after the copy, so any value the copy put in
			// them does not carry over to this item.
			def.maleModel2 = -1;
			def.maleModel1 = -1;
			def.femaleModel2 = -1;
			def.femaleModel1 = -1;
			def.femaleOffset = 0;
			def.maleOffset = 0;
			// The three resize values are kept equal at 128, so all three axes get the same value.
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
			ItemDefinition.copyInventory(def, 20997);
			def.inventoryModel = 45336;
			def.femaleModel = 45335;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45335;
			// This clears the extra model slots for both sexes after the copy, the same way 16413,
			// 16817 and 16493 do.
			def.maleModel1 = -1;
			def.femaleModel1 = -1;
			def.maleModel2 = -1;
			def.femaleModel2 = -1;
			break;
		case 16417:
			// The names TEST1, TEST2 and TEST3 are each used by two ids, 16417 and 16420 among
			// them, so the id, not the name, tells these items apart.
			def.name = "<col=00FFFF>TEST1";
			ItemDefinition.copyInventory(def, 26382);
			def.inventoryModel = 45338;
			def.femaleModel = 45337;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.maleModel = 45337;
			break;
		case 16817:
			// This block mirrors 16413 with its own models, colour and id. If the shared view
			// values change in one, the other must change to match.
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
			ItemDefinition.copyInventory(def, 11802);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45350;
			def.femaleModel = 45349;
			def.maleModel = 45349;
			// zoom2d 2900 is set after the copy here and in 16424 and 16425, so it replaces the
			// zoom taken from the source item.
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
			ItemDefinition.copyInventory(def, 20997);
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45356;
			def.femaleModel = 45355;
			def.maleModel = 45355;
			def.zoom2d = 1600;
			break;
		case 16427:
			def.name = "<col=00FFFF>Radiant Oathmage Hat";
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
			ItemDefinition.copyInventory(def, 26382);
			def.femaleModel = 56006;
			def.inventoryActions = new String[] { null, "Wear", null, null, "Drop" };
			// inventoryModel equals the worn model here, so for 16430 to 16435 one model id serves
			// both.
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
			ItemDefinition.copyInventory(def, 22555);
			// copyEquipment runs after copyInventory and before the model assignments. The three
			// model ids below replace whatever either copy set.
			ItemDefinition.copyEquipment(def, 22555);
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			def.inventoryModel = 45368;
			def.femaleModel = 45369;
			def.maleModel = 45369;
			break;
		case 16437: //Armadyl crossbow (or)
			def.name = "<col=00FFFF>Armadyl Crossbow (OR)";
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
			// These 2D view values and the zoom are set after the copy, so they replace the ones
			// taken from 13576.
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
			ItemDefinition.copyInventory(def, 12954);
			def.femaleModel = 68015;
			def.maleModel = 68015;
			// The inventory model id here is lower than the worn one, the reverse of most
			// neighbouring cases. Check both when changing either.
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
			ItemDefinition.copyInventory(def, 22322);
			def.femaleModel = 45446;
			def.maleModel = 45446;
			def.inventoryModel = 45447;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16485:
			def.name = "<col=00FFFF>Marksman Buckler";
			ItemDefinition.copyInventory(def, 21000);
			def.femaleModel = 45448;
			def.maleModel = 45448;
			def.inventoryModel = 45449;
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			break;
		case 16486:
			def.name = "<col=00FFFF>Tempest Ward";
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
			ItemDefinition.copyInventory(def, 12827);
			// Slot 1 is null, so these three sigils offer no equip option, and no worn models are
			// set for them.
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
			ItemDefinition.copyInventory(def, 30280);
			ItemDefinition.copyEquipment(def, 30280);
			def.inventoryActions = new String[]{ null, "Wear", null, null, "Drop" };
			// The extra slots are cleared after copyEquipment, so nothing copied from 30280 stays
			// in them. zoom2d 3500 likewise replaces the copied zoom.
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
			// This is the same two-way note pairing as 12006 and 16563. 24271 points at 24272 and
			// back, and only 24272 gets notedTemplate and stackable = 1.
			def.note = 24272;
			break;
		case 24272:
			def.note = 24271;
			def.notedTemplate = 799;
			def.stackable = 1;
			break;
		case 17892:
			// No copy call runs here, so every field not assigned below keeps the value def
			// already had. That includes maleModel2 and femaleModel2, which 16416 and 16493 clear.
			def.name = "<col=00FFFF>Hallowfell";
			// The female and male worn models differ here and nowhere else in this method.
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

}
