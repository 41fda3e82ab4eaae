/*
 * Reads text resources from the jar into string arrays. load fills the shop labels through
 * readLines, which turns a UTF-8 file into its non-blank, non-comment lines.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public final class ResourceLoader {
    /**
     * Fills ShopData.labels from /shop.txt, one label a line.
     */
    public static void load() {
        ShopData.labels = readLines("/shop.txt");
    }

    /**
     * The lines of a UTF-8 text file in the jar, blank lines and lines starting with # left out.
     */
    static String[] readLines(final String path) {
        final Vector lines = new Vector();
        final StringBuffer line = new StringBuffer();
        try {
            final InputStream in = ResourceLoader.class.getResourceAsStream(path);
            final InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            int c;
            // The file is read one char at a time. A line ends at '\n' or at end of stream (-1),
            // so a last line with no trailing newline is still kept. A '\r' before '\n' is dropped
            // by trim.
            do {
                c = reader.read();
                if (c == '\n' || c == -1) {
                    final String text = line.toString().trim();
                    // Trim runs before the test, so a line of only spaces counts as blank and a #
                    // after leading spaces still marks a comment.
                    if (text.length() > 0 && text.charAt(0) != '#') {
                        lines.addElement(text);
                    }
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            } while (c != -1);
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // An empty or unreadable file gives a zero-length array, never null.
        final String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
