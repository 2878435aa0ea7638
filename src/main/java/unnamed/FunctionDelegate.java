package unnamed;

import java.util.List;

/**
 * The chat lines of the players' chat (kind 5, in the chat panel's constraints box): a scrolling
 * column, oldest first, of one line per PlayerStatus. A chat line (flags 0) reads "name: text" in
 * the text colour; a line about a player joining (1) or coming back (3) reads "name: " and the
 * chat_joined or chat_back text, dimmed.
 */
public final class FunctionDelegate implements ThreeArgFunction {
    public final List lines;
    public final Palette palette;
    public final byte kind;

    public FunctionDelegate(List lines, Palette palette, byte kind) {
        this.lines = lines;
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        List lines = this.lines;
        Palette palette = this.palette;
        String joined = ComposerUtil.stringResource((StringResource) ThemeStyles.factoryThreeString25.getValue(), composer);
        String back = ComposerUtil.stringResource((StringResource) ThemeStyles.factoryThreeString24.getValue(), composer);
        UiComponents.ScrollColumn(Sizes.fillMaxWidth(p51.a, 1.0F), (ComposeFunction) (c, ch) -> {
            Composer inner = (Composer) c;
            for (Object item : lines) {
                PlayerStatus line = (PlayerStatus) item;
                boolean chat = line.flags != 1 && line.flags != 3;
                String text = line.label + ": " + (chat ? line.value : line.flags == 1 ? joined : back);
                // Text, color and style given (mask 131066 leaves the modifier and the rest out).
                df2.b(text, p51.a, chat ? palette.text : palette.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, chat ? Fonts.body : Fonts.italic, inner, 0, 0, 131066);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
