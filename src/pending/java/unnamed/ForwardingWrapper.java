/*
 * Holds a Delegate in a final field for WrapperContract users and adds no behaviour of its own.
 */
package unnamed;

public final class ForwardingWrapper
implements WrapperContract {
    public final Delegate delegate;

    public ForwardingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
