package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameConstants;
import unnamed.IndonesianText;
import unnamed.PacketSender;
import unnamed.TextInputDialog;

/**
 * The start: loads the texts, sets up the canvas, the world and its chat field and stick, logs in
 * to the server that the setting game.server names, and runs the canvas's loop.
 */
public final class GameMidlet extends MIDlet {
    protected final void startApp() {
        // startApp runs again on each resume; gameView is set by the first canvas, so later calls
        // keep that canvas and do nothing.
        if (GameScreen.gameView != null) {
            return;
        }
        IndonesianText.loadStrings();
        final GameScreen screen = new GameScreen();
        GameConstants.world().open();
        TextInputDialog.getInstance().layout();
        GameConstants.world().aim = new AimTracker();
        Display.getDisplay(this).setCurrent(screen);
        PacketSender.instance().login();
        // The loop starts last, once the world is the current screen, because run calls
        // currentScreen.update on its first pass.
        new Thread(screen).start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(final boolean unconditional) {
    }
}
