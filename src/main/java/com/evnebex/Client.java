package com.evnebex;

import com.evnebex.cache.Archive;
import com.evnebex.cache.FileStore;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.client_content.content.chatfilter.ChatFilter;
import com.evnebex.io.Buffer;
import com.evnebex.io.PacketSender;
import com.evnebex.net.AbstractSocket;
import com.evnebex.net.tcp.buffer.BufferedNetSocket;
import com.evnebex.draw.FrameBuffer;
import com.evnebex.engine.task.impl.NanoClock;
import com.evnebex.sign.SignLink;
import com.evnebex.tools.FpsProbe;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.BufferProvider;
import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.client.PluginHost;

/**
 * The game client: loads the cache, then runs the game loop on its own thread and draws each
 * frame into its pixel buffer, which the host's overlays draw over before it is shown.
 */
public class Client extends Applet implements net.runelite.api.Client {

    public static Client instance;
    public static boolean loggedIn;
    public static int zoom_distance = 600;
    public static boolean isCtrlPressed;
    public static boolean isAltPressed;
    public static ScreenMode currentScreenMode = ScreenMode.FIXED;

    // Placeholder (widgets branch) for the sprite cache the lead is adding: get(id) gives the
    // sprite or null.
    public static final java.util.Map<Integer, com.evnebex.cache.graphics.SimpleImage> spriteCache =
            new java.util.HashMap<>();

    public enum ScreenMode {
        FIXED, RESIZABLE
    }

    /** Length of one client cycle. */
    private static final int CYCLE_MILLIS = 20;
    private static final int WIDTH = 765;
    private static final int HEIGHT = 503;

    private final FrameBuffer frame = new FrameBuffer(WIDTH, HEIGHT);
    private final List<Player> players = new ArrayList<>();
    private final List<NPC> npcs = new ArrayList<>();
    private Player localPlayer;
    /** 0 starting, 10 login screen, 25 loading, 30 logged in. */
    private int gameState;
    private int plane;
    private int baseX;
    private int baseY;
    private int cameraX;
    private int cameraY;
    private int cameraZ;
    private int cameraPitch = 128;
    public int camAngleY;
    private boolean unlockedFps;
    private long unlockedFpsTarget;
    public int cycle;
    private PluginHost host;
    private volatile boolean running;

    public String myUsername = "";
    private String password = "";
    public PacketSender packetSender;
    private AbstractSocket socket;
    /** The login screen's message line. */
    public String loginMessage = "";
    public int myRights;
    public int playerX;
    public int playerY;
    /** Chat lines shown in the chat box, oldest first. */
    public final List<String> chatMessages = new ArrayList<>();
    private int packetOpcode = -1;
    private int packetLength;

    public boolean openShadowMiniMeColorPicker;
    public int shadowMiniMePickerHue;
    public int shadowMiniMePickerSat;
    public int shadowMiniMePickerLum;

    public static void main(String[] args) throws IOException {
        Client client = new Client();
        instance = client;
        client.load(SignLink.findCacheDir());
        client.host = PluginHost.start(client, client);
        client.start();
    }

    public Client() {
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
    }

    /** Reads the definitions from the cache folder, with all their passes. */
    public void load(String cacheDir) throws IOException {
        File dat = new File(cacheDir, "main_file_cache.dat");
        File idx = new File(cacheDir, "main_file_cache.idx0");
        if (!dat.isFile() || !idx.isFile()) {
            throw new IOException("No cache at " + cacheDir);
        }
        FileStore archives = new FileStore(new RandomAccessFile(dat, "r"), new RandomAccessFile(idx, "r"), 1);
        Archive config = new Archive(archives.decompress(2));
        NpcDefinition.init(config);
        ItemDefinition.init(config);
        gameState = 10;
    }

    /** Starts the game loop thread. */
    @Override
    public void start() {
        running = true;
        Thread loop = new Thread(this::run, "client");
        loop.setDaemon(true);
        loop.start();
    }

    @Override
    public void stop() {
        running = false;
    }

    private void run() {
        NanoClock clock = new NanoClock();
        while (running) {
            FpsProbe.mark(FpsProbe.WAIT);
            int cycles = clock.wait(CYCLE_MILLIS, 1);
            FpsProbe.frameStart();
            for (int i = 0; i < cycles; i++) {
                tick();
            }
            draw();
        }
    }

