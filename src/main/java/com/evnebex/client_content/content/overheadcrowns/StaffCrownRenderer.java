/*
 * Keeps decoded rank GIF animations keyed by sprite id and draws either the current animation
 * frame or the static sprite passed in. loadAnimation first tries a GIF in the cache directory's
 * sprites/ranks folder, then a classpath resource with the same name, and registers the first one
 * that decodes. Frame selection uses time since this class loaded, so every crown sharing a sprite
 * id shows the same frame. Crowns without a registered animation draw the given sprite unchanged.
 */
package com.evnebex.client_content.content.overheadcrowns;

import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.sign.SignLink;
import com.evnebex.util.ChatCrown;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StaffCrownRenderer {

    private static final Map<Integer, Playback> ANIMATIONS = new ConcurrentHashMap<>();
    /**
     * A shared start time for every animation, so playback phase does not depend on when each
     * sprite was loaded.
     */
    private static final long START_NANOS = System.nanoTime();

    private StaffCrownRenderer() {}

    /** Loads an optional rank GIF with the same base name; returns null when it is absent or invalid. */
    public static SimpleImage loadAnimation(int spriteId, String pngFileName) {
        // Clears any earlier animation first, so a reload that fails leaves the crown static
        // instead of showing stale frames.
        ANIMATIONS.remove(spriteId);
        // Swaps the extension, for example "gold.png" becomes "gold.gif".
        String gifFileName = pngFileName.substring(0, pngFileName.lastIndexOf('.')) + ".gif";
        File external = new File(SignLink.findCacheDir(), "sprites/ranks/" + gifFileName);
        if (external.isFile()) {
            try (InputStream input = new FileInputStream(external)) {
                return register(spriteId, input);
            } catch (IOException | RuntimeException e) {
                System.err.println("Cannot load rank GIF " + external + ": " + e.getMessage());
            }
        }
        try (InputStream input = StaffCrownRenderer.class.getResourceAsStream("/sprites/ranks/" + gifFileName)) {
            if (input != null) return register(spriteId, input);
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load bundled rank GIF " + gifFileName + ": " + e.getMessage());
        }
        return null;
    }

    /**
     * The map entry is added only after the GIF has fully decoded and converted; the first frame
     * is returned as the static sprite.
     */
    private static SimpleImage register(int spriteId, InputStream input) throws IOException {
        Playback playback = new Playback(GifRankAnimation.read(input));
        ANIMATIONS.put(spriteId, playback);
        return playback.frames[0];
    }

    public static void draw(SimpleImage sprite, int x, int y, ChatCrown crown) {
        drawWithOpacity(sprite, x, y, crown, 256);
    }

    public static void draw(SimpleImage sprite, int x, int y, ChatCrown crown, int gameTick) {
        draw(sprite, x, y, crown);
    }

    public static void draw(SimpleImage sprite, int x, int y, int spriteId) {
        draw(sprite, x, y, ChatCrown.fromSpriteId(spriteId));
    }

    /**
     * When an animation exists for the crown's sprite id, its current frame replaces the passed
     * sprite, even a null one. An opacity of 256 or more draws opaque, 1 to 255 draws translucent,
     * and 0 or less draws nothing.
     */
    public static void drawWithOpacity(SimpleImage sprite, int x, int y, ChatCrown crown, int opacity) {
        Playback playback = crown == null ? null : ANIMATIONS.get(crown.getSpriteId());
        if (playback != null) {
            sprite = playback.frames[playback.animation.frameIndex((System.nanoTime() - START_NANOS) / 1_000_000L)];
        }
        if (sprite == null) {
            return;
        }
        if (opacity >= 256) {
            sprite.drawSprite(x, y);
        } else if (opacity > 0) {
            sprite.drawTransparentSprite(x, y, opacity);
        }
    }

    private static final class Playback {
        final GifRankAnimation animation;
        final SimpleImage[] frames;

        Playback(GifRankAnimation animation) {
            this.animation = animation;
            // Every frame is converted to a SimpleImage once at load time, so drawing only has to
            // index the array.
            frames = new SimpleImage[animation.frames.length];
            for (int i = 0; i < frames.length; i++) {
                BufferedImage frame = animation.frames[i];
                SimpleImage sprite = new SimpleImage(frame.getWidth(), frame.getHeight());
                sprite.pixels = frame.getRGB(0, 0, sprite.width, sprite.height, null, 0, sprite.width);
                sprite.convertArgbTransparency();
                frames[i] = sprite;
            }
        }
    }
}
