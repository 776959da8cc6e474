/*
 * Gathers the app's analytics event-name strings in one nested holder, EventNames, and hands them
 * out through a single shared instance. Each name sits in a private static field that an instance
 * getter reads, so the one object exposed as eventNames is all a caller needs. The interface's
 * String constants and static methods get their values through that object. The constants are
 * fixed once, when the interface is first initialized. Some entries are templates with %s slots or
 * angle-bracket markers that a caller must fill. Several methods return the same field under
 * different names, so those calls log identical text.
 */
package app.analytics;

public interface Analytics {
    /**
     * Interface fields are implicitly public, static and final, and they are initialized in
     * textual order, so this reference exists before the String constants below call its getters.
     * Reading EventNames.instance first completes EventNames' own static initialization, so those
     * getters return the assigned text rather than null.
     */
    public final static EventNames eventNames = EventNames.instance;
    /** The events by the names that the screens log them under. */
    public final static AnalyticsEvents AnalyticsEvents = app.analytics.AnalyticsEvents.INSTANCE;

    // Events that the welcome, card-reader and report screens log by these names.
    String onBoardLogin = eventNames.getOnBoardLogin();
    /**
     * Copied once, when the interface initializes, from the EventNames getter; here the value is
     * "OnBoard Screens,onboarding_start". Because it is a constant, it keeps the text it had at
     * that moment rather than re-reading the field on each use.
     */
    String onboardingStart = eventNames.getOnboardingStart();
    /**
     * Pairs with onboardingStart above, from the same "OnBoard Screens" category, giving "OnBoard
     * Screens,onboarding_end".
     */
    String onboardingEnd = eventNames.getOnboardingEnd();
    /**
     * The constant's name differs from its source: it holds the pay-now completion name
     * "Invoices,payment_pay_now_done", not the separate payment_create name.
     */
    String paymentCompleteEvent = eventNames.getPaymentPayNowDone();

    /** "Reports,%s_report_open": the caller puts the report's English title in place of %s. */
    static String reportEventFormat() { return eventNames.getReportOpen(); }

    /** The time tracker sends the user to the invoicing app. */
    static String invoiceUpgradeEvent() { return eventNames.invoiceUpgradeEvent(); }

    // Analytics event names, each written as "category,event".
    public final static class EventNames {
        /**
         * Because the constructor is private, only code inside Analytics can construct an
         * EventNames. The shown code does so just once, for instance, which keeps a single shared
         * object.
         */
        private EventNames() {
        }

        /**
         * Has no access modifier, so it is visible only inside the app.analytics package; outside
         * it the same object is reached through Analytics.eventNames. Static fields initialize in
         * textual order, so this object is created before any of the string fields below are
         * assigned. That order is harmless only while the constructor reads none of those fields,
         * because at that point they are still null.
         */
        final static EventNames instance = new EventNames();

        /**
         * The fields are static but not final, so they are not compile-time constants. Each is
         * assigned during EventNames' static initialization and read at call time by its getter,
         * and no code in this class assigns them again. The import and export names share the
         * "Import_Export_CSV" category and differ only in the event part, e.g. "import_task_csv"
         * versus "export_task_csv".
         */
        private static String importCustomerCsv = "Import_Export_CSV,import_customer_csv";
        private static String importVendorCsv = "Import_Export_CSV,import_vendor_csv";
        private static String importProductCsv = "Import_Export_CSV,import_product_csv";
        private static String importTaskCsv = "Import_Export_CSV,import_task_csv";
        private static String importTimeLogCsv = "Import_Export_CSV,import_time_log_csv";
        private static String exportCustomerCsv = "Import_Export_CSV,export_customer_csv";
        private static String exportVendorCsv = "Import_Export_CSV,export_vendor_csv";
        private static String exportProductCsv = "Import_Export_CSV,export_product_csv";
        private static String exportTaskCsv = "Import_Export_CSV,export_task_csv";
        private static String exportTimeLogCsv = "Import_Export_CSV,export_time_log_csv";

        /**
         * The restore-button and password-verification names further down are filed under this
         * same "Backup_Restore" category, so grouping by category puts all of them together.
         */
        private static String takeBackup = "Backup_Restore,take_backup";
        private static String restoreBackup = "Backup_Restore,restore_backup";

        /**
         * In these templates the %s sits only in the event part. For example,
         * String.format(reportFilter, "sales") gives "Reports,sales_report_filter" while the
         * category stays "Reports". Each needs exactly one argument: an extra one is ignored, and
         * a missing one throws MissingFormatArgumentException.
         */
        private static String reportOpen = "Reports,%s_report_open";
        private static String reportFilter = "Reports,%s_report_filter";
        private static String reportPrint = "Reports,%s_report_print";
        private static String reportExportCsv = "Reports,%s_report_export_csv";


        /**
         * The statement events sit in the "Contacts" category rather than in a category of their
         * own.
         */
        private static String contactCreate = "Contacts,contact_create";
        private static String statementCreate = "Contacts,statement_create";
        private static String statementEmail = "Contacts,statement_email";

        /**
         * The order_ names further down reuse this "Invoices" category. Grouping by category
         * therefore mixes order and invoice events, which only the prefix of the event part tells
         * apart.
         */
        private static String invoiceBarcodeScan = "Invoices,invoice_barcode_scan";
        private static String invoiceCreate = "Invoices,invoice_create";
        private static String invoiceUpdate = "Invoices,invoice_update";
        private static String invoiceEmail = "Invoices,invoice_email";
        private static String invoicePrint = "Invoices,invoice_print";
        private static String invoiceCopy = "Invoices,invoice_copy";
        private static String invoicePreview = "Invoices,invoice_preview";
        /**
         * The three payment names share the invoice category. paymentPayNowDone is the one the
         * interface exposes as paymentCompleteEvent.
         */
        private static String paymentSetup = "Invoices,payment_setup";
        private static String paymentPayNowStart = "Invoices,payment_pay_now_start";
        private static String paymentPayNowDone = "Invoices,payment_pay_now_done";
        private static String invoiceSign = "Invoices,invoice_sign";
        private static String paymentCreate = "Invoices,payment_create";
        private static String whatsappViewButton = "Invoices,whatsapp_view_button";
        private static String whatsappClicked = "Invoices,whatsapp_clicked";
        private static String whatsappBusClicked = "Invoices,whatsapp_bus_clicked";