    /** One client cycle, then the host's. */
    private void tick() {
        cycle++;
        if (loggedIn) {
            readPackets();
        }
        host.tick();
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Connects to the server setting, sends the login and waits for the reply: on success the
     * game starts, else the login screen shows the server's reason.
     */
    public void login(String user, String pass, boolean reconnecting) {
        loginMessage = "Connecting to server...";
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ClientConstants.SERVER_ADDRESS, ClientConstants.SERVER_PORT), 5000);
            AbstractSocket connection = new BufferedNetSocket(s, 5000, 5000);
            PacketSender sender = new PacketSender(connection);
            sender.sendLogin(user, pass, reconnecting);
            long deadline = System.currentTimeMillis() + 10_000;
            Buffer reply = null;
            while (reply == null && System.currentTimeMillis() < deadline) {
                reply = nextPacket(connection);
                Thread.sleep(reply == null ? 10 : 0);
            }
            if (reply == null || packetOpcode != 1) {
                connection.close();
                loginMessage = "No reply from the server.";
                return;
            }
            packetOpcode = -1;
            int code = reply.readUnsignedByte();
            String reason = reply.readStringJs5();
            if (code != 2) {
                connection.close();
                loginMessage = reason;
                return;
            }
            myRights = reply.readUnsignedByte();
            socket = connection;
            packetSender = sender;
            myUsername = user;
            password = pass;
            chatMessages.clear();
            loginMessage = "";
            loggedIn = true;
            gameState = 30;
        } catch (IOException e) {
            loginMessage = "Could not connect to the server: " + e.getMessage();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Back to the login screen, with the reason on its message line. */
    public void logout(String reason) {
        if (socket != null) {
            socket.close();
        }
        socket = null;
        packetSender = null;
        packetOpcode = -1;
        loggedIn = false;
        gameState = 10;
        loginMessage = reason;
    }

    /** The next whole packet from the connection, or null until one has arrived. */
    private Buffer nextPacket(AbstractSocket connection) throws IOException {
        if (packetOpcode < 0) {
            if (!connection.isAvailable(3)) {
                return null;
            }
            packetOpcode = connection.readUnsignedByte();
            packetLength = connection.readUnsignedByte() << 8 | connection.readUnsignedByte();
        }
        if (!connection.isAvailable(packetLength)) {
            return null;
        }
        byte[] payload = new byte[packetLength];
        for (int done = 0; done < packetLength; ) {
            done += connection.read(payload, done, packetLength - done);
        }
        return new Buffer(payload);
    }

    /** Handles every packet the server has sent since the last cycle. */
    void readPackets() {
        try {
            for (Buffer packet; socket != null && (packet = nextPacket(socket)) != null; ) {
                int opcode = packetOpcode;
                packetOpcode = -1;
                handlePacket(opcode, packet);
            }
        } catch (IOException e) {
            logout("Connection lost.");
        }
    }

    private void handlePacket(int opcode, Buffer in) {
        if (opcode == 2) {
            int type = in.readUnsignedByte();
            String text = in.readStringJs5();
            if (!ChatFilter.shouldHide(text, type)) {
                chatMessages.add(text);
            }
        } else if (opcode == 3) {
            playerX = in.readUShort();
            playerY = in.readUShort();
            plane = in.readUnsignedByte();
        }
    }

    private void draw() {
        FpsProbe.mark(FpsProbe.PREP);
        FpsProbe.mark(FpsProbe.SCENE);
        java.util.Arrays.fill(frame.pixels, 0);
        FpsProbe.mark(FpsProbe.ENTITY_TEXT);
        FpsProbe.mark(FpsProbe.TEXTURES);
        FpsProbe.mark(FpsProbe.HUD);
        FpsProbe.mark(FpsProbe.PANELS);
        FpsProbe.mark(FpsProbe.DRAW_REST);
        Graphics2D g = frame.getImage().createGraphics();
        host.drawOverlays(g);
        g.dispose();
        FpsProbe.mark(FpsProbe.PRESENT);
        Graphics screen = getGraphics();
        if (screen != null) {
            screen.drawImage(frame.getImage(), 0, 0, null);
            screen.dispose();
        }
    }

    @Override
    public void paint(Graphics g) {
        g.drawImage(frame.getImage(), 0, 0, null);
    }

    @Override
    public void update(Graphics g) {
        paint(g);
    }

    public static void setZoom(int zoom) {
        zoom_distance = zoom;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public PluginHost getHost() {
        return host;
    }

    @Override
    public List<Player> getPlayers() {
        return players;
    }

    @Override
    public List<NPC> getNpcs() {
        return npcs;
    }

    @Override
    public Player getLocalPlayer() {
        return localPlayer;
    }

    @Override
    public GameState getGameState() {
        return gameState >= 30 ? GameState.LOGGED_IN : gameState >= 25 ? GameState.LOADING : GameState.LOGIN_SCREEN;
    }

    public int getRSGameState() {
        return gameState;
    }

    @Override
    public int getPlane() {
        return plane;
    }

    @Override
    public int getBaseX() {
        return baseX;
    }

    @Override
    public int getBaseY() {
        return baseY;
    }

    @Override
    public int getCameraX() {
        return cameraX;
    }

    @Override
    public int getCameraY() {
        return cameraY;
    }

    @Override
    public int getCameraZ() {
        return cameraZ;
    }

    @Override
    public int getCameraYaw() {
        return camAngleY;
    }

    @Override
    public int getCameraPitch() {
        return cameraPitch;
    }

    @Override
    public int getScale() {
        return zoom_distance;
    }

    @Override
    public int getViewportXOffset() {
        return 4;
    }

    @Override
    public int getViewportYOffset() {
        return 4;
    }

    @Override
    public int getViewportWidth() {
        return 512;
    }

    @Override
    public int getViewportHeight() {
        return 334;
    }

    @Override
    public boolean isGpu() {
        return false;
    }

    @Override
    public BufferProvider getBufferProvider() {
        return frame;
    }

    public boolean isUnlockedFps() {
        return unlockedFps;
    }

    public long getUnlockedFpsTarget() {
        return unlockedFpsTarget;
    }

    /** Frames per second when the frame rate is unlocked; 0 means no cap. */
    public void setUnlockedFpsTarget(int fps) {
        unlockedFpsTarget = NanoClock.frameIntervalNanos(fps);
    }
}
