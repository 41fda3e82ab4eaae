/*
 * Holds three integer coordinates and an Image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Point3 {
    public int x;
    public int y;
    public int z;
    public Image image;
}
