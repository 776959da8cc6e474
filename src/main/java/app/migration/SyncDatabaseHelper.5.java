package app.migration;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedor.classes.AllFunction;
import com.evdedor.db.AppDatabase;
import constants.AppConstants;
import database.BaseDatabaseHelper;
import java.util.Calendar;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

class SyncDatabaseHelper extends BaseDatabaseHelper {
	private Context context;
	private String companyKey;
	public static SharedPreferences preferences;
	AppDatabase appDatabase;

	private String baseSql;

	public SQLiteDatabase database;

	// This method create task name data into sqlite database
	public void insertTaskName(String taskNamePk, String taskName, String timeloginToCompany, int isDelete,
			boolean isSync) {
		// One timestamp feeds both modificationdate and sync_date, so a row inserted as synced
		// never looks modified after its last sync. When isSync is false, sync_date 0 marks it as
		// not yet synced.
		long time = Calendar.getInstance().getTimeInMillis();

		ContentValues contentValues = new ContentValues();
		contentValues.put("pk", taskNamePk);
		contentValues.put("taskname", taskName);
		contentValues.put("user_id", timeloginToCompany);
		contentValues.put("modificationdate", time);
		if (isSync) {
			contentValues.put("sync_date", time);
		} else {
			contentValues.put("sync_date", 0);
		}
		contentValues.put("isdeleted", isDelete);
		database.insert("tasknameinfo", null, contentValues);
	}

