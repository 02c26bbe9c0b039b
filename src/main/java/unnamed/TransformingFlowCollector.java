/*
 * A flow that wraps another BaseSessionListener. collect hands the delegate a CollectorWrapper
 * that carries this instance, a per-call value holder and the downstream collector.
 */
package unnamed;

import kotlin.Unit;

public final class TransformingFlowCollector implements BaseSessionListener {

    private final BaseSessionListener delegate;

    public TransformingFlowCollector(BaseSessionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object collect(ElementCollector collector, StateHolder2 stateholder2) {
        // The holder starts with the no-value marker until the first element arrives.
        final ValueHolder sentinel = new ValueHolder();
        // A new holder is created for each collect call, so separate collections never share a
        // last value.
        sentinel.value = BarcodeFormats.NO_VALUE;

        Object result = delegate.collect(new CollectorWrapper(this, sentinel, collector), stateholder2);

        // The suspended marker is passed up unchanged so that the coroutine can resume later. Any
        // other finished result is reported as Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED
                ?  result
                :  Unit.INSTANCE;
    }

}
