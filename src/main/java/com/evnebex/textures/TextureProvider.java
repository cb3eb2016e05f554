/*
 * Builds 161 base textures from per-id ".dat" definitions in a config archive and image files in a
 * texture archive, and serves their pixels, average colour and transparency by id. Lookups route
 * special ids first: hollow-soul ids resolve through their original id, Osrs240 ids go to a
 * separate store, and legacy ids use a separately built map before falling back to the base id.
 * Changing brightness or size calls clear(), which rebuilds base pixels. animate and
 * renderAnimatedTextures move textures each frame. On the HD plugin with GPU, a texture not drawn
 * since its last animation is skipped, using a flag that getTexturePixels sets.
 */
package com.evnebex.textures;

import com.evnebex.Client;
import com.evnebex.cache.Archive;
import com.evnebex.cache.def.TextureDefinition;
import com.evnebex.cache.graphics.IndexedImage;
import com.evnebex.collection2.node.NodeDeque;
import com.evnebex.draw.Rasterizer3D;

import java.util.HashMap;
import java.util.Map;

import net.runelite.client.plugins.hd.HdPlugin;
import net.runelite.rs.api.RSTexture;
import net.runelite.rs.api.RSTextureProvider;

public class TextureProvider implements RSTextureProvider, TextureLoader {
    /**
     * Both system properties must be true; when they are, animate and renderAnimatedTextures
     * return at once, so textures never move.
     */
    private static final boolean STATIC_BROWSER_TEXTURES =
            Boolean.getBoolean("atlas.browser") && Boolean.getBoolean("atlas.browser.staticTextures");
    private final Texture[] textures;
    /**
     * Replaced by a fresh NodeDeque on every clear().
     */
    private NodeDeque deque;
    /**
     * clear() copies this into remaining; the constructor ends by setting both to 128.
     */
    private int capacity;
    private int remaining;
    /**
     * Stays 0.0 until setBrightness, so the constructor builds pixels at that value.
     */
    private double brightness;
    private int textureSize;
    private final Archive archive;
    private final Osrs240Textures osrs240Textures = new Osrs240Textures();
    /**
     * Keyed by the offset legacy id, not the base id; clear() does not rebuild these entries.
     */
    private final Map<Integer, Texture> legacyTextures = new HashMap<>();
    
    // Kept for rebuildLegacyTextures
    private Archive legacyTextureArchive;
    private Archive legacyConfigArchive;

    public void loadOsrs240Textures() {
        osrs240Textures.load();
    }

    /**
     * The archives are stored even when null, but the map is rebuilt only when both are present.
     */
    public void loadLegacyTextures(Archive textureArchive, Archive configArchive) {
        this.legacyTextureArchive = textureArchive;
        this.legacyConfigArchive = configArchive;

        if (textureArchive == null || configArchive == null) {
            return;
        }

        rebuildLegacyTextures();
    }

