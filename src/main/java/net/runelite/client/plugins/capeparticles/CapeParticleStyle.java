/*
 * Defines the selectable particle styles, each with a display label, a base and a core colour, and
 * per-style numbers for smoke chance, lifetimes, rise, spread, gravity and moving rate. The
 * renderer reads color and core to tint its shapes, and toString returns the label, so the
 * numbered label is the text shown wherever the style is turned into a string.
 */
package net.runelite.client.plugins.capeparticles;

import java.awt.Color;

public enum CapeParticleStyle
{
	VIOLET_WISPS("01  Violet Wisps", 0x9747FF, 0xE1B6FF, .40, .75, 1.40, 32, 14, 0, 60),
	INFERNO("02  Inferno", 0xFF611B, 0xFFE68B, .30, .65, 1.30, 46, 18, 0, 65),
	FROST("03  Frost", 0x59CCFF, 0xE7FCFF, .22, 1.00, 1.40, 15, 20, 7, 42),
	VENOM("04  Venom", 0x63DC27, 0xD4FF65, .72, 1.00, 1.50, 14, 24, 0, 48),
	CELESTIAL("05  Celestial", 0xFFC84D, 0xFFF5CC, 0, 1.10, 1.10, 23, 17, 0, 34),
	CRIMSON_STORM("06  Crimson Storm", 0xFF275A, 0xFFD4DB, .14, .40, .90, 14, 27, 0, 38),
	OCEAN_SPRAY("07  Ocean Spray", 0x18BFCB, 0xBDFFFF, .18, 1.10, 1.30, 40, 30, 75, 46),
	SHADOW_ASH("08  Shadow Ash", 0x625B83, 0xC5ACD8, .65, 1.20, 1.60, 21, 22, 0, 44),
	CHERRY_BLOSSOM("09  Cherry Blossom", 0xFF8CBF, 0xFFE0ED, 0, 1.50, 1.50, -5, 21, 6, 28),
	EMERALD_LEAVES("10  Emerald Leaves", 0x40C877, 0xBCF393, 0, 1.50, 1.50, -4, 26, 7, 27),
	ARCANE_RUNES("11  Arcane Runes", 0x748AFF, 0xDEDFFF, 0, 1.20, 1.20, 22, 13, 0, 24),
	RAINBOW_SPARKS("12  Rainbow Sparks", 0xFF79D6, 0xFFFFFF, 0, 1.00, 1.00, 33, 28, 17, 48),
	SOULFIRE("13  Soulfire", 0x24E4D2, 0xECCFFF, .25, .90, 1.40, 30, 16, 0, 50);

	final String label;
	final Color color, core;
	final double smokeChance, life, smokeLife, rise, spread, gravity, movingRate;

	/**
	 * Arguments map in order onto the fields, with the smoke argument stored as smokeChance.
	 */
	CapeParticleStyle(String label, int col, int core, double smoke, double life, double smokeLife,
					  double rise, double spread, double gravity, double movingRate)
	{
		this.label = label;
		// new Color(int) reads 0xRRGGBB and gives an opaque colour; alpha is applied per draw
		// later.
		this.color = new Color(col);
		this.core = new Color(core);
		this.smokeChance = smoke;
		this.life = life;
		this.smokeLife = smokeLife;
		this.rise = rise;
		this.spread = spread;
		this.gravity = gravity;
		this.movingRate = movingRate;
	}

	@Override
	public String toString()
	{
		return label;
	}
}
