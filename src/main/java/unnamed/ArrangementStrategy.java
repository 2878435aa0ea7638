/*
 * Computes child offsets along one axis, writing outPositions[k] for each entry of sizes. $t picks
 * the rule: 0 packs from offset 0, 1 packs flush against totalSize, and any other value packs from
 * the start edge. For Ltr that edge is offset 0; for Rtl it is the far edge, with index order
 * reversed.
 */
package unnamed;

public final class ArrangementStrategy implements LayoutMeasurer {
    public ArrangementStrategy(byte type) {
        super();
        $t = type;
    }

    @Override
    public final void arrange(Density context, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        switch ($t) {
        default:
            if (direction == LayoutDirection.Ltr) {
                int position = 0;
                for (int k = 0; k < sizes.length; k++) {
                    outPositions[k] = position;
                    position += sizes[k];
                }
            } else {
                int consumed = 0;
                for (int k = 0; k < sizes.length; k++)
                    consumed += sizes[k];

                // Example with sizes {10, 20} and totalSize 100: consumed is 30, so position
                // starts at 70 and the loop below gives outPositions {90, 70}.
                int position = totalSize - consumed;
                // Right-to-left: lay children out from the last index towards the first
                for (int k = sizes.length - 1; k >= 0; k--) {
                    outPositions[k] = position;
                    position += sizes[k];
                }
            }
            break;

        case 0: // '\0'
            int leftPosition = 0;
            for (int k = 0; k < sizes.length; k++) {
                outPositions[k] = leftPosition;
                leftPosition += sizes[k];
            }

            break;

        case 1: // '\001'
            int rightConsumed = 0;
            for (int k = 0; k < sizes.length; k++)
                rightConsumed += sizes[k];

            // Children keep index order but end flush at totalSize, so the same sizes give {70,
            // 80}. If the sizes sum past totalSize, the start goes negative.
            int rightPosition = totalSize - rightConsumed;
            for (int k = 0; k < sizes.length; k++) {
                outPositions[k] = rightPosition;
                rightPosition += sizes[k];
            }

            break;
        }
    }

    @Override
    public final String toString() {
        switch ($t) {
        default:
            return "Arrangement#Start";

        case 0: // '\0'
            return "AbsoluteArrangement#Left";

        case 1: // '\001'
            return "AbsoluteArrangement#Right";
        }
    }

    public final byte $t;
}
