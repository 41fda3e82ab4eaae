package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Reads the server's messages, in PacketSender's format, and hands each to the game until the
 * connection drops.
 */
public final class PacketReader implements Runnable {
    private final DataInputStream in;
    private final SocketClient client;

    public PacketReader(final DataInputStream in, final SocketClient client) {
        this.in = in;
        this.client = client;
    }

    public final void run() {
        try {
            while (true) {
                // A message is a type byte, an int count and that many ints, then an int count and
                // that many UTF strings.
                final int type = this.in.readByte();
                final int[] n = new int[this.in.readInt()];
                for (int i = 0; i < n.length; ++i) {
                    n[i] = this.in.readInt();
                }
                final String[] text = new String[this.in.readInt()];
                for (int i = 0; i < text.length; ++i) {
                    text[i] = this.in.readUTF();
                }
                // Handled on this reader thread, not on the canvas loop.
                handle(type, n, text);
            }
        } catch (IOException ex) {
            // Any IOException, end of stream included, ends reading. Clearing connected lets
            // AutoLoginTask log in again.
            PacketSender.instance().connected = false;
            this.client.close();
        }
    }

    private static void handle(final int type, final int[] n, final String[] text) {
        final WorldScreen world = GameConstants.world();
        final GameEngine me = GameEngine.player();
        switch (type) {
            case 1: {
                // Player info: id, hp, x, y, the inventory and equipment counts; texts: my name,
                // the inventory names, one equipment name a slot ("" for an empty one), then the
                // skill names.
                me.playerId = n[0];
                me.hp = n[1];
                me.x = n[2];
                me.y = n[3];
                world.playerName = text[0];
                // Inventory names start at text[1], right after my name.
                me.inventory = items(text, 1, n[4]);
                me.equipment = items(text, 1 + n[4], n[5]);
                // The skills take the remaining texts: with 3 inventory and 2 equipment names, 10
                // texts give 4 skills.
                GameConstants.skills = new Skill[text.length - 1 - n[4] - n[5]];
                for (int i = 0; i < GameConstants.skills.length; ++i) {
                    GameConstants.skills[i] = new Skill();
                    GameConstants.skills[i].info.name = text[1 + n[4] + n[5] + i];
                }
                // Monster indexes in later messages count from this cleared list.
                world.characters.removeAllElements();
                world.monsters.removeAllElements();
                GameConstants.gameState = 1;
                world.reset();
                break;
            }
            case 2: {
                // A character comes into the map: id, x, y.
                final GameEngine character = new GameEngine();
                character.playerId = n[0];
                character.x = n[1];
                character.y = n[2];
                world.characters.addElement(character);
                break;
            }
            case 3: {
                // A character leaves the map: id.
                world.characters.removeElement(GameConstants.getCharacter(n[0]));
                break;
            }
            case 4: {
                // A monster joins, as the next in the list: type, x, y, type id, charge, max charge.
                world.monsters.addElement(new Monster(n[0], (short) n[1], (short) n[2], n[3], n[4], n[5]));
                break;
            }
            case 5: {
                // A monster sheet: type id, move speed, frame height, the image's byte count and
                // bytes, then the 17 rows of the frame table, each its length and frames.
                final byte[] png = new byte[n[3]];
                for (int i = 0; i < png.length; ++i) {
                    // Each image byte comes as its own int; the cast keeps the low 8 bits.
                    png[i] = (byte) n[4 + i];
                }
                final int[][] table = new int[17][];
                // Rows start after the image bytes: with a 100-byte image the first row's length
                // is n[104].
                int at = 4 + png.length;
                for (int row = 0; row < 17; ++row) {
                    table[row] = new int[n[at++]];
                    for (int i = 0; i < table[row].length; ++i) {
                        table[row][i] = n[at++];
                    }
                }
                // Keyed by the type id as a decimal string: type 7 is stored under "7".
                DataCache.frameTables.put(String.valueOf(n[0]), table);
                // Sprite.defs must already hold an entry at this type id.
                Sprite.defs[n[0]].moveSpeed = (byte) n[1];
                Sprite.defs[n[0]].sheet = new SpriteSheet(Image.createImage(png, 0, png.length), n[2]);
                break;
            }
            case 6: {
                // A monster moves: index, x, y.
                monster(n[0]).moveTo((short) n[1], (short) n[2]);
                break;
            }
            case 7: {
                // A monster attacks me: index, damage, attack step, facing.
                final Monster attacker = monster(n[0]);
                attacker.attackTarget(me);
                // The only target is me, with n[1] as its damage.
                attacker.setTargets(new GameEngine[] {me}, new int[] {n[1]}, (byte) n[2], (byte) n[3]);
                break;
            }
            case 8: {
                monster(n[0]).startCharge();
                break;
            }
            case 9: {
                monster(n[0]).die();
                break;
            }
            case 10: {
                // Chat: the seconds it shows (0: by its length); the text.
                GameConstants.playerBubble.chat(text[0], n[0]);
                break;
            }
            case 11: {
                // Asks for inputs: their count; the title.
                DialogScreen.getInstance().init(n[0], text[0]);
                break;
            }
            case 12: {
                world.selectedTarget = me;
                break;
            }
            case 13: {
                CaptchaOverlay.holding = true;
                break;
            }
            case 14: {
                CaptchaOverlay.pendingReward = true;
                break;
            }
            case 15: {
                // A recent entry: id, type, kind, style, count, max count; its name, then its lines.
                final RecentPartner entry = new RecentPartner();
                entry.id = n[0];
                entry.type = n[1];
                entry.kind = (byte) n[2];
                entry.style = (byte) n[3];
                entry.count = n[4];
                entry.maxCount = n[5];
                entry.name = text[0];
                entry.lines = new String[text.length - 1];
                System.arraycopy(text, 1, entry.lines, 0, entry.lines.length);
                // Start time in whole seconds since the epoch.
                entry.startTime = System.currentTimeMillis() / 1000L;
                RecentPartner.addToRecent(entry, 0, true);
                break;
            }
        }
    }

    private static Monster monster(final int index) {
        return (Monster) GameConstants.world().monsters.elementAt(index);
    }

    /**
     * Items named by count texts from start; an empty name is an empty slot.
     */
    private static ItemSlot[] items(final String[] text, final int start, final int count) {
        final ItemSlot[] items = new ItemSlot[count];
        for (int i = 0; i < count; ++i) {
            // An empty name leaves the slot null.
            if (text[start + i].length() > 0) {
                items[i] = new ItemSlot();
                items[i].template = new ShopItem();
                items[i].template.name = text[start + i];
            }
        }
        return items;
    }
}
