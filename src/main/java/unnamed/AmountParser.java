/*
 * Validates a decimal amount string and turns it into a whole count of hundredths, and declares an
 * enabled flag with an empty change hook for subclasses to override.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public abstract class AmountParser {
    // Parses an amount with at most two decimals into hundredths; returns null when it is invalid.
    public static Long parseAmountCents(String input, boolean l) {
        Object result;
        try {
            String البيان = StringsKt.trim(input).toString();
            // Only digits with an optional dot and one or two decimals pass, so signs, exponents
            // and commas fail, and setScale below never needs rounding.
            if(!Pattern.compile("[0-9]+(?:\\.[0-9]{1,2})?").matcher(البيان).matches()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            BigDecimal decimal = new BigDecimal(البيان).setScale(2, RoundingMode.UNNECESSARY);
            // With l true the minimum is zero, otherwise 1, and the maximum is 100000; "12.5"
            // becomes 12.50 and then 1250, and any throw in the block ends as null.
            if(decimal.compareTo(l ? BigDecimal.ZERO : BigDecimal.ONE) < 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if(decimal.compareTo(new BigDecimal("100000")) > 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            result = decimal.movePointRight(2).longValueExact();
        }
        catch(Throwable th) {
            result = new Failure(th);
        }
        return (Long)(result instanceof Failure ? null : result);
    }

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean flag);

    public void onEnabledChanged(boolean enabled) {
    }
}
