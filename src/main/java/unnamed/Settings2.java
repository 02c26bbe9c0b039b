/*
 * Immutable options value with an enabled flag and a label, built from an OptionsBuilder, with
 * value equality over both fields. EMPTY is a shared instance with enabled set to false.
 */
package unnamed;

import java.util.Arrays;

public final class Settings2 implements ClientOptions {
    public static final Settings2 EMPTY;
    public final boolean enabled;
    public final String label;

    static {
        OptionsBuilder builder = new OptionsBuilder(22);
        builder.enabled = Boolean.FALSE;
        EMPTY = new Settings2(builder);
    }

    public Settings2(OptionsBuilder builder) {
        // Unboxing throws NullPointerException if the builder's enabled is null.
        this.enabled = (Boolean) builder.enabled;
        this.label = (String) builder.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 other = (Settings2) obj;
        return AnimationUtil.equal(null, null) && this.enabled == other.enabled && AnimationUtil.equal(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // The constant null slot matches the null comparison in equals, so equal instances always
        // hash alike.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.label});
    }
}
