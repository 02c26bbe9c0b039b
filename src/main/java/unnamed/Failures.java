package unnamed;

/** kotlin's error(message): throws an IllegalStateException with the message. */
public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
