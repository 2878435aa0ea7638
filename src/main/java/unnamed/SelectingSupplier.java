/*
 * Wraps another ContentSlot3 and chooses its behaviour by kind. Kinds 0 and 1 send the same audio
 * event with a nine-float parameter array, then invoke the source and return Unit. Any other kind
 * returns the source's result cast to a List.
 */
package unnamed;

import java.util.List;

public final class SelectingSupplier implements ContentSlot3 {
    public final ContentSlot3 source;
    public final byte kind;

    public SelectingSupplier(ContentSlot3 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        ContentSlot3 source = this.source;
        switch (kind) {
            case 0:
                float[] ptr = new float[9];
                // Only slot 5 of the parameter array is set; the other eight stay at 0.
                ptr[5] = 0.35f;
                boolean enabled = InterchangeAudio.enabled;
                InterchangeAudio.sendEvent(57, 0, 28, 0f, ptr);
                source.invoke();
                return unit;
            case 1:
                ptr = new float[9];
                ptr[5] = 0.35f;
                enabled = InterchangeAudio.enabled;
                InterchangeAudio.sendEvent(57, 0, 28, 0f, ptr);
                source.invoke();
                return unit;
            default:
                List<?> ships = (List<?>) source.invoke();
                return ships;
        }
    }
}
