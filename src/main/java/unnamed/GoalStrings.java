package unnamed;

/**
 * The scenario editor's goal form texts (TownPanelContent): the kind grid's caption, the captions
 * of the town, second town and industry it names, the list button and the year field.
 */
public final class GoalStrings {
    private GoalStrings() {
    }

    public static final TokenRef gridCaption = new TokenRef(new StringResourceSource((byte) 14));
    public static final TokenRef townCaption = new TokenRef(new StringResourceSource((byte) 23));
    public static final TokenRef secondTownCaption = new TokenRef(new StringResourceSource((byte) 24));
    public static final TokenRef placeCaption = new TokenRef(new StringResourceSource((byte) 22));
    public static final TokenRef chooseLabel = new TokenRef(new StringResourceProvider8((byte) 23));
    public static final TokenRef countLabel = new TokenRef(new ShapeProvider((byte) 16));
}
