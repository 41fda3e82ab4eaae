package unnamed;

import main.GameScreen;

/**
 * A text field. Letters and digits go in at the caret, BackSpace (-8) takes out the character
 * before it and fire (-5) sets submitted.
 */
public final class Button {
    public String text = "";
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Shown in the field while it is empty.
     */
    public String title;
    /**
     * The field shows its caret.
     */
    public boolean editable;
    public boolean selected;
    /**
     * Row of the field, which a screen takes as its focusY while the field is selected.
     */
    public int focusY;
    public boolean submitted;
    private int caret;
    private int maxLength = 255;

    public final String getText() {
        return this.text;
    }

    public final void setText(final String text) {
        this.text = text;
        // Puts the caret after the last character.
        this.caret = text.length();
    }

    public final void handleKey(final int key) {
        // Fire is tested first. Negative codes other than -8 fail key >= ' ', so they are never
        // inserted.
        if (key == -5) {
            this.submitted = true;
        } else if (key == -8 && this.caret > 0) {
            this.text = this.text.substring(0, this.caret - 1) + this.text.substring(this.caret);
            --this.caret;
        } else if (key >= ' ' && this.text.length() < this.maxLength) {
            this.text = this.text.substring(0, this.caret) + (char) key + this.text.substring(this.caret);
            ++this.caret;
        }
    }

    public final void update() {
        this.focusY = this.y;
    }

    public final void clear() {
        this.setText("");
    }

    /**
     * The caret must stay within 0 to text.length(), or the next edit's substring throws.
     */
    public final void setCaret(final int caret) {
        this.caret = caret;
    }

    /**
     * A smaller maximum does not shorten text already entered.
     */
    public final void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }

    public final void draw(final Graphics g) {
        Panel.draw(g, this.x, this.y, this.width, this.height, this.selected ? 0xFFFFE0 : 0xFFFFFF, true);
        if (this.text.length() == 0 && this.title != null) {
            Font.bodyAlternate.drawString(g, this.title, this.x + 4, this.y + 2, 0);
        } else {
            Font.regularFont.drawString(g, this.text, this.x + 4, this.y + 2, 0);
        }
        // The caret blinks, on 5 frames and off 5.
        if (this.editable && GameScreen.frameCount % 10 < 5) {
            g.setColor(0);
            // The caret's x is measured in regularFont; with empty text it sits at x + 4.
            g.fillRect(this.x + 4 + Font.regularFont.font.substringWidth(this.text, 0, this.caret), this.y + 2, 1,
                    this.height - 4);
        }
    }
}
