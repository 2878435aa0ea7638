/*
 * Packs four unrelated screen pieces into one two-argument callback. The constructor that is
 * called fixes stateId, and invoke switches on it. Branch 0 draws a panorama frame, branch 1
 * builds a palette and pixel-grid editor, branch 2 builds a connection panel, and the last branch
 * hands eight content slots to a titled card. The eight Object fields are shared storage whose
 * real type depends on stateId, so each branch casts them back to the types its constructor took.
 * Branches 1 and 2 open and close composer groups and reusable nodes in matched pairs, and they
 * cache callbacks in remembered slots.
 */
package unnamed;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Nothing changes stateId or the captured values after construction, so one instance always runs
 * the same branch of invoke.
 */
public final class ComposableLambda3 implements ComposeFunction {
   /**
    * Branch selector read by invoke: 0 is the panorama draw, 1 the palette editor, 2 the
    * connection panel and 3 the titled card. The constructors below set the ids in the order 0, 2,
    * 1, 3.
    */
   public final byte stateId;
   /**
    * This field and the seven after it are typed Object because each constructor stores a
    * different type in them. The branch for the current stateId casts them back, so a name fits
    * only some branches: title holds a slot-index Value in branch 1 and an error message in branch
    * 2.
    */
   public final Object colors;
   public final Object state;
   public final Object scrollState;
   public final Object items;
   public final Object grid;
   public final Object pageState;
   public final Object title;
   public final Object subtitles;

   /**
    * Captures the inputs of the panorama draw branch (stateId 0); title and subtitles are plain
    * strings that are passed on to the renderer.
    */
   public ComposableLambda3(StateHolder state, FrameHolder scrollState, WorldMap items, CameraController grid, FrameSyncer pageState, ColorScheme colors, String title, String subtitles) {
      this.stateId = 0;
      this.state = state;
      this.scrollState = scrollState;
      this.items = items;
      this.grid = grid;
      this.pageState = pageState;
      this.colors = colors;
      this.title = title;
      this.subtitles = subtitles;
   }

   /**
    * Captures the connection panel branch (stateId 2). invoke checks scrollState (the connection)
    * first and grid (the server) second, and shows the setup form when both are null.
    */
   public ComposableLambda3(Connection2 scrollState, ColorScheme colors, WorldMap items, FrameSyncer pageState, InterchangeServer grid, GameSettings subtitles, StateHolder state, String title) {
      this.stateId = 2;
      this.scrollState = scrollState;
      this.colors = colors;
      this.items = items;
      this.pageState = pageState;
      this.grid = grid;
      this.subtitles = subtitles;
      this.state = state;
      this.title = title;
   }

   /**
    * Captures the palette editor branch (stateId 1); grid holds the raw int[][] pixel grid, and
    * title holds the Value whose int is the selected slot index.
    */
   public ComposableLambda3(ColorScheme colors, StateHolder state, IntArrayHistory scrollState, List items, int[][] grid, StateHolder pageState, Value title, List subtitles) {
      this.stateId = 1;
      this.colors = colors;
      this.state = state;
      this.scrollState = scrollState;
      this.items = items;
      this.grid = grid;
      this.pageState = pageState;
      this.title = title;
      this.subtitles = subtitles;
   }