        private static String billBarcodeScan = "Bills,bill_barcode_scan";

        /**
         * Each document type from here on repeats much the same set of actions under its own
         * category: create, update, email, print, copy and preview, with barcode scan, sign or
         * convert on some. Adding an action for one type therefore means a new field and a new
         * getter in that type's group.
         */
        private static String billCreate = "Bills,bill_create";
        private static String billUpdate = "Bills,bill_update";
        private static String billEmail = "Bills,bill_email";
        private static String billPrint = "Bills,bill_print";
        private static String billCopy = "Bills,bill_copy";
        private static String billPreview = "Bills,bill_preview";
        private static String billSign = "Bills,bill_sign";

        /**
         * Category text is not limited to one word: it may hold spaces, as in "Sales Receipts", or
         * dots, as in "C.N" below. No name in this class contains a second comma.
         */
        private static String salesReceiptCopy = "Sales Receipts,sales_receipt_copy";
        private static String salesReceiptBarcodeScan = "Sales Receipts,sales_receipt_barcode_scan";
        private static String salesReceiptUpdate = "Sales Receipts,sales_receipt_update";
        private static String salesReceiptCreate = "Sales Receipts,sales_receipt_create";
        private static String salesReceiptEmail = "Sales Receipts,sales_receipt_email";
        private static String salesReceiptPrint = "Sales Receipts,sales_receipt_print";
        private static String salesReceiptPreview = "Sales Receipts,sales_receipt_preview";

        /**
         * estimate_to_invoice is one of several conversion names; proforma, delivery challan and
         * purchase order each have their own under their own category.
         */
        private static String estimateCopy = "Estimates,estimate_copy";
        private static String estimateBarcodeScan = "Estimates,estimate_barcode_scan";
        private static String estimateCreate = "Estimates,estimate_create";
        private static String estimateUpdate = "Estimates,estimate_update";
        private static String estimateEmail = "Estimates,estimate_email";
        private static String estimatePrint = "Estimates,estimate_print";
        private static String estimateSign = "Estimates,estimate_sign";
        private static String estimateToInvoice = "Estimates,estimate_to_invoice";
        private static String estimatePreview = "Estimates,estimate_preview";

        private static String proformaInvoiceCopy = "Proforma,proforma_invoice_copy";
        private static String proformaInvoiceBarcodeScan = "Proforma,proforma_invoice_barcode_scan";
        private static String proformaInvoiceCreate = "Proforma,proforma_invoice_create";
        private static String proformaInvoiceUpdate = "Proforma,proforma_invoice_update";
        private static String proformaInvoiceEmail = "Proforma,proforma_invoice_email";
        private static String proformaInvoicePrint = "Proforma,proforma_invoice_print";
        private static String proformaToInvoice = "Proforma,proforma_to_invoice";
        private static String proformaInvoicePreview = "Proforma,proforma_invoice_preview";

        /**
         * The category is the short "DC", while every event part spells out delivery_challan, so a
         * search by category and a search by event text need different spellings.
         */
        private static String deliveryChallanCopy = "DC,delivery_challan_copy";
        private static String deliveryChallanCreate = "DC,delivery_challan_create";
        private static String deliveryChallanUpdate = "DC,delivery_challan_update";
        private static String deliveryChallanEmail = "DC,delivery_challan_email";
        private static String deliveryChallanPrint = "DC,delivery_challan_print";
        private static String deliveryChallanSign = "DC,delivery_challan_sign";
        private static String deliveryChallanConvertToInvoice = "DC,delivery_challan_convert_to_invoice";
        private static String deliveryChallanPreview = "DC,delivery_challan_preview";

        /**
         * Likewise, "PO" is the category for the purchase_order names. This group has a
         * convert-to-invoice name but, unlike delivery challans, no sign name.
         */
        private static String purchaseOrderBarcodeScan = "PO,purchase_order_barcode_scan";
        private static String purchaseOrderCreate = "PO,purchase_order_create";
        private static String purchaseOrderUpdate = "PO,purchase_order_update";
        private static String purchaseOrderEmail = "PO,purchase_order_email";
        private static String purchaseOrderPrint = "PO,purchase_order_print";
        private static String purchaseOrderCopy = "PO,purchase_order_copy";
        private static String purchaseOrderConvertToInvoice = "PO,purchase_order_convert_to_invoice";
        private static String purchaseOrderPreview = "PO,purchase_order_preview";


        /**
         * Credit notes use the category "C.N" and debit notes below use "Debit Note". Both groups
         * list the same seven actions, and neither has a sign or convert name.
         */
        private static String creditNoteBarcodeScan = "C.N,credit_note_barcode_scan";
        private static String creditNoteCreate = "C.N,credit_note_create";
        private static String creditNoteEmail = "C.N,credit_note_email";
        private static String creditNotePrint = "C.N,credit_note_print";
        private static String creditNoteUpdate = "C.N,credit_note_update";
        private static String creditNoteCopy = "C.N,credit_note_copy";
        private static String creditNotePreview = "C.N,credit_note_preview";

        private static String debitNoteBarcodeScan = "Debit Note,debit_note_barcode_scan";
        private static String debitNoteCreate = "Debit Note,debit_note_create";
        private static String debitNoteEmail = "Debit Note,debit_note_email";
        private static String debitNotePrint = "Debit Note,debit_note_print";
        private static String debitNoteUpdate = "Debit Note,debit_note_update";
        private static String debitNoteCopy = "Debit Note,debit_note_copy";
        private static String debitNotePreview = "Debit Note,debit_note_preview";

