package wl;

/** Stand-in: the obfuscated name wl.a0_2 for kotlinx.coroutines.flow.StateFlow; a sub-interface of it and of the Flow names. */
public interface a0_2<T> extends kotlinx.coroutines.flow.StateFlow<T>, flows.Flow<T> {

    /** Flow.collect and SharedFlow.collect (one method to the JVM; raw so that it overrides both). */
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
