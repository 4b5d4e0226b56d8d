/*
 * Builds coroutine scopes on field b of its own a_2 provider, gives each scope a job from
 * f0_2.a(), and exposes that same provider.
 */
package app.cast;

import ads.f0_2;

import bl.f_2;

import com.bitmovin.player.base.internal.util.DispatcherProvider;
import com.bitmovin.player.base.internal.util.ScopeProvider;

import tl.b0_2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import tl.d0_2;
import tl.k1_2;

public final class b_2 implements ScopeProvider {
    public final a_2 b = new a_2();

    @Override
    public CoroutineScope a(String name) {
        k1_2 dispatcher = this.b.b;
        CompletableJob job = f0_2.a();
        f_2 context = f_2.a_2.a_3.c(dispatcher, job);
        // A null name leaves the context as dispatcher plus job only, and a non-null name adds a
        // b0_2 element built from it.
        if (name != null) {
            context = context.h(new b0_2(name));
        }
        return d0_2.a(context);
    }

    @Override
    public DispatcherProvider b() {
        return this.b;
    }
}
