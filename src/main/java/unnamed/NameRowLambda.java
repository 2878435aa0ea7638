package unnamed;

/**
 * The company rename's confirm (CityUiSections.NameEditor): sends the world the rename of the
 * company to the sanitized name through the screen's action handler.
 */
public final class NameRowLambda implements ContentSlot3 {
    public final Command onAction;
    public final ActionState company;
    public final String name;
    public final byte kind;

    public NameRowLambda(Command onAction, ActionState company, String name, byte kind) {
        this.onAction = onAction;
        this.company = company;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(new RenameCompany(this.name, this.company.id));
        return UnitValue.INSTANCE;
    }
}
