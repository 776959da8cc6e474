package app.migration;

import app.database.BaseDatabaseHelper;
import app.db.ColumnNames;

/**
 * Holds the CREATE TABLE statement for every table in the sync database, one string per table.
 * Each field stays null until initTableSql runs, so any code that executes these strings must call
 * initTableSql first.
 */
class SyncDatabaseHelper extends BaseDatabaseHelper {
	private String creditNoteInfoTableSql;
	private String gartaLinInfoTableSql;
	private String discountInfoTableSql;
	private String usedDiscountInfoTableSql;
	private String settingsTableSql;
	private String recordsTableSql;
	private String countersTableSql;
	private String periodsTableSql;
	private String entriesTableSql;
	private String amountsTableSql;
	private String flagsTableSql;
	/**
	 * These three fields are package-private while the rest are private, so other classes in
	 * app.migration can read them directly. Renaming or making them private would break that
	 * access.
	 */
	String usedTaxInfoTableSql;
	String recurringExpenseTableSql;
	String recurringInvoiceTableSql;
	private String companiesInfoTableSql;
	private String estimateInfoTableSql;
	private String invoiceInfoTableSql;
	private String itemLineInfoTableSql;
	private String newItemInfoTableSql;
	private String organizationInfoTableSql;
	private String paymentInfoTableSql;
	private String peopleTableSql;
	private String projectInfoTableSql;
	private String taskInfoTableSql;
	private String taskLineInfoTableSql;
	private String taskNameInfoTableSql;
	private String taxInfoTableSql;
	private String timeLogInfoTableSql;
	private String invoiceToPaymentTableSql;
	private String taskLineToTaxTableSql;
	private String itemLineToTaxTableSql;
	private String categoryInfoTableSql;
	private String expenseInfoTableSql;
	private String imageInfoTableSql;
	private String expenseImageInfoTableSql;

