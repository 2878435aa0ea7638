package unnamed;

/**
 * Button texts without a holder of their own: "ok" (the mission-status dialog's button,
 * ComposeBlockFunction kind 6), an entry at the end of both string files.
 */
public final class ButtonLabels implements ContentSlot3 {
    public static final TokenRef ok = new TokenRef(new ButtonLabels());

    @Override
    public Object invoke() {
        return new StringResourceEntry("string:ok", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 51484L, 12L), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 45492L, 12L)}));
    }
}