        /**
         * Receipt success and receipt failure are two separate names, so each outcome is told
         * apart by name rather than by an attached value.
         */
        private static String expenseCreate = "Expenses,expense_create";
        private static String expenseToInvoice = "Expenses,expense_to_invoice";
        private static String expenseCopy = "Expenses,expense_copy";
        private static String expenseEmail = "Expenses,expense_email";
        private static String expenseReceiptSuccess = "Expenses,expense_receipt_success";
        private static String expenseReceiptFail = "Expenses,expense_receipt_fail";

        /**
         * Tasks, products and services are all created under the one "Task_Product" category.
         * getCreateTaskEvent and updateStockClicked, near the end, return taskCreate and
         * updateStock again.
         */
        private static String taskCreate = "Task_Product,task_create";
        private static String productCreate = "Task_Product,product_create";
        private static String updateStock = "Task_Product,update_stock";
        private static String serviceCreate = "Task_Product,service_create";

        /**
         * The invoiceUpgrade field further down is in this same "Time_Logs" category, although it
         * is declared among the onboarding names.
         */
        private static String timeLogCreate = "Time_Logs,time_log_create";
        private static String timeLogToInvoice = "Time_Logs,time_log_to_invoice";

        /**
         * Both getPdfError and getPdfErrorEvent return this field. Help and FAQ on the next lines
         * share the "HelpFile" category, and the help name's event part is just "help".
         */
        private static String pdfError = "PdfError,pdf_error";
        private static String helpFile = "HelpFile,help";
        private static String faq = "HelpFile,faq";

        private static String taxCreate = "Tax,tax_create";

        private static String projectCreate = "Projects,project_create";

        private static String shareApp = "Share_App,share_app";

        /**
         * The profile-creation start, next and end names share the "Company" category with company
         * create and company delete.
         */
        private static String companyCreate = "Company,company_create";
        private static String profileCreationEnd = "Company,profile_creation_end";
        private static String companyNameInput = "Company,company_name_input";
        private static String profileCreationNext = "Company,profile_creation_next";
        private static String profileCreationStart = "Company,profile_creation_start";
        private static String companyDelete = "Company,company_delete";

        private static String shareBackup = "Share_Backup,share_backup";

        private static String reviewPopup = "Review Popup,review_popup";
        private static String reviewAskLater = "Review Popup,review_ask_later";
        private static String reviewSendFeedback = "Review Popup,review_send_feedback";
        private static String reviewRateByUser = "Review Popup,review_rate_by_user";
        private static String reviewNotNow = "Review Popup,review_not_now";
        private static String reviewNoThanks = "Review Popup,review_no_thanks";


        /**
         * The purchase names come in three families, force_, normal_ and limit_, each with a
         * popup, a start and a done name. Force and normal also have more_plan, only force has
         * help, and only normal has skip and popup_home.
         */
        private static String forceSubscriptionPopup = "Purchase,force_subscription_popup";
        private static String forcePurchaseStart = "Purchase,force_purchase_start";
        private static String forcePurchaseDone = "Purchase,force_purchase_done";
        private static String forcePurchaseMorePlan = "Purchase,force_purchase_more_plan";
        private static String normalPurchasePopup = "Purchase,normal_purchase_popup";
        private static String normalPurchaseStart = "Purchase,normal_purchase_start";
        private static String normalPurchaseDone = "Purchase,normal_purchase_done";
        private static String normalPurchaseMorePlan = "Purchase,normal_purchase_more_plan";
        private static String normalPurchaseSkip = "Purchase,normal_purchase_skip";
        /**
         * The <type> marker here and <plan_Name> on the next line are not format specifiers, so
         * String.format leaves them untouched. Filling them takes a text replacement such as
         * String.replace("<type>", value); without one, the getter's text still contains the
         * marker.
         */
        private static String noActivePlanType = "Purchase,no_active_plan_<type>";
        private static String planName = "Purchase,plan_<plan_Name>";
        private static String normalPurchasePopupHome = "Purchase,normal_purchase_popup_home";
        private static String limitPurchasePopup = "Purchase,limit_purchase_popup";
        private static String limitPurchaseStart = "Purchase,limit_purchase_start";
        private static String limitPurchaseDone = "Purchase,limit_purchase_done";

        /**
         * forcePurchaseHelp also backs planHelpEvent. signupWithTrial also backs
         * freeTrialUpgradeEvent and getPlanUpgradeEvent, so three methods return this one trial
         * name.
         */
        private static String forcePurchaseHelp = "Purchase,force_purchase_help";
        private static String signupWithTrial = "Purchase,signup_with_trial";
        private static String signupWithoutTrial = "Purchase,signup_without_trial";

        /**
         * Unlike the event names, these hold no category and no comma; they are fragments such as
         * "_price" rather than whole names.
         */
        private static String priceSuffix = "_price";
        private static String myPlanSuffix = "_myplan";

        private static String promotionalPurchaseOpen = "Promotional IAP,promotional_purchase_open";
        private static String promotionalPurchaseSilver = "Promotional IAP,promotional_purchase_silver";
        private static String promotionalPurchaseLite = "Promotional IAP,promotional_purchase_lite";

        /**
         * loginStart is also what getRestoreSignIn returns, so a restore's sign-in and an ordinary
         * login start log the same text.
         */
        private static String loginOpen = "Login,login_open";
        private static String loginStart = "Login,login_start";
        private static String loginDone = "Login,login_done";
        private static String loginFail = "Login,login_fail";
        private static String resetPasswordClicked = "Login,reset_password_clicked";

        /**
         * These names use their own "Signup" category, separate from the "Purchase" names
         * signup_with_trial and signup_without_trial above.
         */
        private static String signupOpen = "Signup,signup_open";
        private static String signupStart = "Signup,signup_start";
        private static String signupDone = "Signup,signup_done";
        private static String signupFailed = "Signup,signup_failed";

