/*
 * Draws one cape particle onto a Graphics2D at a given screen point, sizing and fading it by how
 * far its age has run through its life. Smoke particles take a glow-only path and return early,
 * while the rest get a style-specific shape from a switch and, for most styles, extra strokes from
 * details(). All shapes are drawn around the origin after translating to the particle. The
 * caller's transform is saved first and restored in a finally block, so no rotation or scale leaks
 * to the next particle. Small helpers build glows, polygons and stars and clamp alpha.
 */
package net.runelite.client.plugins.capeparticles;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RadialGradientPaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

final class CapeParticleRenderer
{
	private CapeParticleRenderer()
	{
	}

	static void draw(Graphics2D g, CapeParticlesOverlay.Particle p, int sx, int sy, double scale)
	{
		// Fraction of life elapsed: 0 for a new particle and 1 at the end of its life, driving
		// both size and fade.
		double t = p.age / p.life;
		// Smoke swells from 12 to 25 units while other particles shrink from 9 to 5.85 over their
		// life; scale is then applied and the result clamped to 1.5..24, e.g. smoke at t = 0.5
		// with scale 2 gives 18.5 * 2 = 37, clamped to 24.
		float r = (float) Math.max(1.5, Math.min(24.0, (p.smoke ? 12.0 + 13.0 * t : 9.0 * (1.0 - 0.35 * t)) * scale));
		// Fades out linearly with t and fades in over the first 0.08 of age, e.g. age 0.04 of life
		// 0.8 gives t = 0.05 and 225 * 0.95 * 0.5 = 106.875, truncated to 106.
		int alpha = (int) (225.0 * (1.0 - t) * Math.min(1.0, p.age / 0.08));
		CapeParticleStyle style = p.style;
		// Rainbow particles take their hue from phase as a fraction of a full turn; getHSBColor
		// keeps only the fractional part of the hue, so phases past 2π wrap around.
		Color color = style == CapeParticleStyle.RAINBOW_SPARKS
			? Color.getHSBColor((float) (p.phase / (Math.PI * 2.0)), 0.75f, 1f) : style.color;
		// Saved before any translate so the finally block can restore it, including after the
		// early return for smoke.
		AffineTransform transform = g.getTransform();
		g.translate(sx, sy);
		try
		{
			if (p.smoke)
			{
				if (style == CapeParticleStyle.FROST || style == CapeParticleStyle.CRIMSON_STORM)
				{
					Color smoke = style == CapeParticleStyle.INFERNO ? new Color(85, 72, 68) : color;
					glow(g, smoke, r * 1.9f, alpha / 2);
					// The second, smaller puff sways sideways with phase and time and sits 0.3r
					// above the first; this translate stacks on the one above and is undone in
					// finally.
					g.translate(Math.sin(p.phase + t * 4.0) * r * .5, -r * .3);
					glow(g, smoke, r, alpha / 3);
				}
				else
				{
					smokeDetail(g, p, color, r, alpha);
				}
				// Smoke never reaches the shape switch or details(), but the finally block still
				// restores the transform.
				return;
			}
			// Every CapeParticleStyle constant has a case here, so no non-smoke particle is left
			// without a shape.
			switch (style)
			{
				case VIOLET_WISPS:
				case INFERNO:
				case SOULFIRE:
				{
					// Violet Wisps and Soulfire share ribbons(); only Inferno breaks out early
					// with its own flame.
					if (style == CapeParticleStyle.INFERNO)
					{
						glow(g, color, r * 2f, alpha / 3);
						// Horizontal sway of the flame tip, up to 0.65r either way, moving with
						// phase and age.
						float curl = (float) (Math.sin(p.phase + t * 5.0) * r * .65);
						Path2D.Float flame = new Path2D.Float();
						flame.moveTo(-r * .6, r * .4);
						// The outline runs from the lower left up to the tip at (curl, -2.5r) and
						// back down to (0, 0.5r), so the tip follows curl.
						flame.curveTo(-r, -r * .4, curl, -r, curl, -r * 2.5);
						flame.curveTo(curl + r * .6, -r, r, 0, 0, r * .5);
						flame.closePath();
						// Gradient centred just above the origin: core colour at the centre, base
						// colour at two-thirds alpha at 40%, transparent at 2.2r.
						g.setPaint(new RadialGradientPaint(0, -r * .3f, r * 2.2f,
								new float[]{0f, .4f, 1f},
								new Color[]{alpha(style.core, alpha), alpha(color, alpha * 2 / 3), alpha(color, 0)}));
						g.fill(flame);
						g.setColor(alpha(style.core, alpha));
						// Two-pixel spark just above the flame tip at -2.8r.
						g.fillRect((int) (curl - r * .1), (int) (-r * 2.8), 2, 2);
						break;
					}
					ribbons(g, p, color, r, alpha);
					break;
				}
				case FROST:
				{
					glow(g, color, r * 1.8f, alpha / 4);
					// Rotation by phase plus a slow spin of 0.7 rad per unit of age; it applies to
					// both facets below.
					g.rotate(p.phase + p.age * .7);
					// Diamond given as x,y pairs: top at -1.4r, right at 0.65r, bottom at r, left
					// at -0.65r.
					Path2D crystal = polygon(new double[]{0, -r * 1.4, r * .65, 0, 0, r, -r * .65, 0});
					g.setColor(alpha(color, alpha));
					g.fill(crystal);
					g.setColor(alpha(style.core, alpha));
					// Left half of the same diamond in the core colour, giving a lit facet.
					g.fill(polygon(new double[]{0, -r * 1.4, 0, r, -r * .65, 0}));
					break;
				}
				case VENOM:
				{
					glow(g, color, r * 2f, alpha / 2);
					g.setColor(alpha(style.core, alpha));
					g.fill(new Ellipse2D.Float(-r * .3f, -r * .3f, r * .6f, r * .6f));
					break;
				}
				case CELESTIAL:
				case RAINBOW_SPARKS:
				{
					// Pulses r between 0.45 and 0.95 of its value; the changed r also sizes the
					// glow, both stars and the halo drawn later in details().
					r *= .7f + (float) (.25 * Math.sin(p.phase + p.age * 12));
					glow(g, color, r * 2f, alpha / 3);
					g.rotate(p.phase + p.age * .4);
					g.setColor(alpha(color, alpha));
					// Four-pointed star, with a smaller core-coloured star drawn inside it.
					g.fill(star(r, 4));
					g.setColor(alpha(style.core, alpha));
					g.fill(star(r * .45f, 4));
					break;
				}
				case CRIMSON_STORM:
				{
					glow(g, color, r * 2f, alpha / 4);
					g.rotate(p.phase);
					// floor(age * 12) moves the kink in discrete steps, twelve per unit of age, so
					// the bolt flickers instead of sliding.
					double flicker = Math.sin(p.phase + Math.floor(p.age * 12) * 2) * r * .35;
					Path2D bolt = new Path2D.Double();
					bolt.moveTo(-r, -r);
					bolt.lineTo(flicker, -r * .25);
					bolt.lineTo(-r * .4, r * .25);
					bolt.lineTo(r, r);
					// A wide, half-alpha round stroke is drawn first, then a thin core stroke
					// along the same path on top, giving the bolt a glowing edge.
					g.setStroke(new BasicStroke(Math.max(1f, r * .45f), BasicStroke.CAP_ROUND,
						BasicStroke.JOIN_ROUND));
					g.setColor(alpha(color, alpha / 2));
					g.draw(bolt);
					g.setStroke(new BasicStroke(Math.max(1f, r * .13f)));
					g.setColor(alpha(style.core, alpha));
					g.draw(bolt);
					break;
				}
				case OCEAN_SPRAY:
				{
					glow(g, color, r * 1.5f, alpha / 4);
					// Tilt of only 0.15 of the phase keeps drops nearly upright.
					g.rotate(p.phase * .15);
					Path2D drop = new Path2D.Double();
					drop.moveTo(0, -r);
					drop.curveTo(r, r * .2, r * .5, r, -.1, r);
					drop.curveTo(-r * .6, r, -r, r * .2, 0, -r);
					drop.closePath();
					g.setColor(alpha(color, alpha * 3 / 4));
					g.fill(drop);
					g.setColor(alpha(style.core, alpha));
					// Highlight oval; Math.max keeps its width and height at least one pixel when
					// r is small.
					g.fillOval((int) -(r * .3), 0, Math.max(1, (int) (r * .35)), Math.max(1, (int) (r * .5)));
					break;
				}
				case SHADOW_ASH:
				{
					// Ash has no glow; it is a single rotated core-coloured sliver.
					g.rotate(p.phase + p.age);
					g.setColor(alpha(style.core, alpha));
					g.fill(polygon(new double[]{-r * .35, 0, 0, -r * .8, r * .3, 0, 0, r * .7}));
					break;
				}
				case CHERRY_BLOSSOM:
				case EMERALD_LEAVES:
				{
					// Leaf flutter: the rotation swings up to 0.9 rad around the phase angle, and
					// the x scale between 0.45 and 1 mimics the leaf turning edge-on.
					g.rotate(p.phase + Math.sin(p.age * 3 + p.phase) * .9);
					g.scale(.45 + .55 * Math.abs(Math.cos(p.phase + p.age * 2)), 1);
					Path2D leaf = new Path2D.Double();
					leaf.moveTo(0, -r);
					leaf.curveTo(r * 1.15, -r * .2, r * .8, r * .65, 0, r);
					leaf.curveTo(-r * .8, r * .65, -r * .7, -r * .4, 0, -r);
					leaf.closePath();
					g.setColor(alpha(color, alpha));
					g.fill(leaf);
					g.setStroke(new BasicStroke(Math.max(.7f, r * .1f)));
					g.setColor(alpha(style.core, alpha));
					// Midrib; Emerald Leaves adds two side veins below.
					g.drawLine(0, (int) -r, 0, (int) (r * .65));
					if (style == CapeParticleStyle.EMERALD_LEAVES)
					{
						g.drawLine(0, 0, (int) (r * .5), (int) (-r * .2));
						g.drawLine(0, (int) (r * .4), (int) (-r * .4), (int) (r * .15));
					}
					break;
				}
				case ARCANE_RUNES:
				{
					glow(g, color, r * 1.8f, alpha / 4);
					// Rocking of at most 0.15 rad keeps the rune nearly upright.
					g.rotate(Math.sin(p.phase + p.age) * .15);
					g.setStroke(new BasicStroke(Math.max(1f, r * .15f)));
					g.setColor(alpha(style.core, alpha));
					g.draw(polygon(new double[]{0, -r, r * .65, 0, 0, r, -r * .65, 0}));
					g.drawLine(0, (int) (-r * 1.25), 0, (int) (r * 1.25));
					// Phase chooses between a centre crossbar and a lower bar, so runes differ in
					// glyph.
					if (p.phase > Math.PI)
					{
						g.drawLine((int) (-r * .7), 0, (int) (r * .7), 0);
					}
					else
					{
						g.drawLine((int) (-r * .6), (int) (r * .7), (int) (r * .6), (int) (r * .7));
					}
					break;
				}
			}
			// Frost and Crimson Storm skip details(); for the rest, details() draws inside
			// whatever rotation or scale the case above left on g.
			if (style != CapeParticleStyle.FROST && style != CapeParticleStyle.CRIMSON_STORM)
			{
				details(g, p, color, r, alpha);
			}
		}
		finally
		{
			// Restores the caller's transform so the next particle starts from the same frame.
			g.setTransform(transform);
		}
	}