	// Builds the SQL that creates each table; some column and table names come from ColumnNames.
	public void initTableSql() {
		companiesInfoTableSql = "create table companiesinfo(pk varchar primary key not null, ent integer,opt integer,dicountonline integer, finacialyear integer, defaulthourrate decimal, address varchar, city varchar, country varchar, currencylocal varchar, currentselectedtemplate varchar, email varchar, estimatenotes varchar, invoicesnotes varchar, names varchar, paypalemail varchar, phno varchar, ponotes varchar, state varchar, street1 varchar, street2 varchar, zip varchar, companylogo blob, isselected integer, creditnotes varchar, custsign varchar, dateformate varchar, emailbcc varchar, emailcc varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, vatno varchar,companytocategory varchar, companytoimageinfo varchar, companytoitem varchar, comapnytopeople varchar, companytoproject varchar, companytorecurringexpense varchar, companytorecurringinvoice varchar,comapnytotask varchar,companytotax varchar,companytotimelog varchar,type varchar,comapnytousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, selected_language varchar);";
		estimateInfoTableSql = "create table estimateinfo(pk varchar primary key not null, ent integer,opt integer, estimateid integer, type integer, estimatetopeople varchar, entrydate datetime, ammount decimal, ammountpaid decimal, discountdec decimal, subtotal decimal, total decimal, discount varchar, discountvalue varchar, estimatestatus varchar, folder varchar, notes varchar, number varchar, pono varchar, state varchar, taxvalue varchar, terms varchar, shippingcost decimal, estimateheader varchar, selectedtemplate varchar, shippingmethod varchar, selectedcurrency varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, estimatetoimageinfo varchar, estimatetoitemline varchar, estimatetotaskline varchar, estimatetousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar ,isdeleted integer);";
		// The invoiceinfo, itemlineinfo, newiteminfo and taskinfo statements below read column
		// names from this object, and so do the tables built from it further down. It has to be
		// assigned before any of those statements are built.
		ColumnNames.Names columns = ColumnNames.tables;
		// The last five invoice columns get their names from ColumnNames, so the finished
		// statement depends on what those methods return. Each name is followed by " varchar", and
		// every name except the last is followed by ", ", which makes five more column
		// definitions.
		invoiceInfoTableSql = "create table invoiceinfo(pk varchar primary key not null, ent integer,opt integer, invoiceid integer, ispaypalpayment integer, invoicetopeople varchar, duedate datetime, entrydate datetime, ammuntdue decimal, ammountpaid decimal, discountdec decimal, subtotal decimal, total decimal, discount varchar, discountvalue varchar, folder varchar, invoicestatus varchar, notes varchar, number varchar, phno varchar, state varchar, taxvalue varchar, terms varchar, isrecurring integer, recurringintervalinday integer, invoicetoexpense varchar, recurringdate datetime, shippingcost decimal, invoiceheader varchar, recurringintervalinstring varchar, selectedcurrency varchar, selectedtemplate varchar, shippingmethod varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, invoicetoimageinfo varchar, invoicetorecurringexpense varchar, invoicetoitemline varchar, invoicetopayment varchar, invoicetotaskline varchar, invoicetousedtax varchar, recurringenddate varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer,type integer, "
				+ columns.billingStreet() + " varchar, " + columns.billingState() + " varchar, " + columns.billingCountry()
				+ " varchar, " + columns.billingCity() + " varchar, " + columns.billingZip()
				+ " varchar);";
		// The final column name comes from ColumnNames instead of being written into the string.
		// The fixed part ends with a comma and no space, so the name is appended right after
		// dc_return_value decimal.
		itemLineInfoTableSql = "create table itemlineinfo(pk varchar primary key not null, ent integer,opt integer, ispercentage integer, itemlinetoestimate varchar, itemlinetoinvoice varchar, itemlinetoitem varchar, discountvalue decimal, quantity decimal, total decimal, unitcost decimal, itemnotes varchar, orderindex integer, itemlinetocreditnote varchar, itemlinetoexpense varchar, itemlinetype varchar, itemphoto blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, itemlinetoimageinfo varchar, itemlinetodiscount varchar, itemlinetoitemline varchar, itemlinetotax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer,itemname varchar,dc_return_value decimal,"
				+ columns.itemLineTaxId() + " varchar);";
		// The fixed part already has a category column and then appends columns.itemCategory(). If
		// that method returned "category", the table would have a duplicate column and CREATE
		// TABLE would fail.
		newItemInfoTableSql = "create table newiteminfo(pk varchar primary key not null, ent integer,opt integer, quantity decimal, unitcost decimal, itemcode varchar, itemname varchar, itemnotes varchar, isstockmanage integer, istaxable integer, itemtocompany varchar, buypricecost decimal, itemtype varchar, posItemOrder integer, itemphoto blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, itemtocategory varchar, itemtoitemline varchar, itemtodiscount varchar, itemtotax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, category varchar, "
				+ columns.itemCategory() + " varchar);";
		organizationInfoTableSql = "create table organizationinfo(pk varchar primary key not null, ent integer,opt integer, organizationname varchar, syncid varchar, uniqueidentifier varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		paymentInfoTableSql = "create table paymentinfo(pk varchar primary key not null, ent integer,opt integer, entrydate datetime, ammount decimal, notes varchar, paymenttype varchar, isusingcredits integer, paymenttocreditnote varchar, paymentnumber varchar, uniqueidentifier varchar, paymenttoinvoice varchar, syncid varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, transaction_id varchar, extra1 varchar, extra2 varchar, extra3 varchar, type varchar, paymenttoestimate varchar, people_id varchar, imageinfo_id varchar);";
		peopleTableSql = "create table people(pk varchar primary key not null, ent integer,opt integer, defaultterms integer, fromid integer, peopleid integer, ba_city varchar, ba_country varchar, ba_state varchar, ba_street1 varchar, ba_street2 varchar, ba_zip varchar, businessno varchar, email varchar, faxno varchar, firstname varchar, froma varchar, homeno varchar, internalnotes varchar, lastname varchar, mobileno varchar, organixation varchar, sa_city varchar, sa_country varchar, sa_state varchar, sa_street1 varchar, sa_street2 varchar, sa_zip varchar, status varchar, peopletocompany varchar, selectedcurrency varchar, sortingstring varchar, vatno varchar, signature blob, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, guid integer,peopletocreditnote varchar, peopletoestimate varchar, peopletoexpense varchar, peopletoimageinfo varchar, peopletoinvoice varchar, peopletoproject varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		projectInfoTableSql = "create table projectinfo(pk varchar primary key not null, ent integer,opt integer, projectname varchar, projectocompany varchar, projecttopeople varchar, extra1 varchar, extra2 varchar, extra3 varchar, syncid varchar, uniqueidentifier varchar, projecttotask varchar, projecttotaskinfo varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		// The fixed part already defines taskname and notes and then appends five names from
		// ColumnNames. The same duplicate-column failure happens if any appended name matches a
		// column that is already in the string.
		taskInfoTableSql = "create table taskinfo(pk varchar primary key not null, ent integer,opt integer, tasktoproject varchar, hours varchar, rate varchar, isfromtimelog varchar, notes varchar, taskname varchar, istaxable integer, tasktocompany varchar, taskdate datetime, tasktype varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, tasktodiscount varchar, tasktotaskline varchar, tasktotax varchar, tasktotimelog varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, "
				+ columns.taskRate() + " decimal, " + columns.taskDescription() + " varchar, " + columns.taskNotes()
				+ " varchar, " + columns.taskType() + " varchar, " + columns.taskName()
				+ " varchar);";
		taskLineInfoTableSql = "create table tasklineinfo(pk varchar primary key not null, ent integer,opt integer, ispercentage integer, tasklinetoestimate varchar, tasklinetoinvoice varchar, tasklinetotask varchar, discountvalue decimal, hours decimal, rate decimal, total decimal, invoiceid varchar, timenotes varchar, todoitemid varchar, orderindex integer, tasklinetocreditnote varchar, tasklinetotaskline varchar, tasklinetodiscount varchar, extra1 varchar, extra2 varchar, extra3 varchar, extra4 datetime, synchid varchar, uniqueidentifier varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, tasklinetotax varchar, tasklinetoproject varchar, taskname varchar,dc_taskline varchar);";
		taskNameInfoTableSql = "create table tasknameinfo(pk varchar primary key not null, ent integer,opt integer, tasktoproject varchar, taskname varchar, synchid varchar, uniqueidentifier varchar, guid integer,tasktotimelog varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		taxInfoTableSql = "create table taxinfo(pk varchar primary key not null, ent integer,opt integer, percentagedec decimal, names varchar, percentage varchar, taxtocompany varchar, extra1 varchar, extra2 varchar, extra3 varchar, synchid varchar, uniqueidentifier varchar, taxtoitemline varchar,taxtoitem varchar, taxtotaskinfo varchar, taxtotaskline varchar, taxtousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer);";
		timeLogInfoTableSql = "create table timeloginfo(pk varchar primary key not null, ent integer,opt integer, timelogtotask varchar, timelogtotaskinfo varchar, entrydate datetime, invoiceid varchar, iscreatedinvoice varchar, notes varchar, second varchar,iscontinue integer,timelogtocompany varchar, lastcontinuedate datetime, lastelapsedtime float,syncid varchar, uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, timelogtoproject varchar);";
		// This join table and the two below it use a composite primary key over both link columns
		// and pk. The same pair of records can therefore appear more than once as long as pk
		// differs, but a repeated triple is rejected.
		invoiceToPaymentTableSql = "create table invoicetopayment(pk varchar not null,paymenttoinvoice varchar not null,invoicetopayment varchar not null, user_id integer, created_date datetime, sync_date varchar, modificationdate varchar,isdeleted integer, primary key (paymenttoinvoice,invoicetopayment,pk));";
		taskLineToTaxTableSql = "create table tasklinetotax(pk varchar not null,taxtotaskline varchar not null,tasklinetotax varchar not null, user_id integer, created_date datetime, sync_date varchar, modificationdate varchar,isdeleted integer, primary key (taxtotaskline,tasklinetotax,pk));";
		itemLineToTaxTableSql = "create table itemlinetotax(pk varchar not null,taxtoitemline varchar not null,itemlinetotax varchar not null,user_id integer, created_date datetime, sync_date varchar, modificationdate varchar,isdeleted integer, primary key (taxtoitemline,itemlinetotax,pk));";
		categoryInfoTableSql = "create table categoryinfo(pk varchar primary key not null, ent integer,opt integer,mainid integer,parentid integer,categorytocompany varchar,categorytoexpense varchar,categorytonewitem varchar,name varchar,syncid varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar ,isdeleted integer);";
		expenseInfoTableSql = "create table expenseinfo (pk varchar primary key not null, ent integer,opt integer,isrecurring integer,recurringintervalinday integer,expensetoinvoice varchar,expensetoitemline varchar,expensetopeople varchar,expensetorecurringexpense varchar,date datetime,recurringenddate datetime,discount decimal,expensecost decimal,totalamount decimal,category varchar,expensenotes varchar,expensenumber varchar,expensestatus varchar,paymenttype varchar,recurringintervalinstring varchar,selectedcurrency varchar,status varchar,syncid varchar,uniqueidentifier varchar, expensetoimageinfo varchar, expensetousedtax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, extra1 varchar, extra2 varchar, extra3 varchar, project_id varchar);";
		imageInfoTableSql = "create table imageinfo (pk varchar primary key not null,ent integer,opt integer,imagetocompany varchar,imagetocreditnote varchar,imagetoitem varchar,imagetoestimate varchar,imagetoinvoice varchar,imagetoitemline varchar,imagetopeople varchar,datevalue datetime,signinfo varchar,type varchar,imagedata blob, itemlinetoimageinfo varchar, itemlinetotax varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer,imagetoexpense varchar, extra1 varchar, extra2 varchar, extra3 varchar);";
		// This table has no pk column. Its key is the (imagetoexpense, expensetoimageinfo) pair,
		// so each image-to-expense link can be stored only once.
		expenseImageInfoTableSql = "create table expenseimageinfo(imagetoexpense varchar,expensetoimageinfo varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar,isdeleted integer, primary key(imagetoexpense,expensetoimageinfo));";
		// Unlike the other tables, this one names its sync column synid, and organizationinfo,
		// paymentinfo and others use syncid while some use synchid. Code that reads the sync id
		// has to use the exact spelling for each table.
		creditNoteInfoTableSql = "create table creditnoteinfo (pk varchar primary key not null,ent integer,opt integer,creditnoteid integer,ispaypalpayment integer,isrecurring integer,credittopeople varchar,duedate datetime,entrydate datetime,ammuntdue decimal,ammountpaid decimal,discountdec decimal,subtotal decimal,total decimal,creditheader varchar,discount varchar,discountvalue varchar,extra1 varchar,extra2  varchar,extra3 varchar,folder varchar,invoicestatus varchar,notes varchar,number varchar,pono varchar,selectedcurrency varchar,selectedtemplate varchar,status varchar,synid varchar,taxvalue varchar,terms varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer,credittousedtax varchar,type integer);";
		// From here to the end, several statements use "if not exists", so running them on a
		// database that already has the table does nothing and does not raise an error. The
		// statements without that clause fail if the table is already there.
		recurringExpenseTableSql = "create table if not exists recurringexpense(pk varchar primary key not null,recurringnumber integer,recurringexpensetocompany varchar,recurringexpensetoexpense varchar,recurringexpensetoinvoice varchar,expenseid varchar,parentid varchar,syncid varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer,created_date datetime,sync_date varchar, isdeleted integer);";
		recurringInvoiceTableSql = "create table recurringinvoice( pk varchar primary key not null,recurringnumber integer,recurringinvoicetocompany varchar,invoiceid varchar,parentid varchar,syncid varchar,uniqueidentifier varchar,modificationdate varchar,user_id integer,created_date datetime,sync_date varchar, isdeleted integer);";
		usedTaxInfoTableSql = "create table usedtaxinfo(pk varchar primary key not null,guid varchar, usedtaxtocompany varchar, usedtaxtocreditnote varchar, usedtaxtoexpense varchar, usedtaxtoinvoice varchar, usedtaxtoestimate varchar, usedtaxtotax varchar,percentagedec decimal, names varchar, taxtype varchar, type varchar, uniqueidentifier varchar, modificationdate varchar,user_id integer, created_date datetime, sync_date varchar, isdeleted integer, extra1 varchar, extra2 varchar, extra3 varchar);";
		// edittitlesinfo, settings, discountinfo and useddiscountinfo declare no primary key.
		// Repeated rows with the same key or pk are not rejected by the table itself.
		gartaLinInfoTableSql = "create table if not exists edittitlesinfo(key  varchar,name varchar,username varchar,user_id varchar,extra1 varchar,extra2 varchar,extra3 varchar,modificationdate varchar,sync_date varchar, isdeleted integer, titletocompany varchar);";
		// In settings, and also in edittitlesinfo, discountinfo and useddiscountinfo, user_id is
		// declared varchar. In the other tables it is integer.
		settingsTableSql = "create table if not exists settings(settingkey varchar,uservalue integer,settingsfor integer,type integer,settingstocompany varchar,user_id varchar,modificationdate varchar,sync_date varchar,extra1 varchar,extra2 varchar,extra3 varchar, isdeleted integer);";
		discountInfoTableSql = "create table if not exists discountinfo(pk varchar,name varchar,value varchar,type varchar,extra1 varchar,extra2 varchar,extra3 varchar, modificationdate varchar,sync_date varchar,discounttocompany varchar,user_id varchar,created_date datetime,isdeleted integer);";
		usedDiscountInfoTableSql = "create table if not exists useddiscountinfo(pk varchar,name varchar,value varchar,type varchar,extra1 varchar,extra2 varchar,extra3 varchar, modificationdate varchar,sync_date varchar,useddiscounttocompany varchar,useddiscounttodiscount varchar,user_id varchar,categoryid integer,created_date datetime,isdeleted integer);";
		// The table name and every column name come from ColumnNames, so this statement and the
		// ones after it are only valid if those methods return names that are usable in SQL and
		// distinct from each other. idColumn is the primary key, and each column keeps the type
		// written after it.
		recordsTableSql = "create table if not exists " + columns.recordsTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.referenceColumn() + " varchar," + columns.valueColumn()
				+ " varchar," + columns.recordIdColumn() + " int," + columns.sequenceColumn() + " int,"
				+ columns.kindColumn() + " varchar," + columns.descriptionColumn() + " varchar, "
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar," + columns.extra3Column()
				+ " varchar," + columns.userIdColumn() + " integer," + columns.stateColumn() + " integer,"
				+ columns.entryDateColumn() + " datetime," + columns.updatedDateColumn() + " datetime,"
				+ columns.isDeletedColumn() + " integer," + columns.noteColumn() + " varchar);";
		// This table has no primary key, so rows are not kept unique by recordIdColumn or by any
		// other column.
		countersTableSql = "create table if not exists " + columns.countersTable() + "(" + columns.recordIdColumn()
				+ " int," + columns.countColumn() + " int," + columns.limitColumn() + " int," + columns.titleColumn()
				+ " varchar," + columns.userIdColumn() + " int," + columns.minimumColumn() + " int,"
				+ columns.maximumColumn() + " int," + columns.labelColumn() + " varchar," + columns.detailColumn()
				+ " varchar," + columns.dateColumn() + " datetime," + columns.extra1Column() + " varchar,"
				+ columns.extra2Column() + " varchar," + columns.extra3Column() + " varchar);";
		// Like the counters table, the periods table has no primary key. It links to other rows
		// only through recordIdColumn.
		periodsTableSql = "create table if not exists " + columns.periodsTable() + "(" + columns.recordIdColumn()
				+ " int," + columns.periodStartColumn() + " datetime," + columns.periodEndColumn() + " datetime,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar);";
		// Like the records table, the entries table uses idColumn as its primary key. For the
		// deleted flag it uses deletedColumn and createdDateColumn, while records and flags use
		// isDeletedColumn.
		entriesTableSql = "create table if not exists " + columns.entriesTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.titleColumn() + " varchar," + columns.recordIdColumn()
				+ " int," + columns.kindColumn() + " varchar," + columns.orderColumn() + " int,"
				+ columns.enabledColumn() + " int," + columns.positionColumn() + " int," + columns.visibleColumn()
				+ " int," + columns.levelColumn() + " int," + columns.contentColumn() + " varchar,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar," + columns.userIdColumn() + " integer,"
				+ columns.stateColumn() + " integer," + columns.createdDateColumn() + " datetime,"
				+ columns.updatedDateColumn() + " datetime," + columns.deletedColumn() + " integer);";
		// The amounts table is keyed by idColumn. amountColumn is declared decimal and the other
		// data columns are varchar.
		amountsTableSql = "create table if not exists " + columns.amountsTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.keyColumn() + " varchar," + columns.unitColumn()
				+ " varchar," + columns.amountColumn() + " decimal," + columns.currencyColumn() + " varchar,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar," + columns.userIdColumn() + " integer,"
				+ columns.createdDateColumn() + " datetime," + columns.updatedDateColumn() + " datetime,"
				+ columns.deletedColumn() + " integer);";
		// The flags table reuses titleColumn and kindColumn from the other tables. Its deleted
		// flag uses isDeletedColumn, which is the same as records and different from entries and
		// amounts.
		flagsTableSql = "create table if not exists " + columns.flagsTable() + "(" + columns.idColumn()
				+ " varchar primary key not null," + columns.kindColumn() + " varchar," + columns.subtypeColumn()
				+ " varchar," + columns.titleColumn() + " varchar," + columns.textColumn() + " varchar,"
				+ columns.activeColumn() + " integer," + columns.requiredColumn() + " integer,"
				+ columns.repeatColumn() + " integer," + columns.priorityColumn() + " integer,"
				+ columns.extra1Column() + " varchar," + columns.extra2Column() + " varchar,"
				+ columns.extra3Column() + " varchar," + columns.userIdColumn() + " integer,"
				+ columns.stateColumn() + " integer," + columns.createdDateColumn() + " datetime,"
				+ columns.updatedDateColumn() + " datetime," + columns.isDeletedColumn() + " integer);";
	}
}