        private static String deleteAccount = "Account & Device,delete_account";
        private static String unlinkDevice = "Account & Device,unlink_device";

        /**
         * onBoardLogin is read by the interface constant of the same name, which copies it when
         * the interface initializes.
         */
        private static String getStarted = "OnBoard Screens,get_started";
        private static String onBoardLogin = "OnBoard Screens,on_board_login";

        /**
         * These two supply Analytics.onboardingStart and Analytics.onboardingEnd. invoiceUpgrade,
         * though declared here, belongs to the "Time_Logs" category. It is read only through
         * invoiceUpgradeEvent, which has no get-prefixed twin.
         */
        private static String onboardingStart = "OnBoard Screens,onboarding_start";
        private static String onboardingEnd = "OnBoard Screens,onboarding_end";
        private static String invoiceUpgrade = "Time_Logs,invoice_upgrade";

        /**
         * Like the suffixes, these are plain words with no comma. getTypeKey, getPlanKey and
         * getStorageKey return them unchanged.
         */
        private static String typeKey = "Type";
        private static String planKey = "Plan";
        private static String storageKey = "Storage";

        /**
         * App first open and every app open are separate names in the one "First Open" category,
         * which also holds an error name.
         */
        private static String appFirstOpen = "First Open,app_first_open";
        private static String appOpen = "First Open,app_open";
        private static String firebaseError = "First Open,firebase_error";

        /**
         * The seven order names mirror the invoice actions create, update, email, print, copy,
         * preview and barcode scan, but there is no order sign name.
         */
        private static String orderBarcodeScan = "Invoices,order_barcode_scan";
        private static String orderCreate = "Invoices,order_create";
        private static String orderUpdate = "Invoices,order_update";
        private static String orderEmail = "Invoices,order_email";
        private static String orderPrint = "Invoices,order_print";
        private static String orderCopy = "Invoices,order_copy";
        private static String orderPreview = "Invoices,order_preview";

        /**
         * The first-sync pair sits apart from the general start, fail and end trio, though all of
         * them use the "Sync" category.
         */
        private static String firstSyncStarted = "Sync,first_sync_started";
        private static String firstSyncCompleted = "Sync,first_sync_completed";

        private static String syncStart = "Sync,sync_start";
        private static String syncFail = "Sync,sync_fail";
        private static String syncEnd = "Sync,sync_end";

        /**
         * <storage> is a text marker, not a format specifier, so like the purchase markers above
         * it must be replaced as text.
         */
        private static String storageChange = "Sync,storage_change_<storage>";

        //Option screen
        private static String firstTestInvoice = "Option Screen,first_test_invoice";
        private static String exploreAppYourself = "Option Screen,explore_app_yourself";

        /**
         * These templates hold two slots: a %d followed by a literal "s" in the category, and a %s
         * in the event part. String.format fills them in that order, and %d accepts only integral
         * values, so the first argument must be an int or a long. For example,
         * String.format(plusBottom, 2, "invoice") gives "New/Edit 2s,invoice_plus_bottom", while a
         * String in first place throws IllegalFormatConversionException.
         */
        private static String plusBottom = "New/Edit %ds,%s_plus_bottom";
        private static String plusBottomTask = "New/Edit %ds,%s_plus_bottom_task";
        private static String plusBottomProduct = "New/Edit %ds,%s_plus_bottom_product";
        private static String bottomScan = "New/Edit %ds,%s_bottom_scan";
        private static String bottomList = "New/Edit %ds,%s_bottom_list";
        private static String bottomListTask = "New/Edit %ds,%s_bottom_list_task";
        private static String bottomListProduct = "New/Edit %ds,%s_bottom_list_product";
        private static String bottomListTimelog = "New/Edit %ds,%s_bottom_list_timelog";

        /**
         * The inline-add and bottom-setting templates take the same two arguments, in the same
         * order, as the plus and list templates above.
         */
        private static String inlineAddTask = "New/Edit %ds,%s_inline_add_task";
        private static String inlineAddProduct = "New/Edit %ds,%s_inline_add_product";
        private static String bottomSetting = "New/Edit %ds,%s_bottom_setting";

        /**
         * The API call, the local deletion and three button clicks each get their own name here,
         * so each step is told apart by name.
         */
        private static String deleteApiCalled = "Delete Data,delete_api_called";
        private static String deleteLocally = "Delete Data,delete_locally";
        private static String deleteAllDataClicked = "Delete Data,delete_all_data_clicked";
        private static String cleanCloudDataClicked = "Delete Data,clean_cloud_data_clicked";
        private static String cleanLocalDataClicked = "Delete Data,clean_local_data_clicked";

        private static String dataSelectionPopupOpen = "Data Selection Popup,data_selection_popup_open";
        private static String dataSelectionPopupClose = "Data Selection Popup,data_selection_popup_close";
        private static String currentDeviceClicked = "Data Selection Popup,current_device_clicked";
        private static String moonsyncDataClicked = "Data Selection Popup,moonsync_data_clicked";

        /**
         * This second "Backup_Restore" group covers the restore button and the
         * password-verification popup's open, close, success and failure names.
         */
        private static String restoreButtonClicked = "Backup_Restore,restore_button_clicked";
        private static String passwordVerificationPopupOpen = "Backup_Restore,password_verification_popup_open";
        private static String passwordVerificationPopupClose = "Backup_Restore,password_verification_popup_close";
        private static String passwordVerificationSuccessful = "Backup_Restore,password_verification_successful";
        private static String passwordVerificationFailed = "Backup_Restore,password_verification_failed";

        // Start Invoicing Popup Events
        private static String startInvoicePopupOpen = "Start Invoicing,start_invoice_popup_open_<count>";
        /**
         * Of the Start Invoicing names, only the open name above carries a marker, <count>, which
         * must be replaced as text. The close name and the button-click names are fixed.
         */
        private static String startInvoicePopupClose = "Start Invoicing,start_invoice_popup_close";
        private static String startInvoicePopupButtonClicked = "Start Invoicing,start_invoice_popup_button_clicked";
        private static String startInvoicePopupSideMenuButtonClicked = "Start Invoicing,start_invoice_popup_side_menu_button_clicked";
        private static String createInvoiceTimelogClicked = "Start Invoicing,create_invoice_timelog_clicked";


