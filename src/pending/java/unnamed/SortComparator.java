package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * kind picks the key; kinds that pass b before a to gr0.n reverse the order used by the a-first
 * kinds.
 */
public final class SortComparator implements Comparator {

    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    /**
     * The overlay argument is unused, and this constructor only selects kind 21.
     */
    public SortComparator(WeatherOverlay weatherOverlay) {
        this.kind = (byte) 21;
    }

    @Override
    public final int compare(Object a, Object b) {

        switch (this.kind) {
            case 0:
                return gr0.n(((RankedEntry) b).e, ((RankedEntry) a).e);
            case 1:
                return gr0.n(
                        (Comparable) ((SortableEntry) b).h, (Comparable) ((SortableEntry) a).h);
            case 2:
                return gr0.n(((CountedEntry) b).g, ((CountedEntry) a).g);
            case 3:
                return gr0.n(((Cell) b).g, ((Cell) a).g);
            case 4:
                return gr0.n(
                        (String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 5:
                // Names are lowercased with Locale.ROOT, so case does not affect order and the
                // result does not depend on the device locale.
                String nameA = ((Scope2) a).b;
                Locale locale = Locale.ROOT;

                String scopeA = nameA.toLowerCase(locale);
                scopeA.getClass();

                String scopeB = ((Scope2) b).b.toLowerCase(locale);
                scopeB.getClass();

                return gr0.n(scopeA, scopeB);

            case 6:
                return gr0.n(((Cell) a).b, ((Cell) b).b);
            case 7:
                return gr0.n(((StreamState) a).r, ((StreamState) b).r);
            case 8:
                return gr0.n(
                        (Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 9:
                return gr0.n(((VehicleGroup) a).a, ((VehicleGroup) b).a);
            case 10:
                return gr0.n(
                        (Long) ((Map.Entry) a).getValue(), (Long) ((Map.Entry) b).getValue());
            case 11:
                return gr0.n(((WeightedEntry) b).d, ((WeightedEntry) a).d);
            case 12:
                // Float arrays are compared by their first element only.
                return gr0.n(((float[]) a)[0], ((float[]) b)[0]);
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
            case 19:
                return gr0.n(
                        (Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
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
