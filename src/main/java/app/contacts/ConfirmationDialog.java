/*
 * Runs a bulk action over selected contact ids: the constructor starts an AsyncTask at once, which
 * shows a non-cancelable progress dialog and then dispatches on action. Codes 0, 4 and 5
 * (duplicate, restore from trash, clear the flag to 0) do their database work in the background.
 * Codes 1, 2 and 3 only post a confirmation dialog to the UI thread, whose Yes handler archives,
 * trashes or deletes. Each path opens a LocalRepository, loads contacts through PeopleDetailStore
 * with AppConstants.fetchingData raised around each load, writes status or flag changes plus
 * activity-log rows, and closes the repository. Outcomes reach the caller through ResultListener.
 */
package app.contacts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.evdedor.classes.AllFunction;
import com.evdedor.classes.BillingDetails;
import com.evdedor.classes.CompanyInfo;
import com.evdedor.classes.EstimateLoader;
import com.evdedor.classes.InvoiceDetailLoader;
import com.evdedor.classes.PeopleDetail;
import com.evdedor.classes.PeopleDetailStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import constants.AppConstants;
import db.ActivityLogConstants;
import app.db.LocalRepository;

public class ConfirmationDialog {

    private Activity activity;
    /**
     * Contact ids to process, handled in list order. An empty list makes every loop a no-op,
     * though repositories are still opened and closed.
     */
    private ArrayList<String> selectedIds;
    /**
     * action picks the operation (0 duplicate, 1 archive, 2 trash, 3 delete, 4 restore from trash,
     * 5 flag reset to 0). state is read only by duplicateSelected. entityType 0 picks customer
     * wording and any other value picks vendor wording.
     */
    private int action, state, entityType;
    private ResultListener listener;
    /**
     * Source of the company id, the user id and the prompt texts, each read with a fallback
     * default.
     */
    private SharedPreferences prefs;
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog progressDialog;
    /**
     * Used to show the Yes/No confirmation dialogs.
     */
    AllFunction helper;

