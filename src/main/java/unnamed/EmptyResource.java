package unnamed;

/**
 * The value a resource table's kind 1 makes (StringResourceFactory): a fresh object with no
 * content, told apart only by identity. Nothing reads a member of it.
 */
public final class EmptyResource {
}
