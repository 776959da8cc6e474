package com.evdedor.config;

import constants.AppConstants;

/**
 * The sync service's name for the app's shared state: its fields are AppConstants' own, so a
 * progress that the service sets here is the one the screens read from AppConstants.
 */
public class AppState extends AppConstants {
}
