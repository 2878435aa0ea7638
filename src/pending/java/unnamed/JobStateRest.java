package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * JobState's text-layout, coordination and state roles, which nothing in the program creates yet
 * (their constructors and members stand here unchanged, in a class of JobState's name so that the
 * constructors keep their form). JobState keeps the pack-manifest reader.
 */
public class JobStateRest {
    public static final class JobState extends unnamed.JobState {
    /**
     * Splits the text into paragraphs and builds one layout input per paragraph. errors and state
     * hold lazily computed widths, read by getMinWidth and getMaxWidth. seenKeys ends up as the
     * ParagraphInfo list in text order.
     */
    public JobState(StyledText text, ConfigSource config, Options options, SeedHolder seed, List placeholders, boolean removeEmptyParagraphLines) {
        this.source = text;
        this.values = placeholders;

        this.errors = BoardUtils2.createLazyState(new WidthCalculation(this, (byte) 0));

        this.state = BoardUtils2.createLazyState(new WidthCalculation(this, (byte) 1));

        BlockStyle baseStyle = seed.paragraphStyle;
        List paragraphStyles = getLocalParagraphStyles(text, baseStyle);

        String content = text.content;
        EmptyList list = EmptyList.f;
        ArrayList textToParagraphInfo = new ArrayList<>(paragraphStyles.size());
        int paragraphCount = paragraphStyles.size();

        for (int index = 0; index < paragraphCount; index++) {
            Timestamp textToParagraphInfo1 = (Timestamp) paragraphStyles.get(index);
            int start = textToParagraphInfo1.start;
            int end = textToParagraphInfo1.end;
            String result;

            // Empty ranges, such as the 0..0 entry made for text with no paragraphs, get an empty
            // string without a substring call.
            if (start != end) {
                result = content.substring(start, end);
            } else {
                result = "";
            }

            String paragraphText = result;
            List spanStyles = TextRanges.rangesWithin(text, start, end, new AlignmentKey((byte) 18));

            // A null span list is replaced by the shared empty list, so null never reaches
            // StyledText.
            if (spanStyles == null) {
                spanStyles = list;
            }

            StyledText paragraphContent = new StyledText(paragraphText, spanStyles);
            BlockStyle style = (BlockStyle) textToParagraphInfo1.item;

            // A paragraph without its own direction takes the base style's direction.
            if (style.direction == 0) {
                int direction = baseStyle.direction;
                int alignment = style.alignment;
                long lineHeight = style.lineHeight;
                IndentSpec indent = style.indent;
                PlatformStyle platformStyle = style.platformStyle;
                LineHeightSpec lineHeightStyle = style.lineHeightStyle;
                int lineBreak = style.lineBreak;
                int hyphens = style.hyphens;
                MotionSpec motion = style.motion;
                style = new BlockStyle(alignment, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion);
            }

            // The span style is carried over unchanged; only the paragraph style is merged over
            // the base.
            SeedHolder textStyle = new SeedHolder(seed.spanStyle, baseStyle.merge(style));
            List paragraphSpans = paragraphContent.spanStyles;
            List paragraph = paragraphSpans == null ? list : paragraphSpans;

            // In this role values holds the placeholder list passed to the constructor.
            List allPlaceholders = (List) this.values;
            ArrayList localPlaceholders = new ArrayList<>(allPlaceholders.size());
            int placeholderCount = allPlaceholders.size();

            for (int i = 0; i < placeholderCount; ++i) {
                Timestamp placeholder = (Timestamp) allPlaceholders.get(i);
                int placeholderStart = placeholder.start;
                int placeholderEnd = placeholder.end;

                // A placeholder that touches a paragraph must lie wholly inside it; one that
                // crosses an edge goes to ThrowHelpers.fail. Kept ones are rebased to paragraph
                // offsets: a paragraph at 10..30 with a placeholder at 12..15 gives 2..5.
                if (TextRanges.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        ThrowHelpers.fail("placeholder can not overlap with paragraph.");
                    }

                    Object item = placeholder.item;
                    localPlaceholders.add(new Timestamp(placeholderStart - start, placeholderEnd - start, item));
                }
            }

            HashState paragraphLayoutInput = new HashState(paragraphText, textStyle, paragraph, localPlaceholders, options, config, removeEmptyParagraphLines);
            textToParagraphInfo.add(new ParagraphInfo(paragraphLayoutInput, start, end));
        }

