package com.bitmovin.player.base.internal.util;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates coroutine scopes for player components, each with its own job, and gives access to the
 * dispatchers. a(name) is the creating method; createScope, create and scope are its other names
 * and return the same scope typed as scopes.TaskScope, the most specific of the code's names for a
 * coroutine scope.
 */
public interface ScopeProvider {
    /** Creates a new scope; a non-null name is added to its context as the coroutine name. */
    CoroutineScope a(String name);

    DispatcherProvider b();

    default scopes.TaskScope createScope(String name) {
        return tl.ContextScope.of(a(name));
    }

    default scopes.TaskScope createScope() {
        return tl.ContextScope.of(a(null));
    }

    default scopes.TaskScope create(String name) {
        return tl.ContextScope.of(a(name));
    }

    default scopes.TaskScope scope() {
        return tl.ContextScope.of(a(null));
    }

    default DispatcherProvider getDispatchers() {
        return b();
    }

    default DispatcherProvider getDispatcherProvider() {
        return b();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 0 of the mask means the name was left out, so the scope is unnamed. */
        public static scopes.TaskScope createScope(ScopeProvider scopeProvider, String name, int mask, Object marker) {
            if ((mask & 1) != 0) {
                name = null;
            }
            return tl.ContextScope.of(scopeProvider.a(name));
        }

        public static scopes.TaskScope createScope$default(ScopeProvider scopeProvider, String name, int mask, Object marker) {
            return createScope(scopeProvider, name, mask, marker);
        }

        public static scopes.TaskScope generateCoroutineScope$default(ScopeProvider scopeProvider, String name, int mask, Object marker) {
            return createScope(scopeProvider, name, mask, marker);
        }
    }
}
