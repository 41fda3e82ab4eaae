/*
 * Keeps a mob's state as plain public fields, with a static table that holds one SpriteDef for
 * each type id.
 */
package unnamed;

/**
 * A mob's state, which Monster drives.
 */
public class Sprite {
    /**
     * One entry a monster type id.
     */
    public static SpriteDef[] defs = new SpriteDef[256];

    static {
        // Every slot is filled at class load, so defs[typeId] is never null for ids 0 to 255. Code
        // can test its sheet directly.
        for (int i = 0; i < defs.length; ++i) {
            defs[i] = new SpriteDef();
        }
    }

    public boolean active;
    public int speed;
    public int type;
    public int typeId;
    public int x;
    public int y;
    public int homeX;
    public int homeY;
    public int charge;
    public int maxCharge;
    public int state;
    public int waitTimer;
    public int fallSpeed;
    public int jumpOffset;
    public int moveMode;
    public int halfWidth;
    public int halfHeight;
    public int facing = 1;
    public boolean locked;
    public int lockTimer;
    public int hitFlag;
    public GameEngine target;
}
