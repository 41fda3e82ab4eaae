package unnamed;

import main.GameScreen;

/**
 * A filled box; the instance at GameScreen.panel lists RecentPartner.recentList, one row each.
 */
public final class Panel {
    public int width;

    public Panel() {
        // A 10 px margin each side, capped at 220: a 240 px screen gives 220, a 176 px one 156.
        this.width = GameScreen.screenWidth - 20;
        if (this.width > 220) {
            this.width = 220;
        }
    }

    /**
     * Fills the box with colour, or with the default fill when colour is -1, and outlines it when
     * framed.
     */
    public static void draw(final Graphics g, final int x, final int y, final int width, final int height,
            final int colour, final boolean framed) {
        g.g.setColor(colour == -1 ? 0xF0E0B0 : colour);
        g.g.fillRect(x, y, width, height);
        if (framed) {
            g.g.setColor(0x603000);
            // One less than the size keeps the outline on the filled area, as drawRect covers one
            // pixel more than its size.
            g.g.drawRect(x, y, width - 1, height - 1);
        }
    }

    public final void draw(final Graphics g) {
        final int x = (GameScreen.screenWidth - this.width) / 2;
        final int size = RecentPartner.recentList.size();
        // Rows start at 22 and the box ends 2 px below the last row, hence the 4.
        draw(g, x, 20, this.width, size * Layout.rowHeight + 4, -1, true);
        for (int i = 0; i < size; ++i) {
            final RecentPartner entry = (RecentPartner) RecentPartner.recentList.elementAt(i);
            entry.updateElapsed();
            entry.draw(g, x, 22 + i * Layout.rowHeight);
        }
    }
}
