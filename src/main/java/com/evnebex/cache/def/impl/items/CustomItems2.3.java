package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;

/**
 * Custom item definitions: sets up an item definition's fields according to its item id.
 */
public class CustomItems2 {

    /**
     * Applies the custom fields for one item id onto a definition that is already loaded. Ids with
     * no case here fall through the switch untouched, because there is no default branch. In every
     * case the copyInventory or copyEquipment call runs before the field assignments. Anything
     * assigned after the copy therefore wins over what the copy wrote, so keep the copy call first
     * when adding a case.
     */
    private static void unpackPart6(int id, ItemDefinition def) {
        // Case labels need not be in numeric order (16356 to 16358 come after 16360), but each id
        // may appear only once: a duplicate case label does not compile. The name strings open
        // with a <col=RRGGBB> hex tag that colours the name. This method uses 2080FF for general
        // items, 9932CC for the owner set, 00FFFF for the summer event and FF6A00 for the
        // halloween items.
        switch (id) {

            // Sets fields directly with no copy from another id, so whatever the loaded definition
            // already holds stays in place apart from these. The three coffin tiers are told apart
            // by netPalette: 1 here, 2 for silver and 3 for gold.
            case 7587: // bronze coffin
            def.name = "<col=CD7F32>Bronze Coffin";
            def.stackable = 1;
            def.netPalette = 1;
            // Every actions array in this method has exactly five slots. Slot 0 holds the primary
            // action, slot 1 the wear or wield action, and slot 4 always "Drop"; null leaves a
            // slot without an option.
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop"
            };
            break;
                              
            case 15696: // atlas daggers
            def.name = "<col=ff5555>Atlas Daggers";
            // Both the inventory and equipment fields come from 4747, and the three model
            // assignments below then replace the models those copies brought in. Moving the copy
            // calls below them would undo the overrides.
            ItemDefinition.copyInventory(def, 4747);
            ItemDefinition.copyEquipment(def, 4747);
            // Forced to 0 after the copy, so the item is never stackable even if 4747 was.
            def.stackable = 0;
            // One model id serves male, female and inventory display here. Most later cases
            // instead use a separate inventoryModel (worn id + 1).
            def.maleModel = 68065;
            def.femaleModel = 68065;
            def.inventoryModel  = 68065;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            break;               
            case 15992: // T2 Sword
            def.name = "<col=2080FF>T2 sword";
            // Only the inventory fields are copied from 11802. No copyEquipment is called, so the
            // worn look rests solely on the maleModel and femaleModel set below.
            ItemDefinition.copyInventory(def, 11802);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"
                };             

            def.maleModel = 68064;
            def.femaleModel = 68064;
            def.inventoryModel  = 68064;
            
            break;

