package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;

/**
 * Holds hand-written overrides for individual item ids. Each override is applied field by field
 * onto a definition that already exists.
 */
public class CustomItems2 {

    /**
     * Changes def in place for the ids listed below and returns nothing. An id that matches no
     * case returns with def untouched. For any listed id, def must not be null, or the first field
     * assignment throws a NullPointerException.
     */
    private static void unpackPart5(int id, ItemDefinition def) {
        // Each case sets only the fields it names. Every other field keeps whatever value def held
        // when this method was called, or whatever the copy calls in that case left in it.
        switch (id) {
            // Ids 6640, 6642, 6643 and 6644 rename the item and nothing else. Id 6641 has no case,
            // so it falls through to the default branch and is left as loaded.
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
            // Where a case calls copyInventory and copyEquipment, it makes those calls before any
            // other assignment. A field assigned after them therefore ends up with the value
            // written here, whatever the copies put there. Moving an assignment above a copy call
            // would let the copy decide that field instead.
            case 15956:
                // The "<col=...>" prefix and the space after it are stored as part of the name.
                // Any exact string comparison against this name has to include them.
                def.name = "<col=FFD700> BloodShade Bottom";
                ItemDefinition.copyInventory(def, 6108);
                ItemDefinition.copyEquipment(def, 6108);
                // The value 32768 is shared by both BloodShade pieces. Change both cases together
                // to keep them matching.
                def.modelCustomColor2 = 32768;
                break;
            case 15957:
                def.name = "<col=FFD700> BloodShade Hood";
                ItemDefinition.copyInventory(def, 6109);
                ItemDefinition.copyEquipment(def, 6109);
                def.modelCustomColor2 = 32768;
                break;
            case 15959:
                def.name = ("<col=00FFFF>Soulreapers Spear");
                // Template id 22325 is also used by the Soulreapers Staff (16004). Changing what
                // 22325 holds affects both items.
                ItemDefinition.copyInventory(def, 22325);
                ItemDefinition.copyEquipment(def, 22325);
                // The view angles, zoom and models below are set after the copies, so they replace
                // any of those values the template supplied.
                def.xan2d = 512;
                def.yan2d = 1024;
                def.zan2d = 0;
                def.zoom2d = 2900;
                def.maleModel = 45324;
                def.femaleModel = 45324;
                def.inventoryModel = 45316;
                break;
            case 15960:
                def.name = ("<col=FFD700> Reapers Infernal Cape");
                ItemDefinition.copyInventory(def, 21295);
                ItemDefinition.copyEquipment(def, 21295);
                // The retexture lists are paired by position: entry 0 of retextureFrom (500) maps
                // to entry 0 of retextureTo (501). Both arrays must keep the same length.
                def.retextureFrom = new int[]{500};
                def.retextureTo = new int[]{501};
                break;
            // All five Voidspawn pieces (15961 to 15965) use modelCustomColor2 = 49500. Each piece
            // copies from its own template id.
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
            // The Wraith set (15966 to 15970) sets modelCustomColor4 to 6900, while the Wraith
            // Bone Spear (15981) puts 6900 in modelCustomColor2. The two fields are separate, so
            // changing one does not change the other.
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
            case 15974:
                // The Phantom pieces reuse 49500, the same modelCustomColor2 value as the
                // Voidspawn set.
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
            // The Mythical pieces (15977 to 15980, 16543 and 16544) all pair modelCustomColor2 = 0
            // with phantomPalette = true. Keep these two settings together when adding a new
            // piece.
            case 15977:
                def.name = "<col=FFD700>Mythical Hood";
                ItemDefinition.copyInventory(def, 26451);
                ItemDefinition.copyEquipment(def, 26451);
                // Positions in inventoryActions are significant. Here slot 1 is "Wear" and slot 4
                // is "Drop", and a null slot carries no option. Each case builds a new array, so
                // no two definitions share one instance.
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
                // Of the Mythical pieces, only the boots also set phantomGoldOutline.
                def.phantomGoldOutline = true;
                break;
            case 15981:
                def.name = ("<col=FFD700> Wraith Bone Spear");
                ItemDefinition.copyInventory(def, 5016);
                ItemDefinition.copyEquipment(def, 5016);
                def.modelCustomColor2 = 6900;
                break;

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
            // The three hamster pieces copy only inventory data, all from 26384, the same template
            // as Reapers Torva Body (16002). There is no copyEquipment call, so the worn
            // appearance comes only from maleModel and femaleModel set below.
            case 15989:
                def.name = ("<col=FFD700> Hamnster body");
                ItemDefinition.copyInventory(def, 26384);
                // For each hamster piece, one model id fills femaleModel, maleModel and
                // inventoryModel: 68057 for the body, 68058 for the legs and 68059 for the helm.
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
            // Unlike the Soulreapers Spear (15959), this staff copies only inventory data from
            // 22325. Its worn look depends only on the two models assigned here.
            case 16004:
                def.name = ("<col=00FFFF>Soulreapers Staff");
                ItemDefinition.copyInventory(def, 22325);
                def.zoom2d = 2200;
                def.maleModel = 45317;
                def.femaleModel = 45317;
                def.inventoryModel = 45318;
                break;
            // There are no copy calls in this case or the next, so the name, actions and three
            // models here are the only fields it changes.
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
            // Inventory data comes from 84 and equipment data from 30343, two different templates.
            // Tumeken's Shadow (16275) uses the same pair.
            case 16055:
                def.name = ("<col=2080FF>Pharos Shadow");
                ItemDefinition.copyInventory(def, 84);
                ItemDefinition.copyEquipment(def, 30343);
                def.inventoryActions = new String[]{null, "Wield", null, null, "Drop"};
                def.maleModel = 56471;
                def.femaleModel = 56472;
                def.inventoryModel = 56473;
                // These four extra model slots are set to -1 after copyEquipment. That way no
                // value copied from 30343 survives in them.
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
            case 16057:
                def.name = ("Atlas Token");
                // Only the name and the recolor pairs differ from the copied template.
                ItemDefinition.copyInventory(def, 8851);
                // The recolor lists are paired by index: 9139 becomes 32406, 26006 becomes 32445
                // and 5813 becomes 32429. Both arrays must stay the same length.
                def.recolorFrom = new int[]{9139, 26006, 5813};
                def.recolorTo = new int[]{32406, 32445, 32429};
                break;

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

            // The Radiant pieces (16061 to 16063) reuse the exact templates and model ids of 16058
            // to 16060. The only added field is modelCustomColor4 = 2256548, so any model change
            // has to be made in both sets.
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
            case 16075:
                def.name = ("<col=2080FF>Corrupted Dharok plate");
                ItemDefinition.copyInventory(def, 4720);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44325;
                def.femaleModel = 44325;
                def.inventoryModel = 44316;
                // This body sets xan2d and yOffset2d, which the other Corrupted Dharok pieces
                // leave alone.
                def.xan2d = 40;
                def.yOffset2d = 50;
                // The four Corrupted Dharok pieces (16075 to 16079) share these five recolor
                // pairs. For example, 10388 becomes 787 and 8656 becomes 802. Edit all four cases
                // together.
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
            // The two halves copy from 985 and 987, and the whole key from 989. All three use
            // modelCustomColor4 = 6985. The slayer keys (16545 to 16547) also copy from 989 but
            // each uses its own colour.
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
                // "Teleport" sits in slot 0 here, not in the "Wear" slot used by equipment, so it
                // shows up as a different menu position.
                def.inventoryActions = new String[]{"Teleport", null, null, null, "Drop"};
                def.modelCustomColor4 = 6985;
                break;
            case 16100:
                def.name = ("<col=2080FF>Dharok's Greataxe (U)");
                ItemDefinition.copyInventory(def, 4718);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44462;
                def.femaleModel = 44462;
                def.inventoryModel = 44463;
                break;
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
                // Setting stackable = 0 explicitly means the result does not depend on what def
                // held before. This case makes no copy call, so nothing else would set it.
                def.stackable = 0;
                break;
            case 16105:
                def.name = ("<col=FFD700> Owners Crown");
                ItemDefinition.copyInventory(def, 12397);
                ItemDefinition.copyEquipment(def, 12397);
                def.modelCustomColor2 = 24500;
                break;

            // This case matches 16104 in every view setting. The two differ only in name and model
            // ids: here the inventory model is 44240 and the worn model is 44241.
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
            case 16109:
                def.name = ("<col=FFD700> Masters Mace");
                ItemDefinition.copyInventory(def, 11061);
                ItemDefinition.copyEquipment(def, 11061);
                def.modelCustomColor4 = 175903;
                break;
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
            case 16233:
                def.name = ("<col=2080FF>Enchanted Mage Cape");
                ItemDefinition.copyInventory(def, 10446);
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 45000;
                def.femaleModel = 45000;
                def.inventoryModel = 45001;
                break;
            case 16234:
                def.name = ("<col=FFD700>Perk Token");
                ItemDefinition.copyInventory(def, 7478);
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                // The tokens set stackable = 1 after copyInventory, so they stack whatever the
                // template 7478 specified.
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
            case 16236:
                def.name = ("<col=FFD700>Infinite Prayer Potion");
                ItemDefinition.copyInventory(def, 2434);
                def.inventoryActions = new String[]{"Drink", null, null, null, "Drop"};
                // The potions set stackable = 0 after the copy, so each one takes its own slot
                // regardless of its template. Each potion also gets its own inventory model, from
                // 45007 to 45013.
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
            // The four Tears share template 12804 and differ only in name and inventory model.
            // Note that the models are not in id order: Power uses 45017 and Life uses 45019.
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
            // The five cores (16254 to 16258) make no copy call. Every field they rely on is set
            // here, and they differ only in name and inventoryModel (45043 to 45051, in steps of
            // 2).
            case 16254:
                def.name = ("<col=2080FF>Azure Core");
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                def.stackable = 1;
                // A value of -1 for both worn models leaves the core with no worn model id.
                def.maleModel = -1;
                def.femaleModel = -1;
                def.inventoryModel = 45043;
                def.zoom2d = 1050;
                def.xan2d = 150;
                def.yan2d = 1800;
                def.zan2d = 0;
                def.xOffset2d = 0;
                def.yOffset2d = 2;
                // countobj and countco are set to null, so no value def held before is kept. Code
                // that reads these fields for a core must accept null.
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
            case 16259:
                def.name = ("<col=2080FF> $5 Rank Booster");
                ItemDefinition.copyInventory(def, 21034);
                // Slot 2 holds "Read-all" next to "Read" in slot 0. The four boosters differ only
                // in name and inventoryModel (45053 to 45059).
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
            case 16275:
                def.name = ("<col=2080FF>Tumeken's Shadow");
                ItemDefinition.copyInventory(def, 84);
                ItemDefinition.copyEquipment(def, 30343);
                def.inventoryActions = new String[]{null, "Wield", null, null, "Drop"};
                def.inventoryModel = 46465;
                def.maleModel = 65101;
                def.femaleModel = 65100;
                // Both offsets are set to 0 after copyEquipment, so any offsets carried over from
                // 30343 are dropped.
                def.maleOffset = 0;
                def.femaleOffset = 0;
                def.zoom2d = 1960;
                def.xan2d = 465;
                def.yan2d = 1481;
                def.zan2d = 290;
                def.xOffset2d = -11;
                def.yOffset2d = 16;
                // As with 16055, the extra model slots are set to -1 after the equipment copy.
                def.maleModel1 = -1;
                def.femaleModel1 = -1;
                def.maleModel2 = -1;
                def.femaleModel2 = -1;
                break;
            case 16281:
                // The trailing space is part of the stored name, and the same holds for the Marlin
                // and Celestial Leaf names.
                def.name = ("<col=2080FF>T1 Supply Crate ");
                ItemDefinition.copyInventory(def, 24329);
                def.inventoryActions = new String[]{"Open", null, "Open-all", null, "Drop"};
                def.stackable = 1;
                def.inventoryModel = 45077;
                // The crates copy from 24329 first and then set countobj and countco to null. This
                // ensures nothing copied into those fields remains.
                def.countobj = null;
                def.countco = null;
                // All three crates share these view settings and differ only in name and
                // inventoryModel (45077, 45079, 45081).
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
            // This case sets no name. Its note field points at 16289, the Marlin in this same
            // switch. Renumbering 16289 means updating the 16289 below as well.
            case 16292:
                def.note = 16289;
                // Like the Marlin it points to, this entry sets stackable = 1.
                def.notedTemplate = 799;
                def.stackable = 1;
                def.inventoryActions = new String[]{null, null, null, null, "Drop"};
                break;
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
                def.description = "A unique ring that allows you to fly";
                def.modelCustomColor2 = 0;
                def.phantomPalette = true;
                break;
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
            // The damage-reduction percentage appears only in the display name. Nothing in this
            // switch ties that text to any other value, so a change elsewhere has to be matched
            // here by hand.
            case 22312:
                def.name = ("<col=2080FF>Zone 3 Aura (5% DR)");
                def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
                def.maleModel = 44391;
                def.femaleModel = 44391;
                // All five auras share 596 in femaleModel1 and maleModel1, while each aura has its
                // own main model between 44390 and 44394.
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
            // Any id not listed above leaves def exactly as it was passed in.
            default:
                break;
        }
    }
}
