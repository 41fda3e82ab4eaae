package unnamed;

import java.util.Hashtable;

/**
 * Each table is an int[17][], rows of any length, built by PacketReader's case 5.
 */
public final class DataCache {
    /**
     * Monster frame tables, keyed by the type id as a decimal string.
     */
    public static Hashtable frameTables = new Hashtable();
}
