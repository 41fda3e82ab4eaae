package main;

import javax.microedition.lcdui.Canvas;

import unnamed.ChatCommands;
import unnamed.Config;
import unnamed.Font;
import unnamed.GameConstants;
import unnamed.Graphics;
import unnamed.Layout;
import unnamed.Panel;
import unnamed.Point3;

/**
 * The canvas. Its loop updates the current screen, hands it the keys, paints it and sleeps
 * ChatCommands.gameDelay ms. Keys are kept by keypad index: 2 up, 4 left, 6 right, 8 down, 5 fire,
 * 12 and 13 the soft keys.
 */
public final class GameScreen extends Canvas implements Runnable {
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    /**
     * The small-screen layout.
     */
    public static boolean compact;
    /**
     * The device has a pointer.
     */
    public static boolean touchMode;
    /**
     * Offset the monster body is drawn with.
     */
    public static int cameraY;
    public static int frameCount;
    public static Layout currentScreen;
    public static GameScreen gameView;
    /**
     * The lines of the message box that showMessage opens, or null.
     */
    public static String[] messageLines;
    /**
     * The recent panel while it shows, or null.
     */
    public static Panel panel;
    public static boolean[] keys = new boolean[14];
    public static boolean[] keysPressed = new boolean[14];
    /**
     * Keys held on the keyboard, as opposed to those the stick presses.
     */
    private static boolean[] held = new boolean[14];
    /**
     * The pointer is down.
     */
    public static boolean pressed;
    /**
     * Set by a release away from where the pointer was pressed; false while it is held.
     */
    public static boolean dragging;
    /**
     * A press that no screen has taken yet.
     */
    public static boolean pointerPressed;
    public static int pressX;
    public static int pressY;
    public static int cursorX;
    public static int cursorY;
    /**
     * The latest pointer positions, the newest last.
     */
    public static Point3[] points = {new Point3(), new Point3(), new Point3()};
    /**
     * The chat field shows.
     */
    public boolean dialogOpen;
    /**
     * Key code -k maps to KEY_INDEX[k - 1]: -1 up, -2 down, -3 left, -4 right, -5 fire, -6 and -7
     * the soft keys.
     */
    private static final int[] KEY_INDEX = {2, 8, 4, 6, 5, 12, 13};
    private static final int[] BACKDROPS = {0x80C0FF, 0xA0D0FF, 0xFFC080, 0x90E0C0, 0xC0A0FF, 0x6080C0, 0x406080,
            0xFFE0A0, 0xD0D0D0};

    public GameScreen() {
        this.setFullScreenMode(true);
        // startApp tests this field to tell that the canvas already exists.
        gameView = this;
        screenWidth = this.getWidth();
        screenHeight = this.getHeight();
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        // Screens under 200 px tall get the compact layout.
        compact = screenHeight < 200;
        touchMode = this.hasPointerEvents();
    }

    public final void run() {
        while (true) {
            // frameCount paces blinking, such as Button's caret showing while frameCount % 10 is
            // below 5.
            ++frameCount;
            currentScreen.update();
            currentScreen.handleKeys();
            this.repaint();
            // serviceRepaints returns only after paint has run, so a frame's update, keys and
            // paint never overlap.
            this.serviceRepaints();
            try {
                Thread.sleep(ChatCommands.gameDelay);
            } catch (InterruptedException ex) {
            }
        }
    }

    protected final void paint(final javax.microedition.lcdui.Graphics graphics) {
        final Graphics g = new Graphics(graphics);
        currentScreen.paint(g);
        if (messageLines != null) {
            // 14 px a line plus 5 px above and below: three lines make a 52 px box, centred
            // vertically.
            final int height = messageLines.length * 14 + 10;
            Panel.draw(g, 10, (screenHeight - height) / 2, screenWidth - 20, height, -1, true);
            for (int i = 0; i < messageLines.length; ++i) {
                Font.regularFont.drawString(g, messageLines[i], centerX, (screenHeight - height) / 2 + 5 + i * 14, 2);
            }
        }
    }

