/*
 * Checks entries of HSL_TO_RGB, indexed as hue << 10 | saturation << 7 | luminance, at brightness
 * 1.0 and then at 0.8, where mid grey comes out lighter.
 */
package com.evnebex.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Rasterizer3DTest {

	@Test
	void tableFollowsHslAndGamma() {
		// An exponent of 1.0 leaves the HSL conversion unchanged, so the entries below are its
		// direct result.
		Rasterizer3D.setBrightness(1.0);
		assertEquals(0x000000, Rasterizer3D.HSL_TO_RGB[0]);
		// Hue 5, saturation 3 and luminance 127: full luminance gives white whatever the hue.
		assertEquals(0xFFFFFF, Rasterizer3D.HSL_TO_RGB[5 << 10 | 3 << 7 | 127]);
		assertEquals(0xFF0202, Rasterizer3D.HSL_TO_RGB[7 << 7 | 64]); // hue 0 = red, lum 64/127
		assertEquals(0x0202FF, Rasterizer3D.HSL_TO_RGB[42 << 10 | 7 << 7 | 64]); // hue 42/63 = blue
		assertEquals(0x818181, Rasterizer3D.HSL_TO_RGB[64]); // grey 64/127 = 0.504 -> 129
		Rasterizer3D.setBrightness(0.8);
		// 129/255 raised to 0.8 is 0.580 -> 148, and 128/255 gives 147
		assertEquals(0x949494, Rasterizer3D.HSL_TO_RGB[64]);
		assertEquals(0x939393, Rasterizer3D.adjustBrightness(0x808080, 0.8));
	}
}
