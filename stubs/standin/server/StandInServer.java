/*
 * Stand-in for the game's server, which is not here: a plain server on this machine that takes a
 * login, keeps each player's state (name, rights, position), answers the client's packets and
 * sends what the client's jobs need. See README, "Stand-ins".
 *
 * Usage: StandInServer [port]   (default: ClientConstants.SERVER_PORT)
 *
 * Framing, as com.evnebex.io.PacketSender writes it, both ways: u8 opcode, u16 payload length,
 * payload; big-endian numbers; strings are ISO-8859-1 bytes ending in a 0 byte. The opcodes are
 * listed at the top of PacketSender.
 *
 * After a login the player gets an update (opcode 11) every game tick of 600 ms: the player itself
 * and what is within 15 tiles of it. Each session has its own world: four NPCs of the stand-in
 * cache, a banker and a slayer master who stand still, and two other players (one with rights, one with donator rights, both dressed) around the
 * spawn point, who step a tile now and then (within 3 tiles of where they were put), and the NPCs
 * that ::npc spawns, which stand still (NPC 12, a Mini-Me, gets the player's look, opcode 17,
 * every tick). The player wears the plain hat, shirt and trousers. Now and then (1 in 20 each tick) an NPC plays the stand-in cache's nod (opcode 15).
 * Whenever an item is dropped, the client gets the list of all ground items (opcode 16).
 *
 * Crowd (for com.evnebex.tools.FpsProbe): with -Dstandin.crowd.control=<file> set, every tick reads
 * that file and on a new "crowd N" puts N dressed stand-in players (some with donator crowns)
 * within 8 tiles of the player who logged in last; with -Dstandin.crowd.status=<file> set too, every
 * tick writes there "wanted N near <count> at x,y,z", count being how many of them are within 15
 * tiles of that player.
 *
 * Logins: the first login of a name sets its password; a later login with another password is
 * refused with a reason.
 *
 * Commands (typed in the client as ::command):
 *   tele x y z       moves the player and answers with a game message
 *   msg <text>       sends back a game message of that text
 *   loot <title> <item>:<amount> ...   reports a kill's loot from that source to the client's loot
 *                    tracker (opcode 14), counting one more kill of it for the player
 *   interface <id>   opens that screen, filled with what its job shows for the few that open() knows;
 *                    3214, the inventory's item container, opens in its tab 3213
 *   close            closes the open screen
 *   text <id> <text> sets a widget's text
 *   items <id> <item>:<amount> ...   fills an item container from slot 0 (item -1 = empty)
 *   config <id> <value>              sets a config
 *   hide <id> <0|1>  shows (0) or hides (1) a widget
 *   hovermenu <item> <related,...> <text>   sends an item's hover menu (related "-" = none),
 *                    shown by the client's examine box (a right click on a spawn list item)
 *   sound <id> [loops]   plays sound effect id loops times (default 1); loops 0 loops it as an
 *                    area sound until the next ::sound with loops 0 (::sound -1 0 only stops it)
 *   npc <id>         spawns that NPC on the tile east of the player
 *   drop <item> [amount]   drops the item (amount default 1) on the player's tile
 *   kill             kills the nearest NPC that ::npc spawned: it goes, its loot (a few of item 2
 *                    and one of item 3) drops on its tile and is reported as with ::loot
 *   wear <item> [slot]   puts the item on in that slot (0 cape, 1 head, 3 weapon, 4 body, 7 legs;
 *                    by default the slot of a stand-in clothing item, cape 32590 or body 16383,
 *                    else 3); item 0 empties it
 *   rights <n> [d]   sets the player's rights and donator rights (d, default 0), which its
 *                    public chat then carries
 *   collectionlog <item>   shows the client's collection log toast for that item
 *   anim <seq>       plays that sequence on the player once (opcode 15); gfx <spotanim> the graphic
 *   minime [hue saturation luminance]   opens the client's Shadow Mini-Me colour picker at that
 *                    colour (opcode 18; default 40 4 30); the colour chosen (client opcode 4) is
 *                    answered with a game message naming it
 * An unknown command answers with a game message naming it. A button click and an item action
 * are answered with a game message naming them ("Clicked button 116040", "Item action 0 on slot
 * 3 of 130005: item 4151"), a closed screen with "Closed interface <id>". The party screen's
 * invite rows show its invite popup and the popup's close button hides it again. A click on the
 * open screen's id + 2, where the screens that leave closing to the server put their close
 * button, closes the screen.
 */
package standin.server;

