/*
 * One stored object serves three callbacks depending on its type. A UnaryFunction turns a DataSpec
 * into a cache key. A SimpleBasePlayer.State has its s field sent to each player listener's U. A
 * React Promise is handed to NotifeeApiModule.d with the error and result.
 */
package app.bridge;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.SimpleBasePlayer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.facebook.react.bridge.Promise;

import functional.UnaryFunction;

import app.bridge2.InteropUtils;

import io.invertase.notifee.NotifeeApiModule;

public final class CacheKeyMapper implements ListenerSet.Event, CacheKeyFactory, MethodCallResult {
    public final Object mapper;

    @Override // com.bitmovin.media3.datasource.cache.CacheKeyFactory
    public final String f(DataSpec dataSpec) {
        UnaryFunction function = (UnaryFunction) this.mapper;
        InteropUtils.checkParameterNotNull(function, "$tmp0");
        InteropUtils.checkParameterNotNull(dataSpec, "p0");
        return (String) function.invoke(dataSpec);
    }

    public CacheKeyMapper(Object obj) {
        this.mapper = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) this.mapper;
        ((Player.Listener) obj).U(state.s);
    }

    @Override // app.notifee.core.interfaces.MethodCallResult
    public final void onComplete(Exception exc, Object obj) {
        NotifeeApiModule.d((Promise) this.mapper, exc, (Void) obj);
    }
}
