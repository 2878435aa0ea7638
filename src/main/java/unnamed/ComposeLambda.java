package unnamed;

import java.util.List;
import java.util.Set;

/**
 * One content lambda whose behaviour is chosen by kind. first, second and third hold that kind's
 * captured values and are cast back in invoke, so every construction must store them in the order
 * the matching case reads them.
 */
public final class ComposeLambda implements ContentFn3, ComposeFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /** The fourth argument and the changed flags of a restart block (kind 7). */
    public final Object fourth;
    public final int changed;

    /**
     * Always builds kind 2. It stores the camera in first and the map in second, which is the
     * order case 2 casts them back.
     */
    public ComposeLambda(final WorldMap map, final CameraController cameraController, final ComposeFunction drawBlock) {
        this.kind = 2;
        this.second = map;
        this.first = cameraController;
        this.third = drawBlock;
        this.fourth = null;
        this.changed = 0;
    }

    @Override
    public final Object invoke(Object object, Object object2, final Object o) {
        byte kind = this.kind;
        ContentSlot3 nodeFactory = NodeFactories.DEFAULT;
        Fill base = Fill.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // For kinds 0, 1, 3 and the default, the arguments are a scope or index, the composer and
        // a changed bitmask. For kind 2 they are a canvas scope and two offset floats.
        // Kinds 0, 1 and 3 wait in ComposeLambdaRest for their classes (nothing live creates them yet).
        switch (kind) {
            // Kind 2 (the map draw pass) and the default (the wide or narrow three-part layout) wait
            // in ComposeLambdaRest: only TileDrawer (the map, not shown yet) and Rest holders make them.
            default:
                throw new IllegalStateException("ComposeLambda kind " + kind + " waits in ComposeLambdaRest");
        }
    }

    /**
     * kind selects the case in invoke and must match the types stored in first, second and third.
     */
    public ComposeLambda(final Object object, final Object object2, final Object object3, final byte kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = null;
        this.changed = 0;
    }

    /** A restart block: kind 7 composes CityUiSections.HomeSection again with its arguments, kind 8 FactorySection. */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /** The restart of kind 7 (HomeSection) or 8 (FactorySection), with the captured flags marked as forced (bit 0). */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (this.kind == 8) {
            CityUiSections.FactorySection((GameState) this.first, (ComposeFunction) this.second, (Command) this.third, (ContentSlot3) this.fourth,
                    (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        if (this.kind != 7) {
            throw new IllegalStateException("ComposeLambda kind " + this.kind + " is no restart block");
        }
        CityUiSections.HomeSection((GameState) this.first, (NameEntry) this.second, (Command) this.third, (ContentSlot3) this.fourth,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
