package com.evnebex.entity;

import net.runelite.api.coords.LocalPoint;

/** Something that stands in the scene: a player or an NPC. */
public class Entity implements net.runelite.api.Actor {

    /** Position in local units, 128 to a tile. */
    public int world_x;
    public int world_y;

    @Override
    public LocalPoint getLocalLocation() {
        return new LocalPoint(world_x, world_y);
    }
}
