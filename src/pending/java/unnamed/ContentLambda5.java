/*
 * Holds up to five captured objects, an int and a kind byte, then hands them to
 * StatsPresenter.bindTextField when invoked as a ComposeFunction with a Composer and an Integer.
 * Each constructor fills the same six fields in its own order, so the field names do not match the
 * argument roles. The kind byte is stored, but invoke sends every kind through the same branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentLambda5 implements ComposeFunction {
    /**
     * The typed constructors fix this at 0, 1, 3, 4 or 5, and the first constructor takes it as
     * given.
     */
    public final byte kind;
    public final Object source;
    public final Object options;
    public final Object context;
    public final Object label;
    public final Object handler;
    public final int index;

    /**
     * Stores the byte unchanged and places the objects as context, label, source, options,
     * handler, while each typed constructor below arranges its arguments differently.
     */
    public ContentLambda5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, byte b) {
        this.kind = b;
        this.context = obj;
        this.label = obj2;
        this.source = obj3;
        this.options = obj4;
        this.handler = obj5;
        this.index = i;
    }

    public ContentLambda5(RouteLegs routeLegs, ColorScheme colorScheme, FrameResult frameResult, Command command, AnimationState animationState, int i) {
        this.kind = (byte) 5;
        this.source = routeLegs;
        this.options = colorScheme;
        this.context = frameResult;
        this.label = command;
        this.handler = animationState;
        this.index = i;
    }

    public ContentLambda5(List list, int i, Value value, AnimationState animationState, FrameResult frameResult, Value value2) {
        this.kind = (byte) 4;
        this.label = list;
        this.index = i;
        this.handler = value;
        this.source = animationState;
        this.context = frameResult;
        this.options = value2;
    }

    public ContentLambda5(MeasureResult measureResult, String str, CountsData countsData, int i, CameraController cameraController, ContentSlot3 contentSlot3) {
        this.kind = (byte) 3;
        this.context = measureResult;
        this.label = str;
        this.source = countsData;
        this.index = i;
        this.options = cameraController;
        this.handler = contentSlot3;
    }

    public ContentLambda5(FrameResult frameResult, Command command, int i, Command command2, ToolGroup toolGroup, Value value) {
        this.kind = (byte) 0;
        this.context = frameResult;
        this.label = command;
        this.index = i;
        this.source = command2;
        this.options = toolGroup;
        this.handler = value;
    }

    public ContentLambda5(Callbacks callbacks, Enemy enemy, Command command, int i, FrameResult frameResult, ComposeFunction content) {
        this.kind = (byte) 1;
        this.source = callbacks;
        this.options = enemy;
        this.label = command;
        this.index = i;
        this.context = frameResult;
        this.handler = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptySlot empty = Composers.Empty;
        // Kinds 0 to 5 wait in ContentLambda5Rest for their classes (nothing live creates them yet).
        switch (this.kind) {
            // With no case labels, every kind lands here; getClass forces the Integer cast, so a
            // null second argument throws NullPointerException and a non-Integer throws
            // ClassCastException before any binding.
            default:
                ((Integer) obj2).getClass();
                // context, label and handler must hold a StateSource, TextInputState and
                // TextAnimConfig or the casts throw; index | 1 sets the lowest bit, so 4 becomes 5
                // and 5 stays 5.
                StatsPresenter.bindTextField((StateSource) this.context, (TextInputState) this.label, this.source, this.options, (TextAnimConfig) this.handler, (Composer) obj, ComposerUtil.updateChangedFlags(this.index | 1));
                return UnitValue.INSTANCE;
        }
    }
}
