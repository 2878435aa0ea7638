/*
 * Combines composables for a floating panel, a full-width divider, selection handles and a handle
 * icon with coroutine-context helpers, a flow search, a cached blur bitmap, accessibility and
 * cutout queries, an L*-to-ARGB conversion and IME surrounding-text trimming. Each composable
 * packs a 3-bit slot per parameter into a dirty mask and registers a restart block built from the
 * caller's changed value. RenderDirectionalContent picks left or right alignment and hands it to
 * RenderPanelContent. setSurroundingText trims text before putSurroundingText stores it, and
 * resolveContext builds on mergeContexts.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import java.util.ArrayList
import java.util.WeakHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import unnamed.LayoutStyles.d65WhitePoint

/**
 * Members of LayoutStyles, moved unchanged, that nothing in the program calls yet and whose classes
 * (spec and shape holders, panel and handle composables, trace scopes, IME helpers ...) exist nowhere.
 */
object LayoutStylesRest {

    val springSpec = ComposableHolder(1270074102, false, ByteValue(5.toByte()))

    val unitSize = UnitSize(1.0f, 1.0f)

    val motionFastSpec = DurationSpec(1000)

    init {
        DurationSpec(1007)
    }

    val motionDefaultSpec = DurationSpec(1008)

    val motionSlowSpec = DurationSpec(1002)

    val motionSpringSpec = CompositeSpec(ByteValue(29.toByte()), ByteSpec(17.toByte()), 24.toByte())

    val cornerFullShape = ShapeKind.CornerFull

    /**
     * Returns the nearest AncestorNode among the parents of continuation after calling its handle
     * with context and state. It returns null when continuation is not a ParentNode, when
     * context.k(ContextKeys.ancestorMarker) is null, or when the walk reaches a RootNode or a null
     * parent first.
     */
    fun attachToAncestor(continuation: Continuation?, context: CoroutineContext, state: Any?): AncestorNode? {
        var ancestor: AncestorNode? = null
        if (continuation is ParentNode && context.k(ContextKeys.ancestorMarker) != null) {
            var frame: ParentNode = continuation
            // walk up the callers until the root, stopping at the first ancestor node
            while (frame !is RootNode) {
                // The continuation itself is never tested. A parent that is both RootNode and
                // AncestorNode is still taken, because the check runs before the loop condition.
                frame = frame.parent() ?: break
                if (frame is AncestorNode) {
                    ancestor = frame
                    break
                }
            }
            ancestor?.handle(context, state)
        }
        return ancestor
    }

    /**
     * Runs block with receiver and a ForwardingWriter around continuation inside a trace scope
     * entered with scopeState. The finally restores the saved scope even when block throws, and
     * block's result is returned unchanged.
     */
    fun withCoroutineContext(
        context: CoroutineContext,
        receiver: Any?,
        scopeState: Any?,
        block: BinaryOperation,
        continuation: Continuation
    ): Any? {
        val saved = ComposeUtils.enterTraceScope(context, scopeState)
        val result: Any?
        try {
            val wrapped = ForwardingWriter(continuation, context)
            result = block.invoke(receiver, wrapped)
        } finally {
            ComposeUtils.restoreTraceScope(context, saved)
        }
        return result
    }

