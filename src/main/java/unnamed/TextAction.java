package unnamed;

/**
 * The packs screen's add (Screen.Packs): as the app's addPack (AddPackAction) does, the document
 * chooser opens and the picked file is installed as a pack, the screen busy meanwhile and its list
 * read again afterwards. The screen shows a problem as a message pair (text, shown as a problem):
 * the problems that stopped the install go there; a good install clears it.
 */
public final class TextAction implements aa0 {
    public final aw scope;
    public final ly0 busyState;
    public final String labelA;
    public final String labelB;
    public final String labelC;
    public final ly0 messageState;
    public final ly0 packsState;

    public TextAction(aw scope, ly0 busyState, String labelA, String labelB, String labelC, ly0 messageState, ly0 packsState) {
        this.scope = scope;
        this.busyState = busyState;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.messageState = messageState;
        this.packsState = packsState;
    }

    @Override
    public final Object invoke() {
        // The screen's texts go along as addPack's do; the picker words the problems itself.
        return new AddPackAction((CoroutineScope) this.scope, this.busyState, this.labelA, this.labelB, this.labelC, null, null,
                this.packsState, new ProblemState(this.messageState)).invoke();
    }

    /** The picker's problem text, kept in the screen's message pair. */
    static final class ProblemState implements StateHolder {
        final ly0 messageState;

        ProblemState(ly0 messageState) {
            this.messageState = messageState;
        }

        @Override
        public final Object getValue() {
            x41 pair = (x41) this.messageState.getValue();
            return pair != null ? pair.first : null;
        }

        @Override
        public final void setValue(Object value) {
            this.messageState.setValue(value != null ? new x41(value, Boolean.TRUE) : null);
        }
    }
}
