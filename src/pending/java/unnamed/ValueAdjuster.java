/*
 * Zero-argument callback whose variant picks one adjustment to send to target. Variants 0 to 3
 * pack position shifted by -10, -1, +1 or +10 into the fourth packParams argument, with 22 as the
 * last argument. Variants 4 and 5 pack position minus or plus 1 into the fifth argument, with 14.
 * Variants 6 and 7 rewrite part of position from handle, and any other variant calls target with
 * position and handle.
 */
package unnamed;

public final class ValueAdjuster implements ContentSlot3 {
    public final byte variant;
    public final AnyFunction target;
    public final int position;
    public final int handle;

    public ValueAdjuster(AnyFunction targetCommand, int position, int handle, byte variant) {
        this.variant = variant;
        this.target = targetCommand;
        this.position = position;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // target must be an Extra for variants 0 to 7 and a ComposeFunction otherwise, or the
            // cast fails.
            case 0: {
                ((Extra) this.target).send(ComposeUtils2.packParams(this.handle, 0, 0, this.position + -10, 0, 22));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Extra) this.target).send(ComposeUtils2.packParams(this.handle, 0, 0, this.position + -1, 0, 22));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Extra) this.target).send(ComposeUtils2.packParams(this.handle, 0, 0, this.position + 1, 0, 22));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Extra) this.target).send(ComposeUtils2.packParams(this.handle, 0, 0, this.position + 10, 0, 22));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Extra) this.target).send(ComposeUtils2.packParams(this.handle, 0, 0, 0, this.position + -1, 14));
                return Unit.INSTANCE;
            }
            case 5: {
                ((Extra) this.target).send(ComposeUtils2.packParams(this.handle, 0, 0, 0, this.position + 1, 14));
                return Unit.INSTANCE;
            }
            // Handle 0 gives -1, which the clamp raises to 0.
            case 6: {
                // Replaces bits 20..27 with the clamped value
                ((Extra) this.target).send(
                        this.position & 0xf00fffff | BoardUtils2.coerceInInt(this.handle + -1, 0, 255) << 20);
                return Unit.INSTANCE;
            }
            // Same as case 6 but with handle plus 1; handle 255 gives 256, clamped back to 255,
            // and the mask 0xf00fffff clears bits 20..27 before the new value is or-ed in.
            case 7: {
                ((Extra) this.target).send(
                        this.position & 0xf00fffff | BoardUtils2.coerceInInt(this.handle + 1, 0, 255) << 20);
                return Unit.INSTANCE;
            }
            default: {
                ((ComposeFunction) this.target).invoke(this.position, this.handle);
                return Unit.INSTANCE;
            }
        }
    }
}
