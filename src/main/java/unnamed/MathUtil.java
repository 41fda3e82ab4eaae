package unnamed;

public final class MathUtil {
    public static int abs(final int n) {
        return n < 0 ? -n : n;
    }

    public static int power(final int base, final int exponent) {
        int result = 1;
        // An exponent of 0 or below gives 1.
        for (int i = 0; i < exponent; ++i) {
            result *= base;
        }
        return result;
    }

    /**
     * Integer square root, rounded down.
     */
    public static int sqrt(final int n) {
        // A negative n gives NaN, which the cast turns into 0.
        return (int) Math.sqrt(n);
    }

    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        // Each squared difference must fit in an int, so differences up to 46340.
        return sqrt(power(x2 - x1, 2) + power(y2 - y1, 2));
    }

    /**
     * Direction of (dx, dy) in whole degrees from 0 to 359: 0 is right and, as y grows down, 90 is
     * down.
     */
    public static int angleDegrees(final int dx, final int dy) {
        // The cast truncates toward zero, so -0.5 degrees gives 0 and the result stays within 0 to
        // 359. (0, 0) gives 0.
        final int angle = (int) Math.toDegrees(Math.atan2(dy, dx));
        return angle < 0 ? angle + 360 : angle;
    }

    public static boolean containsPoint(final int x, final int y, final int width, final int height, final int px,
            final int py) {
        // Unlike GameScreen.hitTest, all four edges count as inside.
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    /**
     * The text without the spaces and line breaks around it.
     */
    public static String normalize(final String text) {
        return text.trim();
    }
}
