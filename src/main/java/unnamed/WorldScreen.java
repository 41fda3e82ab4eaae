/*
 * Runs one frame of the map and its input. update moves monsters and effects, ticks the bubbles
 * and recentres the camera. paint draws in world coordinates, then undoes the camera offset for
 * the screen overlays. onKey and handleKeys send input either to the chat field or to my
 * character. Submitted text goes through ChatCommands before any of it reaches the server.
 */
package unnamed;

import java.util.Vector;

import main.AimTracker;
import main.GameScreen;

/**
 * The map with my character, the other characters and the monsters. A letter or digit opens the
 * chat field; the left command opens the shop and the right one shows or hides the recent panel.
 */
public final class WorldScreen extends Layout implements InputListener, ActionListener {
    public String playerName = "";
    /**
     * My character while the captcha overlay shows, else null.
     */
    public GameEngine selectedTarget;
    /**
     * An action waiting on the server; my bubble is hidden meanwhile.
     */
    public Object pendingAction;
    public Vector characters = new Vector();
    /**
     * Monsters in the order the server added them, which is how its messages name them.
     */
    public Vector monsters = new Vector();
    public AimTracker aim;

    public WorldScreen() {
        // onCommand tells these ids apart: 1 opens the shop, and any other id toggles the panel.
        this.firstButton = new Button2(GameText.menu, this, 1, null);
        this.secondButton = new Button2(GameText.message, this, 2, null);
    }

    public final boolean isBusy() {
        return this.selectedTarget != null;
    }

    /**
     * Puts the camera back on my character.
     */
    public final void reset() {
        // Centres the camera on me. For example, with a 240x320 screen and me at (120, 240), the
        // camera goes to (0, 80).
        GameConstants.setCamera(GameEngine.player().x - GameScreen.screenWidth / 2,
                GameEngine.player().y - GameScreen.screenHeight / 2);
    }

    public final void update() {
        ChatCommands.tick();
        if (GameScreen.touchMode) {
            this.aim.update();
        }
        for (int i = 0; i < this.monsters.size(); ++i) {
            ((Updatable) this.monsters.elementAt(i)).update();
        }
        // Walking from the end keeps the loop valid if advance removes the current entry from the
        // list.
        for (int i = GameObject.objects.size() - 1; i >= 0; --i) {
            ((GameObject) GameObject.objects.elementAt(i)).advance();
        }
        GameConstants.playerBubble.update();
        TextInputDialog.getInstance().update();
        // The camera follows last, after every move of this frame, so paint uses the final
        // positions.
        this.reset();
    }

    public final void paint(final Graphics g) {
        final GameEngine me = GameEngine.player();
        GameScreen.drawWorld(g);
        // Everything up to the matching translate is drawn in world coordinates.
        g.translate(-GameConstants.cameraX, -GameConstants.cameraY);
        for (int i = 0; i < this.characters.size(); ++i) {
            final GameEngine character = (GameEngine) this.characters.elementAt(i);
            drawCharacter(g, character, 0x2040C0);
            // A red marker over the character that fire chose in handleKeys.
            if (character == me.npcTarget) {
                g.setColor(0xFF0000);
                g.fillRect(character.x - 4, character.y - 44, 8, 8);
            }
        }
        drawCharacter(g, me, 0x20A020);
        Font.centerFont.drawString(g, this.playerName, me.x, me.y - 46, 2);
        for (int i = 0; i < this.monsters.size(); ++i) {
            final Updatable monster = (Updatable) this.monsters.elementAt(i);
            if (monster.isInView()) {
                monster.draw(g);
            }
        }
        // Reset before the objects render, so each paint counts effects from zero.
        GameConstants.effectCounter = 0;
        for (int i = 0; i < GameObject.objects.size(); ++i) {
            ((GameObject) GameObject.objects.elementAt(i)).render(g);
        }
        // Back to screen coordinates for the bubble, overlays, panel and buttons.
        g.translate(GameConstants.cameraX, GameConstants.cameraY);
        GameConstants.playerBubble.paint(g);
        if (this.selectedTarget != null) {
            CaptchaOverlay.render(g, me.x, me.y);
        }
        if (GameScreen.touchMode) {
            this.aim.render(g);
        }
        if (GameScreen.panel != null) {
            GameScreen.panel.draw(g);
        }
        ChatCommands.drawAutoStatus(g);
        // While the chat field is visible, it is drawn instead of the layout's own painting.
        if (TextInputDialog.getInstance().visible) {
            TextInputDialog.getInstance().draw(g);
        } else {
            super.paint(g);
        }
    }

