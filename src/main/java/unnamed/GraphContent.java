package unnamed;

import java.util.ArrayList;

/**
 * The statistics section's content (CityUiSections.GraphSection): each company's net worth over the
 * years the world keeps (oldest first, then today's worth) as a line across the box, scaled between
 * the lowest and the highest worth shown; each company in its own colour (PlayerColors), as the
 * companies overlay shows it.
 */
public final class GraphContent implements ComposeFunction {
    // Which of a history point's three longs is the worth; the save code names none of them.
    static final int WORTH = 2;
    public final WorldMap world;
    public final Colors colors;

    public GraphContent(WorldMap world, Colors colors) {
        this.world = world;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            final ArrayList series = worthSeries(this.world);
            Command draw = (Command) context -> {
                drawLines((DrawContext) context, series, colors.textDim);
                return Unit.INSTANCE;
            };
            Boxes.box(h30.n(Sizes.height(Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), 160.0F), draw), composer, 0);
            legend(this.world, series, this.colors, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Per company (null for an empty slot): its worth at each kept year (its history, which
     * Chronicle.recordYear adds to at each year's end and saves keep), then now.
     */
    static ArrayList worthSeries(WorldMap world) {
        ArrayList series = new ArrayList();
        for (int slot = 0; slot < world.companies.size(); slot++) {
            Object entry = world.companies.get(slot);
            if (entry == null) {
                series.add(null);
                continue;
            }
            ActionState company = (ActionState) entry;
            ArrayList points = new ArrayList();
            for (Object point : company.history) {
                points.add(((long[]) point)[WORTH]);
            }
            points.add(Valuation.netWorth(world, company));
            long[] worth = new long[points.size()];
            for (int i = 0; i < worth.length; i++) {
                worth[i] = (Long) points.get(i);
            }
            series.add(worth);
        }
        return series;
    }

    /**
     * The chart's key: a row per company, its name, then its worth now in its line's colour and at
     * the last year's end (blank before its first year), under a this year / last year head.
     */
    static void legend(WorldMap world, ArrayList series, Colors colors, Composer composer) {
        CityUiSections.StatRow(colors, "", ComposeUiUtils.resolveStringResource((ResourceEntry) y82.t0.getValue(), composer),
                ComposeUiUtils.resolveStringResource((ResourceEntry) h82.y0.getValue(), composer), colors.textDim, composer, 6, 8);
        for (int slot = 0; slot < series.size(); slot++) {
            long[] line = (long[]) series.get(slot);
            // Each company's row is its own group, so an emptied slot leaves the others' slots alone.
            composer.startReplaceGroup(-1961196711);
            if (line != null) {
                String last = line.length > 1 ? SettingsComponentsKt.formatDuration(line[line.length - 2], composer) : "";
                CityUiSections.StatRow(colors, ((StreamState) world.companies.get(slot)).label,
                        SettingsComponentsKt.formatDuration(line[line.length - 1], composer), last, PlayerColors.colorOf(slot),
                        composer, 0, 8);
            }
            composer.end(false);
        }
    }

    static void drawLines(DrawContext context, ArrayList series, long axis) {
        long size = context.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        long low = Long.MAX_VALUE;
        long high = Long.MIN_VALUE;
        int years = 1;
        for (Object line : series) {
            if (line != null) {
                for (long value : (long[]) line) {
                    low = Math.min(low, value);
                    high = Math.max(high, value);
                }
                years = Math.max(years, ((long[]) line).length);
            }
        }
        // A flat chart (one value shown) draws its line across the middle.
        float range = high > low ? (float) (high - low) : 0.0F;
        float stroke = 2.0F * context.getDensity();
        // The axes: time along the bottom, worth up the left side.
        context.drawLine(axis, pack(0.0F, 0.0F), pack(0.0F, height), stroke / 2.0F, 1, null);
        context.drawLine(axis, pack(0.0F, height), pack(width, height), stroke / 2.0F, 1, null);
        for (int slot = 0; slot < series.size(); slot++) {
            long[] line = (long[]) series.get(slot);
            if (line == null) {
                continue;
            }
            long color = PlayerColors.colorOf(slot);
            // Lines end on the right edge together: a company with fewer years starts later.
            int first = years - line.length;
            for (int i = 0; i < line.length; i++) {
                long end = point(width, height, years, first + i, line[i], low, range);
                // With no year kept yet, today's worth alone is a level line across the chart.
                long start = i > 0 ? point(width, height, years, first + i - 1, line[i - 1], low, range)
                        : years == 1 ? pack(0.0F, unpackY(end)) : end;
                if (years == 1) {
                    end = pack(width, unpackY(end));
                }
                context.drawLine(color, start, end, stroke, 1, null);
            }
        }
    }

    private static long point(float width, float height, int years, int year, long value, long low, float range) {
        float x = years > 1 ? width * year / (years - 1) : width / 2.0F;
        float y = range > 0.0F ? height - height * ((value - low) / range) : height / 2.0F;
        return pack(x, y);
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float unpackY(long point) {
        return Float.intBitsToFloat((int) point);
    }
}
