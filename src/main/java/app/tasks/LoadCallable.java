/*
 * Returns whatever the holder's dao gives back from getAll on each call.
 */
package app.tasks;

import java.util.concurrent.Callable;

import store.TriggerDao;

public final class LoadCallable implements Callable {

    public final DatabaseHolder owner;

    public LoadCallable(DatabaseHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        TriggerDao dao = this.owner.dao;
        return dao.getAll();
    }
}
