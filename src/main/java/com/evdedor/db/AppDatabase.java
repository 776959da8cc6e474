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
 * Room database that exposes one abstract getter per DAO, which Room implements. A getter's name
 * does not always match the DAO type it returns, so callers should go by the return type.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ActivityDao getAccountDao();
    public abstract CategoryDao getAccountLinkDao();
    /**
     * Returns the InvoiceCountDao, not an address DAO.
     */
    public abstract InvoiceCountDao getAddressDao();
    public abstract CompaniesDao getCustomerDao();
    public abstract CreditNoteDao getEmployeeDao();
    public abstract DiscountDao getInvoiceDao();
    public abstract GartaLinDao getItemDao();
    public abstract EstimateDao getOrderDao();
    public abstract ExpenseImageDao getPaymentDao();
    public abstract ExpenseDao getPriceDao();
    public abstract ImageDao getProductDao();
    public abstract InvoiceDao getQuoteDao();
    /**
     * Returns the ItemLineDao; the name is kept unchanged because callers reach the DAO through
     * this getter.
     */
    public abstract ItemLineDao getReceiptDao();
    public abstract NewItemInfoDao getReminderDao();
    public abstract PaymentDao getSettingDao();
    public abstract PaymentMethodsDao getTaxDao();
    public abstract PeopleDao getTemplateDao();
    public abstract ProjectInfoDao getUserDao();
    public abstract SettingsDao getVendorDao();
    public abstract SyncHistoryDao getWarehouseDao();
    public abstract TaskInfoDao getNoteDao();
    public abstract TaskLineDao getShipmentDao();
    public abstract TaskNameDao getTaskDao();
    public abstract TaxDao getTransactionDao();
    public abstract TimeLogDao getLocationDao();
    public abstract UsedDiscountDao getCurrencyDao();
    public abstract UsedTaxDao getReportDao();
    public abstract UserPermissionDao getUserPermissionDao();
}
