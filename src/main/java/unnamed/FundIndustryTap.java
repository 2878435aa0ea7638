package unnamed;

/**
 * A type's row in the industries overlay's add list (ContentLambda7 kind 4): hands the player's
 * funding of a new industry of that type to the running game, then closes the overlay. It is
 * WorkerTask's mode 0, whose other modes wait on classes outside the build; the first commit sends
 * the pair as IndexedEntry(slot, type), which the world reads as FundIndustryKey.
 */
public final class FundIndustryTap implements ContentSlot3 {
    public final Command onAction;
    public final int company;
    public final SeasonInfo type;
    public final ContentSlot3 onClose;

    public FundIndustryTap(Command onAction, int company, SeasonInfo type, ContentSlot3 onClose) {
        this.onAction = onAction;
        this.company = company;
        this.type = type;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        this.onAction.invoke(new FundIndustryKey(this.company, this.type.id));
        this.onClose.invoke();
        return Unit.INSTANCE;
    }
}