        this.seenKeys = textToParagraphInfo;
    }

    /**
     * Flattens nested paragraph styles into contiguous, non-overlapping ranges that cover the
     * text. Each range is merged with the base and with every enclosing style, and gaps get
     * baseStyle. Example, length 10, A on 2..8, B on 4..6: 0..2 base, 2..4 A, 4..6 A+B, 6..8 A,
     * 8..10 base. The result is never empty.
     */
    private static List getLocalParagraphStyles(StyledText text, BlockStyle baseStyle) {
        StyledText emptyText = TextRanges.EMPTY;
        ArrayList paragraphStyles = text.paragraphStyles;
        String content = text.content;
        EmptyList emptyList = EmptyList.f;
        List sortedStyles;

        if (paragraphStyles != null) {
            sortedStyles = ListUtils.sortedWith(paragraphStyles, new ByteComparator((byte) 7));
        } else {
            sortedStyles = emptyList;
        }

        ArrayList merged = new ArrayList<>();
        // Used as a stack of open ranges; its last element is the innermost style covering
        // position.
        FrameQueue queue = new FrameQueue();
        int position = 0;
        int styleCount = sortedStyles.size();

        for (int index = 0; index < styleCount; ++index) {
            Timestamp toMerge = (Timestamp) sortedStyles.get(index);
            // Each style is merged onto the base before stacking, so stacked entries already
            // include it.
            Timestamp spanToMerge = Timestamp.copy(toMerge, baseStyle.merge((BlockStyle) toMerge.item), 0, 14);
            Object mergeStyle = spanToMerge.item;
            int mergeLimit = spanToMerge.end;
            int mergeStart = spanToMerge.start;

            // Emits pieces of the open ranges up to the new start, closing ranges that end before
            // it.
            while (position < mergeStart && !queue.isEmpty()) {
                Timestamp existing = (Timestamp) queue.last();
                int limit = existing.end;
                Object style1 = existing.item;

                // The enclosing range is still open past the new start, so only the part up to
                // that start is emitted and the range is kept.
                if (mergeStart < limit) {
                    merged.add(new Timestamp(position, mergeStart, style1));
                    position = mergeStart;
                } else {
                    merged.add(new Timestamp(position, limit, style1));

                    position = existing.end;

                    // Several nested ranges may end at the same offset; all close together.
                    while (!queue.isEmpty() && position == ((Timestamp) queue.last()).end) {
                        queue.removeLast();
                    }
                }
            }

            // Text not covered by any style becomes its own base-styled range.
            if (position < mergeStart) {
                merged.add(new Timestamp(position, mergeStart, baseStyle));
                position = mergeStart;
            }

            Timestamp lastInQueue;
            if (queue.isEmpty()) {
                lastInQueue = null;
            } else {
                // Same as queue.last(), but yields null for an empty queue.
                Object[] elements = queue.elements;
                int head = queue.head;
                Object lastItem = elements[queue.wrapIndex(queue.count() - 1 + head)];
                lastInQueue = (Timestamp) lastItem;
            }

            if (lastInQueue != null) {
                int queueLimit = lastInQueue.end;
                Object style2 = lastInQueue.item;
                int queueStart = lastInQueue.start;

                // A style repeated over the identical range replaces the top entry with the merge
                // of both instead of nesting.
                if (queueStart == mergeStart && queueLimit == mergeLimit) {
                    queue.removeLast();
                    BlockStyle combined = ((BlockStyle) style2).merge((BlockStyle) mergeStyle);
                    queue.addLast(new Timestamp(mergeStart, mergeLimit, combined));
                } else if (queueStart == queueLimit) {
                    merged.add(new Timestamp(queueStart, queueLimit, style2));

                    queue.removeLast();

                    queue.addLast(new Timestamp(mergeStart, mergeLimit, mergeStyle));
                } else {
                    // Styles must nest; one that starts inside an open range but ends after it is
                    // rejected.
                    if (queueLimit < mergeLimit) {
                        throw new IllegalArgumentException();
                    }

                    // The nested style inherits the enclosing one. The enclosing entry stays
                    // beneath it and resumes when the nested one closes.
                    BlockStyle combined = ((BlockStyle) style2).merge((BlockStyle) mergeStyle);

                    queue.addLast(new Timestamp(mergeStart, mergeLimit, combined));
                }
            } else {
                queue.addLast(new Timestamp(mergeStart, mergeLimit, mergeStyle));
            }
        }

        int limit;
        // After the last style, the remaining open ranges are emitted innermost first until the
        // stack is empty.
        for (; position <= content.length() && !queue.isEmpty(); position = limit) {
            Timestamp last = (Timestamp) queue.last();
            Object style = last.item;
            limit = last.end;
            merged.add(new Timestamp(position, limit, style));

            while (!queue.isEmpty() && limit == ((Timestamp) queue.last()).end) {
                queue.removeLast();
            }
        }

        // The tail after the last style uses baseStyle.
        if (position < content.length()) {
            int length = content.length();

            merged.add(new Timestamp(position, length, baseStyle));
        }

        // Empty text with no styles still yields one empty paragraph at 0..0.
        if (merged.isEmpty()) {
            merged.add(new Timestamp(0, 0, baseStyle));
        }

        return merged;
    }

