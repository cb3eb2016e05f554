/*
 * Reads item definitions from the cache, then for each item id given after the two paths loads
 * that item's inventory model, decodes it with the client's mesh class through reflection and
 * reads its vertex, face and colour arrays from the mesh's fields. Each item becomes one JSON
 * object holding its 2D icon framing values, flat vertex triples, face index triples and one
 * colour per face. The objects are joined into one array in memory and written out only after the
 * last item, while progress and skipped items go to stderr.
 */
package com.evnebex.tools;

import com.evnebex.cache.Archive;
import com.evnebex.cache.FileStore;
import com.evnebex.cache.def.ItemDefinition;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

/**
 * Dumps inventory-model geometry + 2D icon framing for a list of item ids from
 * the main cache as one JSON file. It reuses the client's own mesh decoder and
 * {@link ItemDefinition}, with the item's recolors applied.
 *
 * usage: IconDump &lt;cacheDir&gt; &lt;out.json&gt; &lt;itemId...&gt;
 */
public final class IconDump {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        // Both stores open the same data file through separate handles, each paired with its own
        // index file.
        FileStore idx0 = new FileStore(new RandomAccessFile(new File(dir, "main_file_cache.dat"), "r"),
                new RandomAccessFile(new File(dir, "main_file_cache.idx0"), "r"), 1);
        FileStore idx1 = new FileStore(new RandomAccessFile(new File(dir, "main_file_cache.dat"), "r"),
                new RandomAccessFile(new File(dir, "main_file_cache.idx1"), "r"), 2);
        // This has to run before ItemDefinition.get is called in the loop below.
        ItemDefinition.init(new Archive(idx0.readFile(2)));

        // the mesh class is reached reflectively: decodeStandalone(byte[], id)
        // for cache models and the (byte[], int) constructor for UV model files
        Class<?> meshClass = Class.forName("com.evnebex.entity.model.Mesh");
        Method decode = meshClass.getMethod("decodeStandalone", byte[].class, int.class);
        // getDeclaredConstructor also finds a non-public constructor, so access checks are turned
        // off before newInstance is used.
        Constructor<?> uvCtor = meshClass.getDeclaredConstructor(byte[].class, int.class);
        uvCtor.setAccessible(true);
        StringBuilder out = new StringBuilder("[");
        // Puts a comma before every object except the first, so the array has no stray separators.
        boolean first = true;
        for (int i = 2; i < args.length; i++) {
            int id = Integer.parseInt(args[i]);
            ItemDefinition d = ItemDefinition.get(id);
            // Ids without a definition are skipped without a message on stderr.
            if (d == null) continue;
            // prefer a UV model file at uvmodels/<model>.dat; otherwise use the
            // cache model, or a loose index1/<model>.gz file
            File uv = new File(dir, "uvmodels/" + d.inventoryModel + ".dat");
            Object mesh;
            if (uv.exists()) {
                mesh = uvCtor.newInstance(Files.readAllBytes(uv.toPath()), d.inventoryModel);
            } else {
                byte[] b = idx1.readFile(d.inventoryModel);
                if (b == null) {
                    File loose = new File(dir, "index1/" + d.inventoryModel + ".gz");
                    if (loose.exists()) b = Files.readAllBytes(loose.toPath());
                }
                // Reached when the cache has no entry and there is no loose file either; the item
                // is skipped and the output array stays well formed.
                if (b == null) { System.err.println("no inventory model for " + id); continue; }
                // unwrap gzipped model data before decoding
                if ((b[0] & 0xff) == 0x1f)
                    b = new GZIPInputStream(new ByteArrayInputStream(b)).readAllBytes();
                mesh = decode.invoke(null, b, d.inventoryModel);
            }
            // The fields are read by name from the mesh, so renaming a Mesh field breaks this tool
            // at run time rather than at compile time.
            int vc = (int) get(mesh, "verticesCount"), fc = (int) get(mesh, "faceCount");
            int[] vx = (int[]) get(mesh, "verticesX"), vy = (int[]) get(mesh, "verticesY"),
                    vz = (int[]) get(mesh, "verticesZ");
            int[] a = (int[]) get(mesh, "indices1"), b2 = (int[]) get(mesh, "indices2"),
                    c = (int[]) get(mesh, "indices3");
            int[] col = (int[]) get(mesh, "faceColors"), tex = (int[]) get(mesh, "faceTextures");
            // the item's recolor pairs; the first matching entry wins
            int[] from = d.recolorFrom, to = d.recolorTo;

            if (!first) out.append(',');
            first = false;
            // Tags in angle brackets are stripped from the name and double quotes become single
            // quotes, so a name cannot end the JSON string early.
            out.append("{\"item\":").append(id).append(",\"name\":\"")
                    .append(String.valueOf(d.name).replaceAll("<[^>]*>", "").replace("\"", "'")).append('"')
                    .append(",\"model\":").append(d.inventoryModel)
                    .append(",\"zoom2d\":").append(d.zoom2d)
                    .append(",\"xan2d\":").append(d.xan2d).append(",\"yan2d\":").append(d.yan2d).append(",\"zan2d\":").append(d.zan2d)
                    .append(",\"xOffset2d\":").append(d.xOffset2d).append(",\"yOffset2d\":").append(d.yOffset2d)
                    .append(",\"resize\":[").append(d.resizeX).append(',').append(d.resizeY).append(',').append(d.resizeZ).append(']')
                    .append(",\"v\":[");
            // Vertices are written flat, three numbers each: two vertices give
            // [x0,y0,z0,x1,y1,z1].
            for (int v = 0; v < vc; v++) {
                if (v > 0) out.append(',');
                out.append(vx[v]).append(',').append(vy[v]).append(',').append(vz[v]);
            }
            out.append("],\"f\":[");
            // Faces follow the same layout, three vertex indices per face, so f and c both hold
            // one entry per face.
            for (int t = 0; t < fc; t++) {
                if (t > 0) out.append(',');
                out.append(a[t]).append(',').append(b2[t]).append(',').append(c[t]);
            }
            out.append("],\"c\":[");
            for (int t = 0; t < fc; t++) {
                if (t > 0) out.append(',');
                int color;
                if (tex != null && tex[t] != -1) {
                    // textured faces are written as -1
                    color = -1;
                } else {
                    // low 16 bits of the face color, with the recolors applied
                    color = col[t] & 0xFFFF;
                    if (color >= 0 && from != null && to != null) {
                        // Only pairs present in both arrays are checked; with from = {100, 200}
                        // and to = {300, 400}, colour 200 is written as 400.
                        for (int k = 0; k < from.length && k < to.length; k++) {
                            if (from[k] == color) { color = to[k]; break; }
                        }
                    }
                }
                out.append(color);
            }
            out.append("]}");
            System.err.println(id + " " + d.name + " model " + d.inventoryModel + " zoom " + d.zoom2d);
        }
        out.append(']');
        // If any item fails earlier, main throws before this point and no file is written.
        try (Writer w = new FileWriter(args[1])) { w.write(out.toString()); }
    }

    private static Object get(Object o, String f) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so the
        // fields must be declared on the mesh class itself.
        Field fld = o.getClass().getDeclaredField(f);
        fld.setAccessible(true);
        return fld.get(o);
    }
}