        // Cancellation Flow Events
        private static String tooExpensiveClicked = "Cancellation Flow,too_expensive_clicked";
        /**
         * Each cancellation reason logs its own name. The better-app reason has a general name
         * plus three variants whose event part carries a further suffix.
         */
        private static String preferOneTimePaymentClicked = "Cancellation Flow,prefer_one_time_payment_clicked";
        private static String difficultToUseClicked = "Cancellation Flow,difficult_to_use_clicked";
        private static String cancelSubscriptionBetterApp = "Cancellation Flow,cancel_subscription_better_app";
        private static String cancelSubscriptionBetterAppBilldu = "Cancellation Flow,cancel_subscription_better_app_Billdu";
        private static String cancelSubscriptionBetterAppInvoice2go = "Cancellation Flow,cancel_subscription_better_app_Invoice2go";
        private static String cancelSubscriptionBetterAppInvoiceSimple = "Cancellation Flow,cancel_subscription_better_app_InvoiceSimple";
        private static String technicalIssueClicked = "Cancellation Flow,technical_issue_clicked";
        private static String cancelSubscriptionNeedMoreFeatureClicked = "Cancellation Flow,cancel_subscription_need_more_feature_clicked";
        private static String othersClicked = "Cancellation Flow,others_clicked";
        private static String dismissClicked = "Cancellation Flow,dismiss_clicked";

        private static String limitPopupFormat = "Limit Popup,limit_popup_%m_%s";

        /**
         * The POS advertise popup has an open name, a close name and one name for each of its
         * three buttons.
         */
        private static String posAdvertisePopupOpen = "POS Advertise,pos_advertise_popup_open";
        private static String posAdvertisePopupClose = "POS Advertise,pos_advertise_popup_close";
        private static String posAdvertisePopupRedeem= "POS Advertise,pos_advertise_popup_reedem";
        private static String posAdvertisePopupAskLater = "POS Advertise,pos_advertise_popup_ask_later";
        private static String posAdvertisePopupDontAskAgain = "POS Advertise,pos_advertise_popup_dont_ask_again";

        /**
         * Each getter below is an instance method that returns a static field, so the result does
         * not depend on which EventNames object is asked; instance is the only one.
         */
        public final String getPreferOneTimePaymentClicked() {
            return preferOneTimePaymentClicked;
        }

        public final String getExportVendorCsv() {
            return exportVendorCsv;
        }

        public final String getPurchaseOrderCopy() {
            return purchaseOrderCopy;
        }

        public final String getReviewPopup() {
            return reviewPopup;
        }

        public final String getTechnicalIssueClicked() {
            return technicalIssueClicked;
        }

        public final String getAppFirstOpen() {
            return appFirstOpen;
        }

        public final String getPurchaseOrderCreate() {
            return purchaseOrderCreate;
        }

        /**
         * Returns only the "_price" fragment, with no category and no comma.
         */
        public final String getPriceSuffix() {
            return priceSuffix;
        }

        public final String getTooExpensiveClicked() {
            return tooExpensiveClicked;
        }

        public final String getFirstSyncStarted() {
            return firstSyncStarted;
        }

        public final String getPurchaseOrderPrint() {
            return purchaseOrderPrint;
        }

        public final String getSignupDone() {
            return signupDone;
        }

        public final String getCleanCloudDataClicked() {
            return cleanCloudDataClicked;
        }

        public final String getFirstSyncCompleted() {
            return firstSyncCompleted;
        }

        public final String getPurchaseOrderPreview() {
            return purchaseOrderPreview;
        }

        public final String getSignupFailed() {
            return signupFailed;
        }

        public final String getCleanLocalDataClicked() {
            return cleanLocalDataClicked;
        }

        /**
         * Returns the same field as planHelpEvent, so changing this text changes both.
         */
        public final String getForcePurchaseHelp() {
            return forcePurchaseHelp;
        }

        public final String getPosAdvertisePopupClose() {
            return posAdvertisePopupClose;
        }

        public final String getSignupOpen() {
            return signupOpen;
        }

        public final String getCompanyNameInput() {
            return companyNameInput;
        }

        public final String getForcePurchaseMorePlan() {
            return forcePurchaseMorePlan;
        }

        public final String getPosAdvertisePopupOpen() {
            return posAdvertisePopupOpen;
        }

        public final String getSignupStart() {
            return signupStart;
        }

        public final String getProfileCreationEnd() {
            return profileCreationEnd;
        }

        public final String getForceSubscriptionPopup() {
            return forceSubscriptionPopup;
        }

        public final String getPosAdvertisePopupAskLater() {
            return posAdvertisePopupAskLater;
        }

        public final String getSignupWithoutTrial() {
            return signupWithoutTrial;
        }

        public final String getContactCreate() {
            return contactCreate;
        }

        public final String getForcePurchaseDone() {
            return forcePurchaseDone;
        }

        public final String getPosAdvertisePopupRedeem() {
            return posAdvertisePopupRedeem;
        }

        /**
         * Returns the same field as freeTrialUpgradeEvent and getPlanUpgradeEvent.
         */
        public final String getSignupWithTrial() {
            return signupWithTrial;
        }

        public final String getStatementCreate() {
            return statementCreate;
        }

        public final String getForcePurchaseStart() {
            return forcePurchaseStart;
        }

        public final String getPosAdvertisePopupDontAskAgain() {
            return posAdvertisePopupDontAskAgain;
        }

        public final String getCreateInvoiceTimelogClicked() {
            return createInvoiceTimelogClicked;
        }

        public final String getEstimateToInvoice() {
            return estimateToInvoice;
        }

