/*
 * Checks the client's world screen with only the state start() sets up: the chat field opened by
 * typing, the chat command parser, moving by arrow keys or the on-screen stick, the shop grid, the
 * recent panel and the message box. Tests feed key and pointer events to GameScreen.gameView, then
 * read the shared static state. A few change statics such as screenWidth or gameDelay and set them
 * back.
 */
package main;

import static main.Harness.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import unnamed.AutoSellTask;
import unnamed.ChatCommands;
import unnamed.GameConstants;
import unnamed.GameEngine;
import unnamed.GameText;
import unnamed.ItemShop;
import unnamed.RecentPartner;
import unnamed.TextInputDialog;

public class WorldTest {
    private final TextInputDialog dialog = TextInputDialog.getInstance();
    private final GameEngine me = GameEngine.player();

    @Before
    public void setUp() throws Exception {
        start();
    }

    @Test
    public void startsOnTheWorldWithTheLoadedTexts() throws Exception {
        assertSame(GameConstants.world(), GameScreen.currentScreen);
        assertEquals("Kembali", GameText.back);
        assertTrue(paintedTexts().contains("Menu"));
    }

    @Test
    public void aLetterOpensTheChatFieldAndEnterSendsIt() throws Exception {
        type("hi");
        assertTrue(dialog.visible);
        // Fire sends type 7 with the text, clears the field and keeps it open.
        key(-5);
        assertEquals(7, expect(7).get(0));
        assertEquals("", dialog.input.getText());
        assertTrue(dialog.visible);
    }

    @Test
    public void theRightCommandClearsTextThenCloses() throws Exception {
        type("x");
        // With text present, the right command is labeled clear. The first press empties the field
        // and the second closes it.
        assertEquals(GameText.clear, dialog.cancelButton.label);
        key(-7);
        assertTrue(dialog.visible);
        assertEquals("", dialog.input.getText());
        assertEquals(GameText.close, dialog.cancelButton.label);
        key(-7);
        assertFalse(dialog.visible);
    }

    @Test
    public void aSecondSendByTheCommandWithinASecondIsIgnored() throws Exception {
        // The wait puts a full second since any earlier send, so "one" goes out. "two", within
        // that second, stays in the field unsent.
        Thread.sleep(1000);
        type("one");
        key(-6);
        assertEquals("one", expect(7).get(1));
        type("two");
        key(-6);
        assertEquals("two", dialog.input.getText());
        assertTrue(silent());
    }

    @Test
    public void chatCommandsAnswerInMyBubble() throws Exception {
        // The run speed reaches me.speed only after frames run.
        command("s 12");
        assertEquals("Tốc độ chạy: 12", answer());
        frames(2);
        assertEquals(12, me.speed);
        // The delay is 100 minus the number given: 60 gives 40. 150 is out of range, so the delay
        // is unchanged.
        command("sp 60");
        assertEquals(40L, ChatCommands.gameDelay);
        command("sp 150");
        assertEquals("Tốc độ game từ 0 đến 100", answer());
        assertEquals(40L, ChatCommands.gameDelay);
        command("gsm");
        assertEquals("Bạn phải chỉ vào người", answer());
        // With no sample item id, kigui is refused.
        AutoSellTask.itemId = 0;
        command("kigui");
        assertEquals("Vào shop kí mẫu 1 lần đi!!!", answer());
        // A line that is not a command goes out as a chat, type 7.
        command("hello");
        assertEquals("hello", expect(7).get(1));
    }

    @Test
    public void theParserTakesTheWordAndTheNumberAfterIt() {
        // A bare "s" gives 0. "S7" shows case is ignored and no space is needed.
        ChatCommands.handleCommand("s");
        assertEquals(0, ChatCommands.runSpeed);
        ChatCommands.handleCommand("S7");
        assertEquals(7, ChatCommands.runSpeed);
        ChatCommands.handleCommand("sp 0");
        assertEquals(100L, ChatCommands.gameDelay);
        ChatCommands.handleCommand("sp 100");
        assertEquals(0L, ChatCommands.gameDelay);
        // 101 is refused, so the 0 from "sp 100" stays.
        ChatCommands.handleCommand("sp 101");
        assertEquals(0L, ChatCommands.gameDelay);
        ChatCommands.gameDelay = 40L;
        // An unknown word returns false, and the line is not treated as a command.
        assertFalse(ChatCommands.handleCommand("speed 5"));
    }

    @Test
    public void theArrowsMoveMeAndTheCameraFollows() throws Exception {
        // Holding left for three frames takes x below 120 in steps of 8 and faces the player left.
        GameScreen.gameView.keyPressed(-3);
        frames(3);
        GameScreen.gameView.keyReleased(-3);
        assertTrue(me.x < 120 && (120 - me.x) % 8 == 0);
        assertEquals(-1, me.direction);
        frames(2);
        // The camera keeps the player at mid-screen.
        assertEquals(me.x - GameScreen.screenWidth / 2, GameConstants.cameraX);
    }

