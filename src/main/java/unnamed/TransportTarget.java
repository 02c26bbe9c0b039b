/*
 * Names the backend by a string that is stored as given.
 */
package unnamed;

/** Where an event goes: the name of the transport backend that sends it. */
public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
