/*
 * Shows one shared text-entry box with send and clear buttons, and passes submitted text, together
 * with the dialog's message, to an InputListener. layout must run after construction, because the
 * key, open and cancel paths read cancelButton. Keys reach the input field through onKey or open.
 * Text is sent either by the field's own submit flag, polled in update, or by the send button
 * through onCommand, which drops sends less than a second apart. Platforms 3 and 5 skip both the
 * field polling and the drawing.
 */
package unnamed;

import main.GameScreen;

public final class TextInputDialog implements ActionListener {
    private static TextInputDialog instance;
    public Button input;
    public boolean visible;
    public InputListener listener;
    /**
     * Time of the last button send, used by the one-second limit in onCommand.
     */
    private long lastSendTime;
    public Button2 sendButton;
    public Button2 cancelButton;
    public Button2 focusButton;
    private int boxX;
    private int boxY;
    private int boxWidth;
    private int boxHeight;
    /**
     * Shown after the prompt and handed back to the listener with every submission.
     */
    public String message;
    public String prompt;

    /**
     * Sizes the box 28 px wider and 26 px taller than the field, centres it, and places it 18 px
     * above the field; its width is then capped at 320. Example: a field 250 wide gives a 278 px
     * box. Send sits at the box's left edge and cancel at its right.
     */
    public final void layout() {
        // Event ids 8000 and 8001 route the send and cancel buttons to onCommand.
        this.sendButton = new Button2(GameText.ok, this, 8000, null, 1, GameScreen.screenHeight - Layout.buttonRowHeight + 1);
        this.cancelButton = new Button2(GameText.clear, this, 8001, null, GameScreen.screenWidth - 70, GameScreen.screenHeight - Layout.buttonRowHeight + 1);
        this.focusButton = null;
        this.boxWidth = this.input.width + 28;
        this.boxHeight = this.input.height + 26;
        this.boxX = GameScreen.screenWidth / 2 - this.boxWidth / 2;
        this.boxY = this.input.y - 18;
        if(this.boxWidth>320) this.boxWidth=320;
        this.sendButton.x = this.boxX;
        this.cancelButton.x = this.boxX + this.boxWidth - Button2.WIDTH;
        // Compact screens lift the field and box, make the box 30 px taller, and put both buttons
        // 30 px above the bottom, 5 px either side of the middle.
        if(GameScreen.compact)
        {
            this.input.y-=5;
            this.boxY-=20;
            this.boxHeight+=30;
            this.sendButton.x=GameScreen.screenWidth/2-Button2.WIDTH-5;
            this.cancelButton.x=GameScreen.screenWidth/2+5;
            this.sendButton.y=GameScreen.screenHeight-30;
            this.cancelButton.y=GameScreen.screenHeight-30;
        }
    }


    /**
     * Keys reach the field only while the dialog is visible, but the cancel label is refreshed
     * either way.
     */
    public final void onKey(final int key) {
        if (this.visible) {
            input.handleKey(key);
        }
        // The right button reads close when the field is empty, matching onCommand 8001, which
        // closes only on empty text.
        if (this.input.getText().equals("")) {
            this.cancelButton.label = GameText.close;
        } else {
            this.cancelButton.label = GameText.clear;
        }
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static TextInputDialog getInstance() {
        if (TextInputDialog.instance == null) {
            return TextInputDialog.instance = new TextInputDialog();
        }
        return TextInputDialog.instance;
    }

    public TextInputDialog() {
        this.visible = false;
        this.lastSendTime = 0L;
        this.focusButton = null;
        this.prompt = GameText.chat + " ";
        this.input = new Button();
        this.input.title = GameText.chat;
        // The field is 32 px narrower than the screen, capped at 250 and centred: a 240 px screen
        // gives a field 208 wide at x 16.
        this.input.width = GameScreen.screenWidth - 32;
        if (this.input.width >250) {
            this.input.width = 250;
        }
        this.input.height = Layout.lineHeight + 2;
        this.input.x = GameScreen.screenWidth / 2 - this.input.width / 2;
        this.input.editable = true;
        this.input.setMaxLength(80);
    }

    /**
     * The key is fed into the field first. The dialog opens only if that key produced text and no
     * message box shows.
     */
    public final void open(final int key, final InputListener listener, final String message) {
        this.message = message;
        input.handleKey(key);
        this.cancelButton.label = input.getText().equals("") ? GameText.close : GameText.clear;
        if (!input.getText().equals("")&&GameScreen.messageLines==null) {
            this.listener = listener;
            this.visible = true;
        }
    }

    /**
     * Opens without needing typed text, as long as no message box shows, and keeps the listener
     * from an earlier open. On compact screens the field is emptied first.
     */
    public final void openWithMessage(final String message) {
        this.cancelButton.label = GameText.close;
        this.message = message;
        if (GameScreen.messageLines==null) {
            this.visible = true;
            if(GameScreen.compact)this.input.clear();
        }
    }

    public final void update() {
        if (!this.visible) {
            return;
        }
        // The field is polled only on platforms other than 3 and 5.
        if (Res.platform != 5 && Res.platform != 3) {
            input.update();
        }
        // The submit flag is cleared before the listener is notified, so each submission is
        // delivered once; this path has no one-second limit.
        if (input.submitted) {
            input.submitted = false;
            this.listener.onSubmit(this.input.getText(), this.message);
            this.input.setText("");
            this.cancelButton.label = GameText.close;
        }
    }

    public final void draw(final Graphics graphics) {
        if (!this.visible) {
            return;
        }
        // Nothing is drawn on platforms 3 and 5.
        if (Res.platform == 5 || Res.platform == 3) {
            return;
        }
        Panel.draw(graphics, this.boxX, this.boxY, this.boxWidth, this.boxHeight, -1, true);
        Font.regularFont.drawString(graphics, this.prompt + this.message, this.input.x, this.input.y - (GameScreen.compact?17:12), 0);
        ButtonRenderer.draw(graphics, this.sendButton, this.focusButton, this.cancelButton);
        this.input.draw(graphics);
    }

    public final void onCommand(final int id, final Object data) {
        switch (id) {

            // With no listener, the send is ignored. Example: sends at 1000 ms and 1500 ms drop
            // the second (500 < 1000) and leave lastSendTime at 1000, so a send at 2000 ms goes
            // through.
            case 8000: {
                if (this.listener != null) {
                    // ignore sends less than a second apart
                    final long now = System.currentTimeMillis();
                    if (now - this.lastSendTime < 1000L) {
                        return;
                    }
                    this.lastSendTime = now;
                    this.listener.onSubmit(this.input.getText(), this.message);
                    this.input.setText("");
                    this.cancelButton.label = GameText.close;
                    return;
                }
                break;
            }
            // Empty text closes the dialog and notifies the listener, which must already be set.
            // Non-empty text is only cleared, so a second press then closes.
            case 8001: {
                if (this.input.getText().equals("")) {
                    this.visible = false;
                    this.listener.onCancel();
                }
                this.input.clear();
                this.cancelButton.label = GameText.close;
                break;
            }
        }
    }

}
