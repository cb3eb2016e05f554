package com.evnebex.tools;

import com.google.gson.GsonBuilder;
import com.evnebex.Client;
import com.evnebex.ClientConstants;

import java.io.File;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Automated performance probe for the live client.
 *
 * <p>Disabled unless {@code -Datlas.fpsprobe=<report.json>} is set, so normal
 * launches pay one static boolean read per mark.
 *
 * <pre>
 *   java -Datlas.fpsprobe=/tmp/fps.json \
 *        -Datlas.fpsprobe.control=/tmp/crowd -Datlas.fpsprobe.status=/tmp/status \
 *        -Datlas.fpsprobe.seconds=6 -Datlas.fpsprobe.regions=home:1603:2752:0 \
 *        -Datlas.fpsprobe.crowd=60 -Datlas.fpsprobe.zooms=166,400,600,900 \
 *        -cp ... com.evnebex.Client
 * </pre>
 *
 * <p>The probe logs in, teleports to every region, runs each zoom with and
 * without a crowd (requested through the control file), measures every
 * combination and writes one JSON report.
 *
 * <p>Stage marks are nanosecond stamps aggregated per frame.
 */
public final class FpsProbe {

    /** True only if a report was asked for. */
    public static final boolean ON = System.getProperty("atlas.fpsprobe") != null;

    // stage indices, in the order they run inside one frame (texture animation inside the game ticks)
    public static final int WAIT = 0;
    public static final int TICK = 1;
    public static final int PREP = 2;
    public static final int SCENE = 3;
    public static final int ENTITY_TEXT = 4;
    public static final int TEXTURES = 5;
    public static final int HUD = 6;
    public static final int PANELS = 7;
    public static final int DRAW_REST = 8;
    public static final int PRESENT = 9;
    public static final int STAGES = 10;
    private static final String[] STAGE_NAMES = {
            "wait", "gameTicks", "prepEntities", "scene", "entityText",
            "textures", "hud", "panels", "drawRest", "present"
    };

    /** Null when OFF. */
    private static final FpsProbe INSTANCE = ON ? new FpsProbe() : null;

    /**
     * ON is static final and INSTANCE is null when it is false, so the check must come first; off,
     * each call is a single boolean read.
     */
    public static void mark(int stage) { if (ON) INSTANCE.enter(stage); }
    public static void frameStart()    { if (ON) INSTANCE.onFrame(); }

    // --- per-frame aggregation (render thread only) ---

    private final long[] stageNanos = new long[STAGES];
    /**
     * The first interval, from construction to the first mark, is charged to the wait stage.
     */
    private int stage = WAIT;
    private long stageStart = System.nanoTime();
    private long lastFrame;

    private void enter(int next) {
        long now = System.nanoTime();
        // Charge the elapsed time to the stage that was running before switching, so every
        // nanosecond lands in exactly one stage.
        stageNanos[stage] += now - stageStart;
        stage = next;
        stageStart = now;
    }

    private void onFrame() {
        // close the running stage and start the new frame in the tick stage,
        // so the whole interval between frame starts is charged to some stage
        enter(TICK);
        long now = System.nanoTime();
        // The first frame has no previous start, so nothing is recorded. With no window open, the
        // stage totals are still discarded.
        if (window != null && lastFrame != 0) {
            window.frame(now - lastFrame, stageNanos);
        }
        // The window adds these values into its own totals, so the array can be cleared and reused
        // for the next frame.
        Arrays.fill(stageNanos, 0L);
        lastFrame = now;

        // The plan advances only after the finished frame is recorded, so a window that closes
        // here still includes that frame.
        try {
            drive(now);
        } catch (Throwable t) {
            // Any failure in a step ends the whole run, and the error is kept in the report.
            report.put("error", t.toString());
            t.printStackTrace();
            finish();
        }
    }

    /**
     * One step of the plan: runs its {@code start} action once, then lasts
     * {@code millis}, or ends as soon as {@code until} holds.
     * {@code label} marks a measurement window.
     */
    private static final class Step {
        final String name;
        final Runnable start;
        final long millis;
        final BooleanSupplier until;
        final Map<String, Object> label;
        Step(String name, Runnable start, long millis, BooleanSupplier until, Map<String, Object> label) {
            this.name = name; this.start = start; this.millis = millis;
            this.until = until; this.label = label;
        }
    }

    private final Deque<Step> steps = new ArrayDeque<>();
    private Step step;
    private long stepStart;

