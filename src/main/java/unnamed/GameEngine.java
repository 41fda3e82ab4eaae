package unnamed;

/**
 * A character in the map; player() is my own.
 */
public final class GameEngine {
    public static boolean paused;
    /**
     * One instance serves for the whole run; player-info packets overwrite its fields.
     */
    private static final GameEngine me = new GameEngine();
    public int x;
    public int y;
    /**
     * 1 facing right, -1 facing left.
     */
    public int direction = 1;
    public int speed;
    public int hp;
    /**
     * 0 to 2.
     */
    public int spriteId;
    public int playerId;
    /**
     * The character this one has focused, or null.
     */
    public GameEngine npcTarget;
    public ItemSlot[] inventory = new ItemSlot[0];
    public ItemSlot[] equipment = new ItemSlot[0];
    /**
     * In mode 3 the stick always routes its heading to the keys.
     */
    public int gameMode;

    public static GameEngine player() {
        return me;
    }

    /**
     * hp falls by amount, not below 0.
     */
    public final void damage(final int amount, final int shown, final boolean crit, final boolean fromMonster) {
        // Only hp changes here; shown, crit and fromMonster leave it as it is. A negative amount
        // raises hp.
        this.hp = Math.max(0, this.hp - amount);
    }
}
