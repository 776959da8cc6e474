package com.evdedor.database;

import app.db.AccessLevel;

/**
 * The module ids that the per-module sync dates are stored under (the module numbers of
 * app.db.AccessLevel); SyncData and the sync worker send each module's date under its name.
 */
public class ModuleIds {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public int getContactModule() { return AccessLevel.contact(); }
        public int getInvoiceModule() { return AccessLevel.invoice(); }
        public int getSalesReceiptModule() { return AccessLevel.sales(); }
        public int getProformaModule() { return AccessLevel.proforma(); }
        public int getEstimateModule() { return AccessLevel.estimate(); }
        public int getCreditNoteModule() { return AccessLevel.creditNote(); }
        public int getPurchaseOrderModule() { return AccessLevel.po(); }
        public int getExpenseModule() { return AccessLevel.expense(); }
        public int getTimeLogModule() { return AccessLevel.timeLog(); }
        public int getProductModule() { return AccessLevel.product(); }
        public int getProjectTaskModule() { return AccessLevel.projectTask(); }

        // SyncData's names of the modules whose last upload date each upload cursor reads
        public int getContactKeyId() { return getContactModule(); }
        public int getInvoiceTypeId() { return getInvoiceModule(); }
        public int getLastErrorId() { return getSalesReceiptModule(); }
        public int getFourthKeyId() { return getEstimateModule(); }
        public int getEstimateFilterId() { return getProformaModule(); }
        public int getInvoiceStatusId() { return getPurchaseOrderModule(); }
        public int getEleventhKeyId() { return getCreditNoteModule(); }
        public int getSalesFilterId() { return getExpenseModule(); }
        public int getEighthKeyId() { return getTimeLogModule(); }
        public int getNinthKeyId() { return getProductModule(); }
        public int getTenthKeyId() { return getProjectTaskModule(); }
    }
}
