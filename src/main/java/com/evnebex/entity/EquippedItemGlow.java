/*
 * Builds a model of only the worn items chosen for glow, posed to the entity's current animation
 * frame. buildAnimatedItem collects matching equipped meshes from worn-item entries, merges and
 * lights them, skins the result and, unless transformed, applies the primary and queued sequence
 * frames to a copy; buildAnimatedPiece runs it for every item that hasGlow accepts.
 */
package com.evnebex.entity;

import com.evnebex.ClientConstants;
import com.evnebex.cache.anim.Sequence;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.entity.model.Mesh;
import com.evnebex.entity.model.Model;

import java.awt.Color;

public final class EquippedItemGlow {

    public static final int TEST_ITEM_ID = 16383;

    public static final Color GLOW_COLOR = new Color(50, 170, 255);
    public static final int GLOW_RADIUS = 5;
    public static final int GLOW_MAX_ALPHA = 170;

    private EquippedItemGlow() {
    }

    static Model copyForEffect(Model src) {
        // The copy shares the source's vertexLabels and face_skin arrays, so it can be posed with
        // the same skeleton groups.
        Model copy = new Model(true, false, false, src);
        copy.vertexLabels = src.vertexLabels;
        copy.face_skin = src.face_skin;
        return copy;
    }

    public static boolean hasGlow(int itemId) {
        return ClientConstants.allowGlow && itemId == TEST_ITEM_ID;
    }

    public static Model buildAnimatedPiece(int[] wornItems, int gender, Entity entity,
                                           boolean transformed) {
        return buildAnimatedItem(wornItems, gender, entity, transformed, -1);
    }

    public static Model buildAnimatedItem(int[] wornItems, int gender, Entity entity,
                                          boolean transformed, int onlyItemId) {
        Mesh[] pieces = new Mesh[4];
        int count = 0;
        if (wornItems != null) {
            for (int worn : wornItems) {
                // Entries of 512 or more are items with id equal to the entry minus 512, e.g.
                // 16895 gives TEST_ITEM_ID 16383.
                if (worn >= 512) {
                    int id = worn - 512;
                    // A non-negative onlyItemId picks exactly that item regardless of hasGlow; -1
                    // falls back to the glow test.
                    if (onlyItemId >= 0 ? id == onlyItemId : hasGlow(id)) {
                        Mesh mesh = ItemDefinition.get(id).get_equipped_model(gender);
                        if (mesh != null)
                            pieces[count++] = mesh;
                    }
                }
            }
        }

        if (count == 0) return null;
        Mesh merged = count == 1
                ? new Mesh(new Mesh[]{pieces[0]}, 1)
                : new Mesh(pieces, count);
        Model model = merged.toModel(64, 850, -50, -50, -50);
        model.skin();
        if (transformed) return model;

        entity.primeAnimationSmoothing();

        int primaryFrame = -1;
        int queuedFrame = -1;
        // A running primary animation with no delay wins, and a queued animation other than idle
        // is blended in by the sequence's interleave order; otherwise a queued animation alone
        // poses the model.
        if (entity.animation >= 0 && entity.animation_delay == 0) {
            Sequence anim = Sequence.cache[entity.animation];
            primaryFrame = anim.primary_frame[entity.current_animation_frame];
            if (entity.queued_animation_id >= 0 && entity.queued_animation_id != entity.idle_animation_id)
                queuedFrame = Sequence.cache[entity.queued_animation_id]
                        .primary_frame[entity.queued_animation_frame];
        } else if (entity.queued_animation_id >= 0) {
            Sequence anim = Sequence.cache[entity.queued_animation_id];
            primaryFrame = anim.primary_frame[entity.queued_animation_frame];
        }

        Model posed = copyForEffect(model);
        if (primaryFrame != -1 && queuedFrame != -1)
            posed.mix(Sequence.cache[entity.animation].interleaveOrder, queuedFrame, primaryFrame);
        else if (primaryFrame != -1)
            posed.interpolate(primaryFrame);
        posed.calc_diagonals();
        // Only the posed copy drops its label references; the skinned model keeps them.
        posed.face_skin = null;
        posed.vertexLabels = null;
        return posed;
    }


}
