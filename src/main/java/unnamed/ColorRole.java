package unnamed;

/**
 * The theme color slots that component defaults name instead of fixed colors, so a component
 * follows whatever color scheme is current.
 */
public enum ColorRole {
    OnSurface,
    OnSurfaceVariant,
    Primary,
    SecondaryContainer
}
