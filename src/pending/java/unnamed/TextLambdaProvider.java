/*
 * Content lambda whose selector picks how the receiver becomes text. The receiver is cast to
 * Player, Enemy, ItemData or Game and passed with provider to the matching RouteComposables
 * describe method. Each branch wraps that call in a replace group with its own key and closes the
 * group before returning the string.
 */
package unnamed;

public final class TextLambdaProvider implements ContentFn3 {
    public final byte selector;
    public final BadgeSource provider;

    public TextLambdaProvider(BadgeSource provider, byte selector) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0: {
                final Player player = (Player) receiver;
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // A distinct key per branch keeps each branch's composition slots apart; the group
                // must be closed with end(false) before the method returns.
                composer.startReplaceGroup(1269458327);
                // changed << 3 & 0x70 moves bits 1..3 of changed up to bits 4..6, so 6 becomes 48,
                // which follows the receiver moving to the second argument.
                String text = RouteComposables.describeStopLine(
                        this.provider,
                        player,
                        composer, changed << 3 & 0x70);
                composer.end(false);
                return text;
            }
            case 1: {
                final Enemy status = (Enemy) receiver;
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                composer.startReplaceGroup(-533217730);
                String text = RouteComposables.describeStopStatus(
                        this.provider,
                        status,
                        composer, changed << 3 & 0x70);
                composer.end(false);
                return text;
            }
            case 2: {
                final ItemData card = (ItemData) receiver;
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                composer.startReplaceGroup(-1975163623);
                String text = RouteComposables.describeStatus(
                        this.provider,
                        card,
                        composer, changed << 3 & 0x70);
                composer.end(false);
                return text;
            }
            // Any selector beyond 2 is treated as a Game receiver.
            default: {
                final Game game = (Game) receiver;
                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                composer.startReplaceGroup(1424985020);
                String text = RouteComposables.describeLegStatus(
                        this.provider,
                        game,
                        composer, changed << 3 & 0x70);
                composer.end(false);
                return text;
            }
        }
    }
}
