/*
 * Holds a shop entry's text, price and counts. The state field drives the two checks: 2 reads as
 * pending and 3 as done.
 */
package unnamed;

public final class ShopItem {
    public byte kind;
    public String name;
    public int price;
    public int amount;
    public int state;
    public int quantity;
    public String[] lines;
    public MenuItem[] subItems;
    public String description;

    public final boolean isPending() {
        return this.state == 2;
    }

    public final boolean isDone() {
        return this.state == 3;
    }
}
