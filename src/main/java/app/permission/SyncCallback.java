/*
 * Receives the billing query result and ignores its map. It fills AppConstants.country from the
 * device locale when that value is still empty, then restarts the product fetch with the task's
 * refresh flag.
 */
package app.permission;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import constants.AppConstants;

class SyncCallback implements Function1<Map<String, String>, Unit> {

    final DelayedSyncTask delayedSyncTask;

    SyncCallback(DelayedSyncTask task) {
        this.delayedSyncTask = task;
    }

    @Override
    public Unit invoke(Map<String, String> map) {
        if (AppConstants.country.isEmpty()) {
            AppConstants.country = Locale.getDefault().getISO3Country();
        }
        ProductListLoader.refreshProducts(delayedSyncTask.productListLoader, delayedSyncTask.refresh);
        return null;
    }

}
