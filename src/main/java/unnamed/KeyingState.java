package unnamed;

/**
 * An industry's cargo as its pack rules read it (brought, stock), by cargo kind: what it holds
 * (baseValues, its waiting stock), what came in since its books were last closed (addedValues,
 * received), and the delivery being handed over: its amount of each kind (keyValues), or, when
 * the delivery is not booked by kind, its whole amount (sharedValue) for every kind it brings.
 */
public final class KeyingState {
    public final int[] baseValues;
    public final int[] addedValues;
    public final int[] keyValues;
    public final int sharedValue;
    public final boolean perKind;

    public KeyingState(Industry industry, int[] delivered, boolean perKind) {
        this.baseValues = industry.waiting;
        this.addedValues = industry.received;
        this.keyValues = delivered;
        int total = 0;
        for (int amount : delivered) {
            total += amount;
        }
        this.sharedValue = total;
        this.perKind = perKind;
    }
}
