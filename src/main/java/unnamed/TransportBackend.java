package unnamed;

/** A transport backend events are sent through (registered by name in TransportScheduler). */
public interface TransportBackend {
}
