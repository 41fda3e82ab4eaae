package unnamed;

/**
 * The map, read from /map.txt: its id, then a row of tiles a line, one hex digit a tile.
 */
public final class Config {
    public static byte tileSize = 24;
    public static int mapId;
    /**
     * Which backdrop GameScreen.drawWorld paints, 0 to 8.
     */
    public static byte variant;
    private static String[] rows;

    static {
        final String[] lines = ResourceLoader.readLines("/map.txt");
        // The first line is the map id; every later line is a row. Rows may differ in length,
        // since tileAt checks each row's own length.
        mapId = Integer.parseInt(lines[0]);
        rows = new String[lines.length - 1];
        System.arraycopy(lines, 1, rows, 0, rows.length);
    }

    /**
     * The tile at column tx, row ty: 0 empty, 2 ground, with 4 added on its left edge and 8 on its
     * right edge; 0 outside the map.
     */
    public static int tileAt(final int tx, final int ty) {
        if (ty < 0 || ty >= rows.length || tx < 0 || tx >= rows[ty].length()) {
            return 0;
        }
        return Character.digit(rows[ty].charAt(tx), 16);
    }

    /**
     * True when the tile at pixel (px, py) has the type: 2 ground, 4 and 8 its edges.
     */
    public static boolean isBlocked(final int px, final int py, final int type) {
        // Division truncates toward zero, so pixels -23 to -1 fall in tile 0, not tile -1.
        return (tileAt(px / tileSize, py / tileSize) & type) != 0;
    }
}
