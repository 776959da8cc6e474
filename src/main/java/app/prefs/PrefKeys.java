package app.prefs;

/** Preference keys: the signed-in user's id and the company that activity records belong to. */
public class PrefKeys {
    public static final String USER_ID = "current_user_id";
    public static final String ACTIVITY_PREF_KEY = "company_id";
}
