package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SwitchRunnable's modes that nothing live makes, moved unchanged: 0, 5 to 16, 18 and 20 to 23
 * (made by nothing, or only by LazyLayoutNode (7), DialogActionsLambda (12) and JobStateRest (5),
 * which nothing live reaches), the packed-bytes constructor (mode 10) and the view-listener
 * removal of the default branch. They need classes with no body anywhere (SimulationLoop, i10,
 * s52, hh1, yo1, MenuChoice, DialogChoice, IndexHolder, p, t5, nz1 ...). Each moves back into
 * SwitchRunnable once its classes exist and something makes it.
 */
public final class SwitchRunnableRest implements ContentSlot3 {
   public final byte mode;
   public final Object state;
   public final Object source;
   public final Object target;

   /**
    * This constructor always sets mode 10. Here source is the packed byte array, state is the
    * current-value holder and target is the history.
    */
   public SwitchRunnableRest(byte[] data, c91 stateHolder, s52 history) {
      this.mode = 10;
      super();
      this.source = data;
      this.state = stateHolder;
      this.target = history;
   }

   /**
    * The arguments come in the order source, target, state. The next constructor takes state,
    * source, target instead, so check which one a call site uses.
    */
   public SwitchRunnableRest(Object source, Object target, Object state, byte mode) {
      this.mode = mode;
      super();
      this.source = source;
      this.target = target;
      this.state = state;
   }


