/*
 * Loads a client on a freshly written cache and dresses a player in the cape and another item,
 * then steps them six times. It captures the posed model while ParticleSceneDepth is configured.
 * It then checks that the cape model from EquipmentParticlePose matches the posed model's first
 * eight vertices.
 */
package net.runelite.client.plugins.capeparticles;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.evnebex.Client;
import com.evnebex.entity.Player;
import com.evnebex.entity.model.Model;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.StandInCache;

/** The cape's particle pose, captured as the player is posed (needs a display). */
class EquipmentParticlePoseTest {

	@TempDir
	Path dir;

	@Test
	void capePartFollowsThePosedPlayer() throws Exception {
		StandInCache.write(dir.toFile());
		System.setProperty("evnebex.cache", dir.toString());
		Player me = new Player("Cape");
		// The override makes the client report this player as its local player.
		Client client = new Client() {
			@Override
			public Player getLocalPlayer() {
				return me;
			}
		};
		client.load(dir.toString());
		me.equipment[0] = CapeParticlesOverlay.CAPE_ID + 512;
		me.equipment[4] = 1002 + 512;
		// The model is built after the equipment is set so it includes both items.
		me.buildModel();
		for (int i = 0; i < 6; i++) {
			me.step();
		}
		ParticleSceneDepth.configure(new CapeParticlesConfig() {
		});
		ParticleSceneDepth.begin(client);
		Model posed = me.posedModel();
		Model cape = EquipmentParticlePose.model(me, CapeParticlesOverlay.CAPE_ID, false);
		// This clears the configuration once the cape has been captured.
		ParticleSceneDepth.configure(null);
		// The cape is the first 8 vertices of the player's model.
		assertArrayEquals(Arrays.copyOfRange(posed.vertex_x, 0, 8), cape.vertex_x);
		assertArrayEquals(Arrays.copyOfRange(posed.vertex_y, 0, 8), cape.vertex_y);
	}
}
