/*
 * Abstract base joining ArityBase, built with argument 0, and the Invocable interface.
 */
package unnamed;

public abstract class BaseWrapper extends ArityBase implements Invocable {
    protected BaseWrapper() {
        super(0);
    }
}
