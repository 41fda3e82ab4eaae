package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The client's half of the connection to the game server. A message, either way, is its type
 * byte, a count and that many ints, then a count and that many UTF texts. One that cannot be
 * written (no connection, or it dropped) is lost and marks the connection as down.
 */
public final class PacketSender {
    /**
     * Created when the class loads, so every caller shares this one connection and its stream.
     */
    private static final PacketSender sender = new PacketSender();
    /**
     * Volatile, so a drop that write marks is seen by other threads without taking the lock.
     */
    public volatile boolean connected;
    private DataOutputStream out;

    public static PacketSender instance() {
        return sender;
    }

    /**
     * Connects to the server that the setting game.server names as host:port, starts reading
     * from it and logs in.
     */
    public final synchronized void login() {
        final String server = System.getProperty("game.server");
        final int colon = server.lastIndexOf(':');
        final SocketClient client;
        final DataInputStream in;
        try {
            client = new SocketClient(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
            this.out = client.openOutputStream();
            in = client.openInputStream();
        } catch (IOException ex) {
            // The server cannot be reached.
            return;
        }
        // A missing stream counts as unreachable: connected stays false and no reader starts.
        if (this.out == null || in == null) {
            return;
        }
        // Set before the login is written, so a failed write can still clear it.
        this.connected = true;
        new Thread(new PacketReader(in, client)).start();
        this.write(1, new int[0], new String[0]);
    }

    /**
     * Asks for the sheet of a monster type.
     */
    public final void request(final int typeId) {
        this.write(2, new int[] {typeId}, new String[0]);
    }

    public final void sendEntries(final Button[] entries) {
        final String[] texts = new String[entries.length];
        for (int i = 0; i < entries.length; ++i) {
            texts[i] = entries[i].getText();
        }
        this.write(3, new int[0], texts);
    }

    /**
     * Uses the item in an inventory slot; type 4 puts it on.
     */
    public final void send(final byte type, final byte slot) {
        // Both bytes widen to ints with their sign, so a slot of -1 goes as -1.
        this.write(4, new int[] {type, slot}, new String[0]);
    }

    /**
     * Goes to the player of that id.
     */
    public final void send(final int playerId) {
        this.write(5, new int[] {playerId}, new String[0]);
    }

    public final void revive() {
        this.write(6, new int[0], new String[0]);
    }

    public final void chat(final String text) {
        this.write(7, new int[0], new String[] {text});
    }

    /**
     * Consigns quantity of an item at a price in gold (currency 0) or gems.
     */
    public final void consign(final int itemId, final int quantity, final int price, final int currency) {
        this.write(8, new int[] {itemId, quantity, price, currency}, new String[0]);
    }

    public final void useSkill(final int skillIndex) {
        this.write(9, new int[] {skillIndex}, new String[0]);
    }

    /**
     * Synchronized so messages from two threads never interleave on the stream. Any failure,
     * including a null stream before login, loses the message and marks the connection down; the
     * caller is not told.
     */
    private synchronized void write(final int type, final int[] numbers, final String[] texts) {
        try {
            this.out.writeByte(type);
            this.out.writeInt(numbers.length);
            for (int i = 0; i < numbers.length; ++i) {
                this.out.writeInt(numbers[i]);
            }
            this.out.writeInt(texts.length);
            for (int i = 0; i < texts.length; ++i) {
                this.out.writeUTF(texts[i]);
            }
            this.out.flush();
        } catch (Exception ex) {
            this.connected = false;
        }
    }
}
