/*
 * Holds twenty-four values fixed in the constructor and forwards them, with the composer, to
 * SettingsComponentsKt.RangeSlider each time invoke runs, then returns Unit. Nothing is recomputed
 * between calls, so every invocation passes RangeSlider the same values. invoke reads only its
 * first argument; the second is checked for type, and its value is never used.
 */
package unnamed;

import java.util.List;

/**
 * Captures every RangeSlider argument so the same call can be replayed with identical values when
 * this lambda is recomposed.
 */
public final class ScenarioPanelContent implements BinaryOperation {
    /**
     * Despite its name, this field is a ContentSlot3 and goes first to RangeSlider; the field of
     * type Modifier is layoutModifier.
     */
    public final ContentSlot3 modifier;

    /**
     * The fields declare flags before enabled, but invoke passes flags fourth, after leadingSlot.
     */
    public final int flags;

    public final boolean enabled;

    public final ContentSlot3 leadingSlot;

    public final ContentSlot3 trailingSlot;

    public final boolean checked;

    public final ContentSlot3 labelSlot;

    public final String testTag;

    public final String contentDescription;

    public final boolean expanded;

    public final ContentSlot3 headerSlot;

    public final ContentSlot3 bodySlot;

    public final ContentSlot3 footerSlot;

    public final ContentSlot3 overlaySlot;

    public final String subtitle;

    public final ContentSlot3 actionSlot;

    public final boolean visible;

    public final boolean clickable;

    public final Modifier layoutModifier;

    /**
     * The constructor stores this exact list reference, so later changes to that list show up in
     * the next RangeSlider call.
     */
    public final List items;

    public final boolean animated;

    public final boolean dismissible;

    public final ContentSlot3 scrimSlot;

    public final boolean dense;

    /**
     * Parameters are listed in the order invoke passes the values to RangeSlider, except changed1,
     * which is not stored.
     */
    public ScenarioPanelContent(ContentSlot3 modifier, boolean enabled, ContentSlot3 leadingSlot, int flags, ContentSlot3 trailingSlot, boolean checked, ContentSlot3 labelSlot, String testTag, String contentDescription, boolean expanded, ContentSlot3 headerSlot, ContentSlot3 bodySlot, ContentSlot3 footerSlot, ContentSlot3 overlaySlot, String subtitle, ContentSlot3 actionSlot, boolean visible, boolean clickable, Modifier layoutModifier, List items, boolean animated, boolean dismissible, ContentSlot3 scrimSlot, boolean dense, int changed1) {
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
    public final Object invoke(Object arg0, Object arg1) {
        // Casting and calling getClass makes a null or non-Integer second argument throw before
        // RangeSlider runs.
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();

        // The change flags come from spreadBits(1) rather than from arg1.
        int changed = AppHelpers.spreadBits(1);

        // The argument order must match RangeSlider's parameters, which differs from the
        // constructor's order. Many arguments share the ContentSlot3, boolean or String type, so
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

        // Unit.INSTANCE is returned regardless of what RangeSlider does, so callers get nothing
        // back from the slider itself.
        return Unit.INSTANCE;
    }
}
