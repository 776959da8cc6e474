package common;

import com.evdedor.network.ApiUrls;

/** The theme colours: codes and colour values, the system default first. */
public class ThemeConstants {
    public static final String[] themeColors = ApiUrls.themeColorNames;
    public static final int[] themeStyles = ApiUrls.themeColors;
}
