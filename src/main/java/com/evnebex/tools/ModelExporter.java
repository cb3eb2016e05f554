package com.evnebex.tools;

import com.evnebex.cache.FileStore;
import com.evnebex.draw.Rasterizer3D;
import com.evnebex.entity.model.Mesh;
import com.evnebex.sign.SignLink;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Exports cache models to Wavefront {@code .obj} (+ {@code .mtl}) files. Faces are grouped into
 * materials by their HSL colour word, and that word is converted with
 * {@link Rasterizer3D#HSL_TO_RGB}.
 *
 * <p>Two input styles:
 * <ul>
 *   <li>a cache model id — {@code java ModelExporter 12623 999}</li>
 *   <li>a model file — {@code java ModelExporter --file 12623.dat}</li>
 * </ul>
 *
 * <h3>Axis handling</h3>
 * By default Y is negated (the cache is Y-down) and the triangle winding is reversed so the faces
 * stay right-way-out. {@code --raw-axes} keeps the cache's Y axis and {@code --keep-winding} keeps
 * the original winding.
 *
 * <p>Model ids are read from {@code uvmodels/<id>.dat} under the cache directory when present,
 * otherwise from the model store. The cache directory defaults to {@link SignLink#findCacheDir()}
 * and can be set with {@code --cache}.
 */
public final class ModelExporter {

	/**
	 * Applied in main before any export, so the .mtl colours are read from Rasterizer3D.HSL_TO_RGB
	 * only after this call.
	 */
	private static final double BRIGHTNESS = 0.8;

	private File cacheDir;
	private File outDir = new File("obj-export");
	/**
	 * Vertex coordinates are divided by this, so at the default a cache coordinate of 256 becomes
	 * 2.
	 */
	private double scale = 128.0;
	private boolean keepWinding;
	private boolean rawAxes;
	private FileStore modelStore;

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			usage();
			return;
		}

		ModelExporter exporter = new ModelExporter();
		List<String> ids = new ArrayList<>();
		List<File> files = new ArrayList<>();
		boolean fileMode = false;

		// An option that expects a value is ignored without a message when it is the last
		// argument. Once --file is seen, every later plain argument is a file path, while plain
		// arguments before it stay model ids. A non-numeric --scale throws and ends the run.
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--cache" -> { if (i + 1 < args.length) exporter.cacheDir = new File(args[++i]); }
				case "--out" -> { if (i + 1 < args.length) exporter.outDir = new File(args[++i]); }
				case "--scale" -> { if (i + 1 < args.length) exporter.scale = Double.parseDouble(args[++i]); }
				case "--keep-winding" -> exporter.keepWinding = true;
				case "--raw-axes" -> exporter.rawAxes = true;
				case "--file" -> fileMode = true;
				default -> {
					if (fileMode) files.add(new File(args[i]));
					else ids.add(args[i]);
				}
			}
		}

		if (ids.isEmpty() && files.isEmpty()) {
			usage();
			return;
		}

		Rasterizer3D.setBrightness(BRIGHTNESS);
		if (!exporter.outDir.isDirectory() && !exporter.outDir.mkdirs()) {
			System.err.println("Could not create output directory " + exporter.outDir);
			return;
		}

		int exported = 0;
		// Files are exported before ids, whatever order they were given in. Failures are reported
		// and skipped, so the total counts only successful exports.
		for (File file : files) {
			if (exporter.exportFile(file)) exported++;
		}
		for (String id : ids) {
			// A non-numeric id throws here, after any earlier models have already been written.
			if (exporter.exportId(Integer.parseInt(id.trim()))) exported++;
		}
		System.out.println("Exported " + exported + " model(s) to " + exporter.outDir.getAbsolutePath());
	}

	// ----------------------------------------------------------------- file mode

	private boolean exportFile(File file) {
		if (!file.isFile()) {
			System.err.println("No such file: " + file);
			return false;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// A name with a leading dot keeps its whole name, so ".dat" exports as ".dat.obj". The
		// decoder gets id 0 unless the base name parses as an integer.
		String base = dot > 0 ? name.substring(0, dot) : name;
		int id = 0;
		try {
			id = Integer.parseInt(base);
		} catch (NumberFormatException ignored) {}

		try {
			return write(base, decode(Files.readAllBytes(file.toPath()), id));
		} catch (IOException e) {
			System.err.println("Failed reading " + file + ": " + e.getMessage());
			return false;
		} catch (RuntimeException e) {
			System.err.println("Failed decoding " + file + ": " + e);
			return false;
		}
	}

	private boolean exportId(int id) {
		byte[] data = readModel(id);
		if (data == null) {
			System.err.println("Model " + id + " not found in the cache.");
			return false;
		}
		Mesh mesh = decode(data, id);
		return write(String.valueOf(id), mesh);
	}

	// ------------------------------------------------------------------- decoding

	private Mesh decode(byte[] data, int id) {
		return Mesh.decodeStandalone(gunzipIfNeeded(data), id);
	}

	/**
	 * Only inflates when the gzip magic is present, so a plain model file passes through
	 * untouched. On a read error the input is returned as is.
	 */
	private static byte[] gunzipIfNeeded(byte[] data) {
		// 0x1f 0x8b is the gzip header. Input that is shorter or lacks it is treated as an
		// uncompressed model.
		if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
			return data;
		}
		try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
			byte[] chunk = new byte[8192];
			int read;
			while ((read = in.read(chunk)) > 0) {
				out.write(chunk, 0, read);
			}
			return out.toByteArray();
		} catch (IOException e) {
			// A truncated or corrupt gzip stream returns the still-compressed input, which then
			// reaches the decoder as is. Partly inflated bytes are dropped.
			return data;
		}
	}

	private byte[] readModel(int id) {
		// Loose model files take precedence over the model store when present.
		File loose = new File(cacheDir(), "uvmodels/" + id + ".dat");
		if (loose.isFile()) {
			try { return Files.readAllBytes(loose.toPath()); } catch (IOException ignored) {}
		}

		try {
			// The store is opened on first use and reused for every later id. Its files stay open
			// for the rest of the run.
			if (modelStore == null) {
				int idxNumber = FileStore.Store.MODEL.getIndex();
				File dat = new File(cacheDir(), "main_file_cache.dat");
				File idx = new File(cacheDir(), "main_file_cache.idx" + idxNumber);
				if (!dat.isFile() || !idx.isFile()) {
					System.err.println("No model cache at " + cacheDir());
					return null;
				}
				modelStore = new FileStore(new RandomAccessFile(dat, "r"), new RandomAccessFile(idx, "r"), idxNumber + 1);
			}
			return modelStore.readFile(id);
		} catch (IOException e) {
			System.err.println("Cache read failed for model " + id + ": " + e.getMessage());
			return null;
		}
	}

	private File cacheDir() {
		// Looked up on first use and remembered, so a --cache value, when given, always wins.
		return cacheDir == null ? (cacheDir = new File(SignLink.findCacheDir())) : cacheDir;
	}

	// ------------------------------------------------------------------- export

	private boolean write(String base, Mesh mesh) {
		if (mesh == null || mesh.getVertexCount() == 0 || mesh.getFaceCount() == 0) {
			System.err.println(base + ": decoded to an empty mesh, skipping.");
			return false;
		}

		int[] vx = mesh.getVerticesX(), vy = mesh.getVerticesY(), vz = mesh.getVerticesZ();
		int[] faceIndices1 = mesh.getFaceIndices1(), faceIndices2 = mesh.getFaceIndices2(), faceIndices3 = mesh.getFaceIndices3();
		int[] colours = mesh.getFaceColors();
		int[] alphas = mesh.getFaceTransparencies();
		int vertexCount = mesh.getVertexCount();
		int faceCount = mesh.getFaceCount();

		// Materials keyed by the 16-bit HSL colour word; alpha is ignored.
		Map<Integer, String> materials = new LinkedHashMap<>();
		for (int f = 0; f < faceCount; f++) {
			// Masking keeps the low 16 bits, so a sign-extended -1 becomes 65535 and material
			// "c65535". With no colour array every face shares "c0". The LinkedHashMap keeps
			// first-seen order, which sets the order of both the face groups and the .mtl entries.
			int hsl = colours == null ? 0 : (colours[f] & 0xFFFF);
			materials.computeIfAbsent(hsl, key -> "c" + key);
		}

		StringBuilder obj = new StringBuilder(vertexCount * 24 + faceCount * 24);
		obj.append("# Exported from the Atlas cache by com.evnebex.tools.ModelExporter\n");
		obj.append("# model ").append(base).append("  vertices ").append(vertexCount)
				.append("  faces ").append(faceCount).append('\n');
		obj.append("mtllib ").append(base).append(".mtl\n");
		obj.append("o model_").append(base).append('\n');

		// Vertices. Y is negated unless the caller wants the raw axes.
		for (int v = 0; v < vertexCount; v++) {
			double x = vx[v] / scale;
			double y = vy[v] / scale;
			double z = vz[v] / scale;
			// fmt turns a negated zero into "0" rather than "-0".
			obj.append("v ").append(fmt(x)).append(' ').append(fmt(rawAxes ? y : -y)).append(' ').append(fmt(z)).append('\n');
		}

		// Faces, grouped by material. usemtl changes are emitted only when the colour actually changes.
		String current = null;
		// Scans every face once per material, so the cost is materials × faces. Each face matches
		// exactly one key and is written once. A material's faces come out together, so usemtl
		// appears once per material and faces are reordered when colours interleave.
		for (Map.Entry<Integer, String> entry : materials.entrySet()) {
			int hsl = entry.getKey();
			for (int f = 0; f < faceCount; f++) {
				int faceHsl = colours == null ? 0 : (colours[f] & 0xFFFF);
				if (faceHsl != hsl) continue;
				if (!entry.getValue().equals(current)) {
					current = entry.getValue();
					obj.append("usemtl ").append(current).append('\n');
				}
				int i1 = faceIndices1[f] + 1, i2 = faceIndices2[f] + 1, i3 = faceIndices3[f] + 1; // OBJ is 1-based
				if (keepWinding) {
					obj.append("f ").append(i1).append(' ').append(i2).append(' ').append(i3).append('\n');
				} else {
					// Swap two indices to reverse the winding.
					obj.append("f ").append(i1).append(' ').append(i3).append(' ').append(i2).append('\n');
				}
			}
		}

		// Materials. Colour converted through the engine's HSL table.
		StringBuilder mtl = new StringBuilder(materials.size() * 96);
		mtl.append("# Face colours converted from RuneScape HSL via Rasterizer3D.HSL_TO_RGB\n");
		for (Map.Entry<Integer, String> entry : materials.entrySet()) {
			int rgb = Rasterizer3D.HSL_TO_RGB[entry.getKey() & 0xFFFF];
			// Unpacks 0xRRGGBB into 0..1 channels, so 0x80FF00 gives Kd 0.501961 1 0.
			double r = ((rgb >> 16) & 0xFF) / 255.0;
			double g = ((rgb >> 8) & 0xFF) / 255.0;
			double b = (rgb & 0xFF) / 255.0;
			mtl.append("newmtl ").append(entry.getValue()).append('\n');
			mtl.append("Kd ").append(fmt(r)).append(' ').append(fmt(g)).append(' ').append(fmt(b)).append('\n');
			mtl.append("Ka 0 0 0\nKs 0 0 0\n");
			mtl.append("illum 1\n\n");
		}

		try {
			File objFile = new File(outDir, base + ".obj");
			File mtlFile = new File(outDir, base + ".mtl");
			// The .obj is written first. If writing the .mtl then fails, an .obj whose mtllib
			// names a missing file is left behind, and the model counts as failed.
			Files.write(objFile.toPath(), obj.toString().getBytes(StandardCharsets.UTF_8));
			Files.write(mtlFile.toPath(), mtl.toString().getBytes(StandardCharsets.UTF_8));
			System.out.println(objFile.getName() + "  (" + vertexCount + " verts, " + faceCount + " tris, "
					+ materials.size() + " colours" + (alphas != null ? ", has alpha" : "") + ")");
			return true;
		} catch (IOException e) {
			System.err.println("Failed writing " + base + ": " + e.getMessage());
			return false;
		}
	}

	private static String fmt(double value) {
		// Locale.ROOT keeps '.' as the decimal point under any default locale. Trailing zeros are
		// then trimmed: 1.500000 becomes 1.5, 2.000000 becomes 2, and -0.0000001 formats as
		// -0.000000, trims to -0 and returns 0. NaN and infinity have no '.' and pass through.
		String s = String.format(Locale.ROOT, "%.6f", value);
		if (s.indexOf('.') >= 0) {
			s = s.replaceAll("0+$", "");
			if (s.endsWith(".")) s = s.substring(0, s.length() - 1);
		}
		return "-0".equals(s) ? "0" : s;
	}

	private static void usage() {
		System.out.println("""
			Export cache models to Wavefront .obj for Blender.

			  java com.evnebex.tools.ModelExporter <modelId>... [options]
			  java com.evnebex.tools.ModelExporter --file <model.dat>... [options]

			Options:
			  --cache <dir>   cache directory (default: the client's usual cache dir)
			  --out <dir>     output directory (default: ./obj-export)
			  --scale <n>     world units per Blender unit (default 128)
			  --keep-winding  keep original triangle winding
			  --raw-axes      keep RS Y-down axes instead of flipping to Y-up
			""");
	}
}
