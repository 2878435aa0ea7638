/*
 * Static string helpers that throw NullPointerException on a null String argument by calling
 * getClass() and discarding the result. They cover charset conversion through
 * CharsetHolder.charset, suffix and prefix tests, case-insensitive equality, repetition,
 * replacement and number parsing. The replace helpers use StringUtils for searching and range
 * replacement. The parsers return null instead of throwing on bad input: they build the value as a
 * negative number so the type's minimum fits, then flip the sign for non-negative results.
 */
package unnamed;

public abstract class TextUtilsKt extends NumberFormats {
   /**
    * Decodes with the same charset field that encodeToBytes uses, so the two methods share one
    * encoding.
    */
   public static String decodeToString(byte[] bytes) {
      bytes.getClass();
      return new String(bytes, CharsetHolder.charset);
   }

   public static byte[] encodeToBytes(String text) {
      text.getClass();
      byte[] bytes = text.getBytes(CharsetHolder.charset);
      bytes.getClass();
      return bytes;
   }

   /**
    * With ignoreCase, the region check starts at text.length() - suffix.length(). For "Data.XML"
    * and ".xml" that is 8 - 4 = 4, which matches. A suffix longer than the text gives a negative
    * start, and regionMatches returns false for that.
    */
   public static boolean endsWithOptionalIgnoreCase(String text, String suffix, boolean ignoreCase) {
      text.getClass();
      if (!ignoreCase) {
         return text.endsWith(suffix);
      } else {
         boolean matches = text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
         return matches;
      }
   }

