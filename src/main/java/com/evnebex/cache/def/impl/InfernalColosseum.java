package com.evnebex.cache.def.impl;

import com.evnebex.draw.Rasterizer3D;
import com.evnebex.entity.model.Mesh;

import java.awt.Color;

/**
 * Infernal Colosseum styling: recolours the meshes of the colosseum's objects
 * into a palette of deep reds, embers and grey stone.
 */
public final class InfernalColosseum
{
	public static final int REGION = 11296;
	public static final int FIRST_OBJECT = 64400;
	public static final int LAST_STYLED_OBJECT = 64657;
	public static final int FIRE_OBJECT = 64658;

	private InfernalColosseum()
	{
	}

	public static boolean isStyled(int objectId)
	{
		// The range is inclusive, covering 258 ids from 64400 to 64657.
		return objectId >= FIRST_OBJECT && objectId <= LAST_STYLED_OBJECT;
	}

	/**
	 * Recolours every face of the mesh; textured faces take their texture's average
	 * colour first, and the textures are dropped afterwards.
	 */
	public static void apply(Mesh mesh)
	{
		final int[] colours = mesh.getFaceColors();
		final int[] textures = mesh.getFaceTextures();
		if (colours == null)
		{
			// A mesh without face colours is left as it is, textures included.
			return;
		}

		for (int face = 0; face < colours.length; face++)
		{
			int hsl = colours[face] & 0xffff;
			// A textured face takes its texture's average colour, so the 65535 check below only
			// applies to untextured faces. The textures array is indexed by face, so it must be at
			// least as long as the colours array.
			if (textures != null && textures[face] >= 0)
			{
				hsl = Rasterizer3D.clips.textureLoader.getAverageTextureRGB(textures[face]) & 0xffff;
			}
			else if (hsl == 65535)
			{
				// faces flagged 65535 keep their colour
				continue;
			}

			// pack never returns 65535, since its maximum is 62<<10 | 7<<7 | 127 = 64511. A styled
			// face therefore can't be read later as one that keeps its colour.
			colours[face] = pack(style(Rasterizer3D.HSL_TO_RGB[hsl]));
		}
		// This must come after the loop, which still reads the texture ids; from here on the faces
		// use only their new colours.
		mesh.discardTextures();
	}

	/** Maps an RGB colour onto the colosseum palette, keeping its brightness. */
	private static int style(int rgb)
	{
		final float[] hsv = Color.RGBtoHSB(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff, null);
		final float hue = hsv[0];
		final float saturation = hsv[1];
		// Hue exactly 0.1 or 0.82, and reds whose saturation lies between 0.3 and 0.32, match
		// neither branch below and become grey.
		final float value = hsv[2];
		// saturated colours away from red and orange become deep red
		if (saturation > 0.3F && hue > 0.1F && hue < 0.82F)
		{
			// Brightness is lifted and capped: value 1 gives 0.25 + 0.65 = 0.9, which is held to
			// 0.86.
			return Color.HSBtoRGB(0.005F, 0.77F, Math.min(0.86F, 0.25F + value * 0.65F));
		}

		// saturated reds and oranges: bright oranges turn to ember, the rest to red
		if (saturation > 0.32F && (hue < 0.1F || hue > 0.82F))
		{
			if (hue > 0.045F && hue < 0.1F && value > 0.63F)
			{
				return rgb(0.56F + value * 0.2F, 0.22F + value * 0.13F, 0.07F + value * 0.05F);
			}
			return Color.HSBtoRGB(0.012F, 0.65F, Math.min(0.84F, 0.24F + value * 0.6F));
		}

		// everything else becomes grey stone
		return rgb(0.17F + value * 0.43F, 0.16F + value * 0.36F, 0.17F + value * 0.36F);
	}

	private static int rgb(float r, float g, float b)
	{
		// Every branch keeps its inputs within 0 to 1. At value 1, grey gives 0.6, 0.52 and 0.53,
		// which become 153, 133 and 135, so no channel spills into its neighbour.
		return Math.round(r * 255.0F) << 16 | Math.round(g * 255.0F) << 8 | Math.round(b * 255.0F);
	}

	/** Packs an RGB colour into the 16-bit face HSL format (6 bits hue, 3 saturation, 7 lightness). */
	private static int pack(int rgb)
	{
		// The masks drop the alpha byte that HSBtoRGB sets.
		final double r = (rgb >> 16 & 0xff) / 255.0;
		final double g = (rgb >> 8 & 0xff) / 255.0;
		final double b = (rgb & 0xff) / 255.0;
		final double max = Math.max(r, Math.max(g, b));
		final double min = Math.min(r, Math.min(g, b));
		final double lightness = (max + min) / 2.0;
		double saturation = 0.0;
		double hue = 0.0;
		final double delta = max - min;
		if (delta != 0.0)
		{
			saturation = lightness > 0.5 ? delta / (2.0 - max - min) : delta / (max + min);
			hue = max == r ? (g - b) / delta + (g < b ? 6 : 0) : max == g ? (b - r) / delta + 2.0 : (r - g) / delta + 4.0;
			hue /= 6.0;
		}
		// Each field is truncated. Pure red (255, 0, 0) gives hue 0, saturation 1 and lightness
		// 0.5, which pack to 7<<7 | 63 = 959.
		return ((int) (hue * 63.0) & 0x3f) << 10 | ((int) (saturation * 7.0) & 7) << 7 | (int) (lightness * 127.0) & 0x7f;
	}
}
