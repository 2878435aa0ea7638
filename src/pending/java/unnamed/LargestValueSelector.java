/*
 * Scans the job's cards and returns the largest float among them, boxed. The variant picks the
 * source of each card's value: the probe state's current value by default, or probe.measure() for
 * variant 0.
 */
package unnamed;

import java.util.ArrayList;

public final class LargestValueSelector implements ContentSlot3 {
	public final byte variant;
	public final JobState jobState;

	public LargestValueSelector(JobState p, byte p2) {
		variant = p2;
		jobState = p;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			default: {
				// The cast requires jobState.cards to be an ArrayList.
				ArrayList arrayList = (ArrayList) jobState.cards;
				InsightCard actionEvent = null;
				if (!arrayList.isEmpty()) {
					InsightCard obj = (InsightCard) arrayList.get(0);
					float value = obj.probe.state.current();
					int lastIndex = arrayList.size() - 1;
					int i = 1;
					// A later card replaces the best only when strictly larger, so ties keep the
					// earliest card. For values 2, 5, 5 the second card wins. Float.compare ranks
					// NaN above every number.
					if (1 <= lastIndex) {
						while (true) {
							InsightCard obj2 = (InsightCard) arrayList.get(i);
							float value2 = obj2.probe.state.current();
							if (Float.compare(value, value2) < 0) {
								obj = obj2;
								value = value2;
							}
							if (i == lastIndex) {
								break;
							}
							i++;
						}
					}
					actionEvent = obj;
				}
				// The winner's value is read again here. An empty list yields 0.0f.
				if (actionEvent != null) {
					return Float.valueOf(actionEvent.probe.state.current());
				}
				return Float.valueOf(0.0f);
			}
			case 0: {
				ArrayList arrayList2 = (ArrayList) jobState.cards;
				InsightCard actionEvent2 = null;
				if (!arrayList2.isEmpty()) {
					InsightCard obj3 = (InsightCard) arrayList2.get(0);
					// Same scan as the default branch, but each value comes from measure().
					float available = obj3.probe.measure();
					int lastIndex2 = arrayList2.size() - 1;
					int i2 = 1;
					if (1 <= lastIndex2) {
						while (true) {
							InsightCard obj4 = (InsightCard) arrayList2.get(i2);
							float available2 = obj4.probe.measure();
							if (Float.compare(available, available2) < 0) {
								obj3 = obj4;
								available = available2;
							}
							if (i2 == lastIndex2) {
								break;
							}
							i2++;
						}
					}
					actionEvent2 = obj3;
				}
				if (actionEvent2 != null) {
					return Float.valueOf(actionEvent2.probe.measure());
				}
				return Float.valueOf(0.0f);
			}
		}
	}
}
