/*
 * Formats a record from a DataSource whose value must be 84 into a fixed field, a padded field and
 * an optional labelled six-digit suffix; the header and digit hooks split a number at 100000.
 */
package unnamed;

public final class PrefixedTimestampFormatter extends PaddedFieldFormatter {
    public final String label;
    public final String prefix;

    public PrefixedTimestampFormatter(DataSource dataSource, String str, String str2) {
        super(dataSource);
        this.label = str2;
        this.prefix = str;
    }

    @Override
    public final String format() throws NotDecodableException {
        if (((DataSource) this.source).value != 84) {
            throw NotDecodableException.create();
        }
        StringBuilder sb = new StringBuilder();
        appendFixedField(8, sb);
        appendPadded(sb, 48, 20);
        int extractBitFloor = HttpRequest.extractBitFloor(68, 16, (DataSource) ((HttpRequest) this.holder).value);
        // 38400 leaves no suffix. Otherwise the value splits into low = v % 32, middle = (v / 32)
        // % 12 + 1 and high = v / 384, each zero-padded to two digits; e.g. 9295 gives 15, 3 and
        // 24, so "(label)240315".
        if (extractBitFloor != 38400) {
            sb.append('(');
            sb.append(this.label);
            sb.append(')');
            int i = extractBitFloor % 32;
            int i2 = extractBitFloor / 32;
            int i3 = (i2 % 12) + 1;
            int i4 = i2 / 12;
            if (i4 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i4);
            if (i3 / 10 == 0) {
                sb.append('0');
            }
            sb.append(i3);
            if (i / 10 == 0) {
                sb.append('0');
            }
            sb.append(i);
        }
        return sb.toString();
    }

    @Override // unnamed.PaddedFieldFormatter
    public final void appendHeader(int i, StringBuilder sb) {
        sb.append('(');
        sb.append(this.prefix);
        sb.append(i / 100000);
        sb.append(')');
    }

    @Override // unnamed.PaddedFieldFormatter
    public final int computeDigits(int i) {
        return i % 100000;
    }
}
