package com.evdedor.database;

/** The sync worker's name for ModuleIds: the same module ids. */
public class Codes {
    public static final Companion Companion = new Companion();
    /** The synchistory module whose last upload date each upload cursor of the worker reads. */
    public static final Status STATUS = new Status();

    public static class Companion extends ModuleIds.Companion {
    }

    public static class Status {
        public int accountIdType() { return Companion.getContactModule(); }
        public int fromDateType() { return Companion.getInvoiceModule(); }
        public int toDateType() { return Companion.getSalesReceiptModule(); }
        public int apiUrlType() { return Companion.getEstimateModule(); }
        public int deviceTokenType() { return Companion.getProformaModule(); }
        public int lastModifiedType() { return Companion.getPurchaseOrderModule(); }
        public int companyNameType() { return Companion.getCreditNoteModule(); }
        public int authTokenType() { return Companion.getExpenseModule(); }
        public int appVersionNameType() { return Companion.getProjectTaskModule(); }
        public int apiKeyType() { return Companion.getProductModule(); }
        public int baseUrlType() { return Companion.getTimeLogModule(); }
    }
}
