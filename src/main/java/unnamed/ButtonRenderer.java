package unnamed;

import main.GameScreen;

/**
 * The command bar at the bottom of the screen.
 */
public final class ButtonRenderer {
    /**
     * Draws each button given; one not yet placed goes to its slot on the bar: left, centre or
     * right.
     */
    public static void draw(final Graphics g, final Button2 left, final Button2 centre, final Button2 right) {
        final Button2[] buttons = {left, centre, right};
        for (int i = 0; i < 3; ++i) {
            if (buttons[i] != null) {
                // A button is placed once; it keeps that spot on later frames.
                if (buttons[i].x < 0) {
                    // On a 240 px screen the slots start at 1, 86 and 171, and the right one ends
                    // at 239.
                    buttons[i].x = 1 + i * (GameScreen.screenWidth - Button2.WIDTH - 2) / 2;
                    buttons[i].y = GameScreen.screenHeight - Layout.buttonRowHeight + 1;
                }
                buttons[i].draw(g);
            }
        }
    }
}