    /**
     * One measurement window: the per-frame totals for a (region, crowd, zoom)
     * point.
     */
    private static final class Window {
        final Map<String, Object> label;
        final List<Long> frames = new ArrayList<>();
        final long[] stages = new long[STAGES];
        /**
         * Both clocks are read at construction: nanoTime for the duration, wall time for the
         * report.
         */
        final long start = System.nanoTime(), startEpoch = System.currentTimeMillis();
        final long gcCount0, gcTime0;

        Window(Map<String, Object> label) {
            this.label = label;
            long[] gc = gc();
            gcCount0 = gc[0];
            gcTime0 = gc[1];
        }

        void frame(long nanos, long[] stageNanos) {
            frames.add(nanos);
            for (int i = 0; i < STAGES; i++) stages[i] += stageNanos[i];
        }

        Map<String, Object> summary() {
            Map<String, Object> m = new LinkedHashMap<>(label);
            m.put("startMs", startEpoch);
            m.put("endMs", System.currentTimeMillis());

            double seconds = (System.nanoTime() - start) / 1e9;
            // A sorted copy, so percentiles are plain index lookups.
            long[] f = frames.stream().mapToLong(Long::longValue).sorted().toArray();
            m.put("frames", f.length);
            // fps is frames over the window's wall time; for example, 300 frames in 6.0 s gives
            // 50.0. With no frames it is 0.0 and the frame statistics are left out.
            m.put("fps", round(f.length / seconds));

            if (f.length > 0) {
                // sorted, so the last frame time is the slowest frame
                double mean = Arrays.stream(f).average().orElse(0) / 1e6;
                m.put("frameMsMean", round(mean));
                // With an even count this takes the upper of the two middle values.
                m.put("frameMsP50", round(f[f.length / 2] / 1e6));
                // The index is length*95/100; for example, 200 frames gives index 190. Integer
                // division keeps it below length.
                m.put("frameMsP95", round(f[Math.min(f.length - 1, f.length * 95 / 100)] / 1e6));
                m.put("frameMsP99", round(f[Math.min(f.length - 1, f.length * 99 / 100)] / 1e6));
                m.put("frameMsMax", round(f[f.length - 1] / 1e6));
                // frames longer than 50 ms
                m.put("stutters50ms", Arrays.stream(f).filter(x -> x > 50_000_000L).count());

                // what the client did per frame, excluding the wait stage
                long work = 0;
                Map<String, Object> st = new LinkedHashMap<>();
                for (int i = 0; i < STAGES; i++) {
                    // The average ms per frame spent in each stage over the window.
                    st.put(STAGE_NAMES[i], round(stages[i] / 1e6 / f.length));
                    if (i != WAIT) work += stages[i];
                }
                m.put("workMsPerFrame", round(work / 1e6 / f.length));
                m.put("stageMsPerFrame", st);
            }

            // GC activity during the window
            long[] gc = gc();
            m.put("gcCount", gc[0] - gcCount0);
            m.put("gcMs", gc[1] - gcTime0);
            Runtime rt = Runtime.getRuntime();
            // Bytes shifted right by 20 gives whole MiB, truncated.
            m.put("heapUsedMb", (rt.totalMemory() - rt.freeMemory()) >> 20);

            // load and settings at the end of the window
            Client c = Client.instance;
            // the other players: the list holds the local player too
            m.put("playersNear", c.getPlayers().stream().filter(p -> p != c.getLocalPlayer()).count());
            m.put("npcsNear", c.getNpcs().size());
            m.put("gpu", c.isGpu());
            m.put("unlockedFps", c.isUnlockedFps());
            m.put("serverStatus", status());

            System.out.println("[fpsprobe] " + m);
            return m;
        }
    }

    private static long[] gc() {
        long count = 0, time = 0;
        for (GarbageCollectorMXBean b : ManagementFactory.getGarbageCollectorMXBeans()) {
            // A collector reports -1 when the value is undefined; clamping to 0 keeps the
            // before/after difference meaningful.
            count += Math.max(0, b.getCollectionCount());
            time += Math.max(0, b.getCollectionTime());
        }
        return new long[]{count, time};
    }

    private static double round(double v) {
        // One decimal place; for example, 12.345 becomes 12.3.
        return Math.round(v * 10) / 10.0;
    }

    private final List<Map<String, Object>> results = new ArrayList<>();
    private final Map<String, Object> report = new LinkedHashMap<>();
    private int loginAttempts;
    private long nextLogin;
    private int originalZoom = -1;

