package unnamed;

/**
 * Images load once, when the class is first used.
 */
public final class ImageBank {
    /**
     * The tail under the chat bubble.
     */
    public static SpriteSheet tail = new SpriteSheet(Res.load("/mainImage/tail.png"), 12);
}
