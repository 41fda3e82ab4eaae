/*
 * Checks the client's repeating tasks against the server side. A command(...) chat line switches a
 * task, answer() returns the reply, and expect/next read what the client sends afterwards as lists
 * of type, ints and texts. The tests cover logging in again after a dropped socket, repeated
 * consigning from a sample read off a confirmation chat, repeated skill use, and putting on the
 * Yardrat suit around a go-to-player.
 */
package main;

import static main.Harness.*;
import static org.junit.Assert.*;

import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;

import unnamed.AutoSellTask;
import unnamed.GameConstants;
import unnamed.GameEngine;
import unnamed.ItemSlot;
import unnamed.PacketSender;
import unnamed.ShopItem;
import unnamed.YardratWatcher;

public class TasksTest {
    private final GameEngine me = GameEngine.player();

    @Before
    public void setUp() throws Exception {
        start();
    }

    @Test
    public void autoLoginLogsInAgainAfterADropUntilTurnedOff() throws Exception {
        command("alogin");
        assertEquals("Auto login: Bật", answer());
        // While auto login is on, closing the socket makes the client connect again, and accept()
        // waits for that.
        socket.close();
        accept();
        command("alogin");
        assertEquals("Auto login: Tắt", answer());
        socket.close();
        waitFor(() -> !PacketSender.instance().connected);
        // With auto login off, no connection may come within 2.5 s. The timeout is reset in
        // finally so later accepts block as usual.
        server.setSoTimeout(2500);
        try {
            server.accept();
            fail("logged in again");
        } catch (SocketTimeoutException expected) {
        } finally {
            server.setSoTimeout(0);
        }
        // A manual login leaves a client connected for the tests that follow.
        PacketSender.instance().login();
        accept();
    }

    @Test
    public void autoSellConsignsTheConfirmedSampleAgainAndAgain() throws Exception {
        send(10, new int[] {0}, "Kí gửi thành công ID: 457 - Số lượng: 10 - Giá: 1.000 vàng");
        waitFor(() -> AutoSellTask.itemId == 457 && AutoSellTask.quantity == 10 && AutoSellTask.price == 1000
                && AutoSellTask.currency == 0);
        command("kigui");
        assertEquals("Auto kí gửi: Bật", answer());
        // Each consign is type 8 with item id, quantity, price and currency, and it keeps coming
        // while the task is on.
        assertEquals("[8, 457, 10, 1000, 0]", expect(8).toString());
        assertEquals("[8, 457, 10, 1000, 0]", expect(8).toString());
        assertTrue(paintedTexts().contains("Auto kí gửi ID: 457 - Số lượng: 10 - Giá: 1.000 vàng"));
        command("kigui");
        assertEquals("Auto kí gửi: Tắt", answer());
        // The wait and drain() discard anything already in flight, so silent() checks only what
        // comes after.
        Thread.sleep(1200);
        drain();
        assertTrue(silent());
    }

    @Test
    public void onChatReadsOnlyTheConsignConfirmation() {
        AutoSellTask.onChat("Giá: 5 vàng");
        // Dots separate thousands: "12.345.678" gives 12345678, and "ngọc" gives currency 1.
        AutoSellTask.onChat("ID: 9 - Số lượng: 1 - Giá: 12.345.678 ngọc");
        assertEquals(9, AutoSellTask.itemId);
        assertEquals(12345678, AutoSellTask.price);
        assertEquals(1, AutoSellTask.currency);
        // Text before "ID:" is allowed, and "vàng" gives currency 0.
        AutoSellTask.onChat("x ID: 3 - Số lượng: 2 - Giá: 7 vàng");
        assertEquals(3, AutoSellTask.itemId);
        assertEquals(2, AutoSellTask.quantity);
        assertEquals(0, AutoSellTask.currency);
    }

    @Test
    public void autoSkillUsesTheChosenSkillAgainAndAgain() throws Exception {
        command("skill 1");
        assertEquals("Đã chọn skill Kick", answer());
        command("skill 2");
        assertEquals("Không có skill 2", answer());
        command("ats");
        assertEquals("Auto dùng Kick: Bật", answer());
        // The chosen skill goes out as type 9 with its number, again and again.
        assertEquals("[9, 1]", expect(9).toString());
        assertEquals("[9, 1]", expect(9).toString());
        command("ats");
        assertEquals("Auto dùng Kick: Tắt", answer());
    }

    @Test
    public void gsmPutsOnTheYardratSuitAndFollowsAFocusedCharacterThatLeaves() throws Exception {
        me.x = 300;
        // At x 300, fire focuses character 3, which gsm needs.
        key(-5);
        command("gsm");
        assertEquals("Auto giảm sức mạnh: Bật", answer());
        // Type 3 means character 3 leaves. The client then wears the suit, goes to player 3 with
        // type 5, and sends the item message again.
        send(3, new int[] {3});
        assertEquals("[4, 4, 1]", expect(4).toString());
        assertEquals("[5, 3]", next().toString());
        assertEquals("[4, 4, 1]", next().toString());
        send(2, new int[] {3, 320, 240});
        // With hp at 0 the client sends type 6.
        me.hp = 0;
        expect(6);
        command("gsm");
        assertEquals("Auto giảm sức mạnh: Tắt", answer());
    }

    private static ItemSlot item(final String name) {
        final ItemSlot slot = new ItemSlot();
        slot.template = new ShopItem();
        slot.template.name = name;
        return slot;
    }

    @Test
    public void sendCommandWearsTheSuitFirstAndPutsBackWhatSlotFiveHeld() throws Exception {
        // The player object is shared across tests, so its equipment is restored in finally.
        final ItemSlot[] equipment = me.equipment;
        try {
            me.inventory[0] = null;
            // With slot 0 emptied, the suit is found in inventory slot 1.
            assertEquals(1, YardratWatcher.findYardratSlot());
            // Nothing worn: the suit goes on, then type 5 goes out, then the item message repeats.
            me.equipment = new ItemSlot[7];
            YardratWatcher.sendCommand(2);
            assertEquals("[4, 4, 1]", next().toString());
            assertEquals("[5, 2]", next().toString());
            // Already wearing the suit in slot 5, only the go-to message is sent.
            me.equipment[5] = item("Yardrat suit");
            YardratWatcher.sendCommand(2);
            assertEquals("[5, 2]", next().toString());
            // Another item in slot 5 is swapped for the suit and put back after the go-to message.
            me.equipment[5] = item("Radar");
            YardratWatcher.sendCommand(2);
            assertEquals("[4, 4, 1]", next().toString());
            assertEquals("[5, 2]", next().toString());
            assertEquals("[4, 4, 1]", next().toString());
            // With Boots in slot 1 no suit is left, so the search gives -1.
            me.inventory[1] = item("Boots");
            assertEquals(-1, YardratWatcher.findYardratSlot());
        } finally {
            me.equipment = equipment;
            me.inventory[0] = item("Cloth");
            me.inventory[1] = item("Yardrat suit");
        }
    }
}