    /**
     * Everything the probe is going to do is planned up front; the steps are
     * then driven from the frame loop.
     */
    private FpsProbe() {
        String port = System.getProperty("atlas.fpsprobe.port");
        // The port is overridden before any step runs. This all happens during class
        // initialisation, so a non-numeric value fails there.
        if (port != null) ClientConstants.SERVER_PORT = Integer.parseInt(port);
        plan();
    }

    private void plan() {
        int crowd = Integer.getInteger("atlas.fpsprobe.crowd", 60);
        long seconds = Long.getLong("atlas.fpsprobe.seconds", 6L);
        String[] zooms = System.getProperty("atlas.fpsprobe.zooms", "166,400,600,900").split(",");
        // name:x:y:z entries separated by ';'
        String regions = System.getProperty("atlas.fpsprobe.regions",
                "home:1603:2752:0;home-compound:1343:2943:0;edgeville:3093:3493:0;"
                        + "gambling:2359:4963:0;blood-slayer:2090:3060:0;"
                        + "revenants:3127:3832:0;gwd:2901:5266:0;ethereal-beast:1749:2876:0");

        // Ends as soon as the client is logged in. After 120 s it ends with a timeout warning and
        // the plan carries on.
        steps.add(new Step("login", null, 120_000, () -> Client.loggedIn, null));
        steps.add(new Step("settle after login", () -> crowd(0), 10_000, null, null));

        // Every entry needs all four fields as integers after the name, or planning throws.
        for (String r : regions.split(";")) {
            String[] p = r.split(":");
            String name = p[0];
            int x = Integer.parseInt(p[1]), y = Integer.parseInt(p[2]), z = Integer.parseInt(p[3]);
            steps.add(new Step("teleport " + name, () -> command("tele " + x + " " + y + " " + z),
                    8_000, null, null));

            // wait until the server reports the requested crowd in place
            for (int people : new int[]{0, crowd}) {
                // Each region is measured first with no crowd, then with the requested crowd. The
                // step ends when the server reports readiness, or after 20 s with a warning.
                steps.add(new Step(name + " crowd " + people,
                        () -> crowd(people), 20_000, () -> crowdReady(people), null));

                for (String zs : zooms) {
                    int zoom = Integer.parseInt(zs.trim());
                    // This unlabeled settle step lets the zoom change take effect before the
                    // measured window opens.
                    steps.add(new Step(name + " zoom " + zoom + " settle",
                            () -> Client.setZoom(zoom), 1500, null, null));
                    Map<String, Object> label = new LinkedHashMap<>();
                    label.put("region", name);
                    label.put("tile", x + "," + y + "," + z);
                    label.put("crowd", people);
                    label.put("zoom", zoom);
                    // Only steps with a label open a measurement window.
                    steps.add(new Step(name + " crowd " + people + " zoom " + zoom, null, seconds * 1000, null, label));
                }
            }
        }

        // Last planned step. finish then sends crowd 0 again and restores the zoom.
        steps.add(new Step("crowd away", () -> crowd(0), 1000, null, null));
    }

    private void drive(long now) {
        // step is null on the very first frame, which starts the first step.
        if (step == null || stepDone(now)) {
            if (window != null) {
                // The open window belongs to the step that just ended, so it is closed before the
                // next step is taken.
                results.add(window.summary());
                window = null;
            }
            step = steps.poll();
            if (step == null) {
                finish();
                return;
            }
            stepStart = now;
            System.out.println("[fpsprobe] " + step.name);
            if (step.start != null) step.start.run();
            // The window opens after the start action, so that action's own cost falls before
            // measurement begins.
            if (step.label != null) window = new Window(step.label);
        }

        if (step.name.equals("login")) {
            login(now);
        } else if (Boolean.getBoolean("atlas.fpsprobe.uncap") && Client.instance.isUnlockedFps() && Client.instance.getUnlockedFpsTarget() != 0) {
            // when asked, remove the unlocked fps target (0 = unlimited)
            Client.instance.setUnlockedFpsTarget(0);
        }

        if (window != null) {
            // rotate the camera while measuring
            Client c = Client.instance;
            // The per-frame angle step is 32768/millis, at least 1, wrapped by 0x7ff to 0..2047.
            // For example, a 6000 ms window adds 5 per frame, so total rotation depends on the
            // frame rate.
            c.camAngleY = (c.camAngleY + Math.max(1, (int) (32768L / Math.max(1, step.millis)))) & 0x7ff;
        }
    }

