/*
 * Drives the client from the server side: each test sends a typed message of ints and texts, waits
 * until the client's shared static state (GameConstants, GameScreen, GameObject.objects,
 * RecentPartner.recentList) shows its effect, then asserts on it. Some tests call monster, effect,
 * bubble and recent-list methods directly instead. setUp calls start() before every test, and the
 * tests depend on the state it leaves, such as the player's 1000 hp that the attack tests begin
 * from.
 */
package main;

import static main.Harness.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import unnamed.AutoSellTask;
import unnamed.CaptchaOverlay;
import unnamed.ChatBubble;
import unnamed.DialogScreen;
import unnamed.FrameEffect;
import unnamed.GameConstants;
import unnamed.GameEngine;
import unnamed.GameObject;
import unnamed.GameText;
import unnamed.Monster;
import unnamed.RecentPartner;
import unnamed.SpeechLine;

public class ServerTest {
    /**
     * Read once per test instance. The tests assert on this same object after messages arrive, so
     * incoming player info must update it in place.
     */
    private final GameEngine me = GameEngine.player();

    @Before
    public void setUp() throws Exception {
        start();
    }

    @Test
    public void thePlayerInfoPutsTheGameInPlay() throws Exception {
        // Read against the asserts, the ints are id, hp, x and y, then one inventory name and six
        // equipment names. Texts: name, "Cloth" as inventory[0], five empty names and "Radar" as
        // equipment[0..5], then the skill "Punch". An empty name leaves its slot null.
        send(1, new int[] {7, 500, 300, 200, 1, 6}, "Someone", "Cloth", "", "", "", "", "", "Radar", "Punch");
        // The character list is emptied and gameState set last of what is checked here.
        waitFor(() -> me.playerId == 7 && GameConstants.world().characters.isEmpty() && GameConstants.gameState == 1);
        assertEquals(1, GameConstants.gameState);
        assertEquals(300, me.x);
        assertEquals(200, me.y);
        assertEquals(500, me.hp);
        assertEquals("Cloth", me.inventory[0].template.name);
        assertNull(me.equipment[0]);
        assertEquals("Radar", me.equipment[5].template.name);
        assertEquals("Punch", GameConstants.skills[0].info.name);
        assertTrue(GameConstants.world().characters.isEmpty());
        assertTrue(paintedTexts().contains("Someone"));
        // After login() the id is 1 again, replacing the 7 set above.
        login();
        assertEquals(1, me.playerId);
    }

    /**
     * Type 4 adds a monster as index 0, x, y and type id, plus two more values. The wait ensures
     * it is the only monster before index 0 is taken.
     */
    private static Monster addMonster(final int typeId, final int x, final int y) throws Exception {
        send(4, new int[] {0, x, y, typeId, 60, 120});
        waitFor(() -> GameConstants.world().monsters.size() == 1);
        return (Monster) GameConstants.world().monsters.elementAt(0);
    }

    @Test
    public void aMonsterAsksForItsSheetThenIdlesWalksJumpsAttacksChargesAndDies() throws Exception {
        final Monster monster = addMonster(40, 180, 240);
        // expect(n) gives the message as a list that starts with its type, then its ints and
        // texts, so get(1) is the type id the client asks a sheet for.
        assertEquals(40, expect(2).get(1));
        sheet(40);
        frames(2);
        // State 2 is the value the monster settles back to after each walk and attack below.
        assertEquals(2, monster.state);
        assertEquals(16, monster.halfHeight);
        // Type 6 moves monster 0 to the x and y given.
        send(6, new int[] {0, 240, 240});
        waitFor(() -> monster.x == 240 && monster.state == 2);
        // Sent off to 400 and at once to 150: more than 100 px from its previous target, it jumps.
        send(6, new int[] {0, 400, 240});
        send(6, new int[] {0, 150, 240});
        waitFor(() -> monster.x == 150);
        // Three more frames leave it at 150, so the jump ends exactly on its target.
        frames(3);
        assertEquals(150, monster.x);
        assertEquals(2, monster.state);
        // Type 7 is an attack by monster 0 for 300 damage, which takes the player's hp from 1000
        // to 700.
        send(7, new int[] {0, 300, 1, 1});
        // The hit's effect lasts only a few frames: it is looked for in turn with each of them.
        inTurnWhen(() -> GameObject.objects.size() > 0, () -> assertEquals(700, me.hp));
        waitFor(() -> monster.state == 2);
        // Type 8 starts a charge: the monster switches to state 1 with charge still 0.
        send(8, new int[] {0});
        waitFor(() -> monster.state == 1);
        assertEquals(0, monster.charge);
        // Type 9 kills it. Once out of view, it ignores a target 50 px away for three frames.
        send(9, new int[] {0});
        waitFor(() -> !monster.isInView());
        final int x = monster.x;
        monster.targetX = x + 50;
        frames(3);
        assertEquals(x, monster.x);
    }

