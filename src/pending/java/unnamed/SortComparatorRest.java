package unnamed;

import java.util.Map;

/**
 * The first commit's SortComparator kinds that nothing in the program creates (0 to 3, 6, 7, 9, 11,
 * 13 to 18, 20) and its default (kind 21, made only by WeatherOverlay, which nothing creates): they
 * read fields of another version (Cell.g, VehicleGroup.a, TrainConsist.b, StreamState.r) or classes
 * that exist nowhere (RankedEntry, ScoredProbe ...). They stay here unchanged; each moves back once
 * its class exists and something makes a comparator of that kind.
 */
public final class SortComparatorRest {

    private SortComparatorRest() {
    }

    public static int compare(byte kind, Object a, Object b) {
        switch (kind) {
            case 0:
                return gr0.n(((RankedEntry) b).e, ((RankedEntry) a).e);
            case 1:
                return gr0.n(
                        (Comparable) ((SortableEntry) b).h, (Comparable) ((SortableEntry) a).h);
            case 2:
                return gr0.n(((CountedEntry) b).g, ((CountedEntry) a).g);
            case 3:
                return gr0.n(((Cell) b).g, ((Cell) a).g);
            case 6:
                return gr0.n(((Cell) a).b, ((Cell) b).b);
            case 7:
                return gr0.n(((StreamState) a).r, ((StreamState) b).r);
            case 9:
                return gr0.n(((VehicleGroup) a).a, ((VehicleGroup) b).a);
            case 11:
                return gr0.n(((WeightedEntry) b).d, ((WeightedEntry) a).d);
            case 13:
                return gr0.n(((TrainConsist) a).b, ((TrainConsist) b).b);
            case 14:
                return gr0.n(((Cell) b).g, ((Cell) a).g);
            case 15:
                return gr0.n(((MatchPair) b).a(), ((MatchPair) a).a());
            case 16:
                return gr0.n(((Cell) a).a, ((Cell) b).a);
            // Kinds 17 and 18 order VehicleGroup exactly like kind 9, and kind 14 matches kind 3.
            case 17:
                return gr0.n(((VehicleGroup) a).a, ((VehicleGroup) b).a);
            case 18:
                return gr0.n(((VehicleGroup) a).a, ((VehicleGroup) b).a);
            case 20:
                // Keys on bh.s1 of each entry's int[] value, with b first.
                return gr0.n(
                        bh.s1((int[]) ((Map.Entry) b).getValue()),
                        bh.s1((int[]) ((Map.Entry) a).getValue()));

            default:
                // Each probe scores WeatherOverlay.opacityOf of its a times its b, and probes are
                // compared with b first.
                Float a1 = WeatherOverlay.opacityOf(((ScoredProbe) b).a) * ((ScoredProbe) b).b;
                float b1 = WeatherOverlay.opacityOf(((ScoredProbe) a).a) * ((ScoredProbe) a).b;

                return gr0.n(a1, b1);
        }
    }
}
