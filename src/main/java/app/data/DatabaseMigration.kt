/*
 * Copies the rows of a fixed set of tables from a raw SQLiteDatabase into Room through its DAOs,
 * then drops each old table. migrateDatabase is the entry point: it checks the version and the
 * handle, then calls one migrate method per table in a fixed order, and wraps each call so that a
 * failure is recorded and the run goes on. Every migrate method except the image one opens a
 * cursor with queryAllRows, maps each row through CursorMapper into a list, passes the whole list
 * to a one-line insert wrapper around a DAO, and only then drops the table. The image table is
 * read with one query for its columns plus one blob query per row. getInstance hands out a single
 * shared instance.
 */
package app.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.migration.CursorMapper
import com.evdedor.db.AppDatabase
import com.evdedor.db.model.TableImageInfo
import com.evdedor.db.model.TableActivity
import com.evdedor.db.model.TableCategoryInfo
import com.evdedor.db.model.TableCompaniesInfo
import com.evdedor.db.model.TableCreditNoteInfo
import com.evdedor.db.model.TableDiscountInfo
import com.evdedor.db.model.TableEstimateInfo
import com.evdedor.db.model.TableExpenseImageInfo
import com.evdedor.db.model.TableExpenseInfo
import com.evdedor.db.model.TableGartaLin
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
import java.util.concurrent.Executor

/**
 * Copies every table of the old local database into the Room database and drops the old table afterwards.
 */
