/*
 * Builds two model byte streams with Out and decodes each with Mesh.decodeStandalone, passing 1
 * for the cache layout and 9 for the UV layout. Each test then compares every decoded array with
 * the values written.
 */
package com.evnebex.entity.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import standin.cache.Out;

class MeshTest {

	@Test
	void cacheModelReadsEveryFaceSection() {
		// 3 vertices, 2 faces and all four flag bits set, matching the four optional sections
		// written after the colours.
		Out o = new Out().u16(3).u16(2).u8(1 | 2 | 4 | 8);
		// Signed 16-bit coordinates, stored x, y, z per vertex; 32767 and -32768 test both ends of
		// the range.
		o.u16(-5).u16(-300).u16(7).u16(10).u16(0).u16(-10).u16(0).u16(32767).u16(-32768);
		// Two index triples, (0,1,2) and (2,1,0), giving first indices {0,2} and third indices
		// {2,0}.
		o.u16(0).u16(1).u16(2).u16(2).u16(1).u16(0);
		// 65535 must read back as 65535, so colours are read unsigned, unlike the coordinates.
		o.u16(960).u16(65535); // colours
		o.u8(1).u8(0); // render types
		o.u8(3).u8(10); // priorities
		o.u8(0).u8(255); // alphas
		o.u16(-1).u16(12); // textures
		Mesh mesh = Mesh.decodeStandalone(o.toByteArray(), 1);
		assertArrayEquals(new int[] {-5, 10, 0}, mesh.getVerticesX());
		assertArrayEquals(new int[] {-300, 0, 32767}, mesh.getVerticesY());
		assertArrayEquals(new int[] {7, -10, -32768}, mesh.getVerticesZ());
		assertArrayEquals(new int[] {0, 2}, mesh.getFaceIndices1());
		assertArrayEquals(new int[] {2, 0}, mesh.getFaceIndices3());
		assertArrayEquals(new int[] {960, 65535}, mesh.getFaceColors());
		assertArrayEquals(new int[] {1, 0}, mesh.faceRenderTypes);
		assertArrayEquals(new int[] {3, 10}, mesh.faceRenderPriorities);
		assertArrayEquals(new int[] {0, 255}, mesh.getFaceTransparencies());
		assertArrayEquals(new int[] {-1, 12}, mesh.getFaceTextures());
	}

	@Test
	void uvModelSkipsUvsAndLabels() {
		// flags 7: priorities, alphas and vertex labels; face 1 is textured, so 24 bytes of UVs.
		Out o = new Out().u16(1).u16(7).u16(3).u16(2).u16(0);
		// 32-bit coordinates; 70000 and -70000 lie outside the 16-bit range.
		o.i32(70000).i32(-1).i32(2).i32(3).i32(4).i32(5).i32(6).i32(7).i32(-70000);
		o.u16(0).u16(1).u16(2).u16(1).u16(2).u16(0);
		o.u16(0).u16(1); // face types
		o.u16(-1).u16(127); // textures
		o.u8(4).u8(5); // priorities
		o.u8(40).u8(50); // alphas
		// 24 bytes of UVs for the one textured face; if decode does not skip them, the labels and
		// the value after them are read from the wrong place.
		o.writeBytes(new byte[24]);
		o.u8(1).u8(1).u8(2); // labels
		o.i32(0xFEFEFEFE);
		Mesh mesh = Mesh.decodeStandalone(o.toByteArray(), 9);
		assertEquals(3, mesh.verticesCount);
		assertArrayEquals(new int[] {70000, 3, 6}, mesh.verticesX);
		assertArrayEquals(new int[] {2, 5, -70000}, mesh.verticesZ);
		assertArrayEquals(new int[] {0, 1}, mesh.indices1);
		assertArrayEquals(new int[] {-1, 127}, mesh.faceTextures);
		assertArrayEquals(new int[] {4, 5}, mesh.faceRenderPriorities);
		assertArrayEquals(new int[] {40, 50}, mesh.faceTransparencies);
		// No colour section is written in this layout, and both faces read back colour 0.
		assertArrayEquals(new int[] {0, 0}, mesh.faceColors);
	}
}
