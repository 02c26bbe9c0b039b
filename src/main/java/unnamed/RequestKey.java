/*
 * Immutable key made of source, target and tag, for use in hash-based lookups.
 */
package unnamed;

import java.util.Arrays;

public final class RequestKey {

    public final Source source;
    public final Target target;
    public final String tag;
    public final int hash;

    /**
     * The hash is computed once from all three fields; Arrays.hashCode accepts null elements, and
     * because the fields are final the cached value never goes stale.
     */
    public RequestKey(Source source, Target target, String tag) {
        this.source = source;
        this.target = target;
        this.tag = tag;
        this.hash = Arrays.hashCode(new Object[]{source, target, tag});
    }

    /**
     * Each field is compared through AnimationUtil.equal, the same three fields the hash covers.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestKey)) {
            return false;
        }

        RequestKey rhs = (RequestKey) other;
        if (!AnimationUtil.equal(source, rhs.source)) return false;
        if (!AnimationUtil.equal(target, rhs.target)) return false;
        if (!AnimationUtil.equal(tag, rhs.tag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
