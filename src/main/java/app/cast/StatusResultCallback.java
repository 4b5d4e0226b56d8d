/*
 * Completes a StatusPendingResult when the watched task succeeds. It ignores the task's result
 * value and always reports a plain status.
 */
package app.cast;

import com.google.android.gms.common.api.Status;

import cast.internal.Logger;
import mileria.CastLogging;
import tasks.ResultListener;

public final class StatusResultCallback implements ResultListener {

	public final StatusPendingResult pendingResult;

	public StatusResultCallback(StatusPendingResult pendingResult) {
		this.pendingResult = pendingResult;
	}

	@Override
	public final void onSuccess(Object result) {
		Logger logger = CastLogging.logger;
		// Status code 0 is the success code in Play services, and it is set with no message.
		pendingResult.setResult(new Status(0, null));
	}
}
