package com.bitmovin.player.base.dispatch;

import com.bitmovin.player.base.internal.util.DispatcherProvider;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import kotlinx.coroutines.CoroutineScope;

/**
 * The default ScopeProvider: scopes on the main dispatcher with a supervisor job. Hands on to the
 * implementation in app.cast.b_2.
 */
public final class ScopeProviderImpl implements ScopeProvider {
    private final app.cast.b_2 delegate = new app.cast.b_2();

    @Override
    public CoroutineScope a(String name) {
        return this.delegate.a(name);
    }

    @Override
    public DispatcherProvider b() {
        return this.delegate.b();
    }
}
