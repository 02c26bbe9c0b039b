/*
 * One method maps a ContentBinding container to an executor, returned untyped.
 */
package unnamed;

/** Gives the executor a component asks for, read from the component container. */
public interface ExecutorProvider {
    Object getExecutor(ContentBinding container);
}
