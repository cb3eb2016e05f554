/*
 * Presents the running client's loaded NPC, object and item definitions as an entity cache. Counts
 * and ids come from the definition classes' static sizes. Names and model checks fetch each
 * definition through its get method. textOf turns one definition into ConfigText lines. Values at
 * their default (-1 through unset, a scale of 128, a zero offset or light level, a flag in its
 * usual state) become null, and ConfigText leaves null values out, so only fields that were set
 * show up in the dump. No state is held beyond the display label.
 */
package com.evnebex.tools.entityviewer.cache;

import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.cache.def.ObjectDefinition;
import com.evnebex.sign.SignLink;
import com.evnebex.tools.entityviewer.def.ConfigText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The running client's own definitions, customs included, read through NpcDefinition,
 * ObjectDefinition and ItemDefinition. The dump uses the keys of NpcConfig, ObjectConfig and
 * ItemConfig, so it diffs against a JS5 cache.
 */
public final class LiveCacheSource implements EntityCache {

    /**
     * Label for this source, handed back unchanged by label().
     */
    private final String display;

    public LiveCacheSource(String display) {
        this.display = display;
    }

    @Override
    public String label() { return display; }

    @Override
    public File directory() { return new File(SignLink.findCacheDir()); }

    @Override
    public int count(CacheSource.Type type) {
        // Sizes come from the client's static definition tables. A type outside the three gives 0,
        // so ids() returns an empty list for it.
        switch (type) {
            case NPC: return NpcDefinition.totalNPCs;
            case OBJECT: return ObjectDefinition.length;
            case ITEM: return ItemDefinition.length;
            default: return 0;
        }
    }

    @Override
    public List<int[]> ids(CacheSource.Type type) {
        List<int[]> out = new ArrayList<>();
        // Every id from 0 up to count-1 is listed, each as a one-element array, whether or not a
        // definition exists there; for a count of 3 the list is [0], [1], [2].
        for (int id = 0, n = count(type); id < n; id++) out.add(new int[]{id});
        return out;
    }

    @Override
    public String nameOf(CacheSource.Type type, int id) {
        // A missing definition, a null name or an unknown type all end up as the text "null", the
        // same value an ItemConfig name starts with, so absent names still compare equal.
        String name = null;
        switch (type) {
            case NPC: { NpcDefinition d = NpcDefinition.get(id); if (d != null) name = d.name; break; }
            case OBJECT: { ObjectDefinition d = ObjectDefinition.get(id); if (d != null) name = d.name; break; }
            case ITEM: { ItemDefinition d = ItemDefinition.get(id); if (d != null) name = d.name; break; }
        }
        return name == null ? "null" : name;
    }

    @Override
    public boolean hasModels(CacheSource.Type type, int id) {
        switch (type) {
            case NPC: { NpcDefinition d = NpcDefinition.get(id); return d != null && d.modelId != null && d.modelId.length > 0; }
            case OBJECT: { ObjectDefinition d = ObjectDefinition.get(id); return d != null && d.model_ids != null && d.model_ids.length > 0; }
            // Items count as modelled only for an inventory model above 0, so model id 0 reads as
            // none. NPCs and objects need a non-empty model list.
            case ITEM: { ItemDefinition d = ItemDefinition.get(id); return d != null && d.inventoryModel > 0; }
            default: return false;
        }
    }

    @Override
    public String textOf(CacheSource.Type type, int id) {
        StringBuilder s = new StringBuilder();
        // id and name are written before the type switch, so even a missing definition yields
        // these two lines. The per-type helpers then return at once on null.
        ConfigText.line(s, "id", id);
        ConfigText.line(s, "name", nameOf(type, id));
        switch (type) {
            case NPC: npc(s, NpcDefinition.get(id)); break;
            case OBJECT: object(s, ObjectDefinition.get(id)); break;
            case ITEM: item(s, ItemDefinition.get(id)); break;
        }
        return s.toString();
    }

    private static void npc(StringBuilder s, NpcDefinition d) {
        if (d == null) return;
        ConfigText.line(s, "description", d.description);
        ConfigText.line(s, "models", d.modelId);
        ConfigText.line(s, "chatModels", d.chatheadModels);
        ConfigText.line(s, "actions", d.actions);
        ConfigText.line(s, "size", d.size);
        // A combatLevel of -1 goes through unset and its line disappears; 0 still prints as
        // "combatLevel: 0". The animation fields below follow the same rule.
        ConfigText.line(s, "combatLevel", unset(d.combatLevel));
        ConfigText.line(s, "standAnim", unset(d.standingAnimation));
        ConfigText.line(s, "walkAnim", unset(d.walkingAnimation));
        ConfigText.line(s, "rotate180Anim", unset(d.rotate180Animation));
        ConfigText.line(s, "rotate90LeftAnim", unset(d.rotate90LeftAnimation));
        ConfigText.line(s, "rotate90RightAnim", unset(d.rotate90RightAnimation));
        ConfigText.line(s, "recolorFrom", d.recolorFrom);
        ConfigText.line(s, "recolorTo", d.recolorTo);
        // Written only when false, since clickable is the usual state; true maps to null and no
        // line.
        ConfigText.line(s, "isClickable", d.isClickable ? null : false);
    }

