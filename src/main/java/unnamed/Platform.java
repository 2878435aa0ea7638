package unnamed;

/**
 * Platform defaults shared by the activity and the screens: the flags the activity starts from and
 * the constructor of the layout node that emitted layouts create. Not abstract: the world's rules
 * use the same name for a map object of their own.
 */
public class Platform {
    public static final int defaultFlags = 0;

    public static final ContentSlot3 nodeConstructor = LayoutNode.CONSTRUCTOR;
}
