/*
 * Serves four unrelated suspend bodies from one coroutine lambda class, chosen by kind: the
 * current Choreographer, the current clock reading, the IPv4 addresses of active interfaces, or a
 * freshly wrapped GameState. invoke first builds a new instance of the same kind through create,
 * then runs invokeSuspend on that new instance with Unit2.INSTANCE. Every branch rethrows a
 * failure result before doing its work.
 */
package unnamed;

import android.view.Choreographer;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

public final class HostAddressLambda extends BaseCoroutine implements BinaryOperation {
   public final byte kind;

   public HostAddressLambda(int arity, Continuation completion, byte b) {
      super(arity, completion);
      kind = b;
   }

   @Override
   public final Object invoke(Object obj0, Object obj1) {
       // All four branches do the same work: obj0 must be a CommandSink or null, or the cast
       // throws ClassCastException, and obj1 must be a Continuation.
       final byte kindC = this.kind;
       final Unit2 resultC = Unit2.INSTANCE;

       final CommandSink param0;
       switch (kindC){
          case 0:
             param0 = (CommandSink) obj0;
             return ((HostAddressLambda) create((Continuation) obj1, param0)).invokeSuspend(resultC);
          case 1:
             param0 = (CommandSink) obj0;
             return ((HostAddressLambda) create((Continuation) obj1, param0)).invokeSuspend(resultC);
          case 2:
             param0 = (CommandSink) obj0;
             return ((HostAddressLambda) create((Continuation) obj1, param0)).invokeSuspend(resultC);
          default:
             param0 = (CommandSink) obj0;
             return ((HostAddressLambda) create((Continuation) obj1, param0)).invokeSuspend(resultC);

       }
   }

   @Override
   public final Continuation create(Continuation completion, Object obj) {
      // Kind values other than 0, 1 and 2 fall through to 3, so a copy's kind always lands in
      // 0..3.
      switch (this.kind){
         case 0:

            return new HostAddressLambda(2, completion, (byte) 0);
         case 1:

            return new HostAddressLambda(2, completion, (byte) 1);
         case 2:
            return new HostAddressLambda(2, completion, (byte) 2);
         default:
            return new HostAddressLambda(2, completion, (byte) 3);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.kind){
         case 0:
            AppHelpers.throwIfFailure(result);
            return Choreographer.getInstance();
         case 1:
            AppHelpers.throwIfFailure(result);
            return ClockHolder.INSTANCE.current();
         case 2:
            AppHelpers.throwIfFailure(result);
            ArrayList<String> addresses = new ArrayList<>();

            try {
               Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
               // Dereferences the enumeration, so a null result throws NullPointerException here,
               // and the catch below turns that into an empty list.
               interfaces.getClass();
               while (interfaces.hasMoreElements()) {
                  NetworkInterface nextElement = interfaces.nextElement();
                  // Down and loopback interfaces are skipped, and only IPv4 addresses with a
                  // non-null text form are kept; IPv6 addresses on the same interface are dropped.
                  if (nextElement.isUp() && !nextElement.isLoopback()) {
                     for (InterfaceAddress address : nextElement.getInterfaceAddresses()) {
                        if (address.getAddress() instanceof Inet4Address) {
                           String hostAddress = address.getAddress().getHostAddress();
                           if (hostAddress != null) {
                              addresses.add(hostAddress);
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               // Keep whatever addresses were collected before the failure
            }

            // Any query that throws partway, for example isUp, ends the whole scan, so interfaces
            // after that point are not listed.
            return ListUtils.asReadOnly(addresses);
         default:
            AppHelpers.throwIfFailure(result);
            GridSize gridSize = new GridSize(256, 256, 1867L, 0, null, 2, 3, 0, 524088);
            return MathUtil.wrap(new GameState(gridSize, null, 6));
      }
   }
}
