/*
 * Packs the arguments for one of two rendering calls into a single callable object, and the kind
 * byte set by the constructor that ran chooses which call `invoke` makes. The map path turns the
 * stored fields back into their concrete types. It then walks the route cells of one frame result
 * and the city and town cells of another, converts each visible cell index to x and y using the
 * grid width, draws it, and finally invokes the delegate. The dialog path passes the same fields,
 * together with the composer, to `BoardUtils.renderDialog`. The two paths give the shared fields
 * different meanings, so each field's runtime type depends on kind.
 */
package unnamed;

import java.util.List;

/**
 * A single class serving two roles. A kind of 1 draws route and marker cells onto the map, and a
 * kind of 0 renders the dialog from the second constructor's arguments.
 */
public final class OverlayDrawFunction implements ComposeFunction {
    /**
     * Holds a `WorldMap` when kind is 1 and a `String` when kind is 0.
     */
    public final Object grid;
    /**
     * Holds the route `FrameResult` when kind is 1 and the dialog's `List` when kind is 0.
     */
    public final Object source;
    /**
     * Only 0 selects the dialog branch, and any other value reaches the map-drawing branch.
     */
    public final byte kind;
    public final boolean showRoutes;
    public final Object overlay;
    /**
     * Holds a `ComposeFunction` when kind is 1 and a `Command` when kind is 0. In the map path a
     * null delegate just ends drawing after the overlay.
     */
    public final Extra delegate;
    public final boolean showMarkers;
    public final Object options;

    /**
     * Either frame result may be null, and a null one skips its layer even when its show flag is
     * true.
     */
    public OverlayDrawFunction(ComposeFunction delegate, CameraController options, WorldMap grid, FrameResult source, FrameResult overlay, boolean showRoutes, boolean showMarkers) {
        this.kind = (byte) 1;
        this.showRoutes = showRoutes;
        this.source = source;
        this.grid = grid;
        this.options = options;
        this.showMarkers = showMarkers;
        this.overlay = overlay;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The fields are copied into locals once so that each branch can cast them to the types
        // its constructor stored.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Extra extra = this.delegate;
        Object overlayRef = this.overlay;
        Object optionsRef = this.options;
        Object gridRef = this.grid;
        Object sourceRef = this.source;
        // The default label handles kind 1, because the map constructor is the only one that sets
        // a nonzero kind.
        switch (kind) {
            default: {
                int n;
                int[] routeCells;
                long color;
                DrawSurface scope = (DrawSurface) p1;
                PieceRenderer renderer = (PieceRenderer) p2;
                FrameResult source = (FrameResult) sourceRef;
                WorldMap grid = (WorldMap) gridRef;
                CameraController options = (CameraController) optionsRef;
                FrameResult overlay = (FrameResult) overlayRef;
                ComposeFunction delegate = (ComposeFunction) extra;
                // getClass() forces an immediate NullPointerException on a null argument.
                scope.getClass();
                renderer.getClass();
                // Both the flag and a non-null source are needed. Without the null check, reading
                // the route cells would throw.
                if (this.showRoutes && source != null) {
                    routeCells = source.routeCells;
                    n = routeCells.length;
                    for (int i = 0; i < n; ++i) {
                        int c = routeCells[i];
                        // A cell that fails the visibility test for this scope, grid and camera is
                        // skipped, so off-screen cells cost no draw call.
                        if (!RailBuilder.isVisible(scope, grid, options, c)) continue;
                        int c2 = grid.config.width;
                        // Cells are row-major indices. With width 64, cell 130 is x = 2, y = 2.
                        int x = c % c2;
                        int y = c / c2;
                        // routeCounts runs parallel to routeCells. Cells used by two or more
                        // routes are drawn gray rather than in the theme tint.
                        boolean shared = source.routeCounts[i] >= 2;
                        if (shared) {
                            color = ColorMath.grayOf(153);
                        } else {
                            color = ColorMath.isDark() ? ThemeColors.LIGHT : ThemeColors.DARK;
                            color = ColorMath.tinted(136, color);
                        }
                        renderer.drawCell(scope, x, y, color);
                    }
                }
                // City cells are drawn before town cells, so a town cell wins if a cell appears in
                // both arrays.
                if (this.showMarkers && overlay != null) {
                    routeCells = overlay.cityCells;
                    n = routeCells.length;
                    int i = 0;
                    while (i < n) {
                        int c = routeCells[i];
                        if (RailBuilder.isVisible(scope, grid, options, c)) {
                            int c3 = grid.config.width;
                            int x = c % c3;
                            int y = c / c3;
                            color = RailBuilder.CITY_COLOR;
                            renderer.drawCell(scope, x, y, color);
                        }
                        ++i;
                    }
                    routeCells = overlay.townCells;
                    n = routeCells.length;
                    i = 0;
                    while (i < n) {
                        int c = routeCells[i];
                        if (RailBuilder.isVisible(scope, grid, options, c)) {
                            int c4 = grid.config.width;
                            int x = c % c4;
                            int y = c / c4;
                            color = RailBuilder.TOWN_COLOR;
                            renderer.drawCell(scope, x, y, color);
                        }
                        ++i;
                    }
                }
                // The delegate is drawn last, so it paints over the overlay.
                if (delegate == null) return unit;
                delegate.invoke(scope, renderer);
                return unit;
            }
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = ComposerUtil.updateChangedFlags(1572865);
                // The fields are passed back in the same order the dialog constructor received
                // them.
                BoardUtils.renderDialog((List) sourceRef, this.showRoutes, (String) gridRef, this.showMarkers, (ContentSlot3) optionsRef, (Command) extra, (ContentSlot3) overlayRef, composer, changed);
                return unit;
            }
        }
    }

    /**
     * This is the dialog constructor. Its values share storage with the map fields: the `String`
     * goes into grid, the two content slots go into options and overlay, and the `Command` goes
     * into delegate.
     */
    public OverlayDrawFunction(List source, boolean showRoutes, String grid, boolean showMarkers, ContentSlot3 options, Command delegate, ContentSlot3 overlay, int changed) {
        this.kind = (byte) 0;
        this.source = source;
        this.showRoutes = showRoutes;
        this.grid = grid;
        this.showMarkers = showMarkers;
        this.options = options;
        this.delegate = delegate;
        this.overlay = overlay;
    }
}
