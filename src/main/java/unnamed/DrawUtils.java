package unnamed;

import javax.microedition.lcdui.Image;

public final class DrawUtils {
    /**
     * Draws the whole image with a MIDP transform and anchor.
     */
    public static void drawFrame(final Graphics g, final Image image, final int x, final int y, final int transform,
            final int anchor) {
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }

    /**
     * Draws a frame of the sheet centred on x and standing on y; a transform other than 0 mirrors
     * it.
     */
    public static void drawSprite(final Graphics g, final int frame, final int x, final int y, final int transform,
            final SpriteSheet sheet) {
        // The sheet draws with anchor 2.
        sheet.draw(g, frame, x, y, transform, 2);
    }
}
