package com.evnebex.tools.entityviewer.def;

import com.google.gson.Gson;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NPC attack/block/death animations from the game server's {@code combat/npc/*.json}; they are
 * not in the cache. Each file holds one combat definition:
 * <pre>{ "ids": [1, 2], "animations": { "attack": 4933, "block": 4934, "death": 4935 } }</pre>
 * A missing animation stays unset (-1).
 */
public final class NpcCombatAnims {

    public static final class Entry {
        public int attack = -1, block = -1, death = -1;
        /** The file the entry came from. */
        public String source;
    }

    private static final class Definition {
        int[] ids;
        Entry animations;
    }

    private static volatile Map<Integer, Entry> entries = new HashMap<>();
    private static volatile String status = "combat data not configured";

    private NpcCombatAnims() {}

    /**
     * Loads every definition file. The path may be the combat/npc folder, the server data folder
     * or the server project root; blank searches the server projects next to the client project.
     */
    public static void configure(String path) {
        List<File> tried = new ArrayList<>();
        if (path == null || path.trim().isEmpty()) {
            File parent = new File(System.getProperty("user.dir", ".")).getAbsoluteFile().getParentFile();
            if (parent != null) {
                tried.add(new File(parent, "Atlas-Server-2-updated"));
                tried.add(new File(parent, "Atlas-Server"));
            }
        } else {
            tried.add(new File(path.trim()));
        }
        for (File base : tried) {
            for (File dir : new File[]{base, new File(base, "combat/npc"), new File(base, "data/combat/npc")}) {
                File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
                if (files != null && files.length > 0) {
                    load(dir, files);
                    return;
                }
            }
        }
        entries = new HashMap<>();
        status = "no combat/npc/*.json under " + tried;
    }

    private static void load(File dir, File[] files) {
        Arrays.sort(files);
        Gson gson = new Gson();
        Map<Integer, Entry> map = new HashMap<>();
        int bad = 0;
        for (File f : files) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                Definition d = gson.fromJson(r, Definition.class);
                if (d == null || d.ids == null || d.animations == null) { bad++; continue; }
                d.animations.source = f.getName();
                for (int id : d.ids) map.put(id, d.animations);
            } catch (Exception e) {
                bad++;
            }
        }
        entries = map;
        status = map.size() + " NPCs from " + files.length + " files in " + dir + (bad > 0 ? " (" + bad + " unreadable)" : "");
    }

    /** The animations of an NPC, or null when no file names it. */
    public static Entry lookup(int npcId) {
        return entries.get(npcId);
    }

    public static String status() {
        return status;
    }
}
