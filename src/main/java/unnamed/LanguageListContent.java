/*
 * Composes a list of content packs under a toggle label. The label text depends on expanded, an
 * optional title follows, and then there is one item card per pack, with the base pack first. For
 * each pack, invoke picks a description for languageCode and falls back to English. Only packs
 * other than the base pack get a select action, built from onSelect and selectedLanguage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LanguageListContent implements Action2 {
	public final boolean expanded;

	public final ContentSlot3 onToggle;

	public final String title;

	public final boolean highlighted;

	public final Colors colors;

	public final List<PackData> entries;

	public final String languageCode;

	public final Command onSelect;

	public final StateHolder selectedLanguage;

	public LanguageListContent(boolean expanded, ContentSlot3 onToggle, String title, boolean highlighted, Colors colors, List<PackData> entries, String languageCode, Command onSelect, StateHolder selectedLanguage) {
		this.expanded = expanded;
		this.onToggle = onToggle;
		this.title = title;
		this.highlighted = highlighted;
		this.colors = colors;
		this.entries = entries;
		this.languageCode = languageCode;
		this.onSelect = onSelect;
		this.selectedLanguage = selectedLanguage;
	}

	@Override
	public final Object invoke(Object composer, Object _used) {
		Composer column = (Composer)composer;
		int $dirty = ((Integer)_used).intValue();
		// shouldExecute decides from the low bits of $dirty whether the body runs; otherwise the
		// group is skipped and its earlier output is kept.
		if (column.shouldExecute(($dirty & 0x1), (($dirty & 0x3) != 2))) {
			boolean expanded = this.expanded;
			StringResource labelResId = expanded ? (StringResource)y72.O0.getValue() : (StringResource)ThemeStyles.groupAString17.getValue();
			String label = ComposeUiUtils.stringResource(labelResId, column);
			AppUtils.label(label, true, !expanded, AppIcon.Plus, null, this.onToggle, column, 3120, 16);
			String title = this.title;
			Colors colors = this.colors;
			// Each branch opens a replace group with its own key and the shared end call closes
			// it, so the group structure stays balanced whether or not a title is shown.
			if (title != null) {
				column.startReplaceGroup(-1512817445);
				TextComposables.text(title, null, this.highlighted ? colors.highlight : colors.onSurface, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.caption, column, 0, 12582912, 131066);
			} else {
				column.startReplaceGroup(347370577);
			}
			column.end(false);
			// The base pack is prepended to entries, so it is always the first card, even when
			// entries is empty.
			ArrayList allPacks = CollectionUtils.plus(CollectionUtils.singletonList(PackLoader.getBasePack()), entries);
			int size = allPacks.size();
			int index = 0;
			while (index < size) {
				Object next = allPacks.get(index);
				index++;
				PackData packData = (PackData)next;
				// getClass acts as a null check here: a null pack in entries throws
				// NullPointerException.
				packData.getClass();
				ArrayList items = packData.vehicles;
				String languageCode = this.languageCode;
				languageCode.getClass();
				Map descriptions = packData.descriptions;
				// The description falls back from languageCode to "en" to the empty string; for
				// example, with languageCode "de" and only an "en" entry, the English text is
				// shown.
				String str5 = (String)descriptions.get(languageCode);
				if (str5 == null) {
					str5 = (String)descriptions.get("en");
					if (str5 == null) {
						str5 = "";
					}
				}
				String str1 = packData.localizedName(languageCode);
				RestartableLambda icon = UiFunctions.itemIcon;
				String formatArg = ComposeUiUtils.formatStringResource((StringResource)TitleStrings.packLine.getValue(), new Object[] { packData.version, packData.author }, column);
				String format = PluralStrings.pluralStringResource((PluralResource)TitleStrings.vehiclesCount.getValue(), items.size(), new Object[] { items.size() }, column, 0);
				RestartableLambda selectAction;
				// Packs are compared with the base pack by ref(), so the base pack card gets no
				// select action; each branch still opens and closes its own keyed group.
				if (packData.ref().equals(PackLoader.getBasePack().ref())) {
					column.startReplaceGroup(347816108);
					column.end(false);
					selectAction = null;
				} else {
					column.startReplaceGroup(-1512800160);
					selectAction = ComposableLambdas.rememberComposableLambda(1090707346, new MultiLambda(packData, onSelect, selectedLanguage, (byte) 15), column);
					column.end(false);
				}
				RestartableLambda asVar;
				// An empty description, including the final fallback, leaves the card without its
				// description slot.
				if (str5.length() == 0) {
					column.startReplaceGroup(348143468);
					column.end(false);
					asVar = null;
				} else {
					column.startReplaceGroup(-1512789816);
					asVar = ComposableLambdas.rememberComposableLambda(53590769, new PairLambda(str5, colors, (byte) 24), column);
					column.end(false);
				}
				ScoreComponentsKt.itemCard(str1, null, null, icon, null, formatArg, null, format, false, null, 0, selectAction, asVar, column, 3072, 1878);
			}
		} else {
			column.skipToGroupEnd();
		}
		return xk2.a;
	}
}
