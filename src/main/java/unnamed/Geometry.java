package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

/**
 * Layout and paint helpers under the name some composables call them by: padding and width in dp
 * (as Sizes and PaddingElement make them), the rectangle shape, clipping to a shape, and the
 * blend-mode numbering of DrawPaint.
 */
public final class Geometry {
    // The rectangle, under the names backgrounds and clips pass it by.
    public static final Shape shape = RectangleShape.INSTANCE;
    public static final Shape defaultShape = RectangleShape.INSTANCE;
    public static final Shape rectangleShape = RectangleShape.INSTANCE;

    private Geometry() {
    }

    /**
     * all dp of padding on every side.
     */
    public static final Modifier padding(UiModifier modifier, float all) {
        return modifier.then(new PaddingElement(all, all, all, all));
    }

    public static final Modifier withWidth(UiModifier modifier, float width) {
        return Sizes.width(modifier, width);
    }

    public static final Modifier clip(UiModifier modifier, Shape shape) {
        return Clipping.clip(modifier, shape);
    }

    public static final Modifier clipToShape(UiModifier modifier, Shape shape) {
        return Clipping.clip(modifier, shape);
    }

    public static final BlendMode toBlendMode(int mode) {
        return DrawPaint.toBlendMode(mode);
    }

    public static final PorterDuff.Mode toPorterDuffMode(int mode) {
        return DrawPaint.toPorterDuff(mode);
    }

    /**
     * modifier as a layout node takes it, its composed parts made in composer's current group.
     * The program has no composed modifier element (a modifier made by composable code), so every
     * element already stands as the node takes it and the chain is the modifier itself.
     */
    public static final Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }

    // materialize under the names and argument types the layout callers use.
    public static final Modifier materialize(Composer composer, UiModifier modifier) {
        return materialize(composer, (Modifier) modifier);
    }

    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static final Modifier materializeModifier(Composer composer, UiModifier modifier) {
        return materialize(composer, (Modifier) modifier);
    }

    public static final Modifier resolve(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static final Modifier resolveModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    /**
     * points, x and y pairs, mapped in place through matrix.
     */
    public static final void mapPoints(android.graphics.Matrix matrix, float[] points) {
        matrix.mapPoints(points);
    }

    /**
     * Posts a news line of kind (9, an alert: water ran over track) about cell, for the company
     * owning the cell (-1 for none), as the world's other rules post theirs.
     */
    public static void raiseEvent(int kind, int cell, GameState map) {
        WorldMap world = (WorldMap) map;
        world.news.add(new Notice(kind, world.owners[cell], cell, world.getPhase()));
    }

    /** The rectangle under the name the board panel's loading fill takes it by. */
    public static final Shape errorIcon = RectangleShape.INSTANCE;

    /**
     * The first industry near region (the stop rules' regionAnchors) that takes cargo in and is
     * open; null when none does (the production round, SharedUtils.scoreCandidates).
     */
    public static Anchor findAnchor(GameState state, Piece region, int cargo) {
        java.util.List ids = (java.util.List) state.regionAnchors.get(region.id);
        if (ids == null) {
            return null;
        }
        for (Object id : ids) {
            Anchor anchor = (Anchor) state.anchors.get(((Number) id).intValue());
            if (anchor != null && !anchor.closed && anchor.type.accepts(cargo)) {
                return anchor;
            }
        }
        return null;
    }
}
