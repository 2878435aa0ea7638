/*
 * Wraps a one-argument tab picker as a Command. invoke casts its argument to Tool and passes it,
 * together with the tool state, the two index values and the eight panel states captured at
 * construction, to BoardHelpers.resetStateTo. The handler adds no logic of its own, so what each
 * tool changes is decided in that helper.
 */
package unnamed;

public final class PickTabHandler extends FunctionRef implements Command {

    public final StateHolder toolState;
    public final Value firstIndex;
    public final Value secondIndex;
    public final StateHolder firstPanel;
    public final StateHolder secondPanel;
    public final StateHolder thirdPanel;
    public final StateHolder fourthPanel;
    public final StateHolder fifthPanel;
    public final StateHolder sixthPanel;
    public final StateHolder seventhPanel;
    public final StateHolder eighthPanel;

    public PickTabHandler(StateHolder toolState, Value firstIndex, Value secondIndex, 
            StateHolder firstPanel, StateHolder secondPanel, StateHolder thirdPanel, 
            StateHolder fourthPanel, StateHolder fifthPanel, StateHolder sixthPanel, 
            StateHolder seventhPanel, StateHolder eighthPanel) {
        // Arity 1 matches invoke taking the single Tool, and the signature lists the two mutable
        // states, the two int states and the eight panel states in the order the constructor
        // stores them, followed by the Tool.
        super(1, ComposeUtils2.class, "pickTab", "GameScreen$lambda$174$pickTab(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/rm/interchange/ui/Tool;)V", 0);
        this.toolState = toolState;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.seventhPanel = seventhPanel;
        this.eighthPanel = eighthPanel;
    }

    @Override
    public final Object invoke(Object tool) {
        // An argument that is not a Tool fails here with ClassCastException, before any state is
        // touched.
        Tool picked = (Tool) tool;
        StateHolder seventh = seventhPanel;
        StateHolder eighth = eighthPanel;
        // The argument order must follow resetStateTo's parameters; the seventh and eighth panels
        // are read into locals first but still go in their usual places.
        BoardHelpers.resetStateTo(toolState, firstIndex, secondIndex, firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel, sixthPanel, seventh, eighth, picked);
        return Unit.INSTANCE;
    }
}
