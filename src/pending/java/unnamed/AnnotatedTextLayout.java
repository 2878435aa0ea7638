/*
 * Turns an annotated string's spans into tappable, styled regions. The constructor runs every span
 * through a converter and rebuilds the text from the results. Content then walks the non-empty
 * spans and, for each, emits a box with pointer and nested-scroll handling plus a renderer
 * remembered per span and density. Only spans whose style sets a foreground, background, underline
 * or strike go on to contentWithArgs, which keys its remembered commands on the three interaction
 * bits and those four style values. clampSpan cuts a span to the text the layout actually shows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AnnotatedTextLayout {
    public AnnotatedString annotatedText;

    public final ParcelableMutableState pendingState = StateFactory.mutableStateOf(null);

    public final IntArrayHistory layoutCache;

    public AnnotatedTextLayout(AnnotatedString annotatedString) {
        Converter instrument = new Converter((byte) 10);
        annotatedString.getClass();
        AnnotatedBuilder builder = new AnnotatedBuilder(annotatedString);
        ArrayList oldSpans = builder.spans;
        ArrayList newSpans = new ArrayList(oldSpans.size());
        for (int index = 0; index < oldSpans.size(); index++) {
            MutableRange mr = (MutableRange) oldSpans.get(index);
            // Each span goes through the converter as a range built with Integer.MIN_VALUE, and
            // the converter returns a list, so one span may become none, one or several.
            List processed = (List) instrument.invoke(mr.toRange(Integer.MIN_VALUE));

            // The converter's results come back as Timestamps, and the builder holds
            // MutableRanges, so each result is rebuilt into the builder's own type.
            ArrayList safeCopy = new ArrayList(processed.size());
            for (int i = 0; i < processed.size(); i++) {
                Timestamp s = (Timestamp) processed.get(i);
                safeCopy.add(new MutableRange(s.start, s.end, s.item, s.tag));
            }
            Sorts.appendAll(newSpans, safeCopy);
        }
        // The builder's span list is refilled in place rather than swapped out, so build() on the
        // next line sees only the converted spans.
        oldSpans.clear();
        oldSpans.addAll(newSpans);
        this.annotatedText = builder.build();
        this.layoutCache = new IntArrayHistory();
    }

    /**
     * Returns null when the span starts at or after the end of the last laid-out line; otherwise
     * it returns a copy whose end is capped there. For example, if the last line ends at 40, a
     * span from 35 to 50 becomes 35 to 40, and a span from 40 to 45 gives null.
     */
    public static Timestamp clampSpan(Timestamp span, MeasureParams context) {
        MultiParagraph textLayoutResult = context.layout;
        int lastVisibleIndex = textLayoutResult.lineCount - 1;
        int lastVisibleCharacter = textLayoutResult.getLineEnd(lastVisibleIndex, false);

        int spanStart = span.start;
        if (spanStart >= lastVisibleCharacter) {
            return null;
        }
        int spanEnd = Math.min(span.end, lastVisibleCharacter);
        return Timestamp.copy(span, null, spanEnd, 11);
    }

    public final void Content(int i, Composer $composer) {
        $composer.startRestartGroup(1154651354);
        // Bit 4 marks this layout as changed and bit 2 as unchanged. The body is skipped only when
        // shouldExecute refuses, and its second argument is false just when the low two bits equal
        // 2.
        int $changed = i | ($composer.changed(this) ? 4 : 2);
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Density density = (Density) $composer.consume(LocalDensityKey.DENSITY);
            AnnotatedString annotatedString = this.annotatedText;
            List spansFor = annotatedString.spansFor(annotatedString.text.length());
            for (int index = 0; index < spansFor.size(); index++) {
                Timestamp spansItem = (Timestamp) spansFor.get(index);
                // Zero-length spans still open and close a group under their own key, so the group
                // structure is the same whichever branch runs.
                if (spansItem.start != spansItem.end) {
                    $composer.startReplaceableGroup(725478935);
                    // rememberedValue takes no key, so the remembered reads in this loop body must
                    // keep their order; moving one would hand it another slot's object.
                    Object objMouseJoint = $composer.rememberedValue();
                    Object emptyMaker = Composer.EMPTY;
                    // Composer.EMPTY means the slot holds nothing yet. The object is created once
                    // and then reused.
                    if (objMouseJoint == emptyMaker) {
                        objMouseJoint = new SharedFlowHolder();
                        $composer.updateValue(objMouseJoint);
                    }
                    SharedFlowHolder unobfuscated = (SharedFlowHolder) objMouseJoint;

                    // This tap handler is built anew on each pass and goes to the pointer input
                    // together with this layout and the span.
                    DispatchFunction2 onTap = new DispatchFunction2(this, spansItem, (byte) 14);

                    Fill fillMax = Fill.INSTANCE;
                    Modifier modifier = ComposeUtils2.withPointerInput(fillMax, onTap);
                    Object emit1 = $composer.rememberedValue();
                    if (emit1 == emptyMaker) {
                        emit1 = new Converter((byte) 11);
                        $composer.updateValue(emit1);
                    }

                    Modifier clickable = PointerModifiers.withPointerFlag(modifier, false, (Command) emit1);
                    Modifier nested = ComposeUtils3.addNestedScroll(clickable.chain(new PointerHandler(new ComponentPair(this, spansItem))), unobfuscated);

                    NoOpHolder either = NoOpHolder.INSTANCE;
                    either.getClass();
                    PackedValues packedZero = PackedValues.DEFAULT;
                    Modifier buildArcTo = BoardUtils2.withLimit(nested, packedZero);

                    // The renderer is rebuilt when this layout, the span or the density changes;
                    // otherwise the stored one is drawn again.
                    boolean changed = $composer.changed(this) | $composer.changed(spansItem) | $composer.changed(density);
                    Object objMirrorBranch = $composer.rememberedValue();
                    if (changed || objMirrorBranch == emptyMaker) {
                        objMirrorBranch = new SpanRenderer(this, spansItem, density);
                        $composer.updateValue(objMirrorBranch);
                    }
                    Divider.render(Registry.bind(buildArcTo, unobfuscated, (ContentSlot3) objMirrorBranch), $composer, 0);
                    StyleSource styleSpan = (StyleSource) spansItem.item;
                    StyleSet style = styleSpan.style();
                    // Styling work happens only when at least one of the four attributes is set;
                    // the empty branch still balances its group.
                    if (style == null || (style.foreground == null && style.background == null && style.underline == null && style.strike == null)) {
                        $composer.startReplaceableGroup(728331710);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceableGroup(726303039);
                        Object objRememberedValue = $composer.rememberedValue();
                        if (objRememberedValue == emptyMaker) {
                            objRememberedValue = new SpanHolder(unobfuscated);
                            $composer.updateValue(objRememberedValue);
                        }
                        SpanHolder iconOverlay = (SpanHolder) objRememberedValue;
                        Object objRememberedValue2 = $composer.rememberedValue();
                        if (objRememberedValue2 == emptyMaker) {
                            objRememberedValue2 = new LaunchBlock(iconOverlay, null, (byte) 12);
                            $composer.updateValue(objRememberedValue2);
                        }
                        // The effect is keyed on the unit value, so it is set up once for the
                        // remembered holder and not on every pass.
                        ComposeUtils2.observeEffect((ComposeFunction) objRememberedValue2, $composer, UnitValue.INSTANCE);
                        Value local1 = iconOverlay.value;
                        Value local2 = iconOverlay.value;
                        // Three single bits of the holder's current value (2, 1 and 4) become
                        // flags. Together with the four style attributes they are the keys that
                        // decide whether contentWithArgs redoes its work.
                        Boolean bitFlag0 = (local1.current() & 2) != 0;
                        Boolean bitFlag1 = (local2.current() & 1) != 0;
                        Boolean bitFlag2 = (local2.current() & 4) != 0;
                        StyleSet foregroundStyle = styleSpan.style();
                        StyleSet backgroundStyle = styleSpan.style();
                        StyleSet underlineStyle = styleSpan.style();
                        StyleSet strikeStyle = styleSpan.style();
                        Object[] items = {
                            bitFlag0,
                            bitFlag1,
                            bitFlag2,
                            foregroundStyle != null ? foregroundStyle.foreground : null,
                            backgroundStyle != null ? backgroundStyle.background : null,
                            underlineStyle != null ? underlineStyle.underline : null,
                            strikeStyle != null ? strikeStyle.strike : null,
                        };

                        boolean changed2 = $composer.changed(this) | $composer.changed(spansItem);
                        Object objMarkPreventReuse = $composer.rememberedValue();
                        if (changed2 || objMarkPreventReuse == emptyMaker) {
                            objMarkPreventReuse = new DispatchFunction2(this, spansItem, iconOverlay, (byte) 13);
                            $composer.updateValue(objMarkPreventReuse);
                        }
                        // Shifting by 6 and masking with 896 moves this layout's changed bit into
                        // the 128/256 slot that contentWithArgs reads. For example, a $changed of
                        // 4 becomes 256, which counts as "changed", so that method skips its own
                        // check for this.
                        contentWithArgs(items, (Command) objMarkPreventReuse, $composer, $changed << 6 & 896);
                        $composer.end(false);
                    }
                    $composer.end(false);
                } else {
                    $composer.startReplaceableGroup(728345598);
                    $composer.end(false);
                }
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        // A null scope means nothing can restart this group. Otherwise the stored block reruns
        // Content with the same i.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeCallbackInvoker(this, i);
        }
    }

    public final void contentWithArgs(Object[] objArr, Command ch, Composer $composer, int i) {
        $composer.startRestartGroup(-2083052099);
        int bits = i;
        // Bits 16 and 32 record whether ch is unchanged or changed, and bits 128 and 256 do the
        // same for this layout. Each is checked only when the caller has not already supplied it.
        if ((i & 48) == 0) {
            bits |= $composer.changed(ch) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            bits |= $composer.changed(this) ? 256 : 128;
        }
        // The array's length and every element are compared inside a group keyed by that length,
        // and any difference sets bit 4.
        $composer.startMovableGroup(-358306546, objArr.length);
        boolean nullCheck = $composer.changed(objArr.length);
        int changedType = bits | (nullCheck ? 4 : 0);
        for (Object obj : objArr) {
            boolean element = $composer.changed(obj);
            changedType |= element ? 4 : 0;
        }
        $composer.end(false);
        // If no element bit was set, 2 marks the array as unchanged.
        if ((changedType & 14) == 0) {
            changedType |= 2;
        }
        // 146 is 128 + 16 + 2, so the work is skipped only when this layout, ch and the array all
        // report unchanged and bit 1 is clear.
        if ($composer.shouldExecute(changedType & 1, (changedType & 147) != 146)) {
            ArrayList temporaryList = new ArrayList(2);
            temporaryList.add(ch);
            if (objArr.length > 0) {
                temporaryList.ensureCapacity(temporaryList.size() + objArr.length);
                Collections.addAll(temporaryList, objArr);
            }
            Object[] elements = temporaryList.toArray(new Object[temporaryList.size()]);
            // (changedType & 112) == 32 means ch changed, and in that case the wrapper binding
            // this layout to ch is rebuilt.
            boolean changed = (changedType & 112) == 32 | $composer.changed(this);
            Object objKProperty1 = $composer.rememberedValue();
            if (changed || objKProperty1 == Composer.EMPTY) {
                objKProperty1 = new CommandWrapper(this, ch, (byte) 1);
                $composer.updateValue(objKProperty1);
            }
            Command ch2 = (Command) objKProperty1;
            // The cached command's key is ch followed by the items, so a change in ch or in any
            // item, or in the count, builds a new one around the current wrapper.
            Object[] objArrCopyOf = Arrays.copyOf(elements, elements.length);
            boolean nullCheck2 = $composer.changed(objArrCopyOf.length);
            int length = objArrCopyOf.length;
            boolean changedType2 = nullCheck2;
            for (int i2 = 0; i2 < length; i2++) {
                changedType2 |= $composer.changed(objArrCopyOf[i2]);
            }
            Object objMouseJoint = $composer.rememberedValue();
            if (changedType2 || objMouseJoint == Composer.EMPTY) {
                objMouseJoint = new CachedCommand(ch2);
                $composer.updateValue(objMouseJoint);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures i, objArr and ch, so a rerun gets the same arguments.
            endRestartGroup.block = new UiBlock((byte) 12, i, this, objArr, ch);
        }
    }
}
