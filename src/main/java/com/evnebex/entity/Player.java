package com.evnebex.entity;

import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.entity.model.Mesh;
import com.evnebex.entity.model.Model;

import java.util.Arrays;
import net.runelite.client.plugins.capeparticles.EquipmentParticlePose;

/**
 * A player. The server sends no look (body, colours, gender), so a player is drawn from the items
 * it is shown wearing, with their male worn models.
 */
public class Player extends Entity implements net.runelite.api.Player {

    public final String name;
    /** Worn items by slot (0 cape, 1 head, 3 weapon, 4 body...): item id + 512, 0 for nothing. */
    public int[] equipment = new int[13];
    public int gender;
    public int rights;
    public int donatorRights;
    public boolean visible = true;
    /** The NPC it is shown as instead of itself; null for none. */
    public NpcDefinition npcDefinition;
    public boolean reference_pose;
    /** The equipment its model was built for. */
    private int[] built;

    /** The stand and walk sequences of every player. */
    public static final int STAND = 808, WALK = 819;

    public Player(String name) {
        this.name = name;
        idle_animation_id = STAND;
        walk_animation_id = WALK;
    }

    /**
     * Tells one player's look from another's, for models built for a player and kept: a player's
     * look is known by its name alone (login names ignore case).
     */
    public long previewKey() {
        return name.toLowerCase().hashCode();
    }

    /** Its look as the effects on it know it: its name and what it wears. */
    public long getEffectAppearanceKey() {
        return previewKey() * 31 + Arrays.hashCode(equipment);
    }

    /** Builds its model from its equipment when that has changed since the last build. */
    public void buildModel() {
        if (!Arrays.equals(equipment, built)) {
            built = equipment.clone();
            model = wornModel(equipment);
        }
    }

    /** The model of worn items by slot (item id + 512, 0 for nothing), skinned for posing. */
    static Model wornModel(int[] equipment) {
        int[] worn = new int[13];
        for (int i = 0; i < worn.length; i++) {
            worn[i] = equipment[i] >= 512 ? equipment[i] - 512 : 0;
        }
        Model model = previewWorn(worn);
        if (model != null) {
            model.skin();
            model.calc_diagonals();
        }
        return model;
    }

    /** Posed as Entity poses it; the particles of its worn items follow that pose. */
    @Override
    public Model posedModel() {
        Model posed = super.posedModel();
        EquipmentParticlePose.capture(this, equipment, gender, model, posed);
        return posed;
    }

    /** Its worn items that glow, posed as it is; null when it wears none. */
    public Model getEquippedGlowModel() {
        return EquippedItemGlow.buildAnimatedPiece(equipment, gender, this, npcDefinition != null);
    }

    /**
     * This player wearing worn13, a 13-slot worn array of item ids (slot 0 cape, 1 head, 3
     * weapon, 4 body...): each item's male worn models (maleModel, maleModel1, maleModel2) in its
     * own colours, joined and lit. Slots of 0 (hidden) or -1 (the player's own look, unknown
     * here) add nothing. Null when no item has a worn model in the cache.
     */
    public static Model previewWorn(int[] worn13) {
        Mesh[] parts = new Mesh[worn13.length * 3];
        int count = 0;
        for (int itemId : worn13) {
            ItemDefinition def = itemId > 0 ? ItemDefinition.get(itemId) : null;
            Mesh mesh = def == null ? null : def.get_equipped_model(0);
            if (mesh != null) {
                parts[count++] = mesh;
            }
        }
        return count == 0 ? null : new Mesh(parts, count).toModel(64, 850, -50, -50, -50);
    }
}
