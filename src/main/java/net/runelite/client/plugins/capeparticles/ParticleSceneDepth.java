/*
 * Builds a coarse depth buffer each frame, one cell per 4×4 viewport pixels, from scene models and
 * tiles around actors that carry particle effects, then answers whether particle sprites are
 * hidden by that geometry. A frame runs in order: begin reads the camera and picks the actors and
 * their screen regions; model, projectedModel and tile rasterise triangles only while capturing;
 * finish widens the result into filteredDepth and sets ready; visible, visibility and mask then
 * read filteredDepth. All state is static and shared by these calls. Any RuntimeException during
 * capture goes to fail, which discards the frame.
 */
package net.runelite.client.plugins.capeparticles;

import com.evnebex.entity.Entity;
import com.evnebex.entity.model.Model;
import com.evnebex.scene.object.tile.ComplexTile;
import com.evnebex.scene.object.tile.SimpleTile;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.Perspective;

import org.slf4j.LoggerFactory;

public final class ParticleSceneDepth
{
	/**
	 * A null config turns capture off; begin then returns before selecting any actors.
	 */
	private static CapeParticlesConfig config;
	private static Client client;
	/**
	 * Incremented on every begin, even when the frame is not captured.
	 */
	private static long frame;
	/**
	 * True only between a begin that found at least one region and the next finish or fail.
	 */
	private static boolean capturing;
	/**
	 * ready is set by finish and cleared by the next begin or fail; reported limits fail to one
	 * warning; profile is sampled once per begin.
	 */
	private static boolean ready, reported, profile;
	private static long depthNanos;
	private static double milliseconds;
	/**
	 * GRID is the side of one depth cell in pixels; NEAR is the camera-space depth at which
	 * triangles are clipped.
	 */
	private static final int GRID = 4, NEAR = 1;
	/**
	 * width and height count grid cells, not pixels; centerX and centerY are half the viewport in
	 * pixels; ox and oy are used only to map query pixels to cells.
	 */
	private static int width, height, centerX, centerY, ox, oy, scale, yaw, pitch;
	private static double cameraX, cameraY, cameraZ;
	/**
	 * depth holds the largest inverse depth rasterised per cell, with 0 meaning no surface;
	 * filteredDepth holds real depth after finish.
	 */
	private static float[] depth = new float[0], filteredDepth = new float[0];
	/**
	 * Scratch array of camera-space vertices, reused across models and only grown.
	 */
	private static double[][] modelPoints = new double[0][3];
	/**
	 * Shared scratch for screen-space triangle corners, overwritten by every clipTriangle and
	 * projectedModel call.
	 */
	private static final double[] screenA = new double[3], screenB = new double[3], screenC = new double[3];
	/**
	 * Actors selected by begin, capped at CapeParticlesOverlay.MAX_ACTORS.
	 */
	private static final List<Entity> actors = new ArrayList<>();
	/**
	 * Particles published for the previous frame; effectRegion uses them to widen each owner's
	 * region.
	 */
	private static final List<CapeParticlesOverlay.Particle> trails = new ArrayList<>();
	static void clearTrails()
	{
		trails.clear();
	}
	static void publishTrails(List<CapeParticlesOverlay.Particle> value)
	{
		trails.clear();
		trails.addAll(value);
	}
	/**
	 * Screen regions in grid-cell units; only cells inside them are rasterised and filtered.
	 */
	private static final List<Rectangle> regions = new ArrayList<>();
	private ParticleSceneDepth() {}
	/**
	 * Resets all per-frame state; a null value also drops the buffers and the client.
	 */
	public static void configure(CapeParticlesConfig value)
	{
		config   = value;
		capturing = ready = false;
		actors.clear();
		regions.clear();
		trails.clear();
		EquipmentParticlePose.clear();
		if (value == null)
		{
			depth          = filteredDepth = new float[0];
			modelPoints    = new double[0][3];
			client         = null;
		}
	}

	static double milliseconds()
	{
		return milliseconds;
	}

	static CapeParticlesConfig config()
	{
		return config;
	}

