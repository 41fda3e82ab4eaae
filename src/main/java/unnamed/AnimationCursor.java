/*
 * Tracks an index into a frame set and returns the z value of that point.
 */
package unnamed;

public final class AnimationCursor {
    public int index;
    public Sprite sprite;
    public GameEngine target;
    public FrameSet frameSet;
    public boolean looping;

    public final int getDuration() {
        return this.frameSet.frames[this.index].z;
    }
}
