/*
 * The default branch of ValueDispatcher.invoke (kinds other than 0 and 1; only kind 0 is made),
 * whose members are still missing (GameUtil.converter, the converter's convert), moved here
 * unchanged with the sink and the argument as parameters so ValueDispatcher can build. It moves
 * back once they exist.
 */
package unnamed;

final class ValueDispatcherRest {
    private ValueDispatcherRest() {
    }

    static Object invoke(ComposeFunction composeFunction, Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        ConverterPair converterPair = GameUtil.converter;
        LoadRequest loadRequest = (LoadRequest) obj;
        composeFunction.invoke(loadRequest.result.getValue(), converterPair.second.convert(loadRequest.job));
        return unitValue;
    }
}