    /**
     * Packs one 3-bit slot per parameter into dirty: 0xe for state, 0x70 for alignment, 0x380 for
     * content. A slot the caller left zero is filled from a composer query, giving 4, 32 or 256
     * for a true answer and 2, 16 or 128 for false.
     */
    fun RenderPanelContent(state: PanelState, alignment: LongOperator, content: ComposableHolder, composer: Composer, changed: Int) {
        composer.c0(-1090171650)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        // The second argument is false only when bits 1, 4 and 7 are set and bit 0 is clear, i.e.
        // every slot holds its false value; in that case the else branch calls composer.V().
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val alignmentChanged = (dirty and 0x70) == 32
            // True when the state slot is exactly 4, or when bit 8 is set and composer.f(state)
            // returns true.
            val stateChanged = !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.f(state)))
            var provider = composer.P()
            // A new PanelPositionProvider is built and passed to composer.j0 when either flag is
            // set or composer.P() returns SlotValues.empty; otherwise the value from composer.P()
            // is used as is.
            if ((alignmentChanged or stateChanged) || provider === SlotValues.empty) {
                provider = PanelPositionProvider(alignment, state)
                composer.j0(provider)
            }
            // Shifting dirty left by 3 moves the content slot from 0x380 to 0x1c00, the slot of
            // the fourth argument where content sits; 0x180 fills the third argument's slot.
            PopupHost.show(
                provider as PanelPositionProvider,
                null,
                PopupOptions(false, SecurePolicy.Inherit, false, 0),
                content,
                composer,
                ((dirty shl 3) and 0x1c00) or 0x180,
                2
            )
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.updateBlock = PanelContentRestart(0.toByte(), changed, state, alignment, content)
        }
    }

    /**
     * ORing in 0x36 fixes the modifier slot at 6 and the thickness slot at 0x30, so only color is
     * queried, through composer.e, giving 256 or 128.
     */
    fun RenderPadding(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int) {
        composer.c0(75144485)
        val dirty = changed or 0x36 or (if (composer.e(color)) 256 else 128)
        var actualModifier = modifier
        var actualThickness = thickness
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
            } else {
                // In this branch the passed modifier and thickness are replaced by
                // BaseModifier.instance and PaddingDefaults.thickness. They are kept only when bit
                // 0 of changed is set and composer.A() is false.
                actualThickness = PaddingDefaults.thickness
                actualModifier = BaseModifier.instance
            }
            composer.q()
            val sized = Sizing.height(Sizing.fillWidth(actualModifier, 1.0f), actualThickness)
            // True when the color slot equals 256, or when its bits xor 0x180 exceed 256 and
            // composer.e(color) is true. A queried true answer gives 0x100 and matches; a false
            // answer gives 0x80, whose xor is 0x100, not above 256, so composer.P()'s value is
            // used.
            val colorChanged = !((((dirty and 0x380) xor 0x180) <= 256 || !composer.e(color)) && (dirty and 0x180) != 256)
            var drawer = composer.P()
            if (colorChanged || drawer === SlotValues.empty) {
                drawer = DividerDrawer(actualThickness, color)
                composer.j0(drawer)
            }
            Geometry.draw(sized, drawer as ComposableLambda, composer, 0)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // Records actualModifier and actualThickness, so after the default branch the restart
            // carries the defaults.
            scope.updateBlock = DividerRestart(actualModifier, actualThickness, color, changed)
        }
    }

    /**
     * Slots: state 0xe, isStartHandle 0x70, direction ordinal 0x380, handlesCrossed 0x1c00,
     * minTouchSize 0xe000 (set to 0x2000 when the caller left it zero) and modifier 0x380000. The
     * handle side comes from direction and crossing, and drawing goes through RenderPanelContent.
     */
    fun RenderDirectionalContent(
        state: PanelState,
        isStartHandle: Boolean,
        direction: LayoutDirection,
        handlesCrossed: Boolean,
        minTouchSize: Long,
        lineHeight: Float,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        composer.c0(-466280168)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(state) else composer.h(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.d(direction.ordinal)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
        }
        var touchSize = minTouchSize
        // 0x82493 selects bit 0 plus bits 1, 4, 7, 10, 13 and 19; 533650 equals 0x82492, so the
        // test fails only when all six slot bits are set and bit 0 is clear.
        if (composer.S(dirty and 1, (0x82493 and dirty) != 533650)) {
            composer.X()
            val flags: Int
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                flags = dirty and 0xe000.inv()
            } else {
                // Both branches clear the minTouchSize slot from the flags; this branch also swaps
                // minTouchSize for the fixed constant below.
                flags = dirty and 0xe000.inv()
                touchSize = 9205357640488583168L
            }
            composer.q()
            val rtl = LayoutDirection.Rtl
            val ltr = LayoutDirection.Ltr
            val isLeft: Boolean
            if (isStartHandle) {
                HandleSemantics.infoKey
                // A start handle sits left when the layout is LTR and not crossed, or RTL and
                // crossed, and the end handle takes the opposite side. E.g. a start handle in RTL
                // that is not crossed gives false and rightAlignment.
                isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
            } else {
                HandleSemantics.infoKey
                isLeft = !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
            }

            val alignment = if (isLeft) AlignmentKt.leftAlignment else AlignmentKt.rightAlignment
            val stateFlags = flags and 0xe
            // Kotlin's infix or evaluates every operand, so composer.g(isLeft) runs on each pass
            // even when an earlier test is already true.
            val invalid = (stateFlags == 4 || (flags and 8) != 0 && composer.h(state)) or
                    ((flags and 0x70) == 32) or composer.g(isLeft)
            var semanticsBuilder = composer.P()
            if (invalid || semanticsBuilder === SlotValues.empty) {
                semanticsBuilder = HandleSemanticsBuilder(state, isStartHandle, isLeft)
                composer.j0(semanticsBuilder)
            }
            val handleModifier = GroupModifier.semantics(modifier, false, semanticsBuilder as ComposableLambda)
            val settings = composer.j(CompositionLocals.viewSettings) as ViewSettings

            // Passes the state slot through and sets 0x180 for content; the alignment slot stays
            // zero, so RenderPanelContent queries alignment itself.
            RenderPanelContent(
                state,
                alignment,
                AlignmentKt.rememberLambda(1365123137, HandleContent(settings, touchSize, isLeft, handleModifier, state), composer),
                composer,
                stateFlags or 0x180
            )
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.updateBlock = HandleRestart(state, isStartHandle, direction, handlesCrossed, touchSize, lineHeight, modifier, changed)
        }
    }

    /**
     * Draws a 25 × 25 box whose cached drawing comes from a HandleIconDrawer built from visible
     * and isLeft. Only the modifier slot respects the caller's bits; the visible and isLeft slots
     * are always queried and ORed in.
     */
    fun RenderBlurredBackground(modifier: Modifier, visible: ValueProvider, isLeft: Boolean, composer: Composer, changed: Int) {
        composer.c0(2111672474)
        val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                (if (composer.h(visible)) 32 else 16) or
                (if (composer.g(isLeft)) 256 else 128)
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            HandleSemantics.infoKey
            CoreHelpers.emptyBox(composer, Geometry.drawCached(Sizing.size(modifier, 25.0f, 25.0f), HandleIconDrawer(visible, isLeft)))
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.updateBlock = HandleIconRestart(modifier, visible, isLeft, changed)
        }
    }

    /**
     * Adds the platform set-progress accessibility action, labelled from the stored Command0. This
     * happens only for an enabled node whose config holds progressAction, and a stored value of
     * another type fails the cast with ClassCastException.
     */
    fun addProgressAction(info: NodeInfoCompat, node: RouteEntry) {
        if (SemanticsChecks.isEnabled(node)) {
            val config = node.config
            val key = SemanticsKeys.progressAction
            val value = config.props.get(key)
            val action = value as Command0?
            if (action != null) {
                info.addAction(AccessibilityFlag(null, android.R.id.accessibilityActionSetProgress, action.label, null))
            }
        }
    }

    /**
     * Returns the display cutout's bounding rectangles as Rect2 values with the same edges. The
     * list is empty below API 28, where DisplayCutout is unavailable, or when the root insets or
     * the cutout are absent. composer.p(false) runs on every return path after the b0 call on
     * entry.
     */
    fun getDisplayCutoutBounds(composer: Composer): List<*> {
        composer.b0(93026447)
        val insetsByView: WeakHashMap<*, *> = ViewInsetsRegistry.viewMap
        WindowInsetsCache.current(composer).cutout.update(composer.j(CompositionLocals.density) as ScreenDensity)
        composer.j(AndroidLocals.configuration)
        val sdk = Build.VERSION.SDK_INT
        val empty = EmptyList.INSTANCE
        if (sdk < 28) {
            composer.p(false)
            return empty
        }
        val rootWindowInsets: WindowInsets? = (composer.j(AndroidLocals.view) as View).rootWindowInsets
        if (rootWindowInsets != null) {
            val displayCutout: DisplayCutout? = rootWindowInsets.displayCutout
            if (displayCutout != null) {
                val boundingRects: List<Rect> = displayCutout.boundingRects
                val list = ArrayList<Rect2>(CollectionKt.sizeOrDefault(boundingRects, 10))
                for (rect in boundingRects) {
                    list.add(Rect2(rect.left, rect.top, rect.right, rect.bottom))
                }
                composer.p(false)
                return list
            }
        }
        composer.p(false)
        return empty
    }

    fun createBlurBitmap(node: DrawNode, radius: Float): BitmapImage {
        // The side is twice the rounded-up radius: radius 7.3 gives ceil 8 and a 16 × 16 bitmap.
        val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
        var image = MapCapacity.bitmap
        var canvasHolder = MapCapacity.canvas
        var drawScope = MapCapacity.drawScope
        // reuse the cached bitmap while it is large enough
        if (image == null || !(canvasHolder != null && size <= image.bitmap.width && size <= image.bitmap.height)) {
            // A new bitmap is made when none is cached, the canvas holder is missing, or either
            // side is smaller than size. A larger cached bitmap is kept, so width and height below
            // can exceed size.
            image = IntRangeFactory.createBitmap(size, size, 1, 24)
            MapCapacity.bitmap = image
            CanvasDefaults.emptyCanvas
            canvasHolder = Canvas2Holder()
            canvasHolder.canvas = Canvas(ObjectUtils.nativeBitmap(image))
            MapCapacity.canvas = canvasHolder
        }
        val bitmap: Bitmap = image.bitmap
        if (drawScope == null) {
            drawScope = Canvas2Holder2()
            MapCapacity.drawScope = drawScope
        }
        val params: Canvas2Holder2.Current = drawScope.drawParams
        val layoutDirection = node.owner.layoutDirection
        val width: Float = bitmap.width.toFloat()
        val height: Float = bitmap.height.toFloat()

        // Packs the float bits of width into the high 32 bits and those of height into the low 32.
        val packedSize: Long = java.lang.Float.floatToRawIntBits(width).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)

        // The shared draw scope's density, direction, canvas and size are saved here and restored
        // after drawing, so it is left as found.
        val savedDensity = params.density
        val savedDirection = params.layoutDirection
        val savedCanvas: ImageWriteRequest = params.canvas
        val savedSize: Long = params.size

        params.density = node
        params.layoutDirection = layoutDirection
        params.canvas = canvasHolder
        params.size = packedSize
        canvasHolder.save()
        // The first rect fills the whole draw scope with Alpha.transparent; the rect and circle
        // after it use one color value and a (radius, radius) pair packed the same way as
        // packedSize.
        Canvas2.drawRect(drawScope, Alpha.transparent, 0L, drawScope.size(), null, 58)
        Canvas2.drawRect(drawScope, AppUtils.color(4278190080L), 0L,
                java.lang.Float.floatToRawIntBits(radius).toLong() shl 32 or
                        (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xFFFFFFFFL),
                null, 120)
        Canvas2.drawCircle(drawScope, AppUtils.color(4278190080L), radius,
                java.lang.Float.floatToRawIntBits(radius).toLong() shl 32 or
                        (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xFFFFFFFFL),
                null, 120)
        canvasHolder.restore()
        params.density = savedDensity
        params.layoutDirection = savedDirection
        params.canvas = savedCanvas
        params.size = savedSize
        // The returned image is the shared cached bitmap, so a later call draws over it.
        return image
    }

    /**
     * The result starts at NULL_MARKER so that a matching null element can be told apart from no
     * match. A Cancellation owned by this collector is absorbed and followed by checkActive, while
     * any other is rethrown. With no stored value, throwNoSuchElement is called.
     */
    suspend fun firstMatchingElement(flow: FlowSource, predicate: BinaryOperation): Any? {
        val noValue = ComposeUtils.NULL_MARKER
        val result = ResultRef()
        result.value = noValue
        val collector = SuspendingStep(predicate, result)
        try {
            flow.collect(collector)
        } catch (abort: Cancellation) {
            if (abort.owner !== collector) {
                throw abort
            }
            CoreHelpers.checkActive(coroutineContext)
        }
        val value = result.value
        if (value !== noValue) {
            return value
        }
        PieceFunction.throwNoSuchElement("Expected at least one element matching the predicate")
        return null
    }

    fun wrapAsFlow(requester: FocusRequester): Modifier = FocusWrapper(requester)

    fun mergeContexts(context: CoroutineContext, added: CoroutineContext, isNew: Boolean): CoroutineContext {
        val contextMatches: Boolean = context.o(ByteValue(21.toByte()), false) as Boolean
        val addedMatches: Boolean = added.o(ByteValue(21.toByte()), false) as Boolean
        if (!contextMatches && !addedMatches) {
            return context.i(added)
        }
        val folder = ByteValue(19.toByte())
        val empty = EmptyMarker2.instance
        return (context.o(folder, empty) as CoroutineContext).i(
            (if (addedMatches) added.o(ByteValue(20.toByte()), empty) else added) as CoroutineContext
        )
    }

    fun lstarToArgb(lstar: Float): Int {
        if (lstar < 1.0f) {
            return -16777216
        }
        if (lstar > 99.0f) {
            return -1
        }
        val fy = (lstar + 16.0f) / 116.0f
        val yNorm = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
        val cubed = fy * fy * fy
        val overEpsilon = if (cubed > 0.008856452f) 1 else 0
        val xNorm = if (overEpsilon != 0) cubed else (fy * 116.0f - 16.0f) / 903.2963f
        val zNorm = if (overEpsilon == 0) (fy * 116.0f - 16.0f) / 903.2963f else cubed
        val whitePoint = d65WhitePoint
        return ColorMath.xyzToArgb(xNorm * whitePoint[0], yNorm * whitePoint[1], zNorm * whitePoint[2])
    }

    /**
     * Merges scope.currentContext() with context through mergeContexts, then adds
     * Modifier_Empty.defaultValue via i when the merge is not that value and its
     * k(Keys.interceptor) lookup is null.
     */
    fun resolveContext(scope: CommandSink, context: CoroutineContext): CoroutineContext {
        val merged: CoroutineContext = mergeContexts(scope.currentContext(), context, true)
        val fallback = Modifier_Empty.defaultValue
        return if (merged !== fallback && merged.k(Keys.interceptor) == null) merged.i(fallback) else merged
    }

    fun addOnStartListener(modifier: Modifier, listener: ComposableLambda): Modifier {
        return modifier.c(ListenerBlock(listener, null))
    }

    fun addOnEndListener(modifier: Modifier, listener: ComposableLambda): Modifier {
        return modifier.c(ListenerBlock(null, listener))
    }

    fun onDrawWithLambda(modifier: Modifier, onDraw: ComposableLambda): Modifier {
        return modifier.c(DrawLambdaModifier(onDraw))
    }

    /**
     * Uses the holder stored for local in values, falling back to local.defaultValue(), and has it
     * read its value against the same map.
     */
    fun readLocalValue(values: MapCapacity2, local: ResetAction<*>): Any? {
        val stored: Any? = values[local]
        return ((stored ?: local.defaultValue()) as LocalValueHolder).readValue(values)
    }

    /**
     * A FailedResult is replaced by ErrorsKt.wrapFailure of its exception; any other value, null
     * included, passes through.
     */
    fun unwrapFailure(value: Any?): Any? {
        return if (value is FailedResult) ErrorsKt.wrapFailure(value.exception) else value
    }

    /**
     * From API 30, ImeHelper handles the whole call. Otherwise the selection is ordered first, so
     * initial 10 and 4 become start 4 and end 10. A selection that is negative or runs past the
     * text, such as the -1 of no selection, stores null text.
     */
    fun setSurroundingText(info: EditorInfo, sequence: CharSequence) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            ImeHelper.applySurroundingText(info, sequence)
            return
        }
        if (sdk >= 30) {
            ImeHelper.applySurroundingText(info, sequence)
            return
        }

        val initialStart = info.initialSelStart
        val initialEnd = info.initialSelEnd
        val start = if (initialStart > initialEnd) initialEnd else initialStart
        val end = if (initialStart <= initialEnd) initialEnd else initialStart

        val textLength = sequence.length
        if (start < 0 || end > textLength) {
            putSurroundingText(info, null, 0, 0)
            return
        }

        // password fields never expose their surrounding text
        val inputType: Int = info.inputType and 0xfff
        // The 0xfff mask keeps the input class and variation and drops flags; 129, 225 and 18 are
        // text password, web password and number password.
        if (inputType == 129 || inputType == 225 || inputType == 18) {
            putSurroundingText(info, null, 0, 0)
            return
        }

        // short text is passed whole
        if (textLength <= MAX_SURROUNDING_TEXT_LENGTH) {
            putSurroundingText(info, sequence, start, end)
            return
        }

        // a long selection is left out of the trimmed text
        val selectionLength = end - start
        // A selection over 1024 chars counts as zero length here and is cut out of the text below.
        val keptSelection = if (selectionLength > MAX_SURROUNDING_TEXT_LENGTH / 2) 0 else selectionLength

        // split the remaining space between the text after and before the selection
        val forwardLength = sequence.length - end
        val remainingSpace: Int = MAX_SURROUNDING_TEXT_LENGTH - keptSelection
        // Text before the selection may claim up to 80% of the remaining space, and forward text
        // gets what that leaves. E.g. length 5000 with the caret at 3000: forward = min(2000, 2048
        // − 1638) = 410 and backward = 1638, so the kept text runs from 1362 to 3410 with the
        // caret at 1638.
        var forwardOffset = Math.min(forwardLength, remainingSpace - Math.min(start, (remainingSpace * 0.8).toInt()))
        var backwardOffset = Math.min(start, remainingSpace - forwardOffset)
        var newStart = start - backwardOffset

        // never cut surrogate pair
        if (Character.isLowSurrogate(sequence[newStart])) {
            newStart++
            backwardOffset--
        }

        // never cut surrogate pair
        if (Character.isHighSurrogate(sequence[end + forwardOffset - 1])) {
            forwardOffset--
        }

        // Selection offsets are relative to the trimmed text, so they start at backwardOffset.
        val newSelectionEnd = backwardOffset + keptSelection
        val newTextLength = newSelectionEnd + forwardOffset

        // combine the part-text
        val combined: CharSequence =
            if (keptSelection != selectionLength) TextUtils.concat(
                sequence.subSequence(newStart, newStart + backwardOffset),
                sequence.subSequence(end, forwardOffset + end)
            ) else sequence.subSequence(newStart, newTextLength + newStart)
        // When the selection was dropped, the parts before and after it are joined, and head and
        // end both equal backwardOffset.
        putSurroundingText(info, combined, backwardOffset, newSelectionEnd)
    }

    private val MAX_SURROUNDING_TEXT_LENGTH = 2048

    /**
     * Creates the extras Bundle if absent and stores the text, as a SpannableStringBuilder copy or
     * null, under the surrounding-text key. The selection head and end are stored with it and
     * index into the stored text.
     */
    fun putSurroundingText(info: EditorInfo, combined: CharSequence?, selectionHead: Int, selectionEnd: Int) {
        if (info.extras == null) {
            info.extras = Bundle()
        }
        val text: CharSequence? = if (combined != null) SpannableStringBuilder(combined) else null
        info.extras.putCharSequence(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
            text
        )
        info.extras.putInt(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
            selectionHead
        )
        info.extras.putInt(
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
            selectionEnd
        )
    }

    /**
     * Builds a new map from empty rather than from current, so locals absent from entries are
     * dropped. An entry is written when it can override or current lacks its local, using
     * local.update with the previous holder or null. Duplicate entries for one local both pass the
     * check, and the later write wins.
     */
    fun mergeLocalValues(entries: Array<LocalEntry>, current: MapCapacity2, previous: MapCapacity2): MapCapacity2 {
        val empty = MapCapacity2.empty
        val builder = MapBuilder<Any?, Any?>(empty)
        builder.base = empty
        for (entry in entries) {
            val local: ResetAction<*> = entry.local
            if (entry.canOverride || !current.containsKey(local)) {
                builder[local] = local.update(entry, previous[local] as LocalValueHolder?)
            }
        }
        return builder.build()
    }
}
