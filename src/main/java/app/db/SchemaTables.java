/*
 * Supplies the table and column names of the legacy upgrade SQL as fixed strings, all read from
 * the single companion instance because the private constructor allows no other. Each method
 * returns a literal and nothing changes, so calls may come in any order. Several methods return
 * the same string as another method here or in ColumnNames, such as revisionColumn and
 * settingsRevisionColumn, or the invoice and task columns that ColumnNames also returns.
 */
package app.db;

/**
 * Table and column names of the local SQLite schema that the legacy upgrade steps
 * (SyncDatabaseHelper.onUpgrade) create or extend. Columns that the Room tables already hold keep
 * their Room names, so an upgraded database matches the Room schema.
 */
public class SchemaTables {

    /**
     * Only instance; callers write SchemaTables.companion.pkColumn() and the like.
     */
    public static final SchemaTables companion = new SchemaTables();

    /**
     * Private, so no code outside this class can create a second instance.
     */
    private SchemaTables() {
    }

    public String creditNoteTaxTable() { return "creditnotetaxinfo"; }
    public String estimateTaxTable() { return "estimatetaxinfo"; }
    public String userInfoTable() { return "userinfo"; }
    public String paymentLineTable() { return "paymentlineinfo"; }
    public String settingsInfoTable() { return "settingsinfo"; }
    /**
     * Returns paymentinfo, named here together with transaction_id on the next line.
     */
    public String legacyUpgradeTable() { return "paymentinfo"; }
    public String legacyUpgradeColumn() { return "transaction_id"; }
    public String pkColumn() { return "pk"; }
    public String nameColumn() { return "name"; }
    public String typeColumn() { return "type"; }
    public String referenceColumn() { return "reference"; }
    public String referenceTypeColumn() { return "referencetype"; }
    public String statusColumn() { return "status"; }
    /**
     * Returns isdeleted, the same string as ColumnNames' isDeletedColumn and not its deletedColumn
     * (is_delete).
     */
    public String deletedColumn() { return "isdeleted"; }
    public String positionColumn() { return "position"; }
    public String sequenceColumn() { return "sequence"; }
    public String valueColumn() { return "value"; }
    public String descriptionColumn() { return "description"; }
    public String entryDateColumn() { return "entrydate"; }
    public String startDateColumn() { return "startdate"; }
    public String endDateColumn() { return "enddate"; }
    public String activeColumn() { return "active"; }
    public String optionColumn() { return "opt"; }
    public String levelColumn() { return "level"; }
    public String countColumn() { return "count"; }
    public String accessColumn() { return "access"; }
    public String roleColumn() { return "role"; }
    public String parentColumn() { return "parent"; }
    public String lineTypeColumn() { return "linetype"; }
    public String amountColumn() { return "amount"; }
    public String noteColumn() { return "note"; }
    public String labelColumn() { return "label"; }
    public String keyColumn() { return "key"; }
    public String sortOrderColumn() { return "sort_order"; }
    public String displayOrderColumn() { return "display_order"; }
    public String syncStatusColumn() { return "syncstatus"; }
    /**
     * created_date carries an underscore while modificationdate on the next line does not, so the
     * two spellings must be kept as written.
     */
    public String creationDateColumn() { return "created_date"; }
    public String modificationDateColumn() { return "modificationdate"; }
    /**
     * Both this method and settingsRevisionColumn return revision, so either one names the same
     * column.
     */
    public String revisionColumn() { return "revision"; }
    public String settingsRevisionColumn() { return "revision"; }
    public String extra1Column() { return "extra1"; }
    public String extra2Column() { return "extra2"; }
    public String extra3Column() { return "extra3"; }
    /**
     * Same strings, in order, as ColumnNames' billingStreet, billingState, billingCountry,
     * billingCity and billingZip.
     */
    public String invoiceReferenceColumn() { return "paymenttypes"; }
    public String invoiceAddressColumn() { return "extra4"; }
    public String invoiceContactColumn() { return "extra5"; }
    public String invoiceNotesColumn() { return "extra6"; }
    public String invoiceDcColumn() { return "dc_id"; }
    /**
     * buyprice, currency, category_id, itemcode and sac_code equal ColumnNames' taskRate,
     * taskNotes, taskDescription, taskType and taskName.
     */
    public String taskRateColumn() { return "buyprice"; }
    public String taskUnitColumn() { return "currency"; }
    public String taskCategoryColumn() { return "category_id"; }
    public String taskCodeColumn() { return "itemcode"; }
    public String taskTaxColumn() { return "sac_code"; }
    /**
     * hsn_code, show_hide and payment_type equal ColumnNames' itemCategory, activeColumn and
     * requiredColumn.
     */
    public String itemUnitColumn() { return "hsn_code"; }
    public String enabledColumn() { return "show_hide"; }
    public String methodIdColumn() { return "payment_type"; }
}
