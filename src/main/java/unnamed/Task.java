package unnamed;

/** A unit of work run once, on the caller's thread; its result is returned (Unit when none). */
public interface Task {
    Object run();
}