class DatabaseMigration(
    private val dbExecutor: Executor,
    private val appRoomDatabase: AppDatabase,
    private val applicationContext: Context
) {

    private val currentDataVersion = 1
    private val currentSchemaVersion = 1

    // ============= MIGRATION METHODS =============

    /** Returns false when any step failed; that step's table is not dropped. */
    fun migrateDatabase(db: SQLiteDatabase?, fromVersion: Int): Boolean {
        // Returns true without touching either database when the handle is null or fromVersion
        // differs from DatabaseVersion.current(), so a true result does not by itself mean any
        // rows were copied. For example, if current() returned 3, a call with fromVersion 2 would
        // return true at once, and every old table would stay.
        if (fromVersion != DatabaseVersion.current() || db == null) return true
        // The steps run in this fixed order, each on its own: an exception in one step stops
        // only that step, and the steps after it still run.
        var migrated = true
        // A local function that closes over migrated. Only Exception subclasses are caught, so an
        // Error such as OutOfMemoryError thrown while a list is being built escapes
        // migrateDatabase, and the steps after it do not run.
        fun step(migrate: () -> Unit) {
            try {
                migrate()
            } catch (e: Exception) {
                migrated = false
                // The stack trace goes to standard error, and the exception's toString goes to
                // logcat under the MigrationException tag.
                e.printStackTrace()
                Log.e("MigrationException", "Common=$e")
            }
        }
        // All steps run synchronously on the calling thread, so the caller blocks until the last
        // step returns.
        step { migrateActivities(db) }
        step { migrateCategories(db) }
        step { migrateCompanies(db) }
        step { migrateCreditNotes(db) }
        step { migrateDiscounts(db) }
        step { migrateGartaLin(db) }
        step { migrateEstimates(db) }
        step { migrateExpenseImages(db) }
        step { migrateExpenses(db) }
        step { migrateImages(db) }
        step { migrateInvoices(db) }
        step { migrateItemLines(db) }
        step { migrateNewItems(db) }
        step { migratePayments(db) }
        step { migratePaymentMethods(db) }
        step { migratePeople(db) }
        step { migrateProjects(db) }
        step { migrateSettings(db) }
        step { migrateSyncHistory(db) }
        step { migrateTasks(db) }
        step { migrateTaskLines(db) }
        step { migrateTaskNames(db) }
        step { migrateTaxes(db) }
        step { migrateTimeLogs(db) }
        step { migrateUsedDiscounts(db) }
        step { migrateUsedTaxes(db) }
        step { migrateUserPermissions(db) }
        // Example: if only the imageinfo step throws, the other 26 tables are copied and dropped,
        // imageinfo stays in the old database, and the result is false.
        return migrated
    }

    // ============= ACTIVITY MAPPING =============

    private fun migrateActivities(db: SQLiteDatabase) {
        // use closes the cursor on every exit, including an exception from the mapper. Such an
        // exception leaves use, skips both the insert and the drop, and is caught by step.
        db.queryAllRows("activity").use { cursor ->
            if (cursor.moveToFirst()) {
                // The whole table is held in memory as entities before anything is written to
                // Room.
                val list = mutableListOf<TableActivity>()
                do {
                    // The mapper reads whichever row the cursor is on. The do-while form reads the
                    // first row that moveToFirst has already positioned, and the loop ends when
                    // moveToNext returns false after the last row.
                    list.add(CursorMapper.activityFromCursor(cursor))
                } while (cursor.moveToNext())

                // The insert runs here on this thread, before the drop below; if it throws, the
                // table is not dropped. The list is fully built before this call, so closing the
                // cursor does not affect it.
                insertActivities(list)
            }
        }
        // The drop runs whether or not rows were found, once their insert has returned.
        db.dropTable("activity")
    }

    /**
     * Delegates to the DAO with the full list in one call. How rows whose keys already exist in
     * Room are handled is decided by that DAO, not here.
     */
    private fun insertActivities(items: List<TableActivity>) {
        appRoomDatabase.activityDao().insertActivities(items)
    }

    // ============= CATEGORYINFO MAPPING =============

    private fun migrateCategories(db: SQLiteDatabase) {
        // Same pattern as migrateActivities: read all rows, insert the whole list at once,
        // then drop the table.
        db.queryAllRows("categoryinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableCategoryInfo>()
                do {
                    list.add(CursorMapper.categoryInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertCategories(list)
            }
        }
        // This method opens no transaction around the insert and the drop. If this drop throws
        // after the insert has returned, the rows stay in Room and categoryinfo stays too, so
        // running the step again would insert the same rows a second time.
        db.dropTable("categoryinfo")
    }

    private fun insertCategories(items: List<TableCategoryInfo>) {
        appRoomDatabase.categoryDao().insertCategories(items)
    }

    // ============= COMPANIESINFO MAPPING =============

    private fun migrateCompanies(db: SQLiteDatabase) {
        db.queryAllRows("companiesinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableCompaniesInfo>()
                do {
                    list.add(CursorMapper.companiesInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                // If this insert throws, the exception leaves use, the cursor is closed and
                // companiesinfo is not dropped, so its rows can still be read on a later run.
                insertCompanies(list)
            }
        }
        db.dropTable("companiesinfo")
    }

    private fun insertCompanies(items: List<TableCompaniesInfo>) {
        appRoomDatabase.companyDao().insertCompanies(items)
    }

    // ============= creditnoteinfo MAPPING =============

    private fun migrateCreditNotes(db: SQLiteDatabase) {
        db.queryAllRows("creditnoteinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableCreditNoteInfo>()
                do {
                    // The insert runs only after this loop completes, so a row the mapper can't
                    // read stops the step before any credit note reaches Room.
                    list.add(CursorMapper.creditNoteInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertCreditNotes(list)
            }
        }
        db.dropTable("creditnoteinfo")
    }

    private fun insertCreditNotes(items: List<TableCreditNoteInfo>) {
        appRoomDatabase.creditNoteDao().insertAll(items)
    }

    // ============= DISCOUNTINFO MAPPING =============

    private fun migrateDiscounts(db: SQLiteDatabase) {
        // In the step order, discountinfo is migrated before useddiscountinfo, so discounts reach
        // Room earlier in the same run.
        db.queryAllRows("discountinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableDiscountInfo>()
                do {
                    list.add(CursorMapper.discountInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertDiscounts(list)
            }
        }
        db.dropTable("discountinfo")
    }

    private fun insertDiscounts(items: List<TableDiscountInfo>) {
        appRoomDatabase.discountDao().insertDiscounts(items)
    }

    // ============= EDITTITLESINFO MAPPING =============

    private fun migrateGartaLin(db: SQLiteDatabase) {
        // The old table is edittitlesinfo while the entity and DAO carry the GartaLin name. The
        // drop below must name the same table as this query.
        db.queryAllRows("edittitlesinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableGartaLin>()
                do {
                    list.add(CursorMapper.gartaLinFromCursor(cursor))
                } while (cursor.moveToNext())

                // The whole list goes to a single DAO insert call, one call per table.
                insertGartaLin(list)
            }
        }
        db.dropTable("edittitlesinfo")
    }

    private fun insertGartaLin(items: List<TableGartaLin>) {
        appRoomDatabase.gartaLinDao().insertAll(items)
    }

    // ============= ESTIMATEINFO MAPPING =============

    private fun migrateEstimates(db: SQLiteDatabase) {
        // The list ends up with one entity per row that estimateinfo held when this query ran.
        db.queryAllRows("estimateinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableEstimateInfo>()
                do {
                    list.add(CursorMapper.estimateInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertEstimates(list)
            }
        }
        db.dropTable("estimateinfo")
    }

    private fun insertEstimates(items: List<TableEstimateInfo>) {
        appRoomDatabase.estimateDao().insertEstimates(items)
    }

    // ============= expenseimageinfo MAPPING =============

    private fun migrateExpenseImages(db: SQLiteDatabase) {
        // Unlike imageinfo, this table is read with SELECT *, so any blob column it holds comes
        // back in the same cursor as the rest of the row.
        db.queryAllRows("expenseimageinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableExpenseImageInfo>()
                do {
                    list.add(CursorMapper.expenseImageInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertExpenseImages(list)
            }
        }
        db.dropTable("expenseimageinfo")
    }

    private fun insertExpenseImages(items: List<TableExpenseImageInfo>) {
        appRoomDatabase.getExpenseImageInfoDao().insertImages(items)
    }

    // ============= EXPENSEINFO MAPPING =============

    private fun migrateExpenses(db: SQLiteDatabase) {
        db.queryAllRows("expenseinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableExpenseInfo>()
                do {
                    list.add(CursorMapper.expenseInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertExpenses(list)
            }
        }
        db.dropTable("expenseinfo")
    }

    private fun insertExpenses(items: List<TableExpenseInfo>) {
        appRoomDatabase.expenseDao().insertExpenses(items)
    }

    // ============= IMAGEINFO MAPPING =============

    /**
     * Reads the image rows without their blob column, then loads each row's blob
     * with a separate query; a failed blob query fails the step, so the table is not dropped.
     */
    private fun migrateImages(db: SQLiteDatabase) {
        // The cursor from queryImageInfoRows carries no imagedata column, so the blob for each
        // entity is set from the second query below.
        db.queryImageInfoRows("imageinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableImageInfo>()
                do {
                    val imageInfo = CursorMapper.imageInfoFromCursor(cursor)

                    // Fetch the image blob of this row separately
                    val imageData: ByteArray? = try {
                        // Each row costs one extra query keyed by its pk. For example, 50 image
                        // rows mean 1 column query plus 50 blob queries, and each blob cursor is
                        // closed by its own use before the next row is read.
                        db.queryImageData("imageinfo", imageInfo.pk).use { dataCursor ->
                            if (dataCursor.moveToFirst()) {
                                // Only imagedata is selected, so it sits at index 0. When no row
                                // has this pk, moveToFirst returns false and imageData is null.
                                dataCursor.getBlob(0)
                            } else null
                        }
                    } catch (e: Exception) {
                        // A blob that can't be read fails the step, so imageinfo is kept.
                        throw e
                    }

                    // Assigned after mapping, so the entity's imageData always comes from the blob
                    // query, never from the first cursor.
                    imageInfo.imageData = imageData
                    list.add(imageInfo)
                } while (cursor.moveToNext())

                // The list holds every row and its blob in memory until this insert returns.
                insertImages(list)
            }
        }
        // Reached only after every blob query and the insert have returned without throwing.
        db.dropTable("imageinfo")
    }

    private fun insertImages(items: List<TableImageInfo>) {
        appRoomDatabase.imageDao().insertImages(items)
    }

    // ============= INVOICEINFO MAPPING =============

    private fun migrateInvoices(db: SQLiteDatabase) {
        db.queryAllRows("invoiceinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableInvoiceInfo>()
                do {
                    list.add(CursorMapper.invoiceInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                // invoiceinfo is copied before itemlineinfo, useddiscountinfo and usedtaxinfo in
                // the step order.
                insertInvoices(list)
            }
        }
        db.dropTable("invoiceinfo")
    }

    private fun insertInvoices(items: List<TableInvoiceInfo>) {
        appRoomDatabase.invoiceDao().insertInvoices(items)
    }

    // ============= ITEMLINEINFO MAPPING =============

    private fun migrateItemLines(db: SQLiteDatabase) {
        db.queryAllRows("itemlineinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableItemLineInfo>()
                do {
                    list.add(CursorMapper.itemLineInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertItemLines(list)
            }
        }
        db.dropTable("itemlineinfo")
    }

    private fun insertItemLines(items: List<TableItemLineInfo>) {
        appRoomDatabase.itemLineDao().insertItemLines(items)
    }

    // ============= newiteminfo MAPPING =============

    private fun migrateNewItems(db: SQLiteDatabase) {
        db.queryAllRows("newiteminfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableNewItemInfo>()
                do {
                    list.add(CursorMapper.newItemInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertNewItems(list)
            }
        }
        db.dropTable("newiteminfo")
    }

    private fun insertNewItems(items: List<TableNewItemInfo>) {
        appRoomDatabase.newItemDao().insertItems(items)
    }

    // ============= PAYMENTINFO MAPPING =============

    private fun migratePayments(db: SQLiteDatabase) {
        db.queryAllRows("paymentinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TablePaymentInfo>()
                do {
                    list.add(CursorMapper.paymentInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertPayments(list)
            }
        }
        db.dropTable("paymentinfo")
    }

    private fun insertPayments(items: List<TablePaymentInfo>) {
        appRoomDatabase.paymentDao().insertPayments(items)
    }

    // ============= PAYMENTMETHODS MAPPING =============

    private fun migratePaymentMethods(db: SQLiteDatabase) {
        db.queryAllRows("paymentmethods").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TablePaymentMethods>()
                do {
                    list.add(CursorMapper.paymentMethodsFromCursor(cursor))
                } while (cursor.moveToNext())

                insertPaymentMethods(list)
            }
        }
        db.dropTable("paymentmethods")
    }

    private fun insertPaymentMethods(items: List<TablePaymentMethods>) {
        appRoomDatabase.paymentMethodsDao().insertPaymentMethods(items)
    }

    // ============= people MAPPING =============

    private fun migratePeople(db: SQLiteDatabase) {
        db.queryAllRows("people").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TablePeople>()
                do {
                    list.add(CursorMapper.peopleFromCursor(cursor))
                } while (cursor.moveToNext())

                insertPeople(list)
            }
        }
        db.dropTable("people")
    }

    private fun insertPeople(items: List<TablePeople>) {
        appRoomDatabase.peopleDao().insertPeople(items)
    }

    // ============= projectinfo MAPPING =============

    private fun migrateProjects(db: SQLiteDatabase) {
        db.queryAllRows("projectinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableProjectInfo>()
                do {
                    list.add(CursorMapper.projectInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertProjects(list)
            }
        }
        db.dropTable("projectinfo")
    }

    private fun insertProjects(items: List<TableProjectInfo>) {
        appRoomDatabase.projectDao().insertProjects(items)
    }

    // ============= settings MAPPING =============

    private fun migrateSettings(db: SQLiteDatabase) {
        db.queryAllRows("settings").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableSettings>()
                do {
                    // If settings holds several rows, all of them go to insertSettings in one
                    // list, just like the data tables.
                    list.add(CursorMapper.settingsFromCursor(cursor))
                } while (cursor.moveToNext())

                insertSettings(list)
            }
        }
        db.dropTable("settings")
    }

    private fun insertSettings(items: List<TableSettings>) {
        appRoomDatabase.settingsDao().insertSettings(items)
    }

    // ============= SYNCHISTORY MAPPING =============

    private fun migrateSyncHistory(db: SQLiteDatabase) {
        db.queryAllRows("synchistory").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableSyncHistory>()
                do {
                    list.add(CursorMapper.syncHistoryFromCursor(cursor))
                } while (cursor.moveToNext())

                insertSyncHistory(list)
            }
        }
        db.dropTable("synchistory")
    }

    private fun insertSyncHistory(items: List<TableSyncHistory>) {
        appRoomDatabase.syncHistoryDao().insertAll(items)
    }

    // ============= taskinfo MAPPING =============

    private fun migrateTasks(db: SQLiteDatabase) {
        // taskinfo, tasklineinfo and tasknameinfo are three separate steps, so a failure in one
        // still leaves the other two migrated.
        db.queryAllRows("taskinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableTaskInfo>()
                do {
                    list.add(CursorMapper.taskInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertTasks(list)
            }
        }
        db.dropTable("taskinfo")
    }

    private fun insertTasks(items: List<TableTaskInfo>) {
        appRoomDatabase.taskDao().insertTasks(items)
    }

    // ============= TASKLINEINFO MAPPING =============

    private fun migrateTaskLines(db: SQLiteDatabase) {
        db.queryAllRows("tasklineinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableTaskLineInfo>()
                do {
                    list.add(CursorMapper.taskLineInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertTaskLines(list)
            }
        }
        db.dropTable("tasklineinfo")
    }

    private fun insertTaskLines(items: List<TableTaskLineInfo>) {
        appRoomDatabase.taskLineDao().insertLines(items)
    }

    // ============= TASKNAMEINFO MAPPING =============

    private fun migrateTaskNames(db: SQLiteDatabase) {
        db.queryAllRows("tasknameinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableTaskNameInfo>()
                do {
                    list.add(CursorMapper.taskNameInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertTaskNames(list)
            }
        }
        db.dropTable("tasknameinfo")
    }

    private fun insertTaskNames(items: List<TableTaskNameInfo>) {
        appRoomDatabase.getTaskNameDao().insertTaskNames(items)
    }

    // ============= TAXINFO MAPPING =============

    private fun migrateTaxes(db: SQLiteDatabase) {
        db.queryAllRows("taxinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableTaxInfo>()
                do {
                    list.add(CursorMapper.taxInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertTaxes(list)
            }
        }
        db.dropTable("taxinfo")
    }

    private fun insertTaxes(items: List<TableTaxInfo>) {
        appRoomDatabase.taxDao().insertTaxes(items)
    }

    // ============= timeloginfo MAPPING =============

    private fun migrateTimeLogs(db: SQLiteDatabase) {
        db.queryAllRows("timeloginfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableTimeLogInfo>()
                do {
                    list.add(CursorMapper.timeLogInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertTimeLogs(list)
            }
        }
        db.dropTable("timeloginfo")
    }

    private fun insertTimeLogs(items: List<TableTimeLogInfo>) {
        appRoomDatabase.timeLogDao().insertTimeLogs(items)
    }

    // ============= useddiscountinfo MAPPING =============

    private fun migrateUsedDiscounts(db: SQLiteDatabase) {
        db.queryAllRows("useddiscountinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableUsedDiscountInfo>()
                do {
                    list.add(CursorMapper.usedDiscountInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertUsedDiscounts(list)
            }
        }
        db.dropTable("useddiscountinfo")
    }

    private fun insertUsedDiscounts(items: List<TableUsedDiscountInfo>) {
        appRoomDatabase.usedDiscountDao().insertUsedDiscounts(items)
    }

    // ============= USEDTAXINFO MAPPING =============

    private fun migrateUsedTaxes(db: SQLiteDatabase) {
        db.queryAllRows("usedtaxinfo").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableUsedTaxInfo>()
                do {
                    list.add(CursorMapper.usedTaxInfoFromCursor(cursor))
                } while (cursor.moveToNext())

                insertUsedTaxes(list)
            }
        }
        db.dropTable("usedtaxinfo")
    }

    private fun insertUsedTaxes(items: List<TableUsedTaxInfo>) {
        // usedTaxDao's method has the same name, insertTaxes, as taxDao's. This call goes to the
        // used-tax DAO with TableUsedTaxInfo rows.
        appRoomDatabase.usedTaxDao().insertTaxes(items)
    }

    // ============= userpermission MAPPING =============

    private fun migrateUserPermissions(db: SQLiteDatabase) {
        // userpermission is the last step, so it still runs when every earlier step has failed.
        db.queryAllRows("userpermission").use { cursor ->
            if (cursor.moveToFirst()) {
                val list = mutableListOf<TableUserPermission>()
                do {
                    list.add(CursorMapper.userPermissionFromCursor(cursor))
                } while (cursor.moveToNext())

                insertUserPermissions(list)
            }
        }
        db.dropTable("userpermission")
    }

    private fun insertUserPermissions(items: List<TableUserPermission>) {
        appRoomDatabase.userPermissionDao().insertPermissions(items)
    }

    // ============= HELPER FUNCTIONS =============

    fun SQLiteDatabase.dropTable(tableName: String) {
        // The table name is pasted into the SQL text as given. DROP TABLE without IF EXISTS throws
        // when the table is missing, which fails only the step that called it.
        execSQL("DROP TABLE $tableName")
    }

    /**
     * Calls rawQuery with no selection arguments. The returned cursor stays open until the caller
     * closes it, which each migrate method does with use. Tables read this way return every
     * column, blobs included.
     */
    fun SQLiteDatabase.queryAllRows(tableName: String): Cursor {
        return rawQuery(selectAllQuery(tableName), null)
    }

    /**
     * Used only for imageinfo. The column set is fixed by selectImageInfoColumnsQuery, so the
     * table name only chooses which table those columns come from.
     */
    fun SQLiteDatabase.queryImageInfoRows(tableName: String): Cursor {
        return rawQuery(selectImageInfoColumnsQuery(tableName), null)
    }

    /**
     * pk is written into the SQL text by selectImageDataQuery instead of being passed as a
     * selection argument, which is why that helper doubles quotes.
     */
    fun SQLiteDatabase.queryImageData(tableName: String, pk: String): Cursor {
        return rawQuery(selectImageDataQuery(tableName, pk), null)
    }

    // ============= SQL QUERY HELPERS =============

    fun selectAllQuery(tableName: String): String = "SELECT * FROM $tableName"

    /**
     * Selects every imageinfo column except the image blob.
     */
    fun selectImageInfoColumnsQuery(tableName: String): String {
        // The column list is spelled out so that imagedata is left out. Any other column of
        // imageinfo that is not named here is not read by this query. SQLite ignores the extra
        // spaces around the commas.
        return "SELECT pk,ent,opt,imagetocompany,imagetocreditnote,imagetoitem,imagetoestimate,imagetoinvoice, " +
                "imagetoitemline,imagetopeople,datevalue, signinfo,type,itemlinetoimageinfo, itemlinetotax,modificationdate," +
                "user_id, created_date,sync_date,isdeleted, imagetoexpense,extra1,extra2,extra3  FROM $tableName"
    }

    /**
     * For pk a'b the clause becomes WHERE pk = 'a''b', which SQLite reads back as the value a'b.
     */
    fun selectImageDataQuery(tableName: String, pk: String): String {
        // Quotes inside the key are doubled so the SQL literal stays intact
        return "SELECT imagedata  FROM $tableName WHERE pk = '${pk.replace("'", "''")}'"
    }

    /**
     * Holds one process-wide DatabaseMigration.
     */
    companion object {
        @Volatile
        private var INSTANCE: DatabaseMigration? = null

        /**
         * The first call fixes the executor, database and context. Later calls return that same
         * instance and ignore their own arguments.
         */
        fun getInstance(
            dbExecutor: Executor,
            appRoomDatabase: AppDatabase,
            applicationContext: Context
        ): DatabaseMigration {

            // The unlocked read avoids taking the lock once INSTANCE is set. The second read
            // inside synchronized stops two threads that both saw null from each building an
            // instance.
            return INSTANCE ?: synchronized(this) {
                // also stores the new instance before it is returned, so the caller and INSTANCE
                // hold the same object.
                INSTANCE ?: DatabaseMigration(
                    dbExecutor,
                    appRoomDatabase,
                    applicationContext
                ).also { INSTANCE = it }
            }
        }
    }
}
