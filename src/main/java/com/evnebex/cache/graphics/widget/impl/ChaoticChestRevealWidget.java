/*
 * Builds the chaotic chest reveal window: a background, a close button, a title, an item model
 * with a name line below it, laid out as five fixed children.
 */
package com.evnebex.cache.graphics.widget.impl;

import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;

public class ChaoticChestRevealWidget extends Widget {

    public static final int INTERFACE_ID = 78700;
    public static final int BACKGROUND = 78701;
    public static final int CLOSE_BUTTON = 78702;
    public static final int TITLE_TEXT = 78703;
    public static final int NAME_TEXT = 78704;
    public static final int MODEL = 78705;
    public static final int SPIN_CONTENT = 3300;

    public static void unpack(AdvancedFont[] font) {
        Widget tab = addInterface(INTERFACE_ID);
        addSprite(BACKGROUND, 529);
        closeButton(CLOSE_BUTTON, 107, 108, false);
        addText(TITLE_TEXT, "Chaotic Chest", font, 2, 0xFFFF, true, true);
        addText(NAME_TEXT, "", font, 1, 0xFFCC66, true, true);
        addItemModel(MODEL, 4151, 220, 180, 700);
        // The model widget is read back from the cache after addItemModel so that its content type
        // can be set to SPIN_CONTENT and both animation ids cleared to -1.
        Widget model = cache[MODEL];
        model.contentType = SPIN_CONTENT;
        model.defaultAnimationId = -1;
        model.secondaryAnimationId = -1;

        tab.totalChildren(5);
        tab.child(0, BACKGROUND, 9, 13);
        tab.child(1, CLOSE_BUTTON, 469, 20);
        tab.child(2, TITLE_TEXT, 256, 22);
        tab.child(3, MODEL, 146, 70);
        tab.child(4, NAME_TEXT, 256, 268);
    }

}
