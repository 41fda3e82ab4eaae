/*
 * Holds a kind byte, an amount and the ShopItem it refers to.
 */
package unnamed;

public final class ItemSlot {
    public byte kind;
    public int amount;
    public ShopItem template;
}
