package unnamed;

import java.util.List;

/**
 * What a precedence level of a pack rule needs from the rule parser (ExpressionParser).
 */
public interface Parser {
    ValueProvider2 parseBinary(int depth, List operators, Command next);

    ValueProvider2 parsePrimary(int depth);
}