   @Override
   public final Object invoke() {
      byte mode = this.mode;
      int flag = 0;
      Object result = null;
      switch (mode) {
         case 0: {
            SimulationLoop loop = (SimulationLoop) this.source;
            i10 scope = (i10) this.target;
            c91 stateHolder = (c91) this.state;
            // The active flag is cleared before the runner thread is interrupted and before the
            // coroutine is launched.
            loop.active = false;
            ((Thread) loop.runner.thread).interrupt();
            n4.H(scope, null, null, new CoroutineTask(stateHolder, null, (byte) 2), 3);
            return Unit.INSTANCE;
         }
         case 5: {
            JobHandle handle = (JobHandle) this.source;
            JobState jobState = (JobState) this.target;
            Counter counter = (Counter) this.state;
            // The handle is released before the packed counter is touched.
            handle.release();
            AtomicInteger errors = (PackedCounter) jobState.errors;
            int limit = counter.limit;
            int current;
            // Decrements atomically only while bits 27-30 hold the expected tag.
            do {
               current = errors.get();
            } while (!errors.compareAndSet(current, (current >>> 27 & 0xf) == limit ? current - 1 : current));
            return Unit.INSTANCE;
         }
         case 6: {
            TimerJob timer = (TimerJob) this.source;
            i10 scope = (i10) this.target;
            c91 stateHolder = (c91) this.state;
            // If the timer is not active, neither the routine nor the state holder is touched.
            if (timer.isActive()) {
               n4.H(scope, null, null, new AudioRoutine(timer, null, (byte) 5), 3);
               stateHolder.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
         }
         case 7: {
            cl node = (cl) this.source;
            yo1 rect = cl.R0(node, (ua1) this.target, (l3) this.state);
            if (rect != null) {
               kz container = node.t;
               if (pq0.a(container.z, -1L)) {
                  uo0.c("Expected BringIntoViewRequester to not be used before parents are placed.");
               }
               // XOR flips the top bit of each 32-bit half. If the halves hold two floats, this
               // negates both of them.
               result = rect.j(container.V0(rect, container.S0(), 0L) ^ 0x8000000080000000L);
            }
            return result;
         }
         case 8: {
            kz container = (kz) this.source;
            gl2 ref = (gl2) this.target;
            fl target = (fl) this.state;
            Unit unit = Unit.INSTANCE;
            e2 requests = container.x;
            // Requests are taken from the end of the vector. The loop stops when the vector is
            // empty, or when the last rect is non-null and kz.T0 returns false. A null rect never
            // stops the loop, so that request is removed and completed with unit.
            while (true) {
               e91 vector = (e91) requests.g;
               int size = vector.h;
               if (size == 0) {
                  break;
               }
               if (size == 0) {
                  db.i("MutableVector is empty.");
                  return result;
               }
               size--;
               yo1 rect = (yo1) ((iz) vector.f[size]).a.a();
               if (rect == null ? false : !kz.T0(container, rect, 0L, 0L, 3)) {
                  break;
               }
               e91 current = (e91) requests.g;
               ((iz) current.k(current.h - 1)).b.i(unit);
            }
            // y is cleared only when w yields a non-null rect that passes kz.T0.
            if (container.y) {
               yo1 rect = (yo1) container.w.a();
               if (rect != null && kz.T0(container, rect, 0L, 0L, 3)) {
                  container.y = false;
               }
            }
            ref.e = container.R0(target, 0L);
            result = unit;
            return result;
         }
         case 9: {
            int[][] pending = (int[][]) this.source;
            s52 history = (s52) this.target;
            x62 current = (c91) this.state;
            int[] snapshot = pending[0];
            // The snapshot is added only if it is non-null and differs from the current value.
            // pending[0] is cleared in every case, so one snapshot is never added twice.
            if (snapshot != null && !Arrays.equals(snapshot, (int[]) current.getValue())) {
               history.add(snapshot);
               // Keeps at most 64 entries in the history.
               if (history.size() > 64) {
                  history.remove(0);
               }
            }
            pending[0] = null;
            return Unit.INSTANCE;
         }
         case 10: {
            byte[] data = (byte[]) this.source;
            c91 stateHolder = (c91) this.state;
            s52 history = (s52) this.target;
            int[] decoded = ColorUtils.unpack(data);
            // The old value is read before setValue so that it can be pushed to history. It is
            // pushed only if the value changes, and a null old value is pushed when the new one is
            // non-null.
            int[] value = (int[]) stateHolder.getValue();
            stateHolder.setValue(decoded);
            if (!Arrays.equals(value, (int[]) stateHolder.getValue())) {
               history.add(value);
               // Keeps at most 64 entries in the history.
               if (history.size() > 64) {
                  history.remove(0);
               }
            }
            return Unit.INSTANCE;
         }
         case 11: {
            ComposeFunction callback = (ComposeFunction) this.source;
            gp1 holder = (gp1) this.target;
            zl0 key = (zl0) this.state;
            r11 owner = (r11) holder.g;
            w81 map = owner.r;
            // The map is created lazily on first use.
            if (map == null) {
               long[] defaults = ev1.a;
               map = new w81();
               owner.r = map;
            }
            Object entry = map.g(key);
            // There is one p11 per key. It is created on the first lookup and reused afterwards.
            if (entry == null) {
               entry = new p11(owner);
               map.m(key, entry);
            }
            p11 node = (p11) entry;
            // f is reset to false before every callback, including on reuse.
            node.f = false;
            callback.invoke(node, key);
            return Unit.INSTANCE;
         }
         case 12: {
            z12 controller = (z12) this.source;
            Command callback = (Command) this.target;
            x62 text = (c91) this.state;
            // controller.f() runs before the callback receives the current text.
            controller.f();
            callback.invoke((String) text.getValue());
            return Unit.INSTANCE;
         }
         case 13: {
            Command callback = (Command) this.source;
            ua1 owner = (ua1) this.target;
            cp1 changedRef = (cp1) this.state;
            yo1 emptyRect = yo1.e;
            dr1 shared = ua1.b0;
            callback.invoke(shared);
            boolean sameFirst = gr0.e(owner.O, shared.t);
            if (owner.R != shared.u) {
               flag = 1;
            }
            ew0 layout = shared.t.a(shared.w, shared.z, shared.y);
            shared.D = layout;
            // A null layout compares against null, so the comparison does not fail.
            boolean sameBounds = gr0.e(owner.Q, layout != null ? layout.v() : result);
            changedRef.f = !sameBounds;
            if (!sameFirst || flag != 0 || !sameBounds) {
               owner.O = shared.t;
               owner.R = shared.u;
               ew0 currentLayout = shared.D;
               yo1 bounds;
               if (currentLayout == null || (bounds = currentLayout.v()) == null) {
                  // If the layout or its bounds are null, Q falls back to yo1.e, and so does P.
                  bounds = emptyRect;
               }
               owner.Q = bounds;
               ew0 roundedLayout = shared.D;
               if (roundedLayout != null) {
                  yo1 rawBounds = roundedLayout.v();
                  if (rawBounds != null) {
                     mq0 rounded = n4.Z(rawBounds);
                     emptyRect = new yo1(rounded.a, rounded.b, rounded.c, rounded.d);
                  }
               }
               owner.P = emptyRect;
               // S is only set at the end, so F() can fire only on a call that follows one that
               // has already run.
               if (owner.S && (flag != 0 || owner.R && !sameFirst)) {
                  owner.z.F();
               }
            }
            owner.S = true;
            return Unit.INSTANCE;
         }
         case 14: {
            bi0 group = (bi0) this.source;
            a52 writer = (a52) this.target;
            td1 context = (td1) this.state;
            if (group != null) {
               writer.a(writer.c(group) - writer.t);
            }
            List list = fh2.k(writer, null, writer.t, null);
            bx last = (bx) wr.B0(list);
            Integer key;
            if (last != null) {
               key = last.b;
            } else {
               key = null;
            }
            List rest = context.e(key);
            // The first element is rebuilt with key as its middle field, keeping its a value; the
            // tail is kept as is. The result is list followed by rest.
            if (key != null && !rest.isEmpty()) {
               bx first = (bx) wr.u0(rest);
               List tail = wr.r0(rest, 1);
               int firstValue = first.a;
               rest = wr.G0(n4.I(new bx(firstValue, null, key)), tail);
            }
            return new zw(wr.G0(list, rest), context.i());
         }
         case 15: {
            kn2 receiver = (kn2) this.source;
            v21 holder = (v21) this.target;
            ContentSlot3 callback = (ContentSlot3) this.state;
            z21 position = holder.a;
            // The position is copied before the callback runs, so the callback sees the new d and
            // e.
            receiver.d = position.a;
            receiver.e = position.b;
            callback.invoke();
            return Unit.INSTANCE;
         }
         case 16: {
            Command callback = (Command) this.source;
            MenuChoice choice = (MenuChoice) this.target;
            ((c91) this.state).setValue(null);
            callback.invoke(choice);
            return Unit.INSTANCE;
         }
         case 18: {
            Command callback = (Command) this.source;
            DialogChoice choice = (DialogChoice) this.target;
            ((c91) this.state).setValue(null);
            callback.invoke(choice);
            return Unit.INSTANCE;
         }
         case 20: {
            ComposeFunction callback = (ComposeFunction) this.source;
            int[] indices = new int[1];
            IndexHolder holder = (IndexHolder) this.target;
            c91 stateHolder = (c91) this.state;
            // The callback receives code 5 and a one-element array holding holder.index. The state
            // is set to FALSE afterwards.
            Integer code = 5;
            indices[0] = holder.index;
            callback.invoke(code, indices);
            stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 21: {
            c91 stateHolder = (c91) this.state;
            hh1 first = (hh1) this.source;
            hh1 second = (hh1) this.target;
            // The stored Boolean is flipped; a null value throws on unboxing. Both hh1 are then
            // set to -1.
            stateHolder.setValue(!(Boolean) stateHolder.getValue());
            first.h(-1);
            second.h(-1);
            return Unit.INSTANCE;
         }
         case 22: {
            Area area = (Area) this.source;
            hh1 selected = (hh1) this.target;
            hh1 other = (hh1) this.state;
            // selected takes area.value and the other is set to -1.
            selected.h(area.value);
            other.h(-1);
            return Unit.INSTANCE;
         }
         case 23: {
            int[] values = (int[]) this.source;
            RouteComposables.restoreSelection((CacheEntry) this.target, (c91) this.state, bh.q1(values, -1873784832), RouteComposables.countRun(bh.q1(values, -1873784832), values.length));
            return Unit.INSTANCE;
         }
         default: {
            // Any mode outside 0-23 lands here. It detaches the listener from the view and removes
            // containerListener.
            View view = (p) this.source;
            t5 listener = (t5) this.target;
            nz1 containerListener = (nz1) this.state;
            view.removeOnAttachStateChangeListener(listener);
            cw0.r(view).a.remove(containerListener);
            return Unit.INSTANCE;
         }
      }
   }
}