    /**
     * Coordination role: source is the lock and values holds the start failure, null until one
     * occurs. errors is the packed counter, state the registered jobs, and seenKeys a spare list
     * swapped in by drainPending.
     */
    public JobState() {
        this.source = new Object();
        this.errors = new AtomicState(0);
        this.state = new HandleList();
        this.seenKeys = new HandleList();
    }

    /**
     * Registers job, and runs starter only for the first registration of the current generation.
     * After a start failure, every later call reports that failure to the job at once and returns
     * Colors.NO_OP without registering.
     */
    public CancelHandle runOnce(JobHandle job, ContentSlot3 starter) {
        Counter flags = new Counter();
        flags.value = -1;

        boolean shouldStart;
        synchronized(this.source) {
            Throwable throwable = (Throwable) values;
            if (throwable != null) {
                job.onError(throwable);

                return Colors.NO_OP;
            }

            // The low 27 bits count waiters, the bits above hold a 4-bit generation.
            AtomicInteger counter = (AtomicState) errors;
            int previous;
            int next;
            do {
                previous = counter.get();
                next = previous + 1;
            }
            while (!counter.compareAndSet(previous, next));

            // Only the count bits decide: 0x08000001 (generation 1, count 1) starts, 0x08000002
            // does not.
            shouldStart = (next & 0x7FFFFFF) == 1;

            // The generation at registration time is handed to the returned handle.
            flags.value = next >>> 27 & 15;
            ((HandleList) state).add(job);
        }

        // starter runs outside the lock, so other callers can register while it runs.
        if (shouldStart) {
            try {
                starter.invoke();
            } catch (Throwable failure) {
                synchronized(this.source) {
                    // Only the first failure is kept; later ones find values already set and are
                    // dropped.
                    if ((Throwable) values == null) {
                        values = failure;

                        HandleList callbacks = (HandleList) state;

                        Object[] callbackArray = callbacks.items;
                        int callbackCount = callbacks.size;

                        for (int i = 0; i < callbackCount; ++i) {
                            ((JobHandle) callbackArray[i]).onError(failure);
                        }

                        ((HandleList) state).clear();

                        AtomicInteger counter = (AtomicState) this.errors;
                        while (true) {
                            int previous = counter.get();
                            // The generation advances mod 16 and the count resets to 0; 0x78000003
                            // (generation 15) becomes 0.
                            int generation = (previous >>> 27 & 15) + 1 & 15;
                            if (counter.compareAndSet(previous, generation << 27)) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        return new AnimationEndResult(new SwitchRunnable(job, this, flags, (byte) 5));
    }

    /**
     * The offset is clamped to the end of the line it falls on before measuring.
     */
    public float getOffsetHorizontal(int offset, boolean isPrimary) {
        Layout layout = (Layout)this.source;
        int line = layout.getLineForOffset(offset);
        int max = layout.getLineEnd(line);
        if (offset > max) {
            offset = max;
        }

        return isPrimary ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }

    /**
     * Only offsets exactly at a line start or end, other than the two ends of the whole text, take
     * the bidi-aware path.
     */
    public float getCursorX(int point, boolean primary, boolean lineBoundary) {
        Layout layout = (Layout)this.source;
        if (!lineBoundary) {
            return this.getOffsetHorizontal(point, primary);
        } else {
            int line = TextFieldUtils.adjustLineIndex(layout, point, lineBoundary);
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            return point != lineStart && point != lineEnd ? this.getOffsetHorizontal(point, primary) : (point != 0 && point != layout.getText().length() ? this.internalGetCursorX(point, primary, line) : this.getOffsetHorizontal(point, primary));
        }
    }

    // Only reached for line-boundary lookups, so paragraph lookup is downstream.
    private float internalGetCursorX(int offset, boolean isPrimary, int lineIndex) {
        Layout layout = (Layout)this.source;
        int lineStart = layout.getLineStart(lineIndex);
        int lineEnd = layout.getLineEnd(lineIndex);
        int paragraphIndex = this.findLineIndex(offset, true);
        boolean isRtl = layout.getParagraphDirection(layout.getLineForOffset(this.getLineStartOffset(paragraphIndex))) == -1;
        int adjustedLineEnd = this.trimTrailingSpace(lineEnd, lineStart);
        int paragraphStart = this.getLineStartOffset(paragraphIndex);
        // Offsets are made paragraph-relative because the Bidi covers one paragraph; trailing
        // whitespace is left out of the line.
        int localStart = lineStart - paragraphStart;
        int localEnd = adjustedLineEnd - paragraphStart;
        Bidi bidi = this.getBidi(paragraphIndex);
        Bidi bidiRange;

        if (bidi != null) {
            bidiRange = bidi.createLineBidi(localStart, localEnd);
        } else {
            bidiRange = null;
        }

        if (bidiRange != null && bidiRange.getRunCount() != 1) {
            int runCount = bidiRange.getRunCount();
            BidiRun[] runs = new BidiRun[runCount];

            for (int i = 0; i < runCount; ++i) {
                // Run offsets from the line Bidi are relative to the line start, so adding
                // lineStart makes them text offsets. Odd levels are right-to-left.
                runs[i] = new BidiRun(bidiRange.getRunStart(i) + lineStart, bidiRange.getRunLimit(i) + lineStart,
                        bidiRange.getRunLevel(i) % 2 == 1);
            }

            int levelCount = bidiRange.getRunCount();
            byte[] levels = new byte[levelCount];

            for (int i = 0; i < levelCount; ++i) {
                levels[i] = (byte) bidiRange.getRunLevel(i);
            }

            // After reordering, runs are in visual order, left to right.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            if (offset == lineStart) {
                int index = 0;
                while (true) {
                    if (index >= runCount) {
                        index = -1;
                        break;
                    }
                    if (runs[index].start == offset) {
                        break;
                    }
                    index++;
                }

                BidiRun run = runs[index];
                if (isPrimary || isRtl == run.isRtl) {
                    isRtl = !isRtl;
                }

                // The leftmost run edge maps to the line's left bound and the rightmost to its
                // right bound; otherwise the neighbouring run's edge is measured.
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(lineIndex);
                } else if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(lineIndex);
                } else {
                    return isRtl ? layout.getPrimaryHorizontal(runs[index - 1].start) : layout.getPrimaryHorizontal(runs[index + 1].start);
                }
            } else {
                int target = offset > adjustedLineEnd ? this.trimTrailingSpace(offset, lineStart) : offset;
                int index = 0;
                while (true) {
                    if (index >= runCount) {
                        index = -1;
                        break;
                    }
                    if (runs[index].end == target) {
                        break;
                    }
                    index++;
                }

                BidiRun run = runs[index];

                if (!isPrimary && isRtl != run.isRtl) {
                    isRtl = !isRtl;
                }

                if (index == 0 && isRtl) {
                    return layout.getLineLeft(lineIndex);
                } else if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(lineIndex);
                } else {
                    return isRtl ? layout.getPrimaryHorizontal(runs[index - 1].end) : layout.getPrimaryHorizontal(runs[index + 1].end);
                }
            }
        } else {
            // With no mixed runs on the line, the cursor sits at the left or right bound, chosen
            // from the direction and whether offset is the line start.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (isPrimary || isRtl == rtlCharAt) {
                isRtl = !isRtl;
            }

            if (offset == lineStart ? isRtl : !isRtl) {
                return layout.getLineLeft(lineIndex);
            }
            return layout.getLineRight(lineIndex);
        }
    }

