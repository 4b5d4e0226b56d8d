package work;

import async.Task;

/** Stand-in: a play-services task supplier (a call that starts one task and hands it back). */
public interface TaskFactory {
    Task create();
}
