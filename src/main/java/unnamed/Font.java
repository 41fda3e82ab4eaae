/*
 * Pairs the MIDP small system font in one style with one colour, as shared instances the screens
 * draw with. drawString pushes both onto the MIDP Graphics and anchors the text at its top,
 * mapping the game's anchor code through horizontal. wrap measures words to break text into lines,
 * and GameScreen sizes its message box from the line count.
 */
package unnamed;

import java.util.Vector;

/**
 * A MIDP font with its colour. Anchors are 0 left, 1 right and 2 centre, at the top of the text.
 */
public final class Font {
    /**
     * Read once when the flash fonts are built, so changing it later does not recolour them.
     */
    public static int flashColor = 0xFFFF00;
    public static Font regularFont = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, 0x000000);
    public static Font centerFont = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0x000000);
    public static Font flashFontA = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, flashColor);
    public static Font flashFontB = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, flashColor);
    public static Font headerDefault = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0x000000);
    public static Font headerPrimary = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0x0000C0);
    public static Font headerSecondary = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0x008000);
    public static Font headerTertiary = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, 0xC00000);
    public static Font bodyNormal = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, 0x000000);
    public static Font bodyAlternate = new Font(javax.microedition.lcdui.Font.STYLE_ITALIC, 0x404040);
    public static Font bodyInfo = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, 0x0000C0);
    /**
     * Package-visible so Button can measure the text before the caret with substringWidth.
     */
    final javax.microedition.lcdui.Font font;
    private final int colour;

    /**
     * Every instance uses the system face at small size; only style and colour vary.
     */
    private Font(final int style, final int colour) {
        this.font = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_SYSTEM, style,
                javax.microedition.lcdui.Font.SIZE_SMALL);
        this.colour = colour;
    }

    public final void drawString(final Graphics g, final String s, final int x, final int y, final int anchor) {
        this.drawString(g, s, x, y, anchor, this.colour);
    }

    public final void drawString(final Graphics g, final String s, final int x, final int y, final int anchor,
            final int colour) {
        // Font and colour are set on each call because other drawing on the same MIDP Graphics
        // changes them.
        g.g.setFont(this.font);
        g.g.setColor(colour);
        g.g.drawString(s, x, y, javax.microedition.lcdui.Graphics.TOP | horizontal(anchor));
    }

    /**
     * MIDP's horizontal anchor for this game's 0 left, 1 right and 2 centre.
     */
    static int horizontal(final int anchor) {
        return anchor == 0 ? javax.microedition.lcdui.Graphics.LEFT
                : anchor == 1 ? javax.microedition.lcdui.Graphics.RIGHT : javax.microedition.lcdui.Graphics.HCENTER;
    }

    /**
     * The text broken into lines no wider than width, at spaces and at line breaks. A word wider
     * than width stands on a line of its own.
     */
    public final String[] wrap(final String s, final int width) {
        final Vector lines = new Vector();
        final String[] paragraphs = s.split("\n");
        for (int i = 0; i < paragraphs.length; ++i) {
            String line = "";
            final String[] words = paragraphs[i].split(" ");
            for (int j = 0; j < words.length; ++j) {
                // The first word of a line is always taken, which is how an over-wide word gets a
                // line of its own.
                final String longer = line.length() == 0 ? words[j] : line + " " + words[j];
                // Example: at width 60, if "ab cd" measures 50 it stays one line; if "ab cd efg"
                // measures 75, "ab cd" is stored and "efg" starts the next line.
                if (line.length() > 0 && this.font.stringWidth(longer) > width) {
                    lines.addElement(line);
                    line = words[j];
                } else {
                    line = longer;
                }
            }
            // The last line of each paragraph is always stored, so a blank paragraph between two
            // others yields an empty line.
            lines.addElement(line);
        }
        final String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
