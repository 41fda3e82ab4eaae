package unnamed;

public final class MoneyFormat {
    /**
     * The amount, not below 0, with its thousands grouped by dots: 1234567 gives "1.234.567".
     */
    public static String format(final int amount) {
        final String digits = String.valueOf(amount);
        final StringBuffer text = new StringBuffer();
        for (int i = 0; i < digits.length(); ++i) {
            // A dot goes before each digit with a multiple of three digits left, so 1234 gives
            // "1.234".
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                text.append('.');
            }
            text.append(digits.charAt(i));
        }
        return text.toString();
    }

    /**
     * The duration in its largest whole unit: "45s", "2m", "3h" or "1d".
     */
    public static String formatDuration(final int seconds) {
        if (seconds < 60) {
            return seconds + "s";
        }
        if (seconds < 3600) {
            return seconds / 60 + "m";
        }
        if (seconds < 86400) {
            return seconds / 3600 + "h";
        }
        // Units truncate: 119 gives "1m" and 7199 gives "1h".
        return seconds / 86400 + "d";
    }
}
