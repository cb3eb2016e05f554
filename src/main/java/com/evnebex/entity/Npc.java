package com.evnebex.entity;

import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.entity.model.Model;

/** An NPC: its definition gives its model, size and stand and walk animations. */
public class Npc extends Entity implements net.runelite.api.NPC {

    /** Null when the cache has no such NPC. */
    public final NpcDefinition desc;
    /** Worn items as a player's (item id + 512) when it looks like a player; null otherwise. */
    public int[] equipment;
    public boolean hasPlayerAppearance;
    public long appearance_offset;

    public Npc(int id) {
        desc = NpcDefinition.get(id);
        if (desc != null) {
            idle_animation_id = desc.standingAnimation;
            walk_animation_id = desc.walkingAnimation;
            turn_around_animation_id = desc.rotate180Animation;
            pivot_right_animation_id = desc.rotate90RightAnimation;
            pivot_left_animation_id = desc.rotate90LeftAnimation;
            model = desc.cachedBaseModel() == null ? null : new Model();
        }
        if (model != null) {
            model.replace(desc.cachedBaseModel(), false);
            for (int v = 0; v < model.vertices; v++) {
                model.vertex_y[v] = model.vertex_y[v] * desc.heightScale / 128;
            }
            model.calc_diagonals();
        }
    }

    /** Tiles it takes along each side. */
    public int size() {
        return desc == null ? 1 : desc.size;
    }
}
