/*
 * Composables for a small indexed-colour pixel editor. drawPixelCells paints an array of palette
 * indexes as a 16-wide grid, using an eight-colour palette that createSwatches derives from one
 * primary colour. drawImage validates, decodes and paints an encoded image, and drawColorBadge
 * boxes one. drawIndexedPalette paints a grid and routes pointer gestures to callbacks, and
 * drawSection hosts the editor screen with remembered pixel, history and flag state. Each
 * composable registers a restart lambda holding its own arguments, so recomposition can call it
 * again.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;
import java.util.List;

public abstract class PaletteComposables {
	public static final void drawColorBadge(PixelItem item, float f, Composer composer, int i) {
		composer.startRestartGroup(-1698911140);
		// The item's change bit is 4 when changedInstance reports a change and 2 otherwise, merged
		// with the caller's flags in i.
		int dirty = (((composer.changedInstance(item) ? 4 : 2)) | i);
		if (composer.shouldExecute((dirty & 1), (((dirty & 19)) != 18))) {
			ThemeColors colors = ((ThemeColors)composer.consume(ThemeLocals.localColors));
			EmptyModifier modifier = EmptyModifier.INSTANCE;
			// The box gets size f, a clip to an 8-unit rounded shape and the theme background. The
			// image inside is sized f - 4, for example 28 in a badge of 32.
			UiModifier draw = ObjectUtils.background(UiFunctions.clip(SizeModifiers.size(modifier, f), Shapes.rounded(8.0f)), colors.background, UiFunctions.rectangleShape);
			MeasurePolicy policy = BoxSupport.boxPolicy(NodeSetters.topStart, false);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap locals = composer.currentCompositionLocalMap();
			UiModifier materialized = UiFunctions.materialize(composer, draw);
			composer.startReusableNode();
			// A new layout node is created while the composer is inserting; otherwise the existing
			// node is reused. Policy, locals, key hash and modifier are then written onto it
			// before the child image is emitted.
			if (composer.inserting) {
				composer.createNode(LayoutNode.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
			NodeUpdater.set(NodeSetters.setLocals, composer, locals);
			Integer keyHashValue = keyHash;
			NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
			NodeUpdater.reconcile(composer, NodeSetters.initNode);
			NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
			drawImage(item.pixels, ColorCodes.toColor(item.colorCode), SizeModifiers.size(modifier, f - 4.0f), composer, 0);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new BadgeRestartLambda(item, f, i);
			return;
		}
	}
	
	public static final void drawIndexedPalette(int[] pixels, List swatches, Action0 onGestureStart, Action2 onCellChange, Action0 onGestureEnd, Action0 onGestureCancel, UiModifier modifier, Composer composer, int i) {
		composer.startRestartGroup(1521117051);
		int dirty = (i | ((composer.changedInstance(pixels) ? 4 : 2)) | ((composer.changedInstance(swatches) ? 32 : 16)) | ((composer.changedInstance(onGestureStart) ? 256 : 128)) | ((composer.changedInstance(onCellChange) ? 2048 : 1024)) | ((composer.changedInstance(onGestureEnd) ? 16384 : 8192)));
		if (composer.shouldExecute((dirty & 1), (((599187 & dirty)) != 599186))) {
			// The grid colour is the theme's onSurface at 0.12 alpha. It keys the remembered draw
			// lambda, together with the pixel array and the swatch list.
			long gridColor = ColorMath.withAlpha(0.12f, ((ThemeColors)composer.consume(ThemeLocals.localColors)).onSurface);
			UiModifier clipped = UiFunctions.clip(modifier, Shapes.rounded(4.0f));
			// The gesture handler is rebuilt when the start, change, end or cancel callback changed,
			// or on first composition.
			int changed = (((896 & dirty)) == 256 ? 1 : 0) | (((7168 & dirty)) == 2048 ? 1 : 0) | (((57344 & dirty)) == 16384 ? 1 : 0) | (composer.changedInstance(onGestureCancel) ? 1 : 0);
			Object handlerValue = composer.rememberedValue();
			Object empty = Composer.EMPTY;
			if (changed != 0 || handlerValue == empty) {
				handlerValue = new PaletteGestureHandler(onGestureStart, onCellChange, onGestureCancel, onGestureEnd);
				composer.updateRememberedValue(handlerValue);
			}
			PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
			UiModifier withInput = PointerModifiers.pointerInput(clipped, Unit.INSTANCE, handler);
			boolean b = composer.changedInstance(pixels) | composer.changedInstance(swatches) | composer.changed(gridColor);
			Object drawValue = composer.rememberedValue();
			if (b || drawValue == empty) {
				drawValue = new PaletteDrawLambda(pixels, swatches, gridColor);
				composer.updateRememberedValue(drawValue);
			}
			UiFunctions.canvas(withInput, (Action1)drawValue, composer, 0);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new PaletteRestartLambda(pixels, swatches, onGestureStart, onCellChange, onGestureEnd, onGestureCancel, modifier, i);
			return;
		}
	}
	
	
	
	public static final void drawImage(byte[] bArr, long color, UiModifier modifier, Composer composer, int i) {
		bArr.getClass();
		composer.startRestartGroup(203496658);
		int dirty = i;
		// Each parameter's change bits are computed only when the caller left that slot of i at
		// zero.
		if ((i & 6) == 0) {
			dirty = ((composer.changedInstance(bArr) ? 4 : 2) | i);
		}
		if ((i & 48) == 0) {
			dirty |= (composer.changed(color) ? 32 : 16);
		}
		if ((i & 384) == 0) {
			dirty |= (composer.changed(modifier) ? 256 : 128);
		}
		if (composer.shouldExecute((dirty & 1), (((dirty & 147)) != 146))) {
			// An invalid byte array ends the restart group early, registers a restart lambda and
			// draws nothing.
			if (!PixelCodec.isValid(bArr)) {
				RecomposeScope scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new ImageRestartLambda(bArr, color, modifier, i, (byte) 0);
				}
				return;
			}
			// Decoding is keyed on the array's content hash rather than its identity, so a new
			// array with the same bytes reuses the decoded pixels.
			boolean hashChanged = composer.changed(Arrays.hashCode(bArr));
			Object decoded = composer.rememberedValue();
			Object empty = Composer.EMPTY;
			if (hashChanged || decoded == empty) {
				decoded = PixelCodec.decode(bArr);
				composer.updateRememberedValue(decoded);
			}
			int[] iArr = (int[])decoded;
			
			// Swatches are rebuilt when the colour's dirty bits read 32, which marks a changed
			// colour, or on first composition.
			int colorChanged = ((dirty & 112)) != 32 ? 0 : 1;
			Object swatchValue = composer.rememberedValue();
			if (colorChanged != 0 || swatchValue == empty) {
				swatchValue = createSwatches(color);
				composer.updateRememberedValue(swatchValue);
			}
			List list = (List)swatchValue;
			// The decoration lambda takes no inputs, so it is remembered once.
			Object m = composer.rememberedValue();
			if (m == empty) {
				m = new IndexedLambda((byte) 27);
				composer.updateRememberedValue(m);
			}
			UiModifier decorated = ExtraModifiers.decorate(modifier, (Action1)m);
			// The draw lambda is rebuilt when the decoded array or the swatch list is a different
			// instance.
			boolean b = composer.changedInstance(iArr) | composer.changedInstance(list);
			Object m2 = composer.rememberedValue();
			if (b || m2 == empty) {
				m2 = new PixelDrawLambda(iArr, list, (byte) 18);
				composer.updateRememberedValue(m2);
			}
			UiFunctions.canvas(decorated, (Action1)m2, composer, 0);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new ImageRestartLambda(bArr, color, modifier, i, (byte) 1);
			return;
		}
	}
	
	
	public static final void drawSection(PixelItem item, Action1 onChange, Action0 onBack, Composer composer, int i) {
		int colorCode = item.colorCode;
		onChange.getClass();
		onBack.getClass();
		composer.startRestartGroup(-304136984);
		int dirty = (i | ((composer.changedInstance(item) ? 4 : 2)));
		if (composer.shouldExecute((dirty & 1), (((dirty & 147)) != 146))) {
			ThemeColors colours = ((ThemeColors)composer.consume(ThemeLocals.localColors));
			// Swatches, pixel state and the history list are each re-created when colorCode
			// changes. A new pixels array with the same colorCode keeps the current pixel state.
			boolean d = composer.changed(colorCode);
			Object list = composer.rememberedValue();
			Object empty = Composer.EMPTY;
			if (d || list == empty) {
				list = createSwatches(ColorCodes.toColor(colorCode));
				composer.updateRememberedValue(list);
			}
			List swatches = (List)list;
			List providedValue = ResourceLoaders.stringArray(((StringArrayResource)ArrayResources.paletteNames.getValue()), composer);
			boolean d2 = composer.changed(colorCode);
			Object pixelValue = composer.rememberedValue();
			if (d2 || pixelValue == empty) {
				pixelValue = StateFactory.mutableStateOf(PixelCodec.decode(item.pixels));
				composer.updateRememberedValue(pixelValue);
			}
			MutableValue pixelState = (MutableValue)pixelValue;
			boolean d3 = composer.changed(colorCode);
			Object historyValue = composer.rememberedValue();
			if (d3 || historyValue == empty) {
				historyValue = new StateList();
				composer.updateRememberedValue(historyValue);
			}
			StateList history = (StateList)historyValue;
			Object intValue = composer.rememberedValue();
			// On first composition the int state starts at 1 and the flag at false; later
			// recompositions read both back from their slots.
			IntState intState = (IntState)(intValue == empty ? StateFactory.rememberIntState(1, composer) : intValue);
			Object flagValue = composer.rememberedValue();
			if (flagValue == empty) {
				flagValue = StateFactory.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(flagValue);
			}
			MutableValue flagState = (MutableValue)flagValue;
			Object bufferValue = composer.rememberedValue();
			if (bufferValue == empty) {
				// A one-element holder for a pixel array, remembered once and handed to the
				// content lambda.
				bufferValue = new int[1][];
				composer.updateRememberedValue(bufferValue);
			}
			int[][] pixelBuffer = (int[][])bufferValue;
			String str = ComposeUiUtils.stringResource((StringResource)EditorStrings.title.getValue(), composer);
			RestartableLambda content = ComposableLambdas.rememberComposableLambda(73219494, new SectionContentLambda(colours, pixelState, history, swatches, pixelBuffer, flagState, intState, providedValue, item, onChange, onBack), composer);
			// The screen shows the localized title with a Home icon and onBack, and its body comes
			// from the remembered content lambda.
			DefenseRules.screen(str, onBack, AppIcon.Home, 0.0f, false, content, composer, 197040, 24);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new MultiLambda((byte) 5, i, item, onChange, onBack);
			return;
		}
	}
	
	public static final void drawPixelCells(DrawingScope drawScope, int[] iArr, List list) {
		// Cell size is the shorter side divided by 16, floored and at least 1, and the grid is
		// centred. For example, a 100 by 80 area gives cells of 5, a left offset of 10 and a top
		// offset of 0.
		float a = (float)Math.floor(Math.min(Float.intBitsToFloat((int)(drawScope.getSize() >> 32)), Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL))) / 16.0f);
		float max = Math.max(1.0f, a);
		float left = (float)Math.floor((Float.intBitsToFloat((int)(drawScope.getSize() >> 32)) - 16.0f * max) / 2.0f);
		float top = (float)Math.floor((Float.intBitsToFloat((int)(drawScope.getSize() & 0xffffffffL)) - 16.0f * max) / 2.0f);
		int i = 0;
		int length = iArr.length;
		while (i < length) {
			int colorIndex = iArr[i];
			// Index 0 leaves its cell undrawn; any other index must lie within list, or list.get
			// throws.
			if (colorIndex != 0) {
				long cellColor = ((ColorMath)list.get(colorIndex)).value;
				// Cell i sits at column i % 16 and row i / 16; in the example above, index 35
				// lands at x 25, y 10.
				float x = i % 16 * max + left;
				float y = i / 16 * max + top;
				// offset and size are packed as two float bit patterns in one long
				DrawingScope.drawRectangle(drawScope, cellColor, (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
						(long)Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xffffffffL, null, 120);
			}
			i++;
		}
	}
	
	
	
	public static final List createSwatches(long primary) {
		// Slot 0 is transparent, matching the skipped index 0 in drawPixelCells. Slots 1 to 3 come
		// from primary: the colour itself, then lerpColor with white at 0.45 and with black at
		// 0.5. Slots 4 to 7 are fixed colours that do not depend on primary.
		ColorMath[] swatches = new ColorMath[8];
		long transparent = ColorMath.TRANSPARENT;
		swatches[0] = new ColorMath(transparent);
		swatches[1] = new ColorMath(primary);
		ColorMath lighter = new ColorMath(DefenseRules.lerpColor(0.45f, primary, ColorMath.WHITE));
		swatches[2] = lighter;
		ColorMath darker = new ColorMath(DefenseRules.lerpColor(0.5f, primary, ColorMath.BLACK));
		swatches[3] = darker;
		ColorMath fourth = new ColorMath(DefenseRules.colorOf(4294243568L));
		swatches[4] = fourth;
		ColorMath fifth = new ColorMath(DefenseRules.colorOf(4279900698L));
		swatches[5] = fifth;
		ColorMath sixth = new ColorMath(DefenseRules.colorOf(4287270806L));
		swatches[6] = sixth;
		ColorMath seventh = new ColorMath(DefenseRules.colorOf(4293440546L));
		swatches[7] = seventh;
		return Collections2.listOfArray(swatches);
	}
	
	
	public static final long lightTint = DefenseRules.colorOf(4292532954L);
	public static final long darkTint = DefenseRules.colorOf(4290032820L);
}
