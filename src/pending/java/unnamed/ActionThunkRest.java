/*
 * ActionThunk's second mode, moved here unchanged in a holder with the same fields so ActionThunk
 * can build. Nothing makes an ActionThunk yet, and the holder's result sink (ContentHolder.i(),
 * ResultSink, CompletableSink) has no body anywhere. It moves back once those exist.
 */
package unnamed;

final class ActionThunkRest {
    public final byte mode;
    public final boolean runOnReturn;
    public final Object target;

    ActionThunkRest(ActionThunk thunk) {
        this.mode = thunk.mode;
        this.runOnReturn = thunk.runOnReturn;
        this.target = thunk.target;
    }

    public final Object invoke() {
        switch (mode) {
            default -> {
                UnitValue unit = UnitValue.INSTANCE;
                ContentHolder contentHolder = (ContentHolder) target;
                if (runOnReturn) {
                    ResultSink resultSink = contentHolder.i();
                    // The sink may be absent; in that case nothing is completed.
                    if (resultSink != null) {
                        ((CompletableSink) resultSink).complete(unit);
                    }
                }
                return unit;
            }
        }
    }
}
