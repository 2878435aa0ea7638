/*
 * Runs one of six actions on the argument p, selected by the variant byte, using five captured
 * objects that each branch casts to its own types. The branches bind text input state onto a node,
 * attach a panel, apply a lobby selection, pan the board each frame from keys or drag, feed spring
 * samples to velocity trackers, and draw a text cursor line. Apart from the fields stored by the
 * constructors, the branches share no state.
 */
package unnamed;

import android.graphics.Paint;

import java.util.HashSet;

public final class MultiStepLambda implements Command {
	public final byte variant;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	public MultiStepLambda(Object p, Object p2, Object p3, Object p4, Object p5, byte p6) {
		variant = p6;
		first = p;
		second = p2;
		third = p3;
		fourth = p4;
		fifth = p5;
	}

	/**
	 * Fixes variant 5, which falls to the default branch. It stores cursor in first and zoom in
	 * second to match that branch's casts.
	 */
	public MultiStepLambda(ZoomHolder zoom, IndexMapper mapper, se2 cursor, ViewportState viewport, Stroker stroker) {
		variant = (byte) 5;
		second = zoom;
		third = mapper;
		first = cursor;
		fourth = viewport;
		fifth = stroker;
	}

	@Override
	public final Object invoke(Object p) {
		boolean result = true;
		switch (variant) {
			// Copies the captured values onto the TextInputNode. When staticLayout3.source is
			// null, the layout, selection and config fields become null.
			case 0: {
				se2 cursor = (se2) first;
				StaticLayout3 staticLayout3 = (StaticLayout3) second;
				InputOptions options = (InputOptions) third;
				EditHandler editHandler = (EditHandler) fourth;
				Command actionHandler = (Command) fifth;
				TextInputNode node = (TextInputNode) p;
				gy0 source = staticLayout3.source;
				node.cursor = cursor;
				node.options = options;
				node.editHandler = editHandler;
				node.actionHandler = actionHandler;
				node.layoutState = source != null ? source.u : null;
				node.selectionState = source != null ? source.v : null;
				node.config = source != null ? (TextLayoutResult2) TextFieldNodeKt.valueOf(source, CompactInt.configKey) : null;
				return Unit.INSTANCE;
			}
			case 1: {
				Panel panel = (Panel) first;
				ContentSlot3 content = (ContentSlot3) second;
				PanelOptions options = (PanelOptions) third;
				String label = (String) fourth;
				qw0 direction = (qw0) fifth;
				// The panel is added to its container before bind runs. The returned CleanupTask
				// is built from the panel.
				panel.container.addView(panel, panel.view);
				panel.bind(content, options, label, direction);
				return new CleanupTask(panel, (byte) 0);
			}
			// Returns true only when an animation target map and a selection both exist and
			// applySelection succeeds. Only then are the pending value cleared and the page
			// switched to Goals; otherwise nothing changes and the result is false.
			case 2: {
				SettlementType settlementType = (SettlementType) first;
				ReadableState animationHolder = (StateHolder) second;
				ReadableState selectionHolder = (StateHolder) third;
				StateHolder pendingHolder = (StateHolder) fourth;
				StateHolder pageHolder = (StateHolder) fifth;
				int index = (Integer) p;
				xh0 animation = (xh0) animationHolder.getValue();
				AnimationTarget target;
				WorldMap map;
				if (animation != null && (target = animation.c) != null) {
					map = target.map;
				} else {
					map = null;
				}
				wj0 selection = (wj0) selectionHolder.getValue();
				if (map != null && selection != null && LobbyScreenKt.applySelection(map, selection, settlementType, index)) {
					pendingHolder.setValue(null);
					pageHolder.setValue(LobbyPage.Goals);
				} else {
					result = false;
				}
				return result;
			}
			case 3: {
				LongHolder lastFrame = (LongHolder) first;
				PanController controller = (PanController) second;
				StateHolder offsetHolder = (StateHolder) third;
				SerializableBoolean dragging = (SerializableBoolean) fourth;
				StateHolder sizeHolder = (StateHolder) fifth;
				long frameTime = (Long) p;
				long previous = lastFrame.value;
				// seconds since the previous frame, capped at 0.1
				float delta;
				// A zero lastFrame marks the first frame, which gives delta 0 and so no movement.
				// Frames 16 ms apart give 0.016; a 500 ms gap is capped at 0.1.
				if (previous == 0L) {
					delta = 0.0F;
				} else {
					delta = (frameTime - previous) / 1E09F;
					if (delta > 0.1F) {
						delta = 0.1F;
					}
				}
				lastFrame.value = frameTime;
				HashSet<KeyAction> pressedKeys = KeyState.pressedKeys;
				// Keyboard panning runs only while some key is pressed and no shortcut is pending.
				if (!pressedKeys.isEmpty() && KeyState.pendingShortcuts.isEmpty()) {
					// Step = 0.8 × the smaller of the size's two halves × delta. For example,
					// 1000×600 at delta 0.016 gives 600 × 0.8 × 0.016 = 7.68.
					float step = Math.min(Float.intBitsToFloat((int) (BoardHelpers.sizeOf(sizeHolder) >> 32)),
							Float.intBitsToFloat((int) (((PackedSize) sizeHolder.getValue()).packed & 0xffffffffL))) * 0.8F * delta;
					float dy;
					// Up adds and Down subtracts, so holding both cancels to zero and panBy is
					// skipped. Left and Right work the same way on dx.
					if (pressedKeys.contains(KeyAction.PanUp)) {
						dy = step + 0.0F;
					} else {
						dy = 0.0F;
					}
					if (pressedKeys.contains(KeyAction.PanDown)) {
						dy -= step;
					}
					float dx;
					if (pressedKeys.contains(KeyAction.PanLeft)) {
						dx = step + 0.0F;
					} else {
						dx = 0.0F;
					}
					if (pressedKeys.contains(KeyAction.PanRight)) {
						dx -= step;
					}
					if (dx != 0.0F || dy != 0.0F) {
						controller.panBy(dx, dy);
					}
				}
				// The drag branch needs yh0.a to be true, KeyState to be active and a positive
				// width.
				if ((Boolean) yh0.a.getValue() && KeyState.isActive() && Float.intBitsToFloat((int) (BoardHelpers.sizeOf(sizeHolder) >> 32)) > 0.0F) {
					ParcelableMutableState offsetState = yh0.b;
					long offset = ((Duration2) offsetState.getValue()).packed;
					// with the sign bits cleared, this value means both halves are NaN: no offset stored yet
					if ((0x7fffffff7fffffffL & offset) != 9205357640488583168L) {
						float dragX = yh0.c;
						float dragY = yh0.d;
						float reach = Math.min(Float.intBitsToFloat((int) (((PackedSize) sizeHolder.getValue()).packed >> 32)),
								Float.intBitsToFloat((int) (((PackedSize) sizeHolder.getValue()).packed & 0xffffffffL))) * 0.9F;
						// The move is the unit vector of (dragX, dragY) times magnitude × reach ×
						// delta, where reach is 0.9 of the smaller size half. It is packed as x in
						// the high 32 bits and y in the low 32 bits.
						float magnitude = ComposeUtils2.scaledMagnitude(dragX, dragY);
						long move;
						if (magnitude == 0.0F) {
							move = 0L;
						} else {
							float length = (float) Math.sqrt(dragY * dragY + dragX * dragX);
							move = (long) Float.floatToRawIntBits(dragX / length * magnitude * reach * delta) << 32
									| Float.floatToRawIntBits(dragY / length * magnitude * reach * delta) & 0xffffffffL;
						}
						// applyDrag runs only for a non-zero move.
						if (!Duration2.equalsPacked(move, 0L)) {
							BoardHelpers.applyDrag(controller, sizeHolder, offset, Float.intBitsToFloat((int) (move >> 32)),
									Float.intBitsToFloat((int) (move & 0xffffffffL)));
						}
					} else {
						// Seeds the offset with the centre of the size, so 1000×600 stores (500,
						// 300).
						float centerX = Float.intBitsToFloat((int) (((PackedSize) sizeHolder.getValue()).packed >> 32)) / 2.0F;
						float centerY = Float.intBitsToFloat((int) (((PackedSize) sizeHolder.getValue()).packed & 0xffffffffL)) / 2.0F;
						long center = (long) Float.floatToRawIntBits(centerX) << 32
								| Float.floatToRawIntBits(centerY) & 0xffffffffL;
						offsetState.setValue(new Duration2(center));
					}
					// The offset is mirrored into offsetHolder each frame, and dragging is marked.
					// When the condition later fails, offsetHolder is cleared once and the flag is
					// reset, so later frames skip that step.
					offsetHolder.setValue(offsetState.getValue());
					dragging.value = true;
				} else if (dragging.value) {
					offsetHolder.setValue(null);
					dragging.value = false;
				}
				return Unit.INSTANCE;
			}
			// Returns false when the animator yields no sample; otherwise true. Each sample's x
			// goes to the horizontal tracker and y to the vertical tracker with its time, and the
			// sample is merged into sampleHolder.
			case 4: {
				SpringAnimator animator = (SpringAnimator) first;
				NodeHolder sampleHolder = (NodeHolder) second;
				FloatHolder lastValue = (FloatHolder) third;
				UnitConverter converter = (UnitConverter) fourth;
				SerializableBoolean changed = (SerializableBoolean) fifth;
				float target = (Float) p;
				ZoomConfig sample = SpringAnimator.step(animator.pending);
				if (sample != null) {
					ActionPresetID trackers = animator.trackers;
					long time = sample.time;
					long position = sample.position;
					((SampleTracker) trackers.horizontal).addSample(Float.intBitsToFloat((int) (position >> 32)), time);
					((SampleTracker) trackers.vertical).addSample(Float.intBitsToFloat((int) (position & 0xffffffffL)), time);
					ZoomConfig merged = ((ZoomConfig) sampleHolder.result).combine(sample);
					sampleHolder.result = merged;
					// lastValue gets the merged position converted to dp and back to px. changed
					// records whether that value differs non-negligibly from the target p.
					changed.value = !FloatChecks.isNegligible((lastValue.value = converter.toPx(converter.toDp(merged.position))) - target);
				}
				return sample == null ? false : result;
			}
			// Draws a vertical cursor line at the selection start, and only while the zoom state's
			// alpha is non-zero.
			default: {
				ZoomHolder zoom = (ZoomHolder) second;
				IndexMapper mapper = (IndexMapper) third;
				se2 cursor = (se2) first;
				ViewportState viewport = (ViewportState) fourth;
				Stroker stroker = (Stroker) fifth;
				kx0 context = (kx0) p;
				context.a();
				DrawContext2 frame = context.f;
				float alpha = zoom.state.value();
				if (alpha != 0.0F) {
					long selection = cursor.b;
					int origin = RangeDefaults.origin;
					// The high 32 bits of the cursor hold the selection start, which is mapped
					// through the mapper to a layout index.
					int index = mapper.fromIndex((int) (selection >> 32));
					LayoutResult layout = viewport.layoutResult();
					Bounds2 rect;
					// With no layout result, an all-zero rect is used, so the line runs from y 0
					// to y 0.
					if (layout != null) {
						rect = layout.layout.cursorRect(index);
					} else {
						rect = new Bounds2(0.0F, 0.0F, 0.0F, 0.0F);
					}
					// Width is floor(C(2)), but never below 1.
					float strokeWidth = (float) Math.floor(context.C(2.0F));
					if (strokeWidth < 1.0F) {
						strokeWidth = 1.0F;
					}
					// x is clamped to [halfWidth, frameWidth − halfWidth], and the clamped value
					// is kept in halfWidth. For width 3 and left 0.2, x = 1.7; in a 100-wide frame
					// the upper limit is 98.5.
					float left = rect.left;
					float halfWidth = strokeWidth / 2.0F;
					float x = left + halfWidth;
					float maxX = Float.intBitsToFloat((int) (frame.size() >> 32)) - halfWidth;
					if (x > maxX) {
						x = maxX;
					}
					if (!(x < halfWidth)) {
						halfWidth = x;
					}
					// odd widths sit on half pixels so the line stays sharp
					float lineX;
					// For width 3 and x 1.7 this gives 1.5. Even widths round to the nearest whole
					// pixel.
					if ((int) strokeWidth % 2 == 1) {
						lineX = (float) Math.floor(halfWidth) + 0.5F;
					} else {
						lineX = (float) Math.rint(halfWidth);
					}
					float top = rect.top;
					long lineStart = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
					float bottom = rect.bottom;
					long lineEnd = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
					Canvas2 canvas = frame.target.canvas;
					PaintWrapper paint = frame.paint;
					// The paint is created once and cached on the frame. Each property below is
					// set only when it differs from the value the line needs.
					if (paint == null) {
						paint = MemoryCache.newPaint();
						paint.setStyle(1);
						frame.paint = paint;
					}
					Paint androidPaint = paint.androidPaint;
					stroker.applyPaint(alpha, frame.size(), paint);
					if (!gr0.e(paint.colorFilter, null)) {
						paint.setColorFilter(null);
					}
					if (paint.blendMode != 3) {
						paint.setBlendMode(3);
					}
					if (androidPaint.getStrokeWidth() != strokeWidth) {
						paint.setStrokeWidth(strokeWidth);
					}
					if (androidPaint.getStrokeMiter() != 4.0F) {
						androidPaint.setStrokeMiter(4.0F);
					}
					if (paint.getStrokeCap() != 0) {
						paint.setStrokeCap(0);
					}
					if (paint.getStrokeJoin() != 0) {
						paint.setStrokeJoin(0);
					}
					if (!gr0.e(paint.pathEffect, null)) {
						paint.setPathEffect(null);
					}
					if (!androidPaint.isFilterBitmap()) {
						paint.setFilterQuality(1);
					}
					// Draws from (lineX, top) to (lineX, bottom), with both points packed as float
					// pairs.
					canvas.drawLine(lineStart, lineEnd, paint);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