   /**
    * Captures eight content slots for the titled card (stateId 3); all of them except title are
    * ContentSlot3 values.
    */
   public ComposableLambda3(String title, ContentSlot3 state, ContentSlot3 scrollState, ContentSlot3 items, ContentSlot3 grid, ContentSlot3 pageState, ContentSlot3 colors, ContentSlot3 subtitles, int changed) {
      this.stateId = 3;
      this.title = title;
      this.state = state;
      this.scrollState = scrollState;
      this.items = items;
      this.grid = grid;
      this.pageState = pageState;
      this.colors = colors;
      this.subtitles = subtitles;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Only the stateId 3 constructor leads to the default branch, because the other constructors
      // set 0, 1 or 2.
      switch (this.stateId) {
         case 0: {
            StateHolder resultState = (StateHolder) this.state;
            FrameHolder frameHolder = (FrameHolder) this.scrollState;
            WorldMap worldMap = (WorldMap) this.items;
            CameraController camera = (CameraController) this.grid;
            FrameSyncer syncer = (FrameSyncer) this.pageState;
            ColorScheme colorScheme = (ColorScheme) this.colors;
            String titleText = (String) this.title;
            String subtitleText = (String) this.subtitles;
            DrawScope drawScope = (DrawScope) arg1;
            FrameState frame = (FrameState) arg2;
            // The frame result is read from the state holder on every call, so each frame builds a
            // new renderer with the latest value.
            FrameResult result = (FrameResult) resultState.getValue();
            PanoramaRenderer renderer = new PanoramaRenderer(frameHolder, worldMap, camera, result, syncer, colorScheme, titleText, subtitleText);
            // frame is set on frameHolder only while the draws below run and is set back to null
            // before returning, so the renderer can see the frame only during this call.
            frameHolder.frame = frame;
            renderer.draw(drawScope);
            FrameInfo info = frame.info;
            // draw a second time when the first pass asked for a redraw
            if (info.needsRedraw) {
               // Before the second pass the counter goes back to 0 and needsRedraw is cleared, and
               // redrawn records that this frame was drawn twice. Because this is a single if and
               // not a loop, a frame is drawn at most twice.
               frame.counter = 0;
               info.needsRedraw = false;
               info.redrawn = true;
               renderer.draw(drawScope);
            }

            frameHolder.frame = null;
            return UnitValue.INSTANCE;
         }
         case 1: {
            // These node setters and layout defaults are loaded once and reused for every layout
            // node this branch emits.
            Shape rectangleShape = UiHelpers.RECTANGLE_SHAPE;
            NodeUpdater setModifier = LayoutDefaults.SET_MODIFIER;
            KeyHashSetter applyKeyHash = LayoutDefaults.APPLY_KEY_HASH;
            NodeUpdater setKeyHash = LayoutDefaults.SET_KEY_HASH;
            NodeUpdater setLocals = LayoutDefaults.SET_LOCALS;
            NodeUpdater setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
            Fill baseModifier = Fill.INSTANCE;
            ColorScheme colorScheme = (ColorScheme) this.colors;
            StateHolder pixelState = (StateHolder) this.state;
            IntArrayHistory history = (IntArrayHistory) this.scrollState;
            List colorEntries = (List) this.items;
            int[][] pixelGrid = (int[][]) this.grid;
            StateHolder toggleState = (StateHolder) this.pageState;
            Value slotIndex = (Value) this.title;
            List slotPreviews = (List) this.subtitles;
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            VerticalAlignment centerVertically = LayoutDefaults.CENTER_VERTICALLY;
            BoxAlignment center = LayoutDefaults.CENTER;
            ContentSlot3 nodeFactory = FocusModifier.NODE_FACTORY;
            // rememberedValue returns this sentinel for a slot that has never been written. Each
            // cached callback below is built when it sees this value or when one of its checked
            // inputs changed.
            Object empty = Composer.EMPTY;
            // The body runs only when shouldExecute allows it. It gets bit 0 of changed and
            // whether the low two bits differ from 2; for example, changed = 2 passes 0 and false.
            // When the body is skipped, skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Opens the group for the palette rows, which the end(false) after the row loop
               // closes. Every group and node opened below must be closed in the same nesting
               // order.
               composer.startReplaceGroup(594917340);
               // palette rows of eight colors
               ArrayList rows = ListUtils.chunked((List) ColorUtils.PALETTE.getValue(), 8);
               int rowCount = rows.size();
               int rowIndex = 0;
               // rowIndex is advanced before the row is used, so each chunk is visited once, in
               // order.
               while (rowIndex < rowCount) {
                  Object rowItem = rows.get(rowIndex);
                  rowIndex++;
                  List row = (List) rowItem;
                  Modifier rowModifier = Sizes.fillMaxWidth(baseModifier, 1.0F);
                  MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(new PaddingValues(6.0F, true, new Logger((byte) 2)), centerVertically, composer, 6);
                  // The key hash, composition locals and materialized modifier are captured before
                  // the node starts, and the NodeUpdates calls below then apply them to that node.
                  int rowHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                  Modifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
                  // Opens a reusable node for the row. While inserting, a new node is made with
                  // nodeFactory; otherwise the node already at this position is reused. The
                  // matching end(true) closes it after the filler group.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  // Every node in this method gets its setters in the same order: measure policy,
                  // locals, key hash, then modifier.
                  NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                  NodeUpdates.set(setLocals, composer, rowLocals);
                  ComposeHelpers.applyKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash);
                  NodeUpdates.set(setModifier, composer, rowMaterialized);
                  composer.startReplaceGroup(-921805144);
                  // Each palette entry is cast to byte[] without a check, so any other element
                  // type fails here with ClassCastException.
                  for (byte[] color : (List<byte[]>) row) {
                     if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                     }

                     // Each cell is an equal-weight square clipped to 8.0 rounded corners over the
                     // surface color. The clamp against Float.MAX_VALUE leaves the weight at 1.0.
                     Modifier cellBackground = Backgrounds.background(Clips.clip(ModifierUtils.square(new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)),
                           CornerShapes.rounded(8.0F)), colorScheme.surface, rectangleShape);
                     Role buttonRole = new Role(0);
                     // The click handler is rebuilt when pixelState, history or this cell's color
                     // changed. The non-short-circuit | makes all three checks run on every
                     // composition, so the composer reads the same sequence of values each time.
                     boolean changedColor = composer.changed(pixelState) | composer.changed(history) | composer.changedInstance(color);
                     Object onColorClick = composer.rememberedValue();
                     if (changedColor || onColorClick == empty) {
                        // The new handler captures this cell's color together with pixelState and
                        // history.
                        onColorClick = new PaletteActions(color, pixelState, history);
                        composer.updateRememberedValue(onColorClick);
                     }

                     Modifier cellModifier = UiHelpers.clickable(cellBackground, false, null, buttonRole, (ContentSlot3) onColorClick, 11);
                     BoxMeasurePolicy cellPolicy = Boxes.measurePolicy(center, false);
                     int cellHash = Long.hashCode(composer.compoundKeyHash);
                     CompositionLocalMap cellLocals = composer.currentCompositionLocalMap();
                     Modifier cellMaterialized = ModifierUtils.materialize(composer, cellModifier);
                     composer.startReusableNode();
                     if (composer.inserting) {
                        composer.createNode(nodeFactory);
                     } else {
                        composer.useNode();
                     }

                     NodeUpdates.set(setMeasurePolicy, composer, cellPolicy);
                     NodeUpdates.set(setLocals, composer, cellLocals);
                     ComposeHelpers.applyKeyHash(cellHash, composer, setKeyHash, composer, applyKeyHash);
                     NodeUpdates.set(setModifier, composer, cellMaterialized);
                     // The swatch gets this color and the colors list of the second entry of
                     // colorEntries, so colorEntries must hold at least two entries. It is sized
                     // as a full-width square inside 4.0 of padding.
                     ColorViews.colorSwatch(color, ((PaletteEntry) colorEntries.get(1)).colors, ModifierUtils.square(Sizes.fillMaxWidth(DrawHelpers.padding(baseModifier, 4.0F), 1.0F)), composer, 384);
                     // end(true) closes the cell node; the end(false) after the loop closes the
                     // group opened before the cell loop.
                     composer.end(true);
                  }

                  composer.end(false);
                  composer.startReplaceGroup(-921789317);
                  // pad short rows with empty weighted space
                  int fillerCount = 8 - row.size();
                  for (int filler = 0; filler < fillerCount; filler++) {
                     if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                     }

                     Boxes.spacer(new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, 0);
                  }

