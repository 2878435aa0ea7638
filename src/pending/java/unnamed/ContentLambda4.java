/*
 * Composable body that picks the Region3 whose id equals the current value of locals, falling back
 * to the last child, and renders it through SlotLayout. SlotLayout gets three remembered lambdas
 * built from the captured fields. The footer command feeds both the second and the third lambda.
 * When the composer declines to run the body, it skips to the end of the group.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentLambda4 implements BinaryOperation {
    public final ArrayList children;
    public final IntState locals;
    public final ModifierNode2 scope;
    public final int changed;
    public final Command content;
    public final IntState owner;
    public final Colors animationSpec;
    public final long timeout;
    public final Command footer;
    public final int flagsA;
    public final int flagsB;
    public final Alignment pendingState;
    public final Command fallback;

    public ContentLambda4(ArrayList children, IntState locals, ModifierNode2 scope, int changed, Command content, IntState owner, Colors animationSpec, long timeout, Command footer, int flagsA, int flagsB, Alignment pendingState, Command fallback) {
        this.children = children;
        this.locals = locals;
        this.scope = scope;
        this.changed = changed;
        this.content = content;
        this.owner = owner;
        this.animationSpec = animationSpec;
        this.timeout = timeout;
        this.footer = footer;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.pendingState = pendingState;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The composer gets bit 0 of flags and whether the low two bits differ from 2, and decides
        // from these whether to run the body. Flags 2 passes false; flags 0, 1 and 3 pass true.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Object target = null;
            // Linear scan in list order; if several regions share the id, the first one wins.
            for (Object item : this.children) {
                Region3 region3 = (Region3) item;
                if (region3.id == this.locals.getValue()) {
                    target = item;
                    break;
                }
            }
            Command contentA = this.content;
            Command contentB = this.footer;
            Command contentC = this.fallback;
            Region3 selected = (Region3) target;
            // With no match the last child is used, so a stale id still shows a region whenever
            // the list has one.
            if (selected == null) {
                selected = (Region3) CollectionUtils.last(this.children);
            }
            // The three lambdas are remembered under fixed integer keys, and 3510 is passed as the
            // final int argument alongside the composer.
            SlotLayout.render(
                    ProfileUtils.hasher,
                    ComposableLambdas.rememberComposableLambda(-991088815, new ContentLambda7(selected, this.scope, this.changed, this.children, contentA, this.owner, this.locals), composer),
                    ComposableLambdas.rememberComposableLambda(158743472, new AirportStatusSection(selected, this.animationSpec, contentA, this.timeout, contentB, this.flagsA, this.flagsB, this.owner), composer),
                    ComposableLambdas.rememberComposableLambda(1308575759, new Creator(this.pendingState, contentC, contentB, this.flagsA, this.flagsB, (byte) 2), composer),
                    composer, 3510
            );
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
