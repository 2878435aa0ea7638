/*
 * Plain mutable holder for a value, a ComposeFunction source and three flags, with no behaviour.
 */
package unnamed;

public final class StateHolder4 {
    public Object value;
    public ComposeFunction source;
    public boolean ready;
    public boolean loading;
    public boolean enabled;
}