    private static void object(StringBuilder s, ObjectDefinition d) {
        if (d == null) return;
        ConfigText.line(s, "description", d.description);
        ConfigText.line(s, "modelIds", d.model_ids);
        ConfigText.line(s, "modelGroups", d.model_group);
        ConfigText.line(s, "actions", d.scene_actions);
        ConfigText.line(s, "sizeX", d.width);
        ConfigText.line(s, "sizeY", d.height);
        ConfigText.line(s, "animationId", unset(d.animation));
        // Same rule as isClickable: only a non-walkable object gets a "walkable: false" line.
        ConfigText.line(s, "walkable", d.walkable ? null : false);
        // interactType 2 counts as the default and is left out; any other value, such as 1, prints
        // as "interactType: 1".
        ConfigText.line(s, "interactType", d.interactType == 2 ? null : d.interactType);
        ConfigText.line(s, "recolorFrom", d.src_color);
        ConfigText.line(s, "recolorTo", d.dst_color);
        ConfigText.line(s, "retextureFrom", d.src_texture);
        ConfigText.line(s, "retextureTo", d.dst_texture);
        ConfigText.line(s, "mapSceneId", unset(d.map_scene_id));
        ConfigText.line(s, "minimapFunctionId", unset(d.minimap_function_id));
        // A scale of 128 is left out on each axis; 64 would print "modelScaleX: 64".
        ConfigText.line(s, "modelScaleX", d.model_scale_x == 128 ? null : d.model_scale_x);
        ConfigText.line(s, "modelScaleY", d.model_scale_y == 128 ? null : d.model_scale_y);
        ConfigText.line(s, "modelScaleZ", d.model_scale_z == 128 ? null : d.model_scale_z);
        ConfigText.line(s, "varbit", unset(d.varbit_id));
        ConfigText.line(s, "varp", unset(d.varp_id));
        ConfigText.line(s, "configs", d.configs);
    }

    private static void item(StringBuilder s, ItemDefinition d) {
        if (d == null) return;
        ConfigText.line(s, "description", d.description);
        // These are boxed straight from int, never null, so inventoryModel and the 2D view values
        // print even at -1 or 0.
        ConfigText.line(s, "inventoryModel", d.inventoryModel);
        ConfigText.line(s, "zoom2d", d.zoom2d);
        ConfigText.line(s, "xan2d", d.xan2d);
        ConfigText.line(s, "yan2d", d.yan2d);
        ConfigText.line(s, "zan2d", d.zan2d);
        ConfigText.line(s, "xOffset2d", d.xOffset2d);
        ConfigText.line(s, "yOffset2d", d.yOffset2d);
        // stackable is a number here: only 1 prints, as "stackable: true", and any other value
        // leaves the line out.
        ConfigText.line(s, "stackable", d.stackable == 1 ? true : null);
        ConfigText.line(s, "groundActions", d.groundActions);
        ConfigText.line(s, "inventoryActions", d.inventoryActions);
        ConfigText.line(s, "maleModel", unset(d.maleModel));
        ConfigText.line(s, "maleModel1", unset(d.maleModel1));
        ConfigText.line(s, "maleModel2", unset(d.maleModel2));
        // A zero offset is the default and is left out, as is femaleOffset below.
        ConfigText.line(s, "maleOffset", d.maleOffset == 0 ? null : d.maleOffset);
        ConfigText.line(s, "femaleModel", unset(d.femaleModel));
        ConfigText.line(s, "femaleModel1", unset(d.femaleModel1));
        ConfigText.line(s, "femaleModel2", unset(d.femaleModel2));
        ConfigText.line(s, "femaleOffset", d.femaleOffset == 0 ? null : d.femaleOffset);
        ConfigText.line(s, "maleHeadModel", unset(d.maleHeadModel));
        ConfigText.line(s, "femaleHeadModel", unset(d.femaleHeadModel));
        ConfigText.line(s, "recolorFrom", d.recolorFrom);
        ConfigText.line(s, "recolorTo", d.recolorTo);
        ConfigText.line(s, "retextureFrom", d.retextureFrom);
        ConfigText.line(s, "retextureTo", d.retextureTo);
        ConfigText.line(s, "note", unset(d.note));
        ConfigText.line(s, "notedTemplate", unset(d.notedTemplate));
        ConfigText.line(s, "placeholder", unset(d.placeholder));
        ConfigText.line(s, "placeholderTemplate", unset(d.placeholderTemplate));
        ConfigText.line(s, "countObj", d.countobj);
        ConfigText.line(s, "countCo", d.countco);
        // As with the object scales, 128 on an axis means unscaled and prints nothing.
        ConfigText.line(s, "resizeX", d.resizeX == 128 ? null : d.resizeX);
        ConfigText.line(s, "resizeY", d.resizeY == 128 ? null : d.resizeY);
        ConfigText.line(s, "resizeZ", d.resizeZ == 128 ? null : d.resizeZ);
        ConfigText.line(s, "ambient", d.ambient == 0 ? null : d.ambient);
        ConfigText.line(s, "contrast", d.contrast == 0 ? null : d.contrast);
    }

    /** -1 (unset) as null, so its line is left out. */
    private static Integer unset(int v) {
        // Boxing turns -1 into null, which ConfigText.line skips; every other value, 0 included,
        // is boxed and printed.
        return v == -1 ? null : v;
    }

    /** Nothing to release: the definitions belong to the client. */
    @Override
    public void close() {}
}
