package unnamed;

import java.util.List;

/**
 * Captures every RangeSlider argument so the same call can be replayed with identical values when
 * this lambda is recomposed.
 */
public final class ScenarioPanelContent implements BinaryOperation {
    public final ValueProvider modifier;

    public final int flags;

    public final boolean enabled;

    public final ValueProvider leadingSlot;

    public final ValueProvider trailingSlot;

    public final boolean checked;

    public final ValueProvider labelSlot;

    public final String testTag;

    public final String contentDescription;

    public final boolean expanded;

    public final ValueProvider headerSlot;

    public final ValueProvider bodySlot;

    public final ValueProvider footerSlot;

    public final ValueProvider overlaySlot;

    public final String subtitle;

    public final ValueProvider actionSlot;

    public final boolean visible;

    public final boolean clickable;

    public final Modifier layoutModifier;

    public final List items;

    public final boolean animated;

    public final boolean dismissible;

    public final ValueProvider scrimSlot;

    public final boolean dense;

    public ScenarioPanelContent(ValueProvider modifier, boolean enabled, ValueProvider leadingSlot, int flags, ValueProvider trailingSlot, boolean checked, ValueProvider labelSlot, String testTag, String contentDescription, boolean expanded, ValueProvider headerSlot, ValueProvider bodySlot, ValueProvider footerSlot, ValueProvider overlaySlot, String subtitle, ValueProvider actionSlot, boolean visible, boolean clickable, Modifier layoutModifier, List items, boolean animated, boolean dismissible, ValueProvider scrimSlot, boolean dense, int changed1) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingSlot = leadingSlot;
        this.flags = flags;
        this.trailingSlot = trailingSlot;
        this.checked = checked;
        this.labelSlot = labelSlot;
        this.testTag = testTag;
        this.contentDescription = contentDescription;
        this.expanded = expanded;
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.overlaySlot = overlaySlot;
        this.subtitle = subtitle;
        this.actionSlot = actionSlot;
        this.visible = visible;
        this.clickable = clickable;
        this.layoutModifier = layoutModifier;
        this.items = items;
        this.animated = animated;
        this.dismissible = dismissible;
        this.scrimSlot = scrimSlot;
        this.dense = dense;
    }

    @Override
    public final Object invoke4(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();

        // The change flags come from spreadBits(1) rather than from arg1.
        int changed = AppHelpers.spreadBits(1);

        // The argument order must match RangeSlider's parameters, which differs from the
        // constructor's order. Many arguments share the ValueProvider, boolean or String type, so
        // a swap compiles silently.
        SettingsComponentsKt.RangeSlider(
                this.modifier,
                this.enabled,
                this.leadingSlot,
                this.flags,
                this.trailingSlot,
                this.checked,
                this.labelSlot,
                this.testTag,
                this.contentDescription,
                this.expanded,
                this.headerSlot,
                this.bodySlot,
                this.footerSlot,
                this.overlaySlot,
                this.subtitle,
                this.actionSlot,
                this.visible,
                this.clickable,
                this.layoutModifier,
                this.items,
                this.animated,
                this.dismissible,
                this.scrimSlot,
                this.dense,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
