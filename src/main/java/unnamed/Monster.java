/*
 * Drives one map monster through a small integer state machine and draws it with a shadow and a
 * charge bar. The constructor requests the monster's sprite sheet if its definition lacks one, and
 * update keeps returning early until the sheet and the frame table from DataCache are both
 * present. Each update first probes downward for the ground point where draw places the shadow. It
 * then runs the branch for the current state: idling, walking home, falling, or playing an attack
 * that damages its targets on a set frame. Callers change state through attackTarget,
 * attackEntity, setTargets, startCharge, moveTo and die.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.GameScreen;

public final class Monster extends Sprite implements Updatable {
    private static Image shadowImage;
    public int targetX, targetY;
    /**
     * Ground point below the monster, found by update and used by draw to place and clip the
     * shadow.
     */
    private int probeX, probeY;
    private boolean showOverlay = true;
    /**
     * Position in whichever frame-table row is playing; currentFrame holds the sheet frame index
     * read from that position.
     */
    private int frameIndex;
    private int currentFrame;
    /**
     * Rows of sheet frame indices, null until loadFrames finds them. Row 0 loops in state 2, row 1
     * plays while walking in state 5, and row attackStep + 1 plays during an attack. Row 13 plays
     * once in states 0 and 1, and rows 15 and 16 give each attack step's hit frame and effect id.
     */
    private int[][] frameTable;
    /**
     * Parallel to hitValues: target i takes hitValues[i] on the hit frame, so hitValues must be at
     * least as long as this array.
     */
    private GameEngine[] targets;
    private int[] hitValues;
    /**
     * Selects the attack row and, minus one, the column in rows 15 and 16, so it must be at least
     * 1.
     */
    private byte attackStep;

    /**
     * Setting a speed also sets active, which deactivate clears.
     */
    public final void setSpeed(final short speed) {
        this.active=true;
        this.speed=speed;
    }
    public final void deactivate()
    {
        this.active=false;
    }
    /**
     * Spawns 20 px right of the given home x in state 2, with the target set to the spawn point so
     * no easing happens until a move. frameTable ends null, so update waits for loadFrames.
     */
    public Monster(final int type, final short homeX, final short homeY, final int mobId, final int charge, final int maxCharge) {
        this.frameTable = new int[][]{new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 0, 0, 1, 1, 1, 1}};
        this.type = type;
        this.x = this.homeX = homeX + 20;
        this.y = (this.homeY = homeY);
        this.targetX = this.x;
        this.targetY = this.y;
        this.maxCharge = maxCharge;
        this.charge = charge;
        this.typeId = mobId;
        if (defs[this.typeId].sheet == null) {
            // Until the sheet is filled in, draw returns at once and update does nothing.
            PacketSender.instance().request(this.typeId);
        }
        this.state=2;
        this.frameTable=null;
    }

    /**
     * Steps one frame and wraps: in an 8-entry row, index 7 becomes 8, which exceeds 7, so it
     * resets to 0. frameIndex is shared by all rows, so callers reset it to 0 when starting a new
     * sequence, as attackTarget does.
     */
    public final void advanceFrame(final int[] array) {
        ++this.frameIndex;
        if (this.frameIndex > array.length - 1) {
            this.frameIndex = 0;
        }
        this.currentFrame = array[this.frameIndex];
    }

    public final void onIdle() {
    }

    public final void update() {
        // Frames load on the first update after the sheet arrives; if the lookup yields null, this
        // is tried again on the next call.
        if (this.frameTable==null&&defs[this.typeId].sheet!=null)
        {
            loadFrames();
        }
        if (this.frameTable==null)
        {
            return;
        }
        // State 0 freezes the monster entirely once its frames are loaded.
        if(!this.isActive()) return;
        // find the ground below the monster, where its shadow is drawn
        this.probeX = this.x;
        if (!Config.isBlocked(x,y, 2)) {
            this.probeY = this.y;
            // Steps down 24 px at a time, at most 30 steps (720 px), until a tile with flag 2 is
            // hit, then snaps probeY down to a multiple of 24. Example: y 50 hits at 98, and 98 %
            // 24 = 2 gives 96. If nothing is hit, probeY ends 720 px below y.
            int i = 0;
            while (i < 30) {
                ++i;
                this.probeY += 24 ;
                if (Config.isBlocked(probeX, probeY,2)) {
                    if (this.probeY % 24 != 0) {
                        this.probeY -= this.probeY % 24 ;
                        break;
                    }
                    break;
                }
            }
        }
        else this.probeY = this.y;
        switch (this.state) {
            // Falls with a speed that grows by 1 each tick until it reaches homeY, then snaps
            // there and switches to walking home in state 5.
            case 6: {
                this.waitTimer = 0;
                ++this.fallSpeed;
                this.y += this.fallSpeed;
                if (this.y >= this.homeY) {
                    this.y = this.homeY;
                    this.fallSpeed = 0;
                    this.state = 5;
                    return;
                }
                break;
            }
            case 3: {
                this.performAttack();
                break;
            }
            // Plays row 13 once and holds its last frame while easing toward the target, then
            // falls through into case 7's break.
            case 1:
            case 0: {
                this.frameIndex++;
                if (this.frameIndex > this.frameTable[13].length - 1) {
                    this.frameIndex = this.frameTable[13].length - 1;
                }
                this.currentFrame = this.frameTable[13][this.frameIndex];
                if (this.x != this.targetX || this.y != this.targetY) {
                    // Moves a quarter of the remaining gap each tick using integer division: a gap
                    // of 40 moves 10, and the next gap of 30 moves 7. Once the gap is under 4 px
                    // in size, the step is 0 and movement stops.
                    this.x += (this.targetX - this.x) / 4;
                    this.y += (this.targetY - this.y) / 4;
                }
            }
            case 7: {
                break;
            }
            case 2: {
                // Loops row 0 and eases toward the target in the same quarter steps.
                this.advanceFrame(this.frameTable[0]);
                if (this.x != this.targetX || this.y != this.targetY) {
                    this.x += (this.targetX - this.x) / 4;
                    this.y += (this.targetY - this.y) / 4;
                }
                return;
            }
            // Clears the wait timer and walks toward targetX by one moveSpeed step per tick.
            case 5: {this.waitTimer=0;
                this.returnToHome();
                break;
            }
            case 4: {
                break;
            }
        }
    }

    /**
     * If the target lies within twice halfWidth across and twice halfHeight down, the monster
     * steps beside it, one halfWidth off on its current side, using moveMode 0. Otherwise it stays
     * put with moveMode 1. Example: halfWidth 20, monster at 100, target at 130: 30 < 40, so x
     * becomes 110.
     */
    public final void attackTarget(final GameEngine target) {
        this.target = target;
        this.fallSpeed = 0;
        this.jumpOffset = 0;
        this.state = 3;
        this.frameIndex = 0;
        final int targetX = target.x;
        final int targetY = target.y;
        if (MathUtil.abs(targetX - this.x) < this.halfWidth * 2
                && MathUtil.abs(targetY - this.y) < this.halfHeight * 2) {
            if (this.x < targetX) {
                this.x = targetX - this.halfWidth;
            } else {
                this.x = targetX + this.halfWidth;
            }
            this.moveMode = 0;
            return;
        }
        this.moveMode = 1;
    }

    public final void startWait() {
        this.state = 4;
    }

    /**
     * Stores the parallel targets and hit values, picks the attack row through attackStep, enters
     * state 3 and takes one easing step toward the target; frameIndex is not reset here.
     */
    public final void setTargets(final GameEngine[] targets, final int[] hitValues, final byte attackStep, final byte facing) {
        this.targets = targets;
        this.hitValues = hitValues;
        this.attackStep = attackStep;
        this.facing = facing;
        this.state = 3;
        if (this.x != this.targetX || this.y != this.targetY) {
            this.x += (this.targetX - this.x) / 4;
            this.y += (this.targetY - this.y) / 4;
        }
    }

    /**
     * The end is checked before advancing: if the last frame was already showing, the state
     * returns to 2 and advanceFrame wraps the index to 0. The hit lands when the new index equals
     * the step's entry in row 15. Example: attackStep 2 plays row 3, hits at frameTable[15][1],
     * and spawns effect frameTable[16][1] on each target.
     */
    public final void performAttack() {
        final int length = this.frameTable[this.attackStep + 1].length ;
        if(this.frameIndex==length-1)this.state=2;
        this.advanceFrame(this.frameTable[this.attackStep + 1]);
        if (this.frameIndex == this.frameTable[15][this.attackStep - 1]) {
            for (int i = 0; i < this.targets.length; ++i) {
                this.targets[i].damage(this.hitValues[i], 0, false, false);
                FrameEffect.spawn(this.frameTable[16][this.attackStep - 1], this.targets[i].x, this.targets[i].y, 1);
            }
            return;
        }
    }

    /**
     * Walks sideways at the type's moveSpeed, shortening the last step to the remaining gap so it
     * never overshoots, and pins y to targetY. Example: moveSpeed 6 takes x from 100 to 106 toward
     * 110, then the gap of 4 takes it to 110. Arriving within 1 px snaps x and returns to state 2.
     */
    public final void returnToHome() {
        this.advanceFrame(this.frameTable[1]);
        int step = Sprite.defs[this.typeId].moveSpeed;
        if (MathUtil.abs(this.x - this.targetX) < step) {
            step = MathUtil.abs(this.x - this.targetX);
        }
        this.x += ((this.x < this.targetX) ? step : (-step));
        this.y = this.targetY;
        if (this.x < this.targetX) {
            // Facing is 1 when moving right and -1 when moving left; it stays unchanged on
            // arrival.
            this.facing = 1;
        } else {
            if (this.x > this.targetX) {
                this.facing = -1;
            }
        }
        if (MathUtil.abs(this.x - this.targetX) <= 1) {
            this.x = this.targetX;
            this.state = 2;
        }
    }

    /**
     * Tests the position against the camera rectangle, allowing 30 extra px below, and excludes
     * monsters in state 0.
     */
    public final boolean isInView() {
        return this.x >= GameConstants.cameraX
                && this.x <= GameConstants.cameraX + GameScreen.screenWidth
                && this.y >= GameConstants.cameraY
                && this.y <= GameConstants.cameraY + GameScreen.screenHeight+30
                && this.state != 0;
    }

    public final boolean isActive() {
        return this.state != 0;
    }

    public final boolean isBusy() {
        return this.locked || this.lockTimer > 0;
    }

    /**
     * Draws three layers: the shadow at the probed ground point, the sprite shifted down by
     * GameScreen.cameraY, and a charge bar above the sprite.
     */
    public final void draw(final Graphics graphics) {
        if (defs[this.typeId].sheet == null) return;
        if (this.showOverlay) {
            final byte tileSize = Config.tileSize;
            // clip the shadow to the ground tiles it lies on
            if ((Config.mapId < 114 || Config.mapId > 120) && Config.mapId != 127 && Config.mapId != 128) {
                // The clip starts at the probe's tile column and 30 px above the probe's row. It
                // is either one tile or 100 px wide, depending on which neighbouring tiles are
                // empty or flagged; the listed map ids get no clip.
                if (Config.isBlocked(this.probeX + tileSize / 2, this.probeY + 1,4)) {
                    graphics.setClip(this.probeX / tileSize * tileSize, (this.probeY - 30) / tileSize * tileSize, tileSize, 100);
                } else if (Config.tileAt((this.probeX - tileSize / 2) / tileSize, (this.probeY + 1) / tileSize) == 0) {
                    graphics.setClip(this.probeX / tileSize * tileSize, (this.probeY - 30) / tileSize * tileSize, 100, 100);
                } else if (Config.tileAt((this.probeX + tileSize / 2) / tileSize, (this.probeY + 1) / tileSize) == 0) {
                    graphics.setClip(this.probeX / tileSize * tileSize, (this.probeY - 30) / tileSize * tileSize, tileSize, 100);
                } else if (Config.isBlocked(this.probeX - tileSize / 2, this.probeY + 1,8)) {
                    graphics.setClip(this.probeX / tileSize * tileSize, (this.probeY - 30) / tileSize * tileSize, tileSize, 100);
                }
            }
            graphics.drawImage(Monster.shadowImage, this.probeX, this.probeY - 5, 3 );
            // Restores a clip covering the camera view, extended by GameScreen.cameraY above and
            // below.
            graphics.setClip(GameConstants.cameraX, GameConstants.cameraY-(GameScreen.cameraY), GameScreen.screenWidth, GameScreen.screenHeight + 2*(GameScreen.cameraY));
        }
        graphics.translate(0, GameScreen.cameraY);
        // The sprite is mirrored unless facing is 1.
        defs[this.typeId].sheet.draw(graphics, this.currentFrame, this.x,this.y, (this.facing == 1) ? 0 : 1, 2);
        graphics.translate(0,-GameScreen.cameraY);
        // Scales charge to 50 px, multiplying in long so large charges cannot overflow int.
        // Example: charge 30 of 60 gives 25. maxCharge must be nonzero, and a zero width skips the
        // bar.
        final int barWidth = (int)(this.charge * 50L / this.maxCharge);
        if (barWidth != 0) {
            final int barY = this.y - this.halfHeight - 5;
            graphics.setColor(0);
            graphics.fillRect(this.x - 27, barY - 2, 54, 8);
            // 16711680 is 0xFF0000, red, filled inside the 54 by 8 black backing with a 2 px
            // border.
            graphics.setColor(16711680);
            graphics.fillRect(this.x - 25, barY, barWidth, 4);
        }
    }

    /**
     * Enters state 1 with an upward fallSpeed of -3 and a jumpOffset opposite to facing, and
     * empties the charge.
     */
    public final void startCharge() {
        this.charge = 0;
        this.state = 1;
        this.fallSpeed = -3;
        this.jumpOffset = -this.facing;
        this.moveMode = 0;
    }

    /**
     * Same positioning as attackTarget, but against any sprite; target is cleared, so no engine is
     * tracked.
     */
    public final void attackEntity(final Sprite sprite) {
        this.target = null;
        this.fallSpeed = 0;
        this.jumpOffset = 0;
        this.state = 3;
        this.frameIndex = 0;
        final int x = sprite.x;
        final int y = sprite.y;
        if (MathUtil.abs(x - this.x) < this.halfWidth * 2
                && MathUtil.abs(y - this.y) < this.halfHeight * 2) {
            if (this.x < x) {
                this.x = x - this.halfWidth;
            } else {
                this.x = x + this.halfWidth;
            }
            this.moveMode = 0;
            return;
        }
        this.moveMode = 1;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final int getHalfHeight() {
        return this.halfHeight;
    }

    public final int getHalfWidth() {
        return this.halfWidth;
    }

    /**
     * Acts only in state 5; any other state is left alone.
     */
    public final void finishRetreat() {
        if (this.state == 5) {
            this.state = 2;
            this.moveMode = 0;
            this.jumpOffset = 0;
            this.fallSpeed = 0;
        }
    }

    /**
     * True in states 0 and 1, the two states that play row 13.
     */
    public final boolean isReady() {
        return this.state == 0 || this.state == 1;
    }

    public final void clearHitFlag() {
        if (this.hitFlag != 0) {
            this.hitFlag = 0;
        }
    }

    public final void onPause() {
    }

    public final void onResume() {
    }

    public final void moveTo(final short x, final short y) {
        if (y != -1) {
            // The distance is measured from the current position to the old target. Beyond 100 px
            // it jumps to the new point and idles; otherwise it walks there. y == -1 changes only
            // x.
            if (MathUtil.distance(this.x, this.y, this.targetX, this.targetY) > 100) {
                this.x = this.targetX = x;
                this.y = this.targetY = y;
                this.state = 2;
            } else {
                this.targetX = x;
                this.targetY = y;
                this.state = 5;
            }
        } else {
            this.targetX = x;
            this.state = 5;
        }
    }

    static {
        // Shared by every monster and loaded once when the class initialises.
        Monster.shadowImage = Res.load("/mainImage/shadowBig.png");
        Res.load("/mainImage/myTexture2dmobHP.png");
    }
    /**
     * Needs the sheet to be present, which update checks first. The table is looked up by the type
     * id as a decimal string, such as "7", and the sheet's width and height are copied into
     * halfWidth and halfHeight as they stand.
     */
    public final void loadFrames()
    {

        frameTable = (int[][]) DataCache.frameTables.get(String.valueOf(this.typeId));
        halfWidth = (defs[this.typeId].sheet.width);
        halfHeight= (defs[this.typeId].sheet.height);
    }

    /**
     * State 0 makes isActive and isInView false, so update stops after loading frames.
     */
    public final void die() {
        state=0;
    }
}
