/*
 * Interface for objects that expose a name and accept a ProtoWriter through addCallback.
 */
package unnamed;

public interface NamedCallbackRegistry {
    void addCallback(ProtoWriter writer);

    String getName();
}
