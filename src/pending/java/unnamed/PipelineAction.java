/*
 * A command with two stages, and the constructor used decides which one runs. Stage 0 draws a
 * padded, rounded label box near a hit cell. It builds a text layout, projects the point one cell
 * right of the hit through the camera, clamps the box inside the draw area, then draws the box and
 * the text. Stage 1 stores node coordinates in the viewport state. When enabled, it also refreshes
 * selection visibility, the dragging, pressed and selected states, the text layout, and the layout
 * holder. The six Object fields hold different types in each stage, and the stage byte decides the
 * casts.
 */
package unnamed;

public final class PipelineAction implements Command {
    public final byte stage;
    /**
     * The field names do not match what they hold. In stage 1, selection holds a SizeSource,
     * layout a Selection, style a LayoutInput and tool an IndexMapper. In stage 0 they hold a
     * CameraController, a LayoutCache, a String and a HitResult.
     */
    public final Object context;
    public final boolean enabled;
    public final Object selection;
    public final Object layout;
    public final Object style;
    public final Object tool;

    public PipelineAction(ViewportState viewportState, boolean enabled, SizeSource sizeSource, Selection selection, LayoutInput layoutInput, IndexMapper indexMapper) {
        this.stage = (byte) 1;
        this.context = viewportState;
        this.enabled = enabled;
        this.selection = sizeSource;
        this.layout = selection;
        this.style = layoutInput;
        this.tool = indexMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.stage;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.tool;
        Object obj3 = this.style;
        Object obj4 = this.layout;
        Object obj5 = this.selection;
        boolean z = this.enabled;
        Object obj6 = this.context;
        // Any stage other than 0 runs the stage-1 branch.
        switch (b) {
            case 0:
                Native native2 = (Native) obj6;
                CameraController cameraController = (CameraController) obj5;
                LayoutCache layoutCache = (LayoutCache) obj4;
                String str = (String) obj3;
                HitResult hitResult = (HitResult) obj2;
                DrawScope drawScope = (DrawScope) obj;
                Decoration decoration = TrackBuilder.defaultDecoration;
                // The enabled flag picks the highlight colour over the default one for the label
                // text.
                long color = z ? TrackBuilder.highlight : Color2.DEFAULT;
                Style style = new Style(color, ComposerUtil.sizeOf(14), FontWeight.SemiBoldDefault, null, 0L, 0, 0L, 16777208);
                MeasureParams withSpec = LayoutCache.createLayout$default(layoutCache, str, style, null, 1020);
                // The anchor is one cell to the right of the hit. It is projected, then
                // unprojected against the draw area size.
                float x = hitResult.getX() + 1.0f;
                float y = hitResult.getY();
                float projectX = cameraController.projectX(x, y);
                float projectY = cameraController.projectY(x, y);
                // getSize packs two floats into a long: the x extent in the high 32 bits and the y
                // extent in the low 32 bits, read back with intBitsToFloat.
                float unprojectX = cameraController.unprojectX(projectX, projectY, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                // The y unprojection also uses the cell value at the same column, x + 1.
                float unprojectY = cameraController.unprojectY(projectX, projectY, native2.getCellValue(hitResult.getX() + 1, hitResult.getY()), Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                // Six units converted to pixels serve as both the padding and the corner radius.
                float px = drawScope.toPx(6.0f);
                // The layout size holds integer width and height; the box adds padding around it.
                long layoutSize = withSpec.size;
                // Width gets padding on both sides and height gets it once. A 100 by 20 layout
                // with px 12 gives a 124 by 32 box.
                long boxSize = ((4294967295L & Float.floatToRawIntBits(2.0f * px + (int) (layoutSize >> 32))) << 32) | (4294967295L & Float.floatToRawIntBits((int) (layoutSize & 4294967295L) + px));
                // The left edge is clamped so the box stays inside the width. With width 500 and
                // box width 124, a requested 450 becomes 376.
                float rectX = BoardUtils2.coerceInFloat(unprojectX + px, 0.0f, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat((int) (boxSize >> 32)));
                // The box sits above the anchor: its top is anchor y minus box height minus
                // padding, clamped to between 0 and height minus box height.
                float coerceInFloat = BoardUtils2.coerceInFloat(unprojectY - Float.intBitsToFloat((int) (boxSize & 4294967295L)) - px, 0.0f, Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) - Float.intBitsToFloat((int) (boxSize & 4294967295L)));
                // The offset uses the same packing as sizes, with x in the high 32 bits and y in
                // the low 32 bits.
                long boxOffset = (4294967295L & Float.floatToRawIntBits(coerceInFloat)) | ((4294967295L & Float.floatToRawIntBits(rectX)) << 32);
                // The corner radius packs px for both axes.
                drawScope.drawRoundRect(TrackBuilder.borderColor, boxOffset, boxSize, (4294967295L & Float.floatToRawIntBits(px)) | ((4294967295L & Float.floatToRawIntBits(px)) << 32));
                // The text is inset px from the left and px / 2 from the top. Since the box adds 2
                // * px of width and px of height, this centres the text in the box.
                BoardUtils2.drawLayer(drawScope, withSpec, 0L, ((4294967295L & Float.floatToRawIntBits(Float.intBitsToFloat((int) (boxOffset >> 32)) + px)) << 32) | (4294967295L & Float.floatToRawIntBits(px / 2.0f + Float.intBitsToFloat((int) (boxOffset & 4294967295L)))), 250);
                return unit;
            default:
                ViewportState viewportState = (ViewportState) obj6;
                ParcelableMutableState selectedState = viewportState.selected;
                SizeSource sizeSource = (SizeSource) obj5;
                Selection selectionHolder = (Selection) obj4;
                LayoutInput layoutInput = (LayoutInput) obj3;
                IndexMapper indexMapper = (IndexMapper) obj2;
                // The coordinates are stored as the root node, and in the last size record if one
                // exists. This happens whether or not the action is enabled.
                NodeCoordinates coordinates = viewportState.rootNode = (NodeCoordinates) obj;
                SizeRecord record = viewportState.getLastSize();
                if (record != null) {
                    record.node = coordinates;
                }
                if (z) {
                    if (viewportState.getStatus() == InteractionMode.Selection) {
                        // The selection is shown only when the hover state is true and the size
                        // source is visible. The size source must be a DeferredSizeHolder, or the
                        // cast throws.
                        if (((Boolean) viewportState.hoverState.getValue()).booleanValue() && ((DeferredSizeHolder) sizeSource).isVisible()) {
                            selectionHolder.show();
                        } else {
                            selectionHolder.hide();
                        }
                        // The two isWithinBounds calls, one with true and one with false, feed
                        // dragging and pressed respectively.
                        boolean dragging = ComposeUtils.isWithinBounds(selectionHolder, true);
                        viewportState.dragging.setValue(dragging);
                        boolean pressed = ComposeUtils.isWithinBounds(selectionHolder, false);
                        viewportState.pressed.setValue(pressed);
                        selectedState.setValue(Bits.of(layoutInput.flags));
                    } else if (viewportState.getStatus() == InteractionMode.Cursor) {
                        // Cursor mode sets selected from isWithinBounds with true. Any other mode
                        // leaves selected unchanged.
                        selectedState.setValue(ComposeUtils.isWithinBounds(selectionHolder, true));
                    }
                    // The text layout is updated in every enabled mode. The last size record is
                    // read again after this call instead of reusing the one read earlier.
                    TextFieldKt.updateTextLayout(viewportState, layoutInput, indexMapper);
                    SizeRecord currentRecord = viewportState.getLastSize();
                    if (currentRecord != null) {
                        LayoutHolder layoutHolder = viewportState.layoutInfo;
                        // The layout holder is updated only if it exists, the state is visible,
                        // the record's node is attached and a parent node is present.
                        if (layoutHolder != null && viewportState.isVisible()) {
                            NodeCoordinates node = currentRecord.node;
                            if (node != null && node.isAttached()) {
                                NodeCoordinates parentNode = currentRecord.parentNode;
                                if (parentNode != null) {
                                    MeasureParams params = currentRecord.params;
                                    CoordinateAction action = new CoordinateAction(node, (byte) 6);
                                    Bounds2 nodeBounds = ComposerUtil.boundsOf(node);
                                    Bounds2 otherBounds = node.calcBounds(parentNode, false);
                                    // The updater runs only when the owner's slot still holds this
                                    // same layout holder.
                                    if (ComposeUtils3.objectsEqual(layoutHolder.owner.slot.get(), layoutHolder)) {
                                        layoutHolder.updater.update(layoutInput, indexMapper, params, action, nodeBounds, otherBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
        }
    }

    public PipelineAction(Native native2, CameraController cameraController, LayoutCache layoutCache, String str, boolean enabled, HitResult hitResult) {
        this.stage = (byte) 0;
        this.context = native2;
        this.selection = cameraController;
        this.layout = layoutCache;
        this.style = str;
        this.enabled = enabled;
        this.tool = hitResult;
    }
}