	static Client client()
	{
		return client;
	}

	static long frame()
	{
		return frame;
	}

	public static boolean capturing()
	{
		return capturing;
	}

	static boolean interested(Entity entity)
	{
		return actors.contains(entity);
	}
	static boolean ready()
	{
		return ready;
	}

	/**
	 * Times beginInternal when diagnostics are on and turns any RuntimeException into a skipped
	 * frame.
	 */
	public static void begin(Client value)
	{
		profile = config != null && config.diagnostics();
		depthNanos = 0L;
		long start = profile ? System.nanoTime() : 0L;
		try
		{
			beginInternal(value);
		}
		catch (RuntimeException e)
		{
			fail(e);
		}
		finally
		{
			if (profile)
				depthNanos += System.nanoTime() - start;
		}
	}

	private static void beginInternal(Client value)
	{
		capturing = false;
		ready      = false;
		actors.clear();
		regions.clear();
		++frame;

		// Returning here leaves capturing false, so every later model and tile call this frame
		// does nothing.
		if (config == null || value.getLocalPlayer() == null)
			return;

		client  = value;
		ox      = value.getViewportXOffset();
		oy      = value.getViewportYOffset();
		scale   = value.getScale();
		centerX = value.getViewportWidth() / 2;
		centerY = value.getViewportHeight() / 2;
		// Rounds up so a partial cell still counts, e.g. a width of 765 gives (765 + 3) / 4 = 192
		// cells.
		width   = (value.getViewportWidth() + GRID - 1) / GRID;
		height  = (value.getViewportHeight() + GRID - 1) / GRID;
		if (width <= 0 || height <= 0)
			return;

		// Buffers are reallocated only when the cell count changes.
		if (depth.length != width * height)
		{
			depth         = new float[width * height];
			filteredDepth = new float[width * height];
		}
		Arrays.fill(depth, 0);
		// Cells outside every region keep negative infinity, so any finite depth tested there is
		// treated as hidden.
		Arrays.fill(filteredDepth, Float.NEGATIVE_INFINITY);

		cameraX = value.getCameraX();
		cameraY = value.getCameraY();
		cameraZ = value.getCameraZ();
		// Masked to 0–2047 to index the Perspective SINE and COSINE tables.
		yaw     = value.getCameraYaw() & 0x7FF;
		pitch   = value.getCameraPitch() & 0x7FF;

		List<Actor> nearby = new ArrayList<>(value.getPlayers());
		if (!nearby.contains(value.getLocalPlayer()))
			nearby.add(value.getLocalPlayer());
		if (config.miniMeEnabled())
			nearby.addAll(value.getNpcs());
		// Sorted nearest first so the MAX_ACTORS cap keeps the closest actors.
		nearby.sort(Comparator.comparingDouble(a -> a.getLocalLocation().distanceTo(
			value.getLocalPlayer().getLocalLocation())));
		for (Actor raw : nearby)
		{
			if (!(raw instanceof Entity))
				continue;
			Entity actor = (Entity) raw;
			if (actor.getLocalLocation().distanceTo(value.getLocalPlayer().getLocalLocation()) > 1536)
				continue;
			boolean enabled = false;
			// An actor is kept when at least one attachment is enabled for it.
			for (ParticleAttachment attachment : ParticleAttachment.values())
				enabled |= attachment.enabled(actor, config);
			if (!enabled)
				continue;
			if (actors.size() >= CapeParticlesOverlay.MAX_ACTORS)
				break;
			actors.add(actor);
			Rectangle bounds = effectRegion(actor).intersection(new Rectangle(0, 0, width, height));
			if (!bounds.isEmpty())
				regions.add(bounds);
		}

		// Merge overlapping regions so each depth cell is rasterised once
		for (int i = 0; i < regions.size(); ++i)
			for (int j = i + 1; j < regions.size();)
				if (regions.get(i).intersects(regions.get(j)))
				{
					// The grown rectangle may now touch ones already passed, so the inner scan
					// restarts at i + 1.
					regions.set(i, regions.get(i).union(regions.remove(j)));
					j = i + 1;
				}
				else
					++j;
		capturing = !regions.isEmpty();
	}

