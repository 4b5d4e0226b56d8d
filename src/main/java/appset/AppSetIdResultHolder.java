/*
 * Callback object that carries the TaskHandler which AppSetIdCallbackStub completes when the
 * service replies.
 */
package appset;

import tasks.TaskHandler;

public final class AppSetIdResultHolder extends AppSetCallbackBase {

    public final TaskHandler taskSource;

    public AppSetIdResultHolder(TaskHandler taskSource) {
        this.taskSource = taskSource;
    }
}
