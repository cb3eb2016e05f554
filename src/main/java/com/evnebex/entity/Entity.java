package com.evnebex.entity;

import com.evnebex.entity.model.Model;
import net.runelite.api.coords.LocalPoint;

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

    /** One client cycle: 4 units nearer the destination (a tile in 32 cycles), facing the way it goes. */
    public void step() {
        int dx = Integer.signum(destX - world_x), dy = Integer.signum(destY - world_y);
        if (dx != 0 || dy != 0) {
            orientation = (int) Math.round(Math.atan2(-dx, -dy) * 1024 / Math.PI) & 2047;
            world_x += dx * Math.min(4, Math.abs(destX - world_x));
            world_y += dy * Math.min(4, Math.abs(destY - world_y));
        }
    }
}
