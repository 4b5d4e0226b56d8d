/*
 * Looks up entries through the dao's getById using the string key given at construction and
 * returns the dao's result unchanged.
 */
package app.tasks;

import java.util.concurrent.Callable;

import store.TriggerDao;

public final class KeyCallable implements Callable {

    public final String param;

    public final DatabaseHolder owner;

    public KeyCallable(DatabaseHolder databaseHolder, String param) {
        this.owner = databaseHolder;
        this.param = param;
    }

    @Override
    public final Object call() {
        String str = this.param;

        DatabaseHolder databaseHolder = this.owner;
        TriggerDao dao = databaseHolder.dao;

        return dao.getById(str);
    }
}