	/**
	 * Bounds an actor's effect on screen in grid cells. It uses the box of its previous posed
	 * snapshot, or a fixed box when there is none, pads it by 48 units, rotates the eight corners
	 * by the actor's orientation and projects them. It then adds the actor's trail particles and
	 * pads the result by 80 pixels.
	 */
	private static Rectangle effectRegion(Entity actor)
	{
		int plane = client.getPlane();
		int base  = Perspective.getTileHeight(client, actor.getLocalLocation(), plane);
		double minX = Double.POSITIVE_INFINITY, minY = minX, minZ = minX,
			maxX = -minX, maxY = -minX, maxZ = -minX;
		EquipmentParticlePose.Snapshot pose = EquipmentParticlePose.previousSnapshot(actor);
		if (pose != null)
			for (EquipmentParticlePose.Part part : pose.parts.values())
				for (int vertex = 0; vertex < part.posed.vertices; ++vertex)
				{
					minX = Math.min(minX, part.posed.vertex_x[vertex]);
					maxX = Math.max(maxX, part.posed.vertex_x[vertex]);
					minY = Math.min(minY, part.posed.vertex_y[vertex]);
					maxY = Math.max(maxY, part.posed.vertex_y[vertex]);
					minZ = Math.min(minZ, part.posed.vertex_z[vertex]);
					maxZ = Math.max(maxZ, part.posed.vertex_z[vertex]);
				}
		if (!Double.isFinite(minX))
		{
			// Default box when no posed vertices exist, spanning x and z from -140 to 140 and
			// height from -220 to 60.
			minX = minZ = -140;
			maxX = maxZ = 140;
			minY = -220;
			maxY = 60;
		}
		minX -= 48;
		minY -= 48;
		minZ -= 48;
		maxX += 48;
		maxY += 48;
		maxZ += 48;
		double sin = Perspective.SINE[actor.getCurrentOrientation() & 2047] / 65536d;
		double cos = Perspective.COSINE[actor.getCurrentOrientation() & 2047] / 65536d;
		double left = Double.POSITIVE_INFINITY, top = left,
			right = -left, bottom = -left;
		for (int corner = 0; corner < 8; ++corner)
		{
			double x = (corner & 1) == 0 ? minX : maxX;
			double y = (corner & 2) == 0 ? minY : maxY;
			double z = (corner & 4) == 0 ? minZ : maxZ;
			// Rotates the corner about the actor by its orientation; y is added to the tile height
			// under the actor.
			double[] point = project(actor.world_x + x * cos + z * sin, base + y, actor.world_y + z * cos - x * sin);
			// A corner closer than 50 projects unreliably, so the region becomes the whole grid.
			if (point[2] < 50)
				return new Rectangle(0, 0, width, height);
			left = Math.min(left, point[0]);
			right = Math.max(right, point[0]);
			top = Math.min(top, point[1]);
			bottom = Math.max(bottom, point[1]);
		}
		for (CapeParticlesOverlay.Particle particle : trails)
			if (particle.owner == actor)
			{
				// The particle's z is passed as the height argument and its y as the ground y.
				double[] point = project(particle.x, particle.z, particle.y);
				if (point[2] < 50)
					continue;
				left = Math.min(left, point[0]);
				right = Math.max(right, point[0]);
				top = Math.min(top, point[1]);
				bottom = Math.max(bottom, point[1]);
			}
		// For example, left 200 and right 260 give x = floor(120 / 4) = 30 and width ceil(340 / 4)
		// − 30 + 1 = 56 cells.
		int x = (int) Math.floor((left - 80) / GRID), y = (int) Math.floor((top - 80) / GRID);
		return new Rectangle(x, y, (int) Math.ceil((right + 80) / GRID) - x + 1,
			(int) Math.ceil((bottom + 80) / GRID) - y + 1);
	}