            case 16088: // wolf mount
            def.name = "<col=2080FF>Wolf Mount";
            // Keeps 989's model and only adds a modelCustomColor4 value. The three key items 17525
            // to 17527 use the same base but set no colour, so they match each other apart from
            // their names.
            ItemDefinition.copyInventory(def, 989);
            def.inventoryActions = new String[] {
                "Summon", null, null, null, "Drop"
            };
            def.modelCustomColor4 = 6985;
            break; 
            case 16089: // ghostly scythe
            def.name = "<col=2080FF>Ghostly scythe";
            // Shares its base item 22325 with the owner scythe (16330); only the model ids differ.
            ItemDefinition.copyInventory(def, 22325);
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop"
            };
            def.inventoryModel = 44328;
            def.maleModel = 44327;
            def.femaleModel = 44327;
            break; 

            case 16244: // arcanist hat
            def.name = "<col=2080FF>Arcanist Hat";
            // The arcanist set pairs each worn model N with inventoryModel N+1, for example hat
            // 45022 worn and 45023 in the inventory. The remaining pieces continue the sequence up
            // to 45040 and 45041 for the blessing.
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
            // The base id differs per piece (16112, 16110, 16111, 11924 and so on). Only the
            // fields that copyInventory takes from that base are inherited; the name, actions and
            // models are all replaced below.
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
            // Only inventory fields are copied, as in the rest of this set. The worn models below
            // are the only equipment data this case sets.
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

            case 16253: // arcanist blessing
            def.name = "<col=2080FF>Arcanist Blessing";
            ItemDefinition.copyInventory(def, 22803);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45040;
            def.femaleModel = 45040;
            def.inventoryModel = 45041;
            break;

            // Builds the item without copying any base. The 2D view (zoom2d, the three rotation
            // angles and both offsets) is set explicitly, with the offsets at 0, so none of those
            // values depends on a source item.
            case 16270:
            def.name = "<col=2080FF> Crystal Core";
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.stackable = 1;
            def.inventoryModel = 45061;
            // countobj and countco are cleared so nothing held in them carries into this stackable
            // item.
            def.countobj = null;
            def.countco = null;
            // With zoom2d 1020 and the 160/120/0 angles, the inventory icon is drawn from
            // inventoryModel 45061 alone.
            def.zoom2d = 1020;
            def.xan2d = 160;
            def.yan2d = 120;
            def.zan2d = 0;
            def.xOffset2d = 0;
            def.yOffset2d = 0;
            break;

            case 16271:
            def.name = "<col=2080FF>Warbringer Helm";
            // Warbringer pieces follow the same worn N / inventory N+1 pairing: helm 45062/45063
            // up to shield 45072/45073.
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

            case 16277:
            def.name = "<col=2080FF>Warbringer Halberd";
            // The halberd copies its inventory fields from 11802, the same base the T2 sword uses.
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

            case 16280:
            def.name = "<col=2080FF>Warbringer Wings";
            // Wing items reset their secondary worn models to -1 after the copy, so only maleModel
            // and femaleModel (45074) remain of the worn models. zoom2d 3500 widens the inventory
            // view for the larger model. Mage, Melee, Range and Dawnbringer wings and the owner
            // wings cape repeat this pattern.
            ItemDefinition.copyInventory(def, 1052);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.zoom2d = 3500;
            def.maleModel =  45074;
            def.femaleModel = 45074;
            // These four -1 assignments must stay after the copy call, or the values copied from
            // 1052 would remain in place.
            def.maleModel1 = -1;
            def.femaleModel1 = -1;
            def.maleModel2 = -1;
            def.femaleModel2 = -1;
            def.inventoryModel = 45075;
            break;



            case 16293:
            def.name = "<col=2080FF>Money Chest";
            // All three money chests share base 11158 and the same actions, and are stackable.
            // Only the name and inventoryModel (45088, 45089, 45090) tell them apart. Slot 2
            // offers "Open-50" as well as the single "Open" in slot 0.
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


            case 16296:
            def.name = "<col=2080FF>Atlas Hat";
            // The Atlas armour uses "Wield" rather than "Wear" in slot 1. Any code that matches on
            // the action text sees that difference.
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
            case 16303:
            def.name = "<col=2080FF>Atlas Certificate Box";
            // Stackable, and offers "Open-All" in slot 2 next to the single "Open".
            ItemDefinition.copyInventory(def, 12789);
            def.inventoryActions = new String[] {
                "Open", null, "Open-All", null, "Drop"};
            def.stackable = 1;
            def.inventoryModel = 45108;
            break;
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

            case 16306:
            def.name = "<col=2080FF>Cataclysm Top";
            // The bottom (16307) copies from the same base 21021 as this top; only the models
            // differ.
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

            case 16310:
            def.name = "<col=2080FF>Mage Wings";
            // The four wing items 16310 to 16313 all start from base 30280 and reset the same
            // secondary models. Their worn and inventory ids run in pairs: 45123/45124,
            // 45125/45126, 45127/45128, 45129/45130.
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

            case 16314:
            def.name = "<col=2080FF>Dawnbringer Coin";
            // Copies from the same base 24719 as Summer Tokens (16346). Neither case sets
            // stackable, so that value comes from the copy.
            ItemDefinition.copyInventory(def, 24719);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.inventoryModel = 45131;
            break; 

            case 16315:
            def.name = "<col=2080FF>Vote Boss Pet";
            ItemDefinition.copyInventory(def, 6759);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.inventoryModel = 45133;
            break;
    
            case 16316: // vote boss card
            def.name = "<col=2080FF>Vote Boss Card";
            // The vote and donation boss cards share base 21208 and the "Spawn" action and differ
            // only in inventoryModel (45135 and 45136). The solo donator card (17473) reuses 45136
            // as well.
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

            case 16321: // donor boss pet
            def.name = "<col=2080FF>Donor Boss Pet";
            ItemDefinition.copyInventory(def, 9028);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" 
            };
            def.inventoryModel = 45144;

            break;         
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

            case 16325://Season 1 reward chest
            def.name = "<col=2080FF>Season 1 Chest";
            ItemDefinition.copyInventory(def, 8150);
            def.inventoryActions = new String[] {
                "Open", null, "Open-All", "Quick-open",  "Drop" };
            def.inventoryModel = 45148;
            break; 
            case 16326: // premium pass ticket
            def.name = "<col=2080FF>Premium Pass Ticket";
            // The premium pass ticket and the Season 2 Pass (17475) both use base 5020 and
            // inventoryModel 45149. The pass is told apart only by its name and modelCustomColor4.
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
            case 16328: // owner wings cape
            def.name = "<col=9932CC>Owner Wings Cape";
            // The owner wings cape follows the wing pattern: the secondary worn models are reset
            // to -1 and zoom2d is set to 3500.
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

            case 16329: // owner twisted bow
            // Owner items take only inventory fields from their base items. Worn models are set by
            // hand in consecutive pairs, from 45153/45154 for the scythe to 45183/45184 for the
            // ring; the twisted bow uses 45155/45156.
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
            // The owner platebody and platelegs copy from the same bases as the Warbringer
            // platebody and platelegs (26384 and 26386).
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
            // Pets here keep only the "Drop" action and set no worn models.
            ItemDefinition.copyInventory(def, 26901);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};             
            def.inventoryModel  = 45186;
            
            break;           
            
            

            //SUMMER EVENT begin
            case 16346: // Summer Tokens
            def.name = "<col=00FFFF>Summer Tokens";
            ItemDefinition.copyInventory(def, 24719);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop" };
            def.inventoryModel = 45189;
            break;      
            
            
            case 16347: //  Summer Mystery
            def.name = "<col=00FFFF>Summer Mystery Box";
            ItemDefinition.copyInventory(def, 6199);
            def.inventoryActions = new String[] {
                "Open", null, null, null, "Drop" };            
            def.inventoryModel = 45190;
            break; 
            
            
            case 16348: // Summer Starter Bow 
            def.name = "<col=00FFFF>Summer Starter Bow";
            // The starter, T2 and T3 summer bows all copy base 22550 and differ only in their
            // model pairs: 45191/45192, 45193/45194 and 45195/45196.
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
            // This bow also calls copyEquipment. The worn models assigned below still replace the
            // ones copied from 20997.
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
            ItemDefinition.copyInventory(def, 1038);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45210;
            def.femaleModel = 45210;
            def.inventoryModel = 45211;
            break;       
            
            
            case 16360: // Summer Cape
            def.name = "<col=00FFFF>Summer Event Cape";
            ItemDefinition.copyInventory(def, 1052);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};
            def.maleModel =  45215;
            def.femaleModel = 45215;
            def.inventoryModel = 45216;
            break;      
            
            
            // This case comes after 16360 in the file. Order in a switch has no effect, but the id
            // must not be repeated anywhere else.
            case 16356: // Summer Scroll
            def.name = "<col=00FFFF>Summer Damage Scroll";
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
            // Uses "Equip" instead of "Wear" in slot 1. zoom2d 1800 is set after the copy, so it
            // replaces the base value.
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
            // As with the crystal core, countobj and countco are cleared so nothing held in them
            // carries over from 12015.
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
            ItemDefinition.copyInventory(def, 10344);
            // This is the only array in the method with an extra action in slot 2 ("Teleport") on
            // a wearable item.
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
            // The Zaros, Dark Zaros, Virtus and Azure sets all copy the same three bases (26225
            // mask, 26221 top, 26223 bottom). They differ only in name and models.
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
            // Virtus pieces give separate male and female models (47642 and 47647 here). The other
            // items in this method use one id for both.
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
            // copyInventory is called again two lines down with the same id. Whatever it writes is
            // applied after the name below; only the fields set after the second call are certain
            // to hold.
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
            ItemDefinition.copyInventory(def, 26225);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};            
            def.maleModel =  45253;
            def.femaleModel = 45253;
            def.inventoryModel = 45254;
            break;                 
           
