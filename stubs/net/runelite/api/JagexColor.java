/*
 * Stand-in for the plugin host's 16-bit HSL colour helpers: written here from the project's calls only,
 * because no registry serves the host. See README, "Stand-ins".
 */
package net.runelite.api;

/** Packs colours as 6 bits hue, 3 bits saturation and 7 bits luminance. */
public class JagexColor
{
	public static short packHSL(int hue, int saturation, int luminance)
	{
		return (short) ((hue & 63) << 10 | (saturation & 7) << 7 | (luminance & 127));
	}

	public static int unpackHue(short hsl)
	{
		return hsl >> 10 & 63;
	}

	public static int unpackSaturation(short hsl)
	{
		return hsl >> 7 & 7;
	}

	public static int unpackLuminance(short hsl)
	{
		return hsl & 127;
	}

	/** Converts an RGB colour, brightened by the inverse gamma, to packed HSL. */
	public static short rgbToHSL(int rgb, double brightness)
	{
		double r = Math.pow((rgb >> 16 & 255) / 256.0, brightness);
		double g = Math.pow((rgb >> 8 & 255) / 256.0, brightness);
		double b = Math.pow((rgb & 255) / 256.0, brightness);
		double min = Math.min(r, Math.min(g, b));
		double max = Math.max(r, Math.max(g, b));
		double l = (min + max) / 2;
		double s = 0;
		double h = 0;
		if (max != min)
		{
			double d = max - min;
			s = l < 0.5 ? d / (max + min) : d / (2 - max - min);
			if (max == r)
			{
				h = (g - b) / d;
			}
			else if (max == g)
			{
				h = 2 + (b - r) / d;
			}
			else
			{
				h = 4 + (r - g) / d;
			}
			h /= 6;
			if (h < 0)
			{
				h += 1;
			}
		}
		return packHSL((int) (h * 64) & 63, Math.min(7, (int) (s * 8)), Math.min(127, (int) (l * 128)));
	}
}
