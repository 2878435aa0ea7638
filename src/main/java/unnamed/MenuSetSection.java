/*
 * Composable that shows an action dialog for a WorldMap, passing Series.Newspaper, titled by the
 * section string and filled by a remembered PanelContent lambda. The lambda gets the app colors, a
 * remembered visibility flag that starts false, the name of the most populous placed site, the
 * month name list and the caller's content. When the composer can skip the body it does, and the
 * restart scope calls SectionContent again with the same arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class MenuSetSection {
    /**
     * Fixed key sets. specialKeys shares 15, 16, 17 and 19 with allowedKeys, while 14 and 20
     * appear only in specialKeys.
     */
    public static final Set allowedKeys = CollectionUtils.setOf(new Integer[]{0, 1, 40, 7, 8, 9, 44, 45, 46, 13, 15, 16, 17, 19, 18, 21, 22, 36, 38, 23, 24, 26});
    public static final Set specialKeys = CollectionUtils.setOf(new Integer[]{14, 15, 16, 17, 19, 20});

    public static final void SectionContent(WorldMap worldMap, ComposeFunction content, ContentSlot3 onBack, Composer composer, int changed) {
        // getClass throws NullPointerException at once if either callback is null.
        content.getClass();
        onBack.getClass();
        composer.startRestartGroup(1950801774);
        // Records whether worldMap changed in the flags, as 4 or 2, before the skip decision;
        // content and onBack are not checked.
        int dirty = changed | (composer.changed(worldMap) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ColorScheme localAppColors = (ColorScheme) composer.consume(AppLocals.localColors);
            // Drawn again as days pass, so the month's news shows while the panel is open.
            WorldStamp.follow(worldMap, composer);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.EMPTY) {
                // The state is created only when the slot is empty and is kept across
                // recompositions, so the flag survives redraws.
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            StateHolder visibleState = (StateHolder) remembered;
            List lastSchedule = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.monthNames.getValue(), composer);
            Iterator it = worldMap.placedSites.iterator();
            Object next;
            // Picks the most populous town, and ties keep the earlier one. No towns leaves next as
            // null.
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    int maxAge = ((Cell) next).population;
                    do {
                        Object e = it.next();
                        int age = ((Cell) e).population;
                        if (maxAge < age) {
                            next = e;
                            maxAge = age;
                        }
                    } while (it.hasNext());
                }
            }
            Cell topCell = (Cell) next;
            String title;
            // No site, or a site without a name, gives an empty title.
            if (topCell == null || (title = topCell.name) == null) {
                title = "";
            }
            String sectionHeaderLabel = ComposerUtil.resolveString((StringRes) ThemeStyles.sectionTitle.getValue(), composer);
            RestartableLambda menuSlot = ComposableLambdas.rememberComposableLambda(-631589815, new PanelContent(worldMap, localAppColors, visibleState, title, lastSchedule, content), composer);
            UiComponents.renderActionDialog(sectionHeaderLabel, onBack, Series.Newspaper, 0.0f, false, null, null, null, menuSlot, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new CompositionLambda(worldMap, content, onBack, changed, (byte) 0);
        }
    }
}
