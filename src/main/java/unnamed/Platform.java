package unnamed;

/**
 * A second screen on which the chat bubble may paint, beside the world.
 */
public final class Platform extends Layout {
    private static Platform instance;

    /**
     * Created on the first call and kept after that.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }
}
