package unnamed;

import java.util.Vector;

/**
 * The lines waiting in a chat bubble; current is the one it shows, wrapped into lines.
 */
public final class SpeechQueue {
    public Vector messages = new Vector();
    public SpeechLine current;
    /**
     * Frames the current line has shown once its seconds are out.
     */
    public int index;
    public String[] lines;
    /**
     * Frames before an emptied bubble is put away.
     */
    public int timer = 200;
    public int bubbleWidth;
    public int totalWidth;
    public int totalHeight;

    /**
     * Queues text to show for n seconds, or for a time that grows with its length when n is 0.
     */
    public final void add(final String text, final int n, final GameEngine owner, final boolean bold) {
        final SpeechLine line = new SpeechLine();
        line.text = text;
        line.secondsLeft = n;
        // 75 frames plus 2 a character: a 10-character text gets 95 frames.
        line.duration = 75 + 2 * text.length();
        line.lastTick = System.currentTimeMillis();
        this.messages.addElement(line);
        // Only a line queued into an empty queue becomes current at once; later ones wait.
        if (this.messages.size() == 1) {
            this.current = line;
            this.index = 0;
            this.layout();
        }
    }

    public final void layout() {
        // Wrapped at 140 px; each line's width plus 10 px of padding sets the bubble width.
        this.lines = Font.regularFont.wrap(this.current.text, 140);
        this.bubbleWidth = 0;
        for (int i = 0; i < this.lines.length; ++i) {
            this.bubbleWidth = Math.max(this.bubbleWidth, Font.regularFont.font.stringWidth(this.lines[i]) + 10);
        }
        this.totalWidth = this.bubbleWidth;
        // 12 px a line plus 6: two lines give 30 px.
        this.totalHeight = this.lines.length * 12 + 6;
    }

    /**
     * Draws the bubble with its bottom at y, centred on x.
     */
    public final void paint(final Graphics g, final int x, final int y, final int facing) {
        // Nothing has been laid out before the first add.
        if (this.lines == null) {
            return;
        }
        Panel.draw(g, x - this.bubbleWidth / 2, y - this.totalHeight, this.bubbleWidth, this.totalHeight, 0xFFFFFF,
                true);
        for (int i = 0; i < this.lines.length; ++i) {
            // The first line sits 3 px below the top, half the 6 px padding.
            Font.regularFont.drawString(g, this.lines[i], x, y - this.totalHeight + 3 + i * 12, 2);
        }
    }
}