    public ConfirmationDialog(Activity activity, ArrayList<String> ids, int action, int entityType, int state, ResultListener listener) {
        this.activity = activity;
        this.selectedIds = ids;
        this.action = action;
        this.state = state;
        this.entityType = entityType;
        this.listener = listener;
        prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        // The task begins here, so constructing the object is what triggers the action. No
        // reference to the task is kept.
        new ActionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        helper = new AllFunction(activity);

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, around doInBackground, which runs on a
     * pool thread.
     */
    private class ActionTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set only by action 3. It is read in onPostExecute, which AsyncTask runs after
         * doInBackground has returned.
         */
        boolean permitted = false;

        @Override
        protected Void doInBackground(Void... voids) {
            // Action codes outside 0–5 fall through with no work and no listener callback.
            switch (action) {
                case 0:
                    duplicateSelected();
                    break;
                case 2:
                    // Dialogs must be built on the UI thread, so trash and archive are posted
                    // there. The background task then returns without waiting for the user's
                    // answer.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            confirmTrashOrArchive();
                        }
                    });
                    break;
                case 1:
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            confirmTrashOrArchive();
                        }
                    });
                    break;
                case 3:
                    // Without permission nothing is shown, and onPostExecute reports onNoAction.
                    // With permission, the outcome comes from the delete dialog instead.
                    if (!AllFunction.hasPermission()) {
                        permitted = false;
                        break;
                    } else {
                        permitted = true;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                confirmDelete();
                            }
                        });
                    }
                    break;
                case 4: {
                    // Restore: maps each contact's trash-side status back to its active value and
                    // logs a restore row.
                    LocalRepository repository = new LocalRepository(activity);
                    // Prepared before any query; each new LocalRepository in this class is
                    // followed by this call.
                    repository.ensureInitialized();

                    PeopleDetailStore db = new PeopleDetailStore();

                    for (int i = 0; i < selectedIds.size(); i++) {
                        // The shared flag is raised only while each load runs and is lowered right
                        // after it.
                        AppConstants.fetchingData = true;
                        ArrayList<PeopleDetail> ConList = db.loadPeopleDetails(activity, selectedIds.get(i), "ONE", "no");
                        AppConstants.fetchingData = false;
                        // Restore the record from trash to the matching active status
                        if (ConList.get(0).getCustomField6().equalsIgnoreCase("Ctrash")) {
                            repository.updatePeopleStatus(selectedIds.get(i), "Cactive");
                        } else if (ConList.get(0).getCustomField6().equalsIgnoreCase("Vtrash"))
                            repository.updatePeopleStatus(selectedIds.get(i), "Vactive");
                        else if (ConList.get(0).getCustomField6().equalsIgnoreCase("deleted"))
                            repository.updatePeopleStatus(selectedIds.get(i), "active");

                        // Statuses other than the three above are left as they are, but the
                        // contact is still named and logged below.
                        String name;
                        if (ConList.get(0).getStreet().equals(""))
                            if (ConList.get(0).getAddressLine2().trim().equals(""))
                                name = ConList.get(0).getDistrict().trim();
                            else
                                name = ConList.get(0).getAddressLine2() + " " + ConList.get(0).getDistrict().trim();
                        else
                            name = ConList.get(0).getStreet();

                        // A random UUID behind the ACT- prefix gives each log row its own id.
                        String actId = "ACT-" + UUID.randomUUID().toString();

                        // The company id defaults to "1" when unset. The row stores the contact's
                        // pk alongside its id and the current time in milliseconds.
                        repository.insertActivity(actId, prefs.getString(AppConstants.companyIdKey, "1"), selectedIds.get(i), ActivityLogConstants.Companion.getPeopleModule(),
                                ActivityLogConstants.Companion.getRestoreAction(), name,
                                ConList.get(0).getPk(), "", "", "", 0, 0,
                                Calendar.getInstance().getTimeInMillis(), 0, false, 0);
                    }
                    // Closed once after the loop, so one repository serves all ids.
                    repository.close();
                    break;
                }
                case 5: {
                    // Unlike case 4, this leaves the status alone and only clears the flag to 0,
                    // yet it logs the change with the same restore action.
                    LocalRepository repository = new LocalRepository(activity);
                    repository.ensureInitialized();

                    PeopleDetailStore db = new PeopleDetailStore();

                    for (int i = 0; i < selectedIds.size(); i++) {
                        AppConstants.fetchingData = true;
                        ArrayList<PeopleDetail> ConList = db.loadPeopleDetails(activity, selectedIds.get(i), "ONE", "no");
                        AppConstants.fetchingData = false;
                        repository.updatePeopleFlag(
                                selectedIds.get(i),
                                0
                        );

                        String name;
                        if (ConList.get(0).getStreet().equals(""))
                            if (ConList.get(0).getAddressLine2().trim().equals(""))
                                name = ConList.get(0).getDistrict().trim();
                            else
                                name = ConList.get(0).getAddressLine2() + " " + ConList.get(0).getDistrict().trim();
                        else
                            name = ConList.get(0).getStreet();

                        String actId = "ACT-" + UUID.randomUUID().toString();

                        repository.insertActivity(actId, prefs.getString(AppConstants.companyIdKey, "1"), selectedIds.get(i), ActivityLogConstants.Companion.getPeopleModule(),
                                ActivityLogConstants.Companion.getRestoreAction(), name,
                                ConList.get(0).getPk(), "", "", "", 0, 0,
                                Calendar.getInstance().getTimeInMillis(), 0, false, 0);
                    }
                    repository.close();
                    break;

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismisses only while the dialog is still showing and the activity is alive, since
            // dismissing a dialog whose window is gone can throw.
            if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }

            // Only the actions that finish in the background report success here. Archive, trash
            // and a permitted delete report from their dialog's Yes handler, and the progress
            // dialog closes before the user answers.
            if (action == 5 || action == 4 || action == 0) {
                listener.onSuccess();
            }
            if (action == 3) {
                if (!permitted) {
                    listener.onNoAction();
                }
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the work starts. It is not cancelable, so the user cannot dismiss it
            // while the background step runs.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(prefs.getString("PleaseWaitMsg", "Please wait..."));
            progressDialog.setCancelable(false);
            progressDialog.show();
            AllFunction.styleProgressDialog(activity, progressDialog);
        }
    }

    // Copies each selected contact into a new record whose status follows the target state
    private void duplicateSelected() {
        // Runs on the background thread. The repository stays open across the whole loop and is
        // closed at the end.
        PeopleDetailStore db = new PeopleDetailStore();
        LocalRepository repository = new LocalRepository(activity);
        repository.ensureInitialized();
        for (int i = 0; i < selectedIds.size(); i++) {
            AppConstants.fetchingData = true;
            ArrayList<PeopleDetail> ConList = db.loadPeopleDetails(activity, selectedIds.get(i), "ONE", "no");
            AppConstants.fetchingData = false;

            // state 0 gives "Cactive", 1 gives "Vactive" and any other value gives "active"; for
            // example, state 2 gives "active".
            String status = state == 0 ? "Cactive" : (state == 1 ? "Vactive" : "active");
            // A null or empty load skips that id, so no copy or log row is made for it.
            if (ConList != null && ConList.size() > 0) {
                // The copy gets a fresh PEO- id, and the source record is not written to.
                String empty = "PEO-" + UUID.randomUUID().toString();
                PeopleDetail p = ConList.get(0);
                // The copy keeps the source's fields, with status as its people type (the status column)
                repository.savePeople(empty, 1, 1, prefs.getString(AppConstants.companyIdKey, "1"), 1, 1,
                        p.getAddressLine2(), p.getDistrict(), p.getStreet(), p.getTaxNumber(), p.getNotes(), p.getRegion(),
                        p.getDetailJson(), "", p.getCountry(), p.getCity(), p.getZipCode(), p.getWebsite(), p.getState(),
                        p.getCustomField3(), p.getPostalCode(), p.getCustomField2(), p.getCustomField5(), p.getCustomField1(),
                        p.getNote(), p.getReferenceNo(), p.getTitle(), p.getExtra1(), p.getTaxJson(),
                        p.getCurrencyCode(), "", "", 0, Calendar.getInstance().getTimeInMillis(),
                        "", null, status, false, prefs.getString("current_user_id", "0"),
                        Calendar.getInstance().getTimeInMillis(), 0L, p.getAmount(), p.getTimestamp());
                repository.updatePeopleLines(empty, p.getAddressLine4(), p.getPhone(), p.getCustomField4());

                String id = "ACT-" + UUID.randomUUID().toString();
                String name;
                if (ConList.get(0).getStreet().equals(""))
                    if (ConList.get(0).getAddressLine2().trim().equals(""))
                        name = ConList.get(0).getDistrict().trim();
                    else
                        name = ConList.get(0).getAddressLine2() + " " + ConList.get(0).getDistrict().trim();
                else
                    name = ConList.get(0).getStreet();
                // The duplicate row points at the new id rather than the source, and its reference
                // fields are blank.
                repository.insertActivity(id, prefs.getString(AppConstants.companyIdKey, "1"), empty, ActivityLogConstants.Companion.getPeopleModule(), ActivityLogConstants.Companion.getDuplicateAction(), name,
                        "", "", "", "", 0, 0,
                        Calendar.getInstance().getTimeInMillis(), 0, false, 0);

            }

        }
        repository.close();
    }

    /**
     * Callbacks for the caller: onSuccess when work finishes, and onNoAction when delete is
     * refused for lack of permission. Both are called on the UI thread.
     */
    public interface ResultListener {
        void onSuccess();
        void onNoAction();
    }

    /**
     * Builds the prompt from entityType and action; for example, entityType 1 with action 1 reads
     * MoveVendorToArchiveKey. The work happens only if the user taps Yes.
     */
    public void confirmTrashOrArchive() {
        String alertMessage = entityType == 0 ?
                (action == 2 ? prefs.getString("MoveCustomerToTrashKey", "Are you sure you want to move this customer to Trash?") :
                        prefs.getString("MoveCustomerToArchiveKey", "Are you sure you want to move this customer to Archive?")) :
                (action == 2 ? prefs.getString("MoveVendorToTrashKey", "Are you sure you want to move this vendor to Trash?") :
                        prefs.getString("MoveVendorToArchiveKey", "Are you sure you want to move this vendor to Archive?"));

        helper.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), alertMessage,
                prefs.getString("YesKey", "Yes"),
                prefs.getString("NoKey", "No"), false, true, "no",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {

                        // This handler runs on the UI thread when Yes is tapped, so the database
                        // writes below happen there.
                        LocalRepository repository = new LocalRepository(activity);
                        repository.ensureInitialized();


                        PeopleDetailStore db = new PeopleDetailStore();
                        for (int j = 0; j < selectedIds.size(); j++) {
                            AppConstants.fetchingData = true;
                            ArrayList<PeopleDetail> ConList = db.loadPeopleDetails(activity, selectedIds.get(j), "ONE", "no");
                            AppConstants.fetchingData = false;

                            String name;
                            if (ConList.get(0).getStreet().equals(""))
                                if (ConList.get(0).getAddressLine2().trim().equals(""))
                                    name = ConList.get(0).getDistrict().trim();
                                else
                                    name = ConList.get(0).getAddressLine2() + " " + ConList.get(0).getDistrict().trim();
                            else
                                name = ConList.get(0).getStreet();
                            // Action 2 trashes; the other action that reaches this method, 1,
                            // archives.
                            if (action == 2) {

                                if (ConList.size() > 0) {
                                    // Status match is exact-case. "Cactive" becomes "Ctrash", with
                                    // customer records, customer entries and people records marked
                                    // deleted. "Vactive" becomes "Vtrash", with vendor and people
                                    // records marked. "active" in any case becomes "deleted", with
                                    // all four kinds marked. Other statuses change nothing but are
                                    // still logged.
                                    if (ConList.get(0).getCustomField6().equals("Cactive")) {
                                        repository.updatePeopleStatus(selectedIds.get(j), "Ctrash");
                                        repository.updateCustomerRecordsStatus(selectedIds.get(j), "deleted");
                                        repository.updateCustomerEntriesStatus(selectedIds.get(j), "deleted");
                                        repository.updatePeopleRecordsStatus(selectedIds.get(j), "deleted");
                                    } else if (ConList.get(0).getCustomField6().equals("Vactive")) {
                                        repository.updatePeopleStatus(selectedIds.get(j), "Vtrash");
                                        repository.updateVendorRecordsStatus(selectedIds.get(j), "deleted");
                                        repository.updatePeopleRecordsStatus(selectedIds.get(j), "deleted");
                                    } else if (ConList.get(0).getCustomField6().equalsIgnoreCase("active")) {
                                        repository.updatePeopleStatus(selectedIds.get(j), "deleted");
                                        repository.updateCustomerRecordsStatus(selectedIds.get(j), "deleted");
                                        repository.updateCustomerEntriesStatus(selectedIds.get(j), "deleted");
                                        repository.updatePeopleRecordsStatus(selectedIds.get(j), "deleted");
                                        repository.updateVendorRecordsStatus(selectedIds.get(j), "deleted");
                                    }

                                    // The trash row stores the contact id as its reference.
                                    String actId = "ACT-" + UUID.randomUUID().toString();

                                    repository.insertActivity(actId, prefs.getString(AppConstants.companyIdKey, "1"), selectedIds.get(j), ActivityLogConstants.Companion.getPeopleModule(),
                                            ActivityLogConstants.Companion.getTrashAction(), name,
                                            selectedIds.get(j), "", "", "", 0, 0,
                                            Calendar.getInstance().getTimeInMillis(), 0, false, 0);
                                }
                            } else {
                                // Archive sets the flag to 2 (archived; 0 is live, 1 deleted) and
                                // leaves the status unchanged.
                                repository.updatePeopleFlag(
                                        selectedIds.get(j),
                                        2
                                );


                                // Archive also logs with the contact id as reference. The status
                                // and child records stay as they are.
                                String actId = "ACT-" + UUID.randomUUID().toString();

                                repository.insertActivity(actId, prefs.getString(AppConstants.companyIdKey, "1"), selectedIds.get(j), ActivityLogConstants.Companion.getPeopleModule(),
                                        ActivityLogConstants.Companion.getArchiveAction(), name,
                                        selectedIds.get(j), "", "", "", 0, 0,
                                        Calendar.getInstance().getTimeInMillis(), 0, false, 0);
                            }
                        }
                        // Closed after the loop; the dialog is then dismissed and success is
                        // reported, even for ids whose status matched no branch.
                        repository.close();
                        d.cancel();

                        listener.onSuccess();


                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // No leaves the data untouched and calls neither listener method.
                        dialog.cancel();
                    }
                }, null, false);


    }

    /**
     * Delete prompt. On Yes, it removes invoice and estimate child rows according to each
     * contact's status, then sets each contact's flag to 1.
     */
    private void confirmDelete() {
        String alertMessage = entityType == 0 ? prefs.getString("DeleteCustomerKey", "Are you sure you want to delete this customer?") :
                prefs.getString("DeleteVendorKey", "Are you sure you want to delete this vendor?");

        helper.showAlertDialog(activity, prefs.getString("AlertKey", "Alert"), alertMessage,
                prefs.getString("YesKey", "Yes"),
                prefs.getString("NoKey", "No"), false, true, "no",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        LocalRepository repository = new LocalRepository(activity);
                        repository.ensureInitialized();
                        PeopleDetailStore db = new PeopleDetailStore();
                        InvoiceDetailLoader invoiceDB = new InvoiceDetailLoader();
                        EstimateLoader estimateDb = new EstimateLoader();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            AppConstants.fetchingData = true;
                            ArrayList<PeopleDetail> ConList = db.loadPeopleDetails(activity, selectedIds.get(i), "ONE", "no");
                            AppConstants.fetchingData = false;

                            // Status match here is case-sensitive, unlike the case-insensitive
                            // checks in restore.
                            if (ConList.get(0).getCustomField6().equals("Ctrash")) {
                                AppConstants.fetchingData = true;
                                // In the deletes below, invoices are keyed by name and estimates
                                // by getCompanyCode().
                                ArrayList<BillingDetails> invoiceList = invoiceDB.loadInvoiceDetails(activity, selectedIds.get(i), "", "",
                                        "PEOPLE", "", "", 0);
                                ArrayList<CompanyInfo> estimateList = estimateDb.getEstimateDetails(activity, selectedIds.get(i),
                                        "", 1, "", "PEOPLE");
                                AppConstants.fetchingData = false;

                                if (invoiceList.size() > 0) {
                                    for (int j = 0; j < invoiceList.size(); j++) {
                                        repository.deleteInvoiceProducts(
                                                invoiceList.get(j).name
                                        );
                                        repository.deleteInvoicePayments(
                                                invoiceList.get(j).name
                                        );
                                        repository.deleteInvoiceChallans(
                                                invoiceList.get(j).name
                                        );
                                    }
                                }
                                if (estimateList.size() > 0) {
                                    for (int j = 0; j < estimateList.size(); j++) {
                                        repository.deleteEstimateProducts(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                        repository.deleteEstimatePayments(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                        repository.deleteEstimateChallans(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                    }
                                }
                            } else if (ConList.get(0).getCustomField6().equals("Vtrash")) {
                                // For "Vtrash" only estimate children are removed; no invoices are
                                // loaded.
                                AppConstants.fetchingData = true;
                                ArrayList<CompanyInfo> estimateList = estimateDb.getEstimateDetails(activity, selectedIds.get(i),
                                        "", 1, "", "PEOPLE");
                                AppConstants.fetchingData = false;
                                if (estimateList.size() > 0) {
                                    for (int j = 0; j < estimateList.size(); j++) {
                                        repository.deleteEstimateProducts(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                        repository.deleteEstimatePayments(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                        repository.deleteEstimateChallans(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                    }
                                }
                            } else if (ConList.get(0).getCustomField6().equals("deleted")) {
                                // "deleted" gets the same cleanup as "Ctrash": invoice and
                                // estimate products, payments and challans.
                                AppConstants.fetchingData = true;
                                ArrayList<BillingDetails> invoiceList = invoiceDB.loadInvoiceDetails(activity, selectedIds.get(i), "", "",
                                        "PEOPLE", "", "", 0);
                                ArrayList<CompanyInfo> estimateList = estimateDb.getEstimateDetails(activity, selectedIds.get(i),
                                        "", 1, "", "PEOPLE");
                                AppConstants.fetchingData = false;
                                if (invoiceList.size() > 0) {
                                    for (int j = 0; j < invoiceList.size(); j++) {
                                        repository.deleteInvoiceProducts(
                                                invoiceList.get(j).name
                                        );
                                        repository.deleteInvoicePayments(
                                                invoiceList.get(j).name
                                        );
                                        repository.deleteInvoiceChallans(
                                                invoiceList.get(j).name
                                        );
                                    }
                                }
                                if (estimateList.size() > 0) {
                                    for (int j = 0; j < estimateList.size(); j++) {
                                        repository.deleteEstimateProducts(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                        repository.deleteEstimatePayments(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                        repository.deleteEstimateChallans(
                                                estimateList.get(j).getCompanyCode()
                                        );
                                    }
                                }
                            }
                            // Runs for every selected id whatever its status, so a contact with
                            // another status still gets flag 1 with no child rows removed.
                            repository.updatePeopleFlag(
                                    selectedIds.get(i),
                                    1
                            );
                            String name;
                            if (ConList.get(0).getStreet().equals(""))
                                if (ConList.get(0).getAddressLine2().trim().equals(""))
                                    name = ConList.get(0).getDistrict().trim();
                                else
                                    name = ConList.get(0).getAddressLine2() + " " + ConList.get(0).getDistrict().trim();
                            else
                                name = ConList.get(0).getStreet();
                            String id = "ACT-" + UUID.randomUUID().toString();
                            // The delete row carries an empty reference, unlike trash and archive,
                            // which pass the contact id.
                            repository.insertActivity(id, prefs.getString(AppConstants.companyIdKey, "1"), selectedIds.get(i), ActivityLogConstants.Companion.getPeopleModule(), ActivityLogConstants.Companion.getDeleteAction(), name, "", "", "", "", 0, 0, Calendar.getInstance().getTimeInMillis(), 0, false, 0);
                        }
                        repository.close();
                        d.cancel();

                        // Reported once, after the whole batch, when the dialog has been
                        // dismissed.
                        listener.onSuccess();

                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                }, null, true);

    }
}
