/*
 * Single-method interface that yields an Object from each get() call.
 */
package unnamed;

public interface Supplier {
    Object get();
}
