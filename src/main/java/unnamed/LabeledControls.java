package unnamed;

import java.util.List;

/**
 * The industries overlay's row of one industry (SwitchingLambda2 case 4).
 */
public final class LabeledControls {
    private LabeledControls() {
    }

    /**
     * The industry's name over its cargo books: each pair is a cargo kind (an index into the cargo
     * names) and the amount it holds of it. A tap runs onClick. changed and defaults are taken as
     * the list passes them (always 0).
     */
    public static final void optionRow(String label, List pairs, ContentSlot3 onClick, int maxLines, Composer composer, int changed) {
        List names = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        StringBuilder amounts = new StringBuilder();
        for (Object entry : pairs) {
            Pair2 pair = (Pair2) entry;
            int cargo = ((Number) pair.first).intValue();
            if (amounts.length() > 0) {
                amounts.append(", ");
            }
            amounts.append(cargo < names.size() ? (String) names.get(cargo) : String.valueOf(cargo)).append(' ')
                    .append(NumberFormats.format(((Number) pair.second).intValue()));
        }
        ScoreComponentsKt.itemCard(label, null, null, null, null, amounts.toString(), null, null, false, onClick, maxLines, null, null,
                composer, 0, 6622);
    }
}
