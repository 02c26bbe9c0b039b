package unnamed;

/** Receives a chip's checked-state change on behalf of its selection group. */
public interface CheckedStateListener {
}
