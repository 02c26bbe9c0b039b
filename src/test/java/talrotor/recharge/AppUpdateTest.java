/*
 * Drives the About screen's update check against releases that the backend publishes, and checks
 * what the app accepts or refuses. Each test sets the release with backend.publishUpdate (version
 * code, download address, checksum) and taps the check. It then reads the verdict from shown
 * texts, the latest toast, the busy flag and started intents.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The update check on the About screen and the verification of the downloaded file. The
 * backend replacement serves a file whose SHA-256 matches but which is no Android package.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends AppTestSupport {

    @After
    public void defaultRelease() {
        backend.publishUpdate(null, null, null);
    }

    /** The check offers 1.3.28; its download fails the package check and is not installed. */
    @Test
    public void offeredUpdateIsRefusedWhenNotThisApp() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "App version aur jaankari");
        // The More screen's row asks for the About screen, and launching with that same intent
        // opens it as the app requested.
        AboutActivity about = launch(AboutActivity.class, nextStarted(more));
        tap(about, "Check for updates");
        waitFor("update offered", () -> findText(about, "Version 1.3.28 is available") != null);
        assertNotNull(findText(about, "Faster wallet sync and security improvements."));
        tap(about, "Install update");
        waitFor("download verified", () -> findText(about, "Update failed") != null);
        assertNotNull(findText(about, "Downloaded file is not Demo Wallet"));
        assertNotNull(findText(about, "Download update"));
        // No screen was started, so no installer was asked to open the download, and no file is
        // left at the download path.
        assertNull(nextStarted(about));
        assertFalse(new File(about.getExternalFilesDir(null), "updates/Demo-Wallet-131.apk").exists());
    }

    /** Build 130 is the installed one, so a release with version code 130 is no update. */
    @Test
    public void sameBuildIsUpToDate() {
        // The first argument is the version code; the null arguments leave the other fields as the
        // backend publishes them by default.
        backend.publishUpdate(130, null, null);
        AboutActivity about = launch(AboutActivity.class);
        tap(about, "Check for updates");
        waitFor("check done", () -> findText(about, "You are up to date") != null);
        assertNull(findText(about, "Install update"));
    }

    /** A file whose checksum differs from the published one is refused. */
    @Test
    public void checksumMismatchIsRefused() {
        backend.publishUpdate(null, null, "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef");
        AboutActivity about = checkedAndOffered();
        tap(about, "Install update");
        waitFor("download verified", () -> findText(about, "Update failed") != null);
        assertNotNull(findText(about, "Update security verification failed"));
    }

    /** A checksum that is not 64 lowercase hex digits means no download at all. */
    @Test
    public void malformedChecksumIsNotDownloaded() {
        backend.publishUpdate(null, null, "not-a-checksum");
        AboutActivity about = checkedAndOffered();
        tap(about, "Install update");
        // The toast is read right after the tap, with no wait, so the refusal happens before any
        // background download; busy being false and the offer still showing confirm nothing
        // started.
        assertEquals("Official update link is not available.", ShadowToast.getTextOfLatestToast());
        assertFalse(about.busy);
        assertNotNull(findText(about, "Version 1.3.28 is available"));
    }

    /** A download address outside https://updates.demowallet.example/downloads/ fails the check. */
    @Test
    public void untrustedDownloadAddressFailsCheck() {
        // This address differs from the trusted prefix only by its scheme, so the scheme alone
        // makes the check fail, and no offer is shown.
        backend.publishUpdate(null, "http://updates.demowallet.example/downloads/Demo-Wallet-131.apk", null);
        AboutActivity about = launch(AboutActivity.class);
        tap(about, "Check for updates");
        waitFor("check failed", () -> findText(about, "Unable to check for updates") != null);
        assertNotNull(findText(about, "Update download address is not trusted"));
        assertNull(findText(about, "Install update"));
    }

    /**
     * Shared start for the tests that need the 1.3.28 offer on screen before they tap Install
     * update.
     */
    private static AboutActivity checkedAndOffered() {
        AboutActivity about = launch(AboutActivity.class);
        tap(about, "Check for updates");
        waitFor("update offered", () -> findText(about, "Version 1.3.28 is available") != null);
        return about;
    }
}
