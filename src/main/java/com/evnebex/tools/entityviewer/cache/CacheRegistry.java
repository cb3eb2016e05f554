/*
 * Keeps the open cache sources in a map keyed by CLIENT, SERVER or LIVE, and tracks which label is
 * active and which is the comparison. autoDetect first adds the live CLIENT source. It then tries
 * one SERVER and one LIVE directory, taken from an override path or from a candidate list where
 * the first directory that opens wins. Last, it applies the preferred active label. configure must
 * run before autoDetect to have any effect, because autoDetect reads the overrides and preference
 * it stores. Adding a source under a label that is already taken closes the old source first.
 */
package com.evnebex.tools.entityviewer.cache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Açık cache kaynakları (CLIENT/SERVER/LIVE) ve etkin / karşılaştırma seçimi.
 */
public final class CacheRegistry {

    public static final String CLIENT = "CLIENT";
    public static final String SERVER = "SERVER";
    public static final String LIVE = "LIVE";

    /**
     * Insertion order is kept so that labels() lists sources in the order they were added, with
     * CLIENT first after autoDetect. The fallback active label is the first key.
     */
    private final Map<String, EntityCache> sources = new LinkedHashMap<>();
    private String active;
    private String compare;

    /**
     * An empty string means no override, and autoDetect then searches the candidate directories.
     */
    private String serverPathOverride = "";
    private String livePathOverride = "";
    private String preferredActive = CLIENT;

    /**
     * A null preference keeps the current one. Null or whitespace-only paths become empty after
     * trimming, which selects the candidate search.
     */
    public void configure(String preferredActive, String serverPathOverride, String livePathOverride) {
        if (preferredActive != null) {
            this.preferredActive = preferredActive;
        }
        this.serverPathOverride = serverPathOverride == null ? "" : serverPathOverride.trim();
        this.livePathOverride = livePathOverride == null ? "" : livePathOverride.trim();
    }

    /**
     * CLIENT canlı kaynağını ekler, SERVER ve LIVE dizinlerini otomatik dener.
     */
    public void autoDetect() {
        // CLIENT is added before the disk caches, so it becomes active whenever no label was
        // active yet.
        addLive(CLIENT, "CLIENT (.OrnatePs)");

        if (serverPathOverride.isEmpty()) {
            for (File d : serverCandidates()) {
                // Candidates are tried in list order, and the first that opens stops the loop.
                if (tryAdd(SERVER, d)) {
                    break;
                }
            }
        } else {
            // An override path is tried on its own, so if it fails SERVER stays absent and no
            // candidate is tried.
            tryAdd(SERVER, new File(serverPathOverride));
        }

        if (livePathOverride.isEmpty()) {
            for (File d : liveCandidates()) {
                if (tryAdd(LIVE, d)) {
                    break;
                }
            }
        } else {
            tryAdd(LIVE, new File(livePathOverride));
        }

        // The preference only applies if that source was actually added; otherwise the earlier
        // active label stays. Example: CLIENT active and SERVER added as compare, with preference
        // SERVER, gives compare CLIENT and active SERVER.
        if (sources.containsKey(preferredActive)) {
            // A compare picked while another label was active takes that label instead, so the
            // two never name the same source.
            if (preferredActive.equals(compare)) {
                compare = active;
            }
            active = preferredActive;
        } else if (active == null && !sources.isEmpty()) {
            active = sources.keySet().iterator().next();
        }
    }

    /**
     * Sets active only when none is set yet, and never touches compare.
     */
    private void addLive(String label, String display) {
        close(label);
        sources.put(label, new LiveCacheSource(display));
        if (active == null) active = label;
    }

    /**
     * Paths are resolved against the working directory and its parent, in the order they are
     * tried.
     */
    private static List<File> serverCandidates() {
        List<File> out = new ArrayList<>();
        String cwd = System.getProperty("user.dir", ".");
        File here = new File(cwd);
        File parent = here.getParentFile();
        if (parent != null) {
            out.add(new File(parent, "Atlas-Server-2-updated/data/filestore"));
            out.add(new File(parent, "Atlas-Server/data/filestore"));
        }
        out.add(new File(here, "../Atlas-Server-2-updated/data/filestore"));
        return out;
    }

    /**
     * Paths are resolved against the user's home directory.
     */
    private static List<File> liveCandidates() {
        List<File> out = new ArrayList<>();
        String home = System.getProperty("user.home", ".");
        out.add(new File(home, ".runelite/cache"));
        out.add(new File(home, ".runelite/jagexcache/oldschool/LIVE"));
        out.add(new File(home, "jagexcache/oldschool/LIVE"));
        return out;
    }

    /**
     * Returns false and leaves any existing source under the label untouched when the directory
     * lacks the store files or fails to open. The old source is closed only after the new one has
     * opened. The first source added becomes active; a later one becomes compare if compare is
     * unset and its label differs from active.
     */
    public boolean tryAdd(String label, File dir) {
        if (!Js5DiskStore.looksValid(dir)) {
            return false;
        }
        try {
            EntityCache cs = CacheSource.open(label, dir.getCanonicalFile());
            close(label);
            sources.put(label, cs);
            if (active == null) {
                active = label;
            } else if (compare == null && !label.equals(active)) {
                compare = label;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns a copy, so callers cannot change the map through it.
     */
    public List<String> labels() {
        return new ArrayList<>(sources.keySet());
    }

    public EntityCache get(String label) {
        return sources.get(label);
    }

    public EntityCache active() {
        return active == null ? null : sources.get(active);
    }

    public String activeLabel() {
        return active;
    }

    /**
     * Unknown labels are ignored, and compare is not adjusted, so active and compare may name the
     * same source afterwards.
     */
    public void setActive(String label) {
        if (sources.containsKey(label)) {
            active = label;
        }
    }

    public EntityCache compare() {
        return compare == null ? null : sources.get(compare);
    }

    public String compareLabel() {
        return compare;
    }

    /**
     * A null or unknown label clears the comparison.
     */
    public void setCompare(String label) {
        compare = sources.containsKey(label) ? label : null;
    }

    private void close(String label) {
        EntityCache old = sources.remove(label);
        if (old != null) {
            old.close();
        }
    }

    /**
     * Every source is closed and both selections are cleared, so active() and compare() return
     * null until sources are added again.
     */
    public void closeAll() {
        for (EntityCache cs : sources.values()) {
            cs.close();
        }
        sources.clear();
        compare = null;
        active = null;
    }
}
