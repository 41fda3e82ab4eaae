package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A line in the chat bubble. It shows for secondsLeft seconds or, when that is 0, for duration
 * frames.
 */
public final class SpeechLine {
    public String text;
    public Image image;
    public int secondsLeft;
    public int duration;
    public long now;
    /**
     * When the line was queued, in System.currentTimeMillis milliseconds.
     */
    public long lastTick;
}
