/*
 * Spawns, moves and paints particle sprites on nearby actors whose cape, shoulder or sword
 * attachment is enabled. Each render checks settings, login, region, plane and frame gap, and
 * gathers up to MAX_ACTORS nearest actors. It keeps one Emitter per actor and attachment, gives
 * each emitter spawn budget from elapsed time, then advances particles, re-places them on current
 * model vertices, sorts them far to near and projects each one to the screen. Particles point at
 * their emitter, so emitters are pruned first and orphaned particles next. With requireSceneDepth
 * set, trails go to ParticleSceneDepth and sprites are masked by its depth test.
 */
package net.runelite.client.plugins.capeparticles;

import com.evnebex.entity.Entity;
import com.evnebex.entity.Player;
import com.evnebex.entity.model.Model;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.function.LongSupplier;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public final class CapeParticlesOverlay extends Overlay {
	private static final Logger log = LoggerFactory.getLogger(CapeParticlesOverlay.class);

	static final int CAPE_ID = 32590;
	/**
	 * Shared cap across all emitters; once the list holds this many, no emitter spawns.
	 */
	static final int MAX_PARTICLES = 384;
	// Only the nearest actors get emitters.
	static final int MAX_ACTORS = 12;
	// Upper bound on live particles owned by a single emitter.
	private static final int MAX_PER_EMITTER = 64;

	private final Client client;
	/**
	 * Set only by the injected constructor; when false, cape particles may use fallback offsets
	 * and are drawn through CapeParticleRenderer with no depth test.
	 */
	private boolean requireSceneDepth;
	/**
	 * Scratch image for masking; draw places sprites 64 pixels up and left of the projected point
	 * to centre this 128-pixel square.
	 */
	private final BufferedImage sprite = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB_PRE);
	private final CapeParticlesConfig config;
	private final ModelProvider modelProvider;
	private final LongSupplier clock;
	private final Random random;
	private final List<Emitter> emitters = new ArrayList<>();
	private final List<Particle> particles = new ArrayList<>();

	/**
	 * Zero means no timing baseline, so the next render only records one and draws nothing.
	 */
	private long previousNanos;
	private int baseX;
	private int baseY;
	private int plane;
	/**
	 * Packed settings from the last render; real signatures are never negative, so -1 forces a
	 * reset on the first render.
	 */
	private int settingsSignature = -1;
	private int renderedParticles;
	private boolean modelFailureReported;

	/**
	 * Read by the diagnostics panel.
	 */
	long renderCalls;
	/**
	 * Moving average of render time in milliseconds, updated in render.
	 */
	private double renderMillis;

	double milliseconds() {
		return renderMillis;
	}

	@Inject
	CapeParticlesOverlay(Client client, CapeParticlesConfig config) {
		// Uses the pose model lookup and the system clock; only this constructor turns scene depth
		// on.
		this(client, config, EquipmentParticlePose::model, System::nanoTime, new Random());
		this.requireSceneDepth = true;
	}

	CapeParticlesOverlay(Client client, Function<Player, Model> provider,
		LongSupplier clock) {
		// The empty anonymous config supplies the interface defaults, the provider ignores item id
		// and reference flag and casts the owner to Player, and the Random is seeded so particle
		// values repeat from run to run.
		this(client, new CapeParticlesConfig() {
		}, (player, itemId, reference) -> provider.apply((Player) player), clock, new Random(CAPE_ID));
	}

	CapeParticlesOverlay(Client client, CapeParticlesConfig config, ModelProvider provider,
		LongSupplier clock, Random random) {
		this.client = client;
		this.config = config;
		this.modelProvider = provider;
		this.clock = clock;
		this.random = random;
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ABOVE_SCENE);
	}

	static int visibleCapeId(Player player) {
		return ParticleAttachment.CAPE.itemId(player);
	}

	/**
	 * Requires visibility, no npcDefinition, no reference pose, and a cape item that has an
	 * assigned style.
	 */
	static boolean eligible(Player player) {
		return player.visible
			&& player.npcDefinition == null
			&& !player.reference_pose
			&& CapeParticleAssignments.forItem(visibleCapeId(player)) != null;
	}

	/**
	 * Clears previousNanos too, so timing restarts; scene-depth trails are cleared only when depth
	 * is in use.
	 */
	void reset() {
		emitters.clear();
		particles.clear();
		previousNanos = 0L;
		renderedParticles = 0;
		if (requireSceneDepth) {
			ParticleSceneDepth.clearTrails();
		}
	}

	String status() {
		return emitters.size() + " emitters / " + particles.size() + " particles / " + renderedParticles + " drawn";
	}

	int particleCount() {
		return particles.size();
	}


	int emitterCount() {
		return emitters.size();
	}

	/**
	 * True for an empty list, since allMatch holds when there is nothing to check.
	 */
	boolean onlyStyle(CapeParticleStyle style) {
		return particles.stream().allMatch(particle -> particle.style == style);
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		// Measures with System.nanoTime, not the injected clock, so the figure is real elapsed
		// time.
		long start = System.nanoTime();
		try {
			return renderParticles(graphics);
		} finally {
			// Weights each new sample by 0.1: from 1.0 ms, a 2.0 ms frame gives 1.1 ms. Being in
			// finally, it also runs on early returns and exceptions.
			renderMillis = renderMillis * 0.9 + ((System.nanoTime() - start) / 1_000_000.0) * 0.1;
		}
	}

	private Dimension renderParticles(Graphics2D graphics) {
		renderCalls++;
		renderedParticles = 0;
		CapeParticleStyle style = config.effectStyle();
		if (style == null) {
			style = CapeParticleStyle.VIOLET_WISPS;
		}
		// Style ordinal times 32 plus one bit per toggle: ordinal 2 with override, cape and sword
		// on gives 64+16+1+4 = 85. Any change drops all emitters and particles.
		int signature = style.ordinal() * 32 + (config.overrideCapeStyle() ? 16 : 0)
			+ (config.miniMeEnabled() ? 8 : 0)
			+ (config.capeEnabled() ? 1 : 0) + (config.shouldersEnabled() ? 2 : 0) + (config.swordEnabled() ? 4 : 0);
		if (signature != settingsSignature) {
			reset();
			settingsSignature = signature;
		}
		if (client.getGameState() != GameState.LOGGED_IN || client.getLocalPlayer() == null) {
			reset();
			return null;
		}

		long now = clock.getAsLong();
		// A first frame, a region or plane change, or a gap over half a second resets everything
		// and only stores the new baseline, so that frame draws nothing.
		if (previousNanos == 0L || baseX != client.getBaseX() || baseY != client.getBaseY()
			|| plane != client.getPlane() || now - previousNanos > 500_000_000L) {
			reset();
			baseX = client.getBaseX();
			baseY = client.getBaseY();
			plane = client.getPlane();
			previousNanos = now;
			return null;
		}
		// Clamped to 0 to 0.05 s: a 120 ms gap still advances 50 ms, and a backwards clock gives
		// 0.
		double dt = Math.max(0.0, Math.min(0.05, (now - previousNanos) / 1_000_000_000.0));
		previousNanos = now;

		LocalPoint local = client.getLocalPlayer().getLocalLocation();
		if (local == null) {
			reset();
			return null;
		}
		// Players, plus NPCs when mini-me is on, plus the local player if the list lacks it.
		List<Actor> candidates = new ArrayList<>(client.getPlayers());
		if (config.miniMeEnabled()) {
			candidates.addAll(client.getNpcs());
		}
		if (!candidates.contains(client.getLocalPlayer())) {
			candidates.add(client.getLocalPlayer());
		}
		List<Entity> actors = new ArrayList<>();
		for (Actor candidate : candidates) {
			if (!(candidate instanceof Entity)) {
				continue;
			}
			Entity p = (Entity) candidate;
			// Actors 1536 or more local units away on the ground plane are skipped; an actor is
			// added once if any attachment is enabled for it.
			if (Math.hypot(p.world_x - local.getX(), p.world_y - local.getY()) >= 1536.0) {
				continue;
			}
			for (ParticleAttachment attachment : ParticleAttachment.values()) {
				if (attachment.enabled(p, config)) {
					actors.add(p);
					break;
				}
			}
		}
		// Nearest first, so trimming to MAX_ACTORS keeps the closest actors.
		actors.sort(Comparator.comparingDouble(p -> Math.hypot(p.world_x - local.getX(), p.world_y - local.getY())));
		if (actors.size() > MAX_ACTORS) {
			actors.subList(MAX_ACTORS, actors.size()).clear();
		}
		// An emitter goes when its actor left the nearest set, its attachment was switched off, or
		// the item or appearance it was built for changed; a fresh emitter with new vertex groups
		// then replaces it.
		emitters.removeIf(e -> !actors.contains(e.owner) || !e.attachment.enabled(e.owner, config)
			|| e.itemId != e.attachment.itemId(e.owner) || e.appearance != ParticleActors.appearance(e.owner));
		particles.removeIf(p -> !emitters.contains(p.emitter));
		for (Entity actor : actors) {
			for (ParticleAttachment attachment : ParticleAttachment.values()) {
				if (!attachment.enabled(actor, config)) {
					continue;
				}
				Emitter emitter = null;
				for (Emitter e : emitters) {
					if (e.owner == actor && e.attachment == attachment) {
						emitter = e;
						break;
					}
				}
				if (emitter == null) {
					emitter = new Emitter(actor, attachment);
					emitters.add(emitter);
				}
				// Cape emitters take the style assigned to their item, which may be null;
				// shoulders and sword use the configured style.
				CapeParticleStyle emitterStyle = attachment == ParticleAttachment.CAPE
					? CapeParticleAssignments.resolve(emitter.itemId, config) : style;
				updateEmitter(emitter, emitterStyle, now, dt);
			}
		}
		// Expired particles are dropped. Non-cape particles are re-placed on their anchor each
		// frame and dropped if that fails; cape particles keep moving by their own velocity from
		// where they spawned.
		particles.removeIf(p -> !p.advance(dt) || (p.emitter.attachment != ParticleAttachment.CAPE && !attach(p)));
		if (requireSceneDepth) {
			ParticleSceneDepth.publishTrails(particles);
		}
		// Farthest first, so nearer sprites paint over farther ones.
		particles.sort(Comparator.comparingDouble(this::cameraDepth).reversed());
		// A copy keeps the antialias hint and viewport clip out of the caller's graphics.
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.clipRect(client.getViewportXOffset(), client.getViewportYOffset(), client.getViewportWidth(),
				client.getViewportHeight());
			for (Particle particle : particles) {
				draw(g, particle);
			}
		} finally {
			g.dispose();
		}
		return null;
	}

	/**
	 * Updates one emitter each frame. A move of more than 256 units discards its particles and
	 * budget. A smaller nonzero move marks it moving for 150 ms, which raises the cape spawn rate.
	 */
	private void updateEmitter(Emitter e, CapeParticleStyle style, long now, double dt) {
		double distance = Math.hypot(e.owner.world_x - e.x, e.owner.world_y - e.y);
		if (distance > 256.0) {
			particles.removeIf(p -> p.emitter == e);
			e.budget = 0.0;
			e.movingUntil = 0L;
		}
		if (distance > 0.1 && distance <= 256.0) {
			e.movingUntil = now + 150_000_000L;
		}
		e.x = e.owner.world_x;
		e.y = e.owner.world_y;
		// Spawns per second: cape uses the full movingRate while moving and 40% when still, sword
		// 120%, shoulders 65%. With movingRate 20 and dt 0.05, a still cape adds 0.4; budget never
		// exceeds 4.
		double rate = e.attachment == ParticleAttachment.CAPE
			? (now < e.movingUntil ? style.movingRate : style.movingRate * 0.4)
			: e.attachment == ParticleAttachment.SWORD ? style.movingRate * 1.2 : style.movingRate * 0.65;
		e.budget = Math.min(4.0, e.budget + dt * rate);
		// Cleared every frame, so a failed lookup leaves no stale mesh for particles to anchor on.
		e.model = null;
		if (now >= e.retryAfter) {
			try {
				// Vertex groups come once from the reference model. A posed model whose vertex
				// count differs clears both groups and model, so the groups are rebuilt next
				// frame.
				if (e.groups == null) {
					Model reference = modelProvider.model(e.owner, e.itemId, true);
					if (reference != null) {
						e.groups = e.attachment.vertexGroups(reference);
						e.referenceVertices = reference.vertices;
					}
				}
				e.model = modelProvider.model(e.owner, e.itemId, false);
				if (e.model != null && e.model.vertices != e.referenceVertices) {
					e.groups = null;
					e.model = null;
				}
			} catch (RuntimeException ex) {
				// A failing lookup backs off for five seconds for this emitter only.
				e.retryAfter = now + 5_000_000_000L;
				if (!modelFailureReported) {
					log.warn("Particle attachment mesh unavailable", ex);
					modelFailureReported = true;
				}
			}
		}
		// Spawning needs a posed mesh with at least one group, except for cape emitters without
		// scene depth, which may use fallback offsets.
		if ((!requireSceneDepth && e.attachment == ParticleAttachment.CAPE)
			|| e.model != null && e.groups != null && e.groups.length != 0) {
			int current = 0;
			for (Particle p : particles) {
				if (p.emitter == e) {
					current++;
				}
			}
			// Each spawn spends one unit of budget; hitting the global cap or 64 for this emitter
			// stops spawning and leaves the rest of the budget.
			while (e.budget >= 1.0 && particles.size() < MAX_PARTICLES && current < MAX_PER_EMITTER) {
				e.budget -= 1.0;
				current++;
				ParticleAttachment.Anchor anchor = e.groups == null
					? null : ParticleAttachment.pick(e.groups, e.sequence++, random);
				Particle p = new Particle(e.owner, 0.0, 0.0, 0.0, random, style);
				p.emitter = e;
				p.anchor = anchor;
				if (anchor == null && e.attachment == ParticleAttachment.CAPE) {
					// Without a mesh anchor, cape particles spawn from a fixed area behind the actor.
					p.fallbackX = (random.nextDouble() - 0.5) * 56.0;
					p.fallbackY = -18.0 - random.nextDouble() * 45.0;
					p.fallbackZ = 24.0;
				}
				// A particle whose first placement fails is dropped, but its budget unit is
				// already spent.
				if (attach(p)) {
					particles.add(p);
				}
			}
		}
	}

	/**
	 * Returns false with no valid anchor (unless it is a cape without depth) or, with depth, when
	 * no pose snapshot exists. Otherwise it rotates the local offset by the actor's facing, adds
	 * the actor position and tile height, and adds drift from the particle's velocities over its
	 * age.
	 */
	private boolean attach(Particle p) {
		Emitter e = p.emitter;
		double x = p.fallbackX;
		double y = p.fallbackY;
		double z = p.fallbackZ;
		if (p.anchor != null && p.anchor.valid(e.model)) {
			x = p.anchor.coordinate(e.model.vertex_x);
			y = p.anchor.coordinate(e.model.vertex_y);
			z = p.anchor.coordinate(e.model.vertex_z);
		} else if (requireSceneDepth || e.attachment != ParticleAttachment.CAPE) {
			return false;
		}
		EquipmentParticlePose.Snapshot pose = requireSceneDepth ? EquipmentParticlePose.snapshot(e.owner) : null;
		if (requireSceneDepth && pose == null) {
			return false;
		}
		// Masking with 2047 wraps the angle into the 2048-entry trig tables, whose entries are
		// scaled by 65536.
		int rotation = (pose == null ? e.owner.getCurrentOrientation() : pose.orientation) & 2047;
		double sin = Perspective.SINE[rotation] / 65536.0;
		double cos = Perspective.COSINE[rotation] / 65536.0;
		double ground = Perspective.getTileHeight(client, e.owner.getLocalLocation(), plane);
		double originX = e.owner.world_x;
		double originY = e.owner.world_y;
		double actorScale = ParticleActors.scale(e.owner);
		if (e.attachment == ParticleAttachment.CAPE) {
			z += 5.0 * actorScale;
		}
		// Drift over the particle's age, scaled by actor size; sword particles drift less.
		double drift = (e.attachment == ParticleAttachment.SWORD ? 0.015 : 0.12) * actorScale;
		p.x = originX + x * cos + z * sin + p.dx * p.age * drift;
		p.y = originY + z * cos - x * sin + p.dy * p.age * drift;
		// Closed-form height: rise 10, gravity 4 and age 1 give -10 + 2 = -8 before drift scaling.
		p.z = ground + y + (-p.rise * p.age + 0.5 * p.style.gravity * p.age * p.age) * drift;
		return true;
	}

	/**
	 * Same yaw-then-pitch rotation as the depth term in draw, so sorting matches projection.
	 */
	private double cameraDepth(Particle p) {
		double x = p.x - client.getCameraX();
		double y = p.y - client.getCameraY();
		double z = p.z - client.getCameraZ();
		int yaw = client.getCameraYaw() & 2047;
		int pitch = client.getCameraPitch() & 2047;
		double forward = (y * Perspective.COSINE[yaw] - x * Perspective.SINE[yaw]) / 65536.0;
		return (forward * Perspective.COSINE[pitch] + z * Perspective.SINE[pitch]) / 65536.0;
	}

	private void draw(Graphics2D g, Particle p) {
		double x = p.x - client.getCameraX();
		double y = p.y - client.getCameraY();
		double z = p.z - client.getCameraZ();
		int yaw = client.getCameraYaw() & 2047;
		int pitch = client.getCameraPitch() & 2047;
		double horizontal = (x * Perspective.COSINE[yaw] + y * Perspective.SINE[yaw]) / 65536.0;
		double forward = (y * Perspective.COSINE[yaw] - x * Perspective.SINE[yaw]) / 65536.0;
		double vertical = (z * Perspective.COSINE[pitch] - forward * Perspective.SINE[pitch]) / 65536.0;
		double depth = (forward * Perspective.COSINE[pitch] + z * Perspective.SINE[pitch]) / 65536.0;
		// Particles under 50 units in front are skipped, which also keeps the divisor below
		// positive and not tiny.
		if (depth < 50.0) {
			return;
		}
		int sx = client.getViewportXOffset() + client.getViewportWidth() / 2
			+ (int) (horizontal * client.getScale() / depth);
		int sy = client.getViewportYOffset() + client.getViewportHeight() / 2
			+ (int) (vertical * client.getScale() / depth);
		// Margins let sprites centred just off the viewport still show their edges.
		if (sx < client.getViewportXOffset() - 60
			|| sx > client.getViewportXOffset() + client.getViewportWidth() + 60
			|| sy < client.getViewportYOffset() - 80
			|| sy > client.getViewportYOffset() + client.getViewportHeight() + 60) {
			return;
		}
		// Sword particles are drawn at 60% size.
		double size = ParticleActors.scale(p.emitter.owner)
			* (p.emitter.attachment == ParticleAttachment.SWORD ? 0.6 : 1.0);
		if (!requireSceneDepth) {
			renderedParticles++;
			CapeParticleRenderer.draw(g, p, sx, sy, client.getScale() / depth * size);
			return;
		}
		BufferedImage image = ParticleSpriteCache.image(p, client.getScale() / depth * size);
		ParticleSpriteCache cache = p.spriteCache;
		// Zero width means the cached sprite has no pixels to draw.
		if (cache.width == 0) {
			return;
		}
		int left = sx - 64;
		int top = sy - 64;
		int visibility = ParticleSceneDepth.visibility(left + cache.left, top + cache.top,
			cache.width, cache.height, depth);
		// Below zero the particle is skipped and above zero the cached image is drawn as is; zero
		// falls through to masking a copy.
		if (visibility < 0) {
			return;
		}
		if (visibility > 0) {
			g.drawImage(image, left, top, null);
			renderedParticles++;
			return;
		}
		int[] destination = ((DataBufferInt) sprite.getRaster().getDataBuffer()).getData();
		// The cached pixel array must fit the 128 by 128 scratch buffer.
		System.arraycopy(cache.pixels, 0, destination, 0, cache.pixels.length);
		if (ParticleSceneDepth.mask(sprite, left, top, depth, cache.left, cache.top, cache.width, cache.height) <= 0) {
			return;
		}
		g.drawImage(sprite, left, top, null);
		renderedParticles++;
	}

	@FunctionalInterface
	interface ModelProvider {
		/**
		 * reference true asks for the model used to build vertex groups, false for the current
		 * posed model.
		 */
		Model model(Entity owner, int itemId, boolean reference);
	}

	/**
	 * Per actor and attachment. itemId and appearance are captured at creation and compared each
	 * frame; x and y hold last frame's position for move detection; budget is fractional spawn
	 * credit.
	 */
	private static final class Emitter {
		final Entity owner;
		final ParticleAttachment attachment;
		final int itemId;
		final long appearance;
		double x;
		double y;
		double budget;
		long movingUntil;
		long retryAfter;
		int sequence;
		/**
		 * Vertex count of the reference model, used to reject posed models with a different mesh.
		 */
		int referenceVertices;
		int[][] groups;
		Model model;

		Emitter(Entity owner, ParticleAttachment attachment) {
			this.owner = owner;
			this.attachment = attachment;
			this.itemId = attachment.itemId(owner);
			this.appearance = ParticleActors.appearance(owner);
			this.x = owner.world_x;
			this.y = owner.world_y;
		}
	}

	static final class Particle {
		final Actor owner;
		final CapeParticleStyle style;
		final boolean smoke;
		final double dx;
		final double dy;
		final double rise;
		final double life;
		final double phase;
		double x;
		double y;
		double z;
		double age;
		double fallbackX;
		double fallbackY;
		double fallbackZ;
		Emitter emitter;
		ParticleSpriteCache spriteCache;
		ParticleAttachment.Anchor anchor;

		Particle(Actor owner, double x, double y, double z, Random random) {
			this(owner, x, y, z, random, CapeParticleStyle.VIOLET_WISPS);
		}

		Particle(Actor owner, double x, double y, double z, Random random, CapeParticleStyle style) {
			this.owner = owner;
			this.x = x;
			this.y = y;
			this.z = z;
			this.style = style;
			phase = random.nextDouble() * Math.PI * 2.0;
			smoke = random.nextDouble() < style.smokeChance;
			dx = (random.nextDouble() - 0.5) * style.spread;
			dy = (random.nextDouble() - 0.5) * style.spread;
			// Smoke rises at 40%, then a random factor from 0.8 to 1.2 is applied.
			rise = (smoke ? style.rise * 0.40 : style.rise) * (0.8 + random.nextDouble() * 0.4);
			// Lifetime gets up to 0.4 extra seconds.
			life = (smoke ? style.smokeLife : style.life) + random.nextDouble() * 0.4;
		}

		boolean advance(double dt) {
			age += dt;
			if (age >= life) {
				return false;
			}
			x += dx * dt;
			y += dy * dt;
			// Using age minus half a step makes the summed steps equal the closed form in attach:
			// the integral of -rise + gravity*s over the step.
			z += (-rise + style.gravity * (age - dt * 0.5)) * dt;
			return true;
		}
	}
}
