package unnamed;

/**
 * One choice on the language screen: its language tag (null for "System default"), the English
 * display name and the name in the language itself.
 */
public final class LanguageOption {
    public final String tag;
    public final String languageTag;
    public final String displayName;
    public final String nativeName;

    public LanguageOption(String tag, String displayName, String nativeName) {
        this.tag = tag;
        this.languageTag = tag;
        this.displayName = displayName;
        this.nativeName = nativeName;
    }
}
