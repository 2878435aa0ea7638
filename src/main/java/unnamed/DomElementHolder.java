/*
 * Keeps a DOM element in a public field after passing it, with byte 24, to MultiStore.
 */
package unnamed;

import org.w3c.dom.Element;

public final class DomElementHolder extends MultiStore {
   public final Element element;

   public DomElementHolder(Element element) {
      super(element, (byte)24);
      this.element = element;
   }
}
