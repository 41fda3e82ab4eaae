package unnamed;

import javax.microedition.lcdui.Image;

public final class GameConstants {
    /**
     * 0 until the server's player info has arrived.
     */
    public static int gameState;
    public static int cameraX;
    public static int cameraY;
    public static ChatBubble playerBubble = new ChatBubble();
    public static boolean chatVisible = true;
    /**
     * Effects drawn this frame; the world sets it to 0 before the effects render.
     */
    public static int effectCounter;
    /**
     * Effect frame sets from /effects.txt; effect id n is frameSets[n - 1].
     */
    public static FrameSet[] frameSets;
    public static Skill[] skills = new Skill[0];
    /**
     * These images load when the class is first used.
     */
    public static Image aimRing = Res.load("/mainImage/aimRing.png");
    public static Image aimKnob = Res.load("/mainImage/aimKnob.png");
    public static Image bubbleImage = Res.load("/mainImage/bubble.png");
    private static WorldScreen world;

    static {
        // Each line, in order of id: the effect id, its image, then x,y,duration for each frame.
        final String[] lines = ResourceLoader.readLines("/effects.txt");
        // The array is sized by the last line's id, so lines must be in ascending id order. An
        // unused id leaves a null set.
        frameSets = new FrameSet[Integer.parseInt(lines[lines.length - 1].split(" ")[0])];
        for (int i = 0; i < lines.length; ++i) {
            final String[] parts = lines[i].split(" ");
            final FrameSet set = new FrameSet();
            // The first two fields are the id and the image path; the rest are frames.
            set.frames = new Point3[parts.length - 2];
            // All frames of a set share one image.
            final Image image = Res.load(parts[1]);
            for (int j = 0; j < set.frames.length; ++j) {
                final String[] values = parts[j + 2].split(",");
                set.frames[j] = new Point3();
                set.frames[j].x = Integer.parseInt(values[0]);
                set.frames[j].y = Integer.parseInt(values[1]);
                set.frames[j].z = Integer.parseInt(values[2]);
                set.frames[j].image = image;
            }
            // Effect ids start at 1.
            frameSets[Integer.parseInt(parts[0]) - 1] = set;
        }
    }

    public static void setCamera(final int x, final int y) {
        cameraX = x;
        cameraY = y;
    }

    public static WorldScreen world() {
        // The single WorldScreen, created on first call.
        if (world == null) {
            world = new WorldScreen();
        }
        return world;
    }

    /**
     * The character of that id in the map, or null.
     */
    public static GameEngine getCharacter(final int id) {
        // Linear search: with duplicate ids the first in the list wins.
        for (int i = 0; i < world().characters.size(); ++i) {
            final GameEngine character = (GameEngine) world().characters.elementAt(i);
            if (character.playerId == id) {
                return character;
            }
        }
        return null;
    }
}
