package unnamed;

/**
 * While enabled, logs in again each second that the connection is down.
 */
public final class AutoLoginTask implements Runnable {
    public static volatile boolean enabled;

    public final void run() {
        try {
            // enabled is volatile, so clearing it from another thread ends the loop within a
            // second.
            while (enabled) {
                if (!PacketSender.instance().connected) {
                    PacketSender.instance().login();
                }
                Thread.sleep(1000L);
            }
        } catch (InterruptedException ex) {
        }
    }
}
