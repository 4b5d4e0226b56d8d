/*
 * Returns the dao's getByFlag result for Boolean.TRUE, which the constructor always stores, so
 * each call runs the same query against the holder's dao.
 */
package app.tasks;

import java.util.concurrent.Callable;

import store.TriggerDao;

public final class FlagCallable implements Callable {

    public final Boolean param;

    public final DatabaseHolder owner;

    public FlagCallable(DatabaseHolder owner) {
        Boolean flag = Boolean.TRUE;

        this.owner = owner;
        this.param = flag;
    }

    @Override
    public final Object call() {
        Boolean bl = this.param;

        DatabaseHolder databaseHolder = this.owner;
        TriggerDao dao = databaseHolder.dao;

        return dao.getByFlag(bl);
    }
}
