package legacy;

/** What a language filter of the edit titles asks for: every language, the default ones, or one. */
public class LanguageChecks {

    public static boolean isAll(String language) {
        return "all".equalsIgnoreCase(language);
    }

    public static boolean isDefault(String language) {
        return language == null || language.isEmpty() || "default".equalsIgnoreCase(language);
    }
}