                  composer.end(false);
                  // end(false) closes the filler group, and end(true) then closes the row node
                  // opened at the start of this iteration.
                  composer.end(true);
               }

               // Closes the palette-rows group opened before the row loop.
               composer.end(false);
               // A full-width centered box holds the pixel grid.
               Modifier gridBoxModifier = Sizes.fillMaxWidth(baseModifier, 1.0F);
               BoxMeasurePolicy gridBoxPolicy = Boxes.measurePolicy(center, false);
               int gridBoxHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap gridBoxLocals = composer.currentCompositionLocalMap();
               Modifier gridBoxMaterialized = ModifierUtils.materialize(composer, gridBoxModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdates.set(setMeasurePolicy, composer, gridBoxPolicy);
               NodeUpdates.set(setLocals, composer, gridBoxLocals);
               ComposeHelpers.applyKeyHash(gridBoxHash, composer, setKeyHash, composer, applyKeyHash);
               NodeUpdates.set(setModifier, composer, gridBoxMaterialized);
               // The grid view draws the flat int[] held in pixelState; the int[][] grid is passed
               // only to the callbacks built below.
               int[] pixels = (int[]) pixelState.getValue();
               // Four grid callbacks are cached one after another: grid change, cell paint, fill
               // and toggle. Each reads its own remembered slot, so their order must stay the same
               // from one composition to the next.
               boolean changedGrid = composer.changedInstance(pixelGrid) | composer.changed(pixelState);
               Object onGridChange = composer.rememberedValue();
               if (changedGrid || onGridChange == empty) {
                  onGridChange = new GridCallbacks(pixelGrid, pixelState, (byte) 29);
                  composer.updateRememberedValue(onGridChange);
               }

               ContentSlot3 gridCallback = (ContentSlot3) onGridChange;
               boolean changedPixels = composer.changed(pixelState);
               Object onCellPaint = composer.rememberedValue();
               // Only pixelState is checked here; toggleState and slotIndex are captured when the
               // handler is built.
               if (changedPixels || onCellPaint == empty) {
                  onCellPaint = new SelectionCallbacks(toggleState, pixelState, slotIndex);
                  composer.updateRememberedValue(onCellPaint);
               }

               ComposeFunction cellPaint = (ComposeFunction) onCellPaint;
               boolean changedFill = composer.changedInstance(pixelGrid) | composer.changed(pixelState) | composer.changed(history);
               Object onFill = composer.rememberedValue();
               if (changedFill || onFill == empty) {
                  onFill = new PaletteActions(pixelGrid, history, pixelState, (byte) 9);
                  composer.updateRememberedValue(onFill);
               }

               ContentSlot3 fillCallback = (ContentSlot3) onFill;
               Object onToggle = composer.rememberedValue();
               // No input is checked, so the toggle handler is built on the first composition and
               // reused after that.
               if (onToggle == empty) {
                  onToggle = new ToggleCallbacks(toggleState, (byte) 17);
                  composer.updateRememberedValue(onToggle);
               }

               // The grid gets the pixels, the color entries and the four callbacks, and it is
               // sized as a full-width square with a height of 360.0.
               ColorViews.colorGrid(pixels, colorEntries, gridCallback, cellPaint, fillCallback, (ContentSlot3) onToggle,
                     ModifierUtils.square(Sizes.fillMaxWidth(Sizes.height(baseModifier, 360.0F), 1.0F)), composer, 1769472);
               // Closes the grid box node.
               composer.end(true);
               // Row of selectable slots, laid out with the same 6.0 row policy as the palette
               // rows.
               Modifier slotsModifier = ModifierExtras.decorate(Sizes.fillMaxWidth(baseModifier, 1.0F));
               MeasurePolicy slotsPolicy = RowLayout.rowMeasurePolicy(new PaddingValues(6.0F, true, new Logger((byte) 2)), centerVertically, composer, 6);
               int slotsHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap slotsLocals = composer.currentCompositionLocalMap();
               Modifier slotsMaterialized = ModifierUtils.materialize(composer, slotsModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdates.set(setMeasurePolicy, composer, slotsPolicy);
               NodeUpdates.set(setLocals, composer, slotsLocals);
               ComposeHelpers.applyKeyHash(slotsHash, composer, setKeyHash, composer, applyKeyHash);
               NodeUpdates.set(setModifier, composer, slotsMaterialized);
               composer.startReplaceGroup(-1793989445);
               // Exactly eight slots are built whatever the sizes of slotPreviews or colorEntries.
               for (int slot = 0; slot < 8; slot++) {
                  // Example: when slotIndex holds 2, the third slot is selected and gets a 3.0
                  // border in the highlight color, while the others get a 1.0 border in the
                  // outline color.
                  boolean selected = slot == slotIndex.getIntValue();
                  Modifier slotShape = Clips.clip(ModifierUtils.square(new WeightElement(1.0F, true)), CornerShapes.rounded(8.0F));
                  float borderWidth = selected ? 3.0F : 1.0F;
                  long borderColor;
                  if (selected) {
                     borderColor = colorScheme.highlight;
                  } else {
                     borderColor = colorScheme.outline;
                  }

                  Modifier slotBorder = DrawHelpers.border(slotShape, borderWidth, borderColor, CornerShapes.rounded(8.0F));
                  Role slotRole = new Role(3);
                  // The select handler is keyed on the slot number and captures that number
                  // together with slotIndex.
                  boolean changedSlot = composer.changed(slot);
                  Object onSelect = composer.rememberedValue();
                  if (changedSlot || onSelect == empty) {
                     onSelect = new IndexSelectCallbacks(slot, slotIndex, (byte) 5);
                     composer.updateRememberedValue(onSelect);
                  }

                  Modifier slotSelectable = Selectables.selectable(slotBorder, selected, slotRole, (ContentSlot3) onSelect);
                  // The semantics block captures slotPreviews and the slot number and is rebuilt
                  // when either of them changes.
                  boolean changedSemantics = composer.changedInstance(slotPreviews) | composer.changed(slot);
                  Object semanticsBlock = composer.rememberedValue();
                  if (changedSemantics || semanticsBlock == empty) {
                     semanticsBlock = new SlotCallbacks(slotPreviews, slot);
                     composer.updateRememberedValue(semanticsBlock);
                  }

                  Modifier slotModifier = Semantics.semantics(slotSelectable, false, (ValueCallback) semanticsBlock);
                  // Each slot box is aligned to the top start and holds a canvas that fills the
                  // box inside 4.0 of padding.
                  BoxMeasurePolicy slotPolicy = Boxes.measurePolicy(LayoutDefaults.TOP_START, false);
                  int slotHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocalMap slotLocals = composer.currentCompositionLocalMap();
                  Modifier slotMaterialized = ModifierUtils.materialize(composer, slotModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdates.set(setMeasurePolicy, composer, slotPolicy);
                  NodeUpdates.set(setLocals, composer, slotLocals);
                  ComposeHelpers.applyKeyHash(slotHash, composer, setKeyHash, composer, applyKeyHash);
                  NodeUpdates.set(setModifier, composer, slotMaterialized);
                  Modifier previewModifier = DrawHelpers.padding(LayoutDefaults.BOX_SCOPE.matchParentSize(), 4.0F);
                  // The preview drawing captures the slot number and colorEntries and is rebuilt
                  // when either of them changes.
                  boolean changedPreview = composer.changed(slot) | composer.changedInstance(colorEntries);
                  Object drawPreview = composer.rememberedValue();
                  if (changedPreview || drawPreview == empty) {
                     drawPreview = new SlotCallbacks(slot, colorEntries);
                     composer.updateRememberedValue(drawPreview);
                  }

                  DrawHelpers.canvas(previewModifier, (ValueCallback) drawPreview, composer, 0);
                  // Closes the slot node; the two ends after the loop close the slot-loop group
                  // and then the slot row node.
                  composer.end(true);
               }

               composer.end(false);
               composer.end(true);
               // The selector offers two options, false and then true, shows the current
               // toggleState, and uses a change handler that is built once because no input is
               // checked.
               List toggleOptions = ModifierUtils.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
               Boolean toggleValue = (Boolean) toggleState.getValue();
               LabelFormatters toggleLabels = new LabelFormatters((byte) 11);
               Object onToggleChange = composer.rememberedValue();
               if (onToggleChange == empty) {
                  onToggleChange = new StateSetters(toggleState, (byte) 29);
                  composer.updateRememberedValue(onToggleChange);
               }

               Controls.segmentedSelector(toggleOptions, toggleValue, toggleLabels, (ValueCallback) onToggleChange, composer, 3078);
               VerticalAlignment top = LayoutDefaults.TOP;
               // Action row with 8.0 spacing and top alignment. It uses the plain base modifier,
               // not the full-width modifier of the rows above.
               MeasurePolicy actionsPolicy = RowLayout.rowMeasurePolicy(new PaddingValues(8.0F, true, new Logger((byte) 2)), top, composer, 54);
               int actionsHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
               Modifier actionsMaterialized = ModifierUtils.materialize(composer, baseModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdates.set(setMeasurePolicy, composer, actionsPolicy);
               NodeUpdates.set(setLocals, composer, actionsLocals);
               ComposeHelpers.applyKeyHash(actionsHash, composer, setKeyHash, composer, applyKeyHash);
               NodeUpdates.set(setModifier, composer, actionsMaterialized);
               String undoLabel = ComposerUtil.stringResource((StringResource) EditorStrings.UNDO.getValue(), composer);
               // Undo is enabled only while history holds at least one entry.
               boolean canUndo = !history.isEmpty();
               boolean changedUndo = composer.changed(pixelState) | composer.changed(history);
               Object onUndo = composer.rememberedValue();
               if (changedUndo || onUndo == empty) {
                  // Undo and reset both build ActionButtons from history and pixelState, but in
                  // opposite order, so Java picks a different constructor by the argument types.
                  onUndo = new ActionButtons(history, pixelState);
                  composer.updateRememberedValue(onUndo);
               }

               Buttons.textButton(undoLabel, canUndo, false, (ContentSlot3) onUndo, composer, 0, 4);
               String resetLabel = ComposerUtil.stringResource((StringResource) EditorStrings.RESET.getValue(), composer);
               boolean changedReset = composer.changed(pixelState) | composer.changed(history);
               Object onReset = composer.rememberedValue();
               if (changedReset || onReset == empty) {
                  onReset = new ActionButtons(pixelState, history);
                  composer.updateRememberedValue(onReset);
               }

               Buttons.textButton(resetLabel, false, false, (ContentSlot3) onReset, composer, 0, 6);
               Boxes.spacer(new WeightElement(1.0F, true), composer, 0);
               // A 36.0 box with 8.0 rounded corners on the background color holds a 32.0 icon
               // canvas.
               Modifier iconBoxModifier = Backgrounds.background(Clips.clip(Sizes.size(baseModifier, 36.0F), CornerShapes.rounded(8.0F)), colorScheme.background, rectangleShape);
               BoxMeasurePolicy iconBoxPolicy = Boxes.measurePolicy(center, false);
               int iconBoxHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap iconBoxLocals = composer.currentCompositionLocalMap();
               Modifier iconBoxMaterialized = ModifierUtils.materialize(composer, iconBoxModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdates.set(setMeasurePolicy, composer, iconBoxPolicy);
               NodeUpdates.set(setLocals, composer, iconBoxLocals);
               ComposeHelpers.applyKeyHash(iconBoxHash, composer, setKeyHash, composer, applyKeyHash);
               NodeUpdates.set(setModifier, composer, iconBoxMaterialized);
               Modifier iconSize = Sizes.size(baseModifier, 32.0F);
               Object iconSemantics = composer.rememberedValue();
               // No input is checked, so the semantics block is built once.
               if (iconSemantics == empty) {
                  iconSemantics = new SemanticsBlocks((byte) 11);
                  composer.updateRememberedValue(iconSemantics);
               }

               Modifier iconModifier = Semantics.clearAndSetSemantics(iconSize, (ValueCallback) iconSemantics);
               boolean changedIcon = composer.changed(pixelState) | composer.changedInstance(colorEntries);
               Object drawIcon = composer.rememberedValue();
               // The icon canvas drawing captures colorEntries and pixelState and is rebuilt when
               // either of them changes.
               if (changedIcon || drawIcon == empty) {
                  drawIcon = new BoundCallbacks(colorEntries, pixelState, (byte) 19);
                  composer.updateRememberedValue(drawIcon);
               }

               DrawHelpers.canvas(iconModifier, (ValueCallback) drawIcon, composer, 0);
               // The first end(true) closes the icon box node, and the second closes the action
               // row node.
               composer.end(true);
               composer.end(true);
            } else {
               // When the body is skipped, none of the remembered slots above are read, and the
               // earlier output stays in place.
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            Connection2 connection = (Connection2) this.scrollState;
            ColorScheme colorScheme = (ColorScheme) this.colors;
            WorldMap worldMap = (WorldMap) this.items;
            FrameSyncer syncer = (FrameSyncer) this.pageState;
            InterchangeServer server = (InterchangeServer) this.grid;
            GameSettings settings = (GameSettings) this.subtitles;
            StateHolder codeState = (StateHolder) this.state;
            String errorMessage = (String) this.title;
            Composer composer = (Composer) arg1;
            int changed = (Integer) arg2;
            Object empty = Composer.EMPTY;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Three exclusive cases are checked in order: an active connection, then a running
               // server, then the setup form. A non-null connection wins even when server is also
               // set.
               if (connection != null) {
                  composer.startReplaceGroup(-1208732562);
                  PeerInfo peer = connection.peer;
                  // A missing peer shows an empty name instead of failing.
                  String peerName = peer != null ? peer.name : "";
                  long textColor = colorScheme.onSurface;
                  TextStyle titleStyle = TextStyles.TITLE;
                  Texts.text(peerName, null, textColor, 0L, null, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        1572864, 12582912, 131002);
                  Controls.sectionTitle(ComposerUtil.stringResource((StringResource) ConnectionStrings.MAPS.getValue(), composer), null, composer, 0, 2);
                  // The maps query is cached per connection instance, and observe must return a
                  // List because its result is cast to one.
                  boolean changedConnection = composer.changedInstance(connection);
                  Object mapsQuery = composer.rememberedValue();
                  if (changedConnection || mapsQuery == empty) {
                     mapsQuery = new ConnectionQueries(connection, (byte) 1);
                     composer.updateRememberedValue(mapsQuery);
                  }

                  ConnectionViews.mapList((List) ConnectionViews.observe(connection, (ContentSlot3) mapsQuery, composer, 0), worldMap, composer, 0);
                  // The sync switch appears only when syncer.index is 0 or more. Otherwise an
                  // empty group with its own key is opened and closed, so both outcomes leave one
                  // group at this position.
                  if (syncer.index >= 0) {
                     composer.startReplaceGroup(-1208466799);
                     boolean changedSync = composer.changedInstance(connection) | composer.changedInstance(syncer);
                     Object syncQuery = composer.rememberedValue();
                     if (changedSync || syncQuery == empty) {
                        syncQuery = new SyncQueries(connection, syncer, (byte) 2);
                        composer.updateRememberedValue(syncQuery);
                     }

                     // The observed value is unboxed, so the query must produce a non-null
                     // Boolean.
                     boolean syncEnabled = (Boolean) ConnectionViews.observe(connection, (ContentSlot3) syncQuery, composer, 0);
                     boolean changedToggle = composer.changedInstance(connection);
                     Object onSyncToggle = composer.rememberedValue();
                     if (changedToggle || onSyncToggle == empty) {
                        onSyncToggle = new ConnectionActions(connection, (byte) 1);
                        composer.updateRememberedValue(onSyncToggle);
                     }

                     ConnectionViews.syncSwitch(syncEnabled, (ValueCallback) onSyncToggle, composer, 0);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(-1208277482);
                     composer.end(false);
                  }

                  // Closes the connection group opened at the start of this case.
                  composer.end(false);
               } else if (server != null) {
                  composer.startReplaceGroup(-1208193658);
                  Controls.sectionTitle(ComposerUtil.stringResource((StringResource) ConnectionStrings.ADDRESSES.getValue(), composer), null, composer, 0, 2);
                  // The address loader checks no inputs and is created once; produce is then given
                  // the server and this loader.
                  Object addressLoader = composer.rememberedValue();
                  if (addressLoader == empty) {
                     addressLoader = new AddressLoader(2, null);
                     composer.updateRememberedValue(addressLoader);
                  }

                  List addresses = (List) StateProducers.produce(null, server, (ComposeFunction) addressLoader, composer, 6).getValue();
                  // A null list shows no message and the loop iterates an empty list; only a
                  // non-null empty list shows the no-addresses text.
                  if (addresses != null && addresses.isEmpty()) {
                     composer.startReplaceGroup(1069416092);
                     Texts.text(ComposerUtil.stringResource((StringResource) CommonStrings.NO_ADDRESSES.getValue(), composer), null, colorScheme.muted, 0L, null, null, null, 0L, null, 0L,
                           0, false, 0, 0, null, TextStyles.BODY, composer, 0, 12582912, 131066);
                  } else {
                     composer.startReplaceGroup(-1207762634);
                  }

                  composer.end(false);
                  composer.startReplaceGroup(1069419566);
                  // Each address gets a bold host label and, when there is a ws server, a second
                  // line with a ws URL.
                  for (String address : (List<String>) (addresses == null ? EmptyListHolder.INSTANCE : addresses)) {
                     // the default port is left out of the shown address
                     String hostLabel = ((ServerSocket) server.mainServer.serverSocket).getLocalPort() == ConnectionScreens.PORT ? address
                           : address + ":" + ((ServerSocket) server.mainServer.serverSocket).getLocalPort();
                     long textColor = colorScheme.onSurface;
                     TextStyle titleStyle = TextStyles.TITLE;
                     Texts.text(hostLabel, null, textColor, 0L, null, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                           1572864, 12582912, 131002);
                     SocketHolder wsServer = server.wsServer;
                     // The port is held as a boxed Number so that null can mark a missing ws
                     // server.
                     Number wsPort;
                     if (wsServer != null) {
                        wsPort = ((ServerSocket) wsServer.socket).getLocalPort();
                     } else {
                        wsPort = null;
                     }

                     // Without a ws server, an empty keyed group takes the place of the URL group
                     // and the loop moves to the next address.
                     if (wsPort == null) {
                        composer.startReplaceGroup(-1207504622);
                        composer.end(false);
                        continue;
                     }

                     composer.startReplaceGroup(-1207504621);
                     int port = wsPort.intValue();
                     // IPv6 addresses need brackets inside a URL
                     if (StringUtils.containsChar(address, ':')) {
                        // address is reassigned only after hostLabel has been built, so the
                        // bracketed form appears only in the URL line.
                        address = ComposeHelpers.concat("[", address, "]");
                     }

                     Texts.text("ws://" + address + ":" + port + "/", null, colorScheme.primary, 0L, null, null, null, 0L, null,
                           0L, 0, false, 0, 0, null, TextStyles.BODY, composer, 0, 12582912, 131066);
                     composer.end(false);
                  }

                  // Closes the address-loop group. The maps list and sync switch below follow the
                  // connection case, but they are keyed on server.
                  composer.end(false);
                  Controls.sectionTitle(ComposerUtil.stringResource((StringResource) ConnectionStrings.MAPS.getValue(), composer), null, composer, 0, 2);
                  boolean changedServer = composer.changedInstance(server);
                  Object mapsQuery = composer.rememberedValue();
                  if (changedServer || mapsQuery == empty) {
                     mapsQuery = new ServerQueries(server, (byte) 3);
                     composer.updateRememberedValue(mapsQuery);
                  }

                  ConnectionViews.mapList((List) ConnectionViews.observe(server, (ContentSlot3) mapsQuery, composer, 0), worldMap, composer, 0);
                  if (syncer.index >= 0) {
                     composer.startReplaceGroup(-1207130265);
                     boolean changedSync = composer.changedInstance(server) | composer.changedInstance(syncer);
                     Object syncQuery = composer.rememberedValue();
                     if (changedSync || syncQuery == empty) {
                        syncQuery = new SyncQueries(server, syncer, (byte) 3);
                        composer.updateRememberedValue(syncQuery);
                     }

                     boolean syncEnabled = (Boolean) ConnectionViews.observe(server, (ContentSlot3) syncQuery, composer, 0);
                     // Unlike the connection case, this toggle handler is also rebuilt when syncer
                     // changes, since it captures both server and syncer.
                     boolean changedToggle = composer.changedInstance(server) | composer.changedInstance(syncer);
                     Object onSyncToggle = composer.rememberedValue();
                     if (changedToggle || onSyncToggle == empty) {
                        onSyncToggle = new BoundCallbacks(server, syncer, (byte) 23);
                        composer.updateRememberedValue(onSyncToggle);
                     }

                     ConnectionViews.syncSwitch(syncEnabled, (ValueCallback) onSyncToggle, composer, 0);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(-1206931338);
                     composer.end(false);
                  }

                  composer.end(false);
               } else {
                  // Setup form, shown when there is neither a connection nor a server.
                  composer.startReplaceGroup(-1206868284);
                  String serverAddress = (String) settings.address.getValue();
                  String addressLabel = ComposerUtil.stringResource((StringResource) SettingsStrings.SERVER_LABEL.getValue(), composer);
                  boolean changedSettings = composer.changedInstance(settings);
                  Object onAddressChange = composer.rememberedValue();
                  // The address change handler is rebuilt only for a new settings instance.
                  if (changedSettings || onAddressChange == empty) {
                     onAddressChange = new SettingsSetters(settings, (byte) 1);
                     composer.updateRememberedValue(onAddressChange);
                  }

                  ConnectionViews.textField(serverAddress, addressLabel, (ValueCallback) onAddressChange, false, 0, composer, 0, 24);
                  String code = (String) codeState.getValue();
                  String codeLabel = ComposerUtil.stringResource((StringResource) CommonStrings.CODE_LABEL.getValue(), composer);
                  // The code field shows the string held in codeState, and its handler is rebuilt
                  // when codeState changes.
                  boolean changedCode = composer.changed(codeState);
                  Object onCodeChange = composer.rememberedValue();
                  if (changedCode || onCodeChange == empty) {
                     onCodeChange = new TextSetters(codeState, (byte) 5);
                     composer.updateRememberedValue(onCodeChange);
                  }

                  ConnectionViews.textField(code, codeLabel, (ValueCallback) onCodeChange, true, 0, composer, 3072, 16);
                  // The error text appears only when an error message was passed in; otherwise an
                  // empty keyed group keeps the group layout the same.
                  if (errorMessage != null) {
                     composer.startReplaceGroup(1069455902);
                     Texts.text(errorMessage, null, colorScheme.muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer,
                           0, 12582912, 131066);
                  } else {
                     composer.startReplaceGroup(-1206557354);
                  }

                  composer.end(false);
                  // The first end(false) closes the error group, and the second closes the form
                  // group.
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         default: {
            // Branch for stateId 3. arg2 is ignored: the change flags passed on come from a fixed
            // constant through updateChangedFlags, and the eight captured values go to titledCard.
            String titleText = (String) this.title;
            ContentSlot3 stateSlot = (ContentSlot3) this.state;
            ContentSlot3 scrollSlot = (ContentSlot3) this.scrollState;
            ContentSlot3 itemsSlot = (ContentSlot3) this.items;
            ContentSlot3 gridSlot = (ContentSlot3) this.grid;
            ContentSlot3 pageSlot = (ContentSlot3) this.pageState;
            ContentSlot3 colorsSlot = (ContentSlot3) this.colors;
            ContentSlot3 subtitlesSlot = (ContentSlot3) this.subtitles;
            Composer composer = (Composer) arg1;
            CardLayouts.titledCard(titleText, stateSlot, scrollSlot, itemsSlot, gridSlot, pageSlot, colorsSlot, subtitlesSlot, composer,
                  ComposerUtil.updateChangedFlags(14380417));
            return UnitValue.INSTANCE;
         }
      }
   }
}
