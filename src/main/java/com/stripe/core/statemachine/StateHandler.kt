package com.stripe.core.statemachine

/**
 * A handler for a single [StateMachine] state.
 */
abstract class StateHandler<S : Any, D : Any> : StateHandlerDelegate<S, D> {
    /**
     * setDelegate must run before data or any transition or update call, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: StateHandlerDelegate<S, D>

    /**
     * Reads the delegate's data on every access, so it always reflects the current data and is
     * never a copy held here.
     */
    override val data: D
        get() = delegate.data

    fun setDelegate(delegate: StateHandlerDelegate<S, D>) {
        this.delegate = delegate
    }

    override fun transitionTo(to: S, event: String?) {
        delegate.transitionTo(to, event)
    }

    override fun updateDataWithoutCallback(data: D) {
        delegate.updateDataWithoutCallback(data)
    }

    /**
     * Called when the state machine transitions to this state, passing along the data used to
     * transition and the previous state.
     */
    open fun onEnter(data: D?, from: S?) {
    }

    /**
     * Called when the state machine transitions out of this state for which this state is the state handler.
     */
    open fun onExit(to: S) {
    }

    /**
     * Called when a data payload is emitted by this state machine, passing along the updated data
     * and previous data.
     */
    open fun onUpdate(new: D, oldData: D?) {
    }
}
