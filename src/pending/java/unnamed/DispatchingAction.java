/*
 * Packs several one-argument actions into one class. The kind field chooses how payload, captured
 * at construction, and the invoke argument are cast and used, and every branch returns
 * UnitValue.INSTANCE. Kind 0 places one node and kind 1 a list of nodes. Kind 2 stops a game loop,
 * kind 3 cancels a call, kind 4 fails a pending continuation, and other kinds transform color
 * components.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchingAction implements ComposableLambda0 {

  public final Object payload;

  public final byte kind;

  public DispatchingAction(final Object payload, final byte kind) {
    super();
	  this.kind = kind;
	  this.payload = payload;
  }


	@Override
  public Object invoke(Object index) {
	  Object flag = this.payload;
	  switch (kind) {
		  case 0:
			  final Placer i = (Placer)index;
			  Placer.place(i, (SizedLayoutNode) flag, 0, 0);
			  return UnitValue.INSTANCE;
		  case 1:
			  final Placer in = (Placer)index;
			  final ArrayList al = (ArrayList) flag;
			  // Nodes are placed in list order at offset 0, 0; an empty list places nothing.
			  int last = al.size() - 1;
			  if (last >= 0) {
				  for (int i1 = 0; ; i1++) {
					  Placer.place(in, (SizedLayoutNode) al.get(i1), 0, 0);
					  if(i1 == last) {
						  break;
					  }
				  }
			  }
			  return UnitValue.INSTANCE;
		  case 2:
			  ((ServerConnection)index).getClass();
			  // The ServerConnection argument is only null-checked; stopping clears running before
			  // interrupting the thread.
			  final GameLoop gameLoop = (GameLoop) flag;
			  gameLoop.running = false;
			  gameLoop.thread.interrupt();
			  return UnitValue.INSTANCE;
		  case 3:
			  final Throwable throwable = (Throwable) index;
			  final CancellableCall channel = (CancellableCall) flag;
			  channel.cancel();
			  return UnitValue.INSTANCE;
		  case 4:
			  final Throwable t = (Throwable)index;
			  final BatchBuilder batchBuilder = (BatchBuilder)flag;
			  final PendingContinuation cont = batchBuilder.continuation;
			  if (cont != null) {
				  cont.fail(t);
			  }

			  // The continuation is cleared after it is failed, so a repeated call finds nothing
			  // left to fail.
			  batchBuilder.continuation = null;
			  return UnitValue.INSTANCE;
		  default:
			  final float[] args = ((FloatMatrix)index).values;
			  final ColorSpaceOps node = (ColorSpaceOps) flag;
			  // Unsupported nodes are left alone; otherwise the root found for the node applies
			  // the matrix values to it.
			  if (node.isSupported()) {
				  AppHelpers.findRootNode(node).transformComponents(node, args);
			  }

			  return UnitValue.INSTANCE;
	  }
  }
}
