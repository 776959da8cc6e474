package com.stripe.core.statemachine;

/**
 * An interface that represents the ways a state can interact with the state machine.
 * - updateDataWithoutCallback: modifies the data inside the state machine without invoking any callbacks.
 * - transitionTo: transitions to a new state, with a reason for the transition.
 * - getData: returns the data inside the state machine.
 */

public interface StateHandlerDelegate<S,D> {
    /**
     * Moves the machine to nextState; reason is a free-text note on why the transition happened.
     */
    public void transitionTo(S nextState, String reason);
    /**
     * Replaces the held data while skipping callbacks, so listeners see no change event.
     */
    public void updateDataWithoutCallback(D newData);
    public D getData();
}
