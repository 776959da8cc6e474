/*
 * Turns the row a Cursor currently points at into one of the com.evdedor.db.model Table* objects,
 * with one mapping function per model type. Each function looks up columns by name, turns SQL NULL
 * into a Kotlin null through an isNull check, and otherwise calls the typed getter the model field
 * takes. A few key and blob columns are read without that check. The object holds no state, so the
 * functions can be called in any order, but the caller must first move the cursor onto a row and
 * keep ownership of it, since no function here moves or closes it. Five mappers build the entity
 * and then set a byte-array field on it before returning.
 */
package app.migration

import android.database.Cursor

import com.evdedor.db.model.TableActivity
import com.evdedor.db.model.TableCategoryInfo
import com.evdedor.db.model.TableCompaniesInfo
import com.evdedor.db.model.TableCreditNoteInfo
import com.evdedor.db.model.TableDiscountInfo
import com.evdedor.db.model.TableGartaLin
import com.evdedor.db.model.TableEstimateInfo
import com.evdedor.db.model.TableExpenseImageInfo
import com.evdedor.db.model.TableExpenseInfo
import com.evdedor.db.model.TableImageInfo
import com.evdedor.db.model.TableInvoiceInfo
import com.evdedor.db.model.TableItemLineInfo
import com.evdedor.db.model.TableNewItemInfo
import com.evdedor.db.model.TablePaymentInfo
import com.evdedor.db.model.TablePaymentMethods
import com.evdedor.db.model.TablePeople
import com.evdedor.db.model.TableProjectInfo
import com.evdedor.db.model.TableSettings
import com.evdedor.db.model.TableSyncHistory
import com.evdedor.db.model.TableTaskInfo
import com.evdedor.db.model.TableTaskLineInfo
import com.evdedor.db.model.TableTaskNameInfo
import com.evdedor.db.model.TableTaxInfo
import com.evdedor.db.model.TableTimeLogInfo
import com.evdedor.db.model.TableUsedDiscountInfo
import com.evdedor.db.model.TableUsedTaxInfo
import com.evdedor.db.model.TableUserPermission

/**
 * A singleton with no fields: every function takes the cursor as its only input and returns a new
 * entity, so the result depends only on the current row. Column indexes come from getColumnIndex
 * by name on every call and nothing is cached, so a loop over N rows repeats each lookup N times.
 * getColumnIndex returns -1 for a name the cursor does not carry, and no function checks for that.
 * The query that feeds a mapper must therefore project every column name the mapper uses, spelled
 * exactly as written here.
 */
