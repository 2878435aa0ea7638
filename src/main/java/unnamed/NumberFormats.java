/*
 * Checks whether text reads as a floating-point literal, and passes integers to NumberFormatKt for
 * digit grouping. isValidFloat walks the string once with a moving index. It trims characters at
 * or below space and takes an optional sign. It then needs one of three forms: a hexadecimal
 * mantissa that must be followed by a p exponent, decimal digits with an optional fraction, or the
 * word NaN or Infinity. Last it checks an optional exponent and a single trailing f or d.
 */
package unnamed;

public abstract class NumberFormats extends StringChecks {
    // Accepts decimal and hexadecimal floating-point literals, NaN and Infinity,
    // with optional sign, exponent, f/d suffix and surrounding whitespace.
    public static final boolean isValidFloat(String str) {
        // length is the index of the last character and shrinks as trailing whitespace is dropped;
        // an empty string gives -1, so the test below returns false at once.
        int length = str.length() - 1;
        int i = 0;
        while (i <= length && str.charAt(i) <= ' ') {
            i++;
        }
        if (i > length) {
            return false;
        }
        while (length > i && str.charAt(length) <= ' ') {
            length--;
        }
        if (str.charAt(i) == '+' || str.charAt(i) == '-') {
            i++;
        }
        if (i > length) {
            return false;
        }
        boolean isHex = false;
        if (str.charAt(i) == '0') {
            int next = i + 1;
            // A lone 0 after the optional sign, as in "0" or "-0", is valid; returning here also
            // keeps the charAt(next) read inside the string.
            if (next > length) {
                return true;
            }
            // OR-ing with 0x20 folds ASCII upper case to lower, so x and X both select the hex
            // branch; any other second character falls through to the decimal scan, which reads
            // the 0 again.
            if ((str.charAt(next) | 0x20) == 'x') {
                i += 2;
                int intEnd = i;
                while (intEnd <= length) {
                    char charAt = str.charAt(intEnd);
                    // Subtracting and masking to 16 bits makes characters below '0' or 'a' wrap to
                    // large values, so one unsigned compare per range tests 0-9 and a-f/A-F; the
                    // loop stops at the first character in neither range.
                    if ((charAt - '0' & 0xffff) >= 10 && ((charAt | 0x20) - 'a' & 0xffff) >= 6) {
                        break;
                    }
                    intEnd++;
                }
                boolean hasIntegerDigits = i != intEnd;
                if (intEnd <= length) {
                    boolean hasFractionDigits;
                    if (str.charAt(intEnd) == '.') {
                        intEnd++;
                        int fractionEnd = intEnd;
                        while (fractionEnd <= length) {
                            char charAt = str.charAt(fractionEnd);
                            if ((charAt - '0' & 0xffff) >= 10 && ((charAt | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                            fractionEnd++;
                        }
                        hasFractionDigits = intEnd != fractionEnd;
                        intEnd = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // At least one hex digit is needed before or after the point: "0x.p1" fails,
                    // while "0x.8p1" goes on with i at the p.
                    if (hasIntegerDigits || hasFractionDigits) {
                        i = intEnd;
                    } else {
                        i = -1;
                    }
                } else {
                    i = -1;
                }
                // Reaching the end fails in hex because the p exponent is required, so "0x1A"
                // returns false.
                if (i == -1 || i > length) {
                    return false;
                }
                isHex = true;
            }
        }
        if (!isHex) {
            int intEnd = i;
            while (intEnd <= length && (str.charAt(intEnd) - '0' & 0xffff) < 10) {
                intEnd++;
            }
            boolean hasIntegerDigits = i != intEnd;
            if (intEnd > length) {
                i = intEnd;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(intEnd) == '.') {
                    intEnd++;
                    i = intEnd;
                    while (i <= length && (str.charAt(i) - '0' & 0xffff) < 10) {
                        i++;
                    }
                    hasFractionDigits = intEnd != i;
                } else {
                    i = intEnd;
                    hasFractionDigits = false;
                }
                // With no digits on either side of the point, the rest must be exactly NaN (3
                // characters, so length is i + 2) or Infinity (8 characters, length i + 7); for
                // "-Infinity", i is 1 and length is 8.
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String str2;
                    if (length == i + 2) {
                        str2 = "NaN";
                    } else if (length == i + 7) {
                        str2 = "Infinity";
                    } else {
                        str2 = null;
                    }
                    if (str2 == null || TextSearch.indexOf(str, str2, i, false) != i) {
                        i = -1;
                    } else {
                        // Moving i past the end accepts the word with no exponent or suffix check.
                        i = length + 1;
                    }
                }
            }
            if (i == -1) {
                return false;
            }
            // Digits ran to the end, as in "-42", "1." or ".5", so no exponent or suffix follows.
            if (i > length) {
                return true;
            }
        }
        int exponentPos = i + 1;
        int marker = str.charAt(i) | 0x20;
        if (marker != (isHex ? 'p' : 'e')) {
            // Without an exponent, the only thing allowed is one decimal f or d suffix as the very
            // last character: "1.5f" passes, "1.5fx" and "1.5q" fail, and hex always fails here.
            if (isHex || marker != 'f' && marker != 'd' || exponentPos <= length) {
                return false;
            }
        } else {
            if (exponentPos > length) {
                return false;
            }
            // A sign after the marker must still be followed by a character, so "1e+" fails.
            if (str.charAt(exponentPos) == '+' || str.charAt(exponentPos) == '-') {
                exponentPos = i + 2;
                if (exponentPos > length) {
                    return false;
                }
            }
            int digitStart = exponentPos;
            while (exponentPos <= length && (str.charAt(exponentPos) - '0' & 0xffff) < 10) {
                exponentPos++;
            }
            // At least one exponent digit is required, so "1ex" fails.
            if (exponentPos == digitStart) {
                return false;
            }
            // After the exponent digits at most one character may remain, and it must be f or d:
            // "1e5d" and "0x1p-3F" pass, "1e5dd" fails.
            if (exponentPos <= length) {
                if (exponentPos != length) {
                    return false;
                }
                int suffix = str.charAt(exponentPos) | 0x20;
                if (suffix != 'f' && suffix != 'd') {
                    return false;
                }
            }
        }
        return true;
    }

    /** value with its digits grouped (NumberFormatKt.format), as the town progress rows show counts. */
    public static final String format(int value) {
        return NumberFormatKt.format(value);
    }
}
