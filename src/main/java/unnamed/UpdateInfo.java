/*
 * An immutable holder of one update description; values are stored as given, and nothing is
 * checked or downloaded here.
 */
package unnamed;

/**
 * The update description read from the official update JSON: version code and name, the APK's
 * download URL, the release notes and the APK's expected SHA-256 (lower-case hex).
 */
public final class UpdateInfo {
    public final int versionCode;
    public final String versionName;
    public final String apkUrl;
    public final String releaseNotes;
    /**
     * The expected hash text as given; comparing it with a downloaded file happens elsewhere.
     */
    public final String sha256;

    public UpdateInfo(int versionCode, String versionName, String apkUrl, String releaseNotes, String sha256) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.releaseNotes = releaseNotes;
        this.sha256 = sha256;
    }
}
