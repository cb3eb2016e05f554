/*
 * Adds the particle overlay and the diagnostics panel to the overlay manager while the plugin
 * runs. startUp clears leftover particles and passes the config to ParticleSceneDepth before
 * adding both overlays. shutDown passes null to ParticleSceneDepth, removes both overlays and
 * clears particles again. provideConfig builds the config that the overlays receive through
 * injection.
 */
package net.runelite.client.plugins.capeparticles;

import com.google.inject.Provides;

import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(
	name = "Cape Particles (Test)",
	description = "Thirteen particle styles for cape 32590, armour shoulders and Underworld Blade 10858",
	tags = {"cape", "fire", "smoke", "particles", "purple"},
	enabledByDefault = false
)
public final class CapeParticlesPlugin extends Plugin {
	@Inject
	private OverlayManager overlayManager;

	@Inject
	private CapeParticlesOverlay overlay;

	@Inject
	private CapeParticlesConfig config;

	@Inject
	private CapeParticlesDiagnostics diagnostics;

	@Provides
	CapeParticlesConfig provideConfig(ConfigManager manager) {
		return manager.getConfig(CapeParticlesConfig.class);
	}

	@Override
	protected void startUp() {
		overlay.reset();
		ParticleSceneDepth.configure(config);
		overlayManager.add(overlay);
		overlayManager.add(diagnostics);
	}

	@Override
	protected void shutDown() {
		ParticleSceneDepth.configure(null);
		overlayManager.remove(overlay);
		overlayManager.remove(diagnostics);
		overlay.reset();
	}
}
