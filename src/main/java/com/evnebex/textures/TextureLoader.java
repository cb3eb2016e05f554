package com.evnebex.textures;

/** Where the 3D rasteriser gets texture pixels and colours from. */
public interface TextureLoader {

    /** The texture's pixels (0xRRGGBB), or null when it has none. */
    int[] getTexturePixels(int textureId);

    /** The texture's average colour, used where a face is drawn untextured. */
    int getAverageTextureRGB(int textureId);

    boolean isTransparent(int textureId);

    boolean isLowDetail(int textureId);
}
