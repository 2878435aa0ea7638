package unnamed;

/**
 * Restart block of UiComponents.AvatarBlock: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class AvatarBlockRestart implements ComposeFunction {
    public final ToolIcon icon;
    public final ds color;
    public final byte[] image;
    public final float size;
    public final int changed;
    public final int defaults;

    public AvatarBlockRestart(ToolIcon icon, ds color, byte[] image, float size, int changed, int defaults) {
        this.icon = icon;
        this.color = color;
        this.image = image;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.AvatarBlock(this.icon, this.color, this.image, this.size, composer,
                ComposeBits.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