   public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
      return endsWithOptionalIgnoreCase(text, suffix, ignoreCase);
   }

   public static boolean endsWith(String text, String suffix) {
      return endsWithOptionalIgnoreCase(text, suffix, false);
   }

   /**
    * Both null gives true, and exactly one null gives false: a null text against "a" fails the
    * null test, and "A" against null fails equalsIgnoreCase.
    */
   public static boolean equalsIgnoreCaseNullable(String text, String other) {
      if (text == null) {
         return other == null;
      }
      return text.equalsIgnoreCase(other);
   }

   /**
    * A negative n throws IllegalArgumentException. Otherwise n 0, n 1 and empty text are
    * short-cut, a single character fills a char array, and longer text is appended n times into a
    * builder sized to length times n.
    */
   public static String repeat(String text, int n) {
      text.getClass();
      if (n < 0) {
         String message = "Count 'n' must be non-negative, but was " + n + ".";
         throw new IllegalArgumentException(message.toString());
      } else {
         String result;
         switch(n) {
            case 0:
               result = "";
               break;
            case 1:
               result = text.toString();
               break;
            default:
               int length = text.length();
               switch(length) {
                  case 0:
                     result = "";
                     break;
                  case 1:
                     char ch = text.charAt(0);
                     char[] chars = new char[n];
                     int index = 0;

                     while(index < n) {
                        chars[index++] = ch;
                     }

                     String filled = new String(chars);
                     result = filled;
                     break;
                  default:
                     StringBuilder builder = new StringBuilder(text.length() * n);
                     int count = 1;
                     if (1 <= n) {
                        // The post-increment makes the loop run exactly n times. For "ab" and n 3:
                        // count 1 != 3 continues, 2 != 3 continues, 3 != 3 stops, giving "ababab".
                        do {
                           builder.append((CharSequence)text);
                        } while(count++ != n);
                     }

                     result = builder.toString();
               }
         }

         return result;
      }
   }

   public static String replaceChar(String text, char oldChar, char newChar) {
      text.getClass();
      String replaced = text.replace(oldChar, newChar);
      replaced.getClass();
      return replaced;
   }

   /**
    * Returns the original string when oldValue is absent. Otherwise the result is built in one
    * pass, appending the text between matches and then newValue.
    */
   public static String replaceAllText(String text, String oldValue, String newValue) {
      text.getClass();
      newValue.getClass();
      int occurrence = StringUtils.indexOf(text, oldValue, 0, false);
      if (occurrence < 0) {
         return text;
      } else {
         int oldLength = oldValue.length();
         // An empty oldValue is searched again one position further on, so the same empty match is
         // not found forever.
         int searchStep = oldLength >= 1 ? oldLength : 1;
         int remaining = text.length() - oldLength;
         int capacity = newValue.length() + remaining;
         // A negative capacity means newValue.length() + remaining overflowed int, so the method
         // fails with OutOfMemoryError before allocating.
         if (capacity < 0) {
            throw new OutOfMemoryError();
         } else {
            StringBuilder result = new StringBuilder(capacity);
            int startIndex = 0;
            StringBuilder appended;

            // Trace for "a.b.c" with "." replaced by "-": a match at 1 appends "a-", start becomes
            // 2, and a search from 2 finds 3. That appends "b-", start becomes 4, and the next
            // search returns -1. The tail "c" is then added to give "a-b-c".
            do {
               appended = result.append(text, startIndex, occurrence).append(newValue);
               startIndex = occurrence + oldLength;
               // Stops once an empty oldValue has matched at the very end of the text, where a
               // further search cannot succeed.
               if (occurrence >= text.length()) {
                  break;
               }

               occurrence = StringUtils.indexOf(text, oldValue, occurrence + searchStep, false);
            } while(occurrence > 0);

            appended.append(text, startIndex, text.length());
            String replaced = result.toString();
            return replaced;
         }
      }
   }

   public static String replaceFirstText(String text, String oldValue, String newValue) {
      text.getClass();
      int index = StringUtils.indexOfWithDefaults(text, oldValue, 0, false, 2);
      // If oldValue is not found, the original text is returned unchanged; otherwise only the
      // first match is replaced through StringUtils.replaceRange.
      if (index < 0) {
         return text;
      } else {
         CharSequence replaced = StringUtils.replaceRange(text, index, index + oldValue.length(), newValue);
         return replaced.toString();
      }
   }

   public static boolean startsWith(String text, String prefix) {
      text.getClass();
      boolean matches = text.startsWith(prefix);
      return matches;
   }

   /**
    * Parses in radix 10; returns null for empty input, a lone sign, any non-digit or overflow.
    */
   public static Integer toIntOrNull(String text) {
      text.getClass();
      return toIntOrNullRadix(text, 10);
   }

   /**
    * A first character below '0' is treated as a possible sign: '+' and '-' are skipped, and
    * anything else returns null. The limit is -Integer.MAX_VALUE for positive input and
    * Integer.MIN_VALUE after '-', so "-2147483648" parses while "2147483648" does not.
    */
   public static Integer toIntOrNullRadix(String text, int radix) {
      text.getClass();
      TextFieldKt.checkRadix(radix);
      int length = text.length();
      if (length != 0) {
         int result = 0;
         char firstChar = text.charAt(0);
         int firstCompare = NumberCompare.compare(firstChar, 48);
         int limit = -2147483647;
         int start;
         boolean isNegative;
         if (firstCompare < 0) {
            start = 1;
            if (length == 1) {
               return null;
            }
            if (firstChar != '+') {
               if (firstChar != '-') {
                  return null;
               }
               limit = Integer.MIN_VALUE;
               isNegative = true;
            } else {
               isNegative = false;
            }
         } else {
            isNegative = false;
            start = 0;
         }

         // -59652323 is -Integer.MAX_VALUE / 36, the bound valid for every radix
         int limitBeforeMul = -59652323;
         for (; start < length; start++) {
            int digit = Character.digit((int)text.charAt(start), radix);
            if (digit < 0) {
               return null;
            }
            // When result falls below the shared bound, the bound is recomputed once as limit /
            // radix. If result is still below it, or the bound was already recomputed, the next
            // multiply would overflow, so null is returned.
            if (result < limitBeforeMul) {
               if (limitBeforeMul != -59652323) {
                  return null;
               }
               limitBeforeMul = limit / radix;
               if (result < limitBeforeMul) {
                  return null;
               }
            }
            int multiplied = result * radix;
            // Trace for "2147483648": before the last digit result is -214748364, giving
            // multiplied -2147483640. The check value limit + digit is -2147483647 + 8 =
            // -2147483639, and -2147483640 is smaller, so the method returns null.
            if (multiplied < limit + digit) {
               return null;
            }
            result = multiplied - digit;
         }

         // the value is accumulated as a negative number
         if (isNegative) {
            return result;
         }
         // Negating is safe here because a non-negative parse keeps result at or above
         // -Integer.MAX_VALUE.
         return -result;
      }
      return null;
   }

   /**
    * Same algorithm as toIntOrNullRadix but for long in radix 10. isNegative is set first and
    * cleared for '+'. A first character at or above '0' keeps index 0, so input like "a1" fails at
    * the first digit lookup.
    */
   public static Long toLongOrNull(String text) {
      text.getClass();
      TextFieldKt.checkRadix(10);
      int length = text.length();
      if (length != 0) {
         int index = 0;
         char firstChar = text.charAt(0);
         int firstCompare = NumberCompare.compare(firstChar, 48);
         long limit = -9223372036854775807L;
         boolean isNegative;
         if (firstCompare < 0) {
            isNegative = true;
            if (length == 1) {
               return null;
            }
            if (firstChar != '+') {
               if (firstChar != '-') {
                  return null;
               }
               limit = Long.MIN_VALUE;
               index = 1;
            } else {
               isNegative = false;
               index = 1;
            }
         } else {
            isNegative = false;
         }

         long result = 0L;
         // -256204778801521550 is -Long.MAX_VALUE / 36, the bound valid for every radix
         long limitBeforeMul = -256204778801521550L;
         for (; index < length; index++) {
            int digit = Character.digit((int)text.charAt(index), 10);
            if (digit < 0) {
               return null;
            }
            if (result < limitBeforeMul) {
               if (limitBeforeMul != -256204778801521550L) {
                  return null;
               }
               limitBeforeMul = limit / 10L;
               if (result < limitBeforeMul) {
                  return null;
               }
            }
            long multiplied = result * 10L;
            long digitValue = digit;
            // Trace for "9223372036854775808": multiplied reaches -9223372036854775800. The check
            // value limit + 8 is -9223372036854775799, and multiplied is smaller, so the method
            // returns null.
            if (multiplied < limit + digitValue) {
               return null;
            }
            result = multiplied - digitValue;
         }

         // the value is accumulated as a negative number
         if (isNegative) {
            return result;
         }
         return -result;
      }
      return null;
   }
}
