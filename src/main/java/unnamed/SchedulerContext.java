/*
 * Pairs a Backend with an ExecutionContext and returns each unchanged from the ContextBase
 * getters, exposing the backend as a BaseComponent.
 */
package unnamed;

public final class SchedulerContext extends ContextBase {
    public final Backend backend;
    public final ExecutionContext context;

    public SchedulerContext(Backend backend, ExecutionContext executionContext) {
        this.backend = backend;
        this.context = executionContext;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final BaseComponent getBackend() {
        return this.backend;
    }
}
