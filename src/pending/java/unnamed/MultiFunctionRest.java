package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The first commit's MultiFunction cases whose kinds nothing in the build creates and whose
 * classes exist nowhere yet (the old runtime's remember manager, snapshot observers, recomposer
 * and flow collector, a text measurer, and screen content holders of another version). They stay
 * here unchanged, so MultiFunction compiles with the kinds that are created; each case moves back
 * once its classes exist.
 */
public final class MultiFunctionRest {

    private MultiFunctionRest() {
    }

    public static Object invoke(byte kind, Object thiz, Object arg1, Object arg2) {
        switch (kind) {

            case 28: {
                // The waiter in tracker.f is resumed at most once per call, and only when some
                // changed object in arg1 is tracked.
                final t32 tracker = (t32)thiz;
                final Set set = (Set)arg1;
                x02 waiter = null;
                synchronized (tracker.a) {
                    final x81 tracked = tracker.d;
                    if (tracked == null) {
                        // With no tracked map, arg1 is tested against tracker.b instead.
                        if (wr.p0((Iterable)set, tracker.b)) {
                            waiter = tracker.f;
                        }
                    }
                    else {
                        final Object[] keys = tracked.b;
                        final long[] metadata = tracked.a;
                        // The last metadata word is never scanned. A negative lastGroup means
                        // there are no groups, so nothing can match.
                        final int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            scan:
                            while (true) {
                                long word = metadata[group];
                                // groups without any full slot are skipped
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Each group holds 8 slots except the last scanned one, which
                                    // holds 7. For group < lastGroup the shift yields 0; for group
                                    // == lastGroup it yields 1.
                                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A slot is full when its low byte is below 128. Its key
                                        // is at group*8+slot, so group 2, slot 3 reads keys[19].
                                        if ((word & 0xffL) < 128L && set.contains(keys[(group << 3) + slot])) {
                                            waiter = tracker.f;
                                            break scan;
                                        }
                                        // Shifting by one byte brings the next slot's metadata
                                        // into the low byte.
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // scan after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                // The waiter is resumed after the lock on tracker.a is released.
                if (waiter != null) {
                    waiter.v(xk2.a);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                final pl1 change = (pl1)arg1;
                final qb1 offset = (qb1)arg2;
                // change.a() runs before the offset is stored in f.
                change.a();
                ((fp1)thiz).f = offset.a;
                return Unit.INSTANCE;
            }
            case 26: {
                ix1.t((rm1)thiz, (Composer)arg1, cw0.K(1));
                return Unit.INSTANCE;
            }
            case 24: {
                // Returns count adjusted by whether this element matches the one the collector
                // holds under the same key.
                final tt1 collector = (tt1)thiz;
                int count = (Integer)arg1;
                final w00 element = (w00)arg2;
                final x00 key = element.getKey();
                final w00 collectElement = collector.j.n(key);
                // For the p2.Z key the element is compared by ancestry rather than by identity.
                if (key == p2.Z) {
                    final vr0 activeFlow = (vr0)collectElement;
                    vr0 activeFlow2 = (vr0)element;
                    Object job = null;
                    // walk up from the emitting job until the collecting job or a non-scope job is reached
                    while (activeFlow2 != null) {
                        // The walk stops at the collecting job or at the first job that is not an
                        // aw1. If the chain runs out, job stays null and the check below fails
                        // unless activeFlow is also null.
                        if (activeFlow2 == activeFlow || !(activeFlow2 instanceof aw1)) {
                            job = activeFlow2;
                            break;
                        }
                        // The parent handle is read through a volatile read of the cs0.f field.
                        final zp handle = (zp)dh.a.getObjectVolatile((aw1)activeFlow2, cs0.f);
                        if (handle != null) {
                            activeFlow2 = handle.getParent();
                            continue;
                        }
                        activeFlow2 = null;
                    }
                    if (job != activeFlow) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                        sb.append(job);
                        sb.append(", expected child of ");
                        sb.append(activeFlow);
                        sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        throw new IllegalStateException(sb.toString());
                    }
                    // When activeFlow is null, the check passes only with job also null, and count
                    // is not raised.
                    if (activeFlow != null) {
                        count++;
                    }
                }
                else if (element != collectElement) {
                    // Any other mismatch sets count to Integer.MIN_VALUE, which later increments
                    // of one keep negative.
                    count = Integer.MIN_VALUE;
                }
                else {
                    count++;
                }
                return count;
            }
            case 23: {
                final Composer composer = (Composer)arg1;
                final int changed = (Integer)arg2;
                // Only the low two bits of changed are used. V receives bit 0 and whether the bits
                // differ from 2, so changed 2 gives false and changed 3 gives true. When V returns
                // false, Y runs instead of the content.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    df2.b(nw0.R((Integer)thiz, composer), null, ((ps)composer.consume(ThemeLocals.colors)).j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, qv0.g, composer, 0, 12582912, 131066);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final mo1 recomposer = (mo1)thiz;
                final Set set = (Set)arg1;
                final c52 snapshot = (c52)arg2;
                Object continuation = null;
                // Changes are recorded only when recomposer.u is at or past jo1.Idle; otherwise
                // the set is dropped.
                synchronized (recomposer.c) {
                    if (((jo1)recomposer.u.getValue()).compareTo(jo1.Idle) >= 0) {
                        final x81 changes = recomposer.h;
                        // For a gv1, its backing x81 is scanned directly with the same group
                        // layout as above, not through an iterator.
                        if (set instanceof gv1) {
                            final x81 elements = ((gv1)set).f;
                            final Object[] keys = elements.b;
                            final long[] metadata = elements.a;
                            final int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // groups without any full slot are skipped
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        final int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                final Object next = keys[(group << 3) + slot];
                                                // h72 entries are added only when e(1) holds; every
                                                // other object is always added.
                                                if (!(next instanceof h72) || ((h72)next).e(1)) {
                                                    changes.a(next);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                        else {
                            for (final Object next : set) {
                                if (!(next instanceof h72) || ((h72)next).e(1)) {
                                    changes.a(next);
                                }
                            }
                        }
                        continuation = recomposer.z();
                    }
                }
                // The continuation from z() is resumed after the lock on recomposer.c is released.
                if (continuation != null) {
                    ((ln)continuation).i(xk2.a);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ((Callback)thiz).render(cw0.K(1), (Composer)arg1);
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer2 = (Composer)arg1;
                final int changed = (Integer)arg2;
                if (composer2.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final Number k = ((Layer)thiz).color;
                    // The null and non-null branches use distinct e0 keys, and both groups are
                    // closed by the q(false) below.
                    if (k == null) {
                        composer2.startReplaceGroup(1712124196);
                    }
                    else {
                        composer2.startReplaceGroup(1712124197);
                        // OR-ing with 0xFF000000 sets the top byte, so 0x336699 becomes
                        // 0xFF336699.
                        PageUiKt.SeparatorLine(mi.e(k.intValue() | 0xFF000000), null, composer2, 0, 2);
                    }
                    composer2.end(false);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                final g71 observer = (g71)thiz;
                final Set set = (Set)arg1;
                // ref collects waiters during the scan. Unlike the case 28 waiter, these are
                // resumed while observer.a is still held.
                final gp1 ref = new gp1();
                synchronized (observer.a) {
                    final w81 map = observer.b;
                    final w8 action = new w8(set, observer, ref, (byte)18);
                    zj2.m(1, action);
                    final Object[] keys = map.b;
                    final long[] metadata = map.a;
                    final int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // groups without any full slot are skipped
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                final int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        // action is applied to the key of each full slot in
                                        // observer.b.
                                        action.h(keys[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    final List waiters = (List)ref.g;
                    if (waiters != null) {
                        final int size = waiters.size();
                        for (int i = 0; i < size; i++) {
                            ((x02)waiters.get(i)).v(xk2.a);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer composer3 = (Composer)arg1;
                final int changed = (Integer)arg2;
                if (composer3.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    composer3.G((n61)thiz, composer3.currentCompositionLocalMap(), null, false);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ((dd2)thiz).e(((qb1)arg2).a);
                return Unit.INSTANCE;
            }
            case 15: {
                final m02 saver = (m02)thiz;
                final du1 saverScope = (du1)arg1;
                // Each non-null item is checked against saverScope.g when one is set, and the
                // first rejected item throws with its index.
                final List list = (List)saver.f(saverScope, arg2);
                for (int size = list.size(), index = 0; index < size; ++index) {
                    final Object value = list.get(index);
                    if (value != null) {
                        final fu1 validator = saverScope.g;
                        if (validator != null && !validator.b(value)) {
                            final StringBuilder sb5 = new StringBuilder("item at index ");
                            sb5.append(index);
                            sb5.append(" can't be saved: ");
                            sb5.append(value);
                            throw new IllegalArgumentException(sb5.toString());
                        }
                    }
                }
                Object old;
                // An empty list saves as null; otherwise a new ArrayList copy is returned.
                if (list.isEmpty()) {
                    old = null;
                }
                else {
                    old = new ArrayList<>(list);
                }
                return old;
            }
            case 14: {
                final Composer composer4 = (Composer)arg1;
                final int changed = (Integer)arg2;
                if (composer4.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    ((gp1)thiz).g = pt0.q0(0, 1, composer4);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer composer = (Composer)arg1;
                // The label is read inside the group that e0 opens and q(false) closes.
                composer.startReplaceGroup(666084174);
                final String label = ((LabelHolder)thiz).label;
                composer.end(false);
                return label;
            }
            case 12: {
                final int x = (Integer)arg1;
                final int y = (Integer)arg2;
                final WorldMap baseMap = ((MapHolder)((MapRef)thiz).holder).baseMap;
                // Out-of-bounds coordinates yield 0. Otherwise only the low 6 bits of the road
                // byte are kept, so 0xC5 gives 5.
                return baseMap.isStrictlyInBounds(x, y) ? baseMap.roads[baseMap.toCellIndex(x, y)] & 0x3F : 0;
            }
            case 11: {
                final CounterHolder holder = (CounterHolder)thiz;
                return MathUtils.cellValue((Integer)arg1, (Integer)arg2, (WorldMap)holder.mapSource.a());
            }
            case 10: {
                qv.g((he2)thiz, (Composer)arg1, cw0.K(1));
                return Unit.INSTANCE;
            }
            case 9: {
                final qp1 holder = (qp1)thiz;
                if (arg2 instanceof tw) {
                    final tw tracked = (tw)arg2;
                    // The x81 in holder.h is created on first use. The instanceof checks are
                    // independent, so an object of several types goes through every matching
                    // branch.
                    x81 set = holder.h;
                    if (set == null) {
                        final int sentinel = fv1.a;
                        set = new x81();
                        holder.h = set;
                    }
                    set.j(tracked);
                    holder.f.b(tracked);
                }
                if (arg2 instanceof mi0) {
                    holder.d((mi0)arg2);
                }
                if (arg2 instanceof eo1) {
                    ((eo1)arg2).c();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final int size = (Integer)arg2;
                // arg1 indexes the target list, so an index out of range throws
                // IndexOutOfBoundsException. arg2 is the size passed to getSpritePng.
                final SpriteRect spriteRect = (SpriteRect)((ArrayList)thiz).get((Integer)arg1);
                final PackManager instance = PackManager.INSTANCE;
                return PackManager.getSpritePng(size, spriteRect.s1, spriteRect.s2);
            }
            case 4: {
                final int mode = ((nz1)thiz).f;
                final RectF rectF = (RectF)arg1;
                final RectF rectF2 = (RectF)arg2;
                final yo1 first = pw0.t0(rectF);
                final yo1 second = pw0.t0(rectF2);
                final boolean result;
                // Mode 3 tests first.h(second); every other mode tests second.a(first.b()).
                if (mode != 3) {
                    result = second.a(first.b());
                }
                else {
                    result = first.h(second);
                }
                return result;
            }
            case 3: {
                final fy1 node = (fy1)thiz;
                final float x = (Float)arg1;
                final float y = (Float)arg2;
                // Always returns TRUE; the work with x and y is handed to n4.H.
                n4.H(node.F0(), null, null, new k0(node, x, y, null), 3);
                return Boolean.TRUE;
            }
            case 1: {
                final Composer composer7 = (Composer)arg1;
                final int changed = (Integer)arg2;
                if (composer7.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    PageUiKt.ScoreBar((Area)thiz, x32.c, false, composer7, 48, 4);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Merges arg1 into observer.b without a lock. A null pending value becomes the set
                // itself, a Set becomes a combined collection, and a List gets the set appended.
                final w52 observer = (w52)thiz;
                final Set set = (Set)arg1;
                final AtomicReference pending = observer.b;
                retry:
                while (true) {
                    final Object current = pending.get();
                    Collection collection;
                    if (current == null) {
                        collection = (Collection)set;
                    }
                    else if (current instanceof Set) {
                        collection = n4.J(new Set[]{(Set)current, set});
                    }
                    else {
                        if (!(current instanceof List)) {
                            // Any other pending type is reported, and the call returns null
                            // without changing pending.
                            kx.b("Unexpected notification");
                            db.f();
                            return null;
                        }
                        collection = wr.G0((Collection)current, n4.I(set));
                    }
                    // The same update is retried only while pending still holds current. Once
                    // another thread changes it, the merge is rebuilt from the new value.
                    while (!pending.compareAndSet(current, collection)) {
                        if (pending.get() != current) {
                            continue retry;
                        }
                    }
                    // ap1 is posted only after the merged collection is stored, and only when
                    // observer.b() returns true.
                    if (observer.b()) {
                        observer.a.h(new ap1(observer, (byte)8));
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