        public final String getReviewRateByUser() {
            return reviewRateByUser;
        }

        public final String getOrderBarcodeScan() {
            return orderBarcodeScan;
        }

        public final String getStartInvoicePopupButtonClicked() {
            return startInvoicePopupButtonClicked;
        }

        public final String getCompanyCreate() {
            return companyCreate;
        }

        public final String getHelpFile() {
            return helpFile;
        }

        public final String getOrderCopy() {
            return orderCopy;
        }

        /**
         * Unlike getStartInvoicePopupOpen, this returns a finished name with nothing to fill.
         */
        public final String getStartInvoicePopupClose() {
            return startInvoicePopupClose;
        }

        public final String getExpenseCreate() {
            return expenseCreate;
        }

        public final String getImportCustomerCsv() {
            return importCustomerCsv;
        }

        public final String getOrderCreate() {
            return orderCreate;
        }

        /**
         * Returns the name with "<count>" still in it; the marker must be replaced as text before
         * the name is complete.
         */
        public final String getStartInvoicePopupOpen() {
            return startInvoicePopupOpen;
        }

        public final String getExpenseToInvoice() {
            return expenseToInvoice;
        }

        public final String getImportProductCsv() {
            return importProductCsv;
        }

        public final String getOrderUpdate() {
            return orderUpdate;
        }

        public final String getStartInvoicePopupSideMenuButtonClicked() {
            return startInvoicePopupSideMenuButtonClicked;
        }

        public final String getTimeLogToInvoice() {
            return timeLogToInvoice;
        }

        public final String getImportTaskCsv() {
            return importTaskCsv;
        }

        public final String getOrderPrint() {
            return orderPrint;
        }

        public final String getStatementEmail() {
            return statementEmail;
        }

        public final String getTaxCreate() {
            return taxCreate;
        }

        public final String getImportTimeLogCsv() {
            return importTimeLogCsv;
        }

        public final String getOrderPreview() {
            return orderPreview;
        }

        /**
         * Returns the bare word "Storage", with no category; getTypeKey and getPlanKey behave the
         * same way.
         */
        public final String getStorageKey() {
            return storageKey;
        }

        public final String getCurrentDeviceClicked() {
            return currentDeviceClicked;
        }

        public final String getImportVendorCsv() {
            return importVendorCsv;
        }

        public final String getOrderEmail() {
            return orderEmail;
        }

        /**
         * Returns "Sync,storage_change_<storage>" with the marker unfilled.
         */
        public final String getStorageChange() {
            return storageChange;
        }

        public final String getDeliveryChallanConvertToInvoice() {
            return deliveryChallanConvertToInvoice;
        }

        /**
         * Returns an unformatted template that needs an integer and then a value, like
         * getPlusBottom.
         */
        public final String getInlineAddProduct() {
            return inlineAddProduct;
        }

        public final String getPurchaseOrderEmail() {
            return purchaseOrderEmail;
        }

        public final String getSyncEnd() {
            return syncEnd;
        }

        public final String getDebitNoteBarcodeScan() {
            return debitNoteBarcodeScan;
        }

        public final String getInlineAddTask() {
            return inlineAddTask;
        }

        public final String getPurchaseOrderUpdate() {
            return purchaseOrderUpdate;
        }

        public final String getSyncFail() {
            return syncFail;
        }

        public final String getDebitNoteCreate() {
            return debitNoteCreate;
        }

        /**
         * Returns an unformatted two-slot template; see the plusBottom field for the argument
         * order.
         */
        public final String getBottomSetting() {
            return bottomSetting;
        }

        public final String getPasswordVerificationFailed() {
            return passwordVerificationFailed;
        }

        public final String getSyncStart() {
            return syncStart;
        }

        public final String getDebitNotePrint() {
            return debitNotePrint;
        }

        public final String getInvoiceBarcodeScan() {
            return invoiceBarcodeScan;
        }

        public final String getPasswordVerificationPopupClose() {
            return passwordVerificationPopupClose;
        }

        public final String getTakeBackup() {
            return takeBackup;
        }

        public final String getDebitNotePreview() {
            return debitNotePreview;
        }

        public final String getInvoiceCopy() {
            return invoiceCopy;
        }

        public final String getPasswordVerificationPopupOpen() {
            return passwordVerificationPopupOpen;
        }

        /**
         * Returns the same field as getCreateTaskEvent.
         */
        public final String getTaskCreate() {
            return taskCreate;
        }

        public final String getDebitNoteEmail() {
            return debitNoteEmail;
        }

        public final String getInvoiceCreate() {
            return invoiceCreate;
        }

        public final String getPasswordVerificationSuccessful() {
            return passwordVerificationSuccessful;
        }

        public final String getTimeLogCreate() {
            return timeLogCreate;
        }

        public final String getDebitNoteUpdate() {
            return debitNoteUpdate;
        }

        public final String getInvoiceUpdate() {
            return invoiceUpdate;
        }

        public final String getPaymentCreate() {
            return paymentCreate;
        }

        public final String getTypeKey() {
            return typeKey;
        }

        public final String getDataSelectionPopupClose() {
            return dataSelectionPopupClose;
        }

        public final String getInvoicePrint() {
            return invoicePrint;
        }

        /**
         * Returns the same field as getPdfErrorEvent.
         */
        public final String getPdfError() {
            return pdfError;
        }

        /**
         * Returns the same field as updateStockClicked.
         */
        public final String getUpdateStock() {
            return updateStock;
        }

        public final String getDataSelectionPopupOpen() {
            return dataSelectionPopupOpen;
        }

        public final String getInvoicePreview() {
            return invoicePreview;
        }

        public final String getPlanKey() {
            return planKey;
        }

        public final String getWhatsappBusClicked() {
            return whatsappBusClicked;
        }

        public final String getDeleteApiCalled() {
            return deleteApiCalled;
        }

        public final String getInvoiceEmail() {
            return invoiceEmail;
        }

        public final String getProductCreate() {
            return productCreate;
        }

