/*
 * Decodes a GIF from a stream into full-canvas ARGB frames, each drawn onto a running canvas and
 * then treated as the frame's disposal method says. It also records when each frame ends on a
 * looping timeline. read rejects canvases outside 1 to 64 pixels, frame counts outside 1 to 256,
 * sub-images that overflow the canvas, and non-numeric metadata, all with an IOException.
 * frameIndex then maps any elapsed time onto that timeline.
 */
package com.evnebex.client_content.content.overheadcrowns;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.Node;

/** Decoded GIF frames and their cumulative timeline. */
final class GifRankAnimation {
    final BufferedImage[] frames;
    /**
     * frameEndsMs[i] is the running total of delays up to and including frame i, so the values
     * increase strictly and the last equals durationMs.
     */
    final long[] frameEndsMs;
    final long durationMs;

    private GifRankAnimation(BufferedImage[] frames, long[] frameEndsMs, long durationMs) {
        this.frames = frames;
        this.frameEndsMs = frameEndsMs;
        this.durationMs = durationMs;
    }

    /**
     * floorMod wraps elapsed time, including negative values, into [0, durationMs), and durationMs
     * is at least 20 per frame, so it is never zero. For example, ends {100, 300} and elapsed 650
     * give phase 50, which is frame 0; elapsed 450 gives 150, which is frame 1.
     */
    int frameIndex(long elapsedMs) {
        long phase = Math.floorMod(elapsedMs, durationMs);
        for (int i = 0; i < frameEndsMs.length; i++) if (phase < frameEndsMs[i]) return i;
        return 0;
    }

    static GifRankAnimation read(InputStream input) throws IOException {
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
        ImageReader reader = readers.next();
        try (ImageInputStream stream = ImageIO.createImageInputStream(input)) {
            if (stream == null) throw new IOException("Cannot open rank GIF");
            // Seeking is not forward-only, so getNumImages(true) can scan the whole stream and
            // frames can still be read by index afterwards; metadata is kept because the trees
            // below depend on it.
            reader.setInput(stream, false, false);
            Node root = reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0");
            Node screen = child(root, "LogicalScreenDescriptor");
            int width = number(screen, "logicalScreenWidth", 0);
            int height = number(screen, "logicalScreenHeight", 0);
            if (width < 1 || height < 1 || width > 64 || height > 64) throw new IOException("Rank GIF canvas must be between 1 and 64 pixels");
            int count = reader.getNumImages(true);
            if (count < 1 || count > 256) throw new IOException("Invalid rank GIF frame count");
            BufferedImage[] frames = new BufferedImage[count];
            long[] ends = new long[count];
            long elapsed = 0;
            BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < count; i++) {
                Node metadata = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                Node image = child(metadata, "ImageDescriptor");
                Node graphics = child(metadata, "GraphicControlExtension");
                int left = number(image, "imageLeftPosition", 0);
                int top = number(image, "imageTopPosition", 0);
                int frameWidth = number(image, "imageWidth", 0);
                int frameHeight = number(image, "imageHeight", 0);
                // Each sub-image must lie wholly inside the logical screen so that drawing and
                // clearing stay within the canvas.
                if (frameWidth < 1 || frameHeight < 1 || left + frameWidth > width || top + frameHeight > height)
                    throw new IOException("Rank GIF frame is outside its canvas");

                String disposal = attribute(graphics, "disposalMethod", "none");
                // For restoreToPrevious, the canvas is copied before this frame is drawn and put
                // back after the frame is captured.
                BufferedImage previous = "restoreToPrevious".equals(disposal) ? copy(canvas) : null;
                Graphics2D g = canvas.createGraphics();
                try { g.drawImage(reader.read(i), left, top, null); } finally { g.dispose(); }
                // Stores a copy, because later frames keep drawing onto the same canvas.
                frames[i] = copy(canvas);
                // GIF delays are in hundredths of a second; frames shorter than 20ms are clamped to 20ms.
                elapsed += Math.max(20, number(graphics, "delayTime", 12) * 10L);
                // For example, delays of 10 and 1 give ends 100 and 120; a frame with no
                // GraphicControlExtension uses the fallback 12, giving 120 ms.
                ends[i] = elapsed;
                // restoreToBackgroundColor clears only this frame's rectangle to fully transparent
                // once it has been captured; "none" and other disposals leave the canvas as the
                // next frame's base.
                if ("restoreToBackgroundColor".equals(disposal)) {
                    g = canvas.createGraphics();
                    try {
                        g.setComposite(AlphaComposite.Clear);
                        g.fillRect(left, top, frameWidth, frameHeight);
                    } finally { g.dispose(); }
                } else if (previous != null) canvas = previous;
            }
            // The total duration is the last frame's end time.
            return new GifRankAnimation(frames, ends, elapsed);
        } finally {
            // The reader is disposed whether decoding succeeds or throws.
            reader.dispose();
        }
    }

    /**
     * Copies pixels into a new ARGB image of the same size, so the result shares no pixel data
     * with the source.
     */
    private static BufferedImage copy(BufferedImage image) {
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        result.setRGB(0, 0, image.getWidth(), image.getHeight(),
                image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()), 0, image.getWidth());
        return result;
    }

    /**
     * Returns the first direct child with that node name, or null. A null parent also yields null,
     * which attribute and number then treat as a missing value.
     */
    private static Node child(Node parent, String name) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (name.equals(n.getNodeName())) return n;
        return null;
    }

    private static String attribute(Node node, String name, String fallback) {
        Node value = node == null || node.getAttributes() == null ? null : node.getAttributes().getNamedItem(name);
        return value == null ? fallback : value.getNodeValue();
    }

    /**
     * A missing node or attribute gives the fallback; text that is not an integer raises an
     * IOException that names the attribute.
     */
    private static int number(Node node, String name, int fallback) throws IOException {
        try { return Integer.parseInt(attribute(node, name, Integer.toString(fallback))); }
        catch (NumberFormatException e) { throw new IOException("Invalid GIF metadata: " + name, e); }
    }
}
