package scopes;

/** Stand-in: the name scopes.ScopeUtil for kotlinx.coroutines.CoroutineScopeKt.cancel; the same as coroutines.ScopeUtil. */
public class ScopeUtil extends coroutines.ScopeUtil {
    protected ScopeUtil() {
    }
}
