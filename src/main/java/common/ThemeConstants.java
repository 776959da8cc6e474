package common;

import app.analytics.ApiConstants;

/** The theme colours: their codes and the theme stored with each (see ApiConstants). */
public class ThemeConstants {
    public static final String[] themeColors = ApiConstants.themeColorCodes;
    public static final int[] themeStyles = ApiConstants.themeColors;
}
