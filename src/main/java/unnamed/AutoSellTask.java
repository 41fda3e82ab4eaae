package unnamed;

/**
 * While enabled, consigns the sample that the server last confirmed, once a second.
 */
public final class AutoSellTask implements Runnable {
    public static volatile boolean enabled;
    public static int itemId;
    public static int quantity;
    public static int price;
    /**
     * 0 gold, else gem.
     */
    public static int currency;

    /**
     * Learns the sample from the server's consign confirmation, worded like drawAutoStatus's line:
     * "... ID: 457 - Số lượng: 10 - Giá: 1.000 vàng" (ngọc for gem). Other chat is let be.
     */
    public static void onChat(final String text) {
        final int id = text.indexOf("ID: ");
        final int count = text.indexOf("Số lượng: ");
        final int cost = text.indexOf("Giá: ");
        // All three labels must appear, or the text is not a confirmation and the sample stays.
        if (id < 0 || count < 0 || cost < 0) {
            return;
        }
        itemId = number(text, id + "ID: ".length());
        quantity = number(text, count + "Số lượng: ".length());
        price = number(text, cost + "Giá: ".length());
        // Text that does not end in "vàng" counts as gem.
        currency = text.trim().endsWith("vàng") ? 0 : 1;
    }

    /**
     * The number at from, its grouping dots skipped.
     */
    private static int number(final String text, int from) {
        int value = 0;
        // Stops at the first character that is neither digit nor dot: "1.000 vàng" gives 1000, and
        // no digits give 0.
        for (char c; from < text.length() && ((c = text.charAt(from)) == '.' || c >= '0' && c <= '9'); ++from) {
            if (c != '.') {
                value = value * 10 + c - '0';
            }
        }
        return value;
    }

    public final void run() {
        try {
            while (enabled) {
                // The same sample is sent each second until enabled is cleared.
                PacketSender.instance().consign(itemId, quantity, price, currency);
                Thread.sleep(1000L);
            }
        } catch (InterruptedException ex) {
        }
    }
}
