/*
 * The member of NibbleCodec that waits on a missing class: a lazy value built by Initializer kind
 * 21, which no file holds. Nothing reads it yet. Moved here unchanged so NibbleCodec can build; it
 * can move back once Initializer exists.
 */
package unnamed;

public abstract class NibbleCodecRest extends NibbleCodec {
    public static final LazyValue codec = new LazyValue(new Initializer((byte) 21));
}