    /**
     * Binary search over paragraph end offsets; returns the first paragraph whose end exceeds
     * offset. With downstream, an offset equal to an end belongs to the paragraph ending there.
     * Ends [3, 5]: offset 3 gives 1, or 0 when downstream; offset 4 gives 1.
     */
    public int findLineIndex(int offset, boolean downstream) {
        ArrayList list = (ArrayList) values;

        Integer target = offset;
        int size = list.size();
        int listSize = list.size();

        if (size < 0) {
            IndexChecks.badArgument(TextJoin.between(size, "fromIndex (0) is greater than toIndex (", ")."));
            return 0;
        } else if (size > listSize) {
            IndexChecks.outOfBounds(TextJoin.join("toIndex (", size, ") is greater than size (", listSize, ")."));
            return 0;
        } else {
            int low = 0;
            int high = size - 1;

            int insertPos;
            while (true) {
                if (low <= high) {
                    int mid = low + high >>> 1;

                    int cmp = ComposeUtils3.compareNullable((Comparable) list.get(mid), target);

                    if (cmp < 0) {
                        low = mid + 1;
                    } else {
                        if (cmp <= 0) {
                            insertPos = mid;
                            break;
                        }

                        high = mid - 1;
                    }
                } else {
                    insertPos = -(low + 1);
                    break;
                }
            }

            // An exact hit at i maps to i+1; a miss maps to its insertion point.
            int result = insertPos >= 0 ? insertPos + 1 : -(insertPos + 1);
            return downstream && result > 0 && offset == ((Number) list.get(result - 1)).intValue() ? result - 1 : result;
        }
    }

