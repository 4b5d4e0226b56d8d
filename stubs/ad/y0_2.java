package ad;

import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in: the obfuscated name ad.y0_2 for kotlinx.coroutines.flow.StateFlowKt; e = MutableStateFlow(value). */
public final class y0_2 {
    private y0_2() {
    }

    /** MutableStateFlow(value), seen as wl.b0_2. */
    public static <T> wl.b0_2<T> e(T value) {
        return new wl.MutableStateFlowAdapter<>(StateFlowKt.MutableStateFlow(value));
    }
}
