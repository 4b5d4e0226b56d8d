/*
 * Function that casts its argument to LoadingState, checks it with
 * InteropUtils.checkParameterNotNull and discards it, then returns the loading state held by the
 * captured SetLoadingState action.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.api.source.LoadingState;
import app.bridge2.InteropUtils;

public final class LoadingStateMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SourceAction action;

    public LoadingStateMapper(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        InteropUtils.checkParameterNotNull((LoadingState) p1, "it");
        return ((SourceAction.SetLoadingState) this.action).loadingState;
    }
}