//END SUMMER EVENT            


            case 16449: // daily
            // Sets no model fields, so the look comes from 21662, changed only by
            // modelCustomColor4 22222.
            def.name = "<col=2080FF>Daily Task Book";
            ItemDefinition.copyInventory(def, 21662);
            def.modelCustomColor4 = 22222;
            def.inventoryActions = new String[] { "Claim", null, null, null, "Drop" };
            break;

            case 17473: // solo donator boss card
            // Reuses the donation card's inventoryModel 45136. It is told apart by three
            // modelCustomColor values (10, 932, 948) and is the only boss card set as stackable.
            def.name = "<col=FF3020>Solo Donator Boss Card";
            ItemDefinition.copyInventory(def, 21208);
            def.inventoryActions = new String[] {
                "Spawn", null, null, null, "Drop" 
            };
            def.inventoryModel = 45136;
            def.stackable = 1;
            def.modelCustomColor = 10;
            def.modelCustomColor2 = 932;
            def.modelCustomColor3 = 948;
            break;            

            
            case 17475://season 2 pass
            def.name = "<col=FFD700>Season 2 Pass";
            ItemDefinition.copyInventory(def, 5020);
            def.inventoryActions = new String[] {
                "Unlock", null, null, null, "Drop"};            
            def.inventoryModel = 45149;
            def.modelCustomColor4 = 8128;
            break;
            
            case 17518:
            def.name = "<col=FF6A00>Hollow Soul Cape";
            // The Hollow Soul items copy from 16304 to 16308, the ids the Cataclysm cases above
            // define. They add halloweenPalette on top. If copyInventory and copyEquipment read
            // the source's finished definition, a change to a Cataclysm case also changes the
            // matching Hollow Soul item.
            ItemDefinition.copyInventory(def, 16304);
            ItemDefinition.copyEquipment(def, 16304);
            def.inventoryActions = new String[] {
                null, "Wear", null, null, "Drop"};   
            // This flag is set after both copies, so it holds whatever value the copies bring in.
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
            // Stackable, with only "Drop"; the model comes from 25766.
            ItemDefinition.copyInventory(def, 25766);
            def.inventoryActions = new String[] {
                null, null, null, null, "Drop"};            
            def.stackable = 1;
            break;       


            case 17524:
            def.name = "<col=FF6A00>Cinder Blade";
            ItemDefinition.copyInventory(def, 1305);
            ItemDefinition.copyEquipment(def, 1305);
            // The halloween weapons and armour force stackable to 0 after copying both inventory
            // and equipment fields. Their models come entirely from the base items, with no
            // overrides here.
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break; 
            
            case 17525:
            def.name = "<col=FF6A00>Floor 2 Key";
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
            // The copy comes first and the name follows it, so the name set here is the one that
            // remains.
            ItemDefinition.copyInventory(def, 7587);
            def.name = "<col=C0C0C0>Silver Coffin";
            def.stackable = 1;
            // A netPalette of 2 sets silver apart from bronze (1) and gold (3). All three tiers
            // share the "Open" action.
            def.netPalette = 2;
            // Cleared after the copy so no recolour pairs from 7587 carry over into this tier.
            def.recolorFrom = null;
            def.recolorTo = null;
            // Setting both worn models to -1 leaves no worn model for the coffin.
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
            // Takes its fields from 20773, the same base as the Cataclysm hat. Worn models are
            // then reset to -1 and only "Drop" is offered, so it cannot be worn.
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
            ItemDefinition.copyInventory(def, 8880);
            ItemDefinition.copyEquipment(def, 8880);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;   
        
            case 17534:
            def.name = "<col=FF6A00>Wailing Bolts";
            ItemDefinition.copyInventory(def, 8882);
            ItemDefinition.copyEquipment(def, 8882);
            // The bolts are the one Wailing weapon set as stackable (1). The other wailing gear
            // forces 0.
            def.stackable = 1;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break;    
            
            case 17535:
            def.name = "<col=FF6A00>Wailing Top";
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
            ItemDefinition.copyInventory(def, 24325);
            ItemDefinition.copyEquipment(def, 24325);
            def.stackable = 0;
            def.inventoryActions = new String[] {
                null, "Wield", null, null, "Drop" 
            };
            break; 

            case 17543:
            def.name = "<col=FF6A00>Wailing Damage Scroll";
            ItemDefinition.copyInventory(def, 28072);
            // The four wailing scrolls are stackable and use "Consume". Each one copies a
            // different base (28072, 28080, 28076, 28074) and sets no model.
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
            // The T2 and T3 spear, wand and crossbow copy the same bases as the plain versions.
            // Only the name changes, so in this method the tiers share their look and fields.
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
                // Set after both copies, so this value holds regardless of what 24325 provides.
                def.halloweenPalette = true;
            // This is only the examine text; nothing in this method changes drop rate or damage to
            // match it.
            def.description = "Grants +15% drop rate and +5% damage while wielded.";  
            break;             


        }
    }
}
