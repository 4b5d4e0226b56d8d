/*
 * Coroutine body that runOnAppThread hands to runBlocking. invoke creates a fresh instance bound
 * to the given continuation and runs invokeSuspend. invokeSuspend rethrows a failed incoming
 * result, then calls the stored action synchronously and returns its value as the coroutine's
 * result. With no suspension points, the action runs to completion in a single step on whichever
 * thread the dispatcher chose.
 */
package com.bitmovin.player.core.engine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bitmovin.player.exoplayer.DefaultBitmovinExoPlayer$runOnAppThread$1", f = "DefaultBitmovinExoPlayer.kt", l = {}, m = "invokeSuspend")
public final class RunOnAppThreadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public RunOnAppThreadContinuation(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunOnAppThreadContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunOnAppThreadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Exceptions thrown by the action are not caught here; they end the coroutine and reach
        // the runBlocking caller.
        ResultKt.throwOnFailure(obj);
        return this.action.invoke();
    }
}
