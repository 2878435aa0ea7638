/*
 * Dispatches a two-argument call to one body chosen by the kind byte, casting target and both
 * arguments to the types that body expects. One body feeds a byte range through a shared Deflater
 * into an output stream. Another folds a modifier element into a modifier chain. The others render
 * through a Composer, and most of them first check the changed bits and skip the group when the
 * Composer reports nothing to run. Every body except the modifier fold returns Unit.INSTANCE.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;


import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Deflater;

/**
 * Keeps no state beyond the kind and target fixed at construction, and the kind alone selects the
 * body, so any kind without a case reaches the default and throws.
 */
public class MultiFunction implements gh0 {

    /**
     * Matched in invoke against the case values 0, 2, 6, 7, 8 and 25.
     */
    public final byte kind;
    /**
     * Receiver of the chosen body, cast to Utils, Composer, Renderable, ComposeFunction, ViewRef
     * or ThreeArgFunction depending on kind; a mismatched pairing fails with ClassCastException
     * when invoke runs.
     */
    public final Object target;

    public MultiFunction(Object target, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        Object thiz = this.target;
        switch (kind) {
            // Kind 17, the activity's hosting switch, is HostingFunction's.
            case 25: {
                final Utils utils = (Utils)thiz;
                final byte[] bytes = (byte[])arg1;
                final int length = (Integer)arg2;
                final Deflater deflater = (Deflater)utils.deflater;
                // Only the first length bytes of the array are compressed; the loop then drains
                // the deflater until it asks for more input, and each pass writes into output as
                // many bytes of the shared buffer as deflate reported.
                deflater.setInput(bytes, 0, length);
                while (!deflater.needsInput()) {
                    final ByteArrayOutputStream output = (ByteArrayOutputStream)utils.output;
                    final byte[] buffer = (byte[])utils.buffer;
                    output.write(buffer, 0, deflater.deflate(buffer));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer)thiz;
                final s51 modifier = (s51)arg1;
                s51 element = (KeyEventMatcher)arg2;
                // A composed element is expanded first: its factory is called with p51.a, the
                // composer and 0, and the result goes through n4.L, so the chain receives the
                // produced modifier rather than the wrapper.
                if (element instanceof ComposedModifier) {
                    final ThreeArgFunction w = ((ComposedModifier)element).factory;
                    zj2.m(3, w);
                    element = n4.L(composer, (s51)w.invoke(p51.a, composer, 0));
                }
                // Elements that are not composed are combined with modifier unchanged.
                return modifier.c(element);
            }
            case 7: {
                ((Renderable)thiz).render(cw0.K(1), (Composer)arg1);
                return Unit.INSTANCE;
            }
            case 6: {
                final ComposeFunction content = (ComposeFunction)thiz;
                final Composer composer5 = (Composer)arg1;
                final int changed = (Integer)arg2;
                // Worked bits: changed = 2 passes 0 and false, while changed = 3 passes 1 and
                // true; when the call returns false the group is skipped instead of composed.
                if (composer5.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final mg arrangement = new mg(6.0F, true, new db((byte)2));
                    final p51 modifierCompanion = p51.a;
                    final ss measurePolicy = qs.a(arrangement, p2.s, composer5, 6);
                    final int hashCode = Long.hashCode(composer5.compoundKeyHash);
                    final CompositionLocalMap localMap = composer5.currentCompositionLocalMap();
                    final s51 m = n4.M(composer5, modifierCompanion);
                    cx.c.getClass();
                    final je0 factory = ix0.X;
                    // Opens a node group that end(true) closes; a new node is built from factory
                    // while the composer is inserting, otherwise the existing node is reused, and
                    // the following calls apply measurePolicy, localMap, the key hash and m to it
                    // before content composes inside.
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory);
                    }
                    else {
                        composer5.useNode();
                    }
                    ew0.A0(p2.G, composer5, measurePolicy);
                    ew0.A0(p2.F, composer5, localMap);
                    final Integer boxedHash = hashCode;
                    ew0.A0(p2.H, composer5, boxedHash);
                    ew0.q0(composer5, p2.I);
                    ew0.A0(p2.E, composer5, m);
                    content.invoke(composer5, 0);
                    composer5.end(true);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer6 = (Composer)arg1;
                final int changed = (Integer)arg2;
                if (composer6.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    ((ViewRef)thiz).render(0, composer6);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer8 = (Composer)arg1;
                final int changed = (Integer)arg2;
                if (composer8.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    ((ThreeArgFunction)thiz).invoke(x32.c, composer8, 6);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The bodies of the other kinds (1, 3-5, 9-16, 18-24, 26-28) and of the
                // snapshot-observer default wait in MultiFunctionRest: nothing in the build creates
                // those kinds, and their classes don't exist yet.
                throw new IllegalArgumentException("No MultiFunction body for kind " + kind);
            }
        }
    }
}
