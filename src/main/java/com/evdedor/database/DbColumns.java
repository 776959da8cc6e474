package com.evdedor.database;

/**
 * Column and table names that the sync worker (MyWorkManager) and SyncData read rows by, the same
 * names as the Room schema (com.evdedor.db.AppDatabase_Impl):
 * COLUMNS: the activity log's columns; columnNames (PaymentMethodColumns): the payment methods' columns
 * and the tables the download fills; Companion: the creating user and the item codes.
 */
public class DbColumns {
    public static final ColumnNames COLUMNS = new ColumnNames();
    public static final PaymentMethodColumns columnNames = new PaymentMethodColumns();

    /** The columns of the activity table. */
    public static class ColumnNames {
        public String getActivityLogTable() { return "activity"; }
        public String actionUniqueIdColumn() { return "action_pk"; }
        public String companyIdColumn() { return "activitytocompany"; }
        public String peopleIdColumn() { return "activitytopeople"; }
        public String moduleColumn() { return "module_id"; }
        public String operationColumn() { return "operation"; }
        public String nameColumn() { return "name"; }
        public String infoColumn() { return "info"; }
        public String createdUserIdColumn() { return "created_user_id"; }
        public String modificationDateColumn() { return "modification_date"; }
        public String createdDateColumn() { return "created_date"; }
    }

    /** The columns of the paymentmethods table, and the tables the download fills. */
    public static class PaymentMethodColumns {
        public static String getActivityLogTable() { return "activity"; }
        public static String getPaymentMethodTable() { return "paymentmethods"; }
        public static String paymentTypesColumn() { return "paymenttypes"; }
        public static String createdUserIdColumn() { return "created_user_id"; }
        public static String getCreatedUserIdColumn() { return "created_user_id"; }
        public String getNameColumn() { return "name"; }
        public String getNotesColumn() { return "notes"; }
        public String getCompanyIdColumn() { return "company_id"; }
        public String getImageNameColumn() { return "image_name"; }
        public String getShowHideColumn() { return "show_hide"; }
        public String getPaymentTypeColumn() { return "payment_type"; }
        public String getIsOnlineColumn() { return "is_online"; }
        public String getSortOrderColumn() { return "sort_order"; }
        public String getUserIdColumn() { return "user_id"; }
        public String getIsDeletedColumn() { return "isdeleted"; }
        public String getModificationDateColumn() { return "modificationdate"; }
        public String getCreatedDateColumn() { return "created_date"; }
        public String getHsnCodeColumn() { return "hsn_code"; }
        public String getExtra1Column() { return "extra1"; }
        public String getExtra2Column() { return "extra2"; }
        public String getExtra3Column() { return "extra3"; }
    }

    public static class Companion {
        public static String createdUserIdColumn() { return "created_user_id"; }
        public static String getCreatedUserIdColumn() { return "created_user_id"; }
        public static String sacCodeColumn() { return "sac_code"; }
    }
}
