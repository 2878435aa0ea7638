/*
 * Zero-argument action built for a scenario edit window. It captures a setter, a scenario and its
 * index, a dismiss action and six state holders, and on invoke it hands all ten to
 * ScreenComposables.commitEdit in constructor order and returns Unit. Both switch statements store
 * or pass the same values for every kind, so kind does not change what is stored or called.
 */
package unnamed;

public final class ScenarioWindowSetAction extends FunctionRef
        implements ContentSlot3 {

    public final byte kind;

    public final Command scenarioSetter;

    /**
     * Index passed alongside the scenario, stored as given with no range check here.
     */
    public final int index;

    public final Scenario scenario;

    /**
     * Handed to commitEdit rather than called here, so whether the window is dismissed is decided
     * there.
     */
    public final ContentSlot3 onDismiss;

    /**
     * The four StateHolder fields and two IntState fields are passed as the holder objects
     * themselves, not as copies of their contents, so commitEdit sees whatever they hold when
     * invoke runs rather than when this action was built.
     */
    public final StateHolder nameState;

    public final StateHolder titleState;

    public final StateHolder idState;

    public final StateHolder flagState;

    public final IntState indexState;

    public final IntState countState;

    public ScenarioWindowSetAction(Command scenarioSetter, int index, Scenario scenario, ContentSlot3 onDismiss, StateHolder nameState, StateHolder titleState, StateHolder idState, StateHolder flagState, IntState indexState, IntState countState, byte kind) {
        // The super arguments are arity 0, the owner class, the name "set" and a JVM signature.
        // The signature lists Command, int, Scenario, ContentSlot3, four MutableState and two
        // MutableIntState, in the same order as the constructor parameters, leaving out kind.
        super(
                0,
                ProfileUtils.class,
                "set",
                "ScenarioWindow$set(Lkotlin/jvm/functions/Function1;ILcom/rm/interchange/sim/Scenario;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;)V",
                0
        );

        this.kind = kind;

        // Every field is final, so each branch must assign all ten; both branches assign them
        // identically.
        switch (kind) {
            case 1:
                this.scenarioSetter = scenarioSetter;
                this.index = index;
                this.scenario = scenario;
                this.onDismiss = onDismiss;
                this.nameState = nameState;
                this.titleState = titleState;
                this.idState = idState;
                this.flagState = flagState;
                this.indexState = indexState;
                this.countState = countState;
                break;
            default:
                this.scenarioSetter = scenarioSetter;
                this.index = index;
                this.scenario = scenario;
                this.onDismiss = onDismiss;
                this.nameState = nameState;
                this.titleState = titleState;
                this.idState = idState;
                this.flagState = flagState;
                this.indexState = indexState;
                this.countState = countState;
                break;
        }
    }

    @Override
    public final Object invoke() {
        // The constructor tests kind against 1 and this switch tests it against 0, but because the
        // branches are identical, any kind value gives the same call.
        switch (kind) {
            case 0: {
                Command scenarioSetter = this.scenarioSetter;
                int index = this.index;
                Scenario scenario = this.scenario;
                ContentSlot3 onDismiss = this.onDismiss;
                StateHolder nameState = this.nameState;
                StateHolder titleState = this.titleState;
                StateHolder idState = this.idState;
                StateHolder flagState = this.flagState;
                IntState indexState = this.indexState;
                IntState countState = this.countState;

                // Arguments go in the order they were captured; several share a type, so
                // reordering them would hand the wrong holder to commitEdit without any type
                // error.
                ScreenComposables.commitEdit(
                        scenarioSetter, index, scenario, onDismiss,
                        nameState, titleState, idState, flagState,
                        indexState, countState
                );
                break;
            }

            default: {
                Command scenarioSetter = this.scenarioSetter;
                int index = this.index;
                Scenario scenario = this.scenario;
                ContentSlot3 onDismiss = this.onDismiss;
                StateHolder nameState = this.nameState;
                StateHolder titleState = this.titleState;
                StateHolder idState = this.idState;
                StateHolder flagState = this.flagState;
                IntState indexState = this.indexState;
                IntState countState = this.countState;

                ScreenComposables.commitEdit(
                        scenarioSetter, index, scenario, onDismiss,
                        nameState, titleState, idState, flagState,
                        indexState, countState
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
