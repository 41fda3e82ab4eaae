package main;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.AutoLoginTask;
import unnamed.AutoSellTask;
import unnamed.AutoSkillTask;
import unnamed.ChatCommands;
import unnamed.GameConstants;
import unnamed.GameEngine;
import unnamed.GameObject;
import unnamed.SpeechLine;
import unnamed.Sprite;
import unnamed.TextInputDialog;
import unnamed.YardratWatcher;

/**
 * Starts the MIDlet once in MicroEmulator's headless mode, pointed by its setting at a server
 * socket that the tests play, and gives them keys, taps, frames and the server's side of the
 * connection.
 */
final class Harness {
    /**
     * Static, so one emulator and one connection serve every test.
     */
    static ServerSocket server;
    static Socket socket;
    static DataInputStream fromGame;
    static DataOutputStream toGame;

    static synchronized void start() throws Exception {
        if (server == null) {
            // Port 0 takes any free port. The setting is made before the MIDlet starts, since its
            // login reads it.
            server = new ServerSocket(0);
            System.setProperty("game.server", "127.0.0.1:" + server.getLocalPort());
            // Runs only once per JVM; later calls just reset.
            Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "main.GameMidlet"});
            // Blocks until the game connects back.
            accept();
        }
        reset();
    }

    /**
     * Takes the game's connection, reads its login and answers with the player info and two
     * characters.
     */
    static void accept() throws Exception {
        socket = server.accept();
        // A 5 s read timeout, so a test waiting for a message that never comes fails rather than
        // hangs.
        socket.setSoTimeout(5000);
        fromGame = new DataInputStream(socket.getInputStream());
        toGame = new DataOutputStream(socket.getOutputStream());
        // The game's login is type 1 with nothing in it.
        expect(1);
        login();
    }

    /**
     * The player info, with a Yardrat suit in inventory slot 1 and a radar in equipment slot 5,
     * and two characters, 2 and 3, in the map.
     */
    static void login() throws Exception {
        // Taken before the login so that the wait below can see it leave the list.
        final GameEngine before = GameConstants.getCharacter(3);
        send(1, new int[] {1, 1000, 120, 240, 3, 7}, "Me", "Cloth", "Yardrat suit", "Boots", "Hat", "", "", "", "",
                "Radar", "", "Punch", "Kick");
        send(2, new int[] {2, 200, 240});
        send(2, new int[] {3, 320, 240});
        // The list is emptied of what was in the map before this login, then both come in.
        waitFor(() -> !GameConstants.world().characters.contains(before)
                && GameConstants.world().characters.size() == 2);
    }

    /**
     * Sends the sheet of a monster type: four 16 px frames, move speed 4, and a table whose idle
     * row is 0 0 1 1, walk row 0 1 2 1, attack rows 2 3 3 3 2 with hit frame 3 and effect 1, and
     * charge row 1 2.
     */
    static void sheet(final int typeId) throws Exception {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 16 by 64 px makes four 16 px frames stacked down, the way SpriteSheet reads them.
        ImageIO.write(new BufferedImage(16, 64, BufferedImage.TYPE_INT_ARGB), "png", png);
        final List<Integer> n = new ArrayList<Integer>(Arrays.asList(typeId, 4, 16, png.size()));
        for (final byte b : png.toByteArray()) {
            // One int a byte, sign-extended, so each lies between -128 and 127.
            n.add((int) b);
        }
        // Each row is its length and then its frames: 4 and then 0 0 1 1 is the idle row.
        n.addAll(Arrays.asList(4, 0, 0, 1, 1, 4, 0, 1, 2, 1));
        // Rows 2 to 12 are eleven attack rows of 5 frames each.
        for (int row = 2; row <= 12; ++row) {
            n.addAll(Arrays.asList(5, 2, 3, 3, 3, 2));
        }
        n.addAll(Arrays.asList(2, 1, 2, 0, 11));
        // One hit frame of 3 for each of the eleven attack rows, after their count of 11.
        n.addAll(Collections.nCopies(11, 3));
        n.add(11);
        n.addAll(Collections.nCopies(11, 1));
        final int[] values = new int[n.size()];
        for (int i = 0; i < values.length; ++i) {
            values[i] = n.get(i);
        }
        send(5, values);
        // Returns only once the game has stored the sheet, so a test can use the type straight
        // away.
        waitFor(() -> Sprite.defs[typeId].sheet != null);
    }

    /**
     * Back to the world with nothing open, nothing running and my character at its start.
     */
    static void reset() throws Exception {
        // All automation stops, so nothing left from one test sends messages into the next.
        AutoLoginTask.enabled = AutoSellTask.enabled = AutoSkillTask.enabled = YardratWatcher.running = false;
        // Put back in case a test changed them by command.
        ChatCommands.runSpeed = 8;
        ChatCommands.gameDelay = 40L;
        GameScreen.messageLines = null;
        GameScreen.panel = null;
        GameConstants.world().monsters.removeAllElements();
        GameObject.objects.removeAllElements();
        GameConstants.playerBubble.speech.messages.removeAllElements();
        GameConstants.world().open();
        final TextInputDialog dialog = TextInputDialog.getInstance();
        dialog.visible = false;
        dialog.input.clear();
        final GameEngine me = GameEngine.player();
        me.x = 120;
        me.y = 240;
        me.hp = 1000;
        me.npcTarget = null;
        // Two frames let the world take in this state before input is cleared and its messages are
        // drained.
        frames(2);
        GameScreen.clearInput();
        GameScreen.refresh();
        // Drained last, so the next expect sees only what this test causes.
        drain();
    }

    /**
     * Reads away what the game has sent so far.
     */
    static void drain() throws Exception {
        // available counts only bytes that have arrived; once part of a message is in, next blocks
        // for the rest, up to the 5 s timeout.
        while (fromGame.available() > 0) {
            next();
        }
    }

    static void send(final int type, final int[] n, final String... text) throws Exception {
        toGame.writeByte(type);
        toGame.writeInt(n.length);
        for (int i = 0; i < n.length; ++i) {
            toGame.writeInt(n[i]);
        }
        toGame.writeInt(text.length);
        for (int i = 0; i < text.length; ++i) {
            toGame.writeUTF(text[i]);
        }
        toGame.flush();
    }

    /**
     * A message from the game: its type, ints and texts, as one list.
     */
    static List<Object> next() throws Exception {
        final List<Object> message = new ArrayList<Object>();
        // Read in the order PacketSender.write writes.
        message.add((int) fromGame.readByte());
        for (int count = fromGame.readInt(); count > 0; --count) {
            message.add(fromGame.readInt());
        }
        for (int count = fromGame.readInt(); count > 0; --count) {
            message.add(fromGame.readUTF());
        }
        return message;
    }

    /**
     * The next message of that type, skipping others.
     */
    static List<Object> expect(final int type) throws Exception {
        List<Object> message;
        do {
            message = next();
        } while (!message.get(0).equals(type));
        return message;
    }

    /**
     * True when the game sends nothing for half a second.
     */
    static boolean silent() throws Exception {
        // A message sent after the half second still passes.
        Thread.sleep(500);
        return fromGame.available() == 0;
    }

    static void waitFor(final Condition condition) throws Exception {
        // Up to 250 tries 20 ms apart, about 5 s, then one last check.
        for (int i = 0; i < 250 && !condition.holds(); ++i) {
            Thread.sleep(20);
        }
        if (!condition.holds()) {
            throw new AssertionError("timed out");
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void frames(final int count) throws Exception {
        final int end = GameScreen.frameCount + count;
        waitFor(() -> GameScreen.frameCount >= end);
    }

    static void key(final int code) throws Exception {
        // Held for two frames so that the game's per-frame key check sees it down.
        GameScreen.gameView.keyPressed(code);
        frames(2);
        GameScreen.gameView.keyReleased(code);
    }

    static void type(final String text) throws Exception {
        for (int i = 0; i < text.length(); ++i) {
            // A character is its own key code, 'a' being 97, so each printable one is positive and
            // opens the chat field.
            key(text.charAt(i));
        }
    }

    /**
     * Types the text in the chat field and sends it with Enter.
     */
    static void command(final String text) throws Exception {
        type(text);
        key(-5);
    }

    /**
     * The last line in my bubble.
     */
    static String answer() {
        // Throws NoSuchElementException when the bubble holds no line.
        return ((SpeechLine) GameConstants.playerBubble.speech.messages.lastElement()).text;
    }

    /**
     * Runs the step in turn with the canvas's own paints, which wait until it ends, and throws
     * what it threw.
     */
    static void inTurn(final Step step) throws Exception {
        inTurnWhen(() -> true, step);
    }

    /**
     * Looks at the condition in turn with the canvas's paints, at least once between any two of
     * them, so that it sees what lasts only a few frames; once it holds, runs the step there, as
     * inTurn does.
     */
    static void inTurnWhen(final Condition condition, final Step step) throws Exception {
        final Throwable[] thrown = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        final Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        display.callSerially(new Runnable() {
            public void run() {
                // After a timeout the latch is at 0, so a run still queued ends rather than
                // queueing itself for ever.
                if (done.getCount() == 0) {
                    return;
                }
                try {
                    if (!condition.holds()) {
                        // Queued again rather than looped, so the canvas paints between checks.
                        display.callSerially(this);
                        return;
                    }
                    step.run();
                } catch (final Throwable e) {
                    thrown[0] = e;
                }
                done.countDown();
            }
        });
        if (!done.await(30, TimeUnit.SECONDS)) {
            // Lets a run still queued know to stop.
            done.countDown();
            throw new AssertionError("timed out");
        }
        // Rethrown on the test thread as the Exception or Error it was.
        if (thrown[0] instanceof Exception) {
            throw (Exception) thrown[0];
        }
        if (thrown[0] != null) {
            throw (Error) thrown[0];
        }
    }

    interface Step {
        void run() throws Exception;
    }

    /**
     * Paints the canvas on a Recorder, in turn with the canvas's own paints.
     */
    static Recorder paint() throws Exception {
        final Recorder recorder = new Recorder();
        // In turn, so this paint does not overlap the canvas's own paint of the same state.
        inTurn(() -> GameScreen.gameView.paint(recorder));
        return recorder;
    }

    static List<String> paintedTexts() throws Exception {
        return paint().texts;
    }

    /**
     * A surface that records the texts drawn on it and counts the image regions.
     */
    static final class Recorder extends javax.microedition.lcdui.Graphics {
        final List<String> texts = new ArrayList<String>();
        int regions;

        public void drawString(final String s, final int x, final int y, final int anchor) {
            // Only the text is kept; position and anchor are ignored.
            this.texts.add(s);
        }

        public void drawRegion(final Image image, final int x, final int y, final int width, final int height,
                final int transform, final int toX, final int toY, final int anchor) {
            // Each SpriteSheet.draw makes one call, so this counts the frames drawn.
            ++this.regions;
        }

        /**
         * No-ops: the tests look only at texts and regions.
         */
        public void drawImage(final Image image, final int x, final int y, final int anchor) {
        }

        public void fillRect(final int x, final int y, final int width, final int height) {
        }

        public void drawRect(final int x, final int y, final int width, final int height) {
        }

        public void setColor(final int colour) {
        }

        public void setFont(final javax.microedition.lcdui.Font font) {
        }

        public void setClip(final int x, final int y, final int width, final int height) {
        }
    }
}
