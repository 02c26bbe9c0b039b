/*
 * Value type with equality over ok, remoteUrl and message. remoteUrl may be null and is compared
 * null-safely, while message is dereferenced directly and must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// সার্ভারে ফাইল আপলোডের ফলাফল ধারণ করার জন্য
public final class UploadResult {
    public final boolean ok;
    public final String remoteUrl; // nullable
    public final String message;

    public UploadResult(String remoteUrl, String message, boolean ok) {
        this.ok = ok;
        this.remoteUrl = remoteUrl;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UploadResult)) return false;
        UploadResult other = (UploadResult) obj;
        return ok == other.ok
                && Intrinsics.areEqual(remoteUrl, other.remoteUrl)
                && message.equals(other.message);
    }

    @Override
    public final int hashCode() {
        // For ok true and a null remoteUrl, the hash is (1231 * 31 + 0) * 31 = 1182991, plus
        // message.hashCode().
        int result = Boolean.hashCode(ok);
        result = result * 31;
        String url = remoteUrl;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        return message.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadResult(ok=");
        sb.append(ok);
        sb.append(", remoteUrl=");
        sb.append(remoteUrl);
        sb.append(", message=");
        return CodeHelpers.appendTwoStrings(sb, message, ")");
    }
}
