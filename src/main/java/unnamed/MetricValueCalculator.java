/*
 * Computes one long metric for an evaluation context, chosen by the mode fixed at construction.
 * Modes read the calendar, the company's scale, capacity and stored amounts, per-cell values from
 * the world's distance field, and the company's anchor-region entries. Modes outside 0 to 10 give
 * 0.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MetricValueCalculator extends ValueProvider2 {
    public final int mode;

    public MetricValueCalculator(int i) {
        this.mode = i;
    }

    @Override // unnamed.ValueProvider2
    public final long measure(EvalContext evalContext) {
        int minCost;
        int lastCost;
        Sheet stats = evalContext.sheet;
        Keyed company = evalContext.company;
        WorldMap sim = evalContext.world;
        int x = evalContext.x;
        int y = evalContext.y;
        int cellIndex = sim.toCellIndex(x, y);
        int caravanDepotsCapacity = sim.companyCount;
        VisibilityConfig airflow = sim.distanceField;
        // Modes 0 and 1 derive month and year from the configured calendar start and the world's
        // current phase.
        switch (this.mode) {
            case 0:
                return ComposeUtils2.getMonth(sim.config.calendarStart, sim.getPhase());
            case 1:
                return ComposeUtils2.getYear(sim.config.calendarStart, sim.getPhase());
            case 2:
                // Without a company the scale defaults to 16, which leaves values unchanged by the
                // scaling in mode 3.
                return company != null ? company.scale : 16;
            case 3:
                // A cached value in the context is returned as is and skips the whole sum.
                Long l = evalContext.cachedValue;
                if (l != null) {
                    return l.longValue();
                }
                int month = ComposeUtils2.getMonth(sim.config.calendarStart, sim.getPhase());
                // The base rate is the sheet's percent for the current month; with a company it is
                // further scaled by CostTable.percentFor, so 80 and a rate of 50 give 40.
                if (company == null) {
                    minCost = stats.monthlyPercents[month];
                } else {
                    int rate = stats.monthlyPercents[month];
                    minCost = CostTable.percentFor(sim, company) * rate / 100;
                }
                Iterator<Integer> it = RangeUtils.until(0, caravanDepotsCapacity).iterator();
                long j = 0;
                while (true) {
                    IntIterator intIterator = (IntIterator) it;
                    if (intIterator.hasNext) {
                        // Each slot from 0 to below sim.companyCount adds value times scale/16
                        // times rate/100, in int arithmetic truncated at each division: a value of
                        // 200, scale 16 and rate 50 add 100.
                        int nextInt = intIterator.nextInt();
                        // Scale is in sixteenths, the monthly rate in percent.
                        j += (long) (stats.slotValues[nextInt] * (company != null ? company.scale : 16) / 16 * minCost / 100);
                    } else {
                        return j;
                    }
                }
            case 4:
                if (company != null) {
                    lastCost = ArrayUtils.sum(company.capacity);
                } else {
                    lastCost = 0;
                }
                // No company or zero total capacity yields 0, which also keeps the division below
                // from dividing by zero.
                if (lastCost == 0) {
                    return 0L;
                }
                company.getClass();
                // Stored total as a whole percent of capacity, capped at 100: 30 stored of 120
                // gives 25.
                long s1 = (ArrayUtils.sum(company.stored) * 100L) / lastCost;
                return s1 > 100 ? 100L : s1;
            case 5:
                // Masking with 255 reads the stored value as 0 to 255.
                return airflow.direction[cellIndex] & 255;
            case 6:
                return airflow.speed[cellIndex] & 255;
            case 7:
                return VisibilityConfig.getShadeLevel(sim, cellIndex);
            case 8:
                int i = 0;
                // Scans the footprint for the context's orientation plus a one-cell border, so
                // width 2 at x 10 covers x 9 to 12; only in-bounds empty cells count, and the
                // highest gust is returned, 0 if none.
                int maxY = CostTable.footprintHeight(stats, evalContext.orientation) + y;
                for (int i2 = y - 1; i2 <= maxY; i2++) {
                    int maxX = CostTable.footprintWidth(stats, evalContext.orientation) + x;
                    for (int i3 = x - 1; i3 <= maxX; i3++) {
                        if (sim.isStrictlyInBounds(i3, i2) && sim.isEmptyBlock(i3, i2)) {
                            i = Math.max(i, airflow.gust[sim.toCellIndex(i3, i2)] & 255);
                        }
                    }
                }
                return i;
            case 9:
                if (company == null) {
                    return 0L;
                }
                // The stop index is rebuilt before anchorRegions is read when the world has pending
                // changes.
                if (sim.networkDirty) {
                    SharedUtils.buildLookupTables(sim);
                }
                int i4 = 0;
                // A caravan counts if any slot whose bit is set in the primary or extra slot mask
                // has a non-negative last time.
                int i5 = stats.primarySlots | stats.extraSlots;
                // No entry for the company is treated as an empty list, giving 0.
                List indices = (List) sim.anchorRegions.get(company.id);
                if (indices == null) {
                    indices = EmptyList.INSTANCE;
                }
                if (!indices.isEmpty()) {
                    for (Object num : indices) {
                        // Entries that ListUtils.getOrNull resolves to null are skipped.
                        CellInfo info = (CellInfo) ListUtils.getOrNull(((Number) num).intValue(), sim.caravans);
                        if (info != null) {
                            IntRange until = RangeUtils.until(0, caravanDepotsCapacity);
                            if (!((until instanceof Collection) && ((Collection) until).isEmpty())) {
                                Iterator<Integer> it2 = until.iterator();
                                while (true) {
                                    IntIterator intIterator2 = (IntIterator) it2;
                                    if (!intIterator2.hasNext) {
                                        break;
                                    }
                                    int nextInt2 = intIterator2.nextInt();
                                    if (((1 << nextInt2) & i5) != 0 && info.lastTimes[nextInt2] >= 0) {
                                        i4++;
                                        // A negative count after the increment signals int
                                        // overflow and is reported through
                                        // Launcher.throwCountOverflow.
                                        if (i4 < 0) {
                                            Launcher.throwCountOverflow();
                                            throw null;
                                        }
                                        // One matching slot is enough for this entry.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    return i4;
                }
                return i4;
            case 10:
                return company != null ? ArrayUtils.sum(company.capacity) : 0;
            default:
                return 0L;
        }
    }
}
