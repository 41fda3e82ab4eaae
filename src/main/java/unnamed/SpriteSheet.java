package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Frames of one size, stacked from the top of one image.
 */
public final class SpriteSheet {
    private final Image image;
    public final int width;
    public final int height;

    public SpriteSheet(final Image image, final int height) {
        this.image = image;
        // Frames take the whole image width and are stacked only down: a 16 by 64 image with
        // height 16 holds frames 0 to 3.
        this.width = image.getWidth();
        this.height = height;
    }

    /**
     * Draws a frame standing on y: anchor 0 puts its left edge at x, 1 its right edge and 2 its
     * centre. A flip other than 0 mirrors it.
     */
    public final void draw(final Graphics g, final int frame, final int x, final int y, final int flip,
            final int anchor) {
        // Frame n starts n times height down; a frame past the bottom makes drawRegion throw.
        g.drawRegion(this.image, 0, frame * this.height, this.width, this.height,
                flip == 0 ? 0 : javax.microedition.lcdui.game.Sprite.TRANS_MIRROR, x, y,
                javax.microedition.lcdui.Graphics.BOTTOM | Font.horizontal(anchor));
    }
}