	// Stores only the settings whose value differs from the default value
	public void InsertSettings(JSONObject obj, String keyName, JSONArray defaultJson, JSONArray productJson,
			String settingsToUser, int settingsFor, String settingsToCompany) {
		// Any exception, such as a missing keyName or a non-string value, ends the loop silently.
		// Rows already inserted for earlier keys stay in place.
		try {
			JSONObject jsonObject = obj.getJSONObject(keyName);
			int setting_field;
			String keys;
			for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
				keys = iterator.next();
				if (keys.equalsIgnoreCase("GeneralSettings")) {

					JSONObject settingObject = jsonObject.getJSONObject(keys);
					for (Iterator<String> keyIterator = settingObject.keys(); keyIterator.hasNext();) {
						String settingKey = keyIterator.next();
						setting_field = AllFunction.toInt(settingObject.getString(settingKey));
						// The key is renamed before the default lookup, so the default arrays have
						// to be keyed by display names. For example, "invoice_#" is looked up and
						// stored as "Invoice_Number".
						settingKey = toDisplayKey(settingKey);
						int a = getDefaultValue(defaultJson, settingKey);
						if (setting_field != a) {
							insertSetting(settingKey, setting_field, settingsFor, 2, settingsToCompany, "", settingsToUser,
									AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
						}
					}
				} else {

					setting_field = AllFunction.toInt(jsonObject.getString(keys));
					keys = toDisplayKey(keys);
					int defaultValue = getDefaultValue(productJson, keys);
					if (setting_field != defaultValue) {
						insertSetting(keys, setting_field, settingsFor, 1, settingsToCompany, "", settingsToUser,
								AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
					}
				}

			}

		} catch (Exception e) {
		}

	}

	public void purgeDeletedInvoices() {
		Cursor cursor = database.rawQuery("SELECT * FROM invoiceinfo WHERE state='delete' AND isdeleted= 0", null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				deleteInvoice(cursor.getString(cursor.getColumnIndexOrThrow("pk")));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
	}


	/**
	 * Maps a source key to its stored name by position: left[i] becomes right[i], so both arrays
	 * must stay the same length and in the same order. The match is exact and case-sensitive. Any
	 * key not in the table is returned unchanged.
	 */
	public String toDisplayKey(String input) {

		String[] left = {
				"invoice_#", "Website", "estimate_#", "po_#", "credit_#",
				"payment_note", "line_description_full_width", "customer_note",
				"shipping_cost_method"
		};

		String[] right = {
				"Invoice_Number", "Company_URL", "Estimate_Number", "PO_Number", "CreditNote_Number",
				"Payment_Note", "Description_FullWidth", "Customer_Note", "Shipping_Cost_And_Method"
		};

		for (int i = 0; i < left.length; i++) {
			if (left[i].equals(input)) {
				return right[i];
			}
		}
		return input;
	}


	/**
	 * Matches each live item to a live category of the same company by name. If several categories
	 * share that name, only the first row returned is used. Items with no match are left
	 * unchanged.
	 */
	public void linkItemsToCategories() {
		try {
			Cursor itemCursor = database.rawQuery("SELECT * FROM newiteminfo WHERE isdeleted='0'", null);

			if (itemCursor != null && itemCursor.moveToFirst()) {
				do {
					String companyPk = itemCursor.getString(itemCursor.getColumnIndexOrThrow("itemtocompany"));
					String categoryName = itemCursor.getString(itemCursor.getColumnIndexOrThrow("category"));

					String categorySql = "SELECT * FROM categoryinfo WHERE isdeleted='0' AND categorytocompany=? AND name =?";
					Cursor categoryCursor = database.rawQuery(categorySql,
							new String[] { String.valueOf(companyPk), String.valueOf(categoryName) });

					if (categoryCursor != null && categoryCursor.moveToFirst()) {
						String itemPk = itemCursor.getString(itemCursor.getColumnIndexOrThrow("pk"));
						String categoryPk = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("pk"));

						setItemCategory(itemPk, categoryPk);
					}

				} while (itemCursor.moveToNext());
			}

			if (itemCursor != null) {
				itemCursor.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void linkExpenseImages() {
		Cursor cursor = database.rawQuery("SELECT * FROM expenseimageinfo", null);
		if (cursor != null)
			cursor.moveToFirst();

		if (cursor.moveToFirst()) {
			do {
				ContentValues values = new ContentValues();
				values.put("imagetoexpense",
						cursor.getString(cursor.getColumnIndexOrThrow("imagetoexpense")));
				database.update("imageinfo", values,
						"pk=='"
								+ cursor.getString(cursor
										.getColumnIndexOrThrow("expensetoimageinfo"))
								+ "'", null);
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	public void processSignatures() {

		Cursor cSign = database.rawQuery(
				"SELECT * FROM imageinfo WHERE type='1'", null);
		Cursor cInitial = database.rawQuery(
				"SELECT * FROM imageinfo WHERE type='2'", null);
		if (cSign != null) {
			if (cSign.moveToFirst()) {
				String signatureJson = cSign.getString(cSign
						.getColumnIndexOrThrow("signinfo"));
				buildSignatureJson(signatureJson);
			}
			cSign.close();
		}

		if (cInitial != null && cInitial.moveToFirst()) {
			String initialJson = cInitial.getString(cInitial
					.getColumnIndexOrThrow("signinfo"));
			buildSignatureJson(initialJson);
		}

	}

	public Cursor getCursorForType(int settingsfor) {
		String tempQuery = "";

		// This is a separate if, not part of the else-if chain below, so a value of 1 keeps the
		// invoice type 0 query. None of the later branches match it.
		if (settingsfor == 1) {
			tempQuery = "SELECT * FROM invoiceinfo where isdeleted = 0 AND type = 0";
		}
		if (settingsfor == 14) {
			tempQuery = "SELECT * FROM invoiceinfo where isdeleted = 0 AND type = 1";
		} else if (settingsfor == 13) {
			tempQuery = "SELECT * FROM estimateinfo where isdeleted = 0 AND type = '2'";
		} else if (settingsfor == 2) {
			tempQuery = "SELECT * FROM estimateinfo where isdeleted = 0 AND type = '0'";
		} else if (settingsfor == 3) {
			tempQuery = "SELECT * FROM estimateinfo where isdeleted = 0 AND type = '1'";
		} else if (settingsfor == 4) {
			tempQuery = "SELECT * FROM creditnoteinfo where isdeleted = 0";
		} else if (settingsfor == 11) {
			tempQuery = "SELECT * FROM expenseinfo where isdeleted = 0";
		} else if (settingsfor == 6) {
			tempQuery = "SELECT * FROM timeloginfo where isdeleted = 0";
		}
		// The returned cursor is already on its first row when one exists, and the caller must
		// close it.
		Cursor c = database.rawQuery(tempQuery, null);
		if (c != null)
			c.moveToFirst();
		return c;
	}

	// Seeds the settings table with the default value of each key for every document type it applies to
	public void importDefaultSettings() {
		try {
			String strProduct = AllFunction.getSettingsTemplate(1);
			String strSetting = AllFunction.getSettingsTemplate(2);
			JSONArray jsonProduct = new JSONArray(strProduct);
			JSONArray jsonSetting = new JSONArray(strSetting);
			// This is declared outside the loops, so an unrecognised token reuses the previous
			// token's settingsfor value. For example, "invoice,foo" inserts the key twice with
			// settingsfor 1.
			int settings_field = 0;
			for (int i = 0; i < jsonProduct.length(); i++) {
				JSONObject jobj = jsonProduct.getJSONObject(i);
				String[] displayon = jobj.getString("isAvailable")
						.split(",");
				String key = jobj.getString("DB_Key");
				for (int kk = 0; kk < displayon.length; kk++) {
					int a = jobj.getInt("defaultValue");
					if (displayon[kk].equals("invoice")) {
						settings_field = 1;
					} else if (displayon[kk].equals("proforma")) {
						settings_field = 13;
					} else if (displayon[kk].equals("estimate")) {
						settings_field = 2;
					} else if (displayon[kk].equals("credit")) {
						settings_field = 4;
					} else if (displayon[kk].equals("po")) {
						settings_field = 3;
					} else if (displayon[kk].equals("payment")) {
						settings_field = 7;
					} else if (displayon[kk].equals("statement")) {
						settings_field = 8;
					} else if (displayon[kk].equals("packing")) {
						settings_field = 9;
					} else if (displayon[kk].equals("delivery")) {
						settings_field = 12;
					} else if (displayon[kk].equals("all")) {
						settings_field = 0;
					}

					insertSetting(key, a, settings_field, 1, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
				}
			}

			for (int i = 0; i < jsonSetting.length(); i++) {
				JSONObject jobj = jsonSetting.getJSONObject(i);
				String[] displayon = jobj.getString("isAvailable")
						.split(",");
				String key = jobj.getString("DB_Key");
				for (int kk = 0; kk < displayon.length; kk++) {
					int a = jobj.getInt("defaultValue");
					if (displayon[kk].equals("invoice")) {
						settings_field = 1;
					} else if (displayon[kk].equals("proforma")) {
						settings_field = 13;
					} else if (displayon[kk].equals("estimate")) {
						settings_field = 2;
					} else if (displayon[kk].equals("credit")) {
						settings_field = 4;
					} else if (displayon[kk].equals("po")) {
						settings_field = 3;
					} else if (displayon[kk].equals("timelogs")) {
						settings_field = 6;
					} else if (displayon[kk].equals("product")) {
						settings_field = 5;
					} else if (displayon[kk].equals("all")) {
						settings_field = 0;
					} else if (displayon[kk].equals("expense")) {
						settings_field = 11;
					}

					insertSetting(key, a, settings_field, 2, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
				}
			}
			// ReportType is not in either template, so it is seeded for settingsfor 10 and for 0
			// ("all").
			insertSetting("ReportType", 1, 10, 2, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
			insertSetting("ReportType", 1, 0, 2, "", "", "", AppConstants.DEFAULT_IS_DELETED, false, 0, 0);
		} catch (Exception e) {
		}
	}

	public void updateCategoryMainId(String pk, String mainId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("mainid", mainId);
		database.update("categoryinfo", contentValues,
				("pk" + "=='" + pk + "'"), null);
	}

	/**
	 * Both column checks let this run on schemas that lack isdeleted or type. The type filter is
	 * applied only when isdeleted also exists. Without isdeleted, every company row is returned.
	 */
	public Cursor getCompaniesCursor(String condition) {
		boolean isDeleted = columnExists(database, "companiesinfo", "isdeleted");

		boolean isType = columnExists(database, "companiesinfo", "type");
		String conditionTypePos = "";
		if (isType) {
			// The POS package reads only type '2' companies. Any other package reads empty, '1' or
			// NULL types, so the two apps see disjoint sets.
			if (context.getPackageName().equals("com.example.posandroid")) {
				conditionTypePos = " AND (type == '2')";
			} else {
				conditionTypePos = " AND (type == '' OR type == '1' OR type IS NULL)";
			}
		}

		String sql = "";
		if (isDeleted) {
			sql = "SELECT * FROM companiesinfo " + "WHERE isdeleted = 0 " + conditionTypePos;
		} else {
			sql = "SELECT * FROM companiesinfo";
		}

		Cursor cursorForCompanies = database.rawQuery(sql, null);
		if (cursorForCompanies != null) {

			cursorForCompanies.moveToFirst();
		}
		return cursorForCompanies;
	}

	/**
	 * When isSync is true, the caller's modificationDate is kept and sync_date is set to now.
	 * Otherwise modificationdate is now and sync_date is 0, which marks the row as pending.
	 * syncDate is not read here.
	 */
	public void insertSetting(String settingKey, int setting_value,
							  int settings_field, int type, String settingToCompany,
							  String strEmailSetting, String timeLoginToUser, int isDelete,
							  boolean isSync, long modificationDate, long syncDate) {
		long currentMillis = Calendar.getInstance().getTimeInMillis();

		ContentValues values = new ContentValues();
		values.put("settingkey", settingKey);
		values.put("uservalue", setting_value);
		values.put("settingsfor", settings_field);
		values.put("type", type);
		values.put("settingstocompany", settingToCompany);
		values.put("user_id", timeLoginToUser);
		values.put("isdeleted", isDelete);
		values.put("extra1", strEmailSetting);

		if (isSync) {
			values.put("sync_date", currentMillis);
			values.put("modificationdate", modificationDate);
		} else {
			values.put("sync_date", 0);
			values.put("modificationdate", currentMillis);
		}

		database.insert("settings", null, values);
	}

	public void updateSelectedTemplate(String pk, String template) {

		ContentValues updateCurrValue = new ContentValues();
		updateCurrValue.put("currentselectedtemplate", template);
		database.update("companiesinfo", updateCurrValue,
				"pk=='" + pk + "'", null);
	}

	/**
	 * For web sync, the query returns titles for the current company and also shared titles whose
	 * titletocompany is empty, grouped by key. Without web sync, every title in the selected
	 * language is returned, whatever its company or deleted state.
	 */
	public Cursor getGartaLinCursor(boolean isItWebSync) {
		Cursor cursor1;
		if (isItWebSync) {
			cursor1 = database.rawQuery("SELECT * FROM edittitlesinfo "
					+ "where extra1='" + preferences.getString("selected_language", "en") + "' AND"
					+ " (titletocompany" + "='"
					+ preferences.getString(AppConstants.PREF_COMPANY_ID, "1") + "'"
					+ " OR titletocompany" + "='') AND isdeleted=0 GROUP BY key ORDER BY titletocompany", null);
		} else {
			cursor1 = database.rawQuery("SELECT * FROM edittitlesinfo "
					+ "where extra1='" + preferences.getString("selected_language", "en") + "'", null);
		}

		// The cursor is returned positioned on its first row, and the caller owns it and must
		// close it.
		if (cursor1 != null)
			cursor1.moveToFirst();

		return cursor1;
	}

	// Creates a used-tax record for every tax on each expense's item line and links it to the expense and the tax
	public void createTaxesForExpenseItems() {
	    String expense_pk, itemlinetax_pk, tax_pk;
	    String taxName, usedTax = "";
	    String itemLineTax = "";
	    Double taxPercentage;

	    Cursor cursorOuter = null;
	    Cursor cursorItemLine = null;
	    Cursor cursorTax = null;

	    try {
	        cursorOuter = database.rawQuery("SELECT * from expenseinfo where expensetoitemline !=''", null);
	        if (cursorOuter == null) return;

	        if (cursorOuter.moveToFirst()) {
	            do {
	                expense_pk = cursorOuter.getString(cursorOuter.getColumnIndexOrThrow("pk"));

	                String sql = "SELECT * FROM itemlinetotax where taxtoitemline='" + cursorOuter.getString(cursorOuter.getColumnIndexOrThrow("expensetoitemline")) + "'";
	                cursorItemLine = database.rawQuery(sql, null);

	                if (cursorItemLine.moveToFirst()) {
	                    // This is reset per expense, so each expense's list holds only the used
	                    // taxes created for its own line.
	                    itemLineTax = "";
	                    do {
	                        itemlinetax_pk = cursorItemLine.getString(cursorItemLine.getColumnIndexOrThrow("itemlinetotax"));

	                        String sql1 = "SELECT * FROM taxinfo where pk='" + itemlinetax_pk + "'";
	                        cursorTax = database.rawQuery(sql1, null);

	                        if (cursorTax.moveToFirst()) {
	                            do {
	                                taxPercentage = cursorTax.getDouble(cursorTax.getColumnIndexOrThrow("percentagedec"));

	                                try {
	                                    // If this read fails, usedTax keeps the value from the
	                                    // previous tax row, and the new pk is appended to that
	                                    // older list.
	                                    usedTax = cursorTax.getString(cursorTax.getColumnIndexOrThrow("taxtousedtax"));
	                                } catch (Exception e) {
	                                    e.printStackTrace();
	                                }

	                                taxName = cursorTax.getString(cursorTax.getColumnIndexOrThrow("names"));

	                                tax_pk = "UTAX-" + UUID.randomUUID().toString();
	                                String companyKey = preferences.getString(AppConstants.PREF_COMPANY_ID, "1");
	                                String itemlinetaxPk = cursorItemLine.getString(cursorItemLine.getColumnIndexOrThrow("itemlinetotax"));
	                                String expName = String.valueOf(Calendar.getInstance().getTimeInMillis());

	                                // A non-numeric current_user_id throws here. The outer catch
	                                // then stops processing all remaining expenses.
	                                int userId = Integer.parseInt(preferences.getString("current_user_id", "0"));
	                                long timeNow = Calendar.getInstance().getTimeInMillis();

	                                String remarks = String.valueOf(Calendar.getInstance().getTimeInMillis());

	                                insertUsedTax(
	                                        tax_pk, "", companyKey, "", expense_pk,
	                                        "", "", itemlinetaxPk, taxPercentage,
	                                        taxName, "P", "", "", expName,
	                                        userId, timeNow, remarks, 0,
	                                        false, "", "", 0, 0
	                                );

	                                // Appends to the existing JSON array, or starts a new one. For
	                                // example, ["UTAX-a"] becomes ["UTAX-a","UTAX-b"]. If the
	                                // stored text is not valid JSON, the pk is dropped and the
	                                // text is kept as it was.
	                                if (!itemLineTax.equals("")) {
	                                    try {
	                                        JSONArray arr = new JSONArray(itemLineTax);
	                                        arr.put(tax_pk);
	                                        itemLineTax = arr.toString();
	                                    } catch (Exception e) {
	                                        e.printStackTrace();
	                                    }
	                                } else {
	                                    JSONArray arr = new JSONArray();
	                                    arr.put(tax_pk);
	                                    itemLineTax = arr.toString();
	                                }

	                                if (!usedTax.equals("")) {
	                                    try {
	                                        JSONArray arr = new JSONArray(usedTax);
	                                        arr.put(tax_pk);
	                                        usedTax = arr.toString();
	                                    } catch (Exception e) {
	                                        e.printStackTrace();
	                                    }
	                                } else {
	                                    JSONArray arr = new JSONArray();
	                                    arr.put(tax_pk);
	                                    usedTax = arr.toString();
	                                }

	                                String taxDbPk = cursorTax.getString(cursorTax.getColumnIndexOrThrow("pk"));
	                                try {
	                                    // A failed tax update ends the whole method at this point.
	                                    // Expenses processed earlier keep their changes, and this
	                                    // expense's list is not saved.
	                                    updateTax(taxDbPk, usedTax);
	                                } catch (Exception e) {
	                                    e.printStackTrace();
	                                    return;
	                                }

	                            } while (cursorTax.moveToNext());
	                        }

	                    } while (cursorItemLine.moveToNext());

	                    boolean isSynced = false;
	                    long syncDate = 0, modifiedDate = 0;
	                    // Passing false and 0 for both dates marks the expense as locally modified
	                    // and not synced.
	                    updateExpenseTax(expense_pk, itemLineTax, isSynced, syncDate, modifiedDate);
	                }

	            } while (cursorOuter.moveToNext());
	        }

	        cursorOuter.close();

	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }
	}

	public void updateCurrencyLocal(String companyid, String local) {
		// modificationdate is bumped together with the locale so the company row is picked up as
		// changed.
		long milliSecond = Calendar.getInstance().getTimeInMillis();

		ContentValues updateCurrValue = new ContentValues();
		updateCurrValue.put("currencylocal", local);
		updateCurrValue.put("modificationdate", milliSecond);
		database.update("companiesinfo", updateCurrValue,
				"pk" + "=='" + companyid + "'", null);
	}

}