    private void rebuildLegacyTextures() {
        if (legacyTextureArchive == null || legacyConfigArchive == null) return;

        // Emptied first so a rebuild never keeps entries from an earlier load.
        legacyTextures.clear();
        com.evnebex.cache.def.loaders.TextureLoader textureLoader = new com.evnebex.cache.def.loaders.TextureLoader();

        for (int textureID = 0; textureID < 161; ++textureID) {
            byte[] definitionData = legacyConfigArchive.get(textureID + ".dat");

            // Any failure for one id is swallowed and that id gets no entry, so lookups for it
            // fall back to the base texture.
            try {
                Texture texture;
                if (definitionData != null) {
                    TextureDefinition definition = textureLoader.load(textureID, definitionData);
                    texture = new Texture(textureID, definition.renderHQ, textureID,
                            definition.animationDirection, definition.animationSpeed, definition.averageRGBColor);
                    texture.fileIds = definition.fileIds;
                    texture.colorModifiers = definition.colorModifiers;

                    if (definition.layerModes != null) texture.layerModes = definition.layerModes;
                    if (definition.field1781 != null) texture.field2296 = definition.field1781;
                } else {
                    // Without definition data the texture gets no file ids or colour modifiers
                    // here, and zero animation.
                    texture = new Texture(textureID, false, textureID, 0, 0, 0);
                }

                texture.pixels = buildPixels(texture, brightness, textureSize, legacyTextureArchive);
                texture.isLoaded = texture.pixels != null;

                // The override runs before the animation store, so the store fills in animation
                // only if the override left the direction at 0.
                TextureOverride.apply(texture);

                applyLegacyAnimationStore(texture, textureID);
                // animate() checks skipUndrawn for base textures that carry this flag.
                texture.legacyScroll = true;

                // Legacy textures are registered under their id shifted by 10000
                legacyTextures.put(textureID + LegacyTextureSupport.TEXTURE_OFFSET, texture);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Linear scan of every store entry on each call.
     */
    private static boolean isStoreAnimated(int textureID) {
        Client.AnimatedTextureStore[] animatedTextures =
                Client.AnimatedTextureStore.values();

        for (Client.AnimatedTextureStore animatedTexture : animatedTextures) {
            if (animatedTexture.get_id() == textureID) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ids 124 to 160 always count as animated, then store-listed ids. Otherwise the shared
     * provider's base texture decides by a nonzero direction. Example: id 5 with direction 0 and
     * no store entry gives false, and so does any id past the array without a store entry.
     */
    public static boolean isAnimatedTexture(int textureID) {
        if (textureID >= 124 && textureID <= 160) {
            return true;
        }

        if (isStoreAnimated(textureID)) {
            return true;
        }

        TextureProvider provider =
                (TextureProvider) Rasterizer3D.clips.textureLoader;

        if (
                provider == null ||
                        textureID < 0 ||
                        textureID >= provider.getTextures().length
        ) {
            return false;
        }

        RSTexture texture = provider.getTextures()[textureID];
        return texture != null && texture.getAnimationDirection() != 0;
    }

    /**
     * Fills in animation only when the definition gave none: a store entry with dir true gives
     * direction 1, false gives 3, and its speed is copied.
     */
    private void applyLegacyAnimationStore(Texture texture, int textureID) {
        if (texture == null || texture.animationDirection != 0) {
            return;
        }

        Client.AnimatedTextureStore[] animatedTextures =
                Client.AnimatedTextureStore.values();

        for (Client.AnimatedTextureStore animatedTexture : animatedTextures) {
            if (animatedTexture.get_id() == textureID) {
                texture.animationDirection = animatedTexture.get_dir() ? 1 : 3;
                texture.animationSpeed = animatedTexture.get_speed();
                return;
            }
        }
    }

    /**
     * configArchive is dereferenced for each of the 161 ids, so it must not be null; each texture
     * lands at the index of its own id.
     */
    public TextureProvider(Archive textureArchive, Archive configArchive, int capacity, int textureSize) {
        deque = new NodeDeque();

        this.archive = textureArchive;
        this.capacity = capacity;
        remaining = this.capacity;
        this.textureSize = textureSize;

        int amountOfTextures = 161;
        textures = new Texture[amountOfTextures];
        final com.evnebex.cache.def.loaders.TextureLoader textureLoader = new com.evnebex.cache.def.loaders.TextureLoader();

        for (int textureID = 0; textureID < amountOfTextures; ++textureID) {
            byte[] definitionData = configArchive.get(textureID + ".dat");

            Texture texture;
            if(definitionData != null) {
                final TextureDefinition definition = textureLoader.load(textureID, definitionData);
                texture = new Texture(textureID, definition.renderHQ, textureID, definition.animationDirection, definition.animationSpeed, definition.averageRGBColor);
                texture.fileIds = definition.fileIds;
                texture.colorModifiers = definition.colorModifiers;

                if(definition.layerModes != null)
                    texture.layerModes = definition.layerModes;

                if(definition.field1781 != null)
                    texture.field2296 = definition.field1781;
            } else {
                texture = new Texture(textureID, false, textureID, 0, 0, 0);
            }
            texture.pixels = buildPixels(texture, brightness, this.textureSize, this.archive);
            texture.isLoaded = texture.pixels != null;
            TextureOverride.apply(texture);
            applyLegacyAnimationStore(texture, texture.id);
            textures[texture.id] = texture;
        }
        // These overwrite the capacity argument, leaving capacity and remaining at 128.
        setMaxSize(128);
        setSize(128);
    }

    /**
     * Returns null if the texture lacks file ids or modifiers, any file is missing, or a later
     * layer has no mode. Only mode 0 layers write, each filling the whole textureSize² array, so
     * the last mode 0 layer wins.
     */
    private static int[] buildPixels(Texture texture, double brightness, int textureSize, Archive textureArchive) {
        if (texture == null || texture.fileIds == null || texture.colorModifiers == null) {
            return null;
        }

        // Every file is checked before any is decoded, so a half-built texture is never returned.
        for (int fileId : texture.fileIds) {
            if (textureArchive.get(fileId + ".dat") == null) {
                return null;
            }
        }

        int pixelCount = textureSize * textureSize;
        int[] pixels = new int[pixelCount];
        for(int index = 0; index < texture.fileIds.length; ++index) {
            IndexedImage indexedImage = new IndexedImage(textureArchive, String.valueOf(texture.fileIds[index]), 0);
            indexedImage.setTransparency(255, 0, 255);
            indexedImage.normalize();
            byte[] palettePixels = indexedImage.palettePixels;
            int[] palette = indexedImage.palette;
            // High byte 0x03 marks a tint applied to grey palette entries
            if((texture.colorModifiers[index] & 0xFF000000) == 0x3000000) {
                int a = texture.colorModifiers[index] & 0xff00ff;
                int b = (texture.colorModifiers[index] >> 8) & 0xff;
                for(int i = 0; i < palette.length; ++i) {
                    int p = palette[i];
                    // True only when red, green and blue are equal and the top byte is zero;
                    // coloured entries keep their value.
                    if((p >> 8) == (p & 0xFFFF)) {
                        p &= 0xFF;
                        palette[i] =  ((p * a >> 8) & 0xff00ff) | ((p * b) & 0xff00);
                    }
                }
            }

            // Brightness is applied after tinting, to every palette entry.
            for(int i = 0; i < palette.length; ++i) {
                palette[i] = Rasterizer3D.adjustBrightness(palette[i], brightness);
            }
            int mode;
            // The first layer is always mode 0. Later layers need an entry in layerModes at index -
            // 1.
            if(index == 0) {
                mode = 0;
            } else {
                if(texture.layerModes == null || index - 1 >= texture.layerModes.length) {
                    return null;
                }

                mode = texture.layerModes[index-1];
            }

            if(mode == 0) {
                // Same width: a direct copy, which needs at least pixelCount palette indexes.
                if(textureSize == indexedImage.subWidth) {
                    for(int p = 0; p < pixelCount; ++p) {
                        pixels[p] = palette[palettePixels[p] & 0xff];
                    }
                } else if(indexedImage.subWidth == 64 && textureSize == 128) {
                    int p = 0;
                    for(int y = 0; y < textureSize; ++y) {
                        for(int x = 0; x < textureSize; ++x) {
                            pixels[p++] = palette[palettePixels[(y >> 1 << 6) + (x >> 1)] & 0xFF];
                        }
                    }
                } else if(indexedImage.subWidth == 128 && textureSize == 64) {
                    int p = 0;
                    for(int y = 0; y < textureSize; ++y) {
                        for(int x = 0; x < textureSize; ++x) {
                            pixels[p++] = palette[palettePixels[(x << 1) + (y << 1 << 7)] & 0xFF];
                        }
                    }
                } else {
                    // Other size pairs throw; the constructor and clear() let this propagate,
                    // while rebuildLegacyTextures swallows it.
                    throw new RuntimeException();
                }
            }
        }
        return pixels;
    }

    @Override
    public double getBrightness() {
        return brightness;
    }

    @Override
    public void setBrightness(double brightness) {
        this.brightness = brightness;
        // clear() rebuilds base pixels at the new brightness and drops cached hollow-soul and
        // Osrs240 data.
        this.clear();
    }

    public void setTextureSize(int textureSize) {
        this.textureSize = textureSize;
        this.clear();
    }

    @Override
    public void setMaxSize(int maxSize) {
        this.capacity = maxSize;
    }

    @Override
    public void setSize(int size) {
        this.remaining = size;
    }

    @Override
    public RSTexture[] getTextures() {
        return textures;
    }

    @Override
    public int[] load(int textureID) {
        return getTexturePixels(textureID);
    }

    public Osrs240Textures getOsrs240Textures() {
        return osrs240Textures;
    }

    /**
     * Returns the live map, so callers see later rebuilds.
     */
    public Map<Integer, Texture> getLegacyTextures() {
        return legacyTextures;
    }

    /**
     * Hollow-soul ids recurse on their original id and transform the result. A legacy texture with
     * pixels wins; otherwise the id is mapped to its base id. The returned array is the stored
     * one, and drawnSinceAnimate is set so skipUndrawn lets the next animation through.
     */
    @Override
    public int[] getTexturePixels(int textureID) {
        if (HollowSoulTextures.isHollowSoulTextureId(textureID)) {
            int originalTextureID = HollowSoulTextures.originalTextureId(textureID);
            return HollowSoulTextures.pixels(originalTextureID, getTexturePixels(originalTextureID));
        }

        if (Osrs240Textures.isOsrs240TextureId(textureID)) {
            return osrs240Textures.getPixels(textureID, textureSize, brightness);
        }

        if (LegacyTextureSupport.isLegacyTextureId(textureID)) {
            Texture texture = legacyTextures.get(textureID);
            if (texture != null && texture.pixels != null) {
                texture.drawnSinceAnimate = true;
                return texture.pixels;
            }
            textureID = LegacyTextureSupport.originalTextureId(textureID);
        }

        if (textures == null || textureID < 0 || textureID >= textures.length) {
            return null;
        }

        Texture texture = textures[textureID];
        if (texture == null) {
            return null;
        }

        texture.drawnSinceAnimate = true;
        return texture.pixels;
    }

    /**
     * Only with HdPlugin callbacks on GPU: returns true when the texture was not fetched since its
     * last animation. Otherwise it clears the flag, so every further step needs another draw. In
     * other modes it never skips and leaves the flag alone.
     */
    private static boolean skipUndrawn(Texture texture) {
        if (Client.instance.getDrawCallbacks() instanceof HdPlugin && Client.instance.isGpu()) {
            if (!texture.drawnSinceAnimate) {
                return true;
            }
            texture.drawnSinceAnimate = false;
        }
        return false;
    }

    @Override
    public int getAverageTextureRGB(int textureID) {
        if (HollowSoulTextures.isHollowSoulTextureId(textureID)) {
            return getAverageTextureRGB(HollowSoulTextures.originalTextureId(textureID));
        }

        if (Osrs240Textures.isOsrs240TextureId(textureID)) {
            return osrs240Textures.getAverageRgb(textureID);
        }

        if (LegacyTextureSupport.isLegacyTextureId(textureID)) {
            Texture legacyTexture = legacyTextures.get(textureID);
            // A legacy entry without pixels falls back to the base texture's colour.
            if (legacyTexture != null && legacyTexture.pixels != null) {
                return legacyTexture.averageRGB;
            }
            textureID = LegacyTextureSupport.originalTextureId(textureID);
        }

        if (textures == null || textureID < 0 || textureID >= textures.length) {
            return 0;
        }

        return textures[textureID] != null ? textures[textureID].averageRGB : 0;
    }

    @Override
    public boolean isTransparent(int textureID) {
        if (HollowSoulTextures.isHollowSoulTextureId(textureID)) {
            return isTransparent(HollowSoulTextures.originalTextureId(textureID));
        }

        if (Osrs240Textures.isOsrs240TextureId(textureID)) {
            return osrs240Textures.isTransparent(textureID);
        }

        if (LegacyTextureSupport.isLegacyTextureId(textureID)) {
            Texture legacyTexture = legacyTextures.get(textureID);
            if (legacyTexture != null && legacyTexture.pixels != null) {
                // Same routing as getTexturePixels; unknown or out-of-range ids count as opaque.
                return legacyTexture.isTransparent;
            }
            textureID = LegacyTextureSupport.originalTextureId(textureID);
        }

        if (textures == null || textureID < 0 || textureID >= textures.length || textures[textureID] == null) {
            return false;
        }

        return textures[textureID].isTransparent;
    }

    @Override
    public boolean isLowDetail(int textureID) {
        // Ignores the id; every texture is low detail whenever the size is 64.
        return textureSize == 64;
    }

    public void clear() {
        HollowSoulTextures.clear();
        osrs240Textures.clear();
        
        for(Texture texture : textures) {
            if(texture != null) {
                // Reset comes before the rebuild so the new pixels start from the unanimated
                // image.
                texture.reset();
                // Rebuilt at the current brightness and size
                texture.pixels = buildPixels(texture, brightness, textureSize, archive);
                texture.isLoaded = texture.pixels != null;
            }
        }
        
        deque = new NodeDeque();
        remaining = capacity;
    }

    /**
     * Step 0 does nothing. Without GPU, store-listed base textures are skipped here because
     * renderAnimatedTextures moves them by palette.
     */
    public void animate(int step) {
        if(STATIC_BROWSER_TEXTURES) {
            return;
        }

        if(step == 0) {
            return;
        }

        for(Texture texture : textures) {
            if(texture != null && texture.animationDirection != 0 && texture.pixels != null && (Client.instance.isGpu() || !isStoreAnimated(texture.id))) {
                if(texture.legacyScroll && skipUndrawn(texture)) {
                    continue;
                }
                texture.animate(step);
            }
        }

        for(var entry : legacyTextures.entrySet()) {
            Texture t = entry.getValue();
            if(t != null && t.animationDirection != 0) {
                if (t.pixels == null) {
                    // A legacy entry without pixels borrows a clone of its base texture's pixels,
                    // so animating it never alters the base array.
                    int originalID = LegacyTextureSupport.originalTextureId(entry.getKey());
                    if (originalID >= 0 && originalID < textures.length && textures[originalID] != null && textures[originalID].pixels != null) {
                        t.pixels = textures[originalID].pixels.clone();
                    }
                }
                
                if (t.pixels != null) {
                    if (skipUndrawn(t)) continue;
                    t.animate(step);
                }
            }
        }
    }

    /**
     * Palette-style animation scaled by frame time; a zero or negative delta does nothing.
     */
    public void renderAnimatedTextures(float deltaFrameTime) {
        if(STATIC_BROWSER_TEXTURES) {
            return;
        }

        if(textures == null || deltaFrameTime <= 0.0f) {
            return;
        }

        Client.AnimatedTextureStore[] animatedTextureStores = Client.AnimatedTextureStore.values();

        for(Client.AnimatedTextureStore data : animatedTextureStores) {
            int textureId = data.get_id();
            if(textureId >= 0 && textureId < textures.length) {
                Texture texture = textures[textureId];
                // The id came from the store, so isStoreAnimated holds and any listed texture with
                // pixels is animated with the store's speed and direction.
                if(texture != null && texture.pixels != null && (texture.animationDirection == 0 || isStoreAnimated(textureId))) {
                    if(skipUndrawn(texture)) {
                        continue;
                    }
                    texture.animatePaletteStyle(data.get_speed(), data.get_dir(), deltaFrameTime);
                }
            }
        }

        // Ids 124 to 160 that the store does not list and that have no scroll direction get speed
        // 1 and direction false.
        for(int textureId = 124; textureId <= 160 && textureId < textures.length; textureId++) {
            if(isStoreAnimated(textureId)) {
                continue;
            }

            Texture texture = textures[textureId];
            if(texture != null && texture.pixels != null && texture.animationDirection == 0) {
                if(skipUndrawn(texture)) {
                    continue;
                }
                texture.animatePaletteStyle(1, false, deltaFrameTime);
            }
        }
    }
}
