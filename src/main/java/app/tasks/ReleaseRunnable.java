package app.tasks;

import store.TriggerDao;

/**
 * Deletes every entry through the holder's DAO when run.
 */
public final class ReleaseRunnable implements Runnable {

    public final DatabaseHolder owner;

    public ReleaseRunnable(DatabaseHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TriggerDao dao = this.owner.dao;
        dao.deleteAll();
    }
}
