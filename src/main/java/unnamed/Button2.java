package unnamed;

import main.GameScreen;

/**
 * A command: activating it calls listener.onCommand(id, data).
 */
public final class Button2 {
    public static final int WIDTH = 68;
    public String label;
    /**
     * Left edge; below 0 until ButtonRenderer places the button on the command bar.
     */
    public int x = -1;
    public int y = -1;
    public boolean highlighted;
    private final ActionListener listener;
    private final int id;
    private final Object data;

    public Button2(final String label, final ActionListener listener, final int id, final Object data) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    /**
     * A button placed here keeps its position, because ButtonRenderer only places buttons whose x
     * is below 0.
     */
    public Button2(final String label, final ActionListener listener, final int id, final Object data, final int x,
            final int y) {
        this(label, listener, id, data);
        this.x = x;
        this.y = y;
    }

    /**
     * Calls the listener with the id and data given at construction.
     */
    public final void activate() {
        this.listener.onCommand(this.id, this.data);
    }

    /**
     * True when the pointer was pressed on this button.
     */
    public final boolean isPressed() {
        // The hit box is WIDTH wide and buttonRowHeight - 2 tall, the size draw paints.
        return GameScreen.pointerPressed && GameScreen.hitTest(this.x, this.y, WIDTH, Layout.buttonRowHeight - 2);
    }

    public final void draw(final Graphics g) {
        Panel.draw(g, this.x, this.y, WIDTH, Layout.buttonRowHeight - 2, this.highlighted ? 0xFFC040 : -1, true);
        Font.centerFont.drawString(g, this.label, this.x + WIDTH / 2, this.y + 5, 2);
    }
}
