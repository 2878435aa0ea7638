/*
 * An IOException subtype that passes its message unchanged to IOException.
 */
package unnamed;

import java.io.IOException;

public class ResourceIoException extends IOException {
   public ResourceIoException(String message) {
      super(message);
   }
}
