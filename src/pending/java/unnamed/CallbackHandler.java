/*
 * Forwards events into a Channel according to mode. Mode 0 sends Unit only for the call that first
 * flips the shared OnceFlags.started flag. Mode 1 sends the incoming Message, and any other mode
 * closes the channel with a ResourceIoException built from the incoming text.
 */
package unnamed;

public final class CallbackHandler implements Command {
    public final Channel sink;
    public final byte mode;

    public CallbackHandler(Channel channel, byte b) {
        this.mode = b;
        this.sink = channel;
    }

    @Override
    public final Object invoke(Object msg) {
        byte b = mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        Channel sink = this.sink;
        switch (b) {
            case 0: 
                // compareAndSet lets exactly one caller win, even across threads, so later mode-0
                // calls do nothing.
                if (OnceFlags.started.compareAndSet(false, true)) {
                    sink.send(unitValue);
                }
                break;
            case 1: 
                Message p = (Message)msg;
                p.getClass();
                sink.send(p);
                break;
            default: 

                String text = (String)msg;
                text.getClass();
                ResourceIoException exception = new ResourceIoException(text);
                sink.close(exception, false);
        }
        return unitValue;
    }
}