	/**
	 * Ends the capture. Each region cell takes the largest inverse depth in its 3×3 neighbourhood,
	 * which widens occluders by one cell.
	 */
	public static void finish()
	{
		long start = profile ? System.nanoTime() : 0L;
		if (capturing)
		{
			// Take the nearest inverse depth of each 3x3 neighbourhood and convert it back to depth
			for (Rectangle bounds : regions)
				for (int py = bounds.y; py < bounds.y + bounds.height; ++py)
					for (int px = bounds.x; px < bounds.x + bounds.width; ++px)
					{
						float nearest = 0;
						for (int y = Math.max(0, py - 1); y <= Math.min(height - 1, py + 1); ++y)
							for (int x = Math.max(0, px - 1); x <= Math.min(width - 1, px + 1); ++x)
								nearest = Math.max(nearest, depth[y * width + x]);
						// Converts back to depth, e.g. a nearest inverse depth of 0.002 gives 500;
						// no surface gives positive infinity.
						filteredDepth[py * width + px] = nearest == 0 ? Float.POSITIVE_INFINITY
							: 1 / nearest;
					}
		}
		// Ready only if capturing survived to here; a fail during the frame leaves it false.
		ready  = capturing;
		capturing = false;
		if (profile)
		{
			depthNanos += System.nanoTime() - start;
			// Exponential moving average that gives the new frame a weight of 0.1.
			milliseconds = milliseconds * 0.9d + depthNanos / 1_000_000d * 0.1d;
		}
		else
			milliseconds = 0d;
	}

	/**
	 * Drops the current frame; later frames still try capture, and only the first failure is
	 * logged.
	 */
	private static void fail(RuntimeException e)
	{
		capturing = false;
		ready = false;
		if (!reported)
		{
			LoggerFactory.getLogger(ParticleSceneDepth.class)
				.warn("Skipping particles for an incomplete scene-depth frame", e);
			reported = true;
		}
	}

	public static void model(Model value, int orientation, int originX, int height, int originY)
	{
		if (!capturing)
			return;
		long start = profile ? System.nanoTime() : 0L;
		try { modelInternal(value, orientation, originX, height, originY); }
		catch (RuntimeException e) { fail(e); }
		finally { if (profile) depthNanos += System.nanoTime() - start; }
	}

	/**
	 * Rasterises a model in camera space. A screen circle around its mid-height centre, at least
	 * 200 units in radius, is tested against the regions first. The test is skipped when the
	 * centre is within 50 units of the camera.
	 */
	private static void modelInternal(Model value, int orientation, int originX, int height, int originY)
	{
		if (!capturing || value.vertices == 0)
			return;
		double[] center = project(cameraX + originX, cameraZ + height - value.modelHeight * 0.5,
			cameraY + originY);
		double radius = Math.max(200, value.xzRadius + value.modelHeight) * scale
			/ Math.max(1, center[2]);
		if (center[2] > 50 && !intersects(center[0] - radius, center[1] - radius,
			center[0] + radius, center[1] + radius))
			return;
		// Grown with 256 spare rows so slightly larger models do not reallocate.
		if (modelPoints.length < value.vertices)
			modelPoints = new double[value.vertices + 256][3];
		double[][] points = modelPoints;
		double sin = Perspective.SINE[orientation & 2047] / 65536d;
		double cos = Perspective.COSINE[orientation & 2047] / 65536d;
		for (int i = 0; i < value.vertices; ++i)
		{
			// Rotates each vertex about the model origin; the origin is relative to the camera, so
			// cameraX, cameraZ and cameraY are added back.
			double x = value.vertex_x[i] * cos + value.vertex_z[i] * sin;
			double z = value.vertex_z[i] * cos - value.vertex_x[i] * sin;
			cameraInto(cameraX + originX + x, cameraZ + height + value.vertex_y[i], cameraY + originY + z, points[i]);
		}
		for (int face = 0; face < value.indicesCount; ++face)
		{
			// Faces whose faceColors3 entry is -2, or whose alpha is 250 or more, are not written
			// as occluders.
			if (value.faceColors3 != null && value.faceColors3[face] == -2)
				continue;
			if (value.faceAlphas != null && (value.faceAlphas[face] & 255) >= 250)
				continue;
			int a = value.indices1[face], b = value.indices2[face], c = value.indices3[face];
			// A bad index throws, and model catches it and drops the whole frame through fail.
			checkIndices(value, a, b, c);
			clipTriangle(points[a], points[b], points[c]);
		}
	}

