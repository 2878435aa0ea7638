/*
 * Two shared EmptyMarker constants, told apart only by the byte tags 23 and 24.
 */
package unnamed;

public final class TypeKinds {
    public static final EmptyMarker typeKindA = new EmptyMarker((byte) 23);
    public static final EmptyMarker typeKindB = new EmptyMarker((byte) 24);
}
