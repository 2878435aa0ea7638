package unnamed;

/**
 * The layout node's companion under its short name. Screens touch c before they emit a node (the
 * lowered form of naming the companion); the setters it stands for are LayoutNode's.
 */
public final class cx {
    public static final cx c = new cx();

    private cx() {
    }
}
