package com.evnebex.entity;

import com.evnebex.cache.anim.Sequence;
import com.evnebex.cache.anim.SpotAnimation;
import com.evnebex.entity.model.Model;
import com.evnebex.tools.entityviewer.render.BootCacheModels;
import net.runelite.api.coords.LocalPoint;

import java.io.IOException;

/** Something that stands in the scene: a player or an NPC. */
public class Entity implements net.runelite.api.Actor {

    /** Position in local units, 128 to a tile. */
    public int world_x;
    public int world_y;
    /** Where it walks to, in local units: the centre of the tile the server last put it on. */
    public int destX;
    public int destY;
    /** Facing, 0..2047: 0 south, 512 west, 1024 north, 1536 east. */
    public int orientation;
    /** The server's number for it in the game tick's update. */
    public int index;
    /** Sequence ids and frames of its animations; -1 for none. */
    public int animation = -1;
    public int animation_delay;
    public int current_animation_frame;
    public int next_animation_frame;
    public int queued_animation_id = -1;
    public int queued_animation_frame;
    public int next_idle_frame;
    public int idle_animation_id = -1;
    public int walk_animation_id = -1;
    public int turn_around_animation_id = -1;
    public int pivot_right_animation_id = -1;
    public int pivot_left_animation_id = -1;
    public int running_animation_id = -1;
    public int standing_turn_animation_id = -1;
    /** Client cycles spent in the current frame of animation and of the queued (stand or walk) one; loops of animation played. */
    public int animation_cycle;
    public int queued_cycle;
    public int animation_loops;
    /** The spot animation (graphic) playing on it, -1 for none; its frame and cycles in that frame. */
    public int graphic = -1;
    public int graphic_frame;
    public int graphic_cycle;
    /** The unposed model of the graphic last shown. */
    private Model graphicModel;
    private int graphicModelId = -1;
    /** Its model as drawn in the scene, null until built or when it has none. */
    public Model model;
    /** The screen point over its head where overheads go, set each frame it is drawn; -1 when not. */
    public int overheadX = -1;
    public int overheadY = -1;

    @Override
    public LocalPoint getLocalLocation() {
        return new LocalPoint(world_x, world_y);
    }

    public int getCurrentOrientation() {
        return orientation;
    }

    /** Puts it on a tile centre at once and stands it there. */
    public void place(int x, int y) {
        world_x = destX = x;
        world_y = destY = y;
    }

    /** Plays a sequence on it from its first frame (-1 stops the one playing). */
    public void animate(int seq) {
        animation = seq;
        current_animation_frame = animation_cycle = animation_loops = animation_delay = 0;
    }

    /** Shows a spot animation on it from its first frame (-1 for none). */
    public void graphic(int id) {
        graphic = id;
        graphic_frame = graphic_cycle = 0;
    }

    /** The sequence of an id when it has frames, else null. */
    private static Sequence seq(int id) {
        Sequence s = id < 0 || Sequence.cache == null || id >= Sequence.cache.length ? null : Sequence.cache[id];
        return s == null || s.frames <= 0 ? null : s;
    }

    /**
     * One client cycle: its animations a cycle on (the stand or walk one looping, the one played
     * and the graphic once, or as often as their sequence loops), then 4 units nearer the
     * destination (a tile in 32 cycles), turning to face the way it goes.
     */
    public void step() {
        int dx = Integer.signum(destX - world_x), dy = Integer.signum(destY - world_y);
        int moving = idle_animation_id;
        if (dx != 0 || dy != 0) {
            // It walks with the animation of where it goes against where it faces: ahead, to its
            // right, behind or to its left; it turns 32 units a cycle, the shorter way round.
            int target = (int) Math.round(Math.atan2(-dx, -dy) * 1024 / Math.PI) & 2047;
            int turn = target - orientation & 2047;
            int walk = turn < 256 || turn > 1792 ? walk_animation_id : turn < 768 ? pivot_right_animation_id
                    : turn <= 1280 ? turn_around_animation_id : pivot_left_animation_id;
            moving = walk >= 0 ? walk : walk_animation_id;
            orientation = turn <= 32 || turn >= 2016 ? target : orientation + (turn < 1024 ? 32 : -32) & 2047;
        }
        if (moving != queued_animation_id) {
            queued_animation_id = moving;
            queued_animation_frame = queued_cycle = 0;
        }
        Sequence q = seq(queued_animation_id);
        if (q != null && ++queued_cycle >= q.frameLengths[queued_animation_frame]) {
            queued_cycle = 0;
            queued_animation_frame = (queued_animation_frame + 1) % q.frames;
        }
        next_idle_frame = q == null ? -1 : (queued_animation_frame + 1) % q.frames;
        Sequence a = seq(animation);
        if (a == null) {
            animation = -1;
        } else if (animation_delay > 0) {
            animation_delay--;
        } else if (++animation_cycle >= a.frameLengths[current_animation_frame]) {
            animation_cycle = 0;
            int[] next = next(a, current_animation_frame, animation_loops);
            animation = next[0] < 0 ? -1 : animation;
            current_animation_frame = Math.max(0, next[0]);
            animation_loops = next[1];
        }
        next_animation_frame = a == null ? -1 : next(a, current_animation_frame, animation_loops)[0];
        SpotAnimation spot = graphic < 0 || graphic >= SpotAnimation.cache.length ? null : SpotAnimation.cache[graphic];
        Sequence g = spot == null ? null : seq(spot.animation_id);
        if (g == null || ++graphic_cycle >= g.frameLengths[graphic_frame]) {
            int[] next = g == null ? new int[] {-1} : next(g, graphic_frame, 0);
            graphic = next[0] < 0 ? -1 : graphic;
            graphic_frame = Math.max(0, next[0]);
            graphic_cycle = 0;
        }
        if (dx != 0 || dy != 0) {
            world_x += dx * Math.min(4, Math.abs(destX - world_x));
            world_y += dy * Math.min(4, Math.abs(destY - world_y));
        }
    }