	/**
	 * Uses the renderer's already projected vertices, adding fractionalDepth to each z. If any
	 * vertex is nearer than 50, it falls back to modelInternal, which clips in camera space.
	 */
	public static void projectedModel(Model value, int orientation, int originX, int height,
		int originY, int[] screenX, int[] screenY, int[] screenZ, int fractionalDepth)
	{
		if (!capturing)
			return;
		long start = profile ? System.nanoTime() : 0L;
		try
		{
			int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE,
				maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
			for (int vertex = 0; vertex < value.vertices; ++vertex)
			{
				if (screenZ[vertex] + fractionalDepth < 50)
				{
					modelInternal(value, orientation, originX, height, originY);
					return;
				}
				minX = Math.min(minX, screenX[vertex]);
				maxX = Math.max(maxX, screenX[vertex]);
				minY = Math.min(minY, screenY[vertex]);
				maxY = Math.max(maxY, screenY[vertex]);
			}
			// Skips the model when its screen box misses every region.
			if (!intersects(minX, minY, maxX, maxY))
				return;
			for (int face = 0; face < value.indicesCount; ++face)
			{
				if (value.faceColors3 != null && value.faceColors3[face] == -2)
					continue;
				if (value.faceAlphas != null && (value.faceAlphas[face] & 255) >= 250)
					continue;
				int a = value.indices1[face], b = value.indices2[face], c = value.indices3[face];
				checkIndices(value, a, b, c);
				screenA[0] = screenX[a];
				screenA[1] = screenY[a];
				screenA[2] = screenZ[a] + fractionalDepth;
				screenB[0] = screenX[b];
				screenB[1] = screenY[b];
				screenB[2] = screenZ[b] + fractionalDepth;
				screenC[0] = screenX[c];
				screenC[1] = screenY[c];
				screenC[2] = screenZ[c] + fractionalDepth;
				triangle(screenA, screenB, screenC);
			}
		}
		catch (RuntimeException e)
		{
			fail(e);
		}
		finally
		{
			if (profile)
				depthNanos += System.nanoTime() - start;
		}
	}

	private static void checkIndices(Model value, int a, int b, int c)
	{
		if (a < 0 || b < 0 || c < 0 || a >= value.vertices || b >= value.vertices || c >= value.vertices)
			throw new IllegalArgumentException("Invalid particle occluder vertex index");
	}

	/**
	 * Tiles are 128 units square; heights must have entries at x + 1 and y + 1.
	 */
	public static void tile(SimpleTile value, int[][] heights, int x, int y)
	{
		if (!capturing)
			return;
		long start = profile ? System.nanoTime() : 0L;
		try { tileInternal(value, heights, x, y); }
		catch (RuntimeException e) { fail(e); }
		finally { if (profile) depthNanos += System.nanoTime() - start; }
	}

	private static void tileInternal(SimpleTile value, int[][] heights, int x, int y)
	{
		if (!capturing)
			return;
		double[] sw = camera(x * 128, heights[x][y], y * 128);
		double[] se = camera((x + 1) * 128, heights[x + 1][y],
			y * 128);
		double[] ne = camera((x + 1) * 128, heights[x + 1][y + 1],
			(y + 1) * 128);
		double[] nw = camera(x * 128, heights[x][y + 1],
			(y + 1) * 128);
		// Each half of the tile is skipped when its colour is SimpleTile.HIDDEN.
		if (value.getNeColor() != SimpleTile.HIDDEN)
			clipTriangle(ne, nw, se);
		if (value.getSwColor() != SimpleTile.HIDDEN)
			clipTriangle(sw, se, nw);
	}

