/*
 * Deletes through the dao's deleteById, using the key captured when the runnable was built.
 */
package app.tasks;

import store.TriggerDao;

public final class KeyedRunnable implements Runnable {

    public final String name;

    public final DatabaseHolder owner;

    public KeyedRunnable(DatabaseHolder owner, String key) {
        this.owner = owner;
        this.name = key;
    }

    @Override
    public final void run() {
        String str = this.name;

        TriggerDao dao = this.owner.dao;
        dao.deleteById(str);
    }
}