    /**
     * Entry lineIndex starts where the previous one ends, or at 0 for the first.
     */
    public int getLineStartOffset(int lineIndex) {
        return lineIndex == 0 ? 0 : ((Number) ((ArrayList)values).get(lineIndex - 1)).intValue();
    }

    /**
     * Computes each paragraph's Bidi on first use and caches it, null included. The computed flags
     * tell a cached null from one not yet computed. Null is cached for text that needs no bidi or
     * forms a single run.
     */
    public Bidi getBidi(int lineIndex) {
        Layout layout = (Layout)this.source;
        ArrayList lineEnds = (ArrayList)this.values;
        ArrayList bidis = (ArrayList)this.errors;
        boolean[] computed = (boolean[])this.state;
        if (computed[lineIndex]) {
            return (Bidi)bidis.get(lineIndex);
        } else {
            int start;
            if (lineIndex == 0) {
                start = 0;
            } else {
                start = ((Number)lineEnds.get(lineIndex - 1)).intValue();
            }

            int end = ((Number)lineEnds.get(lineIndex)).intValue();
            int length = end - start;
            char[] buffer = (char[])this.seenKeys;
            // The shared buffer is reused only when long enough. Stale characters past length are
            // ignored, since only length characters are passed on.
            char[] chars = buffer == null || buffer.length < length ? new char[length] : buffer;

            TextUtils.getChars(layout.getText(), start, end, chars, 0);
            Bidi bidi;
            if (Bidi.requiresBidi(chars, 0, length)) {
                // Flag 1 is Bidi.DIRECTION_RIGHT_TO_LEFT and 0 is DIRECTION_LEFT_TO_RIGHT,
                // following the layout's paragraph direction.
                int flags = layout.getParagraphDirection(layout.getLineForOffset(this.getLineStartOffset(lineIndex))) == -1 ? 1 : 0;
                bidi = new Bidi(chars, 0, null, 0, length, flags);
                if (bidi.getRunCount() == 1) {
                    bidi = null;
                }
            } else {
                bidi = null;
            }

            bidis.set(lineIndex, bidi);
            computed[lineIndex] = true;
            // The shared buffer is not reused once a Bidi was built on it.
            if (bidi != null) {
                char[] cached = (char[]) this.seenKeys;
                chars = chars == cached ? null : cached;
            }
            // When no Bidi was built, the array just used becomes the shared buffer.
            this.seenKeys = chars;

            return bidi;
        }
    }

