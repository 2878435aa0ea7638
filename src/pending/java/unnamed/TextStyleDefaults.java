/*
 * Builds slider styling from a palette. It resolves and caches a palette's default slider colors,
 * merges caller colors over them, and draws rounded track segments through one shared path. It
 * also emits the thumb and track composables. track fills in defaults and forwards to trackImpl
 * with its change flags realigned. trackImpl chooses enabled or disabled colors, sizes the track
 * by orientation and draws it through a remembered TrackPainter. Each composable method opens a
 * restart group, skips its body when its flags show nothing changed, and registers a restarter
 * that carries its arguments.
 */
package unnamed;

public final class TextStyleDefaults {
    public static final TextStyleDefaults instance = new TextStyleDefaults();
    /**
     * Both spacing fields are set once, in the static block, to LayoutStyles.borderThin.
     */
    public static final float defaultSpacing;
    public static final float spacing;
    /**
     * One path shared by every drawLine call; drawLine rewinds it after each draw.
     */
    public static final Path2 sharedPaint;

    static {
        float borderThin = LayoutStyles.borderThin;
        defaultSpacing = borderThin;
        spacing = defaultSpacing;
        sharedPaint = PathFactory.create();
    }

    // A value of 16L marks an unspecified color; such colors fall back to the theme defaults.
    public static SliderColorSet mergeStyle(long titleColor, long cardColor, long iconColor, long bgColor, long borderColor, Composer composer) {
        long unspecified = Color2.UNSPECIFIED;
        // Defaults come from the palette the composer supplies for ColorSchemes.current, so
        // resolveDefaults' per-palette cache applies.
        SliderColorSet defaults = resolveDefaults((Palette) composer.consume(ColorSchemes.current));
        long thumb;
        // Each of the five enabled colors keeps the caller's value unless it is 16L. For example,
        // titleColor 16L with any other cardColor gives thumb = defaults.thumbColor and
        // activeTrack = cardColor.
        if (titleColor != 16L) {
            thumb = titleColor;
        } else {
            thumb = defaults.thumbColor;
        }

        long activeTrack;
        if (cardColor != 16L) {
            activeTrack = cardColor;
        } else {
            activeTrack = defaults.activeTrackColor;
        }

        long activeTick;
        if (iconColor != 16L) {
            activeTick = iconColor;
        } else {
            activeTick = defaults.activeTickColor;
        }

        long inactiveTrack;
        if (bgColor != 16L) {
            inactiveTrack = bgColor;
        } else {
            inactiveTrack = defaults.inactiveTrackColor;
        }

        long inactiveTick;
        if (borderColor != 16L) {
            inactiveTick = borderColor;
        } else {
            inactiveTick = defaults.inactiveTickColor;
        }

        // No disabled color can be passed in. Each one takes Color2.UNSPECIFIED, unless that equals
        // the 16L marker, in which case the theme default is used.
        long disabledThumb;
        if (unspecified == 16L) {
            disabledThumb = defaults.disabledThumbColor;
        } else {
            disabledThumb = unspecified;
        }

        long disabledActiveTrack;
        if (unspecified == 16L) {
            disabledActiveTrack = defaults.disabledActiveTrackColor;
        } else {
            disabledActiveTrack = unspecified;
        }

        long disabledActiveTick;
        if (unspecified == 16L) {
            disabledActiveTick = defaults.disabledActiveTickColor;
        } else {
            disabledActiveTick = unspecified;
        }

        long disabledInactiveTrack;
        if (unspecified == 16L) {
            disabledInactiveTrack = defaults.disabledInactiveTrackColor;
        } else {
            disabledInactiveTrack = unspecified;
        }

        long disabledInactiveTick;
        if (unspecified == 16L) {
            disabledInactiveTick = defaults.disabledInactiveTickColor;
        } else {
            disabledInactiveTick = unspecified;
        }

        // Arguments go in the same order resolveDefaults uses: the five enabled colors, then their
        // five disabled counterparts.
        return new SliderColorSet(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
    }

    // Corner radii are packed as the raw bits of the same float in both halves of a long.
    public static void drawLine(Canvas2 canvas, LayoutAxis orientation, long offset, long size, long color, float startWidth, float endWidth) {
        // Example: startWidth 2.0f has raw bits 0x40000000, so start becomes 0x4000000040000000,
        // the same radius in x and y.
        long start = (long) Float.floatToRawIntBits(startWidth) << 32
                | Float.floatToRawIntBits(startWidth) & 4294967295L;
        long end = (long) Float.floatToRawIntBits(endWidth) << 32
                | Float.floatToRawIntBits(endWidth) & 4294967295L;
        RoundRect rr;
        if (orientation == LayoutAxis.Vertical) {
            // size carries width in its high 32 bits and height in its low 32; the long passed to
            // BoundsMath is rebuilt in that same layout.
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 4294967295L));
            long widthBits = Float.floatToRawIntBits(width);
            Bounds bounds = BoundsMath.fromOffsetAndSize(offset, Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32);
            // In vertical orientation the start radius fills the first two corner slots of
            // RoundRect and the end radius fills the last two.
            rr = new RoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, start, start, end, end);
        } else {
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 4294967295L));
            long widthBits = Float.floatToRawIntBits(width);
            Bounds bounds = BoundsMath.fromOffsetAndSize(offset, Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32);
            // In horizontal orientation the corners go start, end, end, start, so the start radius
            // sits at the first and last slots.
            rr = new RoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, start, end, end, start);
        }

        Path2 path = sharedPaint;
        Path2.addRoundRect(path, rr);
        Canvas2.drawPath(canvas, path, color, null, 60);
        // Rewinding empties the shared path, so the next drawLine call does not draw this
        // rectangle again.
        path.internalPath.rewind();
    }

    public static SliderColorSet resolveDefaults(Palette cs) {
        // The set is computed once per palette and stored in cachedSliderColors; later calls
        // return that same object.
        SliderColorSet cached = cs.cachedSliderColors;
        if (cached == null) {
            long thumb = ColorSchemes.resolve(cs, LayoutStyles.thumbColorRole);
            ColorRole activeRole = LayoutStyles.activeTrackColorRole;
            long activeTrack = ColorSchemes.resolve(cs, activeRole);
            ColorRole inactiveRole = LayoutStyles.inactiveTrackColorRole;
            long activeTick = ColorSchemes.resolve(cs, inactiveRole);
            long inactiveTrack = ColorSchemes.resolve(cs, inactiveRole);
            long inactiveTick = ColorSchemes.resolve(cs, activeRole);
            long disabledThumbBase = ColorSchemes.resolve(cs, LayoutStyles.disabledThumbColorRole);
            // The disabled thumb is made by compositing its alpha-reduced color over the palette's
            // surface color, while the other disabled colors only take an alpha.
            long disabledThumb = AppUtils.compositeOver(Color2.withAlpha(LayoutStyles.disabledThumbAlpha, disabledThumbBase), cs.surface);
            ColorRole disabledActiveRole = LayoutStyles.disabledActiveTrackColorRole;
            long disabledActiveBase = ColorSchemes.resolve(cs, disabledActiveRole);
            float disabledActiveAlpha = LayoutStyles.disabledActiveTrackAlpha;
            long disabledActiveTrack = Color2.withAlpha(disabledActiveAlpha, disabledActiveBase);
            ColorRole disabledInactiveRole = LayoutStyles.disabledInactiveTrackColorRole;
            long disabledInactiveBase = ColorSchemes.resolve(cs, disabledInactiveRole);
            float disabledInactiveAlpha = LayoutStyles.disabledInactiveTrackAlpha;
            long disabledActiveTick = Color2.withAlpha(disabledInactiveAlpha, disabledInactiveBase);
            long disabledInactiveTrack = Color2.withAlpha(disabledInactiveAlpha, ColorSchemes.resolve(cs, disabledInactiveRole));
            long disabledInactiveTick = Color2.withAlpha(disabledActiveAlpha, ColorSchemes.resolve(cs, disabledActiveRole));
            // The assignment caches the new set on the palette and also returns it.
            return cs.cachedSliderColors = new SliderColorSet(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
        }

        return cached;
    }

    // The changed/dirty ints carry per-argument bit flags recording which inputs differ from the last composition.
    public final void thumb(InteractionTracker interactionSource, Modifier modifier, SliderColorSet colors, boolean enabled, long thumbSize, Composer composer, int changed) {
        composer.startRestartGroup(-290277409);
        // Each argument gets a three-bit slot above bit 0: 4 means changed and 2 means unchanged.
        // The modifier (0x30) and thumbSize (0x6000) slots are forced to 3 instead of being
        // compared.
        int dirty = changed | (composer.changedInstance(interactionSource) ? 4 : 2) | 0x30 | (composer.changedInstance(colors) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024) | 0x6000;
        Modifier resolvedModifier;
        // The mask selects bit 0 and the low bit of every slot. It equals 0x12492 only when every
        // slot reads 2 or 3 and bit 0 is clear, which makes the second argument false. For
        // example, a new interactionSource sets slot 0 to 4 and clears bit 1, so the body runs.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            // If bit 0 of changed is set and defaults are still valid, the caller's modifier and
            // thumbSize are kept. Otherwise they are replaced by EmptyModifier and
            // SliderMetrics.thumbSize.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                thumbSize = SliderMetrics.thumbSize;
                resolvedModifier = EmptyModifier.instance;
            }

            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The interaction list is created on first composition and then reused through the
            // remembered slot.
            if (remembered == empty) {
                remembered = new ItemList();
                composer.updateRememberedValue(remembered);
            }

            ItemList interactions = (ItemList) remembered;
            // When interactionSource has changed (slot 0 equals 4), the effect block is rebuilt so
            // it binds the new source to the same list.
            boolean sourceChanged = (dirty & 0xe) == 4;
            Object effect = composer.rememberedValue();
            if (sourceChanged || effect == empty) {
                effect = new CoroutineBlock(interactionSource, interactions, null, (byte) 23);
                composer.updateRememberedValue(effect);
            }

            ArrayUtilsKt.launchEffect((ComposeFunction) effect, composer, interactionSource);
            long size;
            // While the list is non-empty, the thumb's width is halved and its height kept. For
            // example, a packed size of 20 by 44 becomes 10 by 44, repacked with width high and
            // height low.
            if (!interactions.isEmpty()) {
                float width = SizeMath.widthOf(thumbSize) / 2.0F;
                float height = SizeMath.heightOf(thumbSize);
                size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            } else {
                size = thumbSize;
            }

            FillModifier fillWidth = Sizing.fillWidth;
            // The background is thumbColor when enabled and disabledThumbColor otherwise, drawn in
            // the shape resolved from LayoutStyles.thumbShape on a hoverable box of the computed
            // size.
            FocusHelper.render(composer, Backgrounds.background(Hovering.hoverable(Sizing.size(resolvedModifier, SizeMath.widthOf(size), SizeMath.heightOf(size)), interactionSource), enabled ? colors.thumbColor : colors.disabledThumbColor, ShapeResolver.resolve(LayoutStyles.thumbShape, composer)));
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter stores the resolved modifier, the current thumbSize and the original
            // changed flags, so a rerun gets the same inputs.
            scope.block = new ThumbRestarter(this, interactionSource, resolvedModifier, colors, enabled, thumbSize, changed);
        }
    }

    public final void track(SliderStateHolder state, Modifier modifier, boolean enabled, SliderColorSet colors, ComposeFunction indicatorPainter, ThreeArgFunction tickPainter, float indicatorSize, float cornerSize, Composer composer, int changed) {
        composer.startRestartGroup(49984771);
        // A slot is compared only when the caller's flags leave it at zero. state uses 4/2,
        // enabled 256/128 and colors 2048/1024, while modifier is fixed at 3.
        int dirty = ((changed & 6) == 0 ? (composer.changed(state) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(colors) ? 2048 : 1024;
        }

        // The indicatorPainter slot defaults to 2 (0x2000), and 0xdb0000 fixes the tickPainter,
        // indicatorSize and cornerSize slots at 3.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0xdb0000;
        if ((0x6000000 & changed) == 0) {
            // Slot 8 records whether this instance itself changed.
            dirtyAll |= composer.changedInstance(this) ? 67108864 : 33554432;
        }

        Modifier resolvedModifier;
        ThreeArgFunction resolvedTickPainter;
        ComposeFunction resolvedIndicatorPainter;
        // This is the same skip rule as thumb, applied over nine slots: the body is skipped only
        // when every slot reads 2 or 3 and bit 0 is clear.
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            composer.startDefaults();
            int forwarded;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                forwarded = dirtyAll & ~0xe000;
                resolvedModifier = modifier;
                resolvedIndicatorPainter = indicatorPainter;
                resolvedTickPainter = tickPainter;
            } else {
                // The indicator painter is rebuilt when colors changed (its slot reads 2048, or is
                // undecided and changedInstance reports a change) or when enabled's slot reads
                // 256; otherwise the remembered one is reused.
                boolean inputsChanged = ((dirtyAll & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(colors) || (dirtyAll & 0xc00) == 2048)
                        | (dirtyAll & 0x380) == 256;
                Object remembered = composer.rememberedValue();
                Object empty = Composer.EMPTY;
                if (inputsChanged || remembered == empty) {
                    remembered = new IndicatorPainter(colors, enabled);
                    composer.updateRememberedValue(remembered);
                }

                resolvedIndicatorPainter = (ComposeFunction) remembered;
                // Clearing 0xe000 drops the indicatorPainter slot in both branches before the
                // flags are forwarded.
                forwarded = dirtyAll & ~0xe000;
                Object rememberedTicks = composer.rememberedValue();
                // The tick painter is remembered once as TickPainters.standard and is not rebuilt
                // afterward.
                if (rememberedTicks == empty) {
                    rememberedTicks = TickPainters.standard;
                    composer.updateRememberedValue(rememberedTicks);
                }

                resolvedTickPainter = (ThreeArgFunction) rememberedTicks;
                // In this branch both sizes and the modifier are reset to their defaults,
                // replacing the values the caller passed.
                indicatorSize = SliderMetrics.defaultIndicatorSize;
                cornerSize = SliderMetrics.defaultCornerSize;
                resolvedModifier = EmptyModifier.instance;
            }

            composer.endDefaults();
            // Shifting by 3 moves each slot up by one to match trackImpl, which adds a slot 1 that
            // 0x30000030 fixes together with its last slot. Slot 8, which holds this instance's
            // change state, is moved into bits 4 to 6 of the second flags int, and the value 6
            // fixes that int's slot 0.
            int shifted = forwarded << 3;
            trackImpl(state, resolvedModifier, enabled, colors, resolvedIndicatorPainter, resolvedTickPainter, indicatorSize, cornerSize, composer,
                    0x30000030 | forwarded & 0xe | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted
                    | shifted & 0xe000000, forwarded >> 21 & 0x70 | 6);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedIndicatorPainter = indicatorPainter;
            resolvedTickPainter = tickPainter;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TrackRestarter(this, state, resolvedModifier, enabled, colors, resolvedIndicatorPainter, resolvedTickPainter, indicatorSize, cornerSize, changed);
        }
    }

    public final void trackImpl(SliderStateHolder state, Modifier modifier, boolean enabled, SliderColorSet colors, ComposeFunction indicatorPainter, ThreeArgFunction tickPainter, float indicatorSize, float cornerSize, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(133396521);
        int dirty;
        // Each slot still zero in changed is compared here. Slot 1 compares the constant
        // Float.NaN, and slot 9 and the second int's slot 0 both compare the constant false.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(Float.NaN) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(modifier) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(colors) ? 16384 : 8192;
        }

        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(indicatorPainter) ? 131072 : 65536;
        }

        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(tickPainter) ? 1048576 : 524288;
        }

        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(indicatorSize) ? 8388608 : 4194304;
        }

        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(cornerSize) ? 67108864 : 33554432;
        }

        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(false) ? 536870912 : 268435456;
        }

        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(false) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }

        // The body runs unless every slot reads 2 or 3, bit 0 is clear and the low two bits of the
        // second int equal 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // trackColor is queried with false for the inactive track and true for the active
            // track; tick colors switch to their disabled variants when enabled is false.
            long inactiveTrack = colors.trackColor(enabled, false);
            long activeTrack = colors.trackColor(enabled, true);
            long inactiveTick;
            if (enabled) {
                inactiveTick = colors.inactiveTickColor;
            } else {
                inactiveTick = colors.disabledInactiveTickColor;
            }

            long activeTick;
            if (enabled) {
                activeTick = colors.activeTickColor;
            } else {
                activeTick = colors.disabledActiveTickColor;
            }

            // A vertical track gets a fixed width of trackHeight and fills the available height;
            // any other orientation fills the full width and gets a fixed height of trackHeight.
            Modifier sized = state.orientation == LayoutAxis.Vertical
                    ? Sizing.width(modifier, SliderMetrics.trackHeight).c(Sizing.fillHeight)
                    : Sizing.height(Sizing.fillMaxWidth(modifier, 1.0F), SliderMetrics.trackHeight);
            int nanSlot = dirty & 0x70;
            // The layout block is rebuilt when state changed, either as reported by the composer
            // or when slot 1 reads 32.
            boolean stateChanged = nanSlot == 32 | composer.changed(state);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (stateChanged || remembered == empty) {
                remembered = new LayoutBlock(state, (byte) 8);
                composer.updateRememberedValue(remembered);
            }

            ThreeArgFunction measure = (ThreeArgFunction) remembered;
            Modifier trackModifier = sized.c(ShapeFinder.layout(EmptyModifier.instance, measure));
            // The painter is rebuilt when any of these changed: state, the four resolved colors,
            // indicatorSize, cornerSize, either painter function, or the two constant false slots.
            // Otherwise the remembered TrackPainter is reused.
            boolean painterChanged = (dirty & 0x1c00000) == 8388608 | (nanSlot == 32 | composer.changed(state) | composer.changed(inactiveTrack) | composer.changed(activeTrack) | composer.changed(inactiveTick) | composer.changed(activeTick))
                    | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4;
            Object painter = composer.rememberedValue();
            if (painterChanged || painter == empty) {
                TrackPainter created = new TrackPainter(state, inactiveTrack, activeTrack, inactiveTick, activeTick, indicatorSize, cornerSize, indicatorPainter, tickPainter);
                composer.updateRememberedValue(created);
                painter = created;
            }

            // The remembered painter is passed as the canvas visitor on the sized, measured track
            // modifier.
            ShapeFinder.canvas(trackModifier, (NodeVisitor) painter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter stores the arguments and both flag ints, so a rerun of trackImpl gets
            // identical inputs.
            scope.block = new TrackImplRestarter(this, state, modifier, enabled, colors, indicatorPainter, tickPainter, indicatorSize, cornerSize, changed, changed1);
        }
    }
}
