/*
 * Decides whether an existing state handle can serve a ValueRequest or must be replaced. Dynamic
 * requests are served by a ReadOnlyStateFlow. Static requests with a handler are served by an
 * EventState, and other static requests by a ValueState. newValueRequest and newEventRequest build
 * the two kinds of request with this holder as owner.
 */
package unnamed;

public abstract class StateHolderBase {
    public final StateFlowHolder stateFlow;

    public StateHandle getStateFlow() {
        return this.stateFlow;
    }

    /**
     * Returns the existing handle when it fits, or a new handle otherwise.
     */
    public final StateHandle reuseOrCreate(ValueRequest request, StateHandle existing) {
        StateHandle state;
        if (existing instanceof ReadOnlyStateFlow) {
            // A dynamic request updates the flow's value in place and reuses it.
            if (request.isDynamic) {
                ReadOnlyStateFlow holder = (ReadOnlyStateFlow) existing;
                holder.state.setValue(request.resolveValue());
                state = holder;
            } else {
                state = null;
            }
        } else if (existing instanceof ValueState) {
            // A ValueState is reused only for a static request with a value or an explicit null,
            // and only when the resolved value equals the stored one.
            if (request.explicitNull || request.value != null) {
                if (!request.isDynamic) {
                    Object diff = request.resolveValue();
                    ValueState state2 = (ValueState) existing;
                    state = state2;
                    if (!CollectionUtils.areEqual(diff, state2.value)) {
                        state = null;
                    }
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
        } else {
            if (existing instanceof EventState) {
                EventState event = (EventState) existing;
                state = event;
                // Compared by identity, so an equal but distinct handler forces a new EventState.
                if (request.handler != event.handler) {
                    state = null;
                }
            } else {
                state = null;
            }
        }

        if (state != null) {
            return state;
        } else if (request.isDynamic) {
            Object value = request.value;
            MutationPolicy policy = request.policy;
            // A dynamic request with no policy gets EmptyMarker.defaultPolicy.
            if (policy == null) {
                policy = EmptyMarker.defaultPolicy;
            }
            ParcelableMutableState holder = new ParcelableMutableState(value, policy);
            return new ReadOnlyStateFlow(holder);
        } else {
            ComputeFunction handler = request.handler;
            // A handler takes precedence over a resolved value.
            if (handler != null) {
                return new EventState(handler);
            }
            Object diff = request.resolveValue();
            return new ValueState(diff);
        }

    }

    public StateHolderBase(ContentSlot3 holderFactory) {
        this.stateFlow = new StateFlowHolder(holderFactory);
    }

    public final ValueRequest newEventRequest(ComputeFunction handler) {
        return new ValueRequest(this, null, false, null, handler, false);
    }

    public ValueRequest newValueRequest(Object newValue) {
        // The third argument is true exactly when newValue is null, which lets a null be told
        // apart from an unset value.
        return new ValueRequest(this, newValue, newValue == null, null, null, true);
    }
}
