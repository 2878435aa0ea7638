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
      // The platform callback is registered once, when the owner is created (BackCallbackObserver).
      this.enabled = true;
   }

   public final void handleBack() {
      CallbackStack callbacks = this.callbackStack;
      // Starting past the last entry makes previous() reach the newest callback. An empty stack
      // falls back to the pressed handler.
      ListIterator iterator = callbacks.listIterator(callbacks.getSize());
      if (iterator.hasPrevious()) {
         ((BackCallback) iterator.previous()).handleOnBackPressed();
      } else {
         this.onBackPressedHandler.run();
      }
   }

   /** The callback a back gesture in progress is for (the newest when it started), else null. */
   public BackCallback inProgress;
   /** How far the gesture in progress has gone, 0 to 1. */
   public float progress;

   /** callback takes back from now on, before those added earlier, until it is removed. */
   public final void addCallback(BackCallback callback) {
      this.callbackStack.addLast(callback);
   }

   public final void removeCallback(BackCallback callback) {
      int index = this.callbackStack.indexOf(callback);
      if (index >= 0) {
         this.callbackStack.remove(index);
      }
      if (this.inProgress == callback) {
         this.inProgress = null;
      }
   }

   public final void startBack(float progress) {
      CallbackStack callbacks = this.callbackStack;
      this.inProgress = callbacks.isEmpty() ? null : (BackCallback) callbacks.last();
      this.progress = progress;
   }

   public final void cancelBack() {
      this.inProgress = null;
      this.progress = 0.0F;
   }

   /** The end of a back: the gesture's callback takes it if it is still there, else as a back press. */
   public final void invokeBack() {
      BackCallback callback = this.inProgress;
      cancelBack();
      if (callback != null) {
         callback.handleOnBackPressed();
      } else {
         handleBack();
      }
   }
}
