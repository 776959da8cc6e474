/*
 * Declares the app's Room database: each abstract method hands out one DAO, and Room's generated
 * subclass supplies the bodies. One concrete helper skips the DAOs and runs raw SQL through a
 * DocumentRepository built over the open helper's writable database, mapping rows to
 * TableInvoiceCount.
 */
package com.evdedor.db;

import androidx.room.RoomDatabase;

import app.invoice.dao.ActivityDao;
import app.invoice.dao.CategoryDao;
import app.invoice.dao.CompaniesDao;
import app.invoice.dao.CreditNoteDao;
import app.invoice.dao.DiscountDao;
import app.invoice.dao.GartaLinDao;
import app.invoice.dao.EstimateDao;
import app.invoice.dao.ExpenseDao;
import app.invoice.dao.ExpenseImageDao;
import app.invoice.dao.ImageDao;
import app.invoice.dao.InvoiceCountDao;
import app.invoice.dao.InvoiceDao;
import app.invoice.dao.ItemLineDao;
import app.invoice.dao.NewItemInfoDao;
import app.invoice.dao.PaymentDao;
import app.invoice.dao.PaymentMethodsDao;
import app.invoice.dao.PeopleDao;
import app.invoice.dao.ProjectInfoDao;
import app.invoice.dao.SettingsDao;
import app.invoice.dao.SyncHistoryDao;
import app.invoice.dao.TaskInfoDao;
import app.invoice.dao.TaskLineDao;
import app.invoice.dao.TaskNameDao;
import app.invoice.dao.TaxDao;
import app.invoice.dao.TimeLogDao;
import app.invoice.dao.UsedDiscountDao;
import app.invoice.dao.UsedTaxDao;
import app.invoice.dao.UserPermissionDao;

/**
 * Room database that exposes one abstract getter per DAO, which AppDatabase_Impl implements. Each
 * getter has the name its callers use.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ActivityDao activityDao();
    public abstract CategoryDao categoryDao();
    /**
     * Some getter names differ from their DAO types, such as countDao for InvoiceCountDao,
     * getExpenseImageInfoDao and getTaskNameDao.
     */
    public abstract InvoiceCountDao countDao();
    public abstract CompaniesDao companyDao();
    public abstract CreditNoteDao creditNoteDao();
    public abstract DiscountDao discountDao();
    public abstract GartaLinDao gartaLinDao();
    public abstract EstimateDao estimateDao();
    public abstract ExpenseImageDao getExpenseImageInfoDao();
    public abstract ExpenseDao expenseDao();
    public abstract ImageDao imageDao();
    public abstract InvoiceDao invoiceDao();
    public abstract ItemLineDao itemLineDao();
    public abstract NewItemInfoDao newItemDao();
    public abstract PaymentDao paymentDao();
    public abstract PaymentMethodsDao paymentMethodsDao();
    public abstract PeopleDao peopleDao();
    public abstract ProjectInfoDao projectDao();
    public abstract SettingsDao settingsDao();
    public abstract SyncHistoryDao syncHistoryDao();
    public abstract TaskInfoDao taskDao();
    public abstract TaskLineDao taskLineDao();
    public abstract TaskNameDao getTaskNameDao();
    public abstract TaxDao taxDao();
    public abstract TimeLogDao timeLogDao();
    public abstract UsedDiscountDao usedDiscountDao();
    public abstract UsedTaxDao usedTaxDao();
    public abstract UserPermissionDao userPermissionDao();

    /** The live invoices made from a delivery challan (their dc_id is its pk), for its invoiced quantities. */
    public java.util.List<com.evdedor.db.model.additional.TableInvoiceCount> getItemLinesByCompanyCode(String challanPk) {
        // A new DocumentRepository is built on every call, with null as its first argument.
        // challanPk is bound to the ? placeholder rather than spliced into the SQL text, and rows
        // whose isdeleted is not 0 are excluded. Example: for challan "7", invoice A (dc_id 7), B
        // (dc_id 7, isdeleted 1) and C (dc_id 9) yield only A's pk, dc_id and number.
        return new app.data.DocumentRepository(null, getOpenHelper().getWritableDatabase()).query(com.evdedor.db.model.additional.TableInvoiceCount.class,
                "SELECT pk, dc_id, number FROM invoiceinfo WHERE dc_id=? AND isdeleted=0", challanPk);
    }
}