    /**
     * Presses the stick at its rest spot and drags it through the points given, one axis at a time.
     */
    private static void drag(final int... points) throws Exception {
        // Pressing and dragging at the rest spot sets the reference point the later drags are
        // measured from.
        GameScreen.gameView.pointerPressed(45, 230);
        GameScreen.gameView.pointerDragged(45, 230);
        for (int i = 0; i < points.length; i += 2) {
            GameScreen.gameView.pointerDragged(points[i], points[i + 1]);
        }
        frames(2);
    }

    @Test
    public void theStickMovesMeUntilItIsLetGo() throws Exception {
        // A drag of 40 px right keeps the player moving until release.
        drag(85, 230);
        waitFor(() -> me.x > 130);
        GameScreen.gameView.pointerReleased(85, 230);
        frames(2);
        final int x = me.x;
        frames(3);
        assertEquals(x, me.x);
    }

    @Test
    public void theStickPressesTheKeysOfItsHeading() throws Exception {
        // Pairs of a path and the key indexes it must set: 2 up, 4 left, 6 right, 8 down.
        final int[][] cases = {{45, 270}, {8}, {5, 230}, {4}, {5, 230, 5, 190}, {2, 4}, {85, 230, 85, 190}, {2, 6}};
        for (int i = 0; i < cases.length; i += 2) {
            drag(cases[i]);
            for (int k = 0; k < cases[i + 1].length; ++k) {
                final int index = cases[i + 1][k];
                waitFor(() -> GameScreen.keys[index]);
            }
            GameScreen.gameView.pointerReleased(0, 0);
            frames(2);
        }
        // Moving more than 2 px on both axes between two pointer positions routes nothing.
        drag(85, 270);
        frames(3);
        assertFalse(GameScreen.keys[6] || GameScreen.keys[8]);
        GameScreen.gameView.pointerReleased(0, 0);
    }

    @Test
    public void theScreenBandsSetTheStickZone() {
        final int width = GameScreen.screenWidth;
        try {
            GameScreen.screenWidth = 300;
            // 300 is medium and 299 narrow. At 381 the screen is wide and maxX is 381 / 4 * 3 - 20
            // = 95 * 3 - 20 = 265.
            assertTrue(new AimTracker().mediumScreen);
            GameScreen.screenWidth = 381;
            final AimTracker wide = new AimTracker();
            assertTrue(wide.wideScreen && !wide.mediumScreen);
            assertEquals(381 / 4 * 3 - 20, wide.maxX);
            GameScreen.screenWidth = 299;
            assertTrue(new AimTracker().narrowScreen);
        } finally {
            GameScreen.screenWidth = width;
        }
    }

    @Test
    public void theShopKeepsTheChoiceAndGivesTheWorldBack() throws Exception {
        // The left soft key opens the shop. Right then down goes from label 0 to 1 to 3, and fire
        // picks 3 and returns to the world.
        key(-6);
        assertTrue(GameScreen.currentScreen instanceof ItemShop);
        key(-4);
        key(-2);
        key(-5);
        assertEquals(3, unnamed.ShopData.lastSelected);
        assertSame(GameConstants.world(), GameScreen.currentScreen);
        assertEquals(me.x - GameScreen.screenWidth / 2, GameConstants.cameraX);
        key(-6);
        // On reopening, the last choice is still selected, so fire alone picks 3 again.
        key(-5);
        assertEquals(3, unnamed.ShopData.lastSelected);
    }

    @Test
    public void theShopGridStopsAtItsEdges() throws Exception {
        unnamed.ShopData.lastSelected = 0;
        key(-6);
        // Six labels in two columns: left at the first column, right at the last and down at the
        // last row stay where they are.
        final int[] moves = {-3, -4, -4, -2, -2, -2, -1, -1, -1};
        // From 0: left stays at 0, right goes to 1 then stays, down goes to 3 and 5 then stays,
        // and up goes to 3 and 1 then stays at the top row.
        for (int i = 0; i < moves.length; ++i) {
            key(moves[i]);
        }
        key(-5);
        assertEquals(1, unnamed.ShopData.lastSelected);
    }

    @Test
    public void theRightSoftKeyShowsAndHidesTheRecentPanel() throws Exception {
        final RecentPartner entry = new RecentPartner();
        entry.id = 99;
        entry.type = 2;
        entry.name = "Someone";
        // The panel shows only with an entry in the list.
        RecentPartner.addToRecent(entry, 0, true);
        key(-7);
        assertNotNull(GameScreen.panel);
        assertTrue(paintedTexts().contains("Someone"));
        key(-7);
        assertNull(GameScreen.panel);
    }

    @Test
    public void theMessageBoxShowsOverTheWorldAndAKeyClosesIt() throws Exception {
        GameScreen.showMessage("Notice");
        assertTrue(paintedTexts().contains("Notice"));
        // The first key only closes the message box. The next letter opens the chat field.
        key('a');
        assertNull(GameScreen.messageLines);
        assertFalse(dialog.visible);
        key('a');
        assertTrue(dialog.visible);
    }
}
