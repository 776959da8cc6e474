/*
 * Deferred billing step of ProductListLoader, posted with a delay. When run, it queries product
 * details for the stored ids and passes a SyncCallback that reads the loader and refresh flag kept
 * in this task.
 */
package app.permission;

import app.billing.BillingHelper;

import java.util.ArrayList;

class DelayedSyncTask implements Runnable {

    final ProductListLoader productListLoader;
    final BillingHelper billingHelper;
    final ArrayList productIds;
    final boolean refresh;

    DelayedSyncTask(ProductListLoader productListLoader, BillingHelper billingHelper, ArrayList productIds, boolean refresh) {
        this.productListLoader = productListLoader;
        this.billingHelper = billingHelper;
        this.productIds = productIds;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        billingHelper.queryProductDetails(productIds, new SyncCallback(this));
    }

}
