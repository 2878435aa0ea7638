/*
 * Moves a CameraController's count by one step per invocation. Variant 0 passes -1 to adjustCount,
 * any other variant passes +1, and the unit value is returned.
 */
package unnamed;

public final class AdjustCountAction implements ContentSlot3 {
    public final byte variant;
    public final CameraController controller;

    public AdjustCountAction(CameraController cameraController, byte b) {
        this.variant = b;
        this.controller = cameraController;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        CameraController cameraController = this.controller;
        // Every nonzero byte, negatives included, takes the +1 path.
        if (b != 0) {
            cameraController.adjustCount(1);
            return unitValue;
        }
        cameraController.adjustCount(-1);
        return unitValue;
    }
}
