package unnamed;

public final class EncodedMessageInfo {
    public final ProtoMessage message;
    public final String info;
    public final Object[] objects;
    public final int flags;

    /**
     * info must be non-empty, and its run of flag chars must end with a char below 0xD800, or
     * charAt throws.
     */
    public EncodedMessageInfo(ProtoMessage message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
        // Flags are read from the leading chars: chars at or above 0xD800 carry 13 bits each,
        // the first char below 0xD800 ends the value.
        char c = info.charAt(0);
        if (c < '\ud800') {
            this.flags = c;
        } else {
            int mask = c & 0x1fff;
            int shift = 13;
            int i = 1;
            while ((c = info.charAt(i)) >= '\ud800') {
                mask |= (c & 0x1fff) << shift;
                shift += 13;
                i++;
            }
            // Example: 0xD801 then 0x0002 gives mask 1, then 1 | (2 << 13) = 16385. A single char
            // such as 0x0005 gives 5.
            this.flags = mask | (c << shift);
        }
    }
}
