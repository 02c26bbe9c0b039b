/*
 * Plain value holder with three final fields: an ItemType, an ItemSource and an int count.
 */
package unnamed;

public final class ResultTriple {
    public final ItemType first;
    public final ItemSource second;
    public final int count;

    public ResultTriple(ItemType itemType, ItemSource itemSource, int count) {
        this.first = itemType;
        this.second = itemSource;
        this.count = count;
    }
}