        public final String getWhatsappClicked() {
            return whatsappClicked;
        }

        /**
         * Returns the template with <plan_Name> unfilled. Any replacement must match the marker
         * exactly, including its capital N.
         */
        public final String getPlanName() {
            return planName;
        }

        public final String getDeleteAllDataClicked() {
            return deleteAllDataClicked;
        }

        public final String getInvoiceSign() {
            return invoiceSign;
        }

        public final String getProfileCreationNext() {
            return profileCreationNext;
        }

        public final String getWhatsappViewButton() {
            return whatsappViewButton;
        }

        public final String getAppOpen() {
            return appOpen;
        }

        public final String getDeleteLocally() {
            return deleteLocally;
        }

        public final String getLimitPurchasePopup() {
            return limitPurchasePopup;
        }

        public final String getProfileCreationStart() {
            return profileCreationStart;
        }

        public final String getReviewAskLater() {
            return reviewAskLater;
        }

        public final String getCompanyDelete() {
            return companyDelete;
        }

        public final String getLimitPurchaseDone() {
            return limitPurchaseDone;
        }

        public final String getProformaInvoiceBarcodeScan() {
            return proformaInvoiceBarcodeScan;
        }

        public final String getBillCreate() {
            return billCreate;
        }

        public final String getDeliveryChallanCopy() {
            return deliveryChallanCopy;
        }

        public final String getLimitPurchaseStart() {
            return limitPurchaseStart;
        }

        public final String getProformaInvoiceCopy() {
            return proformaInvoiceCopy;
        }

        public final String getBillSign() {
            return billSign;
        }

        public final String getDeliveryChallanCreate() {
            return deliveryChallanCreate;
        }

        public final String getLimitPopupFormat() {
            return limitPopupFormat;
        }

        public final String getProformaInvoiceCreate() {
            return proformaInvoiceCreate;
        }

        /**
         * Returns the unformatted template, for example "New/Edit %ds,%s_plus_bottom", which needs
         * an integer first and then the value for %s.
         */
        public final String getPlusBottom() {
            return plusBottom;
        }

        public final String getDeliveryChallanPrint() {
            return deliveryChallanPrint;
        }

        public final String getLoginDone() {
            return loginDone;
        }

        public final String getProformaInvoicePrint() {
            return proformaInvoicePrint;
        }

        public final String getBottomListProduct() {
            return bottomListProduct;
        }

        public final String getDeliveryChallanPreview() {
            return deliveryChallanPreview;
        }

        public final String getLoginFail() {
            return loginFail;
        }

        public final String getProformaInvoicePreview() {
            return proformaInvoicePreview;
        }

        public final String getBottomListTask() {
            return bottomListTask;
        }

        public final String getDeliveryChallanEmail() {
            return deliveryChallanEmail;
        }

        public final String getLoginOpen() {
            return loginOpen;
        }

        public final String getProformaInvoiceEmail() {
            return proformaInvoiceEmail;
        }

        public final String getBottomListTimelog() {
            return bottomListTimelog;
        }

        public final String getDeliveryChallanSign() {
            return deliveryChallanSign;
        }

        /**
         * Returns the same "Login,login_start" as getRestoreSignIn.
         */
        public final String getLoginStart() {
            return loginStart;
        }

        public final String getProformaInvoiceUpdate() {
            return proformaInvoiceUpdate;
        }

        public final String getPlusBottomProduct() {
            return plusBottomProduct;
        }

        public final String getDeliveryChallanUpdate() {
            return deliveryChallanUpdate;
        }

        public final String getMoonsyncDataClicked() {
            return moonsyncDataClicked;
        }

        public final String getProjectCreate() {
            return projectCreate;
        }

        public final String getPlusBottomTask() {
            return plusBottomTask;
        }

        public final String getEstimateBarcodeScan() {
            return estimateBarcodeScan;
        }

        public final String getMyPlanSuffix() {
            return myPlanSuffix;
        }

        /**
         * Returns the template unformatted, like getReportOpen and getReportFilter; each needs one
         * %s argument.
         */
        public final String getReportExportCsv() {
            return reportExportCsv;
        }

        public final String getBottomScan() {
            return bottomScan;
        }

        public final String getEstimateCopy() {
            return estimateCopy;
        }

        /**
         * Returns "Purchase,no_active_plan_<type>" with the marker unfilled.
         */
        public final String getNoActivePlanType() {
            return noActivePlanType;
        }

        public final String getReportFilter() {
            return reportFilter;
        }

        public final String getCreditNoteBarcodeScan() {
            return creditNoteBarcodeScan;
        }

        public final String getEstimateCreate() {
            return estimateCreate;
        }

        public final String getNormalPurchasePopupHome() {
            return normalPurchasePopupHome;
        }

        /**
         * Analytics.reportEventFormat returns this same text. Formatted with "sales", it gives
         * "Reports,sales_report_open".
         */
        public final String getReportOpen() {
            return reportOpen;
        }

        public final String getCreditNoteCopy() {
            return creditNoteCopy;
        }

        public final String getEstimatePrint() {
            return estimatePrint;
        }

        public final String getNormalPurchaseMorePlan() {
            return normalPurchaseMorePlan;
        }

        public final String getResetPasswordClicked() {
            return resetPasswordClicked;
        }

        public final String getRestoreBackup() {
            return restoreBackup;
        }

        public final String getCreditNoteCreate() {
            return creditNoteCreate;
        }

        public final String getEstimatePreview() {
            return estimatePreview;
        }

        /**
         * Returns the same field as productUpgradeEvent and getPurchaseFlowEvent.
         */
        public final String getNormalPurchasePopup() {
            return normalPurchasePopup;
        }

        public final String getRestoreButtonClicked() {
            return restoreButtonClicked;
        }

        public final String getCreditNotePrint() {
            return creditNotePrint;
        }

        public final String getEstimateEmail() {
            return estimateEmail;
        }

