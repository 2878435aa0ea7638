package unnamed;

import android.graphics.Typeface;

import java.util.List;

/**
 * kind selects the target type and the meaning of the four arguments: 0 resolves a typeface, 1
 * renders a category row, and the rest invalidate caches.
 */
public final class SwitchAction implements QuadFunction {
    public final byte kind;
    public final Object target;

    public SwitchAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        byte kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                HashState hashState = (HashState) target;
                FontFamilyRef family = (FontFamilyRef) a;
                FontWeight weight = (FontWeight) b;
                FontStyleValue style = (FontStyleValue) c;
                FontSynthesisValue synthesis = (FontSynthesisValue) d;
                Options resolver = hashState.resolver;
                TypefaceResult resolved = ((Mapper) resolver).resolve(family, weight, style.value, synthesis.value);
                Typeface result;
                if (resolved instanceof TypefaceResult) {
                    Object initial = resolved.value;
                    // getClass() throws NullPointerException on a null resolved value before the
                    // cast.
                    initial.getClass();
                    result = (Typeface) initial;
                } else {
                    // The new entry is built from the resolved result and the previous cache
                    // value, and then replaces it.
                    CacheEntry entry = new CacheEntry(resolved, hashState.cache);
                    hashState.cache = entry;
                    Object value = entry.value;
                    value.getClass();
                    result = (Typeface) value;
                }
                return (Object) result;
            }
            case 1: {
                Value state = (Value) target;
                Modifier modifier = (Modifier) b;
                Composer composer = (Composer) c;
                int changed = (Integer) d;
                // When bits 0x30 are clear, the modifier's change state is unknown, so it is
                // compared: 32 means changed, 16 means same.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(modifier) ? 32 : 16;
                }
                // shouldCompose receives bit 0 and whether the flags masked with 0x91 differ from
                // 144; otherwise the group is skipped.
                boolean compose = composer.shouldExecute(changed & 1, (changed & 0x91) != 144);
                if (compose) {
                    String caption = ComposerUtil.resolveString((StringResourceEntry) Markers.spacingLabel.getValue(), composer);
                    List options = ListUtils.toList(new IntSteps(2, 8, 1));
                    Integer position = state.current();
                    TextResourceSwitch contents = new TextResourceSwitch((byte) 5);
                    Object frame = composer.rememberedValue();
                    // The Provider is built once and reused on later compositions through the
                    // remembered slot.
                    if (frame == Composer.EMPTY) {
                        frame = new Provider(state, (byte) 1);
                        composer.updateRememberedValue(frame);
                    }
                    Command onSelect = (Command) frame;
                    // The modifier change bits 0x70 move up by 12 into 0x70000; e.g. 0x20 becomes
                    // 0x20000.
                    UiComponents.renderCategoryRow(Series.Spacing, caption, options, position, contents, modifier, onSelect, composer, (changed << 12 & 0x70000) | 0x180006, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return (Object) unitValue;
            }
            case 2: {
                TileCache manager = (TileCache) target;
                int minX = (Integer) a;
                int minY = (Integer) b;
                int maxX = (Integer) c;
                int maxY = (Integer) d;
                DirtyRegion bounds = manager.dirty;
                int layers = manager.columns;
                bounds.mark(minX, minY, maxX, maxY);
                // Clears the dirty rectangle plus 3 cells on each side, clamped to the grid, with
                // inclusive bounds. Example: minX 1, maxX 2 and 10 columns clear x 0..5.
                int y0 = Math.max(0, minY - 3);
                int y1 = Math.min(manager.rows - 1, maxY + 3);
                // Nothing is cleared when clamping leaves y0 above y1, e.g. when maxY + 3 is
                // negative.
                if (y0 <= y1) {
                    for (;;) {
                        // x0 is reset for each row because the inner loop advances it.
                        int x0 = Math.max(0, minX - 3);
                        int x1 = Math.min(layers - 1, maxX + 3);
                        if (x0 <= x1) {
                            for (;;) {
                                // Row-major index with columns as the row width.
                                int index = y0 * layers + x0;
                                Object[] cache = manager.cells;
                                cache[index] = null;
                                if (x0 == x1) {
                                    break;
                                }
                                x0++;
                            }
                        }
                        if (y0 == y1) {
                            break;
                        }
                        y0++;
                    }
                }
                return (Object) unitValue;
            }
            case 3: {
                ScanlineBuffer cacheGroup = (ScanlineBuffer) target;
                int minX = (Integer) a;
                int minY = (Integer) b;
                int maxX = (Integer) c;
                int maxY = (Integer) d;
                cacheGroup.dirty.mark(minX, minY, maxX, maxY);
                int y0 = Math.max(0, minY - 3);
                WorldMap sizeGroup = cacheGroup.map;
                int y1 = Math.min(sizeGroup.size.height - 1, maxY + 3);
                if (y0 <= y1) {
                    for (;;) {
                        int x0 = Math.max(0, minX - 3);
                        int x1 = Math.min(sizeGroup.size.width - 1, maxX + 3);
                        if (x0 <= x1) {
                            for (;;) {
                                int cell = sizeGroup.indexOf(x0, y0);
                                // Each cell also owns four edge keys, cell*4 to cell*4+3; cell 7
                                // removes 28..31.
                                cacheGroup.cellCache.remove(Integer.valueOf(cell));
                                for (int edge = 0; edge < 4; edge++) {
                                    cacheGroup.edgeCache.remove(Integer.valueOf(cell * 4 + edge));
                                }
                                if (x0 == x1) {
                                    break;
                                }
                                x0++;
                            }
                        }
                        if (y0 == y1) {
                            break;
                        }
                        y0++;
                    }
                }
                return (Object) unitValue;
            }
            default: {
                GridCache groupCache = (GridCache) target;
                int minX = (Integer) a;
                int minY = (Integer) b;
                int maxX = (Integer) c;
                int maxY = (Integer) d;
                DirtyRegion dirtyRegion = groupCache.dirty;
                dirtyRegion.mark(minX, minY, maxX, maxY);
                int y0 = Math.max(0, minY - 3);
                WorldMap bounds = groupCache.map;
                int y1 = Math.min(bounds.size.height - 1, maxY + 3);
                if (y0 <= y1) {
                    for (;;) {
                        int x0 = Math.max(0, minX - 3);
                        int x1 = Math.min(bounds.size.width - 1, maxX + 3);
                        if (x0 <= x1) {
                            for (;;) {
                                // Same row-major index, using the map width.
                                int index = bounds.size.width * y0 + x0;
                                Object[] cache = groupCache.cells;
                                cache[index] = null;
                                if (x0 == x1) {
                                    break;
                                }
                                x0++;
                            }
                        }
                        if (y0 == y1) {
                            break;
                        }
                        y0++;
                    }
                }
                return (Object) unitValue;
            }
        }
    }
}
