/*
 * Shows a grid of buttons, one per ShopData label, over a slowly scrolling world background. Arrow
 * keys or touch pick a cell, and any command stores the chosen index in ShopData.lastSelected
 * before returning to the reset world screen. Item buttons carry command ids of 100 plus their
 * index, and the back command uses 99.
 */
package unnamed;

import main.GameScreen;

public final class ItemShop extends Layout implements ActionListener {
    private int selected = 0;
    private Button2[] items;
    private Button2 backButton;
    private int cellWidth;
    private int cellHeight;
    private int gap;
    private int columns;
    private int rows;

    public final void open() {
        ResourceLoader.load();
        super.open();
        this.items = new Button2[ShopData.labels.length];
        for (int i = 0; i < ShopData.labels.length; ++i) {
            this.items[i] = new Button2(ShopData.labels[i], this, 100 + i, null);
        }
        this.selected = ShopData.lastSelected;
        this.gap = 5;
        this.cellWidth = 76;
        this.cellHeight = Layout.slotHeight;
        this.columns = 2;
        // Three columns are used only when the screen is wider than 3*(76+5) = 243; otherwise
        // there are two. Rows round up, so 5 items in 3 columns make 2 rows.
        if (GameScreen.screenWidth > 3 * (this.cellWidth + this.gap)) {
            this.columns = 3;
        }
        this.rows = this.items.length / this.columns + ((this.items.length % this.columns == 0) ? 0 : 1);
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
                // The grid is centred on the screen. Item i goes to column i%columns and row
                // i/columns, so item 4 of 3 columns lands in column 1, row 1.
                final int startX = GameScreen.centerX - this.columns * (this.cellWidth + this.gap) / 2;
                final int startY = GameScreen.centerY - this.rows * (this.cellHeight + this.gap) / 2;
                this.items[i].x = startX + i % this.columns * (this.cellWidth + this.gap);
                this.items[i].y = startY + i / this.columns * (this.cellHeight + this.gap);
            }
        }
        if (!GameScreen.touchMode) {
            this.secondButton = (this.backButton = new Button2(GameText.back, this, 99, null));
        }
    }

    public ItemShop() {
        // variant comes from the clock modulo 9, so it is 0 to 8, with 5 and 6 folded into 4.
        Config.variant = (byte) (System.currentTimeMillis() % 9L);
        if (Config.variant == 5 || Config.variant == 6) {
            Config.variant = 4;
        }
        GameConstants.setCamera(-1, -1);
        GameConstants.cameraX = 100;
        GameConstants.cameraY = 200;
    }

    public final void update() {
        // The camera scrolls one pixel per frame and wraps back to 100 after passing three screen
        // widths plus 100.
        if (++GameConstants.cameraX > GameScreen.screenWidth * 3 + 100) {
            GameConstants.cameraX = 100;
        }
        for (int i = 0; i < this.items.length; ++i) {
            if (!GameScreen.touchMode) {
                if (i == this.selected) {
                    // Without touch, the selected cell is highlighted for 4 of every 10 frames,
                    // which makes it blink.
                    if (GameScreen.frameCount % 10 < 4) {
                        this.items[i].highlighted = true;
                    } else {
                        this.items[i].highlighted = false;
                    }
                } else {
                    this.items[i].highlighted = false;
                }
            } else if (this.items[i] != null && this.items[i].isPressed()) {
                this.items[i].activate();
            }
        }
    }

    public final void paint(final Graphics graphics) {
        GameScreen.drawWorld(graphics);
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
                this.items[i].draw(graphics);
            }
        }
        super.paint(graphics);
    }

    public final void handleKeys() {
        super.handleKeys();
        int column = this.selected % this.columns;
        int row = this.selected / this.columns;
        // Left and right stay within the row, while up and down move by a whole row. The result is
        // then clamped to the item range, so moving down from item 2 of 5 in 3 columns gives 5,
        // which is clamped to 4.
        if (GameScreen.keys[4]) {
            if (column > 0) {
                --this.selected;
            }
            GameScreen.keys[4] = false;
        } else if (GameScreen.keys[6]) {
            if (column < this.columns - 1) {
                ++this.selected;
            }
            GameScreen.keys[6] = false;
        } else if (GameScreen.keys[2]) {
            if (row > 0) {
                this.selected -= this.columns;
            }
            GameScreen.keys[2] = false;
        } else if (GameScreen.keys[8]) {
            System.out.println("-----------vo: " + this.selected);
            if (row < this.rows - 1) {
                this.selected += this.columns;
            }
            GameScreen.keys[8] = false;
        }
        if (this.selected < 0) {
            this.selected = 0;
        }
        if (this.selected >= this.items.length) {
            this.selected = this.items.length - 1;
        }
        // Key 5 activates the selected button, which reaches onCommand with that button's id.
        if (GameScreen.keys[5]) {
            this.items[this.selected].activate();
            GameScreen.keys[5] = false;
        }
        GameScreen.clearInput();
    }

    public final void onCommand(final int id, final Object data) {
        if (id == 99) {
            ShopData.lastSelected = this.selected;
            GameConstants.world().reset();
            GameConstants.world().open();
        } else {
            // Item ids start at 100, so subtracting 100 gives the grid index that is stored.
            ShopData.lastSelected = id - 100;
            GameConstants.world().reset();
            GameConstants.world().open();
        }
    }
}
