/*
 * Renders text by merging caller arguments into a TextStyle read from the composer through
 * defaultStyle, then passes the result to ChunkEncoder. Each composable entry point follows the
 * same sequence: start a restart group, fold per-argument change bits into $dirty masks, run the
 * body or skip to the group end, then close the group and store a lambda holding the call's
 * arguments in the returned scope. renderStyled provides a merged style to nested content.
 * styledText and its aliases draw plain strings. mapStyledText draws an AnnotatedString whose
 * links get an underlined style in the ambient link color.
 */
package unnamed;

import java.util.Map;

public abstract class TextKt {
    /**
     * Serves as the key passed to $composer.consume to read the current style, and through create
     * it wraps the new value that renderStyled passes on with its body.
     */
    public static final LazyFactory defaultStyle;

    static {
        SeedFactory seed = new SeedFactory((byte) 20);
        defaultStyle = new LazyFactory(seed, (byte) 0);
    }

    public static final void renderStyled(TextStyle target, RestartableLambda body, Composer $composer, int $changed) {
        $composer.startRestartGroup(15327438);
        // Slot 0 of the mask covers target, where 4 means changed and 2 unchanged, OR-ed into the
        // caller's bits; body has no check of its own and keeps whatever the caller put in slot 1.
        int $dirty = ($composer.changed(target) ? 4 : 2) | $changed;
        // 19 selects bit 0 and the low bits of slots 0 and 1, and the test is false only when both
        // slots read unchanged and bit 0 is clear; for example, an unchanged target gives 2, a
        // caller slot-1 value of 16 makes 18, and the comparison fails.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Nested calls accumulate because each one merges target into the style already read
            // from defaultStyle before passing the result on with body.
            ContentSlot3.rememberProvidedValue(TextKt.defaultStyle.create(((TextStyle) $composer.consume(TextKt.defaultStyle)).merge(target)), body, $composer, 56);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The scope receives the original $changed, not $dirty, so a rerun computes the change
            // bits afresh.
            scopeUpdate.block = new RenderStyledLambda(target, body, $changed, (byte) 15);
        }
    }

    public static final void styledText(
            String text, Modifier modifier,
            long color, long fontSize,
            FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle italic, long letterSpacing,
            AlignValue textDecoration, long lineHeight,
            int overflow, boolean softWrap,
            int maxLines, int minLines,
            Command onTextLayout, TextStyle style,
            Composer $composer, int $changed, int $changed1,
            int $default) {
        // Slots are 3 bits wide: slot k of $dirty is bits 3k+1 to 3k+3 and pairs with default bit
        // k, while slot j of $dirty1 pairs with default bit j+10. In each slot 4 means changed and
        // 2 unchanged; a slot already non-zero in the caller's mask is kept, and a defaulted
        // argument gets the slot's two lower bits.
        int $dirty = $changed;
        int $dirty1 = $changed1;
        $composer.startRestartGroup(1809465675);
        if ((6 & $changed) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        }
        if ((2 & $default) != 0) {
            $dirty |= 48;
        } else if ((48 & $changed) == 0) {
            $dirty |= $composer.changed((Object) modifier) ? 32 : 16;
        }
        if ((4 & $default) != 0) {
            $dirty |= 384;
        } else if ((384 & $changed) == 0) {
            $dirty |= $composer.changed(color) ? 256 : 128;
        }
        // Slots 3, 8 and 9 of $dirty and slots 1 and 3 of $dirty1 are never compared; they are
        // marked here as if defaulted.
        $dirty |= 3072;
        if ((16 & $default) != 0) {
            $dirty |= 27648;
        } else if ((24576 & $changed) == 0) {
            $dirty |= $composer.changed(fontSize) ? 16384 : 8192;
        }
        if ((32 & $default) != 0) {
            $dirty |= 196608;
        } else if ((196608 & $changed) == 0) {
            $dirty |= $composer.changed((Object) fontFamily) ? 131072 : 65536;
        }
        if ((64 & $default) != 0) {
            $dirty |= 1572864;
        } else if ((1572864 & $changed) == 0) {
            $dirty |= $composer.changed((Object) fontWeight) ? 1048576 : 524288;
        }
        if ((128 & $default) != 0) {
            $dirty |= 12582912;
        } else if ((12582912 & $changed) == 0) {
            $dirty |= $composer.changed((Object) italic) ? 8388608 : 4194304;
        }
        $dirty |= 905969664;
        if ((1024 & $default) != 0) {
            $dirty1 |= 6;
        } else if ((6 & $changed1) == 0) {
            $dirty1 |= $composer.changed((Object) textDecoration) ? 4 : 2;
        }
        $dirty1 |= 48;
        if ((4096 & $default) != 0) {
            $dirty1 |= 432;
        } else if ((384 & $changed1) == 0) {
            $dirty1 |= $composer.changed(overflow) ? 256 : 128;
        }
        $dirty1 |= 3072;
        if ((16384 & $default) != 0) {
            $dirty1 |= 27648;
        } else if ((24576 & $changed1) == 0) {
            $dirty1 |= $composer.changed(maxLines) ? 16384 : 8192;
        }
        if ((32768 & $default) != 0) {
            $dirty1 |= 196608;
        } else if ((196608 & $changed1) == 0) {
            $dirty1 |= $composer.changed(minLines) ? 131072 : 65536;
        }
        if ((65536 & $default) != 0) {
            $dirty1 |= 1572864;
        } else if ((1572864 & $changed1) == 0) {
            $dirty1 |= $composer.changedInstance(onTextLayout) ? 1048576 : 524288;
        }
        if ((12582912 & $changed1) == 0) {
            // A defaulted style is marked unchanged here, and its slot is cleared later once the
            // value is read from the composer.
            $dirty1 |= (131072 & $default) == 0 && $composer.changed((Object) style) ? 8388608 : 4194304;
        }
        // 306783379 picks bit 0 plus the low bit of each $dirty slot, and 4793491 does the same
        // for $dirty1 slots 0 to 7; the body runs when any compared slot lacks its unchanged bit.
        // For instance, a changed text puts 4 in slot 0, its low bit is clear, and the first
        // comparison is true.
        if ($composer.shouldExecute($dirty & 1, (306783379 & $dirty) != 306783378 || (4793491 & $dirty1) != 4793490)) {
            $composer.startDefaults();
            // Defaults apply on a first call or when the composer reports them invalid; otherwise
            // the group is skipped and the passed values stand, and the style slot is still
            // cleared if style was defaulted.
            if (($changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                if ((2 & $default) != 0) {
                    modifier = Fill.DEFAULT;
                }
                if ((4 & $default) != 0) {
                    color = Color2.UNSPECIFIED;
                }
                if ((16 & $default) != 0) {
                    fontSize = TextUnitDefaults.Unspecified;
                }
                if ((32 & $default) != 0) {
                    fontFamily = null;
                }
                if ((64 & $default) != 0) {
                    fontWeight = null;
                }
                if ((128 & $default) != 0) {
                    italic = null;
                }
                letterSpacing = TextUnitDefaults.Unspecified;
                if ((1024 & $default) != 0) {
                    textDecoration = null;
                }
                softWrap = true;
                if ((4096 & $default) != 0) {
                    overflow = 1;
                }
                if ((16384 & $default) != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((32768 & $default) != 0) {
                    minLines = 1;
                }
                if ((65536 & $default) != 0) {
                    onTextLayout = null;
                }
                if ((131072 & $default) != 0) {
                    style = (TextStyle) $composer.consume(TextKt.defaultStyle);
                    // -29360129 is the complement of 29360128, so this clears all three bits of
                    // $dirty1 slot 7, the style slot, because style now comes from the composer
                    // rather than the caller.
                    $dirty1 &= -29360129;
                }
                lineHeight = letterSpacing;
            } else {
                $composer.skipToGroupEnd();
                if ((131072 & $default) != 0) {
                    $dirty1 &= -29360129;
                }
            }
            $composer.endDefaults();
            $composer.startReplaceableGroup(-565217106);
            // an unset color falls back to the style's color, then to the ambient one
            long resolvedColor = color;
            if (color == 16) {
                $composer.startReplaceableGroup(-565216333);
                resolvedColor = style.getColor();
                if (resolvedColor == 16) {
                    resolvedColor = ((Color2) $composer.consume(ContentLocals.LocalColor)).value;
                }
                $composer.end(false);
            }
            $composer.end(false);
            // A null textDecoration (the alignment argument) leaves the style's alignment in the merge.
            TextStyle mergedStyle = TextStyle.merge(style, resolvedColor, fontSize, fontWeight, fontFamily, italic, letterSpacing, textDecoration != null ? textDecoration.value : AlignValue.UNSPECIFIED, lineHeight, 16609104);
            // Each term moves one slot to where renderText expects that argument. For example,
            // overflow sits in $dirty1 bits 7 to 9, the 6-bit shift lands it on bits 13 to 15,
            // which is slot 4 and matches its fifth position, while onTextLayout moves from bits
            // 19 to 21 down to bits 10 to 12 through the shift of 9.
            int shifted = $dirty1 << 6;
            ChunkEncoder.renderText(text, modifier, mergedStyle, onTextLayout, overflow, softWrap, maxLines, minLines, null, $composer, ($dirty1 >> 9 & 7168) | ($dirty & 126) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016) | (shifted & 29360128) | ($dirty << 18 & 1879048192), 256);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The parameters may now hold defaults applied above, but $default travels unchanged,
            // so a rerun applies the same defaults again.
            scopeUpdate.block = new TextItemContent(text, modifier, color, fontSize, fontFamily, fontWeight, italic, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, $changed, $changed1, $default);
        }
    }

    public static final void mapStyledText(
            AnnotatedString content, Modifier modifier,
            long color, long fontSize,
            long letterSpacing, long lineHeight,
            int overflow, boolean softWrap,
            int maxLines, int minLines,
            Map linkStyles, Command onLinkContentClick,
            TextStyle style, Composer $composer, int $changed) {
        $composer.startRestartGroup(292247417);
        // Only content and color are compared against the previous call; slot 1 and slots 3 to 9
        // are fixed as if defaulted, and this method takes no default mask.
        int $dirty = $changed | ($composer.changed(content) ? 4 : 2) | 48 | ($composer.changed(color) ? 256 : 128) | 920349696;
        if ($composer.shouldExecute($dirty & 1, (306783379 & $dirty) != 306783378)) {
            $composer.startDefaults();
            Object empty = Composer.EMPTY;
            // With no default mask, this branch replaces every argument except content, color and
            // style.
            if (($changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                letterSpacing = TextUnitDefaults.Unspecified;
                // rememberedValue takes no key, so each remembered value is matched by its
                // position among these reads: click handler, link style set, then linked text.
                Object rememberedClick = $composer.rememberedValue();
                // EMPTY marks a slot not yet filled, so the lambda is built once and the same
                // instance is reused on later passes.
                if (rememberedClick == empty) {
                    rememberedClick = new OnTextLayoutLambda((byte) 9);
                    $composer.updateRememberedValue(rememberedClick);
                }
                onLinkContentClick = (Command) rememberedClick;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                lineHeight = letterSpacing;
                modifier = Fill.DEFAULT;
                maxLines = Integer.MAX_VALUE;
                linkStyles = java.util.Collections.emptyMap();
                fontSize = lineHeight;
            } else {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            $composer.startReplaceableGroup(1676919644);
            // an unset color falls back to the style's color, then to the ambient one
            long resolvedColor = color;
            if (color == 16) {
                $composer.startReplaceableGroup(1676920417);
                resolvedColor = style.getColor();
                if (resolvedColor == 16) {
                    resolvedColor = ((Color2) $composer.consume(ContentLocals.LocalColor)).value;
                }
                $composer.end(false);
            }
            $composer.end(false);
            long linkColor = ((ColorHolder) $composer.consume(ColorHolderLocals.LOCAL)).color;
            // The link style set is rebuilt only when the ambient link color differs from the last
            // pass, so its identity stays stable otherwise.
            boolean invalidLayout = $composer.changed(linkColor);
            Object rememberedLayout = $composer.rememberedValue();
            if (invalidLayout || rememberedLayout == empty) {
                rememberedLayout = new StyleSet(new SpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.UNDERLINE, null, 61438), null, null, null);
                $composer.updateRememberedValue(rememberedLayout);
            }
            StyleSet layout = (StyleSet) rememberedLayout;
            // The non-short-circuit | makes changed(layout) run on every pass; ($dirty & 14) == 4
            // holds when the content slot reads changed, for example when a new AnnotatedString
            // sets bit 2 and leaves bits 1 and 3 clear.
            boolean invalidText = $composer.changed((Object) layout) | (($dirty & 14) == 4);
            Object rememberedText = $composer.rememberedValue();
            if (invalidText || rememberedText == empty) {
                // Links are applied to produce a new AnnotatedString only when content or the link
                // style changed; otherwise the remembered one is reused.
                rememberedText = content.withLinks(new LinkSpanLambda(layout, (byte) 8));
                $composer.updateRememberedValue(rememberedText);
            }
            ChunkEncoder.renderMapText((AnnotatedString) rememberedText, modifier, TextStyle.merge(style, resolvedColor, fontSize, null, null, null, letterSpacing, AlignValue.UNSPECIFIED, lineHeight, 16609104), onLinkContentClick, overflow, softWrap, maxLines, minLines, linkStyles, $composer, 115043376, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // As in styledText, the scope keeps the arguments as they stand after defaulting,
            // together with the original $changed.
            scopeUpdate.block = new MapStyledTextLambda(content, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, linkStyles, onLinkContentClick, style, $changed);
        }
    }

    // styledText under the names some screens call it by.
    public static final void text(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static final void Text(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static final void b(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
