package unnamed;

/**
 * What the world calls on each monster every frame.
 */
public interface Updatable {
    void update();

    /**
     * The world skips draw while this is false; update runs either way.
     */
    boolean isInView();

    void draw(Graphics graphics);
}
