package com.evnebex;

import com.evnebex.cache.Archive;
import com.evnebex.cache.FileStore;
import com.evnebex.cache.FlatArchive;
import com.evnebex.cache.anim.Animation;
import com.evnebex.cache.anim.Sequence;
import com.evnebex.cache.anim.SpotAnimation;
import com.evnebex.cache.def.ItemDefinition;
import com.evnebex.cache.def.ObjectDefinition;
import com.evnebex.cache.def.impl.items.ArmourMysteryBoxRarity;
import com.evnebex.cache.def.impl.items.PetsMysteryBoxRarity;
import com.evnebex.cache.factory.ItemGlowRegistry;
import com.evnebex.cache.def.NpcDefinition;
import com.evnebex.cache.graphics.SimpleImage;
import com.evnebex.cache.graphics.SpriteCache;
import com.evnebex.cache.graphics.font.AdvancedFont;
import com.evnebex.cache.graphics.widget.Widget;
import com.evnebex.cache.graphics.widget.impl.EtherealPerkWidget;
import com.evnebex.cache.graphics.widget.impl.ItemExamineWidget;
import com.evnebex.cache.graphics.widget.impl.SpawnWidget;
import com.evnebex.cache.graphics.widget.impl.SunkenTemplePartyWidget;
import com.evnebex.client_content.CollectionLogNotification;
import com.evnebex.client_content.DispenserBadge;
import com.evnebex.client_content.content.chatfilter.ChatFilter;
import com.evnebex.client_content.content.grounditems.GroundItemNames;
import com.evnebex.client_content.content.hoverMenu.HoverMenu;
import com.evnebex.client_content.content.hoverMenu.HoverMenuManager;
import com.evnebex.client_content.content.interfaceoverlay.InterfaceOverlayDrag;
import com.evnebex.client_content.content.lootfilter.LootFilter;
import com.evnebex.client_content.content.loottracker.LootReport;
import com.evnebex.client_content.content.npcroleicons.NpcRoleIcons;
import com.evnebex.client_content.content.overheadcrowns.OverheadCrowns;
import com.evnebex.client_content.content.overheadcrowns.StaffCrownRenderer;
import com.evnebex.io.Buffer;
import com.evnebex.io.PacketSender;
import com.evnebex.net.AbstractSocket;
import com.evnebex.net.tcp.buffer.BufferedNetSocket;
import com.evnebex.draw.FrameBuffer;
import com.evnebex.draw.Rasterizer2D;
import com.evnebex.draw.Rasterizer3D;
import com.evnebex.engine.task.impl.NanoClock;
import com.evnebex.entity.Entity;
import com.evnebex.entity.Npc;
import com.evnebex.entity.model.Model;
import com.evnebex.scene.Scene;
import com.evnebex.sign.SignLink;
import com.evnebex.sound.AudioStore;
import com.evnebex.sound.engine.SfxPlayer;
import com.evnebex.textures.TextureProvider;
import com.evnebex.tools.FpsProbe;
import com.evnebex.tools.entityviewer.render.BootCacheModels;
import com.evnebex.tools.entityviewer.render.OffscreenModelRender;
import com.evnebex.util.ChatCrown;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import net.runelite.api.BufferProvider;
import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.hooks.DrawCallbacks;
import net.runelite.client.PluginHost;
import net.runelite.client.plugins.capeparticles.EquipmentParticlePose;
import net.runelite.client.plugins.capeparticles.ParticleSceneDepth;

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
    /** The fonts interfaces use by index: small, regular, bold, fancy. */
    public static final AdvancedFont[] fonts = {
            new AdvancedFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11)),
            new AdvancedFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12)),
            new AdvancedFont(new Font(Font.SANS_SERIF, Font.BOLD, 12)),
            new AdvancedFont(new Font(Font.SERIF, Font.BOLD, 14))};
    public static final AdvancedFont adv_font_small = fonts[0];
    public static SpriteCache spriteCache;

    public enum ScreenMode {
        FIXED, RESIZABLE
    }

    /**
     * Textures that scroll the old way off the GPU, whole rows per cycle: texture id, up (true) or
     * down, rows per cycle. Texture 2 is the stand-in cache's; the game's own ids are not known
     * here.
     */
    public enum AnimatedTextureStore {
        STREAM(2, false, 1);

        private final int id;
        private final boolean dir;
        private final int speed;

        AnimatedTextureStore(int id, boolean dir, int speed) {
            this.id = id;
            this.dir = dir;
            this.speed = speed;
        }

        public int get_id() {
            return id;
        }

        public boolean get_dir() {
            return dir;
        }

        public int get_speed() {
            return speed;
        }
    }

    /** Length of one client cycle. */
    private static final int CYCLE_MILLIS = 20;
    private static final int WIDTH = 765;
    private static final int HEIGHT = 503;
    /** A worn array that keeps the player's own look in every slot (see Player.previewWorn). */
    private static final int[] OWN_LOOK = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /** Character widgets look at the model from a little above (0..2047 a full turn). */
    private static final int CHARACTER_PITCH = 96;
    /** The camera looks at a point this high over the local player's feet, from zoom_distance away. */
    private static final int FOCUS_HEIGHT = 80;
    /** Pixels a unit at depth 1 spans on screen; the zoom moves the camera, not this. */
    private static final int VIEW_SCALE = 512;
    /** Tiles of ground drawn out from the local player's tile. */
    private static final int SCENE_RADIUS = 20;

    private final FrameBuffer frame = new FrameBuffer(WIDTH, HEIGHT);
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final List<NPC> npcs = new CopyOnWriteArrayList<>();
    /** Arrow keys held: left, up, right, down. */
    private final boolean[] arrows = new boolean[4];
    private com.evnebex.entity.Player localPlayer;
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
    /** What is typed into the login fields and the chat box. */
    private final StringBuilder[] loginFields = {new StringBuilder(), new StringBuilder()};
    private int loginField;
    private final StringBuilder chatInput = new StringBuilder();
    private final ConcurrentLinkedQueue<KeyEvent> keys = new ConcurrentLinkedQueue<>();
    public int myRights;
    public int playerX;
    public int playerY;
    /** Chat lines shown in the chat box, oldest first. */
    public final List<String> chatMessages = new ArrayList<>();
    private int packetOpcode = -1;
    private int packetLength;

    /** The screen the server opened, drawn over the game view; -1 for none. */
    public int openInterfaceId = -1;
    /** The collection log toast the server last sent, drawn as toastImage; null for none. */
    CollectionLogNotification toast;
    private SimpleImage toastImage;
    /** Config values by config id, which the screens' sprites switch on. */
    public final int[] settings = new int[5000];
    /** The player's client options. */
    public Settings setting = new Settings();
    private final ConcurrentLinkedQueue<MouseEvent> mouse = new ConcurrentLinkedQueue<>();
    int mouseX = -1;
    int mouseY = -1;
    /** What {@link #hit} found: the topmost clickable widget (and item slot) and the innermost scroll pane. */
    private Widget focus;
    private int focusSlot;
    private Widget focusScroll;
    /** The hover-only widget of the hovered button, -1 for none. */
    private int hoverTarget = -1;
    /** The open screen's widgets that another names as its hoverType: drawn only while hovered. */
    private final Set<Integer> hoverOnly = new HashSet<>();
    /** Inventory icons and models by item id; null for an item without a model. */
    private final Map<Integer, SimpleImage> itemIcons = new HashMap<>();
    private final Map<Integer, Model> itemModels = new HashMap<>();
    /** The ground items the server last listed: item id, amount, tile x, tile y. */
    final List<int[]> groundItems = new ArrayList<>();
    /** The model of the loot filter's highlight graphic, once loaded. */
    private Model highlightModel;

    /** The textures, built from the cache by load. */
    private TextureProvider textures;
    private DrawCallbacks drawCallbacks;

    /** The area sound the server loops (a sound packet with loops 0), or null. */
    private SfxPlayer.Loop areaSound;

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
        setFocusTraversalKeysEnabled(false);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                isCtrlPressed = e.isControlDown();
                isAltPressed = e.isAltDown();
                arrow(e.getKeyCode(), true);
            }

            @Override
            public void keyReleased(KeyEvent e) {
                isCtrlPressed = e.isControlDown();
                isAltPressed = e.isAltDown();
                arrow(e.getKeyCode(), false);
            }

            @Override
            public void keyTyped(KeyEvent e) {
                keys.add(e);
            }
        });
        MouseAdapter mouseEvents = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                mouse.add(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                mouse.add(e);
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                mouse.add(e);
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                mouse.add(e);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                mouse.add(e);
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                mouse.add(e);
            }
        };
        addMouseListener(mouseEvents);
        addMouseMotionListener(mouseEvents);
        addMouseWheelListener(mouseEvents);
    }

    /** Reads the definitions from the cache folder, with all their passes. */
    public void load(String cacheDir) throws IOException {
        File dat = new File(cacheDir, "main_file_cache.dat");
        File idx = new File(cacheDir, "main_file_cache.idx0");
        if (!dat.isFile() || !idx.isFile()) {
            throw new IOException("No cache at " + cacheDir);
        }
        Rasterizer3D.setBrightness(0.8);
        RandomAccessFile data = new RandomAccessFile(dat, "r");
        FileStore archives = new FileStore(data, new RandomAccessFile(idx, "r"), 1);
        AudioStore.soundEffects = new FlatArchive(new File(cacheDir, "sounds").getPath(), "sounds");
        AudioStore.music = new FlatArchive(new File(cacheDir, "music").getPath(), "music");
        Archive config = new Archive(archives.readFile(2));
        NpcDefinition.init(config);
        ItemDefinition.init(config);
        ObjectDefinition.init(config);
        Sequence.init(config);
        SpotAnimation.init(config);
        File frames = new File(cacheDir, "main_file_cache.idx2");
        if (frames.isFile()) {
            FileStore groups = new FileStore(data, new RandomAccessFile(frames, "r"), 3);
            for (int group = 0; group < frames.length() / 6; group++) {
                byte[] packed = groups.readFile(group);
                if (packed != null) {
                    Animation.load(group, new GZIPInputStream(new ByteArrayInputStream(packed)).readAllBytes());
                }
            }
        }
        byte[] sprites = archives.readFile(SpriteCache.ARCHIVE);
        spriteCache = new SpriteCache(sprites == null ? null : new Archive(sprites));
        for (ChatCrown crown : ChatCrown.values()) {
            StaffCrownRenderer.loadAnimation(crown.getSpriteId(), crown.getSpriteId() + ".png");
        }
        Widget.load(new Archive(archives.readFile(3)), fonts);

        // Texture sprites are archive 6, their definitions sit in the config archive; the legacy
        // family is built from the same two, the rev 240 one from DATA_DIR when it is there.
        Archive textureArchive = new Archive(archives.readFile(6));
        textures = new TextureProvider(textureArchive, config, 128, 128);
        // The provider starts at brightness 0.0 (every texel white); 1.0 keeps the sprites' colours.
        textures.setBrightness(1.0);
        textures.loadLegacyTextures(textureArchive, config);
        textures.loadOsrs240Textures();
        Rasterizer3D.clips.textureLoader = textures;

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
        for (KeyEvent key; (key = keys.poll()) != null; ) {
            typed(key.getKeyChar());
        }
        for (MouseEvent e; (e = mouse.poll()) != null; ) {
            mouseX = e.getID() == MouseEvent.MOUSE_EXITED ? -1 : e.getX();
            mouseY = e.getY();
            if (e instanceof MouseWheelEvent wheel) {
                scroll(e.getX(), e.getY(), wheel.getWheelRotation());
            } else if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getButton() == MouseEvent.BUTTON1) {
                // A press the overlay drag takes (Ctrl on an open screen) starts a drag, not a click.
                if (!LootFilter.handleClick(e.getX(), e.getY()) && !InterfaceOverlayDrag.handleMousePressed(this, e.getX(), e.getY())) {
                    click(e.getX(), e.getY());
                }
            } else if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
                InterfaceOverlayDrag.handleMouseDragged(this, e.getX(), e.getY());
            } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
                InterfaceOverlayDrag.handleMouseReleased();
            } else if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getButton() == MouseEvent.BUTTON3) {
                examine(e.getX(), e.getY());
            }
        }
        FpsProbe.mark(FpsProbe.TEXTURES);
        textures.animate(1);
        textures.renderAnimatedTextures(1f);
        FpsProbe.mark(FpsProbe.TICK);
        if (loggedIn) {
            readPackets();
            camAngleY = camAngleY + ((arrows[0] ? 16 : 0) - (arrows[2] ? 16 : 0)) & 2047;
            cameraPitch = Math.max(128, Math.min(383, cameraPitch + (arrows[1] ? 8 : 0) - (arrows[3] ? 8 : 0)));
            entities().forEach(Entity::step);
        }
        host.tick();
    }

    /** An arrow key pressed or let go: left and right turn the camera, up and down tilt it. */
    private void arrow(int keyCode, boolean down) {
        if (keyCode >= KeyEvent.VK_LEFT && keyCode <= KeyEvent.VK_DOWN) {
            arrows[keyCode - KeyEvent.VK_LEFT] = down;
        }
    }

    /** A typed key: into the login fields before login, into the chat box after. */
    void typed(char c) {
        StringBuilder field = loggedIn ? chatInput : loginFields[loginField];
        if (c == 27 && openInterfaceId >= 0) {
            closeInterface();
        } else if (c == '\b') {
            field.setLength(Math.max(0, field.length() - 1));
        } else if (c == '\t' && !loggedIn) {
            loginField ^= 1;
        } else if (c == '\n' && !loggedIn) {
            if (loginFields[0].toString().trim().isEmpty()) {
                loginMessage = "Enter your username.";
                loginField = 0;
            } else if (loginField == 0) {
                loginField = 1;
            } else {
                login(loginFields[0].toString().trim(), loginFields[1].toString(), false);
            }
        } else if (c == '\n') {
            String text = chatInput.toString();
            chatInput.setLength(0);
            if (text.startsWith("::")) {
                packetSender.sendCommand(text.substring(2));
            } else if (!text.isEmpty()) {
                packetSender.sendChat(text);
            }
        } else if (c >= ' ' && c < 256 && field.length() < (loggedIn ? 80 : 20)) {
            field.append(c);
        }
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
            localPlayer = new com.evnebex.entity.Player(user);
            players.clear();
            players.add(localPlayer);
            groundItems.clear();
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
        if (areaSound != null) {
            areaSound.stop();
        }
        areaSound = null;
        socket = null;
        packetSender = null;
        packetOpcode = -1;
        openInterfaceId = -1;
        ItemExamineWidget.close();
        localPlayer = null;
        players.clear();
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
            StringBuilder line = new StringBuilder();
            if (type == 2) {
                // Public chat carries the speaker's rights: its crowns lead the line as <img=sprite id> tags.
                ChatCrown.get(in.readUnsignedByte(), in.readUnsignedByte()).forEach(c -> line.append("<img=").append(c.getSpriteId()).append('>'));
            }
            if (!ChatFilter.shouldHide(text, type)) {
                chatMessages.add(line.append(text).toString());
            }
        } else if (opcode == 3) {
            playerX = in.readUShort();
            playerY = in.readUShort();
            plane = in.readUnsignedByte();
            localPlayer.place((playerX - baseX) * 128 + 64, (playerY - baseY) * 128 + 64);
        } else if (opcode == 4) {
            openInterface(in.readInt());
        } else if (opcode == 5) {
            openInterfaceId = -1;
        } else if (opcode == 6) {
            int id = in.readInt();
            String text = in.readStringJs5();
            Widget w = widget(id);
            if (w != null) {
                w.defaultText = text;
                SunkenTemplePartyWidget.syncMemberSlot(text, id);
            }
        } else if (opcode == 7) {
            Widget w = widget(in.readInt());
            int count = in.readUShort();
            for (int slot = 0; w != null && w.inventoryItemId != null && slot < w.inventoryItemId.length; slot++) {
                w.inventoryItemId[slot] = slot < count ? in.readInt() + 1 : 0;
                w.inventoryAmounts[slot] = slot < count ? in.readInt() : 0;
            }
        } else if (opcode == 8) {
            int id = in.readUShort();
            int value = in.readInt();
            if (id < settings.length) {
                settings[id] = value;
            }
        } else if (opcode == 9) {
            Widget w = widget(in.readInt());
            if (w != null) {
                w.invisible = w.drawingDisabled = w.hide = in.readUnsignedByte() == 1;
            }
        } else if (opcode == 10) {
            int item = in.readInt();
            String text = in.readStringJs5();
            List<Integer> related = new ArrayList<>();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                related.add(in.readInt());
            }
            HoverMenuManager.menus.put(item, new HoverMenu(text, related));
        } else if (opcode == 12) {
            int id = in.readUShort();
            int loops = in.readUnsignedByte();
            if (loops > 0) {
                SfxPlayer.play(id, loops, 0);
            } else {
                if (areaSound != null) {
                    areaSound.stop();
                }
                areaSound = id == 65535 ? null : SfxPlayer.loop(id, SfxPlayer.sliderGain());
            }
        } else if (opcode == 11) {
            List<Player> near = new ArrayList<>();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                int index = in.readUShort();
                String name = in.readStringJs5();
                com.evnebex.entity.Player p = (com.evnebex.entity.Player) find(players, index);
                if (p == null) {
                    p = new com.evnebex.entity.Player(name);
                    p.index = index;
                }
                p.rights = in.readUnsignedByte();
                p.donatorRights = in.readUnsignedByte();
                moveTo(p, in.readUShort(), in.readUShort(), 1);
                for (int i = 0; i < p.equipment.length; i++) {
                    p.equipment[i] = in.readUShort();
                }
                near.add(p);
            }
            List<NPC> nearNpcs = new ArrayList<>();
            for (int n = in.readUnsignedByte(); n > 0; n--) {
                int index = in.readUShort();
                int id = in.readUShort();
                Npc npc = (Npc) find(npcs, index);
                if (npc == null) {
                    npc = new Npc(id);
                    npc.index = index;
                }
                moveTo(npc, in.readUShort(), in.readUShort(), npc.size());
                com.evnebex.cache.anim.LegacyAnimations.apply(npc);
                nearNpcs.add(npc);
            }
            keep(players, near);
            keep(npcs, nearNpcs);
        } else if (opcode == 15) {
            List<?> list = in.readUnsignedByte() == 0 ? players : npcs;
            Entity e = find(list, in.readUShort());
            int seq = in.readUShort(), graphic = in.readUShort();
            if (e != null && seq != 65535) {
                e.animate(seq);
            }
            if (e != null && graphic != 65535) {
                e.graphic(graphic);
            }
        } else if (opcode == 13) {
            int item = in.readInt();
            ItemDefinition def = ItemDefinition.get(item);
            toast = new CollectionLogNotification(item, def == null ? null : def.name);
            toastImage = toastImage(toast);
        } else if (opcode == 14) {
            String title = in.readStringJs5();
            int kills = in.readUShort();
            int[] ids = new int[in.readUnsignedByte()], amounts = new int[ids.length];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = in.readInt();
                amounts[i] = in.readInt();
            }
            host.post(new LootReport(title, kills, ids, amounts));
        } else if (opcode == 16) {
            groundItems.clear();
            for (int n = in.readUShort(); n > 0; n--) {
                groundItems.add(new int[] {in.readInt(), in.readInt(), in.readUShort(), in.readUShort()});
            }
        } else if (opcode == 17) {
            Npc npc = (Npc) find(npcs, in.readUShort());
            int[] worn = new int[13];
            for (int i = 0; i < worn.length; i++) {
                worn[i] = in.readUShort();
            }
            if (npc != null) {
                npc.wear(worn);
            }
        } else if (opcode == 18) {
            shadowMiniMePickerHue = in.readUnsignedByte();
            shadowMiniMePickerSat = in.readUnsignedByte();
            shadowMiniMePickerLum = in.readUnsignedByte();
            openShadowMiniMeColorPicker = true;
        }
    }

    private static Entity find(List<?> entities, int index) {
        for (Object e : entities) {
            if (((Entity) e).index == index) {
                return (Entity) e;
            }
        }
        return null;
    }

    /** Keeps in the list only what the update named, and adds what is new to it. */
    private static <T> void keep(List<T> list, List<T> named) {
        list.retainAll(named);
        named.stream().filter(e -> !list.contains(e)).forEach(list::add);
    }

    /**
     * Sends an entity of size tiles walking to tile x, y; one more than a tile away (a new one, or
     * one that teleported) is put there.
     */
    private void moveTo(Entity e, int x, int y, int size) {
        int localX = (x - baseX) * 128 + size * 64, localY = (y - baseY) * 128 + size * 64;
        if (Math.abs(localX - e.world_x) > 256 || Math.abs(localY - e.world_y) > 256) {
            e.place(localX, localY);
        } else {
            e.destX = localX;
            e.destY = localY;
        }
    }

    private List<Entity> entities() {
        List<Entity> all = new ArrayList<>();
        players.forEach(p -> all.add((Entity) p));
        npcs.forEach(n -> all.add((Entity) n));
        return all;
    }

    /**
     * The game view: players' models built for what they wear, the camera put behind the local
     * player, then the ground around it and the players and NPCs on it drawn through the camera
     * posed by their animations, with the graphics playing on them,
     * and each one's overhead anchor a little over its model.
     */
    void drawScene() {
        List<Entity> all = entities();
        players.forEach(p -> ((com.evnebex.entity.Player) p).buildModel());
        int yaw = camAngleY & 2047;
        long flat = (long) zoom_distance * Perspective.COSINE[cameraPitch] >> 16;
        cameraX = localPlayer.world_x + (int) (flat * Perspective.SINE[yaw] >> 16);
        cameraY = localPlayer.world_y - (int) (flat * Perspective.COSINE[yaw] >> 16);
        cameraZ = -FOCUS_HEIGHT - (zoom_distance * Perspective.SINE[cameraPitch] >> 16);
        FpsProbe.mark(FpsProbe.SCENE);
        Rasterizer2D.set_clip(4, 4, 516, 338);
        Arrays.fill(Rasterizer2D.depth, 0);
        int tileX = localPlayer.world_x >> 7, tileY = localPlayer.world_y >> 7;
        drawModel(Scene.ground(tileX, tileY, SCENE_RADIUS), tileX << 7, tileY << 7, 0);
        // The particles' scene depth starts after the ground's model: it takes the ground tile by tile.
        ParticleSceneDepth.begin(this);
        Scene.depth(tileX, tileY, SCENE_RADIUS);
        for (Entity e : all) {
            if (e.model != null) {
                drawModel(e.posedModel(), e.world_x, e.world_y, e.orientation);
                EquipmentParticlePose.transform(e, e.orientation, e.world_x, 0, e.world_y);
            }
            Model graphic = e.graphicModel();
            if (graphic != null) {
                drawModel(graphic, e.world_x, e.world_y, e.orientation);
            }
        }
        FpsProbe.mark(FpsProbe.ENTITY_TEXT);
        for (Entity e : all) {
            int[] p = e.model == null ? null : screen(e.world_x, e.world_y, -e.model.modelHeight - 16);
            e.overheadX = p == null || p[2] < 50 ? -1 : p[0];
            e.overheadY = p == null || p[2] < 50 ? -1 : p[1];
            if (e.overheadX >= 0 && e instanceof com.evnebex.entity.Player player && OverheadCrowns.shouldShow()) {
                OverheadCrowns.drawCrowns(player, e.overheadX, e.overheadY, 0);
            } else if (e.overheadX >= 0 && e instanceof Npc npc) {
                NpcRoleIcons.draw(npc, e.overheadX, e.overheadY, 0);
            }
        }
        Rasterizer2D.reset_clip();
        drawGroundItems();
        ParticleSceneDepth.finish();
    }

    /**
     * Each ground item's model on its tile, a highlighted one's over the highlight graphic's model,
     * then the names and amounts above them, as the loot filter colours them, each further one of
     * a tile a line higher; while Alt is held hidden ones show too, with the tier buttons beside.
     */
    private void drawGroundItems() {
        Rasterizer2D.set_clip(4, 4, 516, 338);
        SpotAnimation glow = SpotAnimation.cache[LootFilter.HIGHLIGHT_GROUND_GFX];
        if (highlightModel == null && glow != null) {
            try {
                highlightModel = BootCacheModels.resolve(BootCacheModels.Kind.MODEL, glow.model_id);
            } catch (IOException e) {
                System.err.println("Graphic " + glow.id + " model: " + e.getMessage());
            }
        }
        Map<Integer, Integer> labelY = new HashMap<>();
        LootFilter.beginClickTargets();
        for (int[] g : groundItems) {
            int x = (g[2] - baseX) * 128 + 64, y = (g[3] - baseY) * 128 + 64;
            Model model = itemModel(g[0]);
            if (highlightModel != null && LootFilter.shouldShowGroundGlow(g[0])) {
                drawModel(highlightModel, x, y, 0);
            }
            if (model != null) {
                drawModel(model, x, y, 0);
            }
            int[] p = screen(x, y, -(model == null ? 0 : model.modelHeight) - 16);
            if (p[2] < 50 || !setting.toggle_item_pile_names || GroundItemNames.hiddenByPlugin() || !LootFilter.shouldShowName(g[0]) && !isAltPressed) {
                continue;
            }
            ItemDefinition def = ItemDefinition.get(g[0]);
            String label = LootFilter.getColoredItemName(g[0], def == null ? null : def.name) + (g[1] > 1 ? " (" + g[1] + ")" : "");
            int ly = labelY.merge(g[2] << 16 | g[3], p[1], (a, b) -> a - 12);
            fonts[0].draw_centered(label, p[0], ly, LootFilter.getLabelColor(g[0]), 0);
            LootFilter.drawTierButtons(fonts[0], label, p[0], ly, g[0]);
        }
        LootFilter.finishClickTargets();
        Rasterizer2D.reset_clip();
    }

    /** A model standing at local x, y, turned to orientation, drawn through the camera. */
    private void drawModel(Model m, int x, int y, int orientation) {
        int sin = Perspective.SINE[orientation], cos = Perspective.COSINE[orientation];
        int[] sx = new int[m.vertices], sy = new int[m.vertices], sz = new int[m.vertices];
        for (int v = 0; v < m.vertices; v++) {
            int[] p = screen(x + (m.vertex_x[v] * cos + m.vertex_z[v] * sin >> 16), y + (m.vertex_z[v] * cos - m.vertex_x[v] * sin >> 16), m.vertex_y[v]);
            sx[v] = p[0];
            sy[v] = p[1];
            sz[v] = p[2];
        }
        Rasterizer3D.drawModel(m, sx, sy, sz);
        ParticleSceneDepth.model(m, orientation, x - cameraX, -cameraZ, y - cameraY);
    }

    /**
     * Screen x, y and camera depth of the point at local x, y and height h (down is positive): the
     * camera at cameraX, cameraY, cameraZ turned by camAngleY (0 looks north, 512 west) and tilted
     * down by cameraPitch, VIEW_SCALE pixels to a unit at depth 1, the game view's centre ahead.
     */
    int[] screen(int x, int y, int h) {
        long dx = x - cameraX, dy = y - cameraY, dh = h - cameraZ;
        int yaw = camAngleY & 2047;
        long a = dx * Perspective.COSINE[yaw] + dy * Perspective.SINE[yaw] >> 16;
        long b = dy * Perspective.COSINE[yaw] - dx * Perspective.SINE[yaw] >> 16;
        long v = dh * Perspective.COSINE[cameraPitch] - b * Perspective.SINE[cameraPitch] >> 16;
        long depth = b * Perspective.COSINE[cameraPitch] + dh * Perspective.SINE[cameraPitch] >> 16;
        long z = Math.max(1, depth);
        return new int[] {(int) (260 + a * VIEW_SCALE / z), (int) (171 + v * VIEW_SCALE / z), (int) depth};
    }

    /** The widget of an id the server names, or null. */
    private static Widget widget(int id) {
        return id >= 0 && id < Widget.cache.length ? Widget.cache[id] : null;
    }

    private void openInterface(int id) {
        Widget root = widget(id);
        if (root == null || root.type != 0) {
            return;
        }
        openInterfaceId = id;
        hoverOnly.clear();
        collectHoverTargets(root);
    }

    private void collectHoverTargets(Widget parent) {
        for (int i = 0; parent.children != null && i < parent.children.length; i++) {
            Widget w = widget(parent.children[i]);
            if (w != null && w.hoverType >= 0 && w.hoverType != 52) {
                hoverOnly.add(w.hoverType);
            }
            if (w != null && w.type == 0) {
                collectHoverTargets(w);
            }
        }
    }

    /** Closes the open screen here and tells the server. */
    void closeInterface() {
        openInterfaceId = -1;
        packetSender.sendInterfaceClosed();
    }

    /** A left click at x, y on the open screen: a button tells the server, a close button closes. */
    void click(int x, int y) {
        if (!hit(x, y)) {
            return;
        }
        if (focus.id == ItemExamineWidget.DISMISS_BUTTON) {
            ItemExamineWidget.close();
        } else if (focus.type == 2) {
            if (focus.actions != null && focus.actions.length > 0 && focus.actions[0] != null) {
                packetSender.sendItemAction(focus.id, focusSlot, focus.inventoryItemId[focusSlot] - 1, 0);
            }
        } else if (focus.optionType == 3) {
            closeInterface();
        } else if (focus.optionType == 1) {
            packetSender.sendButtonClick(focus.id);
        }
    }

    /** A right click at x, y: an item of a container that offers Examine opens the examine box for it. */
    void examine(int x, int y) {
        if (hit(x, y) && focus.type == 2 && focus.displayExamine) {
            ItemExamineWidget.open(focus.inventoryItemId[focusSlot] - 1);
        }
    }

    /** The examine box, placed over the chat box where it puts itself; null while it is closed. */
    private Widget examineBox() {
        ItemExamineWidget.updateDrawPosition(HEIGHT, currentScreenMode == ScreenMode.FIXED);
        return ItemExamineWidget.isOpen() ? Widget.cache[ItemExamineWidget.INTERFACE_ID] : null;
    }

    /** The mouse wheel: the scroll pane under x, y moves 30 pixels a notch. */
    void scroll(int x, int y, int rotation) {
        hit(x, y);
        Widget w = focusScroll;
        if (w != null) {
            w.scrollPosition = Math.max(0, Math.min(w.scrollMax - w.height, w.scrollPosition + rotation * 30));
        }
    }

    /** Finds what lies under x, y on the open screen; true when it is clickable. */
    private boolean hit(int x, int y) {
        focus = null;
        focusScroll = null;
        if (openInterfaceId >= 0) {
            int[] at = interfaceAt();
            walk(Widget.cache[openInterfaceId], at[0], at[1], new int[] {4, 4, 516, 338}, x, y, false);
        }
        Widget box = examineBox();
        if (box != null) {
            walk(box, ItemExamineWidget.getDrawX(), ItemExamineWidget.getDrawY(), new int[] {0, 0, WIDTH, HEIGHT}, x, y, false);
        }
        return focus != null;
    }

    /**
     * Walks the children of a container at x, y in draw order, inside the clip (left, top, right,
     * bottom): paints them, or finds what lies under mx, my (see {@link #focus}).
     */
    private void walk(Widget parent, int x, int y, int[] clip, int mx, int my, boolean paint) {
        boolean inClip = mx >= clip[0] && my >= clip[1] && mx < clip[2] && my < clip[3];
        for (int i = 0; parent.children != null && i < parent.children.length; i++) {
            int id = parent.children[i];
            Widget w = widget(id);
            if (w == null || !shown(w, id)) {
                continue;
            }
            int cx = x + parent.child_x[i];
            int cy = y + parent.child_y[i];
            if (EtherealPerkWidget.isLoadoutIcon(id)) {
                cx += EtherealPerkWidget.loadoutSlotIndex(id, settings) * EtherealPerkWidget.LOADOUT_SLOT_DX;
            }
            int pitchX = 32 + w.inventoryMarginX;
            int pitchY = 32 + w.inventoryMarginY;
            int width = w.type == 2 ? w.width * pitchX : w.width;
            int height = w.type == 2 ? w.height * pitchY : w.height;
            boolean over = inClip && mx >= cx && my >= cy && mx < cx + width && my < cy + height;
            if (w.type == 0 && w.scrollMax > w.height) {
                if (!paint && inClip && mx >= cx && my >= cy && mx < cx + width + 16 && my < cy + height) {
                    focusScroll = w;
                }
                int[] pane = {Math.max(cx, clip[0]), Math.max(cy, clip[1]), Math.min(cx + width, clip[2]), Math.min(cy + height, clip[3])};
                Rasterizer2D.set_clip(pane[0], pane[1], pane[2], pane[3]);
                walk(w, cx, cy - w.scrollPosition, pane, mx, my, paint);
                Rasterizer2D.set_clip(clip[0], clip[1], clip[2], clip[3]);
                if (paint) {
                    drawScrollbar(w, cx + width, cy);
                }
            } else if (w.type == 0) {
                walk(w, cx, cy, clip, mx, my, paint);
            } else if (paint) {
                drawWidget(w, cx, cy, over);
            } else if (over && w.type == 2) {
                int slot = (my - cy) / pitchY * w.width + (mx - cx) / pitchX;
                if ((mx - cx) % pitchX < 32 && (my - cy) % pitchY < 32 && slot < w.inventoryItemId.length && w.inventoryItemId[slot] > 0) {
                    focus = w;
                    focusSlot = slot;
                }
            } else if (over && (w.optionType != 0 || w.tooltip != null)) {
                focus = w;
            }
        }
    }

    /** Whether a widget is drawn (and clickable) now: not hidden, and shown by its screen's rules. */
    private boolean shown(Widget w, int id) {
        if (w.invisible || w.drawingDisabled || w.hide) {
            return false;
        }
        if (EtherealPerkWidget.isHoverGlow(id)) {
            return EtherealPerkWidget.shouldDrawHoverGlow(id, settings, hoverTarget);
        }
        if (EtherealPerkWidget.isPreview(id)) {
            return EtherealPerkWidget.shouldDrawPreview(id, settings);
        }
        if (EtherealPerkWidget.isLoadoutIcon(id)) {
            return EtherealPerkWidget.loadoutSlotIndex(id, settings) >= 0;
        }
        return id == hoverTarget || !hoverOnly.contains(id);
    }

    private void drawWidget(Widget w, int x, int y, boolean over) {
        if (w.type == 2) {
            drawItems(w, x, y);
        } else if (w.type == 3) {
            int alpha = 256 - w.opacity;
            for (int py = y; py < y + w.height; py++) {
                for (int px = x; px < x + w.width; px++) {
                    if (w.filled || px == x || py == y || px == x + w.width - 1 || py == y + w.height - 1) {
                        Rasterizer2D.plot(px, py, w.textColour, alpha);
                    }
                }
            }
        } else if (w.type == 4 && w.defaultText != null) {
            AdvancedFont font = w.text_type == null ? fonts[1] : w.text_type;
            drawText(w, w.centerText ? x + w.width / 2 : x, y + font.ascent, over && w.defaultHoverColor != 0 ? w.defaultHoverColor : w.textColour);
        } else if (w.type == 5) {
            SimpleImage sprite = configured(w) ? w.enabledSprite : w.disabledSprite;
            if (sprite != null) {
                sprite.drawTransparentSprite(x + w.spriteXOffset, y + w.spriteYOffset, w.drawsTransparent ? w.transparency : 256);
            }
        } else if (w.type == 6) {
            Model model = itemModel(w.mediaId);
            ItemDefinition def = ItemDefinition.get(w.mediaId);
            int size = Math.min(w.width, w.height);
            if (model != null && def != null && size > 0) {
                int yaw = def.yan2d + (w.contentType == 3300 ? cycle * 16 : 0) & 2047;
                sprite(OffscreenModelRender.render(model, size, yaw, def.xan2d, w.modelZoom * size / 512, 0))
                        .drawSprite(x + (w.width - size) / 2, y + (w.height - size) / 2);
            }
        } else if (w.type == 7 && localPlayer != null) {
            Model model = com.evnebex.cache.graphics.widget.impl.SunkenTempleClassWidget.isPreview(w.id)
                    ? com.evnebex.cache.graphics.widget.impl.SunkenTempleClassWidget.preview(localPlayer, w.id)
                    : localPlayer.previewWorn(OWN_LOOK);
            int size = Math.min(w.width, w.height);
            if (model != null && size > 0) {
                sprite(OffscreenModelRender.render(model, size, 0, CHARACTER_PITCH, w.modelZoom * size / 512, 0))
                        .drawSprite(x + (w.width - size) / 2, y + (w.height - size) / 2);
            }
        } else if (w.type == 8) {
            Rasterizer2D.draw_filled_rect(x, y, w.width, w.height, 0x5A1010);
            Rasterizer2D.draw_filled_rect(x, y, w.width * w.percent / 100, w.height, 0x20A020);
        } else if (w.type == 9) {
            SimpleImage sprite = over ? w.enabledSprite : w.disabledSprite;
            if (sprite != null) {
                sprite.drawTransparentSprite(x, y, w.spriteOpacity >= 255 ? 256 : w.spriteOpacity);
            }
            if (w.defaultText != null) {
                drawText(w, x + w.msgX, y + w.msgY, over && w.defaultHoverColor != 0 ? w.defaultHoverColor : w.textColour);
            }
        }
    }

    /** A widget's text, its lines split at {@code <br>}, the first baseline at y. */
    private static void drawText(Widget w, int x, int y, int colour) {
        AdvancedFont font = w.text_type == null ? fonts[1] : w.text_type;
        for (String line : w.defaultText.split("<br>")) {
            if (w.centerText) {
                font.draw_centered(line, x, y, colour, w.textShadow ? 0 : -1);
            } else {
                font.draw(line, x, y, colour, w.textShadow ? 0 : -1);
            }
            y += font.cellHeight;
        }
    }

    /** Whether all of a widget's config conditions hold; false when it has none. */
    private boolean configured(Widget w) {
        for (int i = 0; w.valueIndexArray != null && i < w.valueIndexArray.length; i++) {
            int config = w.valueIndexArray[i][1];
            int value = config < settings.length ? settings[config] : 0;
            int required = w.requiredValues[i];
            int compare = w.valueCompareType[i];
            if (!(compare == 1 ? value > required : compare == 2 ? value < required : compare == 3 ? value == required : value != required)) {
                return false;
            }
        }
        return w.valueIndexArray != null;
    }

    /** The icons of an item container's slots inside the clip, with their amounts. */
    void drawItems(Widget w, int x, int y) {
        int pitchX = 32 + w.inventoryMarginX;
        int pitchY = 32 + w.inventoryMarginY;
        int firstRow = Math.max(0, (Rasterizer2D.clip_top - y - 32) / pitchY);
        for (int row = firstRow; row < w.height && y + row * pitchY < Rasterizer2D.clip_bottom; row++) {
            for (int col = 0; col < w.width; col++) {
                int slot = row * w.width + col;
                if (slot >= w.inventoryItemId.length || w.inventoryItemId[slot] <= 0) {
                    continue;
                }
                int sx = x + col * pitchX;
                int sy = y + row * pitchY;
                int item = w.inventoryItemId[slot] - 1;
                SimpleImage icon = itemIcon(item);
                // Glows: registered items' in their containers, the mystery boxes' rarity colours in theirs.
                SimpleImage glow = icon == null ? null
                        : ItemGlowRegistry.shouldApplyInContainer(w.id) ? ItemGlowRegistry.applyGlow(icon, item)
                        : PetsMysteryBoxRarity.shouldApplyGlow(w.id) ? ItemGlowRegistry.applyColorGlow(icon, PetsMysteryBoxRarity.getGlowColor(item))
                        : ArmourMysteryBoxRarity.shouldApplyGlow(w.id) ? ItemGlowRegistry.applyColorGlow(icon, ArmourMysteryBoxRarity.getGlowColor(item))
                        : null;
                if (icon != null) {
                    (glow != null ? glow : icon).drawSprite(sx, sy);
                }
                if (w.id == SpawnWidget.ITEM_CONTAINER) {
                    DispenserBadge.draw(sx, sy, 32);
                }
                int n = w.inventoryAmounts[slot];
                if (w.displayAmount && n != 1) {
                    String amount = n < 100_000 ? "<col=ffff00>" + n : n < 10_000_000 ? n / 1000 + "K" : "<col=00ff80>" + n / 1_000_000 + "M";
                    fonts[0].draw(amount, sx, sy + 9, 0xFFFFFF, 0);
                }
            }
        }
    }

    /** An item's 32 x 32 inventory icon, rendered once from its model at its 2D angles and zoom. */
    private SimpleImage itemIcon(int itemId) {
        if (!itemIcons.containsKey(itemId)) {
            Model model = itemModel(itemId);
            ItemDefinition def = ItemDefinition.get(itemId);
            // The icon's field of view spans 32 pixels at depth 32; the definitions' zoom is for 512.
            itemIcons.put(itemId, model == null ? null
                    : sprite(OffscreenModelRender.render(model, 32, def.yan2d, def.xan2d, def.zoom2d / 16, 0)));
        }
        return itemIcons.get(itemId);
    }

    private Model itemModel(int itemId) {
        if (!itemModels.containsKey(itemId)) {
            Model model = null;
            try {
                model = BootCacheModels.resolve(BootCacheModels.Kind.ITEM, itemId);
                if (model != null) {
                    model.calc_diagonals();
                }
            } catch (IOException e) {
                System.err.println("Item " + itemId + " model: " + e.getMessage());
            }
            itemModels.put(itemId, model);
        }
        return itemModels.get(itemId);
    }

    /** A rendered image as a sprite; its black background becomes transparent. */
    private static SimpleImage sprite(BufferedImage image) {
        SimpleImage sprite = new SimpleImage(image.getWidth(), image.getHeight());
        image.getRGB(0, 0, sprite.width, sprite.height, sprite.pixels, 0, sprite.width);
        for (int i = 0; i < sprite.pixels.length; i++) {
            sprite.pixels[i] &= 0xFFFFFF;
        }
        return sprite;
    }

    /** A plain scroll bar beside a scroll pane: the track, and a thumb as long as the part shown. */
    private static void drawScrollbar(Widget w, int x, int y) {
        int thumb = Math.max(8, w.height * w.height / w.scrollMax);
        int top = y + (w.height - thumb) * w.scrollPosition / (w.scrollMax - w.height);
        Rasterizer2D.draw_filled_rect(x, y, 16, w.height, 0x231D15);
        Rasterizer2D.draw_filled_rect(x, top, 16, thumb, 0x7A6A50);
        Rasterizer2D.draw_rect_outline(x, top, 16, thumb, 0x2A2218);
    }

    /** Where the open screen is drawn: the game view's corner, moved by its overlay drag offset. */
    private int[] interfaceAt() {
        return InterfaceOverlayDrag.applyDraw(openInterfaceId, 4, 4, currentScreenMode == ScreenMode.FIXED);
    }

    /** The open screen over the game view, and the tooltip of what is under the mouse. */
    private void drawInterface() {
        hit(mouseX, mouseY);
        hoverTarget = focus == null ? -1 : focus.hoverType;
        int[] at = interfaceAt();
        InterfaceOverlayDrag.trackWidget(Widget.cache[openInterfaceId], at[0], at[1]);
        Rasterizer2D.set_clip(4, 4, 516, 338);
        walk(Widget.cache[openInterfaceId], at[0], at[1], new int[] {4, 4, 516, 338}, mouseX, mouseY, true);
        Rasterizer2D.reset_clip();
        String tip = focus == null ? null : focus.tooltip;
        if (focus != null && focus.type == 2) {
            ItemDefinition def = ItemDefinition.get(focus.inventoryItemId[focusSlot] - 1);
            String name = def == null || def.name == null ? "" : def.name;
            tip = focus.actions != null && focus.actions.length > 0 && focus.actions[0] != null ? focus.actions[0] + " " + name : name;
        }
        if (tip != null && !tip.isEmpty()) {
            int w = fonts[1].get_width(tip) + 8;
            int x = Math.min(mouseX + 12, WIDTH - w);
            int y = Math.min(mouseY + 16, HEIGHT - 18);
            Rasterizer2D.draw_filled_rect(x, y, w, 18, 0xFFFFC0);
            Rasterizer2D.draw_rect_outline(x, y, w, 18, 0);
            fonts[1].draw(tip, x + 4, y + 13, 0, -1);
        }
    }

    private void draw() {
        FpsProbe.mark(FpsProbe.PREP);
        InterfaceOverlayDrag.beginFrame();
        Rasterizer2D.set_target(frame.pixels, WIDTH, HEIGHT);
        Arrays.fill(frame.pixels, 0);
        if (loggedIn) {
            drawScene();
        }
        FpsProbe.mark(FpsProbe.HUD);
        if (loggedIn) {
            fonts[1].draw(playerX + ", " + playerY + ", " + plane, 10, 20, 0xFFFF00, 0);
        }
        if (loggedIn && openInterfaceId >= 0) {
            drawInterface();
        }
        FpsProbe.mark(FpsProbe.PANELS);
        if (loggedIn) {
            drawChatBox();
        }
        if (loggedIn && toast != null && !toast.expired()) {
            toastImage.drawTransparentSprite(140, 30, (int) (toast.visibility() * 256));
        }
        Widget box = loggedIn ? examineBox() : null;
        if (box != null) {
            int x = ItemExamineWidget.getDrawX();
            int y = ItemExamineWidget.getDrawY();
            int[] clip = {x, y, x + ItemExamineWidget.BOX_WIDTH, y + ItemExamineWidget.BOX_HEIGHT};
            Rasterizer2D.set_clip(clip[0], clip[1], clip[2], clip[3]);
            walk(box, x, y, clip, mouseX, mouseY, true);
            Rasterizer2D.reset_clip();
        }
        FpsProbe.mark(FpsProbe.DRAW_REST);
        if (!loggedIn) {
            drawLoginScreen();
        }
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

    private void drawLoginScreen() {
        Rasterizer2D.draw_filled_rect(0, 0, WIDTH, HEIGHT, 0x1E1A14);
        Rasterizer2D.draw_rect_outline(232, 170, 300, 160, 0x8C7A5A);
        fonts[3].draw_centered("Welcome to Evnebex", WIDTH / 2, 200, 0xFFFF00, 0);
        String caret = cycle % 40 < 20 ? "|" : "";
        fonts[2].draw("Username: " + loginFields[0] + (loginField == 0 ? caret : ""), 262, 240, 0xFFFFFF, 0);
        fonts[2].draw("Password: " + "*".repeat(loginFields[1].length()) + (loginField == 1 ? caret : ""), 262, 265, 0xFFFFFF, 0);
        fonts[1].draw_centered(loginMessage, WIDTH / 2, 305, 0xFFFF00, 0);
    }

    /** The chat box under the game view: the newest messages above the input line. */
    private void drawChatBox() {
        Rasterizer2D.draw_filled_rect(0, 338, 519, 165, 0xD2C3A3);
        Rasterizer2D.draw_rect_outline(0, 338, 519, 165, 0x5A4A35);
        int shown = Math.min(8, chatMessages.size());
        for (int i = 0; i < shown; i++) {
            String line = chatMessages.get(chatMessages.size() - shown + i);
            int x = 8;
            int y = 356 + i * 15;
            for (int end; line.startsWith("<img=") && (end = line.indexOf('>')) > 0; line = line.substring(end + 1)) {
                int id = Integer.parseInt(line.substring(5, end));
                SimpleImage crown = spriteCache.get(id);
                if (crown != null) {
                    StaffCrownRenderer.draw(crown, x, y - crown.height + 1, id);
                    x += crown.width + 2;
                }
            }
            fonts[1].draw(line, x, y, 0, -1);
        }
        Rasterizer2D.draw_line(4, 478, 514, 478, 0x5A4A35);
        fonts[1].draw(myUsername + ": " + chatInput + "*", 8, 494, 0x0000FF, -1);
    }

    /** The collection log toast: the item's icon and name on a plain box, drawn once. */
    private SimpleImage toastImage(CollectionLogNotification n) {
        SimpleImage icon = itemIcon(n.itemId);
        SimpleImage image = new SimpleImage(240, 44);
        Rasterizer2D.set_target(image.pixels, 240, 44);
        Rasterizer2D.draw_filled_rect(0, 0, 240, 44, 0x3E3529);
        Rasterizer2D.draw_rect_outline(0, 0, 240, 44, 0x8C7A5A);
        if (icon != null) {
            icon.drawSprite(6, 6);
        }
        fonts[2].draw("Collection log", 46, 19, 0xFF981F, -1);
        fonts[1].draw(n.itemName, 46, 35, 0xFFFFFF, -1);
        Rasterizer2D.set_target(frame.pixels, WIDTH, HEIGHT);
        return image;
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
        return VIEW_SCALE;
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
        return drawCallbacks != null;
    }

    /** The draw callbacks a GPU renderer plugin installs; null when none is on. */
    @Override
    public DrawCallbacks getDrawCallbacks() {
        return drawCallbacks;
    }

    @Override
    public void setDrawCallbacks(DrawCallbacks drawCallbacks) {
        this.drawCallbacks = drawCallbacks;
    }

    @Override
    public TextureProvider getTextureProvider() {
        return textures;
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
