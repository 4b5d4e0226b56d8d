/*
 * Runs one of three actions against target, chosen by kind. Kind 0 sets the wrapper's k0 flag and
 * then calls D(). Kind 1 makes a View visible. Any other kind executes a TaskQueue.Entry.
 */
package app.hls;

import android.view.View;

import app.bridge2.InteropUtils;

import callbacks.Callback;

import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;

import tasks.TaskQueue;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                HlsSampleStreamWrapper wrapper = (HlsSampleStreamWrapper) target;
                // k0 is set before D() runs, so D() already sees the flag as true.
                wrapper.k0 = true;
                wrapper.D();
                break;
            case 1:
                View view = (View) target;
                InteropUtils.checkParameterNotNull(view, "$this_setVisible");
                view.setVisibility(View.VISIBLE);
                break;
            default:
                // The target is cast through Callback to TaskQueue.Entry; a target of any other
                // type throws ClassCastException.
                TaskQueue.Entry entry = (TaskQueue.Entry) ((Callback) target);
                entry.execute();
                break;
        }
    }
}
