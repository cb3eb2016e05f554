package com.evnebex.io;

import com.evnebex.net.AbstractSocket;

import java.io.IOException;

/**
 * The client's outgoing packets.
 *
 * <p>Framing, the same in both directions: u8 opcode, u16 payload length, then the payload. All
 * numbers are big-endian; a string is ISO-8859-1 bytes ending in a 0 byte.
 *
 * <p>Client to server: 1 login (string user, string password, u8 reconnecting), 2 chat (string),
 * 3 command (string, without the "::"), 4 shadow mini-me colour (u8 hue, u8 saturation,
 * u8 luminance), 5 button click (i32 widget id), 6 item action (i32 container widget id, u16 slot,
 * i32 item id, u8 action index, 0 = the first), 7 interface closed (no payload).
 *
 * <p>Server to client: 1 login reply (u8 code, 2 = accepted, string reason, u8 rights), 2 game
 * message (u8 type, 0 = game, 2 = public chat, string text; public chat then u8 rights, u8 donator
 * rights of the speaker, whose crowns the chat box shows before the name), 3 player position (u16 x, u16 y,
 * u8 plane), 4 open interface (i32 id), 5 close interface (no payload), 6 set text (i32 widget
 * id, string), 7 set items (i32 container widget id, u16 count, count x (i32 item id, -1 = empty,
 * i32 amount); the slots past count are emptied), 8 set config (u16 config id, i32 value),
 * 9 hide widget (i32 widget id, u8 1 = hidden, 0 = shown), 10 hover menu of an item, which its
 * examine box shows (i32 item id, string text, u8 count, count x i32 related item id),
 * 11 game tick update, every 600 ms, with who is near the player: u8 player count, count x
 * (u16 index, string name, u8 rights, u8 donator rights, u16 x, u16 y, 13 x u16 worn item + 512,
 * 0 = nothing), the first being the player itself (index 0); then u8 NPC count, count x (u16 index,
 * u16 NPC id, u16 x, u16 y). Positions are tiles; who is not listed has gone.
 * 12 sound effect (u16 effect id, u8 loops: 1..10
 * plays it that many times, 0 loops it as an area sound until the next sound with loops 0, which
 * effect id 65535 only stops), 13 collection log toast (i32 item id),
 * 14 loot for the loot tracker (string source, u16 the player's kill count of it, 0 = loot
 * without a kill, u8 count, count x (i32 item id, i32 amount)),
 * 15 animation and graphic on a player or NPC of the last update (u8 0 = player, 1 = NPC, u16 index,
 * u16 sequence id, u16 spot animation id; 65535 = leave as it is): each plays once from its start,
 * 16 ground items, all of them, sent when one is dropped (u16 count, count x (i32 item id,
 * i32 amount, u16 tile x, u16 tile y)),
 * 17 a player's look on an NPC of the last update (u16 index, 13 x u16 worn item + 512, 0 = nothing),
 * 18 open the Shadow Mini-Me colour picker at a colour (u8 hue, u8 saturation, u8 luminance).
 */
public final class PacketSender {

    private final AbstractSocket socket;
    private final Buffer out = new Buffer(new byte[5003]);

    public PacketSender(AbstractSocket socket) {
        this.socket = socket;
    }

    public synchronized void sendLogin(String user, String password, boolean reconnecting) {
        begin(1);
        out.writeString(user);
        out.writeString(password);
        out.writeByte(reconnecting ? 1 : 0);
        end();
    }

    public synchronized void sendChat(String text) {
        begin(2);
        out.writeString(text);
        end();
    }

    public synchronized void sendCommand(String command) {
        begin(3);
        out.writeString(command);
        end();
    }

    public synchronized void sendShadowMiniMeColor(int hue, int saturation, int luminance) {
        begin(4);
        out.writeByte(hue);
        out.writeByte(saturation);
        out.writeByte(luminance);
        end();
    }

    public synchronized void sendButtonClick(int widgetId) {
        begin(5);
        out.writeInt(widgetId);
        end();
    }

    public synchronized void sendItemAction(int widgetId, int slot, int itemId, int action) {
        begin(6);
        out.writeInt(widgetId);
        out.writeShort(slot);
        out.writeInt(itemId);
        out.writeByte(action);
        end();
    }

    public synchronized void sendInterfaceClosed() {
        begin(7);
        end();
    }

    private void begin(int opcode) {
        out.pos = 0;
        out.writeByte(opcode);
        out.pos = 3;
    }

    /** Fills in the payload length and sends the packet; a lost connection drops it. */
    private void end() {
        int length = out.pos;
        out.pos = 1;
        out.writeShort(length - 3);
        try {
            socket.write(out.payload, 0, length);
        } catch (IOException e) {
            System.err.println("Packet not sent: " + e.getMessage());
        }
    }
}
