package unnamed;

/**
 * The state line of a company's card in the companies overlay (ContentLambda7, kind 3), under the
 * key each shows.
 */
public final class PresetStrings {
    private PresetStrings() {
    }

    // company_gone: a slot whose company was bought or has gone.
    public static final TokenRef ownedLabel = new TokenRef(new StringResourceProvider5((byte) 21));
    // company_for_sale: a company that has stopped trading (Objectives.isFailing).
    public static final TokenRef borrowedLabel = new TokenRef(new StringResourceProvider5((byte) 10));
    // company_based_style: a rival's line, %1$s the town it started from (Group2.anchorIds). Its
    // table gives a plain StringResource; the card reads an entry, so the key and files move over.
    public static final TokenRef shareFormat = new TokenRef(() -> {
        StringResource resource = (StringResource) new StringResourceProvider4((byte) 29).invoke();
        return new ResourceEntry(resource.key, resource.items);
    });
}