    @Test
    public void aMonsterWalksAtItsSpeedWithoutOvershooting() throws Exception {
        sheet(41);
        final Monster monster = new Monster(0, (short) 80, (short) 240, 41, 1, 1);
        // An update runs before moveTo, so the walk below starts from an updated monster.
        monster.update();
        monster.moveTo((short) 110, (short) 240);
        monster.update();
        // After the first step, x gains 4 per update (104, 108), and the third stops at 110
        // instead of 112.
        assertEquals(104, monster.x);
        monster.update();
        assertEquals(108, monster.x);
        monster.update();
        assertEquals(110, monster.x);
        assertEquals(2, monster.state);
    }

    @Test
    public void anAttackHitsOnceOnItsHitFrame() throws Exception {
        sheet(42);
        final Monster monster = new Monster(0, (short) 80, (short) 240, 42, 1, 1);
        monster.update();
        monster.attackTarget(me);
        // The player is the only target, for 100 damage.
        monster.setTargets(new GameEngine[] {me}, new int[] {100}, (byte) 2, (byte) 1);
        // Two updates pass with no damage. The third is the hit frame and takes 100 hp.
        for (int i = 0; i < 2; ++i) {
            monster.update();
        }
        assertEquals(1000, me.hp);
        monster.update();
        assertEquals(900, me.hp);
        // Three more updates end the attack with no second hit, and the monster is back in state
        // 2.
        for (int i = 0; i < 3; ++i) {
            monster.update();
        }
        assertEquals(2, monster.state);
        assertEquals(900, me.hp);
        // Damage larger than hp leaves hp at 0, not negative.
        me.damage(5000, 0, false, true);
        assertEquals(0, me.hp);
    }

    @Test
    public void anEffectPlaysItsFramesTwiceThenGoes() throws Exception {
        FrameEffect.spawn(1, 100, 100, 1);
        final GameObject effect = (GameObject) GameObject.objects.lastElement();
        // Removing and re-adding puts the effect last in the shared list that advance() takes it
        // out of.
        GameObject.objects.removeElement(effect);
        GameObject.objects.addElement(effect);
        int advances = 0;
        // Counts advances until the effect removes itself from GameObject.objects.
        while (GameObject.objects.contains(effect)) {
            effect.advance();
            ++advances;
        }
        // For spawn id 1, the expected life is two passes over frameSets[0].
        assertEquals(2 * GameConstants.frameSets[0].frames.length, advances);
    }

    @Test
    public void noMoreThanEightEffectsAreDrawnInAFrame() throws Exception {
        final int none = paint().regions;
        for (int i = 0; i < 10; ++i) {
            // All ten are spawned at the player's position, so only the per-frame cap limits how
            // many are drawn.
            FrameEffect.spawn(1, me.x, me.y, 1);
        }
        // Each effect raises the frame's counter before it draws, and from 8 on draws nothing.
        assertEquals(7, paint().regions - none);
    }

    private static String shown() {
        // The text of the newest line in the player's bubble.
        return ((SpeechLine) GameConstants.playerBubble.speech.messages.lastElement()).text;
    }

    @Test
    public void aChatLineEasesToMyBubbleAndLeavesAfterItsTime() throws Exception {
        send(10, new int[] {1}, "Hello there");
        waitFor(() -> GameConstants.playerBubble.speech.messages.size() == 1);
        assertEquals("Hello there", shown());
        // A change in posY shows the bubble easing toward its place. The queue emptying shows the
        // line's time ran out.
        final int y = GameConstants.playerBubble.posY;
        waitFor(() -> GameConstants.playerBubble.posY != y);
        waitFor(() -> GameConstants.playerBubble.speech.messages.isEmpty());
        // With int 0, the chat line is also read by AutoSellTask. "ngọc" gives currency 1, and the
        // dotted "2.500" parses as 2500.
        send(10, new int[] {0}, "Kí gửi thành công ID: 12 - Số lượng: 3 - Giá: 2.500 ngọc");
        waitFor(() -> AutoSellTask.itemId == 12 && AutoSellTask.price == 2500 && AutoSellTask.currency == 1);
        assertEquals(2500, AutoSellTask.price);
        assertEquals(1, AutoSellTask.currency);
    }

    @Test
    public void theBubbleQueuesARepeatOnceAndDropsTheOldestWhenFull() {
        final ChatBubble bubble = new ChatBubble();
        bubble.chat("same", 0);
        // A repeat, even with spaces around it, is not queued a second time.
        bubble.chat(" same ", 0);
        assertEquals(1, bubble.speech.messages.size());
        for (int i = 0; i < 10; ++i) {
            bubble.chat("line " + i, 0);
        }
        assertEquals(11, bubble.speech.messages.size());
        bubble.chat("last", 0);
        assertEquals(7, bubble.speech.messages.size());
        assertEquals("line 4", ((SpeechLine) bubble.speech.messages.firstElement()).text);
    }

