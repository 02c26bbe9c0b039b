/*
 * Static helper with no instances. The number is formatted by Java's string concatenation, so a
 * negative number keeps its minus sign.
 */
package unnamed;

/**
 * Outlined string template "prefix" + number.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /**
     * withNumber("Total Points: ", 12) gives "Total Points: 12".
     */
    public static String withNumber(String prefix, int number) {
        return prefix + number;
    }
}
