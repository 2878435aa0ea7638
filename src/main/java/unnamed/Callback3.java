package unnamed;

/**
 * A function of three arguments under the name the campaign's theme list, the panel slot and
 * ContentLambda3 hold it by. It is a ThreeArgFunction, since what they call it with is handed on
 * as one (CaseTask 1 calls the theme list's play handler as a ThreeArgFunction).
 */
public interface Callback3 extends ThreeArgFunction {
}
