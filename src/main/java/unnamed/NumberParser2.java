/*
 * Parses decimal text into a boxed Integer or Long and returns null instead of throwing. It
 * returns null for empty text, a lone sign, any non-digit or a value outside the type's range.
 * Both methods read an optional leading sign, then build the value digit by digit as a negative
 * running total, checking it against a limit before each step. At the end they negate the total
 * unless the sign was minus.
 */
package unnamed;

public abstract class NumberParser2 {
    // Digits are accumulated as a negative number so that the minimum value fits
    public static Integer parseInteger(String str) {
        CharClassifier.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char charAt = str.charAt(0);
        int index = 0;
        boolean negative = false;
        int limit = -2147483647;
        // Sign characters sort below '0', and any other character there returns null; letters
        // above '9' pass on to Character.digit, which rejects them.
        if (charAt < '0') {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                if (charAt != '-') {
                    return null;
                }
                // Only a minus sign lets the total reach Integer.MIN_VALUE; otherwise the limit is
                // -Integer.MAX_VALUE, so the final negation cannot overflow.
                limit = Integer.MIN_VALUE;
                negative = true;
            }
        }
        int limitBeforeMultiply = -59652323;
        int result = 0;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The starting bound lies above limit / 10. The first time the total drops below it,
            // the bound is replaced once by limit / 10. A total below a bound that was already
            // replaced means the next multiply would overflow, so the method returns null.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int multiplied = result * 10;
            // Comparing against limit + digit, rather than subtracting first, keeps the test
            // itself from overflowing; for example, "12" gives 0*10-1 = -1, then -10-2 = -12,
            // returned as 12.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
        }
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    /**
     * Same steps as parseInteger, with long arithmetic and Long.MIN_VALUE as the negative limit.
     */
    public static Long parseLong(String str) {
        CharClassifier.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char charAt = str.charAt(0);
        boolean negative = false;
        long limit = -9223372036854775807L;
        int index = 0;
        if (charAt < '0') {
            if (length == 1) {
                return null;
            }
            if (charAt == '+') {
                index = 1;
            } else if (charAt != '-') {
                return null;
            } else {
                limit = Long.MIN_VALUE;
                negative = true;
                index = 1;
            }
        }
        long limitBeforeMultiply = -256204778801521550L;
        long result = 0;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / 10L;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long multiplied = result * 10L;
            long digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
        }
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }

}