    @Test
    public void theInputDialogSendsOnlyWhenEveryFieldIsFilled() throws Exception {
        // Type 11 asks for two inputs under the title given.
        send(11, new int[] {2}, "Two fields");
        waitFor(() -> GameScreen.currentScreen instanceof DialogScreen);
        assertTrue(paintedTexts().contains("Two fields"));
        // Down moves to the second field, which gets "b". The first is still empty, so the right
        // soft key only shows the message.
        key(-2);
        type("b");
        key(-7);
        assertArrayEquals(new String[] {GameText.enterFullInfo}, GameScreen.messageLines);
        assertTrue(silent());
        key(-5);
        key(-1);
        type("a");
        key(-7);
        // The reply is type 3 with the fields in order, first field first. The dialog then gives
        // the world screen back.
        assertEquals("[3, a, b]", expect(3).toString());
        assertSame(GameConstants.world(), GameScreen.currentScreen);
        send(11, new int[] {1}, "One field");
        waitFor(() -> GameScreen.currentScreen instanceof DialogScreen);
        // The left soft key closes a dialog without sending anything.
        key(-6);
        assertSame(GameConstants.world(), GameScreen.currentScreen);
        assertTrue(silent());
    }

    @Test
    public void theCaptchaFollowsMeHoldsAndEndsWithItsReward() throws Exception {
        // Type 12 starts the captcha, which makes the player the selected target, painted under
        // the name "Me".
        send(12, new int[0]);
        waitFor(() -> GameConstants.world().selectedTarget == me);
        assertTrue(paintedTexts().contains("Me"));
        inTurn(() -> {
            send(13, new int[0]);
            waitFor(() -> CaptchaOverlay.holding);
        });
        // Within five paints the hold set by type 13 has ended.
        for (int i = 0; i < 5; ++i) {
            paintedTexts();
        }
        assertFalse(CaptchaOverlay.holding);
        inTurn(() -> {
            // Type 14 ends it: the target is cleared and one object is left in GameObject.objects.
            send(14, new int[0]);
            waitFor(() -> CaptchaOverlay.pendingReward);
            GameScreen.gameView.paint(new Recorder());
            assertNull(GameConstants.world().selectedTarget);
            assertEquals(1, GameObject.objects.size());
        });
    }

    @Test
    public void recentEntriesShowNewestFirstInThePanel() throws Exception {
        // The list is static and outlives each test, so it is emptied first.
        RecentPartner.recentList.removeAllElements();
        // Type 15 ints are id, type, two zeros, count and maximum. The second "Ana" replaces the
        // first, so two entries remain, and Ana, with count 3, is first.
        send(15, new int[] {1, 1, 0, 0, 2, 5}, "Ana");
        send(15, new int[] {2, 2, 0, 0, 0, 0}, "Bo");
        send(15, new int[] {1, 1, 0, 0, 3, 5}, "Ana");
        waitFor(() -> RecentPartner.recentList.size() == 2
                && ((RecentPartner) RecentPartner.recentList.firstElement()).count == 3);
        key(-7);
        // Ana shows count over maximum as "(3/5)". Bo, of type 2 with zeros, shows its bare name,
        // and the GameText.clanJoinRequest label is painted too.
        assertTrue(paintedTexts().containsAll(java.util.Arrays.asList("Ana (3/5)", "Bo", GameText.clanJoinRequest)));
    }

    @Test
    public void addToRecentReplacesDropsFinishedRequestsAndKeepsTwenty() {
        RecentPartner.recentList.removeAllElements();
        for (int id = 1; id <= 25; ++id) {
            final RecentPartner entry = new RecentPartner();
            entry.id = id;
            // With position -1, ids 1 to 20 are kept in order, so id 5 is at index 4.
            RecentPartner.addToRecent(entry, -1, false);
        }
        assertEquals(20, RecentPartner.recentList.size());
        final RecentPartner replacement = new RecentPartner();
        replacement.id = 5;
        replacement.count = replacement.maxCount = 4;
        // An entry with an id already listed takes the old one's place, here index 4, rather than
        // position 0.
        RecentPartner.addToRecent(replacement, 0, false);
        assertSame(replacement, RecentPartner.recentList.elementAt(4));
        final RecentPartner newcomer = new RecentPartner();
        newcomer.id = 30;
        // With true, the newcomer goes first and the replacement, whose count has reached its
        // maximum, is removed.
        RecentPartner.addToRecent(newcomer, 0, true);
        assertFalse(RecentPartner.recentList.contains(replacement));
        assertSame(newcomer, RecentPartner.recentList.firstElement());
    }

    @Test
    public void fireFocusesTheNearestOtherCharacter() throws Exception {
        key(-5);
        assertSame(GameConstants.getCharacter(2), me.npcTarget);
        // Moving the player to x 300 changes which character is nearest, so the second fire picks
        // a different one.
        me.x = 300;
        key(-5);
        assertSame(GameConstants.getCharacter(3), me.npcTarget);
    }
}