	/**
	 * Draws three curved strands with phases 2.1 rad apart, rising to 2r above the origin, plus
	 * three orbiting dots. Strand 0 is thick (0.24r) and strand 1 takes the core colour; alpha is
	 * divided by strand + 1, so 180 becomes 180, 90 and 60.
	 */
	private static void ribbons(Graphics2D g, CapeParticlesOverlay.Particle p, Color color, float r, int alpha)
	{
		glow(g, color, r * 1.6f, alpha / 6);
		for (int strand = 0; strand < 3; strand++)
		{
			double phase = p.phase + p.age * 3 + strand * 2.1;
			Path2D path = new Path2D.Double();
			path.moveTo(Math.sin(phase) * r * .7, r * .5);
			path.curveTo(Math.cos(phase) * r * 1.3, -r * .2, -Math.sin(phase) * r, -r,
				Math.sin(phase + 2) * r * .5, -r * 2f);
			g.setColor(alpha(strand == 1 ? p.style.core : color, alpha / (strand + 1)));
			g.setStroke(new BasicStroke(Math.max(.6f, r * (strand == 0 ? .24f : .09f)), BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
			g.draw(path);
		}
		g.setColor(alpha(p.style.core, alpha));
		for (int i = 0; i < 3; i++)
		{
			// Dots sit about a third of a turn apart on an ellipse 0.6r above the origin and
			// advance with age.
			double a = p.phase + i * 2.09 + p.age;
			g.fill(new Ellipse2D.Double(Math.cos(a) * r * .7, Math.sin(a) * r * .5 - r * .6,
				Math.max(1, r * .16), Math.max(1, r * .16)));
		}
	}

	/**
	 * Builds smoke from six overlapping puffs with faint curl arcs, tinting it per style; Venom
	 * and Ocean Spray also get three bubble rings.
	 */
	private static void smokeDetail(Graphics2D g, CapeParticlesOverlay.Particle p, Color color, float r, int alpha)
	{
		Color smoke = p.style == CapeParticleStyle.INFERNO ? new Color(78, 64, 60) : color;
		if (p.style == CapeParticleStyle.SHADOW_ASH)
		{
			smoke = new Color(51, 43, 65);
		}
		// Each puff resets to this base, so the per-puff translations do not accumulate.
		AffineTransform base = g.getTransform();
		for (int i = 0; i < 6; i++)
		{
			double a = p.phase + i * 2.4 + p.age * .6;
			g.setTransform(base);
			// Puffs step 2.4 rad around an ellipse and climb 0.12r each; the radius grows from
			// 0.55r to 0.925r while alpha drops from alpha/5 to alpha/10, e.g. 200 gives 40 down
			// to 20.
			g.translate(Math.cos(a) * r * .65, Math.sin(a) * r * .35 - i * r * .12);
			glow(g, smoke, r * (.55f + i * .075f), alpha / (5 + i));
			g.setStroke(new BasicStroke(Math.max(.5f, r * .055f)));
			g.setColor(alpha(p.style.core, alpha / 12));
			// Faint curl line inside each puff at alpha/12, its start angle turning 29 degrees per
			// puff.
			g.draw(new Arc2D.Double(-r * .5, -r * .3, r, r * .55, 30 + i * 29, 110, Arc2D.OPEN));
		}
		// Bubbles are drawn from the untranslated base.
		g.setTransform(base);
		if (p.style == CapeParticleStyle.VENOM || p.style == CapeParticleStyle.OCEAN_SPRAY)
		{
			g.setColor(alpha(p.style.core, alpha / 3));
			g.setStroke(new BasicStroke(Math.max(.6f, r * .07f)));
			for (int i = 0; i < 3; i++)
			{
				// Ring diameters are 0.13r, 0.21r and 0.29r, each ring 0.35r higher than the last.
				float d = r * (.13f + i * .08f);
				g.draw(new Ellipse2D.Float((float) Math.sin(p.phase + i) * r * .7f, -i * r * .35f, d, d));
			}
		}
	}

	/**
	 * Adds secondary strokes and dots per style over the main shape. The stroke and colour set
	 * first apply to every case; Violet Wisps and Soulfire fall to default and draw nothing more.
	 */
	private static void details(Graphics2D g, CapeParticlesOverlay.Particle p, Color color, float r, int alpha)
	{
		g.setStroke(new BasicStroke(Math.max(.6f, r * .08f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.setColor(alpha(p.style.core, alpha * 2 / 3));
		switch (p.style)
		{
			case INFERNO:
			{
				for (int i = 0; i < 4; i++)
				{
					// Four flame licks at 1.7 rad spacing, each reaching 0.3r higher than the last
					// and alternating base and core colour, with alpha shrinking as alpha/(i+2).
					double a = p.phase + i * 1.7;
					Path2D lick = new Path2D.Double();
					lick.moveTo(Math.sin(a) * r * .6, 0);
					lick.quadTo(Math.cos(a + p.age * 5) * r, -r, Math.sin(a + 1) * r,
						-r * (1.3 + i * .3));
					g.setColor(alpha(i % 2 == 0 ? color : p.style.core, alpha / (i + 2)));
					g.draw(lick);
					g.fill(new Ellipse2D.Double(Math.sin(a) * r * 1.2, -r * (1 + i * .3),
						Math.max(1, r * .12), Math.max(1, r * .16)));
				}
				break;
			}
			case VENOM:
			case OCEAN_SPRAY:
			{
				g.setColor(alpha(p.style.core, alpha / 2));
				// The arc start turns 45 degrees per radian of phase and sweeps 240 degrees.
				g.draw(new Arc2D.Double(-r, -r * .4, r * 2, r * .8, p.phase * 45, 240, Arc2D.OPEN));
				for (int i = 0; i < 3; i++)
				{
					g.fill(new Ellipse2D.Double(Math.sin(p.phase + i) * r * 1.2, Math.cos(p.phase + i) * r,
						Math.max(1, r * .16), Math.max(1, r * .16)));
				}
				break;
			}
			case CELESTIAL:
			case RAINBOW_SPARKS:
			{
				g.setColor(alpha(color, alpha / 3));
				g.draw(new Ellipse2D.Float(-r * .65f, -r * .65f, r * 1.3f, r * 1.3f));
				for (int i = 0; i < 5; i++)
				{
					// Five dots about 2π/5 apart on a ring of 1.35r, orbiting with age; rainbow
					// dots get fixed hues 0, 0.2, 0.4, 0.6 and 0.8.
					double a = p.phase + i * 1.256 + p.age * .5;
					g.setColor(alpha(p.style == CapeParticleStyle.RAINBOW_SPARKS
						? Color.getHSBColor((float) (i / 5.0), .6f, 1) : p.style.core, alpha / 2));
					g.fill(new Ellipse2D.Double(Math.cos(a) * r * 1.35, Math.sin(a) * r * 1.35,
						Math.max(1, r * .15), Math.max(1, r * .15)));
				}
				break;
			}
			case SHADOW_ASH:
			{
				for (int i = 0; i < 4; i++)
				{
					double a = p.phase + i * 1.7;
					g.setColor(alpha(i % 2 == 0 ? color : p.style.core, alpha / 3));
					g.drawLine((int) (Math.sin(a) * r), (int) (Math.cos(a) * r),
						(int) (Math.sin(a) * r + r * .2), (int) (Math.cos(a) * r - r * .3));
				}
				break;
			}
			case CHERRY_BLOSSOM:
			{
				g.setColor(alpha(new Color(255, 246, 248), alpha / 2));
				g.draw(new Arc2D.Double(-r * .45, -r * .8, r * .6, r * 1.1, 60, 190, Arc2D.OPEN));
				g.setColor(alpha(new Color(211, 60, 124), alpha / 2));
				for (int i = -1; i <= 1; i++)
				{
					g.drawLine(0, (int) (r * .5), (int) (i * r * .35), (int) (-r * .4));
				}
				break;
			}
			case EMERALD_LEAVES:
			{
				for (int i = -2; i <= 2; i++)
				{
					// Five vein pairs at 0.25r steps, each pair shortening by 0.1r per step away
					// from the centre.
					int y = (int) (i * r * .25);
					g.drawLine(0, y, (int) (r * (.55 - Math.abs(i) * .1)), y - (int) (r * .2));
					g.drawLine(0, y, -(int) (r * (.5 - Math.abs(i) * .1)), y - (int) (r * .15));
				}
				break;
			}
			case ARCANE_RUNES:
			{
				g.setColor(alpha(color, alpha / 2));
				// Open 250 degree arc whose start advances 70 degrees per unit of age, so it
				// circles the rune.
				g.draw(new Arc2D.Double(-r * 1.25, -r * 1.25, r * 2.5, r * 2.5, p.age * 70 + p.phase * 30,
					250, Arc2D.OPEN));
				for (int i = 0; i < 3; i++)
				{
					// Three tick marks about a third of a turn apart, running from 1.1r to 1.45r.
					double a = p.phase + i * 2.094;
					g.drawLine((int) (Math.cos(a) * r * 1.1), (int) (Math.sin(a) * r * 1.1),
						(int) (Math.cos(a) * r * 1.45), (int) (Math.sin(a) * r * 1.45));
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Copies c's RGB with a new alpha clamped to 0..255, since Color rejects values outside that
	 * range and callers pass derived values such as alpha * 2 / 3, or negatives once age exceeds
	 * life.
	 */
	private static Color alpha(Color c, int alpha)
	{
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.max(0, Math.min(255, alpha)));
	}

	/**
	 * Fills a circle of the given radius around the current origin with a radial fade: full alpha
	 * at the centre, half at 45% and transparent at the edge.
	 */
	private static void glow(Graphics2D g, Color color, float radius, int alpha)
	{
		g.setPaint(new RadialGradientPaint(0, 0, radius, new float[]{0f, .45f, 1f},
			new Color[]{alpha(color, alpha), alpha(color, alpha / 2), alpha(color, 0)}));
		g.fill(new Ellipse2D.Float(-radius, -radius, radius * 2, radius * 2));
	}

	/**
	 * Closed polygon from x,y pairs in order; xy needs an even length of at least two, or the
	 * indexing reads past the end.
	 */
	private static Path2D polygon(double[] xy)
	{
		Path2D p = new Path2D.Double();
		p.moveTo(xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2)
		{
			p.lineTo(xy[i], xy[i + 1]);
		}
		p.closePath();
		return p;
	}

	/**
	 * Star with points * 2 vertices alternating between radius and 0.23 * radius, π/points apart;
	 * for 4 points that is 8 vertices 45 degrees apart, the first at (0, radius), straight down in
	 * screen coordinates.
	 */
	private static Path2D star(float radius, int points)
	{
		Path2D p = new Path2D.Double();
		for (int i = 0; i < points * 2; i++)
		{
			double angle = i * Math.PI / points;
			double r = i % 2 == 0 ? radius : radius * .23;
			double x = Math.sin(angle) * r;
			double y = Math.cos(angle) * r;
			if (i == 0)
			{
				p.moveTo(x, y);
			}
			else
			{
				p.lineTo(x, y);
			}
		}
		p.closePath();
		return p;
	}
}
