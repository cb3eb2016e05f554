package com.evnebex.draw;

import com.evnebex.textures.TextureLoader;

/** The 3D rasteriser's draw state. */
public final class Clips {

    /** Where textured faces get their pixels; set by the client when its textures are built. */
    public TextureLoader textureLoader;
}
