/*
 * Wraps the setting_fragment layout so callers reach its child views through typed, final fields
 * instead of repeated lookups. inflate builds the view tree from that layout, attaches it to a
 * parent if asked, and hands the root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind searches the root for each required child id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. When all are found it passes them to
 * the private constructor, so every instance has every field set; the toolBarLayout child is
 * stored as its own nested binding rather than as a View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Holds one reference per required child of the layout plus the root. Every field is final and
 * assigned once, and nothing here re-queries the tree after bind, so views added or replaced later
 * are not reflected in this object.
 */
public final class SettingFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the
     * root to that class before constructing, so the layout's top element must be a LinearLayout
     * or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final fields are read directly by callers; there are no getters. No field can be
     * reassigned, though the views they point to stay mutable.
     */
    @NonNull
    public final TextView appSettingsTextview;

    @NonNull
    public final CardView cardBackupDelete;

    @NonNull
    public final CardView cardSettings;

    @NonNull
    public final CardView cardViewApp;

    @NonNull
    public final TextView coinappHeadTextview;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final TextView headBackupRestore;

    @NonNull
    public final TextView headFeedbackTextview;

    @NonNull
    public final TextView headMoonappTextview;

    @NonNull
    public final TextView headRemoveAllData;

    @NonNull
    public final TextView headRemoveAllDataTt;

    @NonNull
    public final ImageView imgSyncSetting;

    @NonNull
    public final ImageView imgTheme;

    @NonNull
    public final LinearLayout layoutPrinterSettings;

    @NonNull
    public final LinearLayout linearAppLanguage;

    @NonNull
    public final LinearLayout linearAppSettings;

    @NonNull
    public final LinearLayout linearCSVReport;

    @NonNull
    public final LinearLayout linearChangeTheme;

    @NonNull
    public final LinearLayout linearExportCSV;

    @NonNull
    public final LinearLayout linearImageView;

    @NonNull
    public final LinearLayout linearImportCSV;

    @NonNull
    public final LinearLayout llSyncLog;

    @NonNull
    public final TextView mailserverTextview;

    @NonNull
    public final TextView pdfsettingTextview;

    /**
     * Typed LinearLayout: bind stores the lookup result in a local of this type, so the element
     * with id relative_backup must be a LinearLayout or subclass, otherwise a ClassCastException
     * is thrown at that assignment instead of the missing-view error.
     */
    @NonNull
    public final LinearLayout relativeBackup;

    @NonNull
    public final LinearLayout relativeCategory;

    /**
     * Unlike the LinearLayout fields around it, this one is a RelativeLayout. Changing the
     * element's class in the layout means changing this field, the matching constructor parameter
     * and the local in bind together.
     */
    @NonNull
    public final RelativeLayout relativeFeedback;

    @NonNull
    public final LinearLayout relativeInApp;

    @NonNull
    public final RelativeLayout relativeLoginLayout;

    @NonNull
    public final LinearLayout relativeMailServer;

    @NonNull
    public final LinearLayout relativeMoonApp;

    @NonNull
    public final LinearLayout relativePdfsettings;

    @NonNull
    public final LinearLayout relativeRemoveAll;

    @NonNull
    public final LinearLayout relativeRemoveAllTt;

    @NonNull
    public final RelativeLayout relativeSync;

    @NonNull
    public final RelativeLayout relativeSyncTT;

    @NonNull
    public final LinearLayout relativeTiles;

    @NonNull
    public final RelativeLayout relativeVersionName;

    @NonNull
    public final CardView settingCardViewLogout;

    @NonNull
    public final TextView settingEmail;

    @NonNull
    public final TextView settingLogin;

    @NonNull
    public final TextView settingMoonId;

    /**
     * SwitchCompat is the appcompat widget, not the platform Switch, which does not extend it; a
     * platform Switch with this id would fail the cast in bind.
     */
    @NonNull
    public final SwitchCompat switchSettingSync;

    @NonNull
    public final TextView taskTilesTextview;

    /**
     * Holds the nested binding built by TimelogListBinding.bind from the child with id
     * toolBarLayout, not that child View itself; callers reach the child's own views through this
     * object.
     */
    @NonNull
    public final TimelogListBinding toolBarLayout;

    @NonNull
    public final TextView tvAppLanguage;

    @NonNull
    public final TextView tvAppLanguageVal;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCsvReport;

    @NonNull
    public final TextView tvExportCSV;

    @NonNull
    public final TextView tvImportCSV;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvPlanStatus;

    @NonNull
    public final TextView tvPrinterHeader;

    @NonNull
    public final TextView tvSettingPhone;

    @NonNull
    public final TextView tvSettingSync;

    @NonNull
    public final TextView tvSettingSyncTT;

    @NonNull
    public final TextView tvStorageSyncTT;

    @NonNull
    public final TextView tvSyncLogTitle;

    @NonNull
    public final TextView tvUnverified;

    @NonNull
    public final TextView tvUnverifiedPhone;

    @NonNull
    public final TextView tvValCategory;

    @NonNull
    public final TextView txtChangeTheme;

    @NonNull
    public final TextView valEmailServerTextview;

    @NonNull
    public final TextView valVersionName;

    /**
     * These view fields are typed as plain View, so any element class carrying the id satisfies
     * bind; callers must cast before using subclass methods.
     */
    @NonNull
    public final View viewAppPdfSetting;

    @NonNull
    public final View viewAppSetting;

    @NonNull
    public final View viewBackup;

    @NonNull
    public final View viewCsv;

    @NonNull
    public final View viewCsvApi;

    @NonNull
    public final View viewDefaultMail;

    @NonNull
    public final View viewGartaLin;

    @NonNull
    public final View viewMoonStore;

    @NonNull
    public final View viewPDFSetting;

    @NonNull
    public final View viewPrinter;

    @NonNull
    public final View viewSetting;

    @NonNull
    public final View viewSync;

    @NonNull
    public final View viewTheme;

    @NonNull
    public final View viewToolBar;

    /**
     * Only assigns; it does no lookups or checks and relies on bind having confirmed that each
     * argument is non-null. Parameter order must match the argument list at the end of bind
     * exactly: many adjacent parameters share a type, so a swapped pair would still compile but
     * store the wrong view in each field.
     */
    private SettingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView appSettingsTextview, @NonNull CardView cardBackupDelete,
            @NonNull CardView cardSettings, @NonNull CardView cardViewApp,
            @NonNull TextView coinappHeadTextview, @NonNull LinearLayout emailLayout,
            @NonNull TextView headBackupRestore, @NonNull TextView headFeedbackTextview,
            @NonNull TextView headMoonappTextview, @NonNull TextView headRemoveAllData,
            @NonNull TextView headRemoveAllDataTt, @NonNull ImageView imgSyncSetting,
            @NonNull ImageView imgTheme, @NonNull LinearLayout layoutPrinterSettings,
            @NonNull LinearLayout linearAppLanguage, @NonNull LinearLayout linearAppSettings,
            @NonNull LinearLayout linearCSVReport, @NonNull LinearLayout linearChangeTheme,
            @NonNull LinearLayout linearExportCSV, @NonNull LinearLayout linearImageView,
            @NonNull LinearLayout linearImportCSV, @NonNull LinearLayout llSyncLog,
            @NonNull TextView mailserverTextview, @NonNull TextView pdfsettingTextview,
            @NonNull LinearLayout relativeBackup, @NonNull LinearLayout relativeCategory,
            @NonNull RelativeLayout relativeFeedback, @NonNull LinearLayout relativeInApp,
            @NonNull RelativeLayout relativeLoginLayout, @NonNull LinearLayout relativeMailServer,
            @NonNull LinearLayout relativeMoonApp, @NonNull LinearLayout relativePdfsettings,
            @NonNull LinearLayout relativeRemoveAll, @NonNull LinearLayout relativeRemoveAllTt,
            @NonNull RelativeLayout relativeSync, @NonNull RelativeLayout relativeSyncTT,
            @NonNull LinearLayout relativeTiles, @NonNull RelativeLayout relativeVersionName,
            @NonNull CardView settingCardViewLogout, @NonNull TextView settingEmail,
            @NonNull TextView settingLogin, @NonNull TextView settingMoonId,
            @NonNull SwitchCompat switchSettingSync, @NonNull TextView taskTilesTextview,
            @NonNull TimelogListBinding toolBarLayout, @NonNull TextView tvAppLanguage,
            @NonNull TextView tvAppLanguageVal, @NonNull TextView tvCategory,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCsvReport,
            @NonNull TextView tvExportCSV, @NonNull TextView tvImportCSV,
            @NonNull TextView tvPercentage, @NonNull TextView tvPlanStatus,
            @NonNull TextView tvPrinterHeader, @NonNull TextView tvSettingPhone,
            @NonNull TextView tvSettingSync, @NonNull TextView tvSettingSyncTT,
            @NonNull TextView tvStorageSyncTT, @NonNull TextView tvSyncLogTitle,
            @NonNull TextView tvUnverified, @NonNull TextView tvUnverifiedPhone,
            @NonNull TextView tvValCategory, @NonNull TextView txtChangeTheme,
            @NonNull TextView valEmailServerTextview, @NonNull TextView valVersionName,
            @NonNull View viewAppPdfSetting, @NonNull View viewAppSetting, @NonNull View viewBackup,
            @NonNull View viewCsv, @NonNull View viewCsvApi, @NonNull View viewDefaultMail,
            @NonNull View viewGartaLin, @NonNull View viewMoonStore, @NonNull View viewPDFSetting,
            @NonNull View viewPrinter, @NonNull View viewSetting, @NonNull View viewSync,
            @NonNull View viewTheme, @NonNull View viewToolBar) {
        // The root is the same view bind searched and then cast to LinearLayout; each remaining
        // line copies one argument into the field of the same name.
        this.rootView = rootView;
        this.appSettingsTextview = appSettingsTextview;
        this.cardBackupDelete = cardBackupDelete;
        this.cardSettings = cardSettings;
        this.cardViewApp = cardViewApp;
        this.coinappHeadTextview = coinappHeadTextview;
        this.emailLayout = emailLayout;
        this.headBackupRestore = headBackupRestore;
        this.headFeedbackTextview = headFeedbackTextview;
        this.headMoonappTextview = headMoonappTextview;
        this.headRemoveAllData = headRemoveAllData;
        this.headRemoveAllDataTt = headRemoveAllDataTt;
        this.imgSyncSetting = imgSyncSetting;
        this.imgTheme = imgTheme;
        this.layoutPrinterSettings = layoutPrinterSettings;
        this.linearAppLanguage = linearAppLanguage;
        this.linearAppSettings = linearAppSettings;
        this.linearCSVReport = linearCSVReport;
        this.linearChangeTheme = linearChangeTheme;
        this.linearExportCSV = linearExportCSV;
        this.linearImageView = linearImageView;
        this.linearImportCSV = linearImportCSV;
        this.llSyncLog = llSyncLog;
        this.mailserverTextview = mailserverTextview;
        this.pdfsettingTextview = pdfsettingTextview;
        this.relativeBackup = relativeBackup;
        this.relativeCategory = relativeCategory;
        this.relativeFeedback = relativeFeedback;
        this.relativeInApp = relativeInApp;
        this.relativeLoginLayout = relativeLoginLayout;
        this.relativeMailServer = relativeMailServer;
        this.relativeMoonApp = relativeMoonApp;
        this.relativePdfsettings = relativePdfsettings;
        this.relativeRemoveAll = relativeRemoveAll;
        this.relativeRemoveAllTt = relativeRemoveAllTt;
        this.relativeSync = relativeSync;
        this.relativeSyncTT = relativeSyncTT;
        this.relativeTiles = relativeTiles;
        this.relativeVersionName = relativeVersionName;
        this.settingCardViewLogout = settingCardViewLogout;
        this.settingEmail = settingEmail;
        this.settingLogin = settingLogin;
        this.settingMoonId = settingMoonId;
        this.switchSettingSync = switchSettingSync;
        this.taskTilesTextview = taskTilesTextview;
        // The nested binding, not the raw child View, is stored here; bind created it before this
        // constructor ran.
        this.toolBarLayout = toolBarLayout;
        this.tvAppLanguage = tvAppLanguage;
        this.tvAppLanguageVal = tvAppLanguageVal;
        this.tvCategory = tvCategory;
        this.tvCompanyName = tvCompanyName;
        this.tvCsvReport = tvCsvReport;
        this.tvExportCSV = tvExportCSV;
        this.tvImportCSV = tvImportCSV;
        this.tvPercentage = tvPercentage;
        this.tvPlanStatus = tvPlanStatus;
        this.tvPrinterHeader = tvPrinterHeader;
        this.tvSettingPhone = tvSettingPhone;
        this.tvSettingSync = tvSettingSync;
        this.tvSettingSyncTT = tvSettingSyncTT;
        this.tvStorageSyncTT = tvStorageSyncTT;
        this.tvSyncLogTitle = tvSyncLogTitle;
        this.tvUnverified = tvUnverified;
        this.tvUnverifiedPhone = tvUnverifiedPhone;
        this.tvValCategory = tvValCategory;
        this.txtChangeTheme = txtChangeTheme;
        this.valEmailServerTextview = valEmailServerTextview;
        this.valVersionName = valVersionName;
        this.viewAppPdfSetting = viewAppPdfSetting;
        this.viewAppSetting = viewAppSetting;
        this.viewBackup = viewBackup;
        this.viewCsv = viewCsv;
        this.viewCsvApi = viewCsvApi;
        this.viewDefaultMail = viewDefaultMail;
        this.viewGartaLin = viewGartaLin;
        this.viewMoonStore = viewMoonStore;
        this.viewPDFSetting = viewPDFSetting;
        this.viewPrinter = viewPrinter;
        this.viewSetting = viewSetting;
        this.viewSync = viewSync;
        this.viewTheme = viewTheme;
        this.viewToolBar = viewToolBar;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
     * concrete root class without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the very instance bind received, not a copy.
        return rootView;
    }

    /**
     * Inflates the setting_fragment layout and binds it. When attachToParent is true, parent must
     * be non-null, because the root is added with parent.addView and a null parent raises a
     * NullPointerException there.
     */
    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: LayoutInflater.inflate returns the parent rather than
        // the layout's root when it attaches, and bind needs the root. Passing parent still lets
        // the inflater build layout params for the root from it.
        View root = inflater.inflate(com.evdedor.miandroid.R.layout.setting_fragment, parent, false);
        // Attaching by hand afterwards gives the same tree as inflating with attach set, while
        // root keeps pointing at the layout's top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so if bind throws, root has already been added to
        // parent and stays there.
        return bind(root);
    }

    /**
     * Builds a binding from an existing root. The root must be the LinearLayout at the top of the
     * layout and must contain every required id below it; otherwise this throws. Calling it twice
     * on the same root gives two bindings that point at the same views.
     */
    @NonNull
    public static SettingFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing ends the search
        // and its resource name is reported below.
        int id;
        // A labeled block rather than a loop: each failed check breaks out of it and skips the
        // return, so control reaches the error code only when some view is missing. id is declared
        // outside the block so its last value survives the break.
        missingId: {
            // id is set before each search, never after, so at a break it holds exactly the view
            // that was not found. Example: if the first three lookups succeed and cardViewApp is
            // absent, id equals R.id.cardViewApp when the message is built.
            id = R.id.appSettingsTextview;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when nothing matches; if rootView
            // is not a ViewGroup, every lookup returns null and the first id is reported.
            TextView appSettingsTextview = ViewBindings.findChildViewById(rootView, id);
            if (appSettingsTextview == null) {
                break missingId;
            }

            // Each lookup starts again from rootView, so the order of lookups affects only which
            // missing id is reported first, not which views are found.
            id = R.id.cardBackupDelete;
            CardView cardBackupDelete = ViewBindings.findChildViewById(rootView, id);
            if (cardBackupDelete == null) {
                break missingId;
            }

            id = R.id.cardSettings;
            CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
            if (cardSettings == null) {
                break missingId;
            }

            id = R.id.cardViewApp;
            CardView cardViewApp = ViewBindings.findChildViewById(rootView, id);
            if (cardViewApp == null) {
                break missingId;
            }

            // Resource entries use underscores while fields use camel case; the error message
            // reports the underscore entry name, which is the one to search for in the layout.
            id = R.id.coinapp_head_textview;
            TextView coinappHeadTextview = ViewBindings.findChildViewById(rootView, id);
            if (coinappHeadTextview == null) {
                break missingId;
            }

            id = R.id.emailLayout;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.head_backup_restore;
            TextView headBackupRestore = ViewBindings.findChildViewById(rootView, id);
            if (headBackupRestore == null) {
                break missingId;
            }

            id = R.id.head_feedback_textview;
            TextView headFeedbackTextview = ViewBindings.findChildViewById(rootView, id);
            if (headFeedbackTextview == null) {
                break missingId;
            }

            id = R.id.head_moonapp_textview;
            TextView headMoonappTextview = ViewBindings.findChildViewById(rootView, id);
            if (headMoonappTextview == null) {
                break missingId;
            }

            id = R.id.head_remove_all_data;
            TextView headRemoveAllData = ViewBindings.findChildViewById(rootView, id);
            if (headRemoveAllData == null) {
                break missingId;
            }

            id = R.id.head_remove_all_data_tt;
            TextView headRemoveAllDataTt = ViewBindings.findChildViewById(rootView, id);
            if (headRemoveAllDataTt == null) {
                break missingId;
            }

            // If two elements share this id, the child-by-child search returns whichever it
            // reaches first, and the other one is never bound.
            id = R.id.img_sync_setting;
            ImageView imgSyncSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSyncSetting == null) {
                break missingId;
            }

            id = R.id.imgTheme;
            ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
            if (imgTheme == null) {
                break missingId;
            }

            id = R.id.layoutPrinterSettings;
            LinearLayout layoutPrinterSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrinterSettings == null) {
                break missingId;
            }

            id = R.id.linearAppLanguage;
            LinearLayout linearAppLanguage = ViewBindings.findChildViewById(rootView, id);
            if (linearAppLanguage == null) {
                break missingId;
            }

            id = R.id.linearAppSettings;
            LinearLayout linearAppSettings = ViewBindings.findChildViewById(rootView, id);
            if (linearAppSettings == null) {
                break missingId;
            }

            id = R.id.linearCSVReport;
            LinearLayout linearCSVReport = ViewBindings.findChildViewById(rootView, id);
            if (linearCSVReport == null) {
                break missingId;
            }

            id = R.id.linearChangeTheme;
            LinearLayout linearChangeTheme = ViewBindings.findChildViewById(rootView, id);
            if (linearChangeTheme == null) {
                break missingId;
            }

            id = R.id.linearExportCSV;
            LinearLayout linearExportCSV = ViewBindings.findChildViewById(rootView, id);
            if (linearExportCSV == null) {
                break missingId;
            }

            id = R.id.linearImageView;
            LinearLayout linearImageView = ViewBindings.findChildViewById(rootView, id);
            if (linearImageView == null) {
                break missingId;
            }

            id = R.id.linearImportCSV;
            LinearLayout linearImportCSV = ViewBindings.findChildViewById(rootView, id);
            if (linearImportCSV == null) {
                break missingId;
            }

            id = R.id.llSyncLog;
            LinearLayout llSyncLog = ViewBindings.findChildViewById(rootView, id);
            if (llSyncLog == null) {
                break missingId;
            }

            id = R.id.mailserver_textview;
            TextView mailserverTextview = ViewBindings.findChildViewById(rootView, id);
            if (mailserverTextview == null) {
                break missingId;
            }

            id = R.id.pdfsetting_textview;
            TextView pdfsettingTextview = ViewBindings.findChildViewById(rootView, id);
            if (pdfsettingTextview == null) {
                break missingId;
            }

            id = R.id.relative_backup;
            LinearLayout relativeBackup = ViewBindings.findChildViewById(rootView, id);
            if (relativeBackup == null) {
                break missingId;
            }

            id = R.id.relative_category;
            LinearLayout relativeCategory = ViewBindings.findChildViewById(rootView, id);
            if (relativeCategory == null) {
                break missingId;
            }

            id = R.id.relative_feedback;
            RelativeLayout relativeFeedback = ViewBindings.findChildViewById(rootView, id);
            if (relativeFeedback == null) {
                break missingId;
            }

            id = R.id.relative_inApp;
            LinearLayout relativeInApp = ViewBindings.findChildViewById(rootView, id);
            if (relativeInApp == null) {
                break missingId;
            }

            id = R.id.relative_login_layout;
            RelativeLayout relativeLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLoginLayout == null) {
                break missingId;
            }

            id = R.id.relative_mail_server;
            LinearLayout relativeMailServer = ViewBindings.findChildViewById(rootView, id);
            if (relativeMailServer == null) {
                break missingId;
            }

            id = R.id.relative_moon_app;
            LinearLayout relativeMoonApp = ViewBindings.findChildViewById(rootView, id);
            if (relativeMoonApp == null) {
                break missingId;
            }

            id = R.id.relative_pdfsettings;
            LinearLayout relativePdfsettings = ViewBindings.findChildViewById(rootView, id);
            if (relativePdfsettings == null) {
                break missingId;
            }

            id = R.id.relative_remove_all;
            LinearLayout relativeRemoveAll = ViewBindings.findChildViewById(rootView, id);
            if (relativeRemoveAll == null) {
                break missingId;
            }

            id = R.id.relative_remove_all_tt;
            LinearLayout relativeRemoveAllTt = ViewBindings.findChildViewById(rootView, id);
            if (relativeRemoveAllTt == null) {
                break missingId;
            }

            id = R.id.relativeSync;
            RelativeLayout relativeSync = ViewBindings.findChildViewById(rootView, id);
            if (relativeSync == null) {
                break missingId;
            }

            id = R.id.relativeSyncTT;
            RelativeLayout relativeSyncTT = ViewBindings.findChildViewById(rootView, id);
            if (relativeSyncTT == null) {
                break missingId;
            }

            id = R.id.relative_tiles;
            LinearLayout relativeTiles = ViewBindings.findChildViewById(rootView, id);
            if (relativeTiles == null) {
                break missingId;
            }

            id = R.id.relative_version_name;
            RelativeLayout relativeVersionName = ViewBindings.findChildViewById(rootView, id);
            if (relativeVersionName == null) {
                break missingId;
            }

            id = R.id.setting_cardView_logout;
            CardView settingCardViewLogout = ViewBindings.findChildViewById(rootView, id);
            if (settingCardViewLogout == null) {
                break missingId;
            }

            id = R.id.settingEmail;
            TextView settingEmail = ViewBindings.findChildViewById(rootView, id);
            if (settingEmail == null) {
                break missingId;
            }

            id = R.id.settingLogin;
            TextView settingLogin = ViewBindings.findChildViewById(rootView, id);
            if (settingLogin == null) {
                break missingId;
            }

            id = R.id.settingMoonId;
            TextView settingMoonId = ViewBindings.findChildViewById(rootView, id);
            if (settingMoonId == null) {
                break missingId;
            }

            // bind only finds views; it sets no text, checked state or listener, so each view
            // keeps whatever the layout declared until callers change it.
            id = R.id.switch_setting_sync;
            SwitchCompat switchSettingSync = ViewBindings.findChildViewById(rootView, id);
            if (switchSettingSync == null) {
                break missingId;
            }

            id = R.id.task_tiles_textview;
            TextView taskTilesTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskTilesTextview == null) {
                break missingId;
            }

            // Looked up as a plain View because the field holds a binding, not a widget; only the
            // null check applies before it is wrapped.
            id = R.id.toolBarLayout;
            View toolBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLayout == null) {
                break missingId;
            }
            // Runs the nested bind on the found child before the remaining lookups. Any exception
            // it throws leaves this method at once, so it skips the missing-view report below and
            // the lookups that follow are never made.
            TimelogListBinding binding_toolBarLayout = TimelogListBinding.bind(toolBarLayout);

            id = R.id.tvAppLanguage;
            TextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvAppLanguage == null) {
                break missingId;
            }

            id = R.id.tvAppLanguageVal;
            TextView tvAppLanguageVal = ViewBindings.findChildViewById(rootView, id);
            if (tvAppLanguageVal == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvCsvReport;
            TextView tvCsvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvCsvReport == null) {
                break missingId;
            }

            id = R.id.tvExportCSV;
            TextView tvExportCSV = ViewBindings.findChildViewById(rootView, id);
            if (tvExportCSV == null) {
                break missingId;
            }

            id = R.id.tvImportCSV;
            TextView tvImportCSV = ViewBindings.findChildViewById(rootView, id);
            if (tvImportCSV == null) {
                break missingId;
            }

            id = R.id.tv_percentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvPlanStatus;
            TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanStatus == null) {
                break missingId;
            }

            id = R.id.tvPrinterHeader;
            TextView tvPrinterHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPrinterHeader == null) {
                break missingId;
            }

            id = R.id.tvSettingPhone;
            TextView tvSettingPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingPhone == null) {
                break missingId;
            }

            id = R.id.tv_setting_sync;
            TextView tvSettingSync = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingSync == null) {
                break missingId;
            }

            id = R.id.tv_setting_syncTT;
            TextView tvSettingSyncTT = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingSyncTT == null) {
                break missingId;
            }

            id = R.id.tv_storage_syncTT;
            TextView tvStorageSyncTT = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageSyncTT == null) {
                break missingId;
            }

            id = R.id.tvSyncLogTitle;
            TextView tvSyncLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncLogTitle == null) {
                break missingId;
            }

            id = R.id.tvUnverified;
            TextView tvUnverified = ViewBindings.findChildViewById(rootView, id);
            if (tvUnverified == null) {
                break missingId;
            }

            id = R.id.tvUnverifiedPhone;
            TextView tvUnverifiedPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUnverifiedPhone == null) {
                break missingId;
            }

            id = R.id.tvValCategory;
            TextView tvValCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvValCategory == null) {
                break missingId;
            }

            id = R.id.txtChangeTheme;
            TextView txtChangeTheme = ViewBindings.findChildViewById(rootView, id);
            if (txtChangeTheme == null) {
                break missingId;
            }

            id = R.id.val_email_server_textview;
            TextView valEmailServerTextview = ViewBindings.findChildViewById(rootView, id);
            if (valEmailServerTextview == null) {
                break missingId;
            }

            id = R.id.val_version_name;
            TextView valVersionName = ViewBindings.findChildViewById(rootView, id);
            if (valVersionName == null) {
                break missingId;
            }

            // From here every target is a plain View, so these checks can fail only when the id is
            // absent, never because of the element's class.
            id = R.id.viewAppPdfSetting;
            View viewAppPdfSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewAppPdfSetting == null) {
                break missingId;
            }

            id = R.id.viewAppSetting;
            View viewAppSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewAppSetting == null) {
                break missingId;
            }

            id = R.id.viewBackup;
            View viewBackup = ViewBindings.findChildViewById(rootView, id);
            if (viewBackup == null) {
                break missingId;
            }

            id = R.id.viewCsv;
            View viewCsv = ViewBindings.findChildViewById(rootView, id);
            if (viewCsv == null) {
                break missingId;
            }

            id = R.id.viewCsvApi;
            View viewCsvApi = ViewBindings.findChildViewById(rootView, id);
            if (viewCsvApi == null) {
                break missingId;
            }

            id = R.id.viewDefaultMail;
            View viewDefaultMail = ViewBindings.findChildViewById(rootView, id);
            if (viewDefaultMail == null) {
                break missingId;
            }

            id = R.id.viewGartaLin;
            View viewGartaLin = ViewBindings.findChildViewById(rootView, id);
            if (viewGartaLin == null) {
                break missingId;
            }

            id = R.id.viewMoonStore;
            View viewMoonStore = ViewBindings.findChildViewById(rootView, id);
            if (viewMoonStore == null) {
                break missingId;
            }

            id = R.id.viewPDFSetting;
            View viewPDFSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewPDFSetting == null) {
                break missingId;
            }

            id = R.id.viewPrinter;
            View viewPrinter = ViewBindings.findChildViewById(rootView, id);
            if (viewPrinter == null) {
                break missingId;
            }

            id = R.id.viewSetting;
            View viewSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewSetting == null) {
                break missingId;
            }

            id = R.id.viewSync;
            View viewSync = ViewBindings.findChildViewById(rootView, id);
            if (viewSync == null) {
                break missingId;
            }

            id = R.id.viewTheme;
            View viewTheme = ViewBindings.findChildViewById(rootView, id);
            if (viewTheme == null) {
                break missingId;
            }

            // Last check: getting past it means every required id was found, so the constructor
            // call below receives no null.
            id = R.id.viewToolBar;
            View viewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolBar == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other class
            // throws a ClassCastException here, after all lookups have already succeeded.
            // Arguments follow the constructor's parameters one for one, with
            // binding_toolBarLayout in the slot for the nested binding.
            return new SettingFragmentBinding((LinearLayout) rootView, appSettingsTextview,
                    cardBackupDelete, cardSettings, cardViewApp, coinappHeadTextview, emailLayout,
                    headBackupRestore, headFeedbackTextview, headMoonappTextview, headRemoveAllData,
                    headRemoveAllDataTt, imgSyncSetting, imgTheme, layoutPrinterSettings,
                    linearAppLanguage, linearAppSettings, linearCSVReport, linearChangeTheme,
                    linearExportCSV, linearImageView, linearImportCSV, llSyncLog, mailserverTextview,
                    pdfsettingTextview, relativeBackup, relativeCategory, relativeFeedback,
                    relativeInApp, relativeLoginLayout, relativeMailServer, relativeMoonApp,
                    relativePdfsettings, relativeRemoveAll, relativeRemoveAllTt, relativeSync,
                    relativeSyncTT, relativeTiles, relativeVersionName, settingCardViewLogout,
                    settingEmail, settingLogin, settingMoonId, switchSettingSync, taskTilesTextview,
                    binding_toolBarLayout, tvAppLanguage, tvAppLanguageVal, tvCategory,
                    tvCompanyName, tvCsvReport, tvExportCSV, tvImportCSV, tvPercentage,
                    tvPlanStatus, tvPrinterHeader, tvSettingPhone, tvSettingSync, tvSettingSyncTT,
                    tvStorageSyncTT, tvSyncLogTitle, tvUnverified, tvUnverifiedPhone, tvValCategory,
                    txtChangeTheme, valEmailServerTextview, valVersionName, viewAppPdfSetting,
                    viewAppSetting, viewBackup, viewCsv, viewCsvApi, viewDefaultMail, viewGartaLin,
                    viewMoonStore, viewPDFSetting, viewPrinter, viewSetting, viewSync, viewTheme,
                    viewToolBar);
        }
        // Reached only through a break. getResourceName turns the integer id into its full name in
        // the form package:id/entry, so the message shows which layout id is missing; if the id is
        // unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here puts the error at bind time, where the id is known, instead of leaving a
        // null field to fail later; concat joins the fixed prefix and the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
