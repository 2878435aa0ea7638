/*
 * A composable content lambda that builds a dashboard inside a box scope. It first wraps six
 * panels as composable lambdas and derives a square side length from the box size. It then emits a
 * root column whose children depend on compact. The compact layout puts a main row of left column,
 * center panel and right column above a list row. The other layout stacks header, center, actions,
 * the list row and a footer row. Zoom and map buttons act on the shared viewModel through
 * remembered ScaleAction instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DashboardContent implements ThreeArgFunction {
  /**
   * Chooses between the two layouts and between the two formulas for side.
   */
  public final boolean compact;

  public final ParcelableMutableState titleStyle;

  public final ParcelableMutableState bodyStyle;

  public final ParcelableMutableState labelStyle;

  public final ParcelableMutableState valueStyle;

  public final ParcelableMutableState captionStyle;

  public final ParcelableMutableState iconStyle;

  public final IntState onPageClick;

  /**
   * Shared by the actions panel and the center panel.
   */
  public final ParcelableMutableState primaryStyle;

  public final ParcelableMutableState secondaryStyle;

  public final String title;

  public final ArrayList items;

  /**
   * Passed to both the item list panel and the center panel.
   */
  public final int count;

  public final IntState selectedItem;

  public final int itemCount;

  /**
   * Shared by the item list panel and the center panel.
   */
  public final TileMapBuilder pagerState;

  public final List entries;

  /**
   * Passed to the entries panel and to the center panel.
   */
  public final IntState footerAction;

  /**
   * Shared by the footer, the center panel and every zoom and map action. Its scale state drives
   * the zoom controls and the percentage label.
   */
  public final InteractionState viewModel;

  /**
   * Its textColor colours the percentage label, and it is also handed to the footer and center
   * panels.
   */
  public final Colors uiState;

  /**
   * Feeds both the footer lambda and the info button's action.
   */
  public final StateHolder callbacks;

  public final StateHolder stateHolder;

  public final Camera scrollState;

  public final long updatedAt;

  public final IntState onRetry;

  public DashboardContent(boolean compact, ParcelableMutableState titleStyle, ParcelableMutableState bodyStyle, ParcelableMutableState labelStyle, ParcelableMutableState valueStyle, ParcelableMutableState captionStyle, ParcelableMutableState iconStyle, IntState onPageClick, ParcelableMutableState primaryStyle, ParcelableMutableState secondaryStyle, String title, ArrayList items, int count, IntState selectedItem, int itemCount, TileMapBuilder pagerState, List entries, IntState footerAction, InteractionState viewModel, Colors uiState, StateHolder callbacks, StateHolder stateHolder, Camera scrollState, long updatedAt, IntState onRetry) {
    this.compact = compact;
    this.titleStyle = titleStyle;
    this.bodyStyle = bodyStyle;
    this.labelStyle = labelStyle;
    this.valueStyle = valueStyle;
    this.captionStyle = captionStyle;
    this.iconStyle = iconStyle;
    this.onPageClick = onPageClick;
    this.primaryStyle = primaryStyle;
    this.secondaryStyle = secondaryStyle;
    this.title = title;
    this.items = items;
    this.count = count;
    this.selectedItem = selectedItem;
    this.itemCount = itemCount;
    this.pagerState = pagerState;
    this.entries = entries;
    this.footerAction = footerAction;
    this.viewModel = viewModel;
    this.uiState = uiState;
    this.callbacks = callbacks;
    this.stateHolder = stateHolder;
    this.scrollState = scrollState;
    this.updatedAt = updatedAt;
    this.onRetry = onRetry;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    Scope boxScope = (Scope) scope;
    Composer comp = (Composer) composer;
    // The third argument carries the caller's change bits as an Integer.
    int dirty = (Integer) changed;
    VerticalAlignment top = LocalKeys.top;
    Token spaceBetween = Arrangements.spaceBetween;
    VerticalAlignment centerVertically = LocalKeys.centerVertically;
    HorizontalAlignment centerHorizontally = LocalKeys.centerHorizontally;
    Integer modifierFlags = 48;
    Integer contentFlags = 6;
    // When bits 2 and 4 are both clear, they are filled in from whether the box scope changed: 4
    // if it changed, 2 if not.
    if ((dirty & 6) == 0)  {
      dirty |= comp.changed(boxScope) ? 4 : 2;
    }
    // The second argument is false only when bits 0x13 equal 18, as with dirty 2|16. When the call
    // returns false, the whole body is skipped at the else branch.
    if (comp.shouldExecute(dirty & 1, (dirty & 0x13) != 18))  {
      boolean isCompact = this.compact;
      // Each panel lambda is created on every run but invoked only where the chosen layout places
      // it. The footer is used only in the non-compact layout, and the center panel in both.
      RestartableLambda header = ComposableLambdas.composableLambda(-1229681659, new HeaderPanel(isCompact, this.titleStyle, this.bodyStyle, this.labelStyle, this.valueStyle, this.captionStyle, this.iconStyle), comp);
      RestartableLambda actions = ComposableLambdas.composableLambda(1265598219, new ActionPanel(isCompact, this.onPageClick, this.primaryStyle, this.secondaryStyle), comp);
      RestartableLambda itemList = ComposableLambdas.composableLambda(528723621, new ItemListPanel(this.title, this.items, this.count, this.selectedItem, this.itemCount, this.pagerState), comp);
      RestartableLambda entriesPanel = ComposableLambdas.composableLambda(1144561508, new TaggedPanel((byte) 1, this.footerAction, this.entries), comp);
      RestartableLambda footer = ComposableLambdas.composableLambda(2062595799, new TaggedLambda(this.viewModel, this.uiState, this.callbacks, (byte) 10), comp);
      RestartableLambda center = ComposableLambdas.composableLambda(1816571862, new CenterPanel(this.pagerState, this.stateHolder, this.scrollState, this.updatedAt, this.viewModel, this.count, this.uiState, this.onRetry, this.primaryStyle, this.footerAction, this.secondaryStyle), comp);
      FloatComparator first;
      FloatComparator second;
      // Compact candidates are maxHeight - 48 and maxWidth - 216, so a 600 by 400 box gives 352
      // and 384. Non-compact candidates are maxWidth and maxHeight - 168, so 360 by 700 gives 360
      // and 532.
      if (isCompact)  {
        first = new FloatComparator(boxScope.getMaxHeight() - 48.0F);
        second = new FloatComparator(boxScope.getMaxWidth() - 216.0F);
      }  else {
        first = new FloatComparator(boxScope.getMaxWidth());
        second = new FloatComparator(boxScope.getMaxHeight() - 168.0F);
      }
      // The side used for the main row height and the center square comes from minOf over the two
      // candidates.
      float side = ((FloatComparator) Comparisons.minOf(first, second)).value;
      EmptyModifier empty = EmptyModifier.INSTANCE;
      // The root column fills the box and spaces its children 6 apart from the start edge.
      Modifier rootModifier = Sizes.fillMaxSize(empty, 1.0F);
      SpacedArrangement rootSpacing = Arrangements.spacedBy(6.0F);
      HorizontalAlignment start = LocalKeys.start;
      ColumnPolicy rootPolicy = Columns.columnMeasurePolicy(rootSpacing, start, comp, 6);
      int rootKeyHash = Long.hashCode(comp.compoundKeyHash);
      CompositionLocalMap rootLocals = comp.currentCompositionLocalMap();
      Modifier rootMaterialized = ModifierMaterializer.materialize(comp, rootModifier);
      // Each layout node gets its measure policy, locals, key hash and modifier applied in turn.
      comp.startReusableNode();
      // On first insertion a layout node is created from the constructor; later runs reuse the
      // existing node.
      boolean inserting = comp.inserting;
      ContentSlot3 nodeFactory = LayoutNodes.CONSTRUCTOR;
      if (inserting)  {
        comp.createNode(nodeFactory);
      }  else {
        comp.useNode();
      }
      NodeSetter setMeasurePolicy = LocalKeys.setMeasurePolicy;
      NodeUpdater.set(setMeasurePolicy, comp, rootPolicy);
      NodeSetter setLocalMap = LocalKeys.setCompositionLocalMap;
      NodeUpdater.set(setLocalMap, comp, rootLocals);
      Integer rootKeyHashValue = rootKeyHash;
      NodeSetter setKeyHash = LocalKeys.setCompositeKeyHash;
      NodeUpdater.set(setKeyHash, comp, rootKeyHashValue);
      NodeBlock keyHashBlock = LocalKeys.compositeKeyHashBlock;
      // The block runs after the key hash is set, so it sees the new hash.
      NodeUpdater.reconcile(comp, keyHashBlock);
      NodeSetter setModifier = LocalKeys.setModifier;
      NodeUpdater.set(setModifier, comp, rootMaterialized);
      RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
      // Both branches open a replace group with a different key, so switching compact swaps the
      // whole subtree.
      if (isCompact)  {
        comp.startReplaceGroup(449331938);
        // The main row fills the width, is exactly side tall, and centers its children
        // horizontally with spacing 8.
        Modifier mainRowModifier = Sizes.height(Sizes.fillMaxSize(empty, 1.0F), side);
        RowPolicy mainRowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignmentWrapper(centerHorizontally)), centerVertically, comp, 54);
        int mainRowKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap mainRowLocals = comp.currentCompositionLocalMap();
        Modifier mainRowMaterialized = ModifierMaterializer.materialize(comp, mainRowModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, mainRowPolicy);
        NodeUpdater.set(setLocalMap, comp, mainRowLocals);
        KeyHashUpdater.update(mainRowKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, mainRowMaterialized);
        // The left and right columns each have a fixed width of 100, and the center square sits
        // between them.
        Modifier leftColumnModifier = Sizes.width(empty, 100.0F);
        ColumnPolicy leftColumnPolicy = Columns.columnMeasurePolicy(Arrangements.spacedBy(8.0F), start, comp, 6);
        int leftColumnKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap leftColumnLocals = comp.currentCompositionLocalMap();
        Modifier leftColumnMaterialized = ModifierMaterializer.materialize(comp, leftColumnModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, leftColumnPolicy);
        NodeUpdater.set(setLocalMap, comp, leftColumnLocals);
        KeyHashUpdater.update(leftColumnKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, leftColumnMaterialized);
        header.invoke(comp, contentFlags);
        // The zoom row spreads its minus button, percentage label and plus button with space
        // between.
        Modifier zoomRowModifier = Sizes.fillMaxSize(empty, 1.0F);
        RowPolicy zoomRowPolicy = Rows.rowMeasurePolicy(spaceBetween, centerVertically, comp, 54);
        int zoomRowKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap zoomRowLocals = comp.currentCompositionLocalMap();
        Modifier zoomRowMaterialized = ModifierMaterializer.materialize(comp, zoomRowModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, zoomRowPolicy);
        NodeUpdater.set(setLocalMap, comp, zoomRowLocals);
        KeyHashUpdater.update(zoomRowKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, zoomRowMaterialized);
        String minusLabel = UiUtils.stringResource((StringResource) Strings.minus.getValue(), comp);
        InteractionState viewModel = this.viewModel;
        ScaleState scale = viewModel.scale;
        FloatState scaleValue = (FloatState) scale.state;
        boolean canZoomOut;
        // Zooming out is enabled only while the current scale is strictly above the scale's
        // minimum value.
        if (scaleValue.getFloatValue() > scale.minValue())  {
          canZoomOut = true;
        }  else {
          canZoomOut = false;
        }
        boolean zoomOutChanged = comp.changed(viewModel);
        Object zoomOut = comp.rememberedValue();
        Object emptyMarker = Composer.EMPTY;
        // A new ScaleAction tagged 0 is built when changed(viewModel) reports true or the slot
        // holds the EMPTY marker; otherwise the stored instance is reused.
        if (zoomOutChanged || zoomOut == emptyMarker)  {
          zoomOut = new ScaleAction(viewModel, (byte) 0);
          comp.updateRememberedValue(zoomOut);
        }
        ControlButtons.iconButton(34.0F, 3462, 0, (Action) zoomOut, comp, ToolIcon.Minus, minusLabel, false, canZoomOut);
        // The percentage is the scale times 100, rounded. A scale of 1.25 shows "125%".
        String percent = MathExt.roundToInt(scaleValue.getFloatValue() * 100.0F) + "%";
        long textColor = this.uiState.textColor;
        TextStyle percentStyle = TypeStyles.label;
        // A weight of 1 lets the label take the width left between the two 34-wide buttons.
        Texts.text(percent, rowScope.weight(empty, 1.0F), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, percentStyle, comp, 0, 12607488, 114680);
        String plusLabel = UiUtils.stringResource((StringResource) Strings.plus.getValue(), comp);
        // Zooming in uses a fixed upper bound of 16, not a value read from the scale state.
        boolean canZoomIn = scaleValue.getFloatValue() < 16.0F;
        boolean zoomInChanged = comp.changed(viewModel);
        Object zoomIn = comp.rememberedValue();
        if (zoomInChanged || zoomIn == emptyMarker)  {
          zoomIn = new ScaleAction(viewModel, (byte) 1);
          comp.updateRememberedValue(zoomIn);
        }
        ControlButtons.iconButton(34.0F, 3462, 0, (Action) zoomIn, comp, ToolIcon.Plus, plusLabel, false, canZoomIn);
        // These two ends close the zoom row and then the left column, in that order.
        comp.end(true);
        comp.end(true);
        // The center panel is a side-by-side square placed between the two columns.
        center.invoke(Sizes.size(empty, side), comp, modifierFlags);
        Modifier rightColumnModifier = Sizes.width(empty, 100.0F);
        ColumnPolicy rightColumnPolicy = Columns.columnMeasurePolicy(Arrangements.spacedBy(8.0F), start, comp, 6);
        int rightColumnKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap rightColumnLocals = comp.currentCompositionLocalMap();
        Modifier rightColumnMaterialized = ModifierMaterializer.materialize(comp, rightColumnModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, rightColumnPolicy);
        NodeUpdater.set(setLocalMap, comp, rightColumnLocals);
        KeyHashUpdater.update(rightColumnKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, rightColumnMaterialized);
        actions.invoke(comp, contentFlags);
        Modifier toolRowModifier = Sizes.fillMaxSize(empty, 1.0F);
        // The tool row starts at the start edge with top alignment and no spacing.
        RowPolicy toolRowPolicy = Rows.rowMeasurePolicy(Arrangements.start, top, comp, 6);
        int toolRowKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap toolRowLocals = comp.currentCompositionLocalMap();
        Modifier toolRowMaterialized = ModifierMaterializer.materialize(comp, toolRowModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, toolRowPolicy);
        NodeUpdater.set(setLocalMap, comp, toolRowLocals);
        KeyHashUpdater.update(toolRowKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, toolRowMaterialized);
        String mapLabel = UiUtils.stringResource((StringResource) Strings.map.getValue(), comp);
        boolean mapChanged = comp.changed(viewModel);
        Object showMap = comp.rememberedValue();
        if (mapChanged || showMap == emptyMarker)  {
          // Same rebuild rule as the zoom actions, with tag 2.
          showMap = new ScaleAction(viewModel, (byte) 2);
          comp.updateRememberedValue(showMap);
        }
        ControlButtons.iconButton(34.0F, 3462, 16, (Action) showMap, comp, ToolIcon.Map, mapLabel, false, false);
        String infoLabel = UiUtils.stringResource((StringResource) Strings.info.getValue(), comp);
        Object showInfo = comp.rememberedValue();
        // Unlike the scale actions, this action is built only when the slot is empty, with no
        // change check on callbacks.
        if (showInfo == emptyMarker)  {
          showInfo = new InfoAction(this.callbacks, (byte) 1);
          comp.updateRememberedValue(showInfo);
        }
        ControlButtons.iconButton(34.0F, 200070, 16, (Action) showInfo, comp, ToolIcon.Info, infoLabel, false, false);
        // These three ends close the tool row, the right column and the main row.
        comp.end(true);
        comp.end(true);
        comp.end(true);
        Modifier listRowModifier = Sizes.fillMaxSize(empty, 1.0F);
        RowPolicy listRowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(6.0F), top, comp, 6);
        int listRowKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap listRowLocals = comp.currentCompositionLocalMap();
        Modifier listRowMaterialized = ModifierMaterializer.materialize(comp, listRowModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, listRowPolicy);
        NodeUpdater.set(setLocalMap, comp, listRowLocals);
        KeyHashUpdater.update(listRowKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, listRowMaterialized);
        // Both panels get weight 1, so they split the row's width equally.
        itemList.invoke(rowScope.weight(empty, 1.0F), comp, modifierFlags);
        entriesPanel.invoke(rowScope.weight(empty, 1.0F), comp, modifierFlags);
        comp.end(true);
        // Closes the compact replace group; the root column closes later at its own end(true).
        comp.end(false);
      }  else {
        comp.startReplaceGroup(451293959);
        header.invoke(comp, contentFlags);
        // In the non-compact layout the center square also carries an ExtraModifier.
        center.invoke(Sizes.size(empty, side).then(new ExtraModifier()), comp, modifierFlags);
        actions.invoke(comp, contentFlags);
        Modifier listRowModifier = Sizes.fillMaxSize(empty, 1.0F);
        RowPolicy listRowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(6.0F), top, comp, 6);
        int listRowKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap listRowLocals = comp.currentCompositionLocalMap();
        Modifier listRowMaterialized = ModifierMaterializer.materialize(comp, listRowModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, listRowPolicy);
        NodeUpdater.set(setLocalMap, comp, listRowLocals);
        KeyHashUpdater.update(listRowKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, listRowMaterialized);
        itemList.invoke(rowScope.weight(empty, 1.0F), comp, modifierFlags);
        entriesPanel.invoke(rowScope.weight(empty, 1.0F), comp, modifierFlags);
        // Closes the list row before the footer row opens as a sibling inside the root column.
        comp.end(true);
        Modifier footerRowModifier = Sizes.fillMaxSize(empty, 1.0F);
        // The footer row spreads its content with space between and centers it vertically.
        RowPolicy footerRowPolicy = Rows.rowMeasurePolicy(spaceBetween, centerVertically, comp, 54);
        int footerRowKeyHash = Long.hashCode(comp.compoundKeyHash);
        CompositionLocalMap footerRowLocals = comp.currentCompositionLocalMap();
        Modifier footerRowMaterialized = ModifierMaterializer.materialize(comp, footerRowModifier);
        comp.startReusableNode();
        if (comp.inserting)  {
          comp.createNode(nodeFactory);
        }  else {
          comp.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, comp, footerRowPolicy);
        NodeUpdater.set(setLocalMap, comp, footerRowLocals);
        KeyHashUpdater.update(footerRowKeyHash, comp, setKeyHash, comp, keyHashBlock);
        NodeUpdater.set(setModifier, comp, footerRowMaterialized);
        footer.invoke(comp, contentFlags);
        comp.end(true);
        comp.end(false);
      }
      // Closes the root column opened before the branch.
      comp.end(true);
    }  else {
      comp.skipToGroupEnd();
    }
    return UnitValue.INSTANCE;
  }
}
