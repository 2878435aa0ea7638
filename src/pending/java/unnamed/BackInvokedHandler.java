package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;

import java.util.ListIterator;

public final class BackInvokedHandler {
   public final TaskRunner onBackPressedHandler;
   public final CallbackStack callbackStack;
   public OnBackInvokedCallback invokedCallback;
   public boolean enabled;

   public BackInvokedHandler(TaskRunner onBackPressedHandler) {
      super();
      this.onBackPressedHandler = onBackPressedHandler;
      this.callbackStack = new CallbackStack();
      // Below API 33 invokedCallback stays null. API 34 gets the variant with event listeners as
      // well as action listeners.
      if (Build.VERSION.SDK_INT >= 33) {
         this.invokedCallback = Build.VERSION.SDK_INT >= 34
            ? new BackCallbackApi34(
               new BackEventListener(this, (byte) 0),
               new BackEventListener(this, (byte) 1),
               new BackActionListener(this, (byte) 0),
               new BackActionListener(this, (byte) 1))
            : new BackCallbackApi33(new BackActionListener(this, (byte) 2), (byte) 1);
      }
   }

   public final void handleBack() {
      CallbackStack callbacks = this.callbackStack;
      // Starting past the last entry makes previous() reach the newest callback. An empty stack
      // falls back to the pressed handler.
      ListIterator iterator = callbacks.listIterator(callbacks.getSize());
      if (iterator.hasPrevious()) {
         iterator.previous();
         BackCallbacks.handleTopCallback();
      } else {
         this.onBackPressedHandler.run();
      }
   }
}
