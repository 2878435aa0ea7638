/*
 * Publishes named color tokens as long constants, each copied at class initialization from a
 * ColorPalette entry or from another token here. Copied tokens share the value of their source:
 * scrim matches inverse, disabled matches pressed, selected matches onSurface, success matches
 * warning, border matches floating, and overlay matches secondary. Caption matches placeholder,
 * switch matches snackbar, and subtitle and badge both match background. Changing a palette entry
 * therefore changes every token that copies it.
 */
package unnamed;

public abstract class ColorTokens {
    public static final long colorBackground = ColorPalette.background;
    public static final long colorSurface = ColorPalette.surface;
    public static final long colorError = ColorPalette.error;
    public static final long colorPrimary = ColorPalette.primary;
    public static final long colorSecondary = ColorPalette.secondary;
    public static final long colorOnPrimary = ColorPalette.onPrimary;
    public static final long colorOnSurface = ColorPalette.onSurface;
    public static final long colorOnError = ColorPalette.onError;
    public static final long colorTertiary = ColorPalette.tertiary;
    public static final long colorOutline = ColorPalette.outline;
    public static final long colorInverse = ColorPalette.inverse;
    /**
     * A token that copies another must stay declared below it, since the compiler rejects a
     * simple-name read of a static field declared later in the same class.
     */
    public static final long colorScrim = colorInverse;
    public static final long colorShadow = ColorPalette.shadow;
    public static final long colorHover = ColorPalette.hover;
    public static final long colorPressed = ColorPalette.pressed;
    public static final long colorDisabled = colorPressed;
    public static final long colorFocus = ColorPalette.focus;
    public static final long colorSelected = colorOnSurface;
    public static final long colorDivider = ColorPalette.divider;
    public static final long colorLink = ColorPalette.link;
    public static final long colorWarning = ColorPalette.warning;
    public static final long colorSuccess = colorWarning;
    public static final long colorInfo = ColorPalette.info;
    public static final long colorHighlight = ColorPalette.highlight;
    public static final long colorMuted = ColorPalette.muted;
    public static final long colorAccent = ColorPalette.accent;
    public static final long colorFloating = ColorPalette.floating;
    public static final long colorBorder = colorFloating;
    public static final long colorOverlay = colorSecondary;
    public static final long colorRipple = ColorPalette.ripple;
    public static final long colorTint = ColorPalette.tint;
    public static final long colorPlaceholder = ColorPalette.placeholder;
    public static final long colorCaption = colorPlaceholder;
    public static final long colorTitle = ColorPalette.title;
    public static final long colorSubtitle = colorBackground;
    /**
     * Chains through subtitle, so badge ends up with the background value; retargeting subtitle
     * moves badge with it.
     */
    public static final long colorBadge = colorSubtitle;
    public static final long colorChip = ColorPalette.chip;
    public static final long colorTooltip = ColorPalette.tooltip;
    public static final long colorSheet = ColorPalette.sheet;
    public static final long colorDialog = ColorPalette.dialog;
    public static final long colorCard = ColorPalette.card;
    public static final long colorTopBar = ColorPalette.topBar;
    public static final long colorNav = ColorPalette.nav;
    public static final long colorContainer = ColorPalette.container;
    public static final long colorSnackbar = ColorPalette.snackbar;
    public static final long colorSwitch = colorSnackbar;
    public static final long colorSlider = ColorPalette.slider;
}
