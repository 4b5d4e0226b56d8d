package wl;

/** Stand-in: the name wl.FlowCollector for kotlinx.coroutines.flow.FlowCollector; a sub-interface of it. */
public interface FlowCollector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
