package unnamed;

/**
 * A set of map cells the chapters shape their maps with (ScenarioCatalog's chapters): rectangles,
 * rough ellipses, lines through points and the ground south of a shore line are added to it, and
 * the map-building passes (TerrainOps) raise, level, sink, flood or paint the cells it holds. mask
 * holds one flag per cell, row by row.
 */
public final class CompositeSpec {
    public final GameState world;
    public final int width;
    public final int height;
    public final boolean[] mask;

    public CompositeSpec(GameState world) {
        this.world = world;
        this.width = world.settings.width;
        this.height = world.settings.height;
        this.mask = new boolean[this.width * this.height];
    }

    private void add(int x, int y) {
        if (x >= 0 && y >= 0 && x < this.width && y < this.height) {
            this.mask[y * this.width + x] = true;
        }
    }

    /** Every cell from (x0, y0) to (x1, y1), both ends included, whichever corner comes first. */
    public void addRect(int x0, int y0, int x1, int y1) {
        for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++) {
            for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++) {
                add(x, y);
            }
        }
    }

    /**
     * An ellipse around (cx, cy) with radii rx and ry whose edge wanders in and out by up to
     * roughness percent of the radius, after the map's noise under seed (0 gives a true ellipse).
     */
    public void addShape(int cx, int cy, int rx, int ry, int roughness, int seed) {
        int reach = Math.max(rx, ry) * (100 + Math.max(roughness, 0)) / 100 + 1;
        int wavelength = Math.max(4, Math.min(rx, ry) / 2);
        for (int y = cy - reach; y <= cy + reach; y++) {
            for (int x = cx - reach; x <= cx + reach; x++) {
                double dx = (x - cx) / (double) Math.max(rx, 1);
                double dy = (y - cy) / (double) Math.max(ry, 1);
                double edge = 1.0 + roughness / 100.0 * TerrainOps.noiseAt(this.world, x, y, seed, wavelength) / 128.0;
                if (dx * dx + dy * dy <= edge * edge) {
                    add(x, y);
                }
            }
        }
    }

    /**
     * A line through the points (flat x, y pairs), width cells across; one pair marks a single
     * spot.
     */
    public void addPoints(int[] points, int width) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            int j = i + 2 < points.length ? i + 2 : i;
            addLine(points[i], points[i + 1], points[j], points[j + 1], width, width);
        }
    }

    /** The segment from (x0, y0) to (x1, y1), its width running from w0 to w1. */
    void addLine(int x0, int y0, int x1, int y1, int w0, int w1) {
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        for (int s = 0; s <= steps; s++) {
            int x = steps == 0 ? x0 : x0 + (x1 - x0) * s / steps;
            int y = steps == 0 ? y0 : y0 + (y1 - y0) * s / steps;
            int w = steps == 0 ? w0 : w0 + (w1 - w0) * s / steps;
            // A width of 1 is the line alone; each two more add a cell on either side.
            int half = Math.max(w - 1, 0) / 2;
            addRect(x - half, y - half, x + half + (Math.max(w - 1, 0) & 1), y + half + (Math.max(w - 1, 0) & 1));
        }
    }

    /** In each column x, every cell from row edge[x] to the southern map edge. */
    public void addBelow(int[] edge) {
        for (int x = 0; x < Math.min(edge.length, this.width); x++) {
            for (int y = Math.max(edge[x], 0); y < this.height; y++) {
                add(x, y);
            }
        }
    }

    /** Adds the cells of other. */
    public void union(CompositeSpec other) {
        for (int i = 0; i < this.mask.length; i++) {
            this.mask[i] |= other.mask[i];
        }
    }

    /**
     * A new set of these cells and those within margin of them, the margin wandering between half
     * and all of it after the map's noise under seed; the cells of exclude (may be null) are left
     * out.
     */
    public CompositeSpec grow(int margin, int seed, CompositeSpec exclude) {
        CompositeSpec grown = new CompositeSpec(this.world);
        int[] distance = TerrainOps.chebyshev(this.mask, this.width, this.height);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                int i = y * this.width + x;
                int d = distance[i];
                // d * 512 <= margin * (384 + noise): the reach runs from margin / 2 up to margin.
                boolean inside = d == 0 || (long) d * 512 <= (long) margin * (384 + TerrainOps.noiseAt(this.world, x, y, seed, 8));
                grown.mask[i] = inside && (exclude == null || !exclude.mask[i]);
            }
        }
        return grown;
    }
}
