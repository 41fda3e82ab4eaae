/*
 * Shows a modal form over the live world view, with a wrapped title, one entry button per value
 * and cancel/OK commands. OK sends every entry to the server. init lays out the panel and buttons
 * and then opens the form. On platforms 5 and 3, a single-entry form is edited in a
 * TextInputDialog prefilled from the button text. One instance is shared through getInstance and
 * dropped on cancel, so the next call builds a fresh one.
 */
package unnamed;

public final class DialogScreen extends Layout implements ActionListener {
    private static DialogScreen instance;
    public Button[] buttons;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    private String[] lines;
    private String title;
    private TextInputDialog inputDialog;
    private int selected;
    private int buttonCount;

    public static DialogScreen getInstance() {
        if (DialogScreen.instance == null) {
            DialogScreen.instance = new DialogScreen();
        }
        return DialogScreen.instance;
    }

    public final void open() {
        // On platform 5 or 3 with exactly one entry, the text dialog replaces the Layout form, and
        // the Layout is never opened.
        if ((Res.platform == 5 && this.buttons.length == 1) || (Res.platform == 3 && this.buttons.length == 1)) {
            this.inputDialog = new TextInputDialog();
            this.inputDialog.prompt = this.title;
            this.inputDialog.input.text = this.buttons[0].text;
            this.inputDialog.message = "";
            this.inputDialog.visible = true;
            this.inputDialog.input.setCaret(0);

            if (main.GameScreen.touchMode) {
                return;
            }
        } else {
            this.selected = 0;
            super.open();
        }
    }

    public final void init(final int buttonCount, final String title) {
        this.buttonCount = buttonCount;
        this.title = title;
        // The panel is 20 pixels narrower than the screen, capped at 320. The title wraps to 20
        // pixels less than that.
        this.panelWidth = main.GameScreen.screenWidth - 20;
        if (this.panelWidth > 320) {
            this.panelWidth = 320;
        }
        this.lines = Font.regularFont.wrap(title, this.panelWidth - 20);
        this.panelX = (main.GameScreen.screenWidth - this.panelWidth) / 2;
        this.buttons = new Button[this.buttonCount];
        this.panelHeight = this.buttons.length * 35 + (this.lines.length - 1) * 20 + 40;
        this.panelY = main.GameScreen.screenHeight - this.panelHeight - 40 - (this.lines.length - 1) * 20;
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i] = new Button();
            this.buttons[i].text = "";
            this.buttons[i].x = this.panelX + 10;
            // Entries stack 35 pixels apart below the title lines.
            this.buttons[i].y = this.panelY + 35 + (this.lines.length - 1) * 20 + i * 35;
            this.buttons[i].width = this.panelWidth - 20;
            this.buttons[i].height = Layout.rowHeight + 2;
            // Without touch, the first entry starts selected and the focus follows it.
            if (main.GameScreen.touchMode) {
                this.buttons[0].selected = false;
            } else {
                this.buttons[0].selected = true;
            }
            if (!main.GameScreen.touchMode) {
                this.focusY = this.buttons[0].focusY;
            }
        }
        this.firstButton = new Button2(GameText.cancel, this, 1, null);
        this.secondButton = new Button2(GameText.ok, this, 2, null);
        // In touch mode the cancel and OK commands sit side by side, 5 pixels below the panel.
        if (main.GameScreen.touchMode) {
            this.secondButton.x = main.GameScreen.screenWidth / 2 + 18;
            this.firstButton.x = main.GameScreen.screenWidth / 2 - 85;
            this.firstButton.y = this.panelY + this.panelHeight + 5;
            this.secondButton.y = this.firstButton.y;
        }
        this.open();
    }

    public final void paint(final Graphics graphics) {
        // The world is painted first, so the form overlays the live game.
        GameConstants.world().paint(graphics);
        Panel.draw(graphics, this.panelX, this.panelY, this.panelWidth, this.panelHeight, -1, true);
        for (int i = 0; i < this.lines.length; ++i) {
            Font.centerFont.drawString(graphics, this.lines[i], main.GameScreen.screenWidth / 2, this.panelY + 15 + i * 20, 2);
        }
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i].draw(graphics);
        }
        super.paint(graphics);
    }

    public final void update() {
        GameConstants.world().update();
        for (int i = 0; i < this.buttons.length; ++i) {
            this.buttons[i].update();
        }
    }

    public final void onKey(final int key) {
        // A key goes only to the first selected entry, then to the Layout for its commands.
        for (int i = 0; i < this.buttons.length; ++i) {
            if (this.buttons[i].selected) {
                this.buttons[i].handleKey(key);
                break;
            }
        }
        super.onKey(key);
    }

    public final void handleKeys() {
        // Keys 2 and 8 move the selection up and down, wrapping at both ends. With 3 entries,
        // moving up from 0 lands on 2.
        if (main.GameScreen.keys[2]) {
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.buttons.length - 1;
            }
        } else if (main.GameScreen.keys[8]) {
            ++this.selected;
            if (this.selected > this.buttons.length - 1) {
                this.selected = 0;
            }
        }
        if (main.GameScreen.keys[2] || main.GameScreen.keys[8]) {
            main.GameScreen.clearInput();
            for (int i = 0; i < this.buttons.length; ++i) {
                if (this.selected == i) {
                    this.buttons[i].selected = true;
                    if (!main.GameScreen.touchMode) {
                        this.focusY = this.buttons[i].focusY;
                    }
                } else {
                    this.buttons[i].selected = false;
                }
                // Inside the same pass, a pointer press over an entry makes that entry the
                // selection and stops the loop.
                if (main.GameScreen.pointerPressed && main.GameScreen.hitTest(this.buttons[i].x, this.buttons[i].y, this.buttons[i].width, this.buttons[i].height)) {
                    this.selected = i;
                    break;
                }
            }
        }
        super.handleKeys();
        // Input is cleared after every pass, so a held key moves the selection only once.
        main.GameScreen.clearInput();
    }

    public final void onCommand(final int id, final Object data) {
        if (id == 1) {
            GameConstants.world().open();
            // Dropping the singleton after cancel makes the next getInstance return a new, empty
            // form.
            DialogScreen.instance = null;
        }
        if (id == 2) {
            if ((Res.platform == 5 && this.buttons.length == 1) || (Res.platform == 3 && this.buttons.length == 1)) {
                // The single-entry path copies the dialog text into the first button before
                // sending. Empty text shows a message and keeps the form open.
                if (this.inputDialog.input.getText() != null && !this.inputDialog.input.getText().equals("")) {
                    this.buttons[0].setText(this.inputDialog.input.getText());
                    PacketSender.instance().sendEntries(this.buttons);
                    GameConstants.world().open();
                } else {
                    main.GameScreen.showMessage(GameText.enterFullInfo);
                }
            } else {
                // Every entry must be non-empty. The first blank one shows a message and nothing
                // is sent.
                for (int i = 0; i < this.buttons.length; ++i) {
                    if (this.buttons[i].getText() == null || this.buttons[i].getText().equals("")) {
                        main.GameScreen.showMessage(GameText.enterFullInfo);
                        return;
                    }
                }
                PacketSender.instance().sendEntries(this.buttons);
                GameConstants.world().open();
            }
        }
    }
}
