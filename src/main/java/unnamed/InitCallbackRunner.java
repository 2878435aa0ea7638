/*
 * Runs once over a copy of the pending init callbacks. A state of 1 marks each callback's loaded
 * flag true and gives its target a constant true state. Any other state gives every target the
 * shared failed result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class InitCallbackRunner implements Runnable {
	public final byte state;
	public final ArrayList callbacks;

	public InitCallbackRunner(List initCallbacks, int state, Throwable error) {
		Objects.requireNonNull(initCallbacks, "initCallbacks cannot be null");
		// Copying the list means later changes to the caller's list don't change which callbacks
		// are settled.
		this.callbacks = new ArrayList(initCallbacks);
		this.state = (byte) state;
	}

	public void run() {
		ArrayList pendingInit = this.callbacks;
		int value = pendingInit.size();

		if (this.state != 1) {
			for (int i = 0; i < value; i++) {
				((PendingCallback) pendingInit.get(i)).target.result = AppUtils.failedResult;
			}
		} else {
			for (int i = 0; i < value; i++) {
				PendingCallback holder = (PendingCallback) pendingInit.get(i);
				holder.loaded.setValue(true);
				holder.target.result = new ConstantState(true);
			}
		}
	}
}
