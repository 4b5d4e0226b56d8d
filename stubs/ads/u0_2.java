package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in: the obfuscated name ads.u0_2 (= ad.u0_2), an R8-merged holder: a = kotlinx.serialization.json.JsonKt.Json
 * (builderAction) from the default Json, as im.a_2 (the code's name of Json, whose builder actions take an im.d_2);
 * c = kotlinx.coroutines.BuildersKt.launch(scope, block) with the default context and start.
 */
public class u0_2 {
    protected u0_2() {
    }

    /** Json(builderAction): a Json configured from Json.Default by the action (which gets an im.d_2). */
    @SuppressWarnings("rawtypes")
    public static im.a_2 a(Function1 builderAction) {
        return im.a_2.build(builderAction);
    }

    /** launch(scope) { block }. */
    @SuppressWarnings("rawtypes")
    public static Job c(CoroutineScope scope, Function2 block) {
        return BuildersKt.launch(scope, block);
    }
}