object CursorMapper {
    /**
     * Builds a TableUserPermission keyed by module_id. That column is read with getInt and no
     * isNull check, so a NULL module_id is not turned into null here; it takes whatever getInt
     * returns for NULL. Every other column goes through the isNull-then-get pattern. For a row
     * with module_permission 2 and shared_permission NULL, the result holds modulePermission = 2
     * and sharedPermission = null. company_id, owner_email and latest_number are read as Strings
     * and latest_number_date as a Long, so the values stored in those columns must suit those
     * getters.
     */
    fun userPermissionFromCursor(cursor: Cursor): TableUserPermission = TableUserPermission(
        moduleId = cursor.getInt(cursor.getColumnIndex("module_id")),
        modulePermission = cursor.getColumnIndex("module_permission").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        sharedPermission = cursor.getColumnIndex("shared_permission").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        companyID = cursor.getColumnIndex("company_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        ownerId = cursor.getColumnIndex("owner_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        ownerPlan = cursor.getColumnIndex("owner_plan").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        ownerEmail = cursor.getColumnIndex("owner_email").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        latestNumber = cursor.getColumnIndex("latest_number").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        latestNumberDate = cursor.getColumnIndex("latest_number_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableActivity from a row keyed by pk, which is read as a String without an isNull
     * check. Its timestamps come from the underscored columns modification_date and created_date,
     * and both are read with getLong. Most other mappers instead read a column named
     * modificationdate as a String. module_id, operation, user_id, created_user_id and isdeleted
     * are Ints; activitytocompany, action_pk, activitytopeople and info are Strings. A NULL in any
     * non-key column becomes null in the entity, so a row whose info is NULL maps to info = null
     * rather than to an empty string.
     */
    fun activityFromCursor(cursor: Cursor): TableActivity = TableActivity(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        activityToCompany = cursor.getColumnIndex("activitytocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        actionPk = cursor.getColumnIndex("action_pk").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        moduleId = cursor.getColumnIndex("module_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        operation = cursor.getColumnIndex("operation").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        name = cursor.getColumnIndex("name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        activityToPeople = cursor.getColumnIndex("activitytopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdUserId = cursor.getColumnIndex("created_user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        modificationDate = cursor.getColumnIndex("modification_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        info = cursor.getColumnIndex("info").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableCategoryInfo keyed by pk. Its date columns use two getters: modificationdate
     * and sync_date are read as Strings, while created_date is read as a Long, so each value must
     * be stored in the form its getter returns. mainid and parentid are Ints. The
     * categorytocompany, categorytoexpense and categorytonewitem links are read as Strings, the
     * same getter used for pk. Property syncId maps from the column syncid, and uniqueidentifier
     * maps to uniqueIdentifier.
     */
    fun categoryInfoFromCursor(cursor: Cursor): TableCategoryInfo = TableCategoryInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        mainId = cursor.getColumnIndex("mainid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        parentId = cursor.getColumnIndex("parentid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        categoryToCompany = cursor.getColumnIndex("categorytocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        categoryToExpense = cursor.getColumnIndex("categorytoexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        categoryToNewItem = cursor.getColumnIndex("categorytonewitem").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        name = cursor.getColumnIndex("name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncId = cursor.getColumnIndex("syncid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableCompaniesInfo and then attaches the logo blob. Several properties read columns
     * with different spellings, and the lookup string is what counts: dicountonLine reads
     * dicountonline, finacialYear reads finacialyear and dateFormat reads dateformate.
     * comapnyToPeople, comapnyToTask and comapnyToUsedTax read columns spelled the same way. ent,
     * opt, dicountonline, finacialyear, isselected, user_id and isdeleted are Ints;
     * defaulthourrate is a Double; created_date is a Long; every other column is read as a String.
     * Renaming a property leaves the column read unchanged, and renaming a column means changing
     * the string here too.
     */
    fun companiesInfoFromCursor(cursor: Cursor): TableCompaniesInfo {
        // The constructor call reads every scalar column. The logo is not passed to it and is set
        // on the finished entity below.
        val entity = TableCompaniesInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        dicountonLine = cursor.getColumnIndex("dicountonline").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        finacialYear = cursor.getColumnIndex("finacialyear").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        defaultHourRate = cursor.getColumnIndex("defaulthourrate").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        address = cursor.getColumnIndex("address").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        city = cursor.getColumnIndex("city").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        country = cursor.getColumnIndex("country").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        currencyLocal = cursor.getColumnIndex("currencylocal").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        currentSelectedTemplate = cursor.getColumnIndex("currentselectedtemplate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        email = cursor.getColumnIndex("email").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        estimateNotes = cursor.getColumnIndex("estimatenotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoicesNotes = cursor.getColumnIndex("invoicesnotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        names = cursor.getColumnIndex("names").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        paypalEmail = cursor.getColumnIndex("paypalemail").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        phNo = cursor.getColumnIndex("phno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        poNotes = cursor.getColumnIndex("ponotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        state = cursor.getColumnIndex("state").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        street1 = cursor.getColumnIndex("street1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        street2 = cursor.getColumnIndex("street2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        zip = cursor.getColumnIndex("zip").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isSelected = cursor.getColumnIndex("isselected").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        creditNotes = cursor.getColumnIndex("creditnotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        custSign = cursor.getColumnIndex("custsign").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dateFormat = cursor.getColumnIndex("dateformate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        emailBcc = cursor.getColumnIndex("emailbcc").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        emailCc = cursor.getColumnIndex("emailcc").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchId = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        vatNo = cursor.getColumnIndex("vatno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToCategory = cursor.getColumnIndex("companytocategory").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToImageInfo = cursor.getColumnIndex("companytoimageinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToItem = cursor.getColumnIndex("companytoitem").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        comapnyToPeople = cursor.getColumnIndex("comapnytopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToProject = cursor.getColumnIndex("companytoproject").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToRecurringExpense = cursor.getColumnIndex("companytorecurringexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToRecurringInvoice = cursor.getColumnIndex("companytorecurringinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        comapnyToTask = cursor.getColumnIndex("comapnytotask").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToTax = cursor.getColumnIndex("companytotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyToTimeLog = cursor.getColumnIndex("companytotimelog").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        comapnyToUsedTax = cursor.getColumnIndex("comapnytousedtax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
        )
        // companylogo is read with getBlob directly, without the isNull branch that the imagedata,
        // the new-item itemphoto and the signature reads use. A NULL logo therefore reaches the
        // entity as whatever getBlob returns for NULL, not through an explicit null. If the
        // projection lacks companylogo, the index -1 goes to getBlob unchecked.
        val logo = cursor.getBlob(cursor.getColumnIndex("companylogo"))
        // Assigned through the entity's mutable companyLogo property after construction. The
        // entity is complete only once this line has run.
        entity.companyLogo = logo
        // Returned only after the logo is set, so a caller never receives this entity without
        // companyLogo having been written.
        return entity
    }

    /**
     * Builds a TableCreditNoteInfo keyed by pk. Property amountDue reads column ammuntdue and
     * ammountPaid reads ammountpaid, so the query must expose those exact spellings. ammuntdue,
     * ammountpaid, discountdec, subtotal and total are Doubles, while discount, discountvalue and
     * taxvalue are Strings. The discount columns therefore come in both forms, numeric and text,
     * and code comparing them must parse the text itself. duedate and entrydate are Longs;
     * modificationdate and sync_date are Strings; credittopeople and credittousedtax are nullable
     * String links.
     */
    fun creditNoteInfoFromCursor(cursor: Cursor): TableCreditNoteInfo {
        // Unlike the blob mappers, nothing is set after construction. The block body only binds
        // the entity to a name, and it is returned exactly as built.
        val entity = TableCreditNoteInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        creditNoteId = cursor.getColumnIndex("creditnoteid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isPaypalPayment = cursor.getColumnIndex("ispaypalpayment").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isRecurring = cursor.getColumnIndex("isrecurring").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        creditToPeople = cursor.getColumnIndex("credittopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dueDate = cursor.getColumnIndex("duedate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        entryDate = cursor.getColumnIndex("entrydate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        amountDue = cursor.getColumnIndex("ammuntdue").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        ammountPaid = cursor.getColumnIndex("ammountpaid").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        discountDec = cursor.getColumnIndex("discountdec").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        subTotal = cursor.getColumnIndex("subtotal").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        total = cursor.getColumnIndex("total").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        creditHeader = cursor.getColumnIndex("creditheader").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discount = cursor.getColumnIndex("discount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discountValue = cursor.getColumnIndex("discountvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        folder = cursor.getColumnIndex("folder").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceStatus = cursor.getColumnIndex("invoicestatus").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        number = cursor.getColumnIndex("number").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        poNo = cursor.getColumnIndex("pono").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedCurrency = cursor.getColumnIndex("selectedcurrency").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedTemplate = cursor.getColumnIndex("selectedtemplate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        status = cursor.getColumnIndex("status").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synId = cursor.getColumnIndex("synid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxValue = cursor.getColumnIndex("taxvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        terms = cursor.getColumnIndex("terms").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        creditToUsedTax = cursor.getColumnIndex("credittousedtax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
        )
        return entity
    }

    /**
     * Builds a TableDiscountInfo keyed by pk. value is read as a String and type as an Int.
     * usedDiscountInfoFromCursor reads a type column from its own table as a String, so the two
     * discount mappers need different getters for the same name. There are no ent or opt columns
     * here. modificationdate and sync_date are Strings and created_date is a Long. A row whose
     * value is NULL maps to value = null, not to zero or an empty string.
     */
    fun discountInfoFromCursor(cursor: Cursor): TableDiscountInfo = TableDiscountInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        name = cursor.getColumnIndex("name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        value = cursor.getColumnIndex("value").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discountToCompany = cursor.getColumnIndex("discounttocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Maps one edit-titles row keyed by key, not pk. key is read without an isNull check, so a SQL
     * NULL key passes through as whatever getString returns for NULL. user_id is read as a String
     * here, unlike the Int user_id in most other mappers, so the field type in TableGartaLin
     * decides which getter is correct.
     */
    fun gartaLinFromCursor(cursor: Cursor): TableGartaLin = TableGartaLin(
        key = cursor.getString(cursor.getColumnIndex("key")),
        names = cursor.getColumnIndex("name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userName = cursor.getColumnIndex("username").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        titleToCompany = cursor.getColumnIndex("titletocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableEstimateInfo keyed by pk. Property amount reads column ammount and amountPaid
     * reads ammountpaid. ammount, ammountpaid, subtotal, total, discountdec and shippingcost are
     * Doubles, while discount, discountvalue, taxvalue and state are Strings. entrydate is a Long,
     * and this mapper reads no duedate column, unlike the invoice and credit-note mappers.
     * estimatetoimageinfo, estimatetoitemline, estimatetotaskline and estimatetousedtax are copied
     * as nullable Strings. This function does not load the rows they name; related lines or taxes
     * go through their own mappers.
     */
    fun estimateInfoFromCursor(cursor: Cursor): TableEstimateInfo = TableEstimateInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        estimateId = cursor.getColumnIndex("estimateid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        estimateToPeople = cursor.getColumnIndex("estimatetopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        entryDate = cursor.getColumnIndex("entrydate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        amount = cursor.getColumnIndex("ammount").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        amountPaid = cursor.getColumnIndex("ammountpaid").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        discountDec = cursor.getColumnIndex("discountdec").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        subtotal = cursor.getColumnIndex("subtotal").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        total = cursor.getColumnIndex("total").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        discount = cursor.getColumnIndex("discount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discountValue = cursor.getColumnIndex("discountvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        estimateStatus = cursor.getColumnIndex("estimatestatus").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        folder = cursor.getColumnIndex("folder").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        number = cursor.getColumnIndex("number").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        poNo = cursor.getColumnIndex("pono").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        state = cursor.getColumnIndex("state").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxValue = cursor.getColumnIndex("taxvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        terms = cursor.getColumnIndex("terms").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        shippingCost = cursor.getColumnIndex("shippingcost").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        estimateHeader = cursor.getColumnIndex("estimateheader").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedTemplate = cursor.getColumnIndex("selectedtemplate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        shippingMethod = cursor.getColumnIndex("shippingmethod").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedCurrency = cursor.getColumnIndex("selectedcurrency").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchId = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        estimateToImageInfo = cursor.getColumnIndex("estimatetoimageinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        estimateToItemLine = cursor.getColumnIndex("estimatetoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        estimateToTaskLine = cursor.getColumnIndex("estimatetotaskline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        estimateToUsedTax = cursor.getColumnIndex("estimatetousedtax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableExpenseImageInfo. It takes no pk argument: its two String link columns,
     * imagetoexpense and expensetoimageinfo, are the only ones read with getString and no isNull
     * check. A NULL in either is passed on as whatever getString returns for NULL. The rest is the
     * shared bookkeeping set: modificationdate and sync_date as Strings, user_id and isdeleted as
     * Ints, and created_date as a Long.
     */
    fun expenseImageInfoFromCursor(cursor: Cursor): TableExpenseImageInfo = TableExpenseImageInfo(
        imageToExpense = cursor.getString(cursor.getColumnIndex("imagetoexpense")),
        expenseToImageInfo = cursor.getString(cursor.getColumnIndex("expensetoimageinfo")),
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableExpenseInfo keyed by pk. Besides pk, expensetoimageinfo and expensetousedtax
     * are also read with getString and no isNull check. Other links, such as expensetoinvoice and
     * expensetopeople, go through the null branch, so these two handle NULL differently from their
     * neighbours. discount, expensecost and totalamount are Doubles. date and recurringenddate are
     * Longs, whereas invoiceInfoFromCursor reads its recurringenddate as a String.
     * recurringintervalinday is an Int, recurringintervalinstring is a String, and project_id is a
     * String.
     */
    fun expenseInfoFromCursor(cursor: Cursor): TableExpenseInfo = TableExpenseInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isRecurring = cursor.getColumnIndex("isrecurring").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        recurringIntervalInDay = cursor.getColumnIndex("recurringintervalinday").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        expenseToInvoice = cursor.getColumnIndex("expensetoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseToItemLine = cursor.getColumnIndex("expensetoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseToPeople = cursor.getColumnIndex("expensetopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseToRecurringExpense = cursor.getColumnIndex("expensetorecurringexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        date = cursor.getColumnIndex("date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        recurringEndDate = cursor.getColumnIndex("recurringenddate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        discount = cursor.getColumnIndex("discount").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        expenseCost = cursor.getColumnIndex("expensecost").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        totalAmount = cursor.getColumnIndex("totalamount").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        category = cursor.getColumnIndex("category").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseNotes = cursor.getColumnIndex("expensenotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseNumber = cursor.getColumnIndex("expensenumber").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseStatus = cursor.getColumnIndex("expensestatus").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        paymentType = cursor.getColumnIndex("paymenttype").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        recurringIntervalInString = cursor.getColumnIndex("recurringintervalinstring").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedCurrency = cursor.getColumnIndex("selectedcurrency").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        status = cursor.getColumnIndex("status").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncId = cursor.getColumnIndex("syncid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        expenseToImageInfo = cursor.getString(cursor.getColumnIndex("expensetoimageinfo")),
        expenseToUsedTax = cursor.getString(cursor.getColumnIndex("expensetousedtax")),
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        projectId = cursor.getColumnIndex("project_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableImageInfo and then attaches its image bytes. The row carries separate nullable
     * String links: imagetocompany, imagetocreditnote, imagetoitem, imagetoestimate,
     * imagetoinvoice, imagetoitemline, imagetopeople and imagetoexpense. A row filled only in
     * imagetoinvoice maps to a non-null imageToInvoice and null for every other link. datevalue is
     * a Long; type, signinfo, modificationdate and sync_date are Strings. Property imagetoExpense,
     * with its lower-case t, reads column imagetoexpense.
     */
    fun imageInfoFromCursor(cursor: Cursor): TableImageInfo {
        // Only scalar columns are passed here; imagedata is read after construction.
        val entity = TableImageInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        imageToCompany = cursor.getColumnIndex("imagetocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageToCreditNote = cursor.getColumnIndex("imagetocreditnote").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageToItem = cursor.getColumnIndex("imagetoitem").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageToEstimate = cursor.getColumnIndex("imagetoestimate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageToInvoice = cursor.getColumnIndex("imagetoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageToItemLine = cursor.getColumnIndex("imagetoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageToPeople = cursor.getColumnIndex("imagetopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dateValue = cursor.getColumnIndex("datevalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        signInfo = cursor.getColumnIndex("signinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToImageInfo = cursor.getColumnIndex("itemlinetoimageinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToTax = cursor.getColumnIndex("itemlinetotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        imagetoExpense = cursor.getColumnIndex("imagetoexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
        )
        // This blob read is guarded: a NULL imagedata becomes a Kotlin null. By contrast,
        // companylogo and the item-line itemphoto are read with getBlob directly.
        val logo = cursor.getColumnIndex("imagedata").let { idx -> if (cursor.isNull(idx)) null else cursor.getBlob(idx) }
        // Set through the mutable imageData property, since the constructor call above is not
        // given the image.
        entity.imageData = logo
        return entity
    }

    /**
     * Builds a TableInvoiceInfo keyed by pk. Property ammuntDue reads column ammuntdue.
     * ammountpaid, discountdec, subtotal, total and shippingcost are Doubles, while discount,
     * discountvalue and taxvalue are Strings. duedate, entrydate and recurringdate are Longs, but
     * recurringenddate is read as a String here, although expenseInfoFromCursor reads a column of
     * that name as a Long. Each mapper follows its own model's field type, not a shared rule. type
     * and isrecurring are Ints; paymenttypes and dc_id are Strings; extra4 to extra6 follow the
     * usual extra1 to extra3.
     */
    fun invoiceInfoFromCursor(cursor: Cursor): TableInvoiceInfo = TableInvoiceInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        invoiceId = cursor.getColumnIndex("invoiceid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isPaypalPayment = cursor.getColumnIndex("ispaypalpayment").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        invoiceToPeople = cursor.getColumnIndex("invoicetopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dueDate = cursor.getColumnIndex("duedate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        entryDate = cursor.getColumnIndex("entrydate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        ammuntDue = cursor.getColumnIndex("ammuntdue").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        ammountPaid = cursor.getColumnIndex("ammountpaid").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        discountDec = cursor.getColumnIndex("discountdec").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        subTotal = cursor.getColumnIndex("subtotal").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        total = cursor.getColumnIndex("total").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        discount = cursor.getColumnIndex("discount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discountValue = cursor.getColumnIndex("discountvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        folder = cursor.getColumnIndex("folder").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceStatus = cursor.getColumnIndex("invoicestatus").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        number = cursor.getColumnIndex("number").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        phNo = cursor.getColumnIndex("phno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        state = cursor.getColumnIndex("state").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxValue = cursor.getColumnIndex("taxvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        terms = cursor.getColumnIndex("terms").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isRecurring = cursor.getColumnIndex("isrecurring").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        recurringIntervalInDay = cursor.getColumnIndex("recurringintervalinday").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        invoiceToExpense = cursor.getColumnIndex("invoicetoexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        recurringDate = cursor.getColumnIndex("recurringdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        shippingCost = cursor.getColumnIndex("shippingcost").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        invoiceHeader = cursor.getColumnIndex("invoiceheader").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        recurringIntervalInString = cursor.getColumnIndex("recurringintervalinstring").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedCurrency = cursor.getColumnIndex("selectedcurrency").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedTemplate = cursor.getColumnIndex("selectedtemplate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        shippingMethod = cursor.getColumnIndex("shippingmethod").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchId = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceToImageInfo = cursor.getColumnIndex("invoicetoimageinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceToRecurringExpense = cursor.getColumnIndex("invoicetorecurringexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceToItemLine = cursor.getColumnIndex("invoicetoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceToPayment = cursor.getColumnIndex("invoicetopayment").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceToTaskLine = cursor.getColumnIndex("invoicetotaskline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        invoiceToUsedTax = cursor.getColumnIndex("invoicetousedtax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        recurringEndDate = cursor.getColumnIndex("recurringenddate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        paymentTypes = cursor.getColumnIndex("paymenttypes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra4 = cursor.getColumnIndex("extra4").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra5 = cursor.getColumnIndex("extra5").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra6 = cursor.getColumnIndex("extra6").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dcId = cursor.getColumnIndex("dc_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableItemLineInfo and then attaches its photo. Here discountvalue is a Double,
     * unlike the String discountvalue in the invoice, estimate and credit-note mappers. quantity,
     * unitcost, total and dc_return_value are Doubles too, and orderindex and ispercentage are
     * Ints. Links to estimate, invoice, credit note, expense, item, discount, tax, image and
     * another item line are all nullable Strings. A row whose only non-NULL link is
     * itemlinetoinvoice maps with itemLineToInvoice set and the other links null. Property
     * itemlinetocreditnote is written all in lower case.
     */
    fun itemLineInfoFromCursor(cursor: Cursor): TableItemLineInfo {
        // The constructor receives every column except itemphoto, which is set below.
        val entity = TableItemLineInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isPercentage = cursor.getColumnIndex("ispercentage").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        itemLineToEstimate = cursor.getColumnIndex("itemlinetoestimate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToInvoice = cursor.getColumnIndex("itemlinetoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToItem = cursor.getColumnIndex("itemlinetoitem").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discountValue = cursor.getColumnIndex("discountvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        quantity = cursor.getColumnIndex("quantity").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        total = cursor.getColumnIndex("total").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        unitCost = cursor.getColumnIndex("unitcost").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        itemNotes = cursor.getColumnIndex("itemnotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        orderIndex = cursor.getColumnIndex("orderindex").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        itemlinetocreditnote = cursor.getColumnIndex("itemlinetocreditnote").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToExpense = cursor.getColumnIndex("itemlinetoexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineType = cursor.getColumnIndex("itemlinetype").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchId = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLinetoImageInfo = cursor.getColumnIndex("itemlinetoimageinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToDiscount = cursor.getColumnIndex("itemlinetodiscount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToItemLine = cursor.getColumnIndex("itemlinetoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemLineToTax = cursor.getColumnIndex("itemlinetotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        itemName = cursor.getColumnIndex("itemname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dcReturnValue = cursor.getColumnIndex("dc_return_value").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        dcItemLine = cursor.getColumnIndex("dc_itemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
        )
        // itemphoto is read with getBlob and no isNull check, while newItemInfoFromCursor guards a
        // column of the same name. A NULL here reaches itemPhoto as whatever getBlob returns for
        // NULL, not as an explicit null.
        val logo = cursor.getBlob(cursor.getColumnIndex("itemphoto"))
        // Assigned through the mutable itemPhoto property after construction. The entity is
        // returned only after this runs.
        entity.itemPhoto = logo
        return entity
    }

    /**
     * Builds a TableNewItemInfo keyed by pk and then attaches its photo. posItemOrder is the one
     * column name in mixed case and is looked up exactly as written; hsn_code keeps its underscore
     * in both column and property. quantity, unitcost and buypricecost are Doubles; isstockmanage,
     * istaxable and positemorder's Int read are numeric; itemtype, category and the itemto* links
     * are Strings. A row with istaxable 1 and buypricecost NULL maps to isTaxable = 1 and
     * buyPriceCost = null.
     */
    fun newItemInfoFromCursor(cursor: Cursor): TableNewItemInfo {
        // Only scalar columns go to the constructor; the photo is set afterwards.
        val entity = TableNewItemInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        quantity = cursor.getColumnIndex("quantity").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        unitCost = cursor.getColumnIndex("unitcost").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        itemCode = cursor.getColumnIndex("itemcode").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemName = cursor.getColumnIndex("itemname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemNotes = cursor.getColumnIndex("itemnotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isStockManage = cursor.getColumnIndex("isstockmanage").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isTaxable = cursor.getColumnIndex("istaxable").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        itemToCompany = cursor.getColumnIndex("itemtocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        buyPriceCost = cursor.getColumnIndex("buypricecost").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        itemType = cursor.getColumnIndex("itemtype").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        posItemOrder = cursor.getColumnIndex("posItemOrder").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchId = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemToCategory = cursor.getColumnIndex("itemtocategory").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemToItemLine = cursor.getColumnIndex("itemtoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemToDiscount = cursor.getColumnIndex("itemtodiscount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemToTax = cursor.getColumnIndex("itemtotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        category = cursor.getColumnIndex("category").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        hsn_code = cursor.getColumnIndex("hsn_code").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
        )
        // A guarded read: a NULL itemphoto becomes a Kotlin null, matching the imagedata and
        // signature reads. itemLineInfoFromCursor reads its itemphoto without this guard.
        val logo = cursor.getColumnIndex("itemphoto").let { idx -> if (cursor.isNull(idx)) null else cursor.getBlob(idx) }
        // Written through the mutable itemPhoto property, since the constructor call above is not
        // given the photo.
        entity.itemPhoto = logo
        return entity
    }

    /**
     * Builds a TablePaymentInfo keyed by pk. This is the only mapper here that reads sync_date
     * with getLong; every other mapper reads sync_date as a String. Code moved between mappers
     * therefore needs the getter checked against the target model. Property ammount reads column
     * ammount as a Double, and entrydate and created_date are Longs. Links paymenttoinvoice,
     * paymenttoestimate and paymenttocreditnote are nullable Strings, and isusingcredits is an
     * Int. people_id, transaction_id, paymentnumber and type are Strings.
     */
    fun paymentInfoFromCursor(cursor: Cursor): TablePaymentInfo = TablePaymentInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        entryDate = cursor.getColumnIndex("entrydate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        ammount = cursor.getColumnIndex("ammount").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        paymentType = cursor.getColumnIndex("paymenttype").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isUsingCredits = cursor.getColumnIndex("isusingcredits").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        paymentToCreditNote = cursor.getColumnIndex("paymenttocreditnote").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        paymentNumber = cursor.getColumnIndex("paymentnumber").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        paymentToInvoice = cursor.getColumnIndex("paymenttoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncId = cursor.getColumnIndex("syncid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        transactionId = cursor.getColumnIndex("transaction_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        paymentToEstimate = cursor.getColumnIndex("paymenttoestimate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleId = cursor.getColumnIndex("people_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TablePaymentMethods keyed by pk. Its modificationdate column is read as a Long into
     * a property named modificationDateOld. Every other mapper that reads a column named
     * modificationdate reads it as a String. Columns here use underscores, and show_hide,
     * payment_type, is_online and sort_order are Ints. payment_type is therefore numeric here,
     * unlike the String paymenttype in the payment and expense mappers. A row with show_hide NULL
     * maps to showHide = null, not 0. company_id and image_name are Strings.
     */
    fun paymentMethodsFromCursor(cursor: Cursor): TablePaymentMethods = TablePaymentMethods(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        name = cursor.getColumnIndex("name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        companyId = cursor.getColumnIndex("company_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        imageName = cursor.getColumnIndex("image_name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        showHide = cursor.getColumnIndex("show_hide").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        paymentType = cursor.getColumnIndex("payment_type").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        isOnline = cursor.getColumnIndex("is_online").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        sortOrder = cursor.getColumnIndex("sort_order").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdUserId = cursor.getColumnIndex("created_user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        modificationDateOld = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TablePeople keyed by pk and then attaches the signature blob. Two parallel address
     * groups, ba_* and sa_*, are read as nullable Strings, so a row with only the ba_* columns
     * filled maps with every sa field null. Some properties read differently spelled columns: from
     * reads froma and organization reads organixation. ent, opt, defaultterms, fromid, guid,
     * user_id and isdeleted are Ints, while peopleid is a String. taskNameInfoFromCursor, by
     * contrast, reads its guid as a String.
     */
    fun peopleFromCursor(cursor: Cursor): TablePeople {
        // The constructor receives every scalar column; signature follows below.
        val entity = TablePeople(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        defaultTerms = cursor.getColumnIndex("defaultterms").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        fromId = cursor.getColumnIndex("fromid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        peopleId = cursor.getColumnIndex("peopleid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        baCity = cursor.getColumnIndex("ba_city").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        baCountry = cursor.getColumnIndex("ba_country").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        baState = cursor.getColumnIndex("ba_state").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        baStreet1 = cursor.getColumnIndex("ba_street1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        baStreet2 = cursor.getColumnIndex("ba_street2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        baZip = cursor.getColumnIndex("ba_zip").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        businessNo = cursor.getColumnIndex("businessno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        email = cursor.getColumnIndex("email").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        faxNo = cursor.getColumnIndex("faxno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        firstName = cursor.getColumnIndex("firstname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        from = cursor.getColumnIndex("froma").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        homeNo = cursor.getColumnIndex("homeno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        internalNotes = cursor.getColumnIndex("internalnotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        lastName = cursor.getColumnIndex("lastname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        mobileNo = cursor.getColumnIndex("mobileno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        organization = cursor.getColumnIndex("organixation").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        saCity = cursor.getColumnIndex("sa_city").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        saCountry = cursor.getColumnIndex("sa_country").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        saState = cursor.getColumnIndex("sa_state").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        saStreet1 = cursor.getColumnIndex("sa_street1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        saStreet2 = cursor.getColumnIndex("sa_street2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        saZip = cursor.getColumnIndex("sa_zip").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        status = cursor.getColumnIndex("status").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleToCompany = cursor.getColumnIndex("peopletocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        selectedCurrency = cursor.getColumnIndex("selectedcurrency").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        sortingString = cursor.getColumnIndex("sortingstring").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        vatNo = cursor.getColumnIndex("vatno").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchid = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        guid = cursor.getColumnIndex("guid").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        peopleToCreditNote = cursor.getColumnIndex("peopletocreditnote").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleToEstimate = cursor.getColumnIndex("peopletoestimate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleToExpense = cursor.getColumnIndex("peopletoexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleToImageInfo = cursor.getColumnIndex("peopletoimageinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleToInvoice = cursor.getColumnIndex("peopletoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        peopleToProject = cursor.getColumnIndex("peopletoproject").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
        )
        // Guarded like imagedata: a SQL NULL in signature becomes a Kotlin null, and otherwise the
        // bytes returned by getBlob are stored.
        val logo = cursor.getColumnIndex("signature").let { idx -> if (cursor.isNull(idx)) null else cursor.getBlob(idx) }
        // Set through the mutable signature property, since the constructor call above is not
        // given it.
        entity.signature = logo
        return entity
    }

    /**
     * Builds a TableProjectInfo keyed by pk. Property projectToCompany reads column
     * projectocompany, spelled with one t, so the query must expose that exact name.
     * projecttopeople, projecttotask and projecttotaskinfo follow the usual pattern. The links and
     * projectname are nullable Strings; ent, opt, user_id and isdeleted are Ints; created_date is
     * a Long. A row with projectname NULL maps to projectName = null, so anything reading the name
     * must allow for null.
     */
    fun projectInfoFromCursor(cursor: Cursor): TableProjectInfo = TableProjectInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        projectName = cursor.getColumnIndex("projectname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        projectToCompany = cursor.getColumnIndex("projectocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        projectToPeople = cursor.getColumnIndex("projecttopeople").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncId = cursor.getColumnIndex("syncid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueIdentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        projectToTask = cursor.getColumnIndex("projecttotask").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        projectToTaskInfo = cursor.getColumnIndex("projecttotaskinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Maps one settings row keyed by settingkey, read without an isNull check. uservalue,
     * settingsfor and type are Ints; user_id is a String here, as in gartaLinFromCursor.
     */
    fun settingsFromCursor(cursor: Cursor): TableSettings = TableSettings(
        settingKey = cursor.getString(cursor.getColumnIndex("settingkey")),
        userValue = cursor.getColumnIndex("uservalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        settingsFor = cursor.getColumnIndex("settingsfor").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        settingsToCompany = cursor.getColumnIndex("settingstocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationDate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        sync_date = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isDeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableSyncHistory keyed by module_id, read with getInt and no isNull check, as in
     * userPermissionFromCursor. lastsyncdate and lastuploaddate are Longs, and each is null when
     * its column is NULL. A row storing NULL in lastsyncdate maps to lastSyncDate = null, not 0.
     * This mapper reads no pk, user_id or isdeleted column; only the three extra Strings accompany
     * the two dates.
     */
    fun syncHistoryFromCursor(cursor: Cursor): TableSyncHistory = TableSyncHistory(
        moduleId = cursor.getInt(cursor.getColumnIndex("module_id")),
        lastSyncDate = cursor.getColumnIndex("lastsyncdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        lastUploadDate = cursor.getColumnIndex("lastuploaddate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableTaskInfo keyed by pk. hours and rate are read as Strings here, while
     * taskLineInfoFromCursor reads columns of the same names as Doubles, so numeric use of a
     * task's hours needs parsing that task lines do not. isfromtimelog is a String, istaxable an
     * Int, taskdate and created_date Longs, and buyprice a Double. Properties mostly keep the
     * lower-case column spelling, for example tasktoproject and modificationdate. The exceptions
     * are userId, createdDate, syncDate and categoryId, which read user_id, created_date,
     * sync_date and category_id. sac_code keeps its underscore.
     */
    fun taskInfoFromCursor(cursor: Cursor): TableTaskInfo = TableTaskInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        tasktoproject = cursor.getColumnIndex("tasktoproject").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        hours = cursor.getColumnIndex("hours").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        rate = cursor.getColumnIndex("rate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isfromtimelog = cursor.getColumnIndex("isfromtimelog").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taskname = cursor.getColumnIndex("taskname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        istaxable = cursor.getColumnIndex("istaxable").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        tasktocompany = cursor.getColumnIndex("tasktocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taskdate = cursor.getColumnIndex("taskdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        tasktype = cursor.getColumnIndex("tasktype").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchid = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueidentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasktodiscount = cursor.getColumnIndex("tasktodiscount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasktotaskline = cursor.getColumnIndex("tasktotaskline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasktotax = cursor.getColumnIndex("tasktotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasktotimelog = cursor.getColumnIndex("tasktotimelog").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        buyprice = cursor.getColumnIndex("buyprice").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        categoryId = cursor.getColumnIndex("category_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        currency = cursor.getColumnIndex("currency").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        itemcode = cursor.getColumnIndex("itemcode").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        sac_code = cursor.getColumnIndex("sac_code").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    fun taskLineInfoFromCursor(cursor: Cursor): TableTaskLineInfo {
        // The block body only names the entity. Unlike the item-line mapper, no blob is attached,
        // so the entity is returned as built.
        val entity = TableTaskLineInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        ispercentage = cursor.getColumnIndex("ispercentage").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        tasklinetoestimate = cursor.getColumnIndex("tasklinetoestimate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasklinetoinvoice = cursor.getColumnIndex("tasklinetoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasklinetotask = cursor.getColumnIndex("tasklinetotask").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        discountvalue = cursor.getColumnIndex("discountvalue").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        hours = cursor.getColumnIndex("hours").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        rate = cursor.getColumnIndex("rate").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        total = cursor.getColumnIndex("total").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        invoiceid = cursor.getColumnIndex("invoiceid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        timenotes = cursor.getColumnIndex("timenotes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        todoitemid = cursor.getColumnIndex("todoitemid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        orderindex = cursor.getColumnIndex("orderindex").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        tasklinetocreditnote = cursor.getColumnIndex("tasklinetocreditnote").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasklinetotaskline = cursor.getColumnIndex("tasklinetotaskline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasklinetodiscount = cursor.getColumnIndex("tasklinetodiscount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra4 = cursor.getColumnIndex("extra4").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchid = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueidentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        tasklinetotax = cursor.getColumnIndex("tasklinetotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasklinetoproject = cursor.getColumnIndex("tasklinetoproject").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taskname = cursor.getColumnIndex("taskname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        dcTaskline = cursor.getColumnIndex("dc_taskline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
        )
        return entity
    }

    /**
     * Builds a TableTaskNameInfo keyed by pk. The opt column goes into a property named OPT in
     * upper case, while the other mappers that read opt use lower case. guid is read as a String,
     * unlike the Int guid in peopleFromCursor. Apart from pk, the row's content is tasktoproject,
     * taskname and tasktotimelog, each null when NULL, plus the shared synchid, uniqueidentifier,
     * date, user_id and isdeleted columns.
     */
    fun taskNameInfoFromCursor(cursor: Cursor): TableTaskNameInfo = TableTaskNameInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        OPT = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        tasktoproject = cursor.getColumnIndex("tasktoproject").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taskname = cursor.getColumnIndex("taskname").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchid = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueidentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        guid = cursor.getColumnIndex("guid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        tasktotimelog = cursor.getColumnIndex("tasktotimelog").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableTaxInfo keyed by pk. Property name reads column names, with a trailing s, as
     * usedTaxInfoFromCursor also does. The percentage is read in two forms: percentagedec as a
     * Double and percentage as a String. A row storing 7.5 in one and the text 7.5 in the other
     * maps both values as read, and nothing checks that they agree. Links to item lines, items,
     * task info, task lines and used taxes are nullable Strings.
     */
    fun taxInfoFromCursor(cursor: Cursor): TableTaxInfo = TableTaxInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        percentagedec = cursor.getColumnIndex("percentagedec").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        name = cursor.getColumnIndex("names").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        percentage = cursor.getColumnIndex("percentage").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtocompany = cursor.getColumnIndex("taxtocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        synchid = cursor.getColumnIndex("synchid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueidentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtoitemline = cursor.getColumnIndex("taxtoitemline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtoitem = cursor.getColumnIndex("taxtoitem").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtotaskinfo = cursor.getColumnIndex("taxtotaskinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtotaskline = cursor.getColumnIndex("taxtotaskline").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtousedtax = cursor.getColumnIndex("taxtousedtax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        userId = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        createdDate = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        syncDate = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableTimeLogInfo keyed by pk. Only entrydate and created_date are Longs. second,
     * iscontinue, iscreatedinvoice, lastcontinuedate and lastelapsedtime are all read as Strings,
     * so any numeric use of them needs parsing after mapping. Properties follow the column
     * spellings, including the underscored user_id, created_date and sync_date, and user_id is an
     * Int here. Links to task, task info, company and project are nullable Strings, so a row with
     * timelogtoproject NULL maps to timelogtoproject = null.
     */
    fun timeLogInfoFromCursor(cursor: Cursor): TableTimeLogInfo = TableTimeLogInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        ent = cursor.getColumnIndex("ent").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        opt = cursor.getColumnIndex("opt").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        timelogtotask = cursor.getColumnIndex("timelogtotask").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        timelogtotaskinfo = cursor.getColumnIndex("timelogtotaskinfo").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        entrydate = cursor.getColumnIndex("entrydate").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        invoiceid = cursor.getColumnIndex("invoiceid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        iscreatedinvoice = cursor.getColumnIndex("iscreatedinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        notes = cursor.getColumnIndex("notes").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        second = cursor.getColumnIndex("second").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        iscontinue = cursor.getColumnIndex("iscontinue").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        timelogtocompany = cursor.getColumnIndex("timelogtocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        lastcontinuedate = cursor.getColumnIndex("lastcontinuedate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        lastelapsedtime = cursor.getColumnIndex("lastelapsedtime").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        syncid = cursor.getColumnIndex("syncid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueidentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        user_id = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        created_date = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        sync_date = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        timelogtoproject = cursor.getColumnIndex("timelogtoproject").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

    /**
     * Builds a TableUsedDiscountInfo keyed by pk. Unlike discountInfoFromCursor, it reads type as
     * a String, and it reads user_id as a String rather than the Int most mappers use. value stays
     * a String, as in the discount mapper. The row links to a company and to a discount through
     * useddiscounttocompany and useddiscounttodiscount, and categoryid is a nullable String.
     * created_date is the only Long and isdeleted the only Int.
     */
    fun usedDiscountInfoFromCursor(cursor: Cursor): TableUsedDiscountInfo = TableUsedDiscountInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        name = cursor.getColumnIndex("name").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        value = cursor.getColumnIndex("value").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        sync_date = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        useddiscounttocompany = cursor.getColumnIndex("useddiscounttocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        useddiscounttodiscount = cursor.getColumnIndex("useddiscounttodiscount").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        user_id = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        categoryid = cursor.getColumnIndex("categoryid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        created_date = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) }
    )

    /**
     * Builds a TableUsedTaxInfo keyed by pk, reading name from column names as taxInfoFromCursor
     * does. The row has separate nullable String links to company, credit note, expense, invoice,
     * estimate and tax, so a row filled only in usedtaxtoinvoice maps with the other link fields
     * null. percentagedec is a Double and user_id is an Int here, unlike the String user_id in
     * usedDiscountInfoFromCursor. taxtype, type and guid are Strings.
     */
    fun usedTaxInfoFromCursor(cursor: Cursor): TableUsedTaxInfo = TableUsedTaxInfo(
        pk = cursor.getString(cursor.getColumnIndex("pk")),
        guid = cursor.getColumnIndex("guid").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        usedtaxtocompany = cursor.getColumnIndex("usedtaxtocompany").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        usedtaxtocreditnote = cursor.getColumnIndex("usedtaxtocreditnote").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        usedtaxtoexpense = cursor.getColumnIndex("usedtaxtoexpense").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        usedtaxtoinvoice = cursor.getColumnIndex("usedtaxtoinvoice").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        usedtaxtoestimate = cursor.getColumnIndex("usedtaxtoestimate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        usedtaxtotax = cursor.getColumnIndex("usedtaxtotax").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        percentagedec = cursor.getColumnIndex("percentagedec").let { idx -> if (cursor.isNull(idx)) null else cursor.getDouble(idx) },
        name = cursor.getColumnIndex("names").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        taxtype = cursor.getColumnIndex("taxtype").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        type = cursor.getColumnIndex("type").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        uniqueidentifier = cursor.getColumnIndex("uniqueidentifier").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        modificationdate = cursor.getColumnIndex("modificationdate").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        user_id = cursor.getColumnIndex("user_id").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        created_date = cursor.getColumnIndex("created_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getLong(idx) },
        sync_date = cursor.getColumnIndex("sync_date").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        isdeleted = cursor.getColumnIndex("isdeleted").let { idx -> if (cursor.isNull(idx)) null else cursor.getInt(idx) },
        extra1 = cursor.getColumnIndex("extra1").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra2 = cursor.getColumnIndex("extra2").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) },
        extra3 = cursor.getColumnIndex("extra3").let { idx -> if (cursor.isNull(idx)) null else cursor.getString(idx) }
    )

}
