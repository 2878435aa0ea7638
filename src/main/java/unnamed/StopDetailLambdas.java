/*
 * Holds the stop page's waiting-table row as a composable lambda: it shows the row's title line,
 * then lays each cargo's name and formatted amount out as cells through ScoreRows.WrapRows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stop page's composable lambdas (StopDetailsContent).
 */
public final class StopDetailLambdas {
    /**
     * A line of the waiting table (a StopRow): the destination with the station it goes by and its
     * service, then each cargo's name and amount.
     */
    public static final RestartableLambda rowContent = ComposableLambdas.composableLambdaInstance(-1980075461, false,
            (ThreeArgFunction) (item, c, ch) -> {
                Composer composer = (Composer) c;
                StopRow row = (StopRow) item;
                ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
                // listOfNotNull drops the null labels before the join, so a row whose station and
                // service labels are both null shows its destination alone, with no stray
                // separators.
                String title = ListUtils.buildString(CollectionFactory.listOfNotNull(new String[]{row.label, row.altLabel, row.signalLabel}), ", ", null, null, null, 62);
                TextKt.styledText(title, null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 0, 12582912, 131066);
                List cargoes = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
                ArrayList cells = new ArrayList();
                for (Object entry : row.pairs) {
                    Pair2 pair = (Pair2) entry;
                    int kind = ((Number) pair.first).intValue();
                    // The kind indexes the cargo name list; a kind past its end shows as the bare
                    // number, so kind 5 with a three-name list reads "5".
                    cells.add(new Pair2(kind < cargoes.size() ? cargoes.get(kind) : String.valueOf(kind), ComposeUtils.formatNumber(((Number) pair.second).longValue())));
                }
                ScoreRows.WrapRows(cells, 96.0F, Collections.emptyList(), Collections.emptyList(), composer, 0);
                return Unit.INSTANCE;
            });

    private StopDetailLambdas() {
    }
}