import com.evnebex.ClientConstants;
import com.evnebex.cache.graphics.widget.impl.DailyLoginWidget;
import com.evnebex.cache.graphics.widget.impl.EtherealLootChestWidget;
import com.evnebex.cache.graphics.widget.impl.EtherealPerkWidget;
import com.evnebex.cache.graphics.widget.impl.SpawnWidget;
import com.evnebex.cache.graphics.widget.impl.SunkenTemplePartyWidget;
import com.evnebex.io.Buffer;
import standin.cache.Out;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    /** Worn slots of the stand-in cache's clothes, whip, cape and glowing body: item id, slot. */
    private static final int[] SLOTS = {1001, 1, 1002, 4, 1004, 4, 1003, 7, 4151, 3, 32590, 0, 16383, 4};

    /** A stand-in NPC (name null) or another player: its index in the update, id or worn items, tile. */
    private static final class Mob {
        final int index, id, rights, donator, homeX, homeY;
        final String name;
        final int[] worn = new int[13];
        final boolean walks;
        int x, y;

        Mob(int index, int id, String name, int rights, int donator, int x, int y, boolean walks, int... worn) {
            this.index = index;
            this.id = id;
            this.name = name;
            this.rights = rights;
            this.donator = donator;
            this.x = homeX = x;
            this.y = homeY = y;
            this.walks = walks;
            for (int item : worn) {
                this.worn[slot(item)] = item;
            }
        }
    }

    private static int slot(int item) {
        for (int i = 0; i < SLOTS.length; i += 2) {
            if (SLOTS[i] == item) {
                return SLOTS[i + 1];
            }
        }
        return 3;
    }

    /** The names of the stand-in cache's NPCs 0-3, the titles of their loot. */
    private static final String[] NPC_NAMES = {"Hans", "Giant rat", "Guard dog", "Giant spider"};
    /** The stand-in cache's Mini-Me NPC, which wears what its player wears. */
    private static final int MINI_ME = 12;
    /** The stand-in cache's one-shot nod sequence, which NPCs play now and then. */
    private static final int NOD = 820;

    /** The items of the stand-in cache (standin.cache.Items); 2 and 3 have models. */
    private static final int[] ITEMS = {0, 1, 2, 3, 799, 2677, 7053, 12006, 16802, 29674, 32438};

    private static final String CONTROL = System.getProperty("standin.crowd.control"), STATUS = System.getProperty("standin.crowd.status");

    private final ServerSocket server;
    /** The session the crowd control file is for: the one that logged in last. */
    private volatile Session probing;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Every command each player has sent, newest last, for whoever drives the server. */
    public final Map<String, java.util.List<String>> commandLog = new ConcurrentHashMap<>();

    public StandInServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : ClientConstants.SERVER_PORT);
        System.out.println("Stand-in server listening on port " + s.port());
        s.serve();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Serves in a daemon thread. */
    public StandInServer start() {
        Thread t = new Thread(this::serve, "stand-in server");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> new Session(s).run(), "session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connected player. */
    private final class Session {
        private final Socket socket;
        private String name;
        private int rights;
        private int donator;
        private int x = 3222;
        private int y = 3218;
        private int z;
        private int openInterface = -1;
        private OutputStream out;
        private final int[] worn = new Mob(0, 0, null, 0, 0, 0, 0, false, 1001, 1002, 1003).worn;
        private final java.util.List<Mob> mobs = new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of(
                new Mob(1, 0, null, 0, 0, 3220, 3220, true), new Mob(2, 1, null, 0, 0, 3225, 3219, true),
                new Mob(3, 2, null, 0, 0, 3219, 3215, true), new Mob(4, 3, null, 0, 0, 3225, 3215, true),
                new Mob(5, 0, "Mod Ava", 1, 0, 3223, 3221, true, 1001, 1002, 1003, 4151),
                new Mob(6, 0, "Max", 0, 1, 3220, 3217, true, 1004, 1003),
                new Mob(7, 10, null, 0, 0, 3218, 3222, false), new Mob(8, 11, null, 0, 0, 3227, 3222, false)));
        private final java.util.Random random = new java.util.Random();
        /** The crowd size last read from the control file. */
        private int crowd;
        /** Kills of each loot source (lower case). */
        private final Map<String, Integer> kills = new ConcurrentHashMap<>();
        /** The items on the ground: item id, amount, tile x, tile y. */
        private final java.util.List<int[]> ground = new java.util.ArrayList<>();

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = s.getOutputStream();
                while (true) {
                    int opcode = in.readUnsignedByte();
                    byte[] payload = new byte[in.readUnsignedShort()];
                    in.readFully(payload);
                    if (!handle(opcode, new Buffer(payload))) {
                        return;
                    }
                }
            } catch (IOException e) {
                // the client went away
            }
        }

        /** Returns false when the connection should end. */
        private boolean handle(int opcode, Buffer in) throws IOException {
            if (name == null) {
                if (opcode != 1) {
                    return false;
                }
                String user = in.readStringJs5().trim();
                String pass = in.readStringJs5();
                if (user.isEmpty() || pass.isEmpty()) {
                    send(1, new Out().u8(3).str("Enter a username and a password.").u8(0));
                    return false;
                }
                String known = passwords.putIfAbsent(user.toLowerCase(), pass);
                if (known != null && !known.equals(pass)) {
                    send(1, new Out().u8(3).str("Invalid username or password.").u8(0));
                    return false;
                }
                name = user;
                probing = this;
                send(1, new Out().u8(2).str("").u8(rights));
                send(3, new Out().u16(x).u16(y).u8(z));
                message("Welcome, " + name + ".");
                Thread tick = new Thread(this::ticks, "tick");
                tick.setDaemon(true);
                tick.start();
                return true;
            }
            if (opcode == 2) {
                send(2, new Out().u8(2).str(name + ": " + in.readStringJs5()).u8(rights).u8(donator));
            } else if (opcode == 3) {
                command(in.readStringJs5());
            } else if (opcode == 5) {
                int id = in.readInt();
                message("Clicked button " + id);
                if (id == openInterface + 2) {
                    send(5, new Out());
                    message("Closed interface " + openInterface);
                    openInterface = -1;
                }
                int invite = SunkenTemplePartyWidget.INVITE_ROW_START;
                if (id >= invite && id < invite + SunkenTemplePartyWidget.SLOT_COUNT || id == SunkenTemplePartyWidget.INVITE_LIST_CLOSE) {
                    invitePopup(id != SunkenTemplePartyWidget.INVITE_LIST_CLOSE);
                }
            } else if (opcode == 6) {
                int id = in.readInt();
                int slot = in.readUShort();
                int item = in.readInt();
                message("Item action " + in.readUnsignedByte() + " on slot " + slot + " of " + id + ": item " + item);
            } else if (opcode == 7) {
                message("Closed interface " + openInterface);
                openInterface = -1;
            } else if (opcode == 4) {
                message("Shadow Mini-Me colour: hue " + in.readUnsignedByte() + ", saturation " + in.readUnsignedByte() + ", luminance " + in.readUnsignedByte());
            }
            return true;
        }

        private void open(int id) throws IOException {
            openInterface = id;
            send(4, new Out().i32(id == 3214 ? 3213 : id));
            if (id == DailyLoginWidget.ROOT) {
                for (int day = 0; day < DailyLoginWidget.DAY_COUNT; day++) {
                    for (int slot = 0; slot < DailyLoginWidget.REWARDS_PER_DAY; slot++) {
                        int amount = (day + 1) * (slot + 1) * 5;
                        items(DailyLoginWidget.itemId(day, slot), ITEMS[2 + (day + slot) % 2], amount);
                        text(DailyLoginWidget.AMOUNT_START + day * DailyLoginWidget.REWARDS_PER_DAY + slot, String.valueOf(amount));
                    }
                }
                text(DailyLoginWidget.CLAIM_TEXT_START, "Claim");
            } else if (id == SpawnWidget.INTERFACE_ID) {
                int[] list = new int[ITEMS.length * 2];
                for (int i = 0; i < ITEMS.length; i++) {
                    list[i * 2] = ITEMS[i];
                    list[i * 2 + 1] = 1;
                }
                items(SpawnWidget.ITEM_CONTAINER, list);
            } else if (id == EtherealLootChestWidget.INTERFACE_ID) {
                // Sections start on rows of 8: rare at slot 0, uncommon at 16, common at 32.
                int[] slots = {0, 1, 16, 17, 32, 33, 34};
                String[] rates = {"1/500", "1/250", "1/64", "1/40", "1/8", "1/8", "1/4"};
                int[] list = new int[35 * 2];
                java.util.Arrays.fill(list, -1);
                for (int i = 0; i < slots.length; i++) {
                    list[slots[i] * 2] = ITEMS[2 + i % 2];
                    list[slots[i] * 2 + 1] = i + 1;
                    text(EtherealLootChestWidget.INTERFACE_ID + 10 + slots[i], rates[i]);
                }
                items(EtherealLootChestWidget.LOOT_CONTAINER, list);
            } else if (id == EtherealPerkWidget.ROOT) {
                // Perks 1, 2 and 4 unlocked, 1 and 4 active, perk 2 selected.
                config(EtherealPerkWidget.PERK_CONFIG_START, 1);
                config(EtherealPerkWidget.PERK_CONFIG_START + 1, 1);
                config(EtherealPerkWidget.PERK_CONFIG_START + 3, 1);
                config(EtherealPerkWidget.ACTIVE_MASK_CONFIG, 0b1001);
                config(EtherealPerkWidget.SELECTED_CONFIG, 1);
                text(EtherealPerkWidget.POINTS_TEXT, "Ethereal Slayer Points: 120");
            } else if (id == SunkenTemplePartyWidget.INTERFACE_ID) {
                text(SunkenTemplePartyWidget.LEADER_NAME, name);
                text(SunkenTemplePartyWidget.MEMBER_NAME_START, "Friend");
            }
        }

        /** Shows or hides the party screen's invite popup, listing three players. */
        private void invitePopup(boolean shown) throws IOException {
            int[] ids = {SunkenTemplePartyWidget.INVITE_LIST_BG, SunkenTemplePartyWidget.INVITE_LIST_CLOSE, SunkenTemplePartyWidget.INVITE_LIST_TITLE};
            for (int id : ids) {
                send(9, new Out().i32(id).u8(shown ? 0 : 1));
            }
            for (int i = 0; i < 3; i++) {
                text(SunkenTemplePartyWidget.INVITE_LIST_NAME_START + i, "Player " + (i + 1));
                send(9, new Out().i32(SunkenTemplePartyWidget.INVITE_LIST_ROW_START + i).u8(shown ? 0 : 1));
                send(9, new Out().i32(SunkenTemplePartyWidget.INVITE_LIST_NAME_START + i).u8(shown ? 0 : 1));
            }
        }

        private void text(int id, String text) throws IOException {
            send(6, new Out().i32(id).str(text));
        }

        /** Item id and amount pairs into a container from slot 0. */
        private void items(int id, int... pairs) throws IOException {
            Out o = new Out().i32(id).u16(pairs.length / 2);
            for (int v : pairs) {
                o.i32(v);
            }
            send(7, o);
        }

        /** An item's hover menu: hovermenu, item, related ids ("-" none), text. */
        private void hoverMenu(String[] args) throws IOException {
            Out o = new Out().i32(Integer.parseInt(args[1])).str(args.length > 3 ? args[3] : "");
            String[] related = args[2].equals("-") ? new String[0] : args[2].split(",");
            o.u8(related.length);
            for (String id : related) {
                o.i32(Integer.parseInt(id));
            }
            send(10, o);
        }

        /** The item:amount arguments from index from on; an item without an amount counts 1. */
        private int[] pairs(String[] args, int from) {
            int[] pairs = new int[(args.length - from) * 2];
            for (int i = from; i < args.length; i++) {
                String[] pair = args[i].split(":");
                pairs[(i - from) * 2] = Integer.parseInt(pair[0]);
                pairs[(i - from) * 2 + 1] = pair.length > 1 ? Integer.parseInt(pair[1]) : 1;
            }
            return pairs;
        }

        /** Reports a kill's loot (item id and amount pairs) from a source and counts the kill. */
        void loot(String title, int... pairs) throws IOException {
            Out o = new Out().str(title).u16(kills.merge(title.toLowerCase(), 1, Integer::sum)).u8(pairs.length / 2);
            for (int v : pairs) {
                o.i32(v);
            }
            send(14, o);
        }

        /** Drops item id and amount pairs on tile x, y and sends all ground items (opcode 16). */
        private void drop(int x, int y, int... pairs) throws IOException {
            for (int i = 0; i < pairs.length; i += 2) {
                ground.add(new int[] {pairs[i], pairs[i + 1], x, y});
            }
            Out o = new Out().u16(ground.size());
            for (int[] g : ground) {
                o.i32(g[0]).i32(g[1]).u16(g[2]).u16(g[3]);
            }
            send(16, o);
        }

        private void config(int id, int value) throws IOException {
            send(8, new Out().u16(id).i32(value));
        }

        private void command(String line) throws IOException {
            commandLog.computeIfAbsent(name.toLowerCase(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(line);
            String[] args = line.trim().split(" +");
            switch (args[0].toLowerCase()) {
                case "loot" -> {
                    try {
                        String[] parts = line.trim().split(" +(?=\\S*:)", 2);
                        loot(parts[0].substring(4).trim(), pairs(parts[1].split(" +"), 0));
                    } catch (RuntimeException e) {
                        message("Use ::loot title item:amount ...");
                    }
                }
                case "tele" -> {
                    try {
                        x = Integer.parseInt(args[1]);
                        y = Integer.parseInt(args[2]);
                        z = args.length > 3 ? Integer.parseInt(args[3]) : 0;
                    } catch (RuntimeException e) {
                        message("Use ::tele x y z");
                        return;
                    }
                    send(3, new Out().u16(x).u16(y).u8(z));
                    message("You teleport to " + x + ", " + y + ", " + z + ".");
                }
                case "msg" -> message(line.trim().substring(3).trim());
                case "anim", "gfx" -> {
                    try {
                        int id = Integer.parseInt(args[1]);
                        boolean anim = args[0].equalsIgnoreCase("anim");
                        send(15, new Out().u8(0).u16(0).u16(anim ? id : 65535).u16(anim ? 65535 : id));
                    } catch (RuntimeException e) {
                        message("Use ::anim seq, ::gfx spotanim");
                    }
                }
                case "minime" -> {
                    try {
                        String[] c = args.length > 3 ? args : new String[] {"", "40", "4", "30"};
                        send(18, new Out().u8(Integer.parseInt(c[1])).u8(Integer.parseInt(c[2])).u8(Integer.parseInt(c[3])));
                    } catch (RuntimeException e) {
                        message("Use ::minime [hue saturation luminance]");
                    }
                }
                case "rights", "collectionlog" -> {
                    try {
                        int n = Integer.parseInt(args[1]);
                        if (args[0].equalsIgnoreCase("rights")) {
                            rights = n;
                            donator = args.length > 2 ? Integer.parseInt(args[2]) : 0;
                            message("Rights " + rights + ", donator rights " + donator + ".");
                        } else {
                            send(13, new Out().i32(n));
                        }
                    } catch (RuntimeException e) {
                        message("Use ::rights n [donator rights], ::collectionlog item");
                    }
                }
                case "interface", "close", "text", "items", "config", "hide" -> {
                    try {
                        screens(args, line.trim());
                    } catch (RuntimeException e) {
                        message("Use ::interface id, ::close, ::text id text, ::items id item:amount ..., ::config id value, ::hide id 0|1");
                    }
                }
                case "hovermenu" -> {
                    try {
                        hoverMenu(line.trim().split(" +", 4));
                    } catch (RuntimeException e) {
                        message("Use ::hovermenu item related,... text (related - for none)");
                    }
                }
                case "sound" -> {
                    try {
                        send(12, new Out().u16(Integer.parseInt(args[1])).u8(args.length > 2 ? Integer.parseInt(args[2]) : 1));
                    } catch (RuntimeException e) {
                        message("Use ::sound id [loops]");
                    }
                }
                case "npc", "wear" -> {
                    try {
                        int id = Integer.parseInt(args[1]);
                        if (args[0].equalsIgnoreCase("npc")) {
                            mobs.add(new Mob(mobs.get(mobs.size() - 1).index + 1, id, null, 0, 0, x + 1, y, false));
                        } else {
                            worn[args.length > 2 ? Integer.parseInt(args[2]) : slot(id)] = id;
                        }
                    } catch (RuntimeException e) {
                        message("Use ::npc id, ::wear item [slot]");
                    }
                }
                case "drop" -> {
                    try {
                        drop(x, y, Integer.parseInt(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1);
                    } catch (RuntimeException e) {
                        message("Use ::drop item [amount]");
                    }
                }
                case "kill" -> {
                    // The NPCs after the first 8 are those ::npc spawned.
                    Mob npc = mobs.stream().skip(8).min(java.util.Comparator.comparingInt(m -> Math.max(Math.abs(m.x - x), Math.abs(m.y - y)))).orElse(null);
                    if (npc == null) {
                        message("There is no spawned NPC to kill.");
                    } else {
                        mobs.remove(npc);
                        int[] loot = {2, 1 + random.nextInt(5), 3, 1};
                        drop(npc.x, npc.y, loot);
                        loot(npc.id < NPC_NAMES.length ? NPC_NAMES[npc.id] : "NPC " + npc.id, loot);
                    }
                }
                default -> message("Unknown command: ::" + line.trim());
            }
        }

        private void screens(String[] args, String line) throws IOException {
            switch (args[0].toLowerCase()) {
                case "interface" -> open(Integer.parseInt(args[1]));
                case "close" -> {
                    openInterface = -1;
                    send(5, new Out());
                }
                case "text" -> {
                    String[] parts = line.split(" +", 3);
                    text(Integer.parseInt(parts[1]), parts.length > 2 ? parts[2] : "");
                }
                case "items" -> items(Integer.parseInt(args[1]), pairs(args, 2));
                case "hide" -> send(9, new Out().i32(Integer.parseInt(args[1])).u8(Integer.parseInt(args[2])));
                default -> config(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            }
        }

        /** The game tick: an update every 600 ms while the player is connected. */
        private void ticks() {
            try {
                while (!socket.isClosed()) {
                    Thread.sleep(600);
                    if (this == probing && CONTROL != null) {
                        crowd();
                    }
                    send(11, update());
                    for (Mob m : mobs) {
                        if (m.name == null && near(m) && random.nextInt(20) == 0) {
                            send(15, new Out().u8(1).u16(m.index).u16(NOD).u16(65535));
                        }
                        if (m.id == MINI_ME && near(m)) {
                            send(17, writeWorn(new Out().u16(m.index), worn));
                        }
                    }
                }
            } catch (IOException | InterruptedException e) {
                // the client went away
            }
        }

        /** Places the crowd the control file asks for, if it changed, then writes the status line. */
        private void crowd() throws IOException {
            try {
                int wanted = Integer.parseInt(Files.readString(Path.of(CONTROL)).trim().split(" +")[1]);
                if (wanted != crowd) {
                    crowd = wanted;
                    mobs.removeIf(m -> m.index >= 1000);
                    for (int i = 0; i < wanted; i++) {
                        mobs.add(new Mob(1000 + i, 0, "Crowd " + (i + 1), 0, i % 4, x + random.nextInt(17) - 8, y + random.nextInt(17) - 8, true, 1001, 1002, 1003));
                    }
                }
            } catch (IOException | RuntimeException e) {
                // no request yet, or one half written
            }
            if (STATUS != null) {
                long near = mobs.stream().filter(m -> m.index >= 1000 && near(m)).count();
                Files.writeString(Path.of(STATUS), "wanted " + crowd + " near " + near + " at " + x + "," + y + "," + z + "\n");
            }
        }

        /**
         * The game tick's update, as PacketSender's doc gives it. Each walking NPC and player
         * first steps a tile with a chance of 1 in 6, staying within 3 tiles of its home.
         */
        private Out update() {
            for (Mob m : mobs) {
                int dx = random.nextInt(3) - 1, dy = random.nextInt(3) - 1;
                if (m.walks && random.nextInt(6) == 0 && Math.abs(m.x + dx - m.homeX) <= 3 && Math.abs(m.y + dy - m.homeY) <= 3) {
                    m.x += dx;
                    m.y += dy;
                }
            }
            // One look at the list, which commands change meanwhile, so each count matches its entries.
            java.util.List<Mob> players = mobs.stream().filter(m -> m.name != null && near(m)).toList();
            java.util.List<Mob> npcs = mobs.stream().filter(m -> m.name == null && near(m)).toList();
            Out o = writeWorn(new Out().u8(1 + players.size()).u16(0).str(name).u8(rights).u8(donator).u16(x).u16(y), worn);
            for (Mob m : players) {
                writeWorn(o.u16(m.index).str(m.name).u8(m.rights).u8(m.donator).u16(m.x).u16(m.y), m.worn);
            }
            o.u8(npcs.size());
            for (Mob m : npcs) {
                o.u16(m.index).u16(m.id).u16(m.x).u16(m.y);
            }
            return o;
        }

        private boolean near(Mob m) {
            return Math.abs(m.x - x) <= 15 && Math.abs(m.y - y) <= 15;
        }

        /** Worn items by slot as the client reads them: item id + 512, 0 for nothing. */
        private static Out writeWorn(Out o, int[] worn) {
            for (int item : worn) {
                o.u16(item == 0 ? 0 : item + 512);
            }
            return o;
        }

        void message(String text) throws IOException {
            send(2, new Out().u8(0).str(text));
        }

        private synchronized void send(int opcode, Out payload) throws IOException {
            byte[] body = payload.toByteArray();
            out.write(new Out().u8(opcode).u16(body.length).toByteArray());
            out.write(body);
            out.flush();
        }
    }
}
