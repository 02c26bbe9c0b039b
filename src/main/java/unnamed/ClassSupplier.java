/*
 * Declares one method that gives back a Class object for implementers to supply.
 */
package unnamed;

public interface ClassSupplier {
    Class getType();
}
