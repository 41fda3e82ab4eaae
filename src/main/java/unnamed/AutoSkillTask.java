/*
 * Its loop checks enabled before each request, so clearing enabled ends run within about a second,
 * and an interrupt ends it at once.
 */
package unnamed;

/**
 * While enabled, uses skills[skillIndex] once a second.
 */
public final class AutoSkillTask implements Runnable {
    public static volatile boolean enabled;
    public static int skillIndex;

    public final void run() {
        try {
            while (enabled) {
                PacketSender.instance().useSkill(skillIndex);
                Thread.sleep(1000L);
            }
        } catch (InterruptedException ex) {
        }
    }
}
