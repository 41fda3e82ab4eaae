package unnamed;

/**
 * What all monsters of one type share: the sheet, once the server has sent it, and the walk speed.
 */
public final class SpriteDef {
    /**
     * Null until the server's sheet for this type arrives.
     */
    public SpriteSheet sheet;
    public byte moveSpeed;
}
