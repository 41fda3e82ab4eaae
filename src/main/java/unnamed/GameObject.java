package unnamed;

import java.util.Vector;

/**
 * Something the world draws and advances once a frame, such as a FrameEffect.
 */
public abstract class GameObject {
    public static Vector objects = new Vector();

    public abstract void render(Graphics graphics);

    /**
     * advance moves one frame; render draws the current state.
     */
    public abstract void advance();
}
