/*
 * Shows a language picker: onCreate inflates a layout, checks that every required view exists,
 * stores them in a binding, then fills the list with one row per LanguageRegistry option. The
 * currently stored language is marked with a check mark, and each row hands its option to a
 * ClickDispatcher. The back button and window insets are wired to listeners built from this
 * activity. If any required view is missing, the method ends by throwing an exception that names
 * the missing resource.
 */
package talrotor.recharge;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BackendContext;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher;
import unnamed.LanguageOption;
import unnamed.LanguageRegistry;
import unnamed.MultiCallback;
import unnamed.StringUtils;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageActivity extends BaseActivity {
    public static final int STABILITY;
    /**
     * Assigned in onCreate once all required views are found; each later read re-checks it and
     * throws an uninitialised-property exception if it is still null.
     */
    public BackendContext binding;

    static {
        STABILITY = 0;
    }

    /**
     * Truncates toward zero after multiplying by the display density.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131493041, null, false);
        // missingId always holds the id currently being looked up, so when a lookup fails the
        // exception at the end names that exact resource.
        int missingId = 2131296405;
        ImageView backButton = (ImageView) ViewFinder.findById(view, 2131296405);
        if (backButton != null) {
            missingId = 2131296838;
            LinearLayout languageList = (LinearLayout) ViewFinder.findById(view, 2131296838);
            if (languageList != null) {
                missingId = 2131297470;
                // These two text views are only checked for presence; they are not kept in the
                // binding.
                if ((TextView) ViewFinder.findById(view, 2131297470) != null) {
                    missingId = 2131297540;
                    if ((TextView) ViewFinder.findById(view, 2131297540) != null) {
                        missingId = 2131297549;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findById(view, 2131297549);
                        if (contentLayout != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new BackendContext(root, backButton, languageList, contentLayout, 18);
                            // The inflated root becomes the content view only after every required
                            // view has been found.
                            this.setContentView(root);
                            BackendContext current = this.binding;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) current.backButton).setOnClickListener(new ClickActionListener(6, this));
                            BackendContext current1 = this.binding;
                            if (current1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Insets are applied to the content layout rather than the root.
                            LinearLayout insetsTarget = (LinearLayout) current1.contentLayout;
                            MultiCallback insetsListener = new MultiCallback(5, this);
                            // Touches the store so its static state is initialised before the listener is installed.
                            WeakHashMap viewMap = ViewTagStore.viewMap;
                            ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
                            BackendContext current2 = this.binding;
                            if (current2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) current2.languageList).removeAllViews();
                            String currentTag = LanguageRegistry.loadLanguageTag(this);
                            String currentLang;
                            if (currentTag != null) {
                                // Only the language part of the stored tag is kept, e.g. "hi-IN"
                                // gives "hi", so options are compared by language alone.
                                currentLang = Locale.forLanguageTag(currentTag).getLanguage();
                            } else {
                                // A null here means no language is stored, which matches the
                                // option whose tag is null.
                                currentLang = null;
                            }
                            for (LanguageOption option : (List<LanguageOption>) LanguageRegistry.options) {
                                // Intrinsics.areEqual is null-safe, so an option is selected when
                                // its tag equals the current language, including the case where
                                // both are null.
                                int isSelected = !Intrinsics.areEqual(option.languageTag, currentLang) && (option.languageTag != null || currentLang != null) ? 0 : 1;
                                BackendContext current3 = this.binding;
                                if (current3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewGroup listView = (LinearLayout) current3.languageList;
                                LinearLayout row = new LinearLayout(this);
                                row.setOrientation(0);
                                // The row is horizontal with vertically centred children.
                                row.setGravity(16);
                                row.setPadding(this.dpToPx(18), this.dpToPx(16), this.dpToPx(18), this.dpToPx(16));
                                row.setBackground(this.getDrawable(2131230904));
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                params.bottomMargin = this.dpToPx(10);
                                row.setLayoutParams(params);
                                row.setClickable(true);
                                // The click handler receives this option, so each row acts on its
                                // own language.
                                row.setOnClickListener(new ClickDispatcher(7, this, option));
                                LinearLayout texts = new LinearLayout(this);
                                texts.setOrientation(1);
                                // The text column takes all spare width through weight 1, which
                                // pushes the optional check mark to the row's end.
                                texts.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
                                TextView nameView = new TextView(this);
                                String name;
                                // An option with no tag represents the system default, and its
                                // name is the translated "System default" instead of a display
                                // name.
                                if (option.languageTag == null) {
                                    Context appContext = WalletHubClient.appContext;
                                    name = "System default";
                                    if (appContext != null) {
                                        String translated = WalletHubClient.instance.translate(appContext, "System default");
                                        if (translated != null) {
                                            name = translated;
                                        }
                                    }
                                } else {
                                    name = option.displayName;
                                }
                                nameView.setText(name);
                                nameView.setTextSize(16f);
                                nameView.setTextColor(Color.parseColor("#092D5C"));
                                nameView.setTypeface(nameView.getTypeface(), 1);
                                texts.addView(nameView);
                                // The native name appears as a second line only when it is
                                // non-blank and differs from the display name, so the same text is
                                // never shown twice.
                                if (!StringUtils.isNullOrBlank(option.nativeName) && !option.nativeName.equals(option.displayName)) {
                                    TextView nativeView = new TextView(this);
                                    nativeView.setText(option.nativeName);
                                    nativeView.setTextSize(12f);
                                    nativeView.setTextColor(Color.parseColor("#73849A"));
                                    texts.addView(nativeView);
                                }
                                row.addView(texts);
                                // Only the selected row gets the check mark.
                                if (isSelected != 0) {
                                    TextView checkView = new TextView(this);
                                    checkView.setText("\u2713");
                                    checkView.setTextSize(24f);
                                    checkView.setGravity(17);
                                    checkView.setTextColor(Color.parseColor("#1769EA"));
                                    checkView.setPadding(this.dpToPx(12), 0, 0, 0);
                                    row.addView(checkView);
                                }
                                listView.addView(row);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the
        // resource name of missingId.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
