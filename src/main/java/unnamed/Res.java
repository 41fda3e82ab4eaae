package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Res {
    /**
     * 3 and 5 are platforms with their own text input; this build runs on neither.
     */
    public static int platform = 0;

    /**
     * An image from the jar, or null when it cannot be read.
     */
    public static Image load(final String path) {
        try {
            // Any IOException, such as a missing path, prints its trace and gives null, so callers
            // must check.
            return Image.createImage(path);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
