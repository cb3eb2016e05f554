package net.runelite.client.plugins.entityviewer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnebex.cache.Archive;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.cache.def.ObjectDefinition;
import com.evnebex.draw.Rasterizer3D;
import com.evnebex.entity.model.Mesh;
import com.evnebex.entity.model.Model;
import com.evnebex.textures.TextureLoader;
import com.evnebex.tools.entityviewer.render.BootCacheModels;
import com.evnebex.tools.entityviewer.render.BootCacheModels.Kind;
import com.evnebex.tools.entityviewer.render.OffscreenModelRender;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import net.runelite.client.callback.ClientThread;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.cache.Out;
import standin.cache.CacheFiles;
import standin.cache.StandInCache;

class ModelViewPanelTest {

	private static final int BG = 0x2B2B2B;

	@TempDir
	static File dir;

	/** The stand-in cache as the launched client's: its folder and its definitions. */
	@BeforeAll
	static void launch() throws Exception {
		StandInCache.write(dir);
		System.setProperty("evnebex.cache", dir.getPath());
		Archive config = CacheFiles.archive(dir, 2);
		NpcDefinition.init(config);
		ItemDefinition.init(config);
		ObjectDefinition.init(config);
		Rasterizer3D.setBrightness(0.8);
	}

	@Test
	void resolveJoinsRecoloursAndLights() throws Exception {
		Model npc = BootCacheModels.resolve(Kind.NPC, 1); // wedge 101 (6 vertices, 8 faces) + box 102
		assertEquals(14, npc.vertices);
		assertEquals(20, npc.indicesCount);
		assertEquals(6, npc.indices1[8]);
		Model item = BootCacheModels.resolve(Kind.ITEM, 2); // box 100, red top (faces 2-3) made yellow
		assertEquals(10 << 10 | 7 << 7 | 80, item.faceColors[2]);
		// Corner vertex 0 (-x, -z) on face 4 faces the light from -x -z; vertex 3 (-x, +z) on face 6 does not.
		assertTrue(item.faceLight1[4] > item.faceLight1[6] + 40, item.faceLight1[4] + " vs " + item.faceLight1[6]);
		assertEquals(42 << 10 | 7 << 7 | 64, BootCacheModels.resolve(Kind.OBJECT, 2).faceColors[2]); // red -> blue
		assertNull(BootCacheModels.resolve(Kind.ITEM, 16852)); // its model 40003 is not in the cache
	}

	@Test
	void boxFromTheFrontShowsItsFrontFaceTexturedWhereItsTextureIs() throws Exception {
		// Yaw 1024 looks at the box's +z side. Its front quad splits along the diagonal from the
		// lower right to the upper left; the upper right half (face 6) carries texture 0.
		Model box = BootCacheModels.resolve(Kind.NPC, 0);
		BufferedImage plain = OffscreenModelRender.render(box, 320, 1024, 0, 512, BG);
		assertEquals(BG, plain.getRGB(0, 0) & 0xFFFFFF);
		assertEquals(BG, plain.getRGB(319, 319) & 0xFFFFFF);
		assertTrue(blue(plain.getRGB(160, 160)) && blue(plain.getRGB(170, 140)) && blue(plain.getRGB(150, 180)));
		int[] green = new int[64 * 64];
		Arrays.fill(green, 0x00C000);
		Rasterizer3D.clips.textureLoader = new TextureLoader() {
			public int[] getTexturePixels(int id) { return green; }
			public int getAverageTextureRGB(int id) { return 0x00C000; }
			public boolean isTransparent(int id) { return false; }
			public boolean isLowDetail(int id) { return false; }
		};
		try {
			BufferedImage textured = OffscreenModelRender.render(box, 320, 1024, 0, 512, BG);
			int texel = textured.getRGB(170, 140);
			assertTrue((texel >> 8 & 0xFF) > 0x20 && (texel & 0xFF00FF) == 0, Integer.toHexString(texel));
			assertEquals(plain.getRGB(150, 180), textured.getRGB(150, 180));
		} finally {
			Rasterizer3D.clips.textureLoader = null;
		}
	}

	@Test
	void nearFaceHidesAFarOneDrawnAfterIt() {
		// Two squares facing the eye at yaw 0 (normals -z): red at z -50 first, green at z 50 last.
		Out o = new Out().u16(8).u16(4).u8(0);
		for (int z : new int[] {-50, 50}) {
			o.u16(-40).u16(-40).u16(z).u16(40).u16(-40).u16(z).u16(40).u16(40).u16(z).u16(-40).u16(40).u16(z);
		}
		o.u16(0).u16(2).u16(1).u16(0).u16(3).u16(2).u16(4).u16(6).u16(5).u16(4).u16(7).u16(6);
		o.u16(7 << 7 | 64).u16(7 << 7 | 64).u16(21 << 10 | 7 << 7 | 64).u16(21 << 10 | 7 << 7 | 64);
		Model squares = Mesh.decodeStandalone(o.toByteArray(), 0).toModel(64, 850, -30, -50, -30);
		int centre = OffscreenModelRender.render(squares, 64, 0, 0, 512, BG).getRGB(32, 32);
		assertTrue((centre >> 16 & 0xFF) > 0x40 && (centre & 0xFFFF) < 0x1010, Integer.toHexString(centre));
	}

	@Test
	void aViewChosenWhileRenderingIsRenderedWhenThatRenderEnds() throws Exception {
		ClientThread clientThread = new ClientThread();
		ModelViewPanel panel = new ModelViewPanel(clientThread);
		panel.view(Kind.NPC, 0);
		panel.view(Kind.NPC, 1); // arrives while the render of NPC 0 is still queued
		for (int i = 0; i < 3; i++) {
			clientThread.runTasks();
			SwingUtilities.invokeAndWait(() -> { });
		}
		panel.setSize(320, 320);
		BufferedImage shown = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
		panel.paintComponent(shown.createGraphics());
		int[] want = body(OffscreenModelRender.render(BootCacheModels.resolve(Kind.NPC, 1), 320, 128, 128, 512, BG));
		assertFalse(Arrays.equals(want, body(OffscreenModelRender.render(BootCacheModels.resolve(Kind.NPC, 0), 320, 128, 128, 512, BG))));
		assertArrayEquals(want, body(shown));
	}

	private static boolean blue(int rgb) {
		return (rgb & 0xFF) > (rgb >> 16 & 0xFF) && (rgb & 0xFF) > (rgb >> 8 & 0xFF);
	}

	/** The image below the hint line. */
	private static int[] body(BufferedImage image) {
		return image.getRGB(0, 24, 320, 296, null, 0, 320);
	}
}
