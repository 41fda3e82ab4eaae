/*
 * Static shop state: labels that ResourceLoader.load fills from /shop.txt, and a selection index.
 */
package unnamed;

public final class ShopData {
    public static String[] labels;
    public static int lastSelected;
}
