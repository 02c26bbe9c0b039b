package unnamed;

/** Reports a broken fragment-store rule: throws IllegalStateException with the message and the object. */
public final class Logs {
    private Logs() {
    }

    public static void report(Object subject, String message) {
        throw new IllegalStateException(message + subject);
    }
}