    /** The frame after frame of s and the loops played then: back by frameStep while loops are left, else -1 at the end. */
    private static int[] next(Sequence s, int frame, int loops) {
        if (frame + 1 < s.frames) {
            return new int[] {frame + 1, loops};
        }
        return s.frameStep >= 0 && loops + 1 < s.maxLoops ? new int[] {Math.max(0, frame + 1 - s.frameStep), loops + 1} : new int[] {-1, loops};
    }

    /** Whether the animation it was sent plays now (its delay run out). */
    private boolean playing() {
        return animation >= 0 && animation_delay == 0 && seq(animation) != null;
    }

    /**
     * Sets Model's smoothing for posing it now: from its frame towards the next one by the cycles
     * spent in it, of the animation it was sent while that plays, else of the stand or walk one.
     */
    public void primeAnimationSmoothing() {
        boolean main = playing();
        Sequence s = seq(main ? animation : queued_animation_id);
        int frame = main ? current_animation_frame : queued_animation_frame, next = main ? next_animation_frame : next_idle_frame;
        Model.smoothNext = s == null || next < 0 ? -1 : s.primary_frame[next];
        Model.smoothProgress = s == null ? 0 : (main ? animation_cycle : queued_cycle) * 256 / Math.max(1, s.frameLengths[frame]);
    }

    /**
     * Its model posed by the frames playing now: the animation it was sent, mixed through that
     * sequence's interleave order with the walk one while it walks, or the stand or walk one
     * alone. Its own model when nothing plays.
     */
    public Model posedModel() {
        Sequence main = playing() ? seq(animation) : null, q = seq(queued_animation_id);
        if (model == null || main == null && q == null) {
            return model;
        }
        Model posed = new Model();
        posed.replace(model, false);
        primeAnimationSmoothing();
        int moving = q == null ? -1 : q.primary_frame[queued_animation_frame];
        if (main != null && moving >= 0 && queued_animation_id != idle_animation_id) {
            posed.mix(main.interleaveOrder, moving, main.primary_frame[current_animation_frame]);
        } else {
            posed.interpolate(main != null ? main.primary_frame[current_animation_frame] : moving);
        }
        return posed;
    }

    /** The model of the graphic playing on it, posed by its frame; null for none. */
    public Model graphicModel() {
        SpotAnimation spot = graphic < 0 ? null : SpotAnimation.cache[graphic];
        if (spot == null) {
            return null;
        }
        if (graphicModelId != spot.model_id) {
            graphicModelId = spot.model_id;
            try {
                graphicModel = BootCacheModels.resolve(BootCacheModels.Kind.MODEL, spot.model_id);
                if (graphicModel != null) {
                    graphicModel.skin();
                }
            } catch (IOException e) {
                graphicModel = null;
            }
        }
        Sequence g = seq(spot.animation_id);
        if (graphicModel == null || g == null) {
            return graphicModel;
        }
        Model posed = new Model();
        posed.replace(graphicModel, false);
        Model.smoothNext = graphic_frame + 1 < g.frames ? g.primary_frame[graphic_frame + 1] : -1;
        Model.smoothProgress = graphic_cycle * 256 / Math.max(1, g.frameLengths[graphic_frame]);
        posed.interpolate(g.primary_frame[graphic_frame]);
        return posed;
    }
}