    private boolean stepDone(long now) {
        // Elapsed time in milliseconds.
        long elapsed = (now - stepStart) / 1_000_000;
        if (step.until != null) {
            // The condition is checked before the timeout, so a condition met late still counts as
            // success.
            if (step.until.getAsBoolean()) return true;
            // a wait that never resolves is recorded as a warning and skipped
            if (elapsed > step.millis) {
                // The warnings list is created on first use only.
                report.computeIfAbsent("warnings", k -> new ArrayList<String>());
                ((List<String>) report.get("warnings")).add("step '" + step.name + "' timed out"
                        + (step.name.contains("crowd") ? ": " + status() : ""));
                return true;
            }
            return false;
        }
        // Steps without a condition always run their full duration.
        return elapsed >= step.millis;
    }

    /** Retries the login every 8 seconds until logged in. */
    private void login(long now) {
        Client c = Client.instance;
        // No attempt is made until the game state reaches 10 and the retry time has passed.
        if (Client.loggedIn || c.getRSGameState() < 10 || now < nextLogin) return;
        // the probe only logs in against a local server
        String host = ClientConstants.SERVER_ADDRESS;
        if (!host.equals("localhost") && !host.equals("127.0.0.1")) {
            report.put("error", "refused to log in: server address is " + host + ", not localhost");
            finish();
            return;
        }
        // The zoom is captured once, before the first attempt; finish restores it.
        if (originalZoom < 0) originalZoom = Client.zoom_distance;
        loginAttempts++;
        // 8 s expressed in nanoseconds.
        nextLogin = now + 8_000_000_000L;
        String user = System.getProperty("atlas.fpsprobe.user", "agentfps");
        String pass = System.getProperty("atlas.fpsprobe.pass", "agent-agentfps");
        c.myUsername = user;
        c.setPassword(pass);
        c.login(user, pass, false);
    }

    /** Sends a chat command through the packet sender, if there is one. */
    private static void command(String text) {
        Client c = Client.instance;
        if (c.packetSender != null) c.packetSender.sendCommand(text);
    }

    // --- crowd + readiness control, shared with the server through files ---

    private static void crowd(int n) {
        String path = System.getProperty("atlas.fpsprobe.control");
        if (path == null) return;
        try {
            // Default write options truncate the file, so it only ever holds the latest request.
            Files.write(new File(path).toPath(), ("crowd " + n + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[fpsprobe] control: " + e);
        }
    }

    private static String status() {
        String path = System.getProperty("atlas.fpsprobe.status");
        // Both a missing property and an unreadable file give "", which never parses as ready.
        if (path == null) return "";
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean crowdReady(int n) {
        // "wanted <n> near <count> ...": ready once the wanted size matches and
        // at least 90% of the crowd is near
        String[] s = status().split(" ");
        // A status that starts with "wanted" but has non-numeric fields throws here, and that ends
        // the run via onFrame. If the status path is set but has no parsable line, the result is
        // false until the 20 s timeout.
        if (s.length >= 4 && s[0].equals("wanted")) {
            int wanted = Integer.parseInt(s[1]), near = Integer.parseInt(s[3]);
            // Integer 90%; for example, crowd 60 needs 54 near, and crowd 0 needs 0.
            return wanted == n && near >= n * 9 / 10;
        }
        // no status channel: nothing to wait for
        return System.getProperty("atlas.fpsprobe.status") == null;
    }

    private Window window;

    private void finish() {
        if (window != null) {
            results.add(window.summary());
            window = null;
        }
        // No further steps run after this.
        steps.clear();
        crowd(0);
        // The zoom is only restored if it was captured during a login attempt.
        if (originalZoom > 0) Client.setZoom(originalZoom);

        report.put("finished", new Date().toString());
        report.put("java", System.getProperty("java.version"));
        report.put("cpus", Runtime.getRuntime().availableProcessors());
        report.put("maxHeapMb", Runtime.getRuntime().maxMemory() >> 20);
        report.put("results", results);

        try {
            File out = new File(System.getProperty("atlas.fpsprobe"));
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Files.write(out.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(report).getBytes(StandardCharsets.UTF_8));
            System.out.println("[fpsprobe] report " + out.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exiting is the default; set atlas.fpsprobe.exit=false to keep the client running.
        if (Boolean.parseBoolean(System.getProperty("atlas.fpsprobe.exit", "true"))) {
            System.exit(0);
        }
        // An endless step with no condition, so stepDone never ends it and finish is not reached
        // again through an empty queue.
        step = new Step("done", null, Long.MAX_VALUE, null, null);
        stepStart = System.nanoTime();
    }
}