	public static void tile(ComplexTile value)
	{
		if (!capturing)
			return;
		long start = profile ? System.nanoTime() : 0L;
		try { tileInternal(value); }
		catch (RuntimeException e) { fail(e); }
		finally { if (profile) depthNanos += System.nanoTime() - start; }
	}

	/**
	 * Vertices are in world coordinates and projected into a new array per tile; faces whose
	 * colour is HIDDEN are skipped.
	 */
	private static void tileInternal(ComplexTile value)
	{
		if (!capturing)
			return;
		int[] vx = value.getVertexX(), vy = value.getVertexY(), vz = value.getVertexZ();
		double[][] points = new double[vx.length][];
		for (int i = 0; i < vx.length; ++i)
			points[i] = camera(vx[i], vy[i], vz[i]);
		int[] a = value.getFaceX(), b = value.getFaceY(), c = value.getFaceZ();
		int[] color = value.getTriangleColorA();
		for (int face = 0; face < a.length; ++face)
			if (color[face] != SimpleTile.HIDDEN)
				clipTriangle(points[a[face]], points[b[face]], points[c[face]]);
	}

	/**
	 * Translates to the camera, rotates by yaw and then by pitch; the third component is the
	 * distance along the view direction.
	 */
	private static double[] camera(double x, double height, double y)
	{
		double[] result = new double[3];
		cameraInto(x, height, y, result);
		return result;
	}

	private static void cameraInto(double x, double height, double y, double[] result)
	{
		x -= cameraX;
		y -= cameraY;
		height -= cameraZ;
		double a = (x * Perspective.COSINE[yaw] + y * Perspective.SINE[yaw]) / 65536d;
		double b = (y * Perspective.COSINE[yaw] - x * Perspective.SINE[yaw]) / 65536d;
		result[0] = a;
		result[1] = (height * Perspective.COSINE[pitch] - b * Perspective.SINE[pitch]) / 65536d;
		result[2] = (b * Perspective.COSINE[pitch] + height * Perspective.SINE[pitch]) / 65536d;
	}

	private static double[] project(double x, double height, double y)
	{
		return screen(camera(x, height, y));
	}

	private static double[] screen(double[] value)
	{
		double[] result = new double[3];
		screenInto(value, result);
		return result;
	}

	/**
	 * Perspective divide with depth clamped to at least 1 to avoid dividing by zero; result[2]
	 * keeps the unclamped depth.
	 */
	private static void screenInto(double[] value, double[] result)
	{
		double z = Math.max(1, value[2]);
		result[0] = centerX + value[0] * scale / z;
		result[1] = centerY + value[1] * scale / z;
		result[2] = value[2];
	}

	/**
	 * Clips a camera-space triangle against the plane z = NEAR, then draws the resulting polygon
	 * as a fan. One vertex behind gives four vertices and two triangles; two behind give three
	 * vertices and one triangle.
	 */
	private static void clipTriangle(double[] a, double[] b, double[] c)
	{
		if (a[2] >= NEAR && b[2] >= NEAR && c[2] >= NEAR)
		{
			screenInto(a, screenA);
			screenInto(b, screenB);
			screenInto(c, screenC);
			triangle(screenA, screenB, screenC);
			return;
		}
		if (a[2] < NEAR && b[2] < NEAR && c[2] < NEAR)
			return;

		double[][] input = {a, b, c};
		double[][] out = new double[4][];
		int count = 0;
		double[] previous = c;
		for (double[] current : input)
		{
			if ((previous[2] >= NEAR) != (current[2] >= NEAR))
			{
				// Fraction along the edge where depth reaches NEAR; x and y are interpolated there
				// and z is set to exactly NEAR.
				double t = (NEAR - previous[2]) / (current[2] - previous[2]);
				out[count++] = new double[] {
					previous[0] + t * (current[0] - previous[0]),
					previous[1] + t * (current[1] - previous[1]), NEAR
				};
			}
			if (current[2] >= NEAR)
				out[count++] = current;
			previous = current;
		}
		for (int i = 1; i < count - 1; ++i)
			triangle(screen(out[0]), screen(out[i]), screen(out[i + 1]));
	}

