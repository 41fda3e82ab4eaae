/*
 * Holds the array of Point3 entries that AnimationCursor indexes into.
 */
package unnamed;

public final class FrameSet {
    public Point3[] frames;
}
