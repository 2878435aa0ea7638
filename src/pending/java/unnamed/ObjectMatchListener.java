/*
 * Listener that sets matched once it receives an event that is the very same object as its target.
 * Nothing here ever clears it.
 */
package unnamed;

public final class ObjectMatchListener implements ValueListener {
    public boolean matched;
    public final MatchTarget target;

    public ObjectMatchListener(MatchTarget target) {
        this.target = target;
    }

    @Override
    public final void onEvent(ValueSource source, Object event) {
        if (event == target) matched = true;
    }
}
