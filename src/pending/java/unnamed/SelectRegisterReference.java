package unnamed;

/** Function reference to the register method of a timeout clause. */
public final class SelectRegisterReference extends FunctionRef implements ThreeArgFunction {

    /**
     * The name and signature strings describe the referenced register method and must stay in step
     * with it.
     */
    public static final SelectRegisterReference REGISTER = new SelectRegisterReference(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegisterReference(int arity, Class owner,
                                   String name, String sig, int flags) {
        super(arity, owner, name, sig, flags);
    }

    @Override
    public final Object invoke(Object clauseArg, Object selectArg, Object param) {
        TimeoutClause clause = (TimeoutClause) clauseArg;
        StateMachine select = (StateMachine) selectArg;
        clause.getClass();
        RegisterAction action = new RegisterAction(select, clause, (byte) 7);
        // Throws NullPointerException early if the select argument is null.
        select.getClass();
        var scheduler = select.scheduler;
        // Runs the action after 250 ms and keeps the returned handle on the select.
        select.handle = CostTable.forDispatcher(scheduler).scheduleDelayed(250L, action, scheduler);
        return Unit.INSTANCE;
    }

}
