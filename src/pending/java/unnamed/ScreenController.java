/*
 * Contract for creating ScheduleState nodes under a parent handle, resetting, and binding a root
 * object.
 */
package unnamed;

public interface ScreenController {

    ScheduleState createNode(ScopeUpdate parentHandle, Object parameters);

    void reset();

    void bind(Object root);
}