	/**
	 * Converts a pixel box to cells; the +1 keeps zero-width boxes testable.
	 */
	private static boolean intersects(double left, double top, double right, double bottom)
	{
		for (Rectangle bounds : regions)
			if (bounds.intersects(left / GRID, top / GRID, (right - left) / GRID + 1,
				(bottom - top) / GRID + 1))
				return true;
		return false;
	}

	/**
	 * Rasterises a screen triangle into depth at cell centres. Inverse depth is linear in screen
	 * space, so it is interpolated with barycentric weights and the largest value, the nearest
	 * surface, is kept per cell.
	 */
	private static void triangle(double[] a, double[] b, double[] c)
	{
		double left = Math.min(a[0], Math.min(b[0], c[0]));
		double right = Math.max(a[0], Math.max(b[0], c[0]));
		double top = Math.min(a[1], Math.min(b[1], c[1]));
		double bottom = Math.max(a[1], Math.max(b[1], c[1]));
		if (!intersects(left, top, right, bottom))
			return;
		double area = edge(a[0], a[1], b[0], b[1], c[0], c[1]);
		if (Math.abs(area) < 1e-5)
			return;
		// Barycentric and inverse-depth steps per grid cell along x
		double uStep = GRID * (c[1] - b[1]) / area;
		double vStep = GRID * (a[1] - c[1]) / area;
		double wStep = -uStep - vStep;
		double zaInverse = 1 / a[2];
		double zbInverse = 1 / b[2];
		double zcInverse = 1 / c[2];
		double qx = uStep * zaInverse + vStep * zbInverse + wStep * zcInverse;
		for (Rectangle bounds : regions)
		{
			int minX = Math.max(bounds.x, (int) Math.floor(left / GRID));
			int maxX = Math.min(bounds.x + bounds.width - 1, (int) Math.ceil(right / GRID));
			int minY = Math.max(bounds.y, (int) Math.floor(top / GRID));
			int maxY = Math.min(bounds.y + bounds.height - 1, (int) Math.ceil(bottom / GRID));
			if (maxX < minX || maxY < minY)
				continue;
			for (int py = minY; py <= maxY; ++py)
			{
				double centerX = minX * GRID + GRID / 2d;
				double centerY = py * GRID + GRID / 2d;
				double ubc = edge(b[0], b[1], c[0], c[1], centerX, centerY) / area;
				double vbc = edge(c[0], c[1], a[0], a[1], centerX, centerY) / area;
				double wbc = 1 - ubc - vbc;
				// For each barycentric weight, the range of cell steps k where weight + k·step ≥
				// −1e-4 is intersected into [minimum, maximum]. A near-zero step with a negative
				// weight means the row misses the triangle.
				double minimum = 0, maximum = maxX - minX;
				if (uStep > 1e-12)
					minimum = Math.max(minimum, (-1e-4 - ubc) / uStep);
				else if (uStep < -1e-12)
					maximum = Math.min(maximum, (-1e-4 - ubc) / uStep);
				else if (ubc < -1e-4)
					continue;
				if (vStep > 1e-12)
					minimum = Math.max(minimum, (-1e-4 - vbc) / vStep);
				else if (vStep < -1e-12)
					maximum = Math.min(maximum, (-1e-4 - vbc) / vStep);
				else if (vbc < -1e-4)
					continue;
				if (wStep > 1e-12)
					minimum = Math.max(minimum, (-1e-4 - wbc) / wStep);
				else if (wStep < -1e-12)
					maximum = Math.min(maximum, (-1e-4 - wbc) / wStep);
				else if (wbc < -1e-4)
					continue;

				int startX = (int) Math.ceil(minimum);
				int endX = (int) Math.floor(maximum);
				// Inverse depth at the first covered cell; each later cell adds qx.
				double q = ubc * zaInverse + vbc * zbInverse + wbc * zcInverse + startX * qx;
				for (int px = startX, index = py * width + minX + startX; px <= endX; ++px, ++index, q += qx)
					if (q > depth[index])
						depth[index] = (float) q;
			}
		}
	}

