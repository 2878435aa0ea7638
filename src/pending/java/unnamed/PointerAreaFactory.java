/*
 * Builds a PointerArea from three values that the x, y and alpha providers compute for the same
 * key, hands it to the consumer and returns Unit.
 */
package unnamed;

public final class PointerAreaFactory implements ContentSlot3 {
    public final Command consumer;
    public final byte mode;
    public final Command xProvider;
    public final Object key;
    public final Command yProvider;
    public final Command alphaProvider;

    public PointerAreaFactory(Command consumer, int mode, Command xProvider, Object key, Command yProvider, Command alphaProvider) {
        this.consumer = consumer;
        // Only the low eight bits of mode are kept; for example 300 becomes 44 and 200 becomes
        // -56.
        this.mode = (byte) mode;
        this.xProvider = xProvider;
        this.key = key;
        this.yProvider = yProvider;
        this.alphaProvider = alphaProvider;
    }

    @Override
    public final Object invoke() {
        Command command = this.xProvider;
        Object obj = this.key;
        // The x value is truncated to int, so a provider returning 2.7 yields 2.
        int intValue = ((Number) command.invoke(obj)).intValue();
        float floatValue = ((Number) this.yProvider.invoke(obj)).floatValue();
        float alphaValue = ((Number) this.alphaProvider.invoke(obj)).floatValue();
        PointerArea area = new PointerArea(floatValue, alphaValue, this.mode, intValue);
        this.consumer.invoke(area);
        return Unit.INSTANCE;
    }
}
