package com.evnebex.entity;

import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.entity.model.Model;
import net.runelite.client.plugins.capeparticles.EquipmentParticlePose;

import java.util.Arrays;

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

    /** Takes a player's look: worn items by slot (item id + 512), its model built from them. */
    public void wear(int[] worn) {
        hasPlayerAppearance = true;
        if (!Arrays.equals(worn, equipment)) {
            equipment = worn;
            model = Player.wornModel(worn);
        }
    }

    /**
     * Posed as Entity poses it; with a player's look it is then sized by its definition's height
     * scale, and the particles of its worn items follow that pose.
     */
    @Override
    public Model posedModel() {
        Model posed = super.posedModel();
        if (hasPlayerAppearance) {
            if (posed == model) {
                posed = new Model();
                posed.replace(model, false);
            }
            sized(posed);
            EquipmentParticlePose.capture(this, equipment, 0, model, posed);
        }
        return posed;
    }

    /** Its worn items that glow, posed and sized as it is; null without a player's look or a glowing item. */
    public Model getEquippedGlowModel() {
        return hasPlayerAppearance ? sized(EquippedItemGlow.buildAnimatedPiece(equipment, 0, this, false)) : null;
    }

    private Model sized(Model m) {
        for (int v = 0; m != null && v < m.vertices; v++) {
            m.vertex_x[v] = m.vertex_x[v] * desc.heightScale / 128;
            m.vertex_y[v] = m.vertex_y[v] * desc.heightScale / 128;
            m.vertex_z[v] = m.vertex_z[v] * desc.heightScale / 128;
        }
        return m;
    }

    /** Tiles it takes along each side. */
    public int size() {
        return desc == null ? 1 : desc.size;
    }
}
