/*
 * Plays a frame-set animation at a fixed position as an entry in the shared objects list. spawn
 * picks the frames and adds the effect, render draws the current frame, and advance steps it and
 * removes the effect once its loops run out.
 */
package unnamed;

public final class FrameEffect extends GameObject {
    private FrameSet sprite;
    private int frame;
    private int x;
    private int y;
    private short loops = 0;
    private long startTime = 0;

    /**
     * id counts from 1 into GameConstants.frameSets; loops is set to 2.
     */
    public static void spawn(int id, int x, int y, int z) {
        FrameEffect fe = new FrameEffect();
        fe.sprite = GameConstants.frameSets[id - 1];
        fe.x = x;
        fe.y = y;
        fe.loops = 2;
        objects.addElement(fe);
    }

    public final void render(Graphics gc) {
        if (Graphics.renderPass == 1) {
            GameConstants.effectCounter++;
        }

        if (GameConstants.effectCounter < 8) {
            int drawX = x + this.sprite.frames[this.frame].x;
            int drawY = y + this.sprite.frames[this.frame].y;
            DrawUtils.drawFrame(gc, this.sprite.frames[this.frame].image, drawX, drawY,0, 3);
        }
    }

    public final void advance() {
        if (startTime != 0){
            frame++;
            if(frame >= sprite.frames.length){
                frame = 0;
            }
            if(System.currentTimeMillis() > startTime){
                objects.removeElement(this);
            }
        } else{
            // With 3 frames, frame goes 1, 2, then wraps with loops 1, then 1, 2, then loops 0
            // removes the effect, so frames 0 to 2 each show twice.
            frame++;
            if(frame >= sprite.frames.length){
                loops--;
                if(loops <= 0){
                    objects.removeElement(this);
                    return;
                }
                frame = 0;
            }
        }

    }
}
