/*
 * Value object pairing a language name with the FragmentStore that translates it.
 */
package unnamed;

public final class LoadedLanguage {

    public final String language;
    public final FragmentStore translator;

    public LoadedLanguage(String language, FragmentStore translator) {
        this.language = language;
        this.translator = translator;
    }

    /**
     * language is compared by value but translator by identity; FragmentStore declares no
     * hashCode, so hashCode's use of translator.hashCode matches that identity check.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof LoadedLanguage) {
            LoadedLanguage l = (LoadedLanguage) o;
            if (!language.equals(l.language)) return false;
            return translator == l.translator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return translator.hashCode() + (language.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Loaded(language=" + language + ", translator=" + translator + ")";
    }
}
