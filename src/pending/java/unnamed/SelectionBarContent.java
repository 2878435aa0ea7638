/*
 * A composable body that draws a selection panel: an optional row of choice buttons, one row per
 * extra content block, and a header row that toggles the collapsed state. invoke receives the
 * composer and change flags. It emits each layout node through the same steps every time: measure
 * policy, composition locals, compound key and modifier. Every startGroup is balanced with
 * end(false), and every startReusableNode with end(true). Click and semantics callbacks are kept
 * as remembered values and rebuilt only when their inputs change. When collapsed, empty groups
 * replace the choice row and the content rows, and the header shows the selected item's icon.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionBarContent implements BinaryOperation {
	public final ArrayList items;
	public final boolean collapsed;
	public final List content;
	public final LambdaHolder onToggle;
	public final PlaceKind selected;
	public final boolean useSecondary;
	public final Colors palette;
	public final LambdaHolder onSelect;
	public final boolean hideDetails;
	public final ComposableHolder trailing;
	public final String subtitle;
	public final boolean subtitleWarn;

	public SelectionBarContent(ArrayList items, boolean collapsed, List content, LambdaHolder onToggle,
			PlaceKind selected, boolean useSecondary, Colors palette,
			LambdaHolder onSelect, boolean hideDetails, ComposableHolder trailing, String subtitle,
			boolean subtitleWarn) {
		this.items = items;
		this.collapsed = collapsed;
		this.content = content;
		this.onToggle = onToggle;
		this.selected = selected;
		this.useSecondary = useSecondary;
		this.palette = palette;
		this.onSelect = onSelect;
		this.hideDetails = hideDetails;
		this.trailing = trailing;
		this.subtitle = subtitle;
		this.subtitleWarn = subtitleWarn;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// These setters and the key holder are shared by every node emitted below.
		ByteValue modifierSetter = LocalKeys.MODIFIER_SETTER;
		ByteHolder globalKey = LocalKeys.HASH_HOLDER;
		ByteValue hashSetter = LocalKeys.HASH_SETTER;
		ByteValue localMapSetter = LocalKeys.LOCALS_SETTER;
		ByteValue measurePolicySetter = LocalKeys.POLICY_SETTER;
		Composer $composer = (Composer) obj;
		int $changed = (Integer) obj2;
		// The alignments, arrangement and clip shape are reused by several rows below.
		Alignment rowAlignment = LocalKeys.ROW_ALIGNMENT;
		Arrangement columnArrangement = ArrayUtilsKt.DEFAULT_ARRANGEMENT;
		Shape clipShape = Defaults5.smallSpacing;
		VerticalAlignment columnAlignment = LocalKeys.VERTICAL_ALIGNMENT;
		// Passed as the change flags to each content factory and to trailing.
		Integer globalKeyInt = 6;
		// The second argument is false only when bits 0-1 of $changed equal 2. In that case the
		// composer may skip the body and take the else branch.
		if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
			// Outer column holding the item row, the extra content rows and the header row
			Modifier outerPadding = ArrayUtilsKt.paddingAll(Identity.EMPTY, 4.0F);
			MeasurePolicy mainColumnLayout = PolicyFactory.create(new SpacedAlignedArrangement(4.0F, true, new PieceFunction((byte) 3)), columnAlignment, $composer, 6);
			// The group's compound key hash, folded from long to int, is stored on the node by
			// updateCompositeKey below.
			int compositeKey = Long.hashCode($composer.compoundKeyHash);
			CompositionLocalMap localMapWrapper = $composer.currentCompositionLocalMap();
			Modifier resolvedOuterModifier = Geometry.materialize($composer, outerPadding);
			NullCheck.INSTANCE.getClass();
			$composer.startReusableNode();
			boolean inserting = $composer.inserting;
			ContentSlot3 nodeFactory = LayoutNode.CONSTRUCTOR;
			// While inserting, a new node is built from LayoutNode.CONSTRUCTOR; on recomposition
			// the existing node is reused. Every node below follows this pattern.
			if (inserting) {
				$composer.createNode(nodeFactory);
			} else {
				$composer.useNode();
			}

			// These four setter calls attach layout, locals, key and modifier to the current node.
			// Each node emitted below repeats them in the same order.
			Require.set(measurePolicySetter, $composer, mainColumnLayout);
			Require.set(localMapSetter, $composer, localMapWrapper);
			StringBuilderCompat.updateCompositeKey(compositeKey, $composer, hashSetter, $composer, globalKey);
			Require.set(modifierSetter, $composer, resolvedOuterModifier);
			ArrayList items = this.items;
			int itemCount = items.size();
			boolean collapsed = this.collapsed;
			PlaceKind selected = this.selected;
			Colors palette = this.palette;
			EmptyMarker empty = ComposableUtils.EMPTY;
			// The choice row appears only when there are two or more items and the panel is not
			// collapsed. For example, a single item yields the empty group below instead.
			if (itemCount > 1 && !collapsed) {
				$composer.startGroup(-480453130);
				Modifier modifier = SizeModifiers.fillFraction(Identity.EMPTY, 1.0F);
				RowMeasurePolicy itemRowLayout = RowLayout.create(new SpacedAlignedArrangement(4.0F, true, new PieceFunction((byte) 3)), LocalKeys.CENTER_VERTICAL, $composer, 6);
				int rowKey = Long.hashCode($composer.compoundKeyHash);
				CompositionLocalMap currentLocals = $composer.currentCompositionLocalMap();
				Modifier selectionItemModifier = Geometry.materialize($composer, modifier);
				$composer.startReusableNode();
				if ($composer.inserting) {
					$composer.createNode(nodeFactory);
				} else {
					$composer.useNode();
				}

				Require.set(measurePolicySetter, $composer, itemRowLayout);
				Require.set(localMapSetter, $composer, currentLocals);
				StringBuilderCompat.updateCompositeKey(rowKey, $composer, hashSetter, $composer, globalKey);
				Require.set(modifierSetter, $composer, selectionItemModifier);
				// This group wraps all item nodes and is closed after the loop.
				$composer.startGroup(-211964206);
				int size = items.size();
				int i = 0;
				while (i < size) {
					// size is read once and the index advances before the body, so the list must
					// not change during the loop.
					Object item = items.get(i);
					i++;
					PlaceKind choice = (PlaceKind) item;
					// Selection is decided by reference equality with selected.
					boolean isSelected = choice == selected;
					// Each item supplies a label resource, an icon and one enabled flag per mode.
					// useSecondary picks which flag applies.
					ResourceEntry nameRes = choice.label;
					boolean primaryEnabled = choice.primaryEnabled;
					boolean secondaryEnabled = choice.secondaryEnabled;
					String label = ComposeUiUtils.resolveStringResource(nameRes, $composer);
					float alpha = 1.0F;
					FillElement weightElement = new FillElement(1.0F, true);
					boolean useSecondary = this.useSecondary;
					// Items not available in the current mode are dimmed
					if (useSecondary ? !secondaryEnabled : !primaryEnabled) {
						alpha = 0.4F;
					}
					// The weight element is wrapped with the alpha and then clipped to clipShape,
					// so the background below is drawn inside the clipped shape.
					Modifier blendedItem = Geometry.clip(ProfileUtils.applyAlpha(weightElement, alpha), clipShape);
					long background;
					if (isSelected) {
						background = palette.selectedContainer;
					} else {
						background = palette.container;
					}
					Modifier bgModifier = CollectionUtils.background(blendedItem, background, Geometry.rectangleShape);
					// The handler is remembered and rebuilt only when isSelected changes or
					// nothing is stored yet (the EMPTY marker), so the modifier sees the same
					// object across recompositions.
					boolean selectedChanged = $composer.changed(isSelected);
					Object selectionHandler = $composer.rememberedValue();
					if (selectedChanged || selectionHandler == empty) {
						selectionHandler = new SelectionHandler((byte) 0, isSelected);
						$composer.updateRememberedValue(selectionHandler);
					}

					Modifier clickable = FlowUtils.withCallbackEnabled(bgModifier, true, (LambdaHolder) selectionHandler);
					boolean labelChanged = $composer.changed(label);
					Object labelHandler = $composer.rememberedValue();
					if (labelChanged || labelHandler == empty) {
						labelHandler = new LabelHandler(label, (byte) 1);
						$composer.updateRememberedValue(labelHandler);
					}

					// A second callback, passed with flag false, carries the label text. It is
					// rebuilt only when that text changes.
					Modifier accessibility = FlowUtils.withCallbackEnabled(clickable, false, (LambdaHolder) labelHandler);
					// This is the inverse of the dimming test, so a dimmed item is also passed as
					// disabled.
					boolean enabled = useSecondary ? secondaryEnabled : primaryEnabled;
					Role itemRole = new Role(4);
					LambdaHolder onSelect = this.onSelect;
					// The non-short-circuit | makes both changed calls run every time, since each
					// one records a value in the composition.
					boolean handlerChanged = $composer.changed(onSelect) | $composer.changed(choice.ordinal());
					Object itemHandler = $composer.rememberedValue();
					if (handlerChanged || itemHandler == empty) {
						itemHandler = new ItemHandler(onSelect, choice, (byte) 23);
						$composer.updateRememberedValue(itemHandler);
					}

					Modifier itemVerticalPadding = ArrayUtilsKt.paddingOffset(AppUtils.focusableModifier(accessibility, enabled, null, itemRole, (Action) itemHandler, 10), 0.0F, 4.0F, 1);
					MeasurePolicy decorationBoxPolicy = PolicyFactory.create(columnArrangement, LocalKeys.ITEM_ALIGNMENT, $composer, 48);
					int itemKey = Long.hashCode($composer.compoundKeyHash);
					CompositionLocalMap backingValue = $composer.currentCompositionLocalMap();
					Modifier mergedModifier = Geometry.materialize($composer, itemVerticalPadding);
					NullCheck.INSTANCE.getClass();
					$composer.startReusableNode();
					if ($composer.inserting) {
						$composer.createNode(nodeFactory);
					} else {
						$composer.useNode();
					}

					Require.set(measurePolicySetter, $composer, decorationBoxPolicy);
					Require.set(localMapSetter, $composer, backingValue);
					StringBuilderCompat.updateCompositeKey(itemKey, $composer, hashSetter, $composer, globalKey);
					Require.set(modifierSetter, $composer, mergedModifier);
					// The icon is drawn at size 22, in the selected or regular content color.
					Indicators.drawIndicator(choice.icon, isSelected ? palette.selectedContent : palette.content, SizeModifiers.sizeDp(Identity.EMPTY, 22.0F), $composer, 384);
					// With hideDetails the caption is left out, and an empty group with its own
					// key stands in its place.
					if (!hideDetails) {
						$composer.startGroup(422252031);
						TextStyle labelStyle = new TextStyle(isSelected ? palette.selectedContent : palette.secondaryContent, 0L, null, null, 0L, 3, 0L, 16744446);
						// The caption uses font size 7 sp, line height 10 sp and letter spacing
						// 0.25 em.
						long fontSize = Dimensions.toSp(7);
						long lineHeight = Dimensions.toSp(10);
						long letterSpacing = Dimensions.toEm(0.25);
						CollectionUtils.basicText(label, null, labelStyle, null, 0, false, 1, 0, new TextSpacing(fontSize, lineHeight, letterSpacing), $composer, 1572864, 442);
						$composer.end(false);
					} else {
						$composer.startGroup(422568200);
						$composer.end(false);
					}
					// Closes this item's node.
					$composer.end(true);
				}
				// Closes, in order, the items group, the row node and the row's outer group.
				$composer.end(false);
				$composer.end(true);
				$composer.end(false);
			} else {
				$composer.startGroup(-478968385);
				$composer.end(false);
			}

			LayoutWeightModifier rowScope = LayoutWeightModifier.INSTANCE;
			// Each content entry gets its own full-width row. In collapsed mode a single empty
			// group replaces them all.
			if (!collapsed) {
				$composer.startGroup(-494096384);
				for (ThreeArgFunction factory : (List<ThreeArgFunction>) content) {
					Modifier boundExpectations = SizeModifiers.fillFraction(Identity.EMPTY, 1.0F);
					RowMeasurePolicy binder = RowLayout.create(new SpacedAlignedArrangement(4.0F, true, new PieceFunction((byte) 3)), rowAlignment, $composer, 54);
					int contentKey = Long.hashCode($composer.compoundKeyHash);
					CompositionLocalMap testResults = $composer.currentCompositionLocalMap();
					Modifier finalModifier = Geometry.materialize($composer, boundExpectations);
					NullCheck.INSTANCE.getClass();
					$composer.startReusableNode();
					if ($composer.inserting) {
						$composer.createNode(nodeFactory);
					} else {
						$composer.useNode();
					}

					Require.set(measurePolicySetter, $composer, binder);
					Require.set(localMapSetter, $composer, testResults);
					StringBuilderCompat.updateCompositeKey(contentKey, $composer, hashSetter, $composer, globalKey);
					Require.set(modifierSetter, $composer, finalModifier);
					// The factory draws into its row with the shared row scope and flag value 6.
					factory.invoke3(rowScope, $composer, globalKeyInt);
					$composer.end(true);
				}
				$composer.end(false);
			} else {
				$composer.startGroup(-478779905);
				$composer.end(false);
			}

			// The header row spans the full width and is clipped to the same shape as the items.
			Modifier sizedModifier = Geometry.clip(SizeModifiers.sizeRange(SizeModifiers.fillFraction(Identity.EMPTY, 1.0F), 36.0F, 0.0F, 2), clipShape);
			// The toggle's label comes from one of two resources, chosen by collapsed.
			String toggleLabel = ComposeUiUtils.resolveStringResource(collapsed ? (ResourceEntry) SelectionState.SELECTED_TITLE.getValue() : (ResourceEntry) Presets.DEFAULT_TITLE.getValue(), $composer);
			Role headerRole = new Role(0);
			LambdaHolder onToggle = this.onToggle;
			// The toggle handler is rebuilt whenever onToggle or collapsed changes, so it captures
			// the current state.
			boolean toggleChanged = $composer.changed(onToggle) | $composer.changed(collapsed);
			Object toggleHandler = $composer.rememberedValue();
			if (toggleChanged || toggleHandler == empty) {
				toggleHandler = new ToggleHandler(onToggle, collapsed, (byte) 0);
				$composer.updateRememberedValue(toggleHandler);
			}

			// The focusable modifier receives toggleLabel, the role and the handler, and padding
			// 6.0 is added outside it as the first edge value.
			Modifier headerModifier = ArrayUtilsKt.paddingEdges(AppUtils.focusableModifier(sizedModifier, false, toggleLabel, headerRole, (Action) toggleHandler, 9), 6.0F, 0.0F, 0.0F, 0.0F, 14);
			RowMeasurePolicy headerRowLayout = RowLayout.create(new SpacedAlignedArrangement(8.0F, true, new PieceFunction((byte) 3)), rowAlignment, $composer, 54);
			int headerKey = Long.hashCode($composer.compoundKeyHash);
			CompositionLocalMap headerLocals = $composer.currentCompositionLocalMap();
			Modifier headerResolved = Geometry.materialize($composer, headerModifier);
			NullCheck.INSTANCE.getClass();
			$composer.startReusableNode();
			if ($composer.inserting) {
				$composer.createNode(nodeFactory);
			} else {
				$composer.useNode();
			}

			Require.set(measurePolicySetter, $composer, headerRowLayout);
			Require.set(localMapSetter, $composer, headerLocals);
			StringBuilderCompat.updateCompositeKey(headerKey, $composer, hashSetter, $composer, globalKey);
			Require.set(modifierSetter, $composer, headerResolved);
			// A collapsed header shows the selected item's icon at size 24. An expanded header
			// emits an empty group under a different key.
			if (collapsed) {
				$composer.startGroup(-737152454);
				Indicators.drawIndicator(selected.icon, palette.content, SizeModifiers.sizeDp(Identity.EMPTY, 24.0F), $composer, 384);
			} else {
				$composer.startGroup(-1376840581);
			}

			$composer.end(false);
			// Weight 1 lets the text column take the row space left after the icon and the
			// trailing content.
			Modifier fieldModifier = rowScope.weight(Identity.EMPTY, 1.0F);
			MeasurePolicy textColumnPolicy = PolicyFactory.create(columnArrangement, columnAlignment, $composer, 0);
			int textColumnKey = Long.hashCode($composer.compoundKeyHash);
			CompositionLocalMap fieldValue = $composer.currentCompositionLocalMap();
			Modifier extendedModifier = Geometry.materialize($composer, fieldModifier);
			$composer.startReusableNode();
			if ($composer.inserting) {
				$composer.createNode(nodeFactory);
			} else {
				$composer.useNode();
			}

			Require.set(measurePolicySetter, $composer, textColumnPolicy);
			Require.set(localMapSetter, $composer, fieldValue);
			StringBuilderCompat.updateCompositeKey(textColumnKey, $composer, hashSetter, $composer, globalKey);
			Require.set(modifierSetter, $composer, extendedModifier);
			// The first line always shows the selected item's label in the content color.
			TextUtils.text(ComposeUiUtils.resolveStringResource(selected.label, $composer), null, palette.content, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, TextDefaults.STYLE_PRIMARY, $composer, 0, 12607488, 114682);
			String subtitle = this.subtitle;
			// The subtitle is optional. When present, it uses the warning color if subtitleWarn is
			// set and the secondary color otherwise.
			if (subtitle == null) {
				$composer.startGroup(677559203);
			} else {
				$composer.startGroup(677559204);
				TextUtils.text(subtitle, null, this.subtitleWarn ? palette.warning : palette.secondaryContent, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, TextDefaults.STYLE_SECONDARY, $composer, 0, 12607872, 110586);
			}

			$composer.end(false);
			// Closes the text column node.
			$composer.end(true);
			// Trailing content is rendered in the header row, after the text column.
			this.trailing.render(rowScope, $composer, globalKeyInt);
			// Closes the header row, then the outer column.
			$composer.end(true);
			$composer.end(true);
		} else {
			// A skipped composition keeps the previous output for this group.
			$composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
