/*
 * Fills an item definition for the three Azure Gold armour pieces, keyed by item id, and leaves
 * any other id untouched. The switch turns the id into a piece index 0–2. That index picks the
 * name and 2D zoom from inline arrays and offsets the model numbers, while each other field gets a
 * fixed value.
 */
package com.evnebex.cache.def.impl.items;

import com.evnebex.cache.def.ItemDefinition;

public final class AzureGoldItems {

    private AzureGoldItems() {}

    public static void unpack(int id, ItemDefinition def) {
        int piece;
        // The case order must match the array order below: 29674 is the helm, 29677 the platebody,
        // 29680 the platelegs.
        switch (id) {
            case 29674 -> piece = 0;
            case 29677 -> piece = 1;
            case 29680 -> piece = 2;
            default -> {
                return;
            }
        }
        def.name = (new String[]{"Azure Gold full helm", "Azure Gold platebody", "Azure Gold platelegs"})[piece];
        def.description = "Azure Gold armour.";
        def.inventoryModel = 100106 + piece;
        // Male and female models come in pairs from 100100, so the platebody (piece 1) gets 100102
        // and 100103, while its inventory model is 100107.
        def.maleModel = 100100 + piece * 2;
        def.femaleModel = def.maleModel + 1;
        def.femaleModel2 = -1;
        def.femaleModel1 = -1;
        def.maleModel2 = -1;
        def.maleModel1 = -1;
        def.femaleOffset = 0;
        def.maleOffset = 0;
        // Head models copy the models computed above, so these lines must follow the maleModel and
        // femaleModel assignments.
        def.maleHeadModel = def.maleModel;
        def.femaleHeadModel = def.femaleModel;
        def.resizeZ = 128;
        def.resizeY = 128;
        def.resizeX = 128;
        def.zoom2d = (new int[]{1300, 2200, 2500})[piece];
        def.xan2d = 128;
        def.yan2d = 128;
        def.yOffset2d = 0;
        def.xOffset2d = 0;
        def.zan2d = 0;
        // The action arrays are positional: Wear is slot 1 and Drop slot 4 of the inventory menu,
        // and Take is slot 2 on the ground.
        def.inventoryActions = new String[]{null, "Wear", null, null, "Drop"};
        def.groundActions = new String[]{null, null, "Take", null, null};
        // These -1 and null values clear any note, placeholder, bought-item link and recolour data
        // def may already hold.
        def.placeholderTemplate = -1;
        def.placeholder = -1;
        def.notedTemplate = -1;
        def.note = -1;
        def.bought_template_id = -1;
        def.bought_id = -1;
        def.stackable = 0;
        def.retextureTo = null;
        def.retextureFrom = null;
        def.recolorTo = null;
        def.recolorFrom = null;
    }
}
