package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The game's drawing surface over MIDP's Graphics. Anchors and transforms are MIDP's.
 */
public final class Graphics {
    /**
     * The pass being drawn; FrameEffect counts its effects in pass 1.
     */
    public static int renderPass = 1;
    /**
     * Package-private so Font can set the MIDP font directly.
     */
    final javax.microedition.lcdui.Graphics g;

    public Graphics(final javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    /**
     * anchor takes MIDP's flags, such as TOP | LEFT.
     */
    public final void drawImage(final Image image, final int x, final int y, final int anchor) {
        this.g.drawImage(image, x, y, anchor);
    }

    public final void drawRegion(final Image image, final int srcX, final int srcY, final int width, final int height,
            final int transform, final int x, final int y, final int anchor) {
        this.g.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public final void translate(final int x, final int y) {
        // Translations add up. Undo one by translating by the negatives, or read getTranslateX and
        // getTranslateY.
        this.g.translate(x, y);
    }

    public final int getTranslateX() {
        return this.g.getTranslateX();
    }

    public final int getTranslateY() {
        return this.g.getTranslateY();
    }

    /**
     * Replaces the clip, so a later call can widen it again after a narrow one.
     */
    public final void setClip(final int x, final int y, final int width, final int height) {
        this.g.setClip(x, y, width, height);
    }

    public final void setColor(final int colour) {
        this.g.setColor(colour);
    }

    public final void fillRect(final int x, final int y, final int width, final int height) {
        this.g.fillRect(x, y, width, height);
    }
}
