/*
 * Draws a fixed five-line text panel in the top-left corner whenever the diagnostics setting is
 * on. It reports the local player's cape, body and weapon item ids as read through the attachment
 * enum, the cape style resolved for that cape, and live counters taken from the particle overlay
 * and ParticleSceneDepth. It keeps no state of its own, so every value is read fresh on each
 * render call.
 */
package net.runelite.client.plugins.capeparticles;

import com.evnebex.entity.Player;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Locale;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;

public final class CapeParticlesDiagnostics extends Overlay {
	private final Client client;
	private final CapeParticlesConfig config;
	private final CapeParticlesOverlay effect;

	@Inject
	CapeParticlesDiagnostics(Client client, CapeParticlesConfig config, CapeParticlesOverlay effect) {
		this.client = client;
		this.config = config;
		this.effect = effect;
		setPosition(OverlayPosition.TOP_LEFT);
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
	}

	@Override
	public Dimension render(Graphics2D g) {
		if (!config.diagnostics()) {
			return null;
		}
		// -1 stays in the readout when the local player is not the Player type, so all three ids
		// then show as -1.
		int cape = -1;
		int body = -1;
		int weapon = -1;
		if (client.getLocalPlayer() instanceof Player) {
			Player player = (Player) client.getLocalPlayer();
			cape = ParticleAttachment.CAPE.itemId(player);
			body = ParticleAttachment.SHOULDERS.itemId(player);
			weapon = ParticleAttachment.SWORD.itemId(player);
		}
		// Resolved even for -1; a null result is printed as "none".
		CapeParticleStyle capeStyle = CapeParticleAssignments.resolve(cape, config);
		String[] lines = {
			"Cape FX: " + (capeStyle == null ? "none" : capeStyle) + (config.overrideCapeStyle() ? " (override)" : " (assigned)"),
			"Cape " + cape + " / Body " + body + " / Weapon " + weapon,
			effect.status() + " / depth " + (ParticleSceneDepth.ready() ? "ready" : "waiting"),
			"Scene calls: " + effect.renderCalls + " / " + (client.isGpu() ? "GPU/HD" : "software"),
			String.format(Locale.ROOT, "FX CPU: depth %.2f ms / sprites + movement %.2f ms",
				ParticleSceneDepth.milliseconds(), effect.milliseconds())
		};
		g.setColor(new Color(20, 12, 30, 210));
		// The fixed 440 by 91 panel fits five lines at a 17-pixel pitch: baselines run from 15 to
		// 83.
		g.fillRect(0, 0, 440, 91);
		g.setColor(new Color(225, 182, 255));
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], 5, 15 + i * 17);
		}
		return new Dimension(440, 91);
	}
}
