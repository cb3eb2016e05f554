/*
 * Stand-in for the game's server, which is not here: a plain server on this machine that takes a
 * login, keeps each player's state (name, rights, position), answers the client's packets and
 * sends what the client's jobs need. See README, "Stand-ins".
 *
 * Usage: StandInServer [port]   (default: ClientConstants.SERVER_PORT)
 *
 * Framing, as com.evnebex.io.PacketSender writes it, both ways: u8 opcode, u16 payload length,
 * payload; big-endian numbers; strings are ISO-8859-1 bytes ending in a 0 byte.
 *
 * Logins: the first login of a name sets its password; a later login with another password is
 * refused with a reason.
 *
 * Commands (typed in the client as ::command):
 *   tele x y z       moves the player and answers with a game message
 *   msg <text>       sends back a game message of that text
 * An unknown command answers with a game message naming it.
 */
package standin.server;

import com.evnebex.ClientConstants;
import com.evnebex.io.Buffer;
import standin.cache.Out;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    private final ServerSocket server;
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
        private int x = 3222;
        private int y = 3218;
        private int z;
        private OutputStream out;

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
                send(1, new Out().u8(2).str("").u8(rights));
                send(3, new Out().u16(x).u16(y).u8(z));
                message("Welcome, " + name + ".");
                return true;
            }
            if (opcode == 2) {
                send(2, new Out().u8(2).str(name + ": " + in.readStringJs5()));
            } else if (opcode == 3) {
                command(in.readStringJs5());
            }
            return true;
        }

        private void command(String line) throws IOException {
            commandLog.computeIfAbsent(name.toLowerCase(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(line);
            String[] args = line.trim().split(" +");
            switch (args[0].toLowerCase()) {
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
                default -> message("Unknown command: ::" + line.trim());
            }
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
