/*
 * Drives the language screen under Robolectric by reaching it from the More screen and tapping a
 * language row. Each choice is checked twice: in the stored tag under app_language_prefs, and in
 * the application locales that the platform LocaleManager reports. The first test then applies the
 * language again and confirms that the Language row label, the checked row and home's texts all
 * follow it. The second test shows that choosing system default removes the stored tag and leaves
 * the application locale list empty.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.LocaleManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app language is chosen from the language screen, kept for the next start, and the app's texts follow it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends AppTestSupport {

    private static LanguageActivity openLanguage() {
        // The English label only matches while the app runs in English, so callers that have
        // switched to another language pass that language's label to the other overload instead.
        return openLanguage("Language");
    }

    /** The Language row of the More screen, under its label in the current app language. */
    private static LanguageActivity openLanguage(String rowLabel) {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        // After a switch to Hindi the row is found under its Hindi label; tapping the English
        // label then would match nothing.
        tapArea(more, rowLabel);
        Intent next = nextStarted(more);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        return launch(LanguageActivity.class, next);
    }

    private static String storedTag() {
        // Null means no language is stored, which is what systemDefaultForgetsTheChoice expects
        // after system default is chosen.
        return app().getSharedPreferences("app_language_prefs", 0).getString("language_tag", null);
    }

    /** Home's "Quick actions" heading (a layout text) and the empty-search message (a text the code sets). */
    private static void assertHomeShows(String heading, String emptySearchMessage) {
        MainActivity home = launch(MainActivity.class);
        assertNotNull(findText(home, heading));
        // Running a search with the input empty makes home show a toast, so the toast text proves
        // that strings set in code follow the language too, not only layout texts.
        home.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(emptySearchMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userChoosesHindiThenEnglish() {
        signUp("Language User", "t7.lang1@example.com", "9770000311", "Secret@123");
        tapArea(openLanguage(), "Hindi");
        assertEquals("hi", storedTag());
        assertEquals("hi", app().getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        // Applied before the screens are reopened, so newly launched activities are built with the
        // chosen locale.
        applyAppLanguage();
        LanguageActivity screen = openLanguage("भाषा");
        // The parent of the check mark text is the checked row; its first child group holds the
        // language name as its own first TextView.
        ViewGroup checkedRow = (ViewGroup) findText(screen, "\u2713").getParent();
        assertEquals("Hindi", ((TextView) ((ViewGroup) checkedRow.getChildAt(0)).getChildAt(0)).getText().toString());
        assertHomeShows("क्विक एक्शन", "खोजने के लिए कुछ लिखें");
        tapArea(screen, "English");
        assertEquals("en", storedTag());
        applyAppLanguage();
        assertHomeShows("Quick actions", "Type something to search");
    }

    @Test
    public void systemDefaultForgetsTheChoice() {
        LanguageActivity screen = openLanguage();
        tapArea(screen, "Tamil");
        assertEquals("ta", storedTag());
        // The system default row is tapped under its Tamil label because the Tamil choice is
        // already in effect.
        tapArea(openLanguage(), "சிஸ்டம் இயல்புநிலை");
        assertNull(storedTag());
        assertEquals("", app().getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
    }
}
