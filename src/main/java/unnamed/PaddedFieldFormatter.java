/*
 * Reads a bit field and lets the subclass write a header for it. It then appends a number derived
 * from that field, zero-padded to six digits.
 */
package unnamed;

public abstract class PaddedFieldFormatter extends ExpandedFieldDecoder {
    public PaddedFieldFormatter(BitBuffer group) {
        super(group);
    }

    public final void appendPadded(StringBuilder sb, int i, int i2) {
        int value = HttpRequest.readValue(i, i2, (BitBuffer) ((HttpRequest) this.source).bits);
        this.appendHeader(value, sb);
        int digits = this.computeDigits(value);
        int i3 = 100000;
        // Adds one zero for each power from 100000 down to 10 that the number is below. For
        // example, 42 gets four zeros, giving 000042, and 0 gives 000000.
        for (int a = 0; a < 5; ) {
            if (digits / i3 == 0) {
                sb.append('0');
            }
            i3 /= 10;
            a++;
        }
        sb.append(digits);
    }

    public abstract void appendHeader(int i, StringBuilder sb);

    public abstract int computeDigits(int i);
}
