/*
 * Four scheduling states in declared order, carrying no extra data.
 */
package unnamed;

public enum ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;

    ScheduleState() {
    }
}