    /**
     * Opens the message box over the current screen; a key or a tap closes it.
     */
    public static void showMessage(final String text) {
        // Wrapped 40 px short of the screen: the box is inset 10 px a side and the text keeps a
        // further margin.
        messageLines = Font.regularFont.wrap(text, screenWidth - 40);
    }

    /**
     * The keypad index of a key code; 0 for a key that has none.
     */
    public static int keyIndex(final int key) {
        // Only codes -1 to -7 have an index. Every other code, letters included, gives 0, so slot
        // 0 of the key arrays takes them all.
        return key < 0 && key >= -KEY_INDEX.length ? KEY_INDEX[-key - 1] : 0;
    }

    protected final void keyPressed(final int key) {
        // The key that closes the message box is swallowed; the screen never sees it.
        if (messageLines != null) {
            messageLines = null;
            return;
        }
        held[keyIndex(key)] = true;
        currentScreen.onKey(key);
    }

    protected final void keyReleased(final int key) {
        final int index = keyIndex(key);
        // Clears both the screen's and the keyboard's state; keysPressed stays set until
        // clearInput.
        keys[index] = held[index] = false;
    }

    protected final void pointerPressed(final int x, final int y) {
        if (messageLines != null) {
            messageLines = null;
            return;
        }
        pressed = pointerPressed = true;
        dragging = false;
        pressX = x;
        pressY = y;
        // Records the press point as the cursor and as the newest of points.
        this.pointerDragged(x, y);
    }

    protected final void pointerDragged(final int x, final int y) {
        cursorX = x;
        cursorY = y;
        // Shifts the history down one, dropping the oldest point.
        for (int i = 0; i < 2; ++i) {
            points[i].x = points[i + 1].x;
            points[i].y = points[i + 1].y;
        }
        points[2].x = x;
        points[2].y = y;
    }

    protected final void pointerReleased(final int x, final int y) {
        pressed = false;
        // Any move of a single pixel between press and release counts as a drag.
        dragging = x != pressX || y != pressY;
    }

    /**
     * held is left alone, so refresh still knows which keys the keyboard holds.
     */
    public static void clearInput() {
        for (int i = 0; i < keys.length; ++i) {
            keys[i] = keysPressed[i] = false;
        }
        pointerPressed = false;
    }

    /**
     * Releases the direction keys that the keyboard does not hold, such as those the stick
     * pressed.
     */
    public static void refresh() {
        // Only the direction indexes 2, 4, 6 and 8.
        for (int i = 2; i <= 8; i += 2) {
            keys[i] = keys[i] && held[i];
        }
    }

    /**
     * True when the pointer is inside the box.
     */
    public static boolean hitTest(final int x, final int y, final int width, final int height) {
        // The left and top edges are inside, the right and bottom edges outside.
        return cursorX >= x && cursorX < x + width && cursorY >= y && cursorY < y + height;
    }

    /**
     * The backdrop for Config.variant with the map's tiles, as the camera sees them.
     */
    public static void drawWorld(final Graphics g) {
        // Config.variant must lie in 0 to 8, the length of BACKDROPS.
        g.setColor(BACKDROPS[Config.variant]);
        g.fillRect(0, 0, screenWidth, screenHeight);
        final int size = Config.tileSize;
        // One extra tile before the camera's tile, since division truncates toward zero: camera
        // -10 with size 24 gives tile 0, and tile -1 still shows. tileAt gives 0 outside the map.
        for (int ty = GameConstants.cameraY / size - 1; ty <= (GameConstants.cameraY + screenHeight) / size; ++ty) {
            for (int tx = GameConstants.cameraX / size - 1; tx <= (GameConstants.cameraX + screenWidth) / size; ++tx) {
                final int tile = Config.tileAt(tx, ty);
                if (tile != 0) {
                    // Plain ground (2) is lighter; tiles with an edge value added are darker.
                    g.setColor(tile == 2 ? 0x806030 : 0x604020);
                    g.fillRect(tx * size - GameConstants.cameraX, ty * size - GameConstants.cameraY, size, size);
                }
            }
        }
    }
}