    private static void drawCharacter(final Graphics g, final GameEngine character, final int colour) {
        g.setColor(colour);
        g.fillRect(character.x - 8, character.y - 32, 16, 32);
    }

    public final void onKey(final int key) {
        final TextInputDialog dialog = TextInputDialog.getInstance();
        // An open field takes every key. A closed one opens on any positive key code, and
        // dialogOpen mirrors whether it actually became visible. super.onKey runs in every case,
        // after the field.
        if (dialog.visible) {
            dialog.onKey(key);
        } else if (key > 0) {
            dialog.open(key, this, "");
            GameScreen.gameView.dialogOpen = dialog.visible;
        }
        super.onKey(key);
    }

    /**
     * With the chat field open, the soft keys and taps go to its commands. Otherwise the arrows
     * move my character at its speed and fire focuses the nearest other character.
     */
    public final void handleKeys() {
        final TextInputDialog dialog = TextInputDialog.getInstance();
        if (dialog.visible) {
            // Key 12 or a tap on Send submits, and key 13 or a tap on Cancel closes; Send wins if
            // both are down.
            if (GameScreen.keys[12] || dialog.sendButton.isPressed()) {
                dialog.sendButton.activate();
            } else if (GameScreen.keys[13] || dialog.cancelButton.isPressed()) {
                dialog.cancelButton.activate();
            }
            // Input is cleared and movement skipped, so keys meant for the field never move my
            // character.
            GameScreen.clearInput();
            return;
        }
        final GameEngine me = GameEngine.player();
        // Keys 4 and 6 move me sideways and set direction, while 2 and 8 move me without changing
        // it. Holding 4 and 6 together nets zero movement and leaves direction at 1.
        if (GameScreen.keys[4]) {
            me.x -= me.speed;
            me.direction = -1;
        }
        if (GameScreen.keys[6]) {
            me.x += me.speed;
            me.direction = 1;
        }
        if (GameScreen.keys[2]) {
            me.y -= me.speed;
        }
        if (GameScreen.keys[8]) {
            me.y += me.speed;
        }
        if (GameScreen.keys[5]) {
            // Cleared at once so that one press picks a target once, not on every frame.
            GameScreen.keys[5] = false;
            GameEngine nearest = null;
            for (int i = 0; i < this.characters.size(); ++i) {
                final GameEngine character = (GameEngine) this.characters.elementAt(i);
                // The strict less-than keeps the earlier character on a tie. With no other
                // characters, nearest stays null and the target is cleared.
                if (nearest == null || MathUtil.distance(me.x, me.y, character.x, character.y)
                        < MathUtil.distance(me.x, me.y, nearest.x, nearest.y)) {
                    nearest = character;
                }
            }
            me.npcTarget = nearest;
        }
        super.handleKeys();
        // Tap state is dropped after the layout has handled it, so a tap is not seen again next
        // frame.
        GameScreen.pointerPressed = false;
    }

    public final void onCommand(final int id, final Object data) {
        if (id == 1) {
            new ItemShop().open();
        } else {
            // Toggles between no panel and a new Panel, which is sized from the current screen
            // width each time it opens.
            GameScreen.panel = GameScreen.panel == null ? new Panel() : null;
        }
    }

    /**
     * A chat command, or else chat to the server.
     */
    public final void onSubmit(final String text, final String message) {
        // A true result means the text was a command and is not sent as chat.
        if (!ChatCommands.handleCommand(text)) {
            PacketSender.instance().chat(text);
        }
    }

    public final void onCancel() {
        // Keeps dialogOpen in step with the field closing, as onKey set it when the field opened.
        GameScreen.gameView.dialogOpen = false;
    }
}
