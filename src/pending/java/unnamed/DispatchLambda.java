/*
 * Bundles many unrelated two-argument callbacks into one class: kind picks a branch of invoke, and
 * target holds the object that branch casts and works on. Composable branches take a Composer and
 * an Integer changed mask, then either run their body or skip to the group end, returning b42.a.
 * Other branches fold snapshot change sets into observers, check saved-state lists, verify a
 * flow's coroutine context, start or stop the hosting service, find delimiters or pack alignment
 * offsets. Both fields are final, so the branch an instance takes never changes.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.RemoteAction;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import com.rm.interchange.HostingService;
import com.rm.interchange.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchLambda implements pa0 {
    /**
     * Branch selector for invoke. Values 0 to 27 each have a case, and any other value runs the
     * default branch, which reads target as an fh.
     */
    public final byte kind;
    /**
     * The required type differs per kind and is checked only by the cast inside that branch, which
     * throws ClassCastException on a mismatch. Case 11 never reads it.
     */
    public final Object target;

    public DispatchLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
        case 0: {
            qa0 content = (qa0) this.target;
            Composer composer = (Composer) obj;
            int changed = (Integer) obj2;
            // Only the low two bits of changed feed this call: bit 0 is passed alone, and the
            // second argument is false only when those bits are binary 10. For changed = 6 that
            // gives 0 and false; for changed = 7 it gives 1 and true.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                content.f(so1.c, composer, 6);
            } else {
                composer.skipToGroupEnd();
            }
            return b42.a;
        }

        case 1: {
            SwatchSpec swatch = (SwatchSpec) this.target;
            Composer composer = (Composer) obj;
            int changed = (Integer) obj2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                ScoreComponentsKt.ThemeSwatch(swatch, so1.c, composer, 48);
            } else {
                composer.skipToGroupEnd();
            }
            return b42.a;
        }

        case 2: {
            p content = (p) this.target;
            Composer composer = (Composer) obj;
            int changed = (Integer) obj2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                content.a(0, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return b42.a;
        }

        case 3: {
            kk1 progressState = (kk1) this.target;
            float floatValue = (Float) obj;
            float floatValue2 = (Float) obj2;
            // Hands progressState.E0() and a k0 built from the state and both floats to it0.r,
            // then returns Boolean.TRUE at once, whatever that k0 later does.
            it0.r(progressState.E0(), null, new k0(progressState, floatValue, floatValue2, null), 3);
            return Boolean.TRUE;
        }

        case 4: {
            ol1 mode = (ol1) this.target;
            RectF rectF = (RectF) obj;
            RectF rectF2 = (RectF) obj2;
            cc1 rect = l70.B0(rectF);
            cc1 rect2 = l70.B0(rectF2);
            boolean matches;
            // Both RectF values are first converted to cc1. When mode.f is 2 the test is
            // rect.h(rect2); any other value asks rect2.a about rect.b(), so the two rectangles
            // swap roles between the branches.
            switch (mode.f) {
                case 2:
                    matches = rect.h(rect2);
                    break;
                default:
                    matches = rect2.a(rect.b());
                    break;
            }
            return matches;
        }

        case 5: {
            ComposeFunction content = (ComposeFunction) this.target;
            Composer composer = (Composer) obj;
            int changed = (Integer) obj2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                // Builds a measure policy from a de made with 6.0F and from o2.s, then emits one
                // layout node around content.
                de arrangement = new de(6.0F, true, new pa((byte) 3));
                fv0 modifier = fv0.a;
                wo measurePolicy = uo.a(arrangement, o2.s, composer, 6);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                iv0 materialized = ar0.G(composer, modifier);
                os.c.getClass();
                ContentSlot3 factory = tn0.U;
                // The node's group opens here and is closed by end(true) only after the measure
                // policy, locals, key hash and modifier are written and content has emitted inside
                // it with mask 0.
                composer.startReusableNode();
                // composer.inserting picks between building a node with factory and m0. Both paths then
                // get the same property writes.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(o2.F, composer, measurePolicy);
                NodeUpdater.set(o2.E, composer, locals);
                Integer hash = hashCode;
                NodeUpdater.set(o2.G, composer, hash);
                NodeUpdater.reconcile(composer, o2.H);
                NodeUpdater.set(o2.D, composer, materialized);
                content.h(composer, 0);
                composer.end(true);
            } else {
                composer.skipToGroupEnd();
            }
            return b42.a;
        }

        case 6: {
            ps content = (ps) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // The incoming mask is only null-checked, and content always receives k90.T(1). Cases
            // 9, 16 and 25 follow the same pattern.
            content.a(k90.T(1), composer);
            return b42.a;
        }

        case 7: {
            Composer composer = (Composer) this.target;
            iv0 accumulated = (iv0) obj;
            iv0 element = (gv0) obj2;
            // Works as a fold step over modifier elements. A ts element is replaced by the
            // modifier its factory builds from fv0.a and this composer, passed through ar0.F; any
            // other element is chained on unchanged with accumulated.c.
            if (element instanceof ts) {
                qa0 factory = ((ts) element).a;
                f32.q(3, factory);
                element = ar0.F(composer, (iv0) factory.f(fv0.a, composer, 0));
            }
            return accumulated.c(element);
        }

        case 8: {
            rc1 manager = (rc1) this.target;
            ((Integer) obj).getClass();
            // The fs, pb0 and qb1 checks are separate ifs, so an object matching several of them
            // is handled by each matching branch in turn.
            if (obj2 instanceof fs) {
                fs observer = (fs) obj2;
                gy0 pending = manager.h;
                // manager.h is created on the first fs and reused afterwards. Each fs is added to
                // it and also passed to manager.f.b.
                if (pending == null) {
                    int ignored = ph1.a;
                    pending = new gy0();
                    manager.h = pending;
                }
                pending.j(observer);
                manager.f.b(observer);
            }
            if (obj2 instanceof pb0) {
                manager.d((pb0) obj2);
            }
            if (obj2 instanceof qb1) {
                ((qb1) obj2).c();
            }
            return b42.a;
        }

        case 9: {
            ly1 selectionState = (ly1) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            ar0.j(selectionState, composer, k90.T(1));
            return b42.a;
        }

        case 10: {
            vw1 menuItem = (vw1) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // The label read sits in its own replace group, and startReplaceGroup and end(false)
            // stay paired even though nothing is emitted between them. Cases 23 and 24 do the same
            // with other keys.
            composer.startReplaceGroup(666084174);
            String menuLabel = menuItem.b;
            composer.end(false);
            return menuLabel;
        }

        case 11: {
            Composer composer = (Composer) obj;
            int changed = (Integer) obj2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                throw null;
            }
            // This point is reached only when shouldExecute returns false.
            composer.skipToGroupEnd();
            return b42.a;
        }

        case 12: {
            jh1 saver = (jh1) this.target;
            og1 baseState = (og1) obj;
            // saver.h turns the state and value into a List. Each non-null item is then offered to
            // baseState.g when that registry exists, and the first rejected item aborts with its
            // index: a list [a, null, c] with c rejected fails with "item at index 2 can't be
            // saved".
            List list = (List) saver.h(baseState, obj2);
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Object item = list.get(index);
                if (item != null) {
                    pg1 registry = baseState.g;
                    if (registry != null && !registry.b(item)) {
                        String message = "item at index " + index + " can't be saved: " + item;
                        throw new IllegalArgumentException(message.toString());
                    }
                }
            }
            // An empty list is saved as null; otherwise a new ArrayList copy is returned.
            return !list.isEmpty() ? new ArrayList<>(list) : null;
        }

        case 13: {
            hx1 gestureCallbacks = (hx1) this.target;
            l91 pointer = (l91) obj;
            // Forwards field a of the r01 argument to gestureCallbacks.e.
            gestureCallbacks.e(((r01) obj2).a);
            return b42.a;
        }

        case 14: {
            MainActivity mainActivity = (MainActivity) this.target;
            String name = (String) obj;
            int players = (Integer) obj2;
            int stable = MainActivity.stable;
            // A null name stops hosting: HostingService.isRunning is cleared before stopService is
            // called.
            if (name == null) {
                boolean running = HostingService.isRunning;
                HostingService.isRunning = false;
                mainActivity.stopService(new Intent(mainActivity, HostingService.class));
            } else {
                // On API 33 and later, the notification permission is requested at most once per
                // MainActivity instance, and only while checkSelfPermission reports a nonzero
                // result, meaning not granted.
                if (Build.VERSION.SDK_INT >= 33 && !mainActivity.notificationPermissionRequested
                        && mainActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    mainActivity.notificationPermissionRequested = true;
                    mainActivity.permissionLauncher.B("android.permission.POST_NOTIFICATIONS");
                }
                boolean running = HostingService.isRunning;
                // If the service is already running, its notification with id 1 is replaced with
                // the new name and player count instead of starting the service again.
                if (HostingService.isRunning) {
                    mainActivity.getSystemService(NotificationManager.class)
                            .notify(1, Behaviors.hostingNotification(mainActivity, name, players));
                } else {
                    // Otherwise the service is started in the foreground with name and players
                    // extras. Any Throwable from the start is caught, so the callback still
                    // returns b42.a.
                    try {
                        mainActivity.startForegroundService(new Intent(mainActivity, HostingService.class)
                                .putExtra("name", name).putExtra("players", players));
                    } catch (Throwable unused) {
                    }
                }
            }
            return b42.a;
        }

        case 15: {
            sw0 observer = (sw0) this.target;
            Set set = (Set) obj;
            xp1 snapshot = (xp1) obj2;
            jc1 collected = new jc1();
            // Everything below runs under observer.a's lock, including the r calls on the
            // collected xm1 entries.
            synchronized (observer.a) {
                fy0 scopes = observer.b;
                // action is built over the changed set, observer and collected, and is called once
                // for each key stored in observer.b.
                v8 action = new v8(set, observer, collected, (byte) 17);
                f32.q(1, action);
                Object[] keys = scopes.b;
                long[] metadata = scopes.a;
                // Control bytes are packed eight per long in metadata, and keys share their
                // positions. Groups 0 through metadata.length - 2 are walked.
                int lastIndex = metadata.length - 2;
                // walk every occupied slot of the open-addressing table
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A group is scanned only if some control byte is not of the form high bit
                        // set, low bit clear. When all eight bytes have that form, the masked
                        // compare matches the constant and the whole group is skipped.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // count is 8 before lastIndex and 7 at lastIndex, because ~(group -
                            // lastIndex) >>> 31 is 0 while group < lastIndex and 1 when they are
                            // equal. With lastIndex = 1, group 0 reads 8 slots, group 1 reads 7,
                            // and the count != 8 check then ends the walk.
                            int count = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot. Each word >>= 8 brings the next slot's byte into the low
                                // bits.
                                if ((word & 0xffL) < 128L) {
                                    // The key index is group * 8 + slot, so group 2, slot 5 reads
                                    // keys[21].
                                    action.i(keys[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                // collected.g holds any xm1 entries gathered by action. Each gets r(b42.a) in list
                // order.
                List pending = (List) collected.g;
                if (pending != null) {
                    int size = pending.size();
                    for (int index = 0; index < size; index++) {
                        ((xm1) pending.get(index)).r(b42.a);
                    }
                }
            }
            return b42.a;
        }

        case 16: {
            v91 content = (v91) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            content.a(k90.T(1), composer);
            return b42.a;
        }

        case 17: {
            xb1 recomposer = (xb1) this.target;
            Set set = (Set) obj;
            xp1 snapshot = (xp1) obj2;
            Object pending = null;
            synchronized (recomposer.c) {
                // Changes are recorded only while the tb1 held in recomposer.u compares at or
                // above tb1.Idle; otherwise the set is dropped and nothing is signalled.
                if (((tb1) recomposer.u.getValue()).compareTo(tb1.Idle) >= 0) {
                    gy0 changes = recomposer.h;
                    // A qh1 set is read straight from its backing gy0 table f with the same
                    // control-byte walk as case 15, while any other Set is iterated normally.
                    if (set instanceof qh1) {
                        gy0 source = ((qh1) set).f;
                        Object[] keys = source.b;
                        long[] metadata = source.a;
                        int lastIndex = metadata.length - 2;
                        // walk every occupied slot of the open-addressing table
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            Object item = keys[(group << 3) + slot];
                                            // A ds1 item is added to recomposer.h only when e(1)
                                            // returns true; every other item is always added.
                                            if (!(item instanceof ds1) || ((ds1) item).e(1)) {
                                                changes.a(item);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else {
                        for (Object item : set) {
                            if (item instanceof ds1 && !((ds1) item).e(1)) {
                                continue;
                            }
                            changes.a(item);
                        }
                    }
                    // recomposer.v() is read inside the lock, but its result gets g(b42.a) only
                    // after the lock is released.
                    pending = recomposer.v();
                }
            }
            if (pending != null) {
                b42 unit = b42.a;
                ((mk) pending).g(unit);
            }
            return b42.a;
        }

        case 18: {
            fg1 collector = (fg1) this.target;
            int count = (Integer) obj;
            pv element = (pv) obj2;
            // Each context element is compared with the element under the same key in collector.j.
            // The returned count rises by one per match, and becomes Integer.MIN_VALUE when a
            // non-job element is not the same object.
            qv key = element.getKey();
            pv collectElement = collector.j.k(key);
            // For the o2.Y key, jobs are compared by climbing from the emitting job rather than by
            // identity.
            if (key == o2.Y) {
                xj0 collectJob = (xj0) collectElement;
                xj0 emissionJob = (xj0) element;
                Object found = null;
                // climb from the emitting job to the first job that is not a scoped coroutine
                while (emissionJob != null) {
                    // The climb stops at the collector's job or at the first job that is not an
                    // mi1. Each mi1 is replaced by its parent.
                    if (emissionJob == collectJob || !(emissionJob instanceof mi1)) {
                        found = emissionJob;
                        break;
                    }
                    mi1 scoped = (mi1) emissionJob;
                    // The parent handle is read with a volatile load through ue.a at offset ek0.f.
                    // A null handle ends the climb with found left null.
                    em parentHandle = (em) ue.a.getObjectVolatile(scoped, ek0.f);
                    if (parentHandle != null) {
                        emissionJob = parentHandle.getParent();
                        continue;
                    }
                    emissionJob = null;
                }
                // If the climb does not end on the collector's job, an IllegalStateException
                // naming both jobs is thrown. When both are null no exception is thrown and count
                // is left unchanged.
                if (found != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + found + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString());
                }
                if (collectJob != null) {
                    count++;
                }
            } else if (element != collectElement) {
                // Integer.MIN_VALUE marks the mismatch in the returned count.
                count = Integer.MIN_VALUE;
            } else {
                count++;
            }
            return count;
        }

        case 19: {
            ic1 dragAnchor = (ic1) this.target;
            l91 pointer = (l91) obj;
            r01 selection = (r01) obj2;
            pointer.a();
            dragAnchor.f = selection.a;
            return b42.a;
        }

        case 20: {
            oo1 observer = (oo1) this.target;
            Set set = (Set) obj;
            xp1 snapshot = (xp1) obj2;
            xm1 pending = null;
            synchronized (observer.a) {
                // Without a tracked table, observer.b is checked against the changed set with
                // ao.V0. With one, its occupied keys are scanned for any member of the set.
                gy0 tracked = observer.d;
                if (tracked == null) {
                    if (ao.V0((Iterable) set, observer.b)) {
                        pending = observer.f;
                    }
                } else {
                    Object[] keys = tracked.b;
                    long[] metadata = tracked.a;
                    int lastIndex = metadata.length - 2;
                    // look for any tracked key among the changed objects
                    if (lastIndex >= 0) {
                        int group = 0;
                        scan:
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L && set.contains(keys[(group << 3) + slot])) {
                                        pending = observer.f;
                                        // The labelled break leaves both loops on the first hit,
                                        // since one match already decides the result.
                                        break scan;
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                }
            }
            // observer.f gets r(b42.a) outside the lock, at most once per call.
            if (pending != null) {
                pending.r(b42.a);
            }
            return b42.a;
        }

        case 21: {
            sq1 listeners = (sq1) this.target;
            Set set = (Set) obj;
            xp1 snapshot = (xp1) obj2;
            AtomicReference state = listeners.b;
            retry:
            while (true) {
                // The changed set is merged into the value in listeners.b without a lock. A null
                // value becomes the set itself, a Set becomes zf.O of both sets, and a List is
                // combined with zf.N(set) by ao.j1.
                Object observersList = state.get();
                Collection updated;
                if (observersList == null) {
                    updated = (Collection) set;
                } else if (observersList instanceof Set) {
                    updated = zf.O(new Set[]{(Set) observersList, set});
                } else {
                    // Any other stored type reports through ws.b and pa.m, and the call returns
                    // null instead of b42.a.
                    if (!(observersList instanceof List)) {
                        ws.b("Unexpected notification");
                        pa.m();
                        return null;
                    }
                    updated = ao.j1((Collection) observersList, zf.N(set));
                }
                // compareAndSet is retried while the reference still holds observersList. If
                // another thread swapped it, the merge restarts from the new value, so no set is
                // lost.
                while (!state.compareAndSet(observersList, updated)) {
                    if (state.get() != observersList) {
                        continue retry;
                    }
                }
                // After a successful swap, listeners.a.i receives an ak1 for listeners whenever
                // listeners.b() returns true.
                if (listeners.b()) {
                    listeners.a.i(new ak1(listeners, (byte) 4));
                }
                return b42.a;
            }
        }

        case 22: {
            char[] delimiters = (char[]) this.target;
            CharSequence charSequence = (CharSequence) obj;
            int startIndex = (Integer) obj2;
            charSequence.getClass();
            // ut1.b1 searches from startIndex with its flag false. A negative result yields null.
            int index = ut1.b1(charSequence, delimiters, startIndex, false);
            if (index >= 0) {
                Integer position = index;
                Integer length = 1;
                // The length is fixed at 1 because each delimiter is a single char: index 4 gives
                // x41(4, 1).
                return new x41(position, length);
            }
            return null;
        }

        case 23: {
            TextClassification textClassification = (TextClassification) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            composer.startReplaceGroup(950061013);
            // String.valueOf turns a null label into the text "null" rather than throwing.
            String label = String.valueOf(textClassification.getLabel());
            composer.end(false);
            return label;
        }

        case 24: {
            RemoteAction remoteAction = (RemoteAction) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            composer.startReplaceGroup(-1376593684);
            String label = remoteAction.getTitle().toString();
            composer.end(false);
            return label;
        }

        case 25: {
            oz1 animationContent = (oz1) this.target;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            animationContent.a(k90.T(1), composer);
            return b42.a;
        }

        case 26: {
            el toggleHandler = (el) this.target;
            b42 unit = (b42) obj2;
            // Passes the first argument to toggleHandler.i. The second is only cast to b42.
            toggleHandler.i(obj);
            return b42.a;
        }

        case 27: {
            eh alignment = (eh) this.target;
            ri0 size = (ri0) obj;
            dn0 direction = (dn0) obj2;
            // alignment.a gets 0, the high 32 bits of size.a and the direction. The int result is
            // widened to long before the shift, since Java masks an int shift distance of 32 to 0.
            // A result of 30 packs to 30L << 32, with a zero low half.
            long packed = (long) alignment.a(0, (int) (size.a >> 32), direction) << 32;
            return new ki0(packed);
        }

        default: {
            fh alignment = (fh) this.target;
            ri0 size = (ri0) obj;
            dn0 direction = (dn0) obj2;
            // Uses the low 32 bits of size.a. The result is masked with 0xffffffffL so a negative
            // int does not sign-extend into the high half: -1 packs to 0x00000000FFFFFFFF.
            long packed = alignment.a(0, (int) (size.a & 0xffffffffL)) & 0xffffffffL;
            return new ki0(packed);
        }
        }
    }

    public DispatchLambda(Object obj, int i, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
