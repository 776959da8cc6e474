package app.migration;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedor.classes.AllFunction;
import constants.AppConstants;
import database.BaseDatabaseHelper;
import app.upgrade.UpgradeStep;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SyncDatabaseHelper extends BaseDatabaseHelper {

  String cachedValueL;
  String cachedValueN;
  String cachedValueM;

  private String companyKey;

  private String createInvoiceInfoTable;
  private String createCreditNoteInfoTable;
  private String baseSql;
  private String companiesTableSql;
  private String createItemLineInfoTable;
  private String createItemLineToTaxTable;
  private String createTaskLineInfoTable;

  private String createTaskLineToTaxTable;
  private String createInvoiceToUsedTaxTable;
  private String createCreditToUsedTaxTable;
  private String createEstimateLineTable;
  private String createCreditLineTable;
  private String categoryTableSql;
  private String createTaxUsageTable;
  private String createNewItemInfoTable;
  private String createSettingsInfoTable;
  private String createReminderInfoTable;

  private String createPaymentInfoTable;

  private String createTaxInfoTable;

  private String createImageInfoTable;

  private String createGartaLinInfoTable;

  private String createEstimateTaxTable;

  private String createInvoiceTaxTable;

  private String createCreditNoteLineTable;

  private String createCreditNoteTaxTable;
  private String createSignInfoTable;
  private String createPaymentLineTable;
  private String createUserInfoTable;
  private String createCustomFieldTable;

  private String companyId;
  private String createLogoInfoTable;
  public SQLiteDatabase database;
  public static SharedPreferences preferences;

  // Turns every item line tax link into a used tax record and adds its key to the linked document and to the tax.
  public void copyItemLineTaxes() {
    try {
      double percentageDec = 0;
      String names = "";
      String taxToUsedTax = "";
      String estimateToUsedTax = "";
      String invoiceToUsedTax = "";
      String creditToUsedTax = "";
      Cursor cursorTax = null;
      Cursor cursor = database.rawQuery("SELECT * FROM itemlinetotax", null);
      if (cursor == null) return;
      if (cursor.moveToFirst()) {
        do {
          String itemLineToTax = cursor.getString(cursor.getColumnIndexOrThrow("itemlinetotax"));
          String itemToItemLine = cursor.getString(cursor.getColumnIndexOrThrow("taxtoitemline"));
          cursorTax = database.rawQuery("SELECT * FROM taxinfo where pk=?", new String[]{String.valueOf(itemLineToTax)});
          // If several tax rows share the pk, the values of the last row win. If none match, the
          // values read for the previous link are kept.
          if (cursorTax.moveToFirst()) {
            do {
              percentageDec = cursorTax.getDouble(cursorTax.getColumnIndexOrThrow("percentagedec"));
              try {
                taxToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("taxtousedtax"));
              } catch (Exception e) {
                e.printStackTrace();
              }
              names = cursorTax.getString(cursorTax.getColumnIndexOrThrow("names"));
            } while (cursorTax.moveToNext());
          }

          // The cursor variable is reassigned here, so the taxinfo cursor opened above is no
          // longer referenced.
          cursorTax = database.rawQuery("SELECT * FROM itemlineinfo where pk=?", new String[]{String.valueOf(itemToItemLine)});
          if (cursorTax.moveToFirst()) {
            do {
              invoiceToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetoinvoice"));
              estimateToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetoestimate"));
              creditToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetocreditnote"));
            } while (cursorTax.moveToNext());
          } else {
            invoiceToUsedTax = "";
            estimateToUsedTax = "";
            creditToUsedTax = "";
          }

          // A document link that ends in '0' counts as no document. For example, "INV-10" is
          // cleared to "", so no invoice is updated for it.
          if (invoiceToUsedTax == null || invoiceToUsedTax.charAt(invoiceToUsedTax.length() - 1) == '0') {
            invoiceToUsedTax = "";
          }
          if (estimateToUsedTax == null || estimateToUsedTax.charAt(estimateToUsedTax.length() - 1) == '0') {
            estimateToUsedTax = "";
          }

          if (creditToUsedTax == null || creditToUsedTax.charAt(creditToUsedTax.length() - 1) == '0') {
            creditToUsedTax = "";
          }
          // The random UUID makes every used tax key distinct, so running this twice creates
          // duplicate records rather than reusing them.
          String usedTaxPk = "UTAX-" + UUID.randomUUID().toString();
          String currencyCode = preferences.getString(AppConstants.CURRENCY_CODE_KEY, "1");
          String startDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          String remoteId = preferences.getString("current_user_id", "0");
          // A stored user id that is not numeric throws NumberFormatException here, and the outer
          // catch then stops the whole copy.
          int userId = Integer.parseInt(remoteId);
          // maximumDays holds the current time in milliseconds, not a day count.
          long maximumDays = Calendar.getInstance().getTimeInMillis();
          String endDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          // The used tax row is inserted before any document or tax is changed, so every key
          // appended below already has a matching record.
          insertUsedTax(usedTaxPk, "", currencyCode, creditToUsedTax, "", invoiceToUsedTax, estimateToUsedTax, itemLineToTax, percentageDec, names, "P", "", "", startDateString, userId, maximumDays, endDateString, 0, false, "", "", 0, 0);

          // Only one document receives the key, checked in this order: estimate, then invoice,
          // then credit note.
          if (!estimateToUsedTax.equals("")) {
            Cursor cursor1 = getEstimate(estimateToUsedTax);
            // getEstimate leaves its cursor on the first row. This read assumes the estimate
            // exists and is not deleted.
            String existingTaxDetail = cursor1.getString(cursor1.getColumnIndexOrThrow("estimatetousedtax"));
            cursor1.close();

            String taxDetailValue;

            // An existing array gets the new key appended. For example, ["UTAX-a"] becomes
            // ["UTAX-a","UTAX-b"]. If the stored text is not a JSON array, the column is
            // overwritten with "".
            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            // The last three arguments mark this as a local edit, so the modification date is set
            // to now.
            updateEstimateTax(estimateToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!invoiceToUsedTax.equals("")) {
            Cursor cursor1 = getInvoiceByPk(invoiceToUsedTax);
            String existingTaxDetail = cursor1.getString(cursor1.getColumnIndexOrThrow("invoicetousedtax"));
            cursor1.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateInvoice(invoiceToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!creditToUsedTax.equals("")) {
            Cursor cursor1 = getCreditNote(creditToUsedTax);
            String existingTaxDetail = cursor1.getString(cursor1.getColumnIndexOrThrow("credittousedtax"));
            cursor1.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateCreditNoteTax(creditToUsedTax, taxDetailValue, false, 0, 0);
          }

          // The tax keeps its own list of every used tax key created from it, built the same way
          // as the document lists.
          String taxDetailValue;
          if (taxToUsedTax != null && !taxToUsedTax.equals("")) {

            JSONArray jsonArray;
            try {
              jsonArray = new JSONArray(taxToUsedTax);
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            } catch (Exception e) {
              e.printStackTrace();
              taxDetailValue = "";
            }

          } else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(usedTaxPk);
            taxDetailValue = jsonArray.toString();
          }
          // updateTax is called with the tax pk from the link row, not the pk of the used tax.
          updateTax(itemLineToTax, taxDetailValue);

        } while (cursor.moveToNext());
      }
      cursor.close();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This is a soft delete. The row stays, and only state is set to "deleted".
   */
  public void deleteEstimate(String pk) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("state", "deleted");
    database.update("estimateinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  // Turns every task line tax link into a used tax record and adds its key to the linked document and to the tax.
  public void copyTaskLineTaxes() {
    try {
      double percentageDec = 0;
      String names = "";
      String taxToUsedTax = "";
      String estimateToUsedTax = "";
      String invoiceToUsedTax = "";
      String creditToUsedTax = "";
      Cursor cursorTax = null;
      Cursor cursor = database.rawQuery("SELECT * FROM tasklinetotax", null);
      if (cursor == null) return;
      if (cursor.moveToFirst()) {
        do {
          String taskLineToTax = cursor.getString(cursor.getColumnIndexOrThrow("tasklinetotax"));
          String itemToTaskLine = cursor.getString(cursor.getColumnIndexOrThrow("taxtotaskline"));
          cursorTax = database.rawQuery("SELECT * FROM taxinfo where pk=?", new String[]{String.valueOf(taskLineToTax)});
          // If several tax rows share the pk, the values of the last row win. If none match, the
          // values from the previous link are kept.
          if (cursorTax.moveToFirst()) {
            do {
              percentageDec = cursorTax.getDouble(cursorTax.getColumnIndexOrThrow("percentagedec"));
              try {
                taxToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("taxtousedtax"));
              } catch (Exception e) {
                e.printStackTrace();
              }
              names = cursorTax.getString(cursorTax.getColumnIndexOrThrow("names"));
            } while (cursorTax.moveToNext());
          }

          cursorTax = database.rawQuery("SELECT * FROM tasklineinfo where pk=?", new String[]{String.valueOf(itemToTaskLine)});
          if (cursorTax.moveToFirst()) {
            do {
              invoiceToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetoinvoice"));
              estimateToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetoestimate"));
              creditToUsedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("tasklinetocreditnote"));
            } while (cursorTax.moveToNext());
          } else {
            invoiceToUsedTax = "";
            estimateToUsedTax = "";
            creditToUsedTax = "";
          }

          // A document link ending in "0" counts as no document. For example, "EST-20" is cleared.
          if (invoiceToUsedTax == null || invoiceToUsedTax.endsWith("0")) {
            invoiceToUsedTax = "";
          }
          if (estimateToUsedTax == null || estimateToUsedTax.endsWith("0")) {
            estimateToUsedTax = "";
          }

          if (creditToUsedTax == null || creditToUsedTax.endsWith("0")) {
            creditToUsedTax = "";
          }
          // A new random key is made on every run, so repeating this pass adds more used tax rows.
          String usedTaxPk = "UTAX-" + UUID.randomUUID().toString();
          String currencyCode = preferences.getString(AppConstants.CURRENCY_CODE_KEY, "1");
          String startDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          String remoteId = preferences.getString("current_user_id", "0");
          // A non-numeric stored user id throws here and ends the whole pass through the outer
          // catch.
          int userId = Integer.parseInt(remoteId);
          long maximumDays = Calendar.getInstance().getTimeInMillis();
          String endDateString = String.valueOf(Calendar.getInstance().getTimeInMillis());
          // The insert comes first, so every key appended below has a matching record.
          insertUsedTax(usedTaxPk, "", currencyCode, creditToUsedTax, "", invoiceToUsedTax, estimateToUsedTax, taskLineToTax, percentageDec, names, "P", "", "", startDateString, userId, maximumDays, endDateString, 0, false, "", "", 0, 0);

          // Only the first non-empty link gets the key, in the order estimate, invoice, credit
          // note.
          if (!estimateToUsedTax.equals("")) {
            Cursor cursor1 = getEstimate(estimateToUsedTax);
            String existingTaxDetail = cursor1.getString(cursor1.getColumnIndexOrThrow("estimatetousedtax"));
            cursor1.close();
            String taxDetailValue;
            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateEstimateTax(estimateToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!invoiceToUsedTax.equals("")) {
            Cursor cursor1 = getInvoiceByPk(invoiceToUsedTax);
            String existingTaxDetail = cursor1.getString(cursor1.getColumnIndexOrThrow("invoicetousedtax"));
            cursor1.close();

            String taxDetailValue;

            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateInvoice(invoiceToUsedTax, taxDetailValue, false, 0, 0);
          } else if (!creditToUsedTax.equals("")) {
            // The credit note is looked up by pk and read from its current row.
            Cursor cursor1 = getCreditNote(creditToUsedTax);
            String existingTaxDetail = cursor1.getString(cursor1.getColumnIndexOrThrow("credittousedtax"));
            cursor1.close();
            String taxDetailValue;
            // If the stored array cannot be parsed, the column is set to "".
            if (existingTaxDetail != null && !existingTaxDetail.equals("")) {
              try {
                JSONArray jsonArray = new JSONArray(existingTaxDetail);
                jsonArray.put(usedTaxPk);
                taxDetailValue = jsonArray.toString();
              } catch (Exception e) {
                e.printStackTrace();
                taxDetailValue = "";
              }
            } else {
              JSONArray jsonArray = new JSONArray();
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            }
            updateCreditNoteTax(creditToUsedTax, taxDetailValue, false, 0, 0);
          }

          String taxDetailValue;
          if (taxToUsedTax != null && !taxToUsedTax.equals("")) {
            JSONArray jsonArray;
            try {
              jsonArray = new JSONArray(taxToUsedTax);
              jsonArray.put(usedTaxPk);
              taxDetailValue = jsonArray.toString();
            } catch (Exception e) {
              e.printStackTrace();
              taxDetailValue = "";
            }
          } else {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(usedTaxPk);
            taxDetailValue = jsonArray.toString();
          }
          // The tax row named by the link records the new used tax key.
          updateTax(taskLineToTax, taxDetailValue);
        } while (cursor.moveToNext());
      }
      cursor.close();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * isDelete only sets the status to "deleted". Otherwise only category is written, and the other
   * column is left unchanged.
   */
  public void updateExpense(String pk, boolean isDelete, String category) {
    ContentValues contentValues = new ContentValues();
    if (isDelete) {
      contentValues.put("status", "deleted");
    } else {
      contentValues.put("category", category);
    }
    database.update("expenseinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * Rows with isdeleted other than 0 are excluded. The returned cursor is already on its first
   * row, or past the end if nothing matched, and the caller must close it.
   */
  public Cursor getEstimate(String pk) {
    String select_query = "SELECT * FROM estimateinfo where pk=? AND isdeleted = 0";
    Cursor cursor = database.rawQuery(select_query, new String[]{String.valueOf(pk)});
    if (cursor != null)
      cursor.moveToFirst();
    return cursor;
  }

  public void setSignInfo(String signOnPk, String signInfo) {
    ContentValues values = new ContentValues();
    values.put("signinfo", signInfo);
    database.update("imageinfo", values, "pk==?", new String[]{String.valueOf(signOnPk)});
  }

  /**
   * Converts integer colors to hex strings under new key names and keeps LOGO. If any key is
   * missing or has the wrong type, the result is "".
   */
  public String convertColorJson(String colorJson) {
    String jsonData = "";
    try {
      JSONObject jsonObject = new JSONObject(colorJson);
      int itemFontCol = jsonObject.getInt("FONT_COLOR");
      int itemFillCol = jsonObject.getInt("FILL_COLOR");
      int itemLineCol = jsonObject.getInt("LINE_COLOR");
      boolean itemShowLogo = jsonObject.getBoolean("LOGO");

      String FILL_COLOR = AllFunction.intToHexColor(itemFillCol);
      String FONT_COLOR = AllFunction.intToHexColor(itemFontCol);
      String LINE_COLOR = AllFunction.intToHexColor(itemLineCol);

      final JSONObject colorObject = new JSONObject();

      colorObject.put("selectedLineColor", LINE_COLOR);
      colorObject.put("selectedFillColor", FILL_COLOR);
      colorObject.put("selectedFontColor", FONT_COLOR);
      colorObject.put("LOGO", itemShowLogo);

      jsonData = colorObject.toString();

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonData;
  }

  /**
   * This is a soft delete. Only state changes to "deleted".
   */
  public void deleteInvoice(String pk) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("state", "deleted");
    database.update("invoiceinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * Writes the amount into the column named "ammuntdue", spelled as the table defines it.
   * modificationdate is always set to now.
   */
  public void updateCreditNote(String pk, String folder, double amountDue, double total) {
    long milliSeconds = Calendar.getInstance().getTimeInMillis();
    ContentValues contentValues = new ContentValues();
    contentValues.put("ammuntdue", amountDue);
    contentValues.put("total", total);
    contentValues.put("folder", folder);
    contentValues.put("modificationdate", milliSeconds);
    database.update("creditnoteinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  public void setItemCategory(String pk, String category) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("category", category);
    database.update("newiteminfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * For a sync, the caller's modificationDate is kept and sync_date is stamped now. For a local
   * edit, modificationdate becomes now and sync_date is left unchanged.
   */
  public void updateCreditNoteTax(String creditToPk, String usedTaxPk, boolean isSync, long modificationDate, long syncDate) {
    long d = Calendar.getInstance().getTimeInMillis();
    ContentValues contentValues = new ContentValues();
    // The pk is rewritten with the same value it is matched on, so the row identity does not
    // change.
    contentValues.put("pk", creditToPk);
    contentValues.put("credittousedtax", usedTaxPk);
    if (isSync) {
      contentValues.put("sync_date", d);
      contentValues.put("modificationdate", modificationDate);
    } else {
      contentValues.put("modificationdate", d);
    }
    database.update("creditnoteinfo", contentValues, "pk==?", new String[]{String.valueOf(creditToPk)});
  }

  public void setItemLineTax(String pk, String tax, String extraValue) {
    // The brackets of a JSON array text are stripped to leave a plain list. For example, "[TAX-1,
    // TAX-2]" is stored as "TAX-1, TAX-2".
    tax = tax.replace("[", "").replace("]", "").trim();
    ContentValues contentValues = new ContentValues();
    contentValues.put("itemlinetotax", tax);
    contentValues.put("extra3", extraValue);
    database.update("itemlineinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }

  /**
   * The title row is matched by its name. The preference is written only when getEditTitleKey
   * returns a non-empty key.
   */
  public void setEditTitleUser(String listText, String selectedId) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("username", selectedId);
    database.update("edittitlesinfo", contentValues, "name=?", new String[]{String.valueOf(listText)});

    String key = getEditTitleKey(listText);

    if (!key.equalsIgnoreCase("")) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(key, selectedId);
      // commit writes synchronously, so the value is on disk before this method returns.
      editor.commit();
    }
  }

  /**
   * The column stores whatever text is passed in. No check is made that the invoice exists.
   */
  public void setPaymentInvoice(String taxToInvoice, String pk) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("paymenttoinvoice", taxToInvoice);
    database.update("paymentinfo", contentValues, "pk==?", new String[]{String.valueOf(pk)});
  }


  @Override
  public void onCreate(SQLiteDatabase db, UpgradeStep upgradeStep) {
    // The field is set first so that helpers called during creation, such as createIndexes, use
    // this connection.
    database = db;
    // Each string holds one statement, because execSQL runs a single statement per call. A null
    // field makes execSQL throw and aborts creation.
    db.execSQL(companiesTableSql);
    db.execSQL(createInvoiceInfoTable);
    db.execSQL(createCreditNoteInfoTable);
    db.execSQL(baseSql);
    db.execSQL(createItemLineInfoTable);
    db.execSQL(createTaskLineInfoTable);
    db.execSQL(createItemLineToTaxTable);
    db.execSQL(createTaskLineToTaxTable);
    db.execSQL(createTaxInfoTable);
    db.execSQL(createNewItemInfoTable);
    db.execSQL(createPaymentInfoTable);
    db.execSQL(createImageInfoTable);
    db.execSQL(createGartaLinInfoTable);
    db.execSQL(companyKey);
    db.execSQL(createInvoiceToUsedTaxTable);
    db.execSQL(createCreditToUsedTaxTable);
    db.execSQL(createEstimateLineTable);
    db.execSQL(categoryTableSql);
    db.execSQL(createCreditLineTable);
    db.execSQL(createTaxUsageTable);
    db.execSQL(createSignInfoTable);
    db.execSQL(createCustomFieldTable);
    db.execSQL(createLogoInfoTable);
    db.execSQL(cachedValueL);
    db.execSQL(createInvoiceTaxTable);
    db.execSQL(createCreditNoteLineTable);
    db.execSQL(createCreditNoteTaxTable);
    db.execSQL(cachedValueM);
    db.execSQL(cachedValueN);
    db.execSQL(createEstimateTaxTable);
    db.execSQL(createUserInfoTable);
    db.execSQL(createPaymentLineTable);
    db.execSQL(companyId);
    db.execSQL(createReminderInfoTable);
    db.execSQL(createSettingsInfoTable);
    // Indexes are created last, after every table they refer to exists.
    createIndexes(db);
  }

}
