/*
 * AsyncTaskSupplier's kind 1 (its constructor and its default branch), moved here unchanged in a
 * holder with the same fields so AsyncTaskSupplier can build: AnimationEndResult, the handle whose
 * restarter it unregisters, has no body anywhere, and nothing makes a kind-1 task. It moves back
 * once AnimationEndResult exists.
 */
package unnamed;

public final class AsyncTaskSupplierRest implements ContentSlot3 {
    public final byte kind;
    public final Object payload;
    public final boolean flag;
    public final Object extra;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for any kind other than 0; only the kind 1 constructor leads here.
            default: {
                boolean success = this.flag;
                AnimationEndResult restarter = (AnimationEndResult) this.payload;
                String scenarioName = (String) this.extra;

                if (success) {
                    SavedStateRestarter saved = (SavedStateRestarter) restarter.restarter;
                    // Removal holds stateBuffer's monitor. A false flag leaves the entry in place.
                    synchronized (saved.stateBuffer) {
                        saved.providers.remove(scenarioName);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /** Kind 1: when the flag is set, removes the keyed entry under the state lock. */
    public AsyncTaskSupplierRest(boolean flag, AnimationEndResult restarter, String scenarioName) {
        this.kind = 1;
        this.flag = flag;
        this.payload = restarter;
        this.extra = scenarioName;
    }
}