	/**
	 * Twice the signed area of the triangle (a, b, point), whose sign tells which side of edge ab
	 * the point is on.
	 */
	private static double edge(double ax, double ay, double bx, double by, double x, double y)
	{
		return (x - ax) * (by - ay) - (y - ay) * (bx - ax);
	}

	/**
	 * Maps a viewport pixel to its cell; a point is visible if it is at most 1.5 beyond the
	 * filtered depth, and points off the grid are not visible.
	 */
	static boolean visible(int x, int y, double depth)
	{
		if (!ready)
			return false;
		x = Math.floorDiv(x - ox, GRID);
		y = Math.floorDiv(y - oy, GRID);
		return x >= 0 && y >= 0 && x < width && y < height
			&& depth <= filteredDepth[y * width + x] + 1.5;
	}

	static int visibility(int x, int y, int size, double depth)
	{
		return visibility(x, y, size, size, depth);
	}

	/**
	 * Returns 1 when every covered cell is visible, 0 when some are and some are not, and -1 when
	 * none are or no frame is ready. Cells off the grid count as occluded.
	 */
	static int visibility(int x, int y, int width, int height, double depth)
	{
		if (!ready || width <= 0 || height <= 0)
			return -1;
		int left = Math.floorDiv(x - ox, GRID), top = Math.floorDiv(y - oy, GRID),
			right = Math.floorDiv(x + width - 1 - ox, GRID),
			bottom = Math.floorDiv(y + height - 1 - oy, GRID);
		boolean visible = false, occluded = left < 0 || top < 0
			|| right >= ParticleSceneDepth.width || bottom >= ParticleSceneDepth.height;
		for (int py = Math.max(0, top); py <= Math.min(ParticleSceneDepth.height - 1, bottom); ++py)
			for (int px = Math.max(0, left); px <= Math.min(ParticleSceneDepth.width - 1, right); ++px)
			{
				if (depth <= filteredDepth[py * ParticleSceneDepth.width + px] + 1.5)
					visible = true;
				else
					occluded = true;
				if (visible && occluded)
					return 0;
			}
		return visible ? 1 : -1;
	}

	static int mask(BufferedImage sprite, int x, int y, double depth)
	{
		return mask(sprite, x, y, depth, 0, 0, sprite.getWidth(), sprite.getHeight());
	}

	/**
	 * Clears, in place, the sprite pixels that fall in hidden cells and counts the non-transparent
	 * pixels left in visible cells. The sprite must be backed by a DataBufferInt. Rows are walked
	 * in segments that end at cell boundaries, e.g. a pixel 5 gives floorMod 1, so three pixels
	 * share its cell. When not ready, every cropped pixel is cleared and 0 is returned.
	 */
	static int mask(BufferedImage sprite, int x, int y, double depth, int cropX, int cropY,
		int cropWidth, int cropHeight)
	{
		int[] pixels = ((DataBufferInt) sprite.getRaster().getDataBuffer()).getData();
		int coverage = 0, spriteWidth = sprite.getWidth();
		for (int py = cropY; py < cropY + cropHeight; ++py)
		{
			int cellY = Math.floorDiv(y + py - oy, GRID), rowStart = py * spriteWidth;
			for (int px = cropX; px < cropX + cropWidth;)
			{
				int fullX = x + px - ox, cellX = Math.floorDiv(fullX, GRID),
					segmentWidth = Math.min(cropX + cropWidth, px + GRID - Math.floorMod(fullX, GRID));
				boolean cellVisible = ready && cellX >= 0 && cellY >= 0 && cellX < width && cellY < height
					&& depth <= filteredDepth[cellY * width + cellX] + 1.5;
				for (; px < segmentWidth; ++px)
				{
					int index = rowStart + px;
					if (!cellVisible)
						pixels[index] = 0;
					else if (pixels[index] >>> 24 != 0)
						++coverage;
				}
			}
		}
		return coverage;
	}
}
