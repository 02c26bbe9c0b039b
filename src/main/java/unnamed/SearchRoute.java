/*
 * Holds a searchable route made of a label, keywords and an action, and ranks how well a query
 * matches it. matchScore pools the raw keywords, their translations and the label (translated when
 * possible), normalises each candidate and keeps the best tier score. equals, hashCode and
 * toString cover all three fields.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SearchRoute {
    public final Action action;
    public final List keywords;
    public final String label;

    public SearchRoute(String label, List keywords, Action action) {
        this.label = label;
        this.keywords = keywords;
        this.action = action;
    }

    /**
     * Returns a value from 0 to 300. The query is used as given, with case-sensitive equals and
     * contains, so it must already be trimmed and normalised the same way as the candidates to
     * match.
     */
    public final int matchScore(String query) {
        WalletHubClient instance = WalletHubClient.instance;
        List<String> keywords = this.keywords;
        ArrayList translatedKeywords = new ArrayList(CollectionsKt.collectionSizeOrDefault(keywords, 10));
        for (String keyword : keywords) {
            Context context = WalletHubClient.appContext;
            // Without an app context the keyword is kept as is, so it appears in both keywords and
            // translatedKeywords.
            if (context != null) {
                String translatedString = instance.translate(context, keyword);
                if (translatedString != null) {
                    keyword = translatedString;
                }
            }
            translatedKeywords.add(keyword);
        }
        ArrayList allKeywords = CollectionUtils2.plus(keywords, translatedKeywords);
        String label = this.label;
        Context labelContext = WalletHubClient.appContext;
        String displayLabel = label;
        if (labelContext != null) {
            String translatedLabel = instance.translate(labelContext, label);
            displayLabel = label;
            if (translatedLabel != null) {
                displayLabel = translatedLabel;
            }
        }
        Iterable candidates = CollectionsKt.plus(allKeywords, displayLabel);
        int best = 0;
        for (Object obj : candidates) {
            String candidate = (String) obj;
            Locale locale = Locale.US;
            // Each candidate is trimmed and passed through CodeHelpers.toLowerCaseWith with
            // Locale.US; for example " recharge " becomes "recharge" and scores 300 against the
            // query "recharge".
            String lowerCaseWith = CodeHelpers.toLowerCaseWith(locale, StringsKt.trim(candidate).toString(), locale);
            // Blank candidates are skipped so they cannot score.
            if (!StringsKt.isBlank(lowerCaseWith)) {
                // Tiers run from strongest to weakest and the first that holds wins: 300 for
                // equality, 220 and 180 for the two StringUtils2.startsWithOptionalCase checks,
                // 150 when the query contains the candidate, and 120 when the candidate contains
                // the query.
                int score = query.equals(lowerCaseWith) ? 300 : StringUtils2.startsWithOptionalCase(query, lowerCaseWith, false) ? 220 : StringUtils2.startsWithOptionalCase(lowerCaseWith, query, false) ? 180 : StringsKt.contains(query, lowerCaseWith, false) ? 150 : StringsKt.contains(lowerCaseWith, query, false) ? 120 : 0;
                if (score > best) {
                    best = score;
                }
            }
        }
        return best;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SearchRoute) {
            SearchRoute searchRoute = (SearchRoute) obj;
            return this.label.equals(searchRoute.label) && this.keywords.equals(searchRoute.keywords) && this.action.equals(searchRoute.action);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines label, keywords and action with multiplier 31, using the same fields equals
        // compares.
        return this.action.hashCode() + ((this.keywords.hashCode() + (this.label.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SearchRoute(label=" + this.label + ", keywords=" + this.keywords + ", action=" + this.action + ')';
    }
}
