/*
 * IndexedWriter subclass with no behaviour of its own; it only exposes both parent constructors.
 */
package unnamed;

public class DefaultRequest extends IndexedWriter {
    public DefaultRequest() {}

    public DefaultRequest(WindowInsetsData mapSetter) {
        super(mapSetter);
    }
}
