package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.LocaleManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31: the app language is chosen from the language screen and kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends AppTestSupport {

    private static LanguageActivity openLanguage() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "Language");
        Intent next = nextStarted(more);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        return launch(LanguageActivity.class, next);
    }

    private static String storedTag() {
        return app().getSharedPreferences("app_language_prefs", 0).getString("language_tag", null);
    }

    @Test
    public void userChoosesHindi() {
        signUp("Language User", "t7.lang1@example.com", "9770000311", "Secret@123");
        LanguageActivity screen = openLanguage();
        tapArea(screen, "Hindi");
        assertEquals("hi", storedTag());
        assertEquals("hi", app().getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        ViewGroup checkedRow = (ViewGroup) findText(openLanguage(), "\u2713").getParent();
        assertEquals("Hindi", ((TextView) ((ViewGroup) checkedRow.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void systemDefaultForgetsTheChoice() {
        LanguageActivity screen = openLanguage();
        tapArea(screen, "Tamil");
        assertEquals("ta", storedTag());
        tapArea(openLanguage(), "System default");
        assertNull(storedTag());
        assertEquals("", app().getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
    }
}
