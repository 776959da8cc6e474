package app.db

/**
 * Table and column names of the older database (MoonBook1.db) that its helper builds its SQL from.
 * They are the names the Room schema (MoonBook2.db) keeps, so that DatabaseMigration and
 * CursorMapper read every old table by the same names: the records table is activity, counters is
 * userpermission, periods is synchistory, entries is customfields, amounts is customfieldsdata and
 * flags is paymentmethods. One column name serves every table that has it (recordIdColumn is
 * module_id in each of them).
 */
class ColumnNames {

    class Names {
        fun recordsTable() = "activity"
        fun countersTable() = "userpermission"
        fun periodsTable() = "synchistory"
        fun entriesTable() = "customfields"
        fun amountsTable() = "customfieldsdata"
        fun flagsTable() = "paymentmethods"

        fun idColumn() = "pk"
        fun referenceColumn() = "activitytocompany"
        fun valueColumn() = "action_pk"
        fun recordIdColumn() = "module_id"
        fun sequenceColumn() = "operation"
        fun kindColumn() = "name"
        fun descriptionColumn() = "activitytopeople"
        fun noteColumn() = "info"
        fun extra1Column() = "extra1"
        fun extra2Column() = "extra2"
        fun extra3Column() = "extra3"
        fun userIdColumn() = "user_id"
        fun stateColumn() = "created_user_id"
        fun entryDateColumn() = "modification_date"
        fun createdDateColumn() = "modificationdate"
        fun updatedDateColumn() = "created_date"
        fun isDeletedColumn() = "isdeleted"
        fun deletedColumn() = "is_delete"

        fun countColumn() = "module_permission"
        fun limitColumn() = "shared_permission"
        fun titleColumn() = "company_id"
        fun minimumColumn() = "owner_id"
        fun maximumColumn() = "owner_plan"
        fun labelColumn() = "owner_email"
        fun detailColumn() = "latest_number"
        fun dateColumn() = "latest_number_date"

        fun periodStartColumn() = "lastsyncdate"
        fun periodEndColumn() = "lastuploaddate"

        fun orderColumn() = "active"
        fun enabledColumn() = "type"
        fun positionColumn() = "required"
        fun visibleColumn() = "usequantity"
        fun levelColumn() = "lineitem"
        fun contentColumn() = "default_value"

        fun keyColumn() = "customfields_id"
        fun unitColumn() = "value_text"
        fun amountColumn() = "value_double"
        fun currencyColumn() = "record_id"

        fun subtypeColumn() = "notes"
        fun textColumn() = "image_name"
        fun activeColumn() = "show_hide"
        fun requiredColumn() = "payment_type"
        fun repeatColumn() = "is_online"
        fun priorityColumn() = "sort_order"

        // Columns added to older tables after their first version.
        fun billingStreet() = "paymenttypes"
        fun billingState() = "extra4"
        fun billingCountry() = "extra5"
        fun billingCity() = "extra6"
        fun billingZip() = "dc_id"
        fun itemLineTaxId() = "dc_itemline"
        fun itemCategory() = "hsn_code"
        fun taskRate() = "buyprice"
        fun taskDescription() = "category_id"
        fun taskNotes() = "currency"
        fun taskType() = "itemcode"
        fun taskName() = "sac_code"
    }

    /** The custom-field definitions, kept per company, document type (module) and user. */
    class SchemaTable {
        val tableName = "customfields"
        val companyColumn = "company_id"
        val typeColumn = "module_id"
        val userColumn = "user_id"
    }

    object Keys {
        @JvmField
        val createdUserIdColumn = "created_user_id"
    }

    companion object {
        @JvmField
        val tables = Names()

        @JvmField
        val schemaTables = SchemaTable()

        val userPermissionTable = "userpermission"
        val syncHistoryTable = "synchistory"
        val primaryIndexColumn = "module_id"
        val secondaryIndexColumn = "company_id"
        val tertiaryIndexColumn = "user_id"
    }
}
