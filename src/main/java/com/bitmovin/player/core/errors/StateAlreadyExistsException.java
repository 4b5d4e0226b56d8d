package com.bitmovin.player.core.errors;

/**
 * Thrown when a state is registered in the store under a class and id that are already taken.
 */
public final class StateAlreadyExistsException extends IllegalStateException {
    public StateAlreadyExistsException(Object state, String id) {
        super("State " + state.getClass().getSimpleName() + " with id " + id + " already exists");
    }
}
