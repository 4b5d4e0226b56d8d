package model;

import binder.IndoorLevelHandle;

/** Stand-in: Play services Maps' IndoorLevel, a client object over one level's remote handle. */
public final class IndoorLevelWrapper {
    public final IndoorLevelHandle delegate;

    public IndoorLevelWrapper(IndoorLevelHandle delegate) {
        this.delegate = delegate;
    }
}
