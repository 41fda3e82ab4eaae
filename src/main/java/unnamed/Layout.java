package unnamed;

import main.GameScreen;

/**
 * A screen: the canvas updates, hands keys to and paints the current one.
 */
public class Layout {
    public static int rowHeight = 26;
    public static int slotHeight = 30;
    public static int buttonRowHeight = 26;
    public static int lineHeight = 16;
    /**
     * Row of the focused field.
     */
    public int focusY;
    public Button2 firstButton;
    public Button2 secondButton;

    public void open() {
        GameScreen.currentScreen = this;
    }

    /**
     * A screen with nothing that moves has nothing to update.
     */
    public void update() {
    }

    public void paint(final Graphics g) {
        // Only the left and right slots; the centre stays empty.
        ButtonRenderer.draw(g, this.firstButton, null, this.secondButton);
    }

    /**
     * Marks the keypad key of a key code as held and pressed.
     */
    public void onKey(final int key) {
        final int index = GameScreen.keyIndex(key);
        // Unmapped keys all mark slot 0.
        GameScreen.keys[index] = GameScreen.keysPressed[index] = true;
    }

    /**
     * The left soft key or a tap on it activates firstButton, the right one secondButton.
     */
    public void handleKeys() {
        // One command a frame, firstButton first. Clearing the soft key's flag makes a held key
        // fire once.
        if (this.firstButton != null && (GameScreen.keys[12] || this.firstButton.isPressed())) {
            GameScreen.keys[12] = false;
            this.firstButton.activate();
        } else if (this.secondButton != null && (GameScreen.keys[13] || this.secondButton.isPressed())) {
            GameScreen.keys[13] = false;
            this.secondButton.activate();
        }
    }
}