        public final String getNormalPurchaseSkip() {
            return normalPurchaseSkip;
        }

        public final String getSalesReceiptBarcodeScan() {
            return salesReceiptBarcodeScan;
        }

        public final String getCreditNotePreview() {
            return creditNotePreview;
        }

        public final String getEstimateSign() {
            return estimateSign;
        }

        public final String getNormalPurchaseDone() {
            return normalPurchaseDone;
        }

        public final String getCreditNoteEmail() {
            return creditNoteEmail;
        }

        public final String getEstimateUpdate() {
            return estimateUpdate;
        }

        public final String getNormalPurchaseStart() {
            return normalPurchaseStart;
        }

        public final String getSalesReceiptCopy() {
            return salesReceiptCopy;
        }

        public final String getCreditNoteUpdate() {
            return creditNoteUpdate;
        }

        public final String getExpenseCopy() {
            return expenseCopy;
        }

        /**
         * Source of the Analytics.onBoardLogin constant, which copies the value once, when the
         * interface initializes.
         */
        public final String getOnBoardLogin() {
            return onBoardLogin;
        }

        public final String getSalesReceiptCreate() {
            return salesReceiptCreate;
        }

        public final String getCancelSubscriptionBetterAppBilldu() {
            return cancelSubscriptionBetterAppBilldu;
        }

        public final String getExpenseEmail() {
            return expenseEmail;
        }

        /**
         * Source of the Analytics.onboardingEnd constant.
         */
        public final String getOnboardingEnd() {
            return onboardingEnd;
        }

        public final String getSalesReceiptPrint() {
            return salesReceiptPrint;
        }

        public final String getCancelSubscriptionBetterAppInvoice2go() {
            return cancelSubscriptionBetterAppInvoice2go;
        }

        public final String getExpenseReceiptFail() {
            return expenseReceiptFail;
        }

        /**
         * Source of the Analytics.onboardingStart constant.
         */
        public final String getOnboardingStart() {
            return onboardingStart;
        }

        public final String getSalesReceiptPreview() {
            return salesReceiptPreview;
        }

        public final String getCancelSubscriptionBetterAppInvoiceSimple() {
            return cancelSubscriptionBetterAppInvoiceSimple;
        }

        public final String getExpenseReceiptSuccess() {
            return expenseReceiptSuccess;
        }

        /**
         * Source of Analytics.paymentCompleteEvent. The matching start name comes from
         * getPaymentPayNowStart.
         */
        public final String getPaymentPayNowDone() {
            return paymentPayNowDone;
        }

        public final String getSalesReceiptEmail() {
            return salesReceiptEmail;
        }

        public final String getDismissClicked() {
            return dismissClicked;
        }

        public final String getExportCustomerCsv() {
            return exportCustomerCsv;
        }

        public final String getPaymentSetup() {
            return paymentSetup;
        }

        public final String getSalesReceiptUpdate() {
            return salesReceiptUpdate;
        }

        public final String getOthersClicked() {
            return othersClicked;
        }

        public final String getExportProductCsv() {
            return exportProductCsv;
        }

        public final String getPaymentPayNowStart() {
            return paymentPayNowStart;
        }

        public final String getServiceCreate() {
            return serviceCreate;
        }

        public final String getDifficultToUseClicked() {
            return difficultToUseClicked;
        }

        public final String getExportTaskCsv() {
            return exportTaskCsv;
        }

        public final String getPurchaseOrderBarcodeScan() {
            return purchaseOrderBarcodeScan;
        }

        public final String getShareApp() {
            return shareApp;
        }

        public final String getCancelSubscriptionNeedMoreFeatureClicked() {
            return cancelSubscriptionNeedMoreFeatureClicked;
        }

        public final String getExportTimeLogCsv() {
            return exportTimeLogCsv;
        }

        public final String getPurchaseOrderConvertToInvoice() {
            return purchaseOrderConvertToInvoice;
        }

        public final String getShareBackup() {
            return shareBackup;
        }

        /** The upgrade screens' events: starting the free trial, opening the plans, the plans' help. */
        public final String freeTrialUpgradeEvent() { return signupWithTrial; }
        /**
         * Returns normalPurchasePopup, as getNormalPurchasePopup and getPurchaseFlowEvent do, so
         * all three log "Purchase,normal_purchase_popup" and cannot be told apart by name.
         * freeTrialUpgradeEvent above likewise shares signupWithTrial with getSignupWithTrial.
         */
        public final String productUpgradeEvent() { return normalPurchasePopup; }
        /**
         * Same field as getForcePurchaseHelp: "Purchase,force_purchase_help".
         */
        public final String planHelpEvent() { return forcePurchaseHelp; }
        /**
         * The only accessor of invoiceUpgrade. Analytics.invoiceUpgradeEvent delegates here and
         * gets "Time_Logs,invoice_upgrade".
         */
        public final String invoiceUpgradeEvent() { return invoiceUpgrade; }
        /** The start path's purchase events: the trial prompt accepted, the plans opened, the sign-in of a restore. */
        public final String getPlanUpgradeEvent() { return signupWithTrial; }
        /**
         * Returns what productUpgradeEvent returns. getPlanUpgradeEvent above likewise returns the
         * same field as freeTrialUpgradeEvent.
         */
        public final String getPurchaseFlowEvent() { return normalPurchasePopup; }
        /**
         * Returns loginStart, the same "Login,login_start" as getLoginStart, so a restore sign-in
         * cannot be told apart from another login start by name.
         */
        public final String getRestoreSignIn() { return loginStart; }
        /**
         * Same field as getPdfError: "PdfError,pdf_error".
         */
        public final String getPdfErrorEvent() { return pdfError; }
        /**
         * Same field as getTaskCreate: "Task_Product,task_create".
         */
        public final String getCreateTaskEvent() { return taskCreate; }
        /**
         * Same field as getUpdateStock: "Task_Product,update_stock".
         */
        public final String updateStockClicked() { return updateStock; }

    }
}