    /**
     * Returns the index just past the last non-whitespace character in start..end, or start if all
     * of it is whitespace. 8192..8202 is U+2000..U+200A, with U+2007 excluded.
     */
    public int trimTrailingSpace(int end, int start) {
        int i = end;
        for (; i > start; i--) {
            char str = ((Layout) this.source).getText().charAt(i - 1);

            boolean isWhitespace;

            isWhitespace = (str == ' ') || (str == '\n') || (str == '\u1680')
                    || (ComposeUtils3.compareChar(str, 8192) >= 0 && ComposeUtils3.compareChar(str, 8202) <= 0 && str != '\u2007')
                    || (str == '\u205F') || (str == '\u3000');

            if (!isWhitespace) {
                return i;
            }
        }

        return i;
    }

    /**
     * Swaps in the spare list so registrations made during the drain go to the fresh list, and
     * advances the generation with the count reset. It then runs command on each drained job while
     * still holding the lock. The drained list is cleared for reuse as the next spare.
     */
    public void drainPending(Command command) {
        synchronized(this.source) {
            HandleList pendingCancellations = (HandleList) this.state;
            this.state = (HandleList) this.seenKeys;
            this.seenKeys = pendingCancellations;

            while (true) {
                AtomicInteger counter = (AtomicState) this.errors;
                int previous = counter.get();
                int next = (previous >>> 27 & 15) + 1 & 15;

                if (counter.compareAndSet(previous, next << 27)) {
                    break;
                }
            }

            int cancellationCount = pendingCancellations.size;

            for (int i = 0; i < cancellationCount; ++i) {
                command.invoke(pendingCancellations.get(i));
            }

            pendingCancellations.clear();

        }
    }

    /**
     * Layout role: values holds each paragraph's end offset, just past its '\n' or at the text
     * length. errors and state are the Bidi cache and its computed flags, and seenKeys is a
     * reusable char buffer. "ab\ncd" gives [3, 5], "ab\n" gives [3] and empty text gives [0].
     */
    public JobState(Layout layout) {
        super();
        this.source = layout;
        ArrayList lineEnds = new ArrayList<>();

        int lineEnd = 0;
        do {
            lineEnd = StringUtils.indexOfChar(((Layout)this.source).getText(), '\n', lineEnd, 4);
            if (lineEnd < 0) {
                lineEnd = ((Layout)this.source).getText().length();
            } else {
                lineEnd++;
            }

            lineEnds.add(Integer.valueOf(lineEnd));
        } while (lineEnd < ((Layout)this.source).getText().length());

        this.values = lineEnds;
        int size = lineEnds.size();
        ArrayList bidis = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            bidis.add(null);
        }

        this.errors = bidis;
        this.state = new boolean[((ArrayList)this.values).size()];
        ((ArrayList)this.values).size();
    }

    /**
     * Computed on the first call from the lazy value set in the paragraph constructor, then
     * reused.
     */
    @Override
    public float getMaxWidth() {
        return ((Number) ((LazyValue) this.state).getValue()).floatValue();
    }

    /**
     * Computed on the first call from the lazy value set in the paragraph constructor, then
     * reused.
     */
    @Override
    public float getMinWidth() {
        return ((Number) ((LazyValue) this.errors).getValue()).floatValue();
    }

    @Override
    public boolean containsRtl() {
        ArrayList paragraphs = (ArrayList)this.seenKeys;
        int size = paragraphs.size();

        for (int i = 0; i < size; ++i) {
            if (((ParagraphInfo)paragraphs.get(i)).intrinsics.containsRtl()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The value is stored before either flow is notified, so listeners reading the map see it. A
     * key with no flow in either map is only stored.
     */
    public void putAndNotify(Object value, String key) {
        ((LinkedHashMap)this.source).put(key, value);
        ValueFlow flow = (ValueFlow)((LinkedHashMap)this.errors).get(key);
        if (flow != null) {
            flow.setValue(value);
        }

        flow = (ValueFlow)((LinkedHashMap)this.state).get(key);
        if (flow != null) {
            flow.setValue(value);
        }

    }

    /**
     * State role: source is a copy of initial, so later changes to the passed map are not seen.
     * errors and state map keys to the flows updated by putAndNotify.
     */
    public JobState(Map initial) {
        super();
        this.source = new LinkedHashMap<>(initial);
        this.values = new LinkedHashMap<>();
        this.errors = new LinkedHashMap<>();
        this.state = new LinkedHashMap<>();
        this.seenKeys = new StateProviderLambda(this, (byte) 2);
    }

}
}
