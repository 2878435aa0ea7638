/*
 * Recursive-descent step for binary expressions. Each instance parses from a token position at one
 * precedence level and hands parseBinary that level's operators plus a fresh parser for the next
 * level, reaching parsePrimary at level 4 or above.
 */
package unnamed;

public final class ExpressionLevelParser implements Callback1 {
   public final byte level;
   public final Parser parser;

   public ExpressionLevelParser(Parser parser, byte level) {
      this.level = level;
      this.parser = parser;
   }

   // Each level parses one operator precedence group and delegates tighter-binding operators to the next level
   @Override
   public Object apply(Object value) {
      byte level = this.level;
      Parser parser = this.parser;
      // The argument is the start position, boxed as an Integer.
      int position = (Integer)value;
      switch (level) {
         case 0:
            // For a + b * c, level 2 takes the +, and its operands come from level 3, so b * c is
            // grouped first.
            return parser.parseBinary(position, Launcher.listOfOne("&&"), new ExpressionLevelParser(parser, (byte)1));
         case 1:
            return parser.parseBinary(position, Launcher.listOf(new String[]{"==", "!=", "<=", ">=", "<", ">"}), new ExpressionLevelParser(parser, (byte)2));
         case 2:
            return parser.parseBinary(position, Launcher.listOf(new String[]{"+", "-"}), new ExpressionLevelParser(parser, (byte)3));
         case 3:
            return parser.parseBinary(position, Launcher.listOf(new String[]{"*", "/", "%"}), new ExpressionLevelParser(parser, (byte)4));
         default:
            return parser.parsePrimary(position);
      }
   }
}
