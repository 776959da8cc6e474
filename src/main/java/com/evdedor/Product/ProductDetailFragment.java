/*
 * Edits one product record in three modes tracked by editMode: 0 is a blank new-product form, 1 is
 * a read-only view and 2 is an editable form. onCreate builds the result helper, onCreateView
 * inflates the layout, and onViewCreated calls bindViews, which reads the arguments and picks
 * showNewProduct or setViewMode. The done button moves between modes: 0 validates and calls
 * saveNewProduct, 1 calls setEditMode, and 2 validates and calls saveCategoryAndProduct. The tax
 * id strings, currencyCodeLocale, categoryId and the image fields are shared by the loaders, the
 * tax popup and both save paths. Every launched screen reports back through onImageResult, keyed
 * by request code.
 */
package com.evdedor.Product;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Activity.TabletActivity;
import com.evdedor.CropImageClasses.CropImageActivity;
import com.evdedor.CropImageClasses.CropImageHelper;
import com.evdedor.CropImageClasses.CropImageView;
import com.evdedor.Fragments.QrScannerFragment;
import com.evdedor.Invoice.RecurringInvoiceGenerator;
import com.evdedor.Models.CurrencyModel;
import com.evdedor.Models.TaskProductData;
import com.evdedor.Settings.CompanyActivity;
import com.evdedor.Settings.PDFSettingActivity;
import com.evdedor.Utility.CustomAutoCompleteText;
import com.evdedor.Utility.PermissionChecker;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.CategoryRepository;
import com.evdedor.classes.CompanyDetailLoader;
import com.evdedor.classes.CompanyProfile;
import com.evdedor.classes.DataParcel;
import com.evdedor.classes.ProductDetail;
import com.evdedor.classes.ProductDetailLoader;
import com.evdedor.classes.TaxRecord;
import com.evdedor.classes.TaxDetailStore;
import com.evdedor.db.model.TableImageInfo;
import com.evdedor.db.model.additional.ItemLineCount;
import com.evdedor.miandroid.R;

import app.activityresult.ActivityResultCallback;
import helpers.ActivityResultHelper;

import adapters2.CategoryFilterAdapter;
import adapters2.CurrencyAdapter;
import adapters2.TaxSelectionAdapter;

import app.ads.AdManager;

import app.analytics.Analytics;

import constants.AppConstants;

import com.evdedor.database.DatabaseHelper;
import app.db.DbConstants;
import database.SettingsDatabase;

import androidx.appcompat.content.res.AppCompatResources;

import app.billing.BarcodeListener;
import app.billing.UriPathResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, switch and barcode listener. The members preferences and allFunction, the
 * title getters, getAppType, and the scanner and upgrade helpers used below are not declared in
 * this class, so they come from the superclass chain.
 */
public class ProductDetailFragment extends QrScannerFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, BarcodeListener {
    /**
     * Public so the host can reach it. scrollToPosition and scrollToFooter move it to fixed
     * offsets before a dropdown opens.
     */
    public NestedScrollView scrollView;
    private TextView updateStockButton, taxableText, detailsText, pricingTaxText, descriptionText, stockStatusText;

    private TextInputEditText nameInput, itemCodeInput, buyPriceInput, onHandStockInput, committedStockInput;
    private TextInputEditText availableSaleInput, toBeBilledInput, toBeInvoicedInput, salePriceInput, stockValueInput;
    private TextInputEditText defaultQuantityInput, hsnInput;

    private TextInputLayout nameLayout, itemCodeLayout, currencyLayout, buyPriceLayout, unitLayout, categoryLayout;
    private TextInputLayout defaultQuantityLayout, saleTaxLayout, salePriceLayout, stockLayout, buyTaxLayout;
    private TextInputLayout onHandStockLayout, committedStockLayout, availableSaleLayout, toBeBilledLayout, toBeInvoicedLayout, hsnLayout;

    private TextView itemNameView;
    private ImageView backButton, doneButton, duplicateButton, settingButton;
    private ImageView itemCodeScanButton, productImage;
    private SwitchCompat stockSwitch, taxSwitch;
    private RelativeLayout captureImageLayout;

    private EditText notesInput;

    private LinearLayout mainLayout, nameRow, stockRow, taxRow, stockStatusHeader, stockStatusRow, stockSection;
    private LinearLayout hsnRow;
    private View stockDivider, hsnDivider, qtyDivider;

    private MaterialAutoCompleteTextView currencyInput, categoryInput, buyTaxInput, saleTaxInput;

    CustomAutoCompleteText unitTypeInput;

    /**
     * The same camera and gallery values appear as literals in onImageResult and in the launches
     * from it. settingsRequest routes the settings screen's result back to the HSN reload.
     */
    private final int captureRequest = 1006, galleryRequest = 1007, settingsRequest = 104;

    /**
     * True when the productID argument is empty. setEditMode briefly sets it to true around its
     * setViewMode call so the title reads "Edit Product", then sets it back to false.
     */
    public boolean isNewProduct = false;
    /**
     * productId is empty for a new product until saveNewProduct assigns "PROD-" plus a UUID. An
     * empty categoryId means no category is picked. Typing in the category field clears it, a
     * dropdown pick sets it, and saveCategoryIfNew fills it from the typed name.
     */
    public String productId = "", categoryId = "";

    /**
     * Holds the current company, loaded by loadCompanies. The first entry's currency locale is the
     * default currency, and an empty list blocks saving a new product behind the company-setup
     * alert.
     */
    public ArrayList<CompanyProfile> companies;
    /**
     * Every tax, used by both dropdowns and the popup. Each entry carries a selected flag, which
     * the popup clears and re-marks every time it opens.
     */
    private ArrayList<TaxRecord> taxList;
    /**
     * Filled by setupCategoryInput, with each label resolved to its parent's name.
     * saveCategoryIfNew searches it by display name to reuse an existing category's id.
     */
    private ArrayList<DataParcel> categories;

    /**
     * taxJson gathers one NAME/PK object per tax resolved in setViewMode or setEditMode. It is
     * sent to the stock screen as the "taxPk" extra.
     */
    private JSONArray taxJson, salesTaxJson;
    /**
     * Set in onCreateView. bindViews looks up every view through it, so bindViews must run after
     * inflation.
     */
    private View rootView = null;

    ActivityResultHelper activityResultHelper;
    /**
     * Points first at the camera's temp file and then at the cropped file. The cropped file is
     * deleted once its bitmap has been loaded.
     */
    private File imageFile;
    /**
     * Comma-joined tax primary keys. buyTaxIds holds the buy-price side and saleTaxIds the
     * sale-price side. salesTaxIds tracks the sale side or the single legacy list. allTaxIds joins
     * buy then sale. For example, buy "T1" and sale "T2,T3" give allTaxIds "T1,T2,T3".
     */
    private String placeholderText = "", salesTaxIds = "", allTaxIds = "", buyTaxIds = "", saleTaxIds = "";

    /**
     * currencyCodeLocale is an identifier such as "en_US". The currency watcher empties it
     * whenever text is typed, and an empty value blocks both save paths. stockValue is parsed with
     * Double.parseDouble, so it must stay numeric. An empty imageId makes the next update insert a
     * new image row instead of updating one. taxIdsSummary is passed to RecurringInvoiceGenerator.
     */
    private String currencyCodeLocale = "", unitType = "", stockValue = "0.0", imageId = "", taxIdsSummary = "";
    /**
     * Each list holds maps with "NAME" and "PK" keys. activeTaxes is reused: it is the list the
     * open popup starts from, then the adapter's selection after the popup closes. buyTaxes and
     * saleTaxes hold the taxes loaded from the stored record.
     */
    private ArrayList<HashMap<String, String>> activeTaxes, buyTaxes, saleTaxes;
    /**
     * Stay null until the popup for that side has been closed once. After that, showTaxPopup
     * starts from them instead of the stored lists, so reopening keeps unsaved picks.
     */
    private ArrayList<HashMap<String, String>> saleTaxSelection, buyTaxSelection;

    private boolean hasPendingSave = false;
    /**
     * Updated by the global layout listener in bindViews. When true, the scroll and dropdown
     * delays are shortened.
     */
    private boolean isKeyboardVisible = false;
    /**
     * Computed lazily on the first scrollToPosition run and reused afterwards.
     */
    int scrollOffset = 0;
    /**
     * One debounce timestamp shared by the unit, category and currency dropdowns (2000 ms) and the
     * tax popup (1500 ms). For example, tapping the currency field 1 s after focusing the category
     * field is ignored.
     */
    Long lastClickTime = 0L;

    /**
     * A null value means the product has no image. saveNewProduct writes an image row only when it
     * is set. saveCategoryAndProduct marks an existing row removed when it is null.
     */
    private Bitmap imageBitmap = null;

    /**
     * editMode is 0 for the new form, 1 for view and 2 for edit, assigned by showNewProduct,
     * setViewMode and setEditMode. duplicateMode 3 is set by the duplicate button; it makes
     * saveNewProduct blank the SKU, and saveNewProduct then resets it to 0.
     */
    private int editMode = 0, duplicateMode = 0;
    /**
     * Encoded image bytes, refreshed from imageBitmap just before each database write.
     */
    private byte[] imageData = null;

    /**
     * buyTaxInclusive and saleTaxInclusive become taxType 2 (inclusive) or 1 for buildTaxDetail.
     * taxInclusive follows whichever side was loaded or closed last, and is passed to the stock
     * and recurring-invoice screens.
     */
    private boolean taxInclusive = false, buyTaxInclusive = false, saleTaxInclusive = false;

    /**
     * Created and asked to load an ad in onViewCreated.
     */
    private AdManager adManager;

    /**
     * currencySymbol prefixes fixed-amount tax labels in the popup. It is assigned only in
     * showNewProduct when a company exists, so it stays empty otherwise.
     */
    private String currencySymbol = "", currencyCode = "";

    /**
     * The raw stored default quantity and buy price, before formatting. They are forwarded
     * unchanged to the stock screen. defaultQuantity stays empty when the record has none, even
     * though the field shows "1".
     */
    private String defaultQuantity = "", buyPrice = "";
    /**
     * When this equals "invoice", bindViews clicks the done button once at startup and then clears
     * it.
     */
    private String itemLineSource = "";
    /**
     * Read from the arguments only when both IS_FROM_NEW_EDIT and PRODUCT_POSITION are present.
     * Both values are echoed back in the result intent after a save.
     */
    private boolean isFromNewEdit = false;
    private String productPosition = "";

    /**
     * Optional prefill from the arguments. showNewProduct applies it only when isFromNewEdit is
     * true.
     */
    private TaskProductData taskProductData = null;
    private boolean showHsn = false;
    /**
     * Defaults to 1 and is replaced by the stored setting in loadStockCounts. It selects the
     * to-be-billed formula there and is passed to getStockQuantity when the stock screen returns.
     */
    private Integer poCountStock = 1;

    /**
     * Set to 3 for the camera or 2 for the gallery before the permission screen opens. It is read
     * when that screen's result (code 14) arrives, to choose which picker to launch.
     */
    int pickMode = 0;

    /**
     * Delay before a clicked currency or category dropdown opens, giving the scroll time to
     * settle: 600 ms with the keyboard up, otherwise 1600 ms.
     */
    private long getScrollDelay() {
        return isKeyboardVisible ? 600L : 1600L;
    }

    /**
     * Runs at startup and again when the settings screen returns (code 104), so the HSN row
     * follows a changed setting without reopening the screen.
     */
    private void loadHsnSetting() {
        SettingsDatabase syncDb = new SettingsDatabase(requireActivity());
        syncDb.open();
        Integer hsnValue = syncDb.getSettingValue(5, 2, "show_hsn");
        showHsn = AllFunction.toBoolean(hsnValue);
        syncDb.close();
    }

    /**
     * Replaces taxList with a fresh load of all taxes and binds it to both tax fields. Because the
     * list object is new, earlier selected flags are lost; setViewMode therefore calls this before
     * marking the record's taxes.
     */
    private void loadTaxOptions() {
        TaxDetailStore taxLoader = new TaxDetailStore();
        taxList = new ArrayList<>();
        taxList = taxLoader.loadTaxes(getActivity(), "ALL", "", "");
        buyTaxInput.setDropDownHorizontalOffset(AllFunction.getDropDownOffsets(getActivity())[0]);
        saleTaxInput.setDropDownHorizontalOffset(AllFunction.getDropDownOffsets(getActivity())[0]);
        allFunction.setupTaxDropDown(getActivity(), taxList, buyTaxInput, null, getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle());
        allFunction.setupTaxDropDown(getActivity(), taxList, saleTaxInput, null, getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle());
    }

    /**
     * Finds every view, applies role-, theme- and setting-based visibility and localized labels,
     * then reads the arguments and opens the matching mode. loadCompanies and loadTaxOptions must
     * run first because showNewProduct and setViewMode read companies and taxList.
     * setupCurrencyInput runs after the mode so its adapter is seeded with the currency that mode
     * chose.
     */
    private void bindViews() {
        mainLayout = rootView.findViewById(R.id.mainLayout);
        nameRow = rootView.findViewById(R.id.linearName);
        taxRow = rootView.findViewById(R.id.llTax);
        itemNameView = rootView.findViewById(R.id.tvItemName);
        backButton = rootView.findViewById(R.id.imgBack);
        doneButton = rootView.findViewById(R.id.imgDoneEdit);
        duplicateButton = rootView.findViewById(R.id.imgDuplicate);
        settingButton = rootView.findViewById(R.id.img_setting);
        nameInput = rootView.findViewById(R.id.edtName);
        itemCodeInput = rootView.findViewById(R.id.edtItemCode);
        buyPriceInput = rootView.findViewById(R.id.edtBuyPrice);
        onHandStockInput = rootView.findViewById(R.id.edt_onhand_stock);
        committedStockInput = rootView.findViewById(R.id.edt_committed_stock);
        availableSaleInput = rootView.findViewById(R.id.edt_avilable_sale);
        toBeBilledInput = rootView.findViewById(R.id.edt_tobe_billed);
        toBeInvoicedInput = rootView.findViewById(R.id.edt_tobe_invoiced);
        salePriceInput = rootView.findViewById(R.id.edtSalePrice);
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        currencyInput = rootView.findViewById(R.id.autoCurrencyValue);
        categoryInput = rootView.findViewById(R.id.autoCategory);
        unitTypeInput = rootView.findViewById(R.id.autoUnitType);
        defaultQuantityInput = rootView.findViewById(R.id.edtDefaultQuantity);
        stockValueInput = rootView.findViewById(R.id.tvStockValue);
        stockSwitch = rootView.findViewById(R.id.switchStock);
        taxSwitch = rootView.findViewById(R.id.switchTax);
        notesInput = rootView.findViewById(R.id.edtNotesValue);
        buyTaxInput = rootView.findViewById(R.id.autoBuyPriceTax);
        saleTaxInput = rootView.findViewById(R.id.autoSalePriceTax);
        updateStockButton = rootView.findViewById(R.id.tvUpdateStock);
        itemCodeScanButton = rootView.findViewById(R.id.imgItemCode);
        captureImageLayout = rootView.findViewById(R.id.captureImageLayout);
        productImage = rootView.findViewById(R.id.imgProduct);
        nameLayout = rootView.findViewById(R.id.tvName);
        itemCodeLayout = rootView.findViewById(R.id.tvItemCode);
        currencyLayout = rootView.findViewById(R.id.tvCurrency);
        buyPriceLayout = rootView.findViewById(R.id.tvBuyPrice);
        buyTaxLayout = rootView.findViewById(R.id.tvBuyPriceTax);
        saleTaxLayout = rootView.findViewById(R.id.tvSalePriceTax);
        salePriceLayout = rootView.findViewById(R.id.tvSalePrice);
        categoryLayout = rootView.findViewById(R.id.tvCategory);
        unitLayout = rootView.findViewById(R.id.tvUnit);
        defaultQuantityLayout = rootView.findViewById(R.id.tvDefaultQuantity);
        stockLayout = rootView.findViewById(R.id.tvStock);
        taxableText = rootView.findViewById(R.id.tvTaxable);
        detailsText = rootView.findViewById(R.id.tvDetails);
        pricingTaxText = rootView.findViewById(R.id.tv_pricingTax);
        descriptionText = rootView.findViewById(R.id.tv_description);
        stockStatusText = rootView.findViewById(R.id.tv_stock_status);
        stockRow = rootView.findViewById(R.id.linearStock);
        stockStatusHeader = rootView.findViewById(R.id.ll_stock_status_header);
        stockStatusRow = rootView.findViewById(R.id.ll_stock_status);
        stockSection = rootView.findViewById(R.id.ll_stock);
        stockDivider = rootView.findViewById(R.id.viewBelowStock);
        onHandStockLayout = rootView.findViewById(R.id.tv_onhand_stock);
        committedStockLayout = rootView.findViewById(R.id.tv_committed_stock);
        availableSaleLayout = rootView.findViewById(R.id.tv_avilable_sale);
        toBeInvoicedLayout = rootView.findViewById(R.id.tv_tobe_invoiced);
        toBeBilledLayout = rootView.findViewById(R.id.tv_tobe_billed);

        hsnRow = rootView.findViewById(R.id.linearHsnName);
        hsnLayout = rootView.findViewById(R.id.tvHsn);
        hsnInput = rootView.findViewById(R.id.edtHsn);
        hsnDivider = rootView.findViewById(R.id.viewHsn);
        qtyDivider = rootView.findViewById(R.id.viewQty);

        // The capture area starts hidden and is shown for every app type except 3.
        captureImageLayout.setVisibility(View.GONE);
        RelativeLayout toolbarLayout = rootView.findViewById(R.id.toolBarLayout);

        if (getAppType() != 3) {
            captureImageLayout.setVisibility(View.VISIBLE);
        }

        // Only admin and owner roles get the done, duplicate and settings buttons here. Other
        // roles keep the layout's visibility until setViewMode hides these buttons.
        if (AppConstants.userAccess.getProduct() == DbConstants.Companion.adminRole() || AppConstants.userAccess.getProduct() == DbConstants.Companion.ownerRole()) {
            doneButton.setVisibility(View.VISIBLE);
            duplicateButton.setVisibility(View.VISIBLE);
            settingButton.setVisibility(View.VISIBLE);
        }

        // Sets only the initial state of the stock row. showNewProduct hides the row again, and
        // setViewMode shows it unless the role is staff.
        SettingsDatabase syncDb = new SettingsDatabase(requireActivity());
        syncDb.open();
        Integer stockValue = syncDb.getSettingValue(5, 2, "isDisplayStockInProduct");
        if (AllFunction.toBoolean(stockValue)) {
            stockRow.setVisibility(View.VISIBLE);
            stockDivider.setVisibility(View.VISIBLE);
        } else {
            stockRow.setVisibility(View.GONE);
            stockDivider.setVisibility(View.GONE);
        }
        syncDb.close();

        // The light theme needs black icons and text on a tinted toolbar. Other themes tint the
        // scan icon and currency text with the saved theme colour, falling back to "#007aff".
        if (preferences.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
            doneButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            duplicateButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            settingButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            backButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            itemCodeScanButton.setColorFilter(getResources().getColor(R.color.black));
            ViewCompat.setBackgroundTintList(toolbarLayout, AppCompatResources.getColorStateList(getActivity(), R.color.themecolor71));
            itemNameView.setTextColor(getResources().getColor(R.color.black));
            currencyInput.setTextColor(getResources().getColor(R.color.black));
            unitTypeInput.setTextColor(getResources().getColor(R.color.black));
            categoryInput.setTextColor(getResources().getColor(R.color.black));
            buyTaxInput.setTextColor(getResources().getColor(R.color.black));
            saleTaxInput.setTextColor(getResources().getColor(R.color.black));
            updateStockButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            itemCodeScanButton.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")));
            currencyInput.setTextColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")));
        }

        // Both must load before the mode below: showNewProduct and setViewMode read companies for
        // the default currency and taxList for tax selection.
        loadCompanies();
        loadTaxOptions();

        doneButton.setOnClickListener(this);
        duplicateButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        stockSwitch.setOnCheckedChangeListener(this);
        updateStockButton.setOnClickListener(this);
        itemCodeScanButton.setOnClickListener(this);
        captureImageLayout.setOnClickListener(this);

        nameLayout.setHint(preferences.getString("ProductNameKey", "Product Name"));
        itemCodeLayout.setHint(preferences.getString("ItemcodeKey", "SKU"));
        hsnLayout.setHint(preferences.getString("HSNTitleKey", "HSN"));
        currencyLayout.setHint(preferences.getString("CurrencyKey", "Currency"));
        buyPriceLayout.setHint(preferences.getString("BuyPriceKey", "Buy Price"));
        onHandStockLayout.setHint(preferences.getString("OnHandStockKey", "On Hand Stock"));
        committedStockLayout.setHint(preferences.getString("CommittedStockKey", "Committed Stock"));
        availableSaleLayout.setHint(preferences.getString("AvailableForSaleKey", "Available for Sale"));
        toBeInvoicedLayout.setHint(preferences.getString("ToBeInvoicedKey", "To Be Invoiced"));
        toBeBilledLayout.setHint(preferences.getString("ToBeBilledTitleKey", "To Be Billed"));
        buyTaxLayout.setHint(preferences.getString("BuyPriceTaxTitleKey", "Buy Price Tax"));
        saleTaxLayout.setHint(preferences.getString("SalesPriceTaxTitleKey", "Sell Price Tax"));
        salePriceLayout.setHint(preferences.getString("SalesPriceKey", "Sell Price"));
        categoryLayout.setHint(preferences.getString("CategoryKey", "Category"));
        unitLayout.setHint(preferences.getString("UnitTypeKey", "Unit Type"));
        defaultQuantityLayout.setHint(preferences.getString("DefaultQuantityKey", "Default Quantity"));
        stockLayout.setHint(preferences.getString("InStockKey", "Stock"));
        updateStockButton.setText(preferences.getString("UpdateStockKey", "Update Stock"));
        taxableText.setText(preferences.getString("IsTaxableKey", "Taxable"));
        detailsText.setText(preferences.getString("DetailsKey", "Details"));
        pricingTaxText.setText(preferences.getString("PricesTaxTitleKey", "Pricing & Tax"));
        descriptionText.setText(preferences.getString("DescriptionKey", "Description"));
        stockStatusText.setText(preferences.getString("StockStatusTitleKey", "Stock Status"));
        notesInput.setHint(preferences.getString("NotesKey", "Notes"));
        // An empty productID selects the new-product form. The remaining keys are optional, and
        // "itemline" is kept only when it is non-empty.
        Bundle args = getArguments();
        if (args != null) {
            productId = args.getString("productID");
            if (productId.equalsIgnoreCase("")) {
                isNewProduct = true;
            }
            // PRODUCT_POSITION must also be present; with only IS_FROM_NEW_EDIT, isFromNewEdit
            // stays false.
            if (args.containsKey("IS_FROM_NEW_EDIT")) {
                if (args.containsKey("PRODUCT_POSITION")) {
                    isFromNewEdit = args.getBoolean("IS_FROM_NEW_EDIT");
                    productPosition = args.getString("PRODUCT_POSITION");
                }
            }
            if (args.containsKey("TASK_PRODUCT_DATA")) {
                taskProductData = (TaskProductData) args.getSerializable("TASK_PRODUCT_DATA");
            }
            if (args.getString("itemline") != null && !args.getString("itemline").isEmpty()) {
                itemLineSource = args.getString("itemline");
            }
        }

        // Applies the HSN setting before the mode runs. setViewMode can still force the row
        // visible when the loaded product has an HSN value.
        loadHsnSetting();
        setHsnVisibility(showHsn);

        // A new product gets the blank form without the duplicate button. An existing one opens
        // read-only with settings hidden.
        if (isNewProduct) {
            duplicateButton.setVisibility(View.GONE);
            showNewProduct(taskProductData);
        } else {
            duplicateButton.setVisibility(View.VISIBLE);
            settingButton.setVisibility(View.GONE);
            setViewMode(productId, isFromNewEdit);
        }

        // Runs after the mode so currencyCodeLocale already holds the default or stored currency
        // that the adapter marks as selected.
        setupCurrencyInput();
        setupCategoryInput();
        setupUnitAdapter();

        // Tracks whether the soft keyboard is open to pick the dropdown delays
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Listens on every layout pass, so isKeyboardVisible follows the keyboard as it opens
            // and closes.
            @Override
            public void onGlobalLayout() {
                if (mainLayout != null) {
                    // Treats a height gap larger than 200 dp between the window root and this
                    // layout as an open keyboard. For example, a 2000 px root over a 1200 px
                    // layout leaves 800 px, which exceeds 600 px (200 dp at 3x density).
                    int heightDiff = mainLayout.getRootView().getHeight() - mainLayout.getHeight();
                    isKeyboardVisible = heightDiff > AllFunction.dpToPx(200);
                }
            }
        });

        // A tablet host supplies its own navigation, so the back icon is hidden there.
        if (requireActivity() instanceof TabletActivity) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }

        // Focusing the unit field opens its list 300 ms later, provided 2000 ms have passed since
        // the last dropdown or popup. The isAdded check skips the call if the fragment has been
        // detached meanwhile.
        unitTypeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus && SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            if (isAdded()) {

                                if (unitTypeInput != null) {
                                    unitTypeInput.showDropDown();
                                }
                            }
                        }
                    }, 300);
                }
            }
        });
        // Every touch opens the list. Returning false lets the field still take focus and place
        // the cursor.
        unitTypeInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                unitTypeInput.showDropDown();
                return false;
            }
        });

        // Arriving from an invoice fires the done action once right after setup. A new product
        // (editMode 0) goes through validation and save; an existing one (editMode 1) switches to
        // edit. The field is then cleared so the click does not repeat.
        if (itemLineSource.equals("invoice")) {
            doneButton.performClick();
            itemLineSource = "";
        }

        // Must run after the mode has filled onHandStockInput, because the available-for-sale
        // figure is parsed back from that field.
        loadStockCounts();
    }

    /**
     * Inserts the form as a new product after onClick case 0 has checked the name, currency, SKU
     * and plan limits. It then writes an activity row and an optional image row, updates the POS
     * list in that build, reloads the screen in view mode and reports the new product to the host.
     */
    private void saveNewProduct() {
        // A duplicate keeps every field of the source except the SKU, which is blanked before it
        // is read for the insert.
        if (duplicateMode == 3) {
            itemCodeInput.setText("");
        }
        duplicateMode = 0;
        DatabaseHelper db = new DatabaseHelper(getActivity());
        db.open();

        // A blank default quantity is stored as 1.
        String qty = defaultQuantityInput.getText().toString();
        if (qty.equalsIgnoreCase("")) {
            qty = "1";
        }
        String inclusive = "";
        if (taxSwitch.isChecked()) {
            inclusive = "1";
        } else {
            inclusive = "0";
        }
        String stockFlag = "";
        if (stockSwitch.isChecked()) {
            stockFlag = "1";
        } else {
            stockFlag = "0";
        }
        // Must run before the insert so categoryId holds either the id of the newly created
        // category or the matched one.
        saveCategoryIfNew();
        // Numbers typed in the form are parsed with this locale, built from the second and third
        // title getters as language and country.
        Locale locale = new Locale(getSecondaryTitle(), getTertiaryTitle());

        // A new id is generated on every call, so productId refers to the new row only from this
        // point on.
        productId = "PROD-" + UUID.randomUUID().toString();
        // When no sale selection was made, salesTaxIds falls back to the sale ids, then to the buy
        // ids. For example, sale "" and buy "T1" give "T1".
        if (salesTaxIds.isEmpty()) {
            if (saleTaxIds.isEmpty()) {
                salesTaxIds = buyTaxIds;
            } else {
                salesTaxIds = saleTaxIds;
            }
        }

        // Builds the union only if the popup has not set it already: buy "T1" with sale "T2" gives
        // "T1,T2"; a single non-empty side is used alone.
        if (allTaxIds.isEmpty() && (!saleTaxIds.isEmpty() || !buyTaxIds.isEmpty())) {
            if (saleTaxIds.isEmpty()) {
                allTaxIds = buyTaxIds;
            } else {
                if (buyTaxIds.isEmpty()) {
                    allTaxIds = saleTaxIds;
                } else {
                    allTaxIds = buyTaxIds + "," + saleTaxIds;
                }
            }
        }

        // The inclusive flags are encoded as tax type 2 for inclusive and 1 for exclusive, per
        // side.
        String taxDetail = allFunction.buildTaxDetail(salesTaxIds, buyTaxIds, saleTaxIds, buyTaxInclusive ? 2 : 1, new ArrayList<>(), saleTaxInclusive ? 2 : 1);

        // Falls back to the company's currency, then to "en_US", so the insert below has a locale
        // even if the field was never set.
        if (currencyCodeLocale.equals("")) {
            if (companies.size() > 0) {
                currencyCodeLocale = companies.get(0).getCurrencyLocale();
            } else {
                currencyCodeLocale = "en_US";
            }
        }

        // Removes duplicate ids through a HashSet. For example, "T1,T2,T1" becomes "[T1, T2]" and
        // then "T1, T2", so the stored separator gains a space and the order follows the set. An
        // empty allTaxIds splits to one empty string and ends as "".
        List<String> tax_ids = Arrays.asList(allTaxIds.split(","));
        Set<String> uniqueIds = new HashSet<>(tax_ids);
        String result = uniqueIds.toString().replace("[", "").replace("]", "");

        // The product, its activity entry and its image are written only when a currency locale is
        // present.
        if (!currencyCodeLocale.isEmpty()) {
            db.insertProduct(productId, 1, 1,
                    AllFunction.parseNumber(locale, qty), AllFunction.parseNumber(locale, salePriceInput.getText().toString()), itemCodeInput.getText().toString().trim(), nameInput.getText().toString(), notesInput.getText().toString(),
                    preferences.getString("current_user_id", ""), AppConstants.activeStatus, Calendar.getInstance().getTimeInMillis(), preferences.getString(AppConstants.companyIdKey, ""), false, categoryId,
                    String.valueOf(AllFunction.parseNumber(locale, buyPriceInput.getText().toString())), unitTypeInput.getText().toString(), currencyCodeLocale, result, inclusive, stockFlag, taxDetail, hsnInput.getText().toString().trim(), 0L, 0L);

            // Records an add action for this product in the activity table, with a new "ACT-" id
            // and the current time.
            String activityId = "ACT-" + UUID.randomUUID().toString();
            String companyPk = preferences.getString(AppConstants.companyIdKey, "1");
            db.insertActivity(activityId, companyPk, productId, DbConstants.Companion.productModule(), DbConstants.Companion.addAction(), nameInput.getText().toString(), "", "", "", "", 0, 0, Calendar.getInstance().getTimeInMillis(), 0, false, 0);

            // An image row is inserted only when a bitmap was picked. Its bytes are encoded from
            // imageBitmap at this point, and creation and update times both use the same
            // timestamp.
            if (imageBitmap != null) {
                long ts = Calendar.getInstance().getTimeInMillis();
                imageData = AllFunction.bitmapToBytes(getActivity(), imageBitmap);
                String imageInfoId = "IMGINFO-" + UUID.randomUUID().toString();
                db.insertImageInfo(imageInfoId, 1, 1, preferences.getString(AppConstants.companyIdKey, ""),
                        "", "", "", "", "",
                        "", "", "5", imageData, preferences.getString("current_user_id", ""), AppConstants.activeStatus, "", productId, false, ts, ts);
            }
        }

        db.close();

        // Only the POS package build does this step. It appends the new id to the saved POS
        // selection and re-inserts every entry with its 1-based position, so the new product lands
        // last.
        if (AllFunction.appContext.getPackageName().equals("com.evdedor.posandroid")) {
            String posSelectedList = preferences.getString("pos_selected_list", "");
            ArrayList<String> finalList = new ArrayList<String>();
            finalList = AllFunction.stringToList(posSelectedList);
            finalList.add(productId);
            SettingsDatabase database = new SettingsDatabase(AllFunction.appContext);
            database.open();
            for (int i = 0; i < finalList.size(); i++) {
                String pk = finalList.get(i);
                int index = i + 1;
                database.insertPosItem(pk, index, false, 0L, 0L);
            }
            database.close();
        }

        // Reloads the saved row in view mode and broadcasts the change. A ProductDetailActivity
        // host receives the new id, the flag and the position when opened for new-edit, or an
        // empty result otherwise, and then finishes. Any other host gets the result through its
        // target fragment with result code 1.
        setViewMode(productId, isFromNewEdit);
        AllFunction.notifyDataChanged(getActivity());
        if (requireActivity() instanceof ProductDetailActivity) {
            if (isFromNewEdit) {
                Intent productData = new Intent();
                productData.putExtra("productID", productId);
                productData.putExtra("IS_FROM_NEW_EDIT", isFromNewEdit);
                productData.putExtra("PRODUCT_POSITION", productPosition);
                requireActivity().setResult(Activity.RESULT_OK, productData);
            } else {
                Intent sendIntent = new Intent();
                requireActivity().setResult(Activity.RESULT_OK, sendIntent);
            }
            requireActivity().finish();
        } else {
            getTargetFragment().onActivityResult(getTargetRequestCode(), 1, new Intent());
        }
    }

    /**
     * Asks the database whether another product in the current company already uses the typed SKU.
     * Apostrophes are stripped and the current productId is passed along. Callers also require a
     * non-empty SKU, so a blank SKU never blocks saving.
     */
    private boolean isSkuDuplicate() {
        DatabaseHelper db = new DatabaseHelper(getActivity());
        db.open();
        boolean isDuplicate = db.isSkuExists(itemCodeInput.getText().toString().trim().replace("'", ""), preferences.getString(AppConstants.companyIdKey, ""), productId);
        db.close();
        return isDuplicate;
    }

    /**
     * While a finger is down on the notes field, the scroll view is asked not to intercept, so the
     * multi-line field can scroll its own text. The request is released on ACTION_UP. Returning
     * false keeps the field's normal touch handling.
     */
    private static boolean handleNotesTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.edtNotesValue) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * All four handlers open the same popup for their field; the view argument is not used.
     */
    private void onBuyTaxClicked(View v) {
        showTaxPopup(buyTaxInput);
    }

    private void onSaleTaxClicked(View v) {
        showTaxPopup(saleTaxInput);
    }

    private void onBuyTaxTouched(View v) {
        showTaxPopup(buyTaxInput);
    }

    private void onSaleTaxTouched(View v) {
        showTaxPopup(saleTaxInput);
    }

    /**
     * Runs when the user confirms updating a product that has recurring invoices. With the box
     * checked, future recurring invoices get the new sale price, taxIdsSummary, the sale tax ids
     * (only when the product is taxable) and the inclusive type 2 or 1. The product is then saved
     * whether or not the box was checked.
     */
    private void onUpdateConfirmed(CheckBox chkBox, DialogInterface unusedDialog, int unusedWhich) {
        unusedDialog.dismiss();
        if (chkBox.isChecked()) {
            Locale locale = new Locale(getSecondaryTitle(), getTertiaryTitle());
            String selectedTaxIds = "";
            if (taxSwitch.isChecked()) {
                selectedTaxIds = salesTaxIds;
            } else {
                selectedTaxIds = "";
            }
            new RecurringInvoiceGenerator(requireActivity(), productId, AllFunction.parseNumber(locale, salePriceInput.getText().toString()),
                    taxIdsSummary, selectedTaxIds, locale, true, taxInclusive ? 2 : 1);
        }
        saveCategoryAndProduct();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Lets a tap anywhere on the inclusive row toggle the checkbox.
     */
    private static void toggleCheckBox(CheckBox chkBox, View view) {
        chkBox.setChecked(!chkBox.isChecked());
    }

    /**
     * Applies the closed popup's selection to one side. It keeps a copy as that side's selection
     * for the next opening, rebuilds that side's names and ids, and stores the inclusive checkbox.
     * An empty selection clears that side's text and ids, clears salesTaxIds, and unmarks every
     * tax in taxList.
     */
    private void onTaxPopupDismissed(View targetView, TaxSelectionAdapter adapter, CheckBox chkBox) {
        if (targetView.getId() == R.id.autoBuyPriceTax) {
            buyTaxSelection = new ArrayList<>(adapter.selectedTaxes);
        } else {
            saleTaxSelection = new ArrayList<>(adapter.selectedTaxes);
        }

        // A copy, so later changes to the adapter's list do not reach the stored selection.
        activeTaxes = new ArrayList<>(adapter.selectedTaxes);
        String nameList = "";
        if (activeTaxes.size() > 0) {
            for (int j = 0; j < activeTaxes.size(); j++) {
                if (j == 0) {
                    nameList = activeTaxes.get(j).get("NAME");
                    if (targetView.getId() == R.id.autoBuyPriceTax) {
                        buyTaxIds = activeTaxes.get(j).get("PK");
                    } else {
                        salesTaxIds = activeTaxes.get(j).get("PK");
                        saleTaxIds = activeTaxes.get(j).get("PK");
                    }

                    // allTaxIds is rebuilt from the buy and sale ids once the selection has been
                    // applied.
                    if (allTaxIds.isEmpty()) {
                        allTaxIds = activeTaxes.get(j).get("PK");
                    } else {
                        allTaxIds = allTaxIds + "," + activeTaxes.get(j).get("PK");
                    }
                } else {
                    nameList = nameList + ", " + activeTaxes.get(j).get("NAME");
                    if (targetView.getId() == R.id.autoBuyPriceTax) {
                        buyTaxIds = buyTaxIds + "," + activeTaxes.get(j).get("PK");
                    } else {
                        salesTaxIds = salesTaxIds + "," + activeTaxes.get(j).get("PK");
                        saleTaxIds = saleTaxIds + "," + activeTaxes.get(j).get("PK");
                    }

                    if (allTaxIds.isEmpty()) {
                        allTaxIds = activeTaxes.get(j).get("PK");
                    } else {
                        allTaxIds = allTaxIds + "," + activeTaxes.get(j).get("PK");
                    }
                }
            }
            // The field shows the names joined by ", ". For example, taxes A and B display as "A,
            // B" while the ids join as "T1,T2".
            if (targetView.getId() == R.id.autoBuyPriceTax) {
                buyTaxInput.setText(nameList);
            } else {
                saleTaxInput.setText(nameList);
            }
        } else {
            // No tax picked: every flag in taxList is cleared so the next popup on either side
            // starts unmarked.
            int size = taxList.size();

            for (int k = 0; k < size; k++) {
                taxList.get(k).setSelected(false);
            }

            salesTaxIds = "";
            if (targetView.getId() == R.id.autoBuyPriceTax) {
                buyTaxInput.setText("");
                buyTaxIds = "";
            } else {
                saleTaxInput.setText("");
                saleTaxIds = "";
            }
        }

        // For example, buy "T1" and sale "" give "T1", while buy "T1" and sale "T2" give "T1,T2".
        allTaxIds = buyTaxIds.isEmpty() ? saleTaxIds : (saleTaxIds.isEmpty() ? buyTaxIds : buyTaxIds + "," + saleTaxIds);

        // Each side keeps its own inclusive flag. taxInclusive follows the side whose popup closed
        // last.
        if (targetView.getId() == R.id.autoBuyPriceTax) {
            buyTaxInclusive = chkBox.isChecked();
            taxInclusive = buyTaxInclusive;
        } else {
            saleTaxInclusive = chkBox.isChecked();
            taxInclusive = saleTaxInclusive;
        }
    }

    /**
     * Resets the shared state and every field to a blank, editable new product with editMode 0. It
     * defaults the currency to the company's locale or "en_US". When opened for new-edit with task
     * data, it prefills the name, SKU, both prices, quantity, notes and taxes.
     */
    private void showNewProduct(TaskProductData taskProductData) {
        editMode = 0;
        String taxNames = "";
        salesTaxIds = "";
        buyTaxIds = "";
        saleTaxIds = "";
        allTaxIds = "";
        categoryId = "";
        unitType = "";
        stockValue = "0.0";
        imageData = null;
        imageBitmap = null;
        productImage.setImageResource(R.drawable.ic_productnew);
        if (!AllFunction.isTablet(requireActivity())) {
            backButton.setVisibility(View.VISIBLE);
        }
        // A product that has not been saved has no stock yet, so every stock section is hidden.
        stockSection.setVisibility(View.GONE);
        stockStatusRow.setVisibility(View.GONE);
        stockStatusHeader.setVisibility(View.GONE);
        doneButton.setContentDescription(preferences.getString("SaveKey", "Save"));
        doneButton.setImageResource(R.drawable.ic_done_white);
        settingButton.setVisibility(View.VISIBLE);
        nameInput.setEnabled(true);
        nameInput.requestFocus();
        itemCodeInput.setEnabled(true);
        hsnInput.setEnabled(true);
        currencyInput.setEnabled(true);
        buyPriceInput.setEnabled(true);
        salePriceInput.setEnabled(true);
        categoryInput.setEnabled(true);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the category list sizes itself to its
        // items. View mode sets 0 to suppress it.
        categoryInput.setDropDownHeight(-2);
        unitTypeInput.setEnabled(true);
        defaultQuantityInput.setEnabled(true);
        updateStockButton.setEnabled(true);
        updateStockButton.setVisibility(View.GONE);
        stockRow.setVisibility(View.GONE);
        buyTaxInput.setEnabled(true);
        saleTaxInput.setEnabled(true);
        notesInput.setEnabled(true);
        taxSwitch.setEnabled(true);
        itemCodeScanButton.setEnabled(true);
        captureImageLayout.setEnabled(true);
        // Same behaviour as handleNotesTouch: the notes field keeps its own scroll gesture while
        // the finger is down.
        notesInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.edtNotesValue) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        itemNameView.setText(preferences.getString("NewProductKey", "New Product"));
        nameInput.setText("");
        itemCodeInput.setText("");
        // Uses the company's currency when a company exists. currencySymbol and currencyCode are
        // filled only in that branch.
        if (companies != null && companies.size() > 0) {
            currencyCodeLocale = companies.get(0).getCurrencyLocale();
            String[] result = AllFunction.getCurrencySymbolAndCode(currencyCodeLocale);
            currencySymbol = result[0];
            currencyCode = result[1];
        } else {
            currencyCodeLocale = "en_US";
        }

        String[] currencyInfo = AllFunction.getCurrencySymbolAndCode(currencyCodeLocale);
        // Passing false shows the text without filtering or opening the list.
        currencyInput.setText(String.format("%s %s", currencyInfo[0], currencyInfo[1]), false);
        buyPriceInput.setText("");
        salePriceInput.setText("");
        unitTypeInput.setText("");
        unitType = "";
        // New products default to a quantity of 1 and show stock as "-" with 0 on hand until stock
        // is recorded.
        defaultQuantityInput.setText("1");
        stockValueInput.setText("-");
        onHandStockInput.setText("0");
        stockValue = "0.0";
        stockSwitch.setChecked(true);
        taxSwitch.setChecked(true);
        buyTaxInput.setText("");
        buyTaxInput.setClickable(true);
        // The tax fields accept taps but not focus, so a tap opens the selection popup instead of
        // the keyboard.
        buyTaxInput.setFocusable(false);
        buyTaxInput.setThreshold(0);
        buyTaxInput.setOnClickListener(v -> onBuyTaxTouched(v));
        saleTaxInput.setText("");
        saleTaxInput.setClickable(true);
        saleTaxInput.setFocusable(false);
        saleTaxInput.setThreshold(0);
        saleTaxInput.setOnClickListener(v -> onSaleTaxTouched(v));
        salesTaxIds = "";
        buyTaxInput.setTextColor(getResources().getColor(R.color.black));
        saleTaxInput.setTextColor(getResources().getColor(R.color.black));
        notesInput.setText("");

        // Task prefill applies only in new-edit mode. The one tax list is shared by activeTaxes,
        // buyTaxes and saleTaxes, and the task's rate fills both the buy and sale price.
        if (isFromNewEdit && taskProductData != null) {
            activeTaxes = new ArrayList<>();
            buyTaxes = activeTaxes;
            saleTaxes = activeTaxes;
            nameInput.setText(taskProductData.getName());
            itemCodeInput.setText(taskProductData.getItemCode());

            currencyInput.setText(String.format("%s %s", currencyInfo[0], currencyInfo[1]), false);
            buyPriceInput.setText(AllFunction.formatAmount(String.valueOf(taskProductData.getRate()), "", false, false, "", false, "", getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
            salePriceInput.setText(AllFunction.formatAmount(String.valueOf(taskProductData.getRate()), "", false, false, "", false, "", getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
            categoryInput.setText("");
            unitTypeInput.setText("");

            // A task quantity of 0.0 becomes the default of 1.
            if (taskProductData.getQuantity() == 0.0) {
                defaultQuantityInput.setText("1");
            } else {
                defaultQuantityInput.setText(AllFunction.formatNumber(taskProductData.getQuantity(), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
            }
            notesInput.setText(taskProductData.getNotes());

            for (int k = 0; k < taskProductData.getTax().size(); k++) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("NAME", taskProductData.getTax().get(k).getTaxName());
                item.put("PK", taskProductData.getTax().get(k).getParentTaxPk());
                activeTaxes.add(item);
            }

            // The empty-string check comes before Integer.parseInt, so a blank type skips the
            // parse. A first tax of type 2 makes every inclusive flag true.
            if (taskProductData.getTax().size() > 0 && !taskProductData.getTax().get(0).getTaxType().equals("")
                    && Integer.parseInt(taskProductData.getTax().get(0).getTaxType()) == 2) {
                taxInclusive = true;
                buyTaxInclusive = true;
                saleTaxInclusive = true;
            }

            // Marks the prefilled taxes in taxList and shows their names on both fields. Only
            // salesTaxIds receives the ids; buyTaxIds and saleTaxIds stay empty.
            if (activeTaxes.size() > 0) {
                for (int j = 0; j < taxList.size(); j++) {
                    for (int k = 0; k < activeTaxes.size(); k++) {
                        if (taxList.get(j).getPrimaryKey().equalsIgnoreCase(activeTaxes.get(k).get("PK"))) {
                            taxList.get(j).setSelected(true);
                        }
                    }
                }
                for (int j = 0; j < activeTaxes.size(); j++) {
                    if (j == 0) {
                        taxNames = activeTaxes.get(j).get("NAME");
                        salesTaxIds = activeTaxes.get(j).get("PK");
                    } else {
                        taxNames = taxNames + ", " + activeTaxes.get(j).get("NAME");
                        salesTaxIds = salesTaxIds + "," + activeTaxes.get(j).get("PK");
                    }
                }
                buyTaxInput.setTextColor(Color.BLACK);
                saleTaxInput.setTextColor(Color.BLACK);
                buyTaxInput.setText(taxNames);
                saleTaxInput.setText(taxNames);
            } else {
                salesTaxIds = "";
                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                buyTaxInput.setText("");
                saleTaxInput.setText("");
            }
        }
    }

    /**
     * Scrolls so the currency field sits near the top before its list opens: after 200 ms with the
     * keyboard up, otherwise 800 ms. The offset is two name-row heights, worked out once; a 120 px
     * row gives 240.
     */
    private void scrollToPosition() {
        long delay = isKeyboardVisible ? 200L : 800L;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    if (scrollOffset == 0) {
                        scrollOffset = nameRow.getMeasuredHeight() * 2;
                    }
                    scrollView.scrollTo(0, scrollOffset);
                }
            }
        }, delay);
    }

    /**
     * Scrolls toward the category field before its list opens. The offset is five name-row
     * heights, measured on every call; a 120 px row gives 600.
     */
    private void scrollToFooter() {
        long delay = isKeyboardVisible ? 200L : 800L;
        int offset = nameRow.getMeasuredHeight() * 5;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, offset);
            }
        }, delay);
    }

    /**
     * Offers camera, gallery and cancel, plus remove when an image exists. Choices are matched by
     * label text rather than position. Camera and gallery both set pickMode and then launch the
     * permission screen with code 14. onImageResult then opens the matching picker. The camera
     * path needs either any camera or a front camera, otherwise an alert is shown.
     */
    private void showImageOptions() {
        CharSequence[] selectImage = {preferences.getString("TakePhotoKey", "Take Photo"), preferences.getString("ChooseExistingPhotoKey", "Choose Existing Photo"),
                preferences.getString("RemovePhotoKey", "Remove Photo"), preferences.getString("CancelKey", "Cancel")};

        CharSequence[] selectAnotherImage = {preferences.getString("TakePhotoKey", "Take Photo"), preferences.getString("ChooseExistingPhotoKey", "Choose Existing Photo"),
                preferences.getString("CancelKey", "Cancel")};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(preferences.getString("TakePhotoKey", "Take Photo"));
        if (imageBitmap == null) {
            builder.setItems(selectAnotherImage, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog,
                                    int item) {
                    if (selectAnotherImage[item].equals(preferences.getString("TakePhotoKey", "Take Photo"))) {
                        // Camera.
                        pickMode = 3;
                        PackageManager pm = getActivity().getPackageManager();
                        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            Intent requestPermissionIntent = new Intent(getActivity(), PermissionChecker.class);
                            requestPermissionIntent.putExtra("requestPermission", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            activityResultHelper.launch(14, requestPermissionIntent, new ActivityResultCallback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    onImageResult(14, resultCode, data);
                                }
                            });
                        } else if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                            Intent requestPermissionIntent = new Intent(getActivity(), PermissionChecker.class);
                            requestPermissionIntent.putExtra("requestPermission", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            activityResultHelper.launch(14, requestPermissionIntent, new ActivityResultCallback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    onImageResult(14, resultCode, data);
                                }
                            });
                        } else {
                            allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Camera Not Supported.",
                                    preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }, null, null, false);

                        }
                    } else if (selectAnotherImage[item].equals(preferences.getString("ChooseExistingPhotoKey", "Choose Existing Photo"))) {
                        // Gallery.
                        pickMode = 2;
                        Intent requestPermissionIntent = new Intent(getActivity(), PermissionChecker.class);
                        requestPermissionIntent.putExtra("requestPermission", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        activityResultHelper.launch(14, requestPermissionIntent, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                onImageResult(14, resultCode, data);
                            }
                        });
                    } else if (selectAnotherImage[item].equals(preferences.getString("CancelKey", "Cancel"))) {
                        dialog.dismiss();
                    }
                }
            });
            // Not cancelable, so the dialog closes only through one of its items.
            builder.setCancelable(false);
            builder.show();

        } else {
            builder.setItems(selectImage, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog,
                                    int item) {
                    if (selectImage[item].equals(preferences.getString("TakePhotoKey", "Take Photo"))) {
                        // Camera.
                        PackageManager pm = getActivity().getPackageManager();
                        pickMode = 3;
                        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            Intent requestPermissionIntent = new Intent(getActivity(), PermissionChecker.class);
                            requestPermissionIntent.putExtra("requestPermission", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            activityResultHelper.launch(14, requestPermissionIntent, new ActivityResultCallback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    onImageResult(14, resultCode, data);
                                }
                            });
                        } else if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                            Intent requestPermissionIntent = new Intent(getActivity(), PermissionChecker.class);
                            requestPermissionIntent.putExtra("requestPermission", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            activityResultHelper.launch(14, requestPermissionIntent, new ActivityResultCallback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    onImageResult(14, resultCode, data);
                                }
                            });
                        } else {
                            allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Camera Not Supported.",
                                    preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }, null, null, false);

                        }
                    } else if (selectImage[item].equals(preferences.getString("ChooseExistingPhotoKey", "Choose Existing Photo"))) {
                        // Gallery.
                        pickMode = 2;
                        Intent requestPermissionIntent = new Intent(getActivity(), PermissionChecker.class);
                        requestPermissionIntent.putExtra("requestPermission", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        activityResultHelper.launch(14, requestPermissionIntent, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                onImageResult(14, resultCode, data);
                            }
                        });
                    } else if (selectImage[item].equals(preferences.getString("RemovePhotoKey", "Remove Photo"))) {
                        // Removes only the in-memory image. On the next update, an existing image
                        // row is marked removed because imageBitmap is null.
                        dialog.dismiss();
                        productImage.setImageResource(R.drawable.ic_productnew);
                        imageBitmap = null;
                        imageData = null;
                    } else if (selectImage[item].equals(preferences.getString("CancelKey", "Cancel"))) {
                        dialog.dismiss();
                    }
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Unit types come from a fixed string array. A threshold of 0 lets the list open with an empty
     * field.
     */
    private void setupUnitAdapter() {
        ArrayAdapter adp = new ArrayAdapter<>(getContext(), R.layout.select_auto_unit_type, getResources().getStringArray(R.array.UnitTypeList));
        unitTypeInput.setThreshold(0);
        unitTypeInput.setAdapter(adp);
    }

    /**
     * Loads every category, fills in each one's parent name, and wires the field so typing clears
     * the chosen id while a dropdown pick sets it. Focus and click both refilter and open the list
     * after scrolling the field into view, and both honour the shared 2000 ms debounce.
     */
    private void setupCategoryInput() {
        CategoryRepository categoryLoader = new CategoryRepository();
        categories = new ArrayList<>();

        categories = categoryLoader.loadCategories(requireActivity(), "ALL", "0");

        // Resolve each category's parent name
        for (int l = 0; l < categories.size(); l++) {
            if (categories.get(l).getCode() == null || categories.get(l).getCode().equals("") || categories.get(l).getCode().equals("0")) {
                categories.get(l).setLabel("");
            } else {
                for (int m = 0; m < categories.size(); m++) {
                    if (categories.get(m).getNote().equals(categories.get(l).getCode())) {
                        categories.get(l).setLabel(categories.get(m).getExtra());
                    }
                }
            }
        }

        final CategoryFilterAdapter adapter = new CategoryFilterAdapter(requireActivity(), categories);
        categoryInput.setDropDownVerticalOffset(20);
        categoryInput.setAdapter(adapter);

        categoryInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Refilters with the current text before opening, so the list shows matches for
                // whatever is already typed. The open waits 300 ms and checks the fragment is
                // still attached.
                if (hasFocus && SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    scrollToFooter();
                    if (!categoryInput.getText().toString().equals("")) {
                        adapter.getFilter().filter(categoryInput.getText().toString());
                    } else {
                        adapter.getFilter().filter("");
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && categoryInput != null) {
                                categoryInput.showDropDown();
                            }
                        }
                    }, 300);
                }
            }
        });

        categoryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks wait getScrollDelay instead of 300 ms, because a tap starts the footer
                // scroll and the list should open after the scroll has settled.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    scrollToFooter();
                    if (!categoryInput.getText().toString().equals("")) {
                        adapter.getFilter().filter(categoryInput.getText().toString());
                    } else {
                        adapter.getFilter().filter("");
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && categoryInput != null) {
                                categoryInput.showDropDown();
                            }
                        }
                    }, getScrollDelay());
                }
            }
        });

        // Handle text change
        categoryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips changes made by a completion. Any real edit drops categoryId, so a typed
                // name is resolved or created by saveCategoryIfNew at save time. Clearing the text
                // resets the filter and reopens the full list after 200 ms.
                if (!categoryInput.isPerformingCompletion()) {
                    if (!categoryId.equals("")) {
                        categoryId = "";
                    }
                    if (s.toString().isEmpty()) {
                        adapter.getFilter().filter("");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (categoryInput != null && isAdded()) {
                                    categoryInput.showDropDown();
                                }
                            }
                        }, 200);
                    }
                }
            }
        });

        // Handle item selection
        categoryInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered list, not the full one. The title is stored as
                // the id and the extra is shown as the name. The text is set with false, which
                // makes isPerformingCompletion true during the change, so the watcher above does
                // not clear the id just set.
                DataParcel category = adapter.getFilteredList().get(position);
                categoryId = category.getTitle();
                categoryInput.setText(adapter.getFilteredList().get(position).getExtra(), false);
                categoryInput.setSelection(categoryInput.getText().toString().length());
            }
        });
    }

    /**
     * The adapter starts with the short currency list and marks the current locale, or "en_US"
     * when none is set. Focus or click with text present switches to the full list and filters it
     * by that text; an empty field keeps the short list. Only a pick from the list sets
     * currencyCodeLocale again after typing.
     */
    private void setupCurrencyInput() {
        ArrayList<CurrencyModel> currencies = AllFunction.getCurrencyList(requireActivity());
        String iden = currencyCodeLocale.equalsIgnoreCase("") ? "en_US" : currencyCodeLocale;
        currencyInput.setDropDownVerticalOffset(20);
        final CurrencyAdapter adapter = new CurrencyAdapter(requireActivity(), currencies, iden);
        currencyInput.setAdapter(adapter);

        currencyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    scrollToPosition();
                    if (!currencyInput.getText().toString().equalsIgnoreCase("")) {
                        adapter.setCurrencies(AllFunction.getAllCurrencyList(requireActivity()));
                        adapter.getFilter().filter(currencyInput.getText().toString());
                    } else {
                        adapter.setCurrencies(AllFunction.getCurrencyList(requireActivity()));
                        adapter.getFilter().filter("");
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The focus path also checks that the activity is not destroyed before
                            // opening the list after the delay.
                            if (isAdded() && currencyInput != null && !requireActivity().isDestroyed()) {
                                currencyInput.showDropDown();
                            }
                        }
                    }, getScrollDelay());

                }
            }
        });

        currencyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 2000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    scrollToPosition();
                    if (!currencyInput.getText().toString().equalsIgnoreCase("")) {
                        adapter.setCurrencies(AllFunction.getAllCurrencyList(requireActivity()));
                        adapter.getFilter().filter(currencyInput.getText().toString());
                    } else {
                        adapter.setCurrencies(AllFunction.getCurrencyList(requireActivity()));
                        adapter.getFilter().filter("");
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && currencyInput != null) {
                                currencyInput.showDropDown();
                            }
                        }
                    }, getScrollDelay());
                }

            }
        });

        // A one-element array so the anonymous watcher can change the flag. It makes the switch to
        // the full currency list happen once per stretch of typing, until the field is emptied
        // again.
        final boolean[] filtered = {false};
        currencyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typed change clears currencyCodeLocale, so saving is blocked until a
                // currency is picked again. Emptying the field restores the short list and reopens
                // it after 600 ms.
                if (!currencyInput.isPerformingCompletion()) {
                    if (!currencyCodeLocale.equalsIgnoreCase("")) {
                        currencyCodeLocale = "";
                    }
                    if (s.toString().isEmpty()) {
                        filtered[0] = false;
                        adapter.setSelectedCurrency("");
                        adapter.setCurrencies(AllFunction.getCurrencyList(requireActivity()));
                        adapter.getFilter().filter("");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded() && currencyInput != null) {
                                    currencyInput.showDropDown();
                                }
                            }
                        }, 600);
                    } else {
                        if (!filtered[0]) {
                            filtered[0] = true;
                            adapter.setCurrencies(AllFunction.getAllCurrencyList(requireActivity()));
                        }
                    }
                }
            }
        });

        currencyInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current list. The identifier becomes
                // currencyCodeLocale and the field shows the symbol and code, such as "$ USD".
                // Setting the text with false keeps the watcher from clearing the locale just
                // chosen.
                CurrencyModel currency = adapter.currencies.get(position);
                currencyCodeLocale = currency.getIdentifier();
                currencyInput.setText(String.format("%s %s", currency.getCurrencySymbol(), currency.getCurrencyCode()), false);
                currencyInput.setSelection(currencyInput.getText().toString().length());
            }
        });
    }

    /**
     * When the HSN row is shown, the quantity divider is hidden, so only one divider separates the
     * rows.
     */
    private void setHsnVisibility(boolean visible) {
        hsnRow.setVisibility(visible ? View.VISIBLE : View.GONE);
        hsnDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        qtyDivider.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Saves the edited product. It checks the SKU again, writes the update and an update activity
     * row, then inserts, updates or marks removed the image row depending on imageId and
     * imageBitmap. It reloads view mode and reports the id with status "update" to the host.
     * Unlike saveNewProduct, the first argument to buildTaxDetail is allTaxIds.
     */
    private void saveCategoryAndProduct() {
        if (isSkuDuplicate() && itemCodeInput.getText().toString().trim().length() > 0) {
            allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("SKUDuplicateAlertKey", "SKU already exists in one product. Please try to add a new SKU for this product."),
                    preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, null, null, false);
        } else {
            DatabaseHelper db = new DatabaseHelper(getActivity());
            db.open();
            String qty = defaultQuantityInput.getText().toString();
            if (qty.equalsIgnoreCase("")) {
                qty = "1";
            }

            String taxable = "";
            if (taxSwitch.isChecked()) {
                taxable = "1";
            } else {
                taxable = "0";
            }

            String stockFlag = "";
            if (stockSwitch.isChecked()) {
                stockFlag = "1";
            } else {
                stockFlag = "0";
            }

            saveCategoryIfNew();
            Locale locale = new Locale(getSecondaryTitle(), getTertiaryTitle());
            // Used only when the popup has not set allTaxIds already: the buy ids alone, the sale
            // ids alone, or buy then sale joined by a comma.
            if (allTaxIds.isEmpty()) {
                if (buyTaxIds.isEmpty()) {
                    allTaxIds = saleTaxIds;
                } else {
                    if (saleTaxIds.isEmpty()) {
                        allTaxIds = buyTaxIds;
                    } else {
                        if (!(buyTaxIds.isEmpty()) && !(saleTaxIds.isEmpty())) {
                            allTaxIds = buyTaxIds + "," + saleTaxIds;
                        }
                    }
                }
            }

            String taxDetail = allFunction.buildTaxDetail(allTaxIds, buyTaxIds, saleTaxIds, buyTaxInclusive ? 2 : 1, new ArrayList<>(), saleTaxInclusive ? 2 : 1);

            // The same de-duplication as in saveNewProduct: "T1,T1,T2" is stored as "T1, T2", in
            // set order.
            List<String> tax_ids = Arrays.asList(allTaxIds.split(","));
            Set<String> uniqueIds = new HashSet<>(tax_ids);
            String result = uniqueIds.toString().replace("[", "").replace("]", "");

            if (!currencyCodeLocale.isEmpty()) {
                db.updateProduct(productId, 1, 1,
                        AllFunction.parseNumber(locale, qty), AllFunction.parseNumber(locale, salePriceInput.getText().toString()), itemCodeInput.getText().toString().trim(), nameInput.getText().toString(), notesInput.getText().toString(), preferences.getString(AppConstants.companyIdKey, ""),
                        false, AppConstants.activeStatus, categoryId, String.valueOf(AllFunction.parseNumber(locale, buyPriceInput.getText().toString())), unitTypeInput.getText().toString(), currencyCodeLocale, result, taxable, stockFlag, taxDetail, hsnInput.getText().toString().trim(), 0L, 0L);
                String activityId = "ACT-" + UUID.randomUUID().toString();
                String companyPk = preferences.getString(AppConstants.companyIdKey, "1");
                db.insertActivity(activityId, companyPk, productId, DbConstants.Companion.productModule(), DbConstants.Companion.updateAction(), nameInput.getText().toString(), "", "", "", "", 0, 0, Calendar.getInstance().getTimeInMillis(), 0, false, 0);
            }
            // With no image row yet, a row is inserted only when a bitmap exists. With an existing
            // row, it is rewritten with the new bytes, or marked with the removed status when the
            // image was cleared.
            if (imageId.equalsIgnoreCase("")) {
                if (imageBitmap != null) {
                    imageData = AllFunction.bitmapToBytes(getActivity(), imageBitmap);
                    String imageInfoId = "IMGINFO-" + UUID.randomUUID().toString();
                    db.insertImageInfo(imageInfoId, 1, 1, preferences.getString(AppConstants.companyIdKey, ""),
                            "", "", "", "", "",
                            "", "", "5", imageData, preferences.getString("current_user_id", ""), AppConstants.activeStatus, "", productId, false, 0L, 0L);
                }
            } else {
                if (imageBitmap != null) {
                    imageData = AllFunction.bitmapToBytes(getActivity(), imageBitmap);
                    db.updateImageInfo(imageId, 1, 1, preferences.getString(AppConstants.companyIdKey, ""),
                            "", "", "", "", "",
                            "", "", "5", imageData, "", productId, false, AppConstants.activeStatus, 0L, 0L);
                } else {
                    db.updateImageInfo(imageId, 1, 1, preferences.getString(AppConstants.companyIdKey, ""),
                            "", "", "", "", "",
                            "", "", "5", imageData, "", productId, false, AppConstants.removedStatus, 0L, 0L);
                }
            }

            db.close();
            // A new-edit host receives the id with IS_FROM_NEW_EDIT set to false. Other activity
            // hosts receive the "PK" and "status" extras. Non-activity hosts get the same intent
            // through their target fragment with result code 1.
            setViewMode(productId, isFromNewEdit);
            AllFunction.notifyDataChanged(getActivity());
            Intent sendIntent = new Intent();
            sendIntent.putExtra("PK", productId);
            sendIntent.putExtra("status", "update");
            if (requireActivity() instanceof ProductDetailActivity) {
                if (isFromNewEdit) {
                    Intent productData = new Intent();
                    productData.putExtra("productID", productId);
                    productData.putExtra("IS_FROM_NEW_EDIT", false);
                    productData.putExtra("PRODUCT_POSITION", productPosition);
                    requireActivity().setResult(Activity.RESULT_OK, productData);
                } else {
                    requireActivity().setResult(Activity.RESULT_OK, sendIntent);
                }
                requireActivity().finish();
            } else {
                getTargetFragment().onActivityResult(getTargetRequestCode(), 1, sendIntent);
            }

        }
    }

    /**
     * Handles the results of every screen launched here, and acts only on RESULT_OK. Code 9999
     * opens the barcode scanner, 12 refreshes stock after the stock screen, 14 opens the camera or
     * gallery after permissions, 1006 and 1007 send the photo to cropping, 203 takes the cropped
     * image, and 104 reloads the HSN setting. The codes are distinct, so at most one branch runs.
     */
    private void onImageResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 9999) {
                // After camera permission for the SKU scan, the scanner opens only when a back
                // camera is present; otherwise a toast explains why.
                if (allFunction.hasCamera(requireActivity())) {
                    try {
                        if (allFunction.hasBackCamera()) {
                            openQrScanner(2);
                        } else {
                            Toast.makeText(requireActivity(), "Back Camera Not Available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Camera Not Supported.", Toast.LENGTH_SHORT).show();
                }
            }

            if (requestCode == 12) // stock function
            {
                // Acts only when the stock screen reports "yes". It re-reads the quantity, turning
                // a null or empty result into "0.0", then shows it. On tablets the display depends
                // on editMode 1; on phones it depends on whether the product is new.
                if (data != null && data.getStringExtra("stockUpdated").equalsIgnoreCase("yes")) {
                    DatabaseHelper db = new DatabaseHelper(getActivity());
                    db.open();
                    stockValue = db.dao.getStockQuantity(productId, 0, poCountStock);
                    if (stockValue == null || stockValue.equalsIgnoreCase("")) {
                        stockValue = "0.0";
                    }
                    stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));

                    if (AllFunction.isTablet(requireActivity())) {
                        if (editMode == 1) {
                            updateStockButton.setVisibility(View.VISIBLE);
                            stockRow.setVisibility(View.VISIBLE);
                            stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                            onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                        } else {
                            stockValueInput.setText("-");
                            onHandStockInput.setText("0");
                        }
                    } else {
                        if (!isNewProduct) {
                            updateStockButton.setVisibility(View.VISIBLE);
                            stockRow.setVisibility(View.VISIBLE);
                            stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                            onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                        } else {
                            stockValueInput.setText("-");
                            onHandStockInput.setText("0");
                        }
                    }

                    // Staff never see the stock controls, whatever the branches above set.
                    if (AppConstants.userAccess.getProduct() == DbConstants.Companion.staffRole()) {
                        updateStockButton.setVisibility(View.GONE);
                        stockRow.setVisibility(View.GONE);
                    }

                    // Marks stock tracking on in the database. The switch is then set in code;
                    // onCheckedChanged ignores this because the switch is not pressed.
                    db.updateStockStatus(productId, "1");
                    db.close();
                    stockSwitch.setChecked(true);
                    stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    // When the scanner camera is active on a tablet host, the target fragment is
                    // told as well.
                    if (getCameraActive() && getActivity() instanceof TabletActivity) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
                    }
                    AllFunction.notifyDataChanged(requireActivity());
                }
                // Runs even when stock did not change, so the status figures always reflect the
                // latest data after the stock screen closes.
                loadStockCounts();
            }

            if (requestCode == 14) {
                if (pickMode == 3) {
                    // The camera writes to temp.jpg in the app's image folder through the
                    // FileProvider authority. imageFile keeps that file so the 1006 branch can
                    // decode it.
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photo = new File(AllFunction.getImageFolder(requireContext()), "temp.jpg");
                    Uri photoURI = FileProvider.getUriForFile(requireActivity(), "com.evdedor.miandroid.provider", photo);
                    imageFile = photo;
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    takePicture.putExtra("return-data", true);
                    activityResultHelper.launch(1006, takePicture, new ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            onImageResult(1006, resultCode, data);
                        }
                    });
                }
                if (pickMode == 2) {
                    try {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activityResultHelper.launch(1007, pickPhoto, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                onImageResult(1007, resultCode, data);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            if (requestCode == 1006) {
                try {
                    // inSampleSize 2 halves each side while decoding, so a 4000×3000 photo loads
                    // as 2000×1500. The photo is rotated from the file's data and handed to the
                    // crop screen through AppConstants.cropBitmap with a rectangle shape.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    options.inScaled = false;
                    Bitmap decodeFile = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    Bitmap bpm = Bitmap.createScaledBitmap(decodeFile, decodeFile.getWidth(), decodeFile.getHeight(), true);
                    Bitmap imagerotate = AllFunction.rotateImage(imageFile, bpm);
                    AppConstants.cropBitmap = imagerotate;
                    Intent i = new Intent(getActivity(), CropImageActivity.class);
                    i.putExtra("Shape", "Rectangle");
                    activityResultHelper.launch(203, i, new ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            onImageResult(203, resultCode, data);
                        }
                    });
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            if (requestCode == 1007) {
                // Gallery picks resolve to a file path when possible. Files under 5 MB load
                // directly; larger ones use the large-image decoder and are then scaled to
                // 1024×1024. Path-based images are rotated from the file. Without a path, the URI
                // is loaded directly and not rotated.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String path = UriPathResolver.INSTANCE.getPathFromUri(getActivity(), uri);

                    Bitmap newbitmap = null;
                    if (path != null) {
                        File f = new File(path);
                        float sizeInMb = AllFunction.toMegabytes(f.length());
                        if (sizeInMb < 5.0f) {
                            newbitmap = AllFunction.loadBitmap(f);
                        } else {
                            newbitmap = AllFunction.decodeLargeBitmap(path, getActivity());

                            if (newbitmap != null) {
                                newbitmap = Bitmap.createScaledBitmap(newbitmap, 1024, 1024, true);
                            }
                        }

                        newbitmap = AllFunction.rotateImage(f, newbitmap);
                    } else {
                        newbitmap = AllFunction.loadBitmapFromUri(uri, getActivity());
                    }

                    // A bitmap that fails to decode shows an alert instead of opening the crop
                    // screen.
                    if (newbitmap != null) {
                        AppConstants.cropBitmap = newbitmap;
                        Intent i = new Intent(getActivity(), CropImageActivity.class);
                        i.putExtra("Shape", "Rectangle");
                        activityResultHelper.launch(203, i, new ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                onImageResult(203, resultCode, data);
                            }
                        });
                    } else {
                        allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Please check your image",
                                preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }, null, null, false);
                    }

                } else {
                    allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Please try again",
                            preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                }
            }

            if (requestCode == 203) {
                // The crop result's file replaces imageFile. An oval crop is converted to an oval
                // bitmap. A rectangle crop is shown at full size, then resized with a limit of 400
                // before it is stored. The cropped file is deleted and imageData re-encoded, so a
                // later save writes the resized bitmap.
                CropImageView.CropResult result = CropImageHelper.getActivityResult(data);
                if (result != null) {
                    if (data.getExtras() != null) {
                        final Bundle extras = data.getExtras();
                        imageFile = new File(result.getUri().getPath());
                        imageBitmap = AllFunction.loadBitmap(imageFile);

                        if (imageFile != null) {
                            if (String.valueOf(extras.get("Shape")).equalsIgnoreCase(getResources().getString(R.string.oval))) {
                                imageBitmap = CropImageHelper.toOvalBitmap(AllFunction.loadBitmap(imageFile));
                                productImage.setImageBitmap(imageBitmap);
                            } else {
                                Bitmap a = AllFunction.loadBitmap(imageFile);
                                imageBitmap = a;
                                productImage.setImageResource(0);
                                productImage.setImageBitmap(imageBitmap);
                                imageBitmap = AllFunction.resizeBitmap(imageBitmap, 400);
                            }

                            File f = imageFile;
                            if (f != null) {
                                f.delete();
                            }

                            imageData = AllFunction.bitmapToBytes(getActivity(), imageBitmap);
                        } else {
                            allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Please select image less than 2 mb",
                                    preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }, null, null, false);
                        }
                    }
                }
            }

            // Returning from the settings screen re-applies the HSN setting.
            if (requestCode == 104) {
                loadHsnSetting();
                setHsnVisibility(showHsn);
            }
        }
    }

    /**
     * Resolves a typed category that was not picked from the list. If no category with that
     * trimmed name exists, it inserts one with a new "CAT-" id at the next order value. Otherwise
     * it takes the id from categories by exact name match, with the last match winning. It does
     * nothing when categoryId is already set or the text is blank.
     */
    private void saveCategoryIfNew() {

        if (categoryId.equals("") && !(categoryInput.getText().toString().trim().equals(""))) {
            DatabaseHelper db = new DatabaseHelper(getActivity());
            db.open();
            int sequence = db.getNextCategoryOrder();
            if (db.getCategoryCount(categoryInput.getText().toString().trim()) == 0 && !(categoryInput.getText().toString().trim().isEmpty())) {
                categoryId = "CAT-" + UUID.randomUUID().toString();
                db.insertCategory(categoryId, 1, 1, sequence, 0, preferences.getString(AppConstants.companyIdKey, "1"), categoryInput.getText().toString().trim(), "", "", 0, preferences.getString("current_user_id", "0"), false, 0L, 0L);
            } else {

                if (categories.size() > 0) {
                    for (int startAt = 0; startAt < categories.size(); startAt++) {
                        if (categories.get(startAt).getExtra().equals(categoryInput.getText().toString().trim())) {
                            categoryId = categories.get(startAt).getTitle();
                        }
                    }
                }
            }
            db.close();
        }
    }

    /**
     * Loads one product by id and shows it read-only with editMode 1. It fills every field and
     * works out the stored taxes from the JSON detail or the legacy id list. It marks those taxes
     * in a fresh taxList and loads the product image. Any role other than owner or admin loses the
     * done, duplicate and settings buttons.
     */
    private void setViewMode(String id, boolean isFromNewEdit) {
        if (AppConstants.userAccess.getProduct() == DbConstants.Companion.ownerRole() || AppConstants.userAccess.getProduct() == DbConstants.Companion.adminRole()) {
            doneButton.setVisibility(View.VISIBLE);
            duplicateButton.setVisibility(View.VISIBLE);
            settingButton.setVisibility(View.GONE);
        } else {
            doneButton.setVisibility(View.GONE);
            duplicateButton.setVisibility(View.GONE);
            settingButton.setVisibility(View.GONE);
        }
        editMode = 1;
        stockSection.setVisibility(View.VISIBLE);

        if (AllFunction.isTablet(requireActivity())) {
            backButton.setVisibility(View.VISIBLE);
            doneButton.setContentDescription(preferences.getString("EditKey", "Edit"));
            doneButton.setImageResource(R.drawable.ic_edit_fill_white);
            // On tablets the duplicate icon is tinted white for app type 2.
            if (getAppType() == 2) {
                duplicateButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
            }
        } else {
            if (requireActivity() instanceof ProductDetailActivity) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }
            doneButton.setContentDescription(preferences.getString("EditKey", "Edit"));
            doneButton.setImageResource(R.drawable.ic_edit_fill_white);
            backButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
            if (preferences.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
                backButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
                duplicateButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black));
            }

            updateStockButton.setOnClickListener(this);
        }
        nameInput.setEnabled(false);
        itemCodeInput.setEnabled(false);
        hsnInput.setEnabled(false);
        currencyInput.setEnabled(false);
        buyPriceInput.setEnabled(false);
        stockStatusRow.setVisibility(View.VISIBLE);
        stockStatusHeader.setVisibility(View.VISIBLE);
        onHandStockInput.setEnabled(false);
        committedStockInput.setEnabled(false);
        availableSaleInput.setEnabled(false);
        toBeBilledInput.setEnabled(false);
        toBeInvoicedInput.setEnabled(false);
        salePriceInput.setEnabled(false);
        categoryInput.setEnabled(false);
        // A drop-down height of 0 keeps the disabled category field from opening a list.
        categoryInput.setDropDownHeight(0);
        unitTypeInput.setEnabled(false);
        defaultQuantityInput.setEnabled(false);
        updateStockButton.setEnabled(true);
        buyTaxInput.setEnabled(false);
        saleTaxInput.setEnabled(false);
        notesInput.setEnabled(false);
        stockSwitch.setEnabled(false);

        if (AppConstants.userAccess.getProduct() == DbConstants.Companion.staffRole()) {
            stockSwitch.setEnabled(false);
        }
        taxSwitch.setEnabled(false);
        itemCodeScanButton.setEnabled(false);
        captureImageLayout.setEnabled(false);
        notesInput.setMaxLines(Integer.MAX_VALUE);

        // The flag is set while the product loads and cleared right after the load returns.
        AppConstants.loadingDetail = true;

        ProductDetailLoader productDetailLoader = new ProductDetailLoader();
        ArrayList<ProductDetail> array = productDetailLoader.loadProducts(getActivity(), "ONE", id);
        AppConstants.loadingDetail = false;
        if (array != null && array.size() > 0) {
            ProductDetail det = array.get(0);
            // isNewProduct is true here only when called from setEditMode, which gives the "Edit
            // Product" title; otherwise the product's name is shown.
            if (isNewProduct) {
                itemNameView.setText(preferences.getString("EditProductKey", "Edit Product"));
            } else {
                itemNameView.setText(det.getName());
            }
            nameInput.setText(det.getName());
            categoryId = det.getCategoryId();
            if (det.getItemCode() != null) {
                itemCodeInput.setText(det.getItemCode());
            } else {
                itemCodeInput.setText("");
            }

            // A product that has an HSN value always shows the HSN row, even when the setting
            // hides it.
            if (det.getHsn().length() > 0) {
                hsnInput.setText(det.getHsn());
                setHsnVisibility(true);
            }

            // A record without a currency falls back to the company's locale, then to "en_US", and
            // the record object is updated to match.
            if (det.currency == null || det.currency.equalsIgnoreCase("")) {
                if (companies != null && companies.size() > 0) {
                    det.currency = companies.get(0).getCurrencyLocale();
                } else {
                    det.currency = "en_US";
                }
            }
            currencyCodeLocale = det.currency;

            String[] currencyInfo = AllFunction.getCurrencySymbolAndCode(currencyCodeLocale);
            // Setting the text with false makes isPerformingCompletion true, so the currency
            // watcher does not clear the currencyCodeLocale assigned just above.
            currencyInput.setText(String.format("%s %s", currencyInfo[0], currencyInfo[1]), false);

            if (det.buyPrice == null) {
                buyPriceInput.setText("");
                buyPrice = "";
            } else {
                buyPriceInput.setText(AllFunction.formatAmount(det.buyPrice, "", false, false, "", false, "", getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                buyPrice = det.buyPrice;
            }
            if (det.getSalePrice() == null) {
                salePriceInput.setText("");
            } else {
                salePriceInput.setText(AllFunction.formatAmount(det.getSalePrice(), "", false, false, "", false, "", getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
            }
            if (det.getCategoryName() == null) {
                categoryInput.setHint(preferences.getString("OptionalKey", "Optional"));
            } else {
                categoryInput.setText(det.getCategoryName(), false);
            }
            if (det.unit == null) {
                unitTypeInput.setText("");
                unitType = "";
            } else {
                unitType = det.unit;
                unitTypeInput.setText(det.unit);
            }
            // A missing default quantity displays as 1 but leaves defaultQuantity empty for the
            // stock screen.
            if (det.getDefaultQuantity() == null || det.getDefaultQuantity().equalsIgnoreCase("")) {
                defaultQuantityInput.setText("1");
                defaultQuantity = "";
            } else {
                defaultQuantityInput.setText(AllFunction.formatNumber(Double.parseDouble(det.getDefaultQuantity()), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                defaultQuantity = det.getDefaultQuantity();
            }
            // The record's price field feeds the stock display and stockValue. When stock tracking
            // is on (null, "" or "1"), the number is shown. Otherwise stock shows "-" with 0 on
            // hand.
            if (det.getPrice() == null || det.getPrice().equalsIgnoreCase("")) {
                updateStockButton.setVisibility(View.VISIBLE);
                stockRow.setVisibility(View.VISIBLE);
                if (det.stockEnabled == null || det.stockEnabled.equalsIgnoreCase("1") || det.stockEnabled.equalsIgnoreCase("")) {
                    stockValueInput.setText(AllFunction.formatNumber(0.0, getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    onHandStockInput.setText(AllFunction.formatNumber(0.0, getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                } else {
                    stockValueInput.setText("-");
                    onHandStockInput.setText("0");
                }
                stockValue = "0.0";
            } else {
                updateStockButton.setVisibility(View.VISIBLE);
                stockRow.setVisibility(View.VISIBLE);
                if (det.stockEnabled == null || det.stockEnabled.equalsIgnoreCase("1") || det.stockEnabled.equalsIgnoreCase("")) {
                    stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(det.getPrice()), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(det.getPrice()), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                } else {
                    stockValueInput.setText("-");
                    onHandStockInput.setText("0");
                }
                stockValue = det.getPrice();
            }
            // Stock controls are always shown at this point, and the staff check below hides them
            // again.
            updateStockButton.setVisibility(View.VISIBLE);
            stockRow.setVisibility(View.VISIBLE);
            if (det.stockEnabled == null || det.stockEnabled.equalsIgnoreCase("1") || det.stockEnabled.equalsIgnoreCase("")) {
                stockSwitch.setChecked(true);
            } else {
                stockSwitch.setChecked(false);
            }

            if (AppConstants.userAccess.getProduct() == DbConstants.Companion.staffRole()) {
                updateStockButton.setVisibility(View.GONE);
                stockRow.setVisibility(View.GONE);
            }
            // A null or empty taxable value counts as taxable; only "0" turns the switch off.
            if (det.taxable == null || det.taxable.equalsIgnoreCase("")) {
                taxSwitch.setChecked(true);
            } else {
                if (det.taxable.equalsIgnoreCase("0")) {
                    taxSwitch.setChecked(false);
                } else {
                    taxSwitch.setChecked(true);
                }
            }
            if (det.getNotes() == null) {
                notesInput.setText("");
            } else {
                String notes = det.getNotes();
                notesInput.setText(notes);
            }
            // In view mode the tax fields take no clicks or focus, so the popup cannot open.
            buyTaxInput.setClickable(false);
            buyTaxInput.setFocusable(false);
            buyTaxInput.setThreshold(0);
            saleTaxInput.setClickable(false);
            saleTaxInput.setFocusable(false);
            saleTaxInput.setThreshold(0);

            activeTaxes = new ArrayList<HashMap<String, String>>();
            buyTaxes = new ArrayList<>();
            saleTaxes = new ArrayList<>();
            taxJson = new JSONArray();
            salesTaxJson = new JSONArray();
            String[] taxs = new String[0];
            String[] buyTaxIdList = new String[0];
            String[] saleTaxIdList = new String[0];
            // An empty tax detail falls back to the legacy comma list in taxIds. Otherwise the
            // detail is JSON. Tax2 holds buy_price and sales_price objects, each with a "Tax" id
            // array and a "taxType", where "2" means inclusive. Tax1 holds a single list. For
            // example, {"Tax2":{"sales_price":{"Tax":["T1"],"taxType":"2"}}} makes T1 an inclusive
            // sale tax. Any parse error leaves the id arrays empty.
            if (det.getTaxDetail() == null || det.getTaxDetail().equalsIgnoreCase("")) {
                if (det.taxIds != null && !det.taxIds.equalsIgnoreCase("")) {
                    taxs = det.taxIds.split(",");
                }
            } else {
                String tax = det.getTaxDetail();
                try {
                    JSONObject taxObject = new JSONObject(tax);
                    if (taxObject.has("Tax2")) {
                        JSONObject tax2 = taxObject.getJSONObject("Tax2");
                        if (tax2.has("buy_price")) {
                            JSONObject buyPriceTax = tax2.getJSONObject("buy_price");
                            JSONArray jsonArray = buyPriceTax.getJSONArray("Tax");
                            taxInclusive = buyPriceTax.get("taxType").toString().equals("2");
                            buyTaxInclusive = buyPriceTax.get("taxType").toString().equals("2");
                            buyTaxIdList = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                buyTaxIdList[i] = jsonArray.getString(i);
                            }
                        }

                        if (tax2.has("sales_price")) {
                            JSONObject salesPriceTax = tax2.getJSONObject("sales_price");
                            JSONArray jsonArray = salesPriceTax.getJSONArray("Tax");
                            taxInclusive = salesPriceTax.get("taxType").toString().equals("2");
                            saleTaxInclusive = salesPriceTax.get("taxType").toString().equals("2");
                            saleTaxIdList = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                saleTaxIdList[i] = jsonArray.getString(i);
                            }
                        }
                    } else if (taxObject.has("Tax1")) {
                        JSONObject tax1 = taxObject.getJSONObject("Tax1");
                        JSONArray jsonArray = tax1.getJSONArray("Tax");
                        taxInclusive = tax1.get("taxType").toString().equals("2");
                        taxs = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            taxs[i] = jsonArray.getString(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each stored id is resolved to its tax record, taking the first match. Ids with no
            // record are skipped, so deleted taxes drop out of the display. Every resolved tax is
            // also added to taxJson for the stock screen.
            if (buyTaxIdList.length > 0) {
                for (int i = 0; i < buyTaxIdList.length; i++) {
                    TaxDetailStore loader = new TaxDetailStore();
                    ArrayList<TaxRecord> array1 = loader.loadTaxes(getActivity(), "", buyTaxIdList[i], "");
                    if (array1.size() > 0) {
                        JSONObject object = new JSONObject();
                        HashMap<String, String> item = new HashMap<>();
                        item.put("NAME", array1.get(0).getName());
                        item.put("PK", array1.get(0).getPrimaryKey());

                        try {
                            object.put("NAME", array1.get(0).getName());
                            object.put("PK", array1.get(0).getPrimaryKey());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        taxJson.put(object);
                        buyTaxes.add(item);
                    }
                }
            }

            if (saleTaxIdList.length > 0) {
                for (int i = 0; i < saleTaxIdList.length; i++) {
                    TaxDetailStore loader = new TaxDetailStore();
                    ArrayList<TaxRecord> array1 = loader.loadTaxes(getActivity(), "", saleTaxIdList[i], "");
                    if (array1.size() > 0) {
                        JSONObject object = new JSONObject();
                        HashMap<String, String> item = new HashMap<>();
                        item.put("NAME", array1.get(0).getName());
                        item.put("PK", array1.get(0).getPrimaryKey());

                        try {
                            object.put("NAME", array1.get(0).getName());
                            object.put("PK", array1.get(0).getPrimaryKey());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        taxJson.put(object);
                        saleTaxes.add(item);
                    }
                }
            }

            if (taxs.length > 0) {
                for (int i = 0; i < taxs.length; i++) {
                    TaxDetailStore loader = new TaxDetailStore();

                    ArrayList<TaxRecord> array1 = loader.loadTaxes(getActivity(), "", taxs[i], "");
                    if (array1.size() > 0) {
                        JSONObject object = new JSONObject();
                        HashMap<String, String> item = new HashMap<>();
                        item.put("NAME", array1.get(0).getName());
                        item.put("PK", array1.get(0).getPrimaryKey());
                        try {
                            object.put("NAME", array1.get(0).getName());
                            object.put("PK", array1.get(0).getPrimaryKey());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        taxJson.put(object);
                        activeTaxes.add(item);
                    }
                }
            }

            // Rebuilds taxList before the selection flags are set below, so the marks land on the
            // list the dropdowns and popup use.
            loadTaxOptions();

            // Writes the buy names to the buy field and the joined ids to buyTaxIds. taxIdsSummary
            // is overwritten by each non-empty list in turn, so it ends as the legacy, sale or buy
            // ids, in that order of priority.
            if (buyTaxes.size() > 0) {
                for (int l = 0; l < taxList.size(); l++) {
                    for (int m = 0; m < buyTaxes.size(); m++) {
                        if (taxList.get(l).getPrimaryKey().equalsIgnoreCase(buyTaxes.get(m).get("PK"))) {
                            taxList.get(l).setSelected(true);
                        }
                    }
                }

                String buyTaxNames = "";
                for (int j = 0; j < buyTaxes.size(); j++) {
                    if (j == 0) {
                        buyTaxNames = buyTaxes.get(j).get("NAME");
                        buyTaxIds = buyTaxes.get(j).get("PK");
                    } else {
                        buyTaxNames = buyTaxNames + ", " + buyTaxes.get(j).get("NAME");
                        buyTaxIds = buyTaxIds + "," + buyTaxes.get(j).get("PK");
                    }
                }
                taxIdsSummary = buyTaxIds;
                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                buyTaxInput.setText(buyTaxNames);
            } else {
                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                buyTaxInput.setText("");
            }

            if (saleTaxes.size() > 0) {
                for (int l = 0; l < taxList.size(); l++) {
                    for (int m = 0; m < saleTaxes.size(); m++) {
                        if (taxList.get(l).getPrimaryKey().equalsIgnoreCase(saleTaxes.get(m).get("PK"))) {
                            taxList.get(l).setSelected(true);
                        }
                    }
                }
                String saleTaxNames = "";
                for (int j = 0; j < saleTaxes.size(); j++) {
                    if (j == 0) {
                        saleTaxNames = saleTaxes.get(j).get("NAME");
                        saleTaxIds = saleTaxes.get(j).get("PK");
                    } else {
                        saleTaxNames = saleTaxNames + ", " + saleTaxes.get(j).get("NAME");
                        saleTaxIds = saleTaxIds + "," + saleTaxes.get(j).get("PK");
                    }
                }

                taxIdsSummary = saleTaxIds;
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                saleTaxInput.setText(saleTaxNames);
            } else {
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                saleTaxInput.setText("");
            }

            // A legacy single list is shown on both fields and stored in salesTaxIds. With no
            // legacy list, salesTaxIds is cleared and only the sides that loaded nothing are
            // blanked.
            if (activeTaxes.size() > 0) {
                for (int l = 0; l < taxList.size(); l++) {
                    for (int m = 0; m < activeTaxes.size(); m++) {
                        if (taxList.get(l).getPrimaryKey().equalsIgnoreCase(activeTaxes.get(m).get("PK"))) {
                            taxList.get(l).setSelected(true);
                        }
                    }
                }
                String taxNames = "";
                for (int j = 0; j < activeTaxes.size(); j++) {
                    if (j == 0) {
                        taxNames = activeTaxes.get(j).get("NAME");
                        salesTaxIds = activeTaxes.get(j).get("PK");
                    } else {
                        taxNames = taxNames + ", " + activeTaxes.get(j).get("NAME");
                        salesTaxIds = salesTaxIds + "," + activeTaxes.get(j).get("PK");
                    }
                }

                taxIdsSummary = salesTaxIds;
                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                buyTaxInput.setText(taxNames);
                saleTaxInput.setText(taxNames);
            } else {
                salesTaxIds = "";
                if (buyTaxes.size() == 0) {
                    buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                    buyTaxInput.setText("");
                }
                if (saleTaxes.size() == 0) {
                    saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                    saleTaxInput.setText("");
                }
            }

            DatabaseHelper db = new DatabaseHelper(getActivity());
            db.open();
            // Uses the first image row for this product. Data that is null or at most 2 bytes long
            // counts as no image, and imageId is cleared so the next save inserts a fresh row.
            // Bytes that fail to decode are treated the same way.
            List<TableImageInfo> list = db.getImageInfo(id);
            if (!list.isEmpty()) {
                TableImageInfo info = list.get(0);
                imageId = info.getPk();
                if (info.getImageData() == null || info.getImageData().length <= 2 || String.valueOf(info.getImageData()).equalsIgnoreCase("")) {
                    imageId = "";
                    imageData = null;
                    imageBitmap = null;
                    productImage.setImageResource(R.drawable.ic_productnew);
                } else {
                    imageData = info.getImageData();
                    Bitmap bmp = AllFunction.bytesToBitmap(imageData);
                    imageBitmap = bmp;
                    if (bmp == null) {
                        imageData = null;
                        imageBitmap = null;
                        productImage.setImageResource(R.drawable.ic_productnew);
                    } else {
                        productImage.setImageBitmap(imageBitmap);
                    }

                }
            } else {
                imageId = "";
                imageData = null;
                imageBitmap = null;
                productImage.setImageResource(R.drawable.ic_productnew);
            }
            db.close();

        }
    }

    /**
     * Switches the shown product to editing. It first runs setViewMode with isNewProduct true to
     * reload the record under the "Edit Product" title and set the per-side inclusive flags. It
     * then sets editMode 2, enables the fields, hides the stock sections and re-parses the stored
     * taxes for the popups. It does not call loadTaxOptions, so the flags are marked on the list
     * setViewMode just built.
     */
    private void setEditMode() {
        isNewProduct = true;
        setViewMode(productId, isFromNewEdit);
        isNewProduct = false;
        editMode = 2;
        backButton.setVisibility(View.VISIBLE);
        doneButton.setContentDescription(preferences.getString("SaveKey", "Save"));
        doneButton.setImageResource(R.drawable.ic_done_white);
        duplicateButton.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        stockSection.setVisibility(View.GONE);
        stockRow.setVisibility(View.GONE);
        stockStatusRow.setVisibility(View.GONE);
        stockStatusHeader.setVisibility(View.GONE);
        // The caret goes to the end of an existing name so editing can continue from there.
        if (!TextUtils.isEmpty(nameInput.getText().toString())) {
            nameInput.requestFocus();
            nameInput.setSelection(nameInput.getText().toString().length());
        }
        nameInput.setEnabled(true);
        itemCodeInput.setEnabled(true);
        hsnInput.setEnabled(true);
        currencyInput.setEnabled(true);
        buyPriceInput.setEnabled(true);
        salePriceInput.setEnabled(true);
        categoryInput.setEnabled(true);
        categoryInput.setDropDownHeight(-2);
        unitTypeInput.setEnabled(true);
        defaultQuantityInput.setEnabled(true);
        buyTaxInput.setEnabled(true);
        saleTaxInput.setEnabled(true);
        notesInput.setEnabled(true);
        // Unlike view mode, the stock switch can be toggled while editing.
        stockSwitch.setEnabled(true);
        taxSwitch.setEnabled(true);
        itemCodeScanButton.setEnabled(true);
        captureImageLayout.setEnabled(true);

        notesInput.setOnTouchListener((view, event) -> {
            return handleNotesTouch(view, event);
        });

        buyTaxInput.setClickable(true);
        buyTaxInput.setFocusable(false);
        buyTaxInput.setThreshold(0);
        buyTaxInput.setOnClickListener(v -> onBuyTaxClicked(v));
        saleTaxInput.setClickable(true);
        saleTaxInput.setFocusable(false);
        saleTaxInput.setThreshold(0);
        saleTaxInput.setOnClickListener(v -> onSaleTaxClicked(v));
        activeTaxes = new ArrayList<HashMap<String, String>>();
        buyTaxes = new ArrayList<>();
        saleTaxes = new ArrayList<>();
        taxJson = new JSONArray();
        new ArrayList<>();
        String[] taxs = new String[0];
        String[] buyTaxIdList = new String[0];
        String[] saleTaxIdList = new String[0];


        ProductDetailLoader productDetailLoader = new ProductDetailLoader();
        ArrayList<ProductDetail> array = productDetailLoader.loadProducts(getActivity(), "ONE", productId);
        if (array != null && array.size() > 0) {
            ProductDetail det = array.get(0);

            if (det.getTaxDetail() == null || det.getTaxDetail().equalsIgnoreCase("")) {
                if (det.taxIds != null && !det.taxIds.equalsIgnoreCase("")) {
                    taxs = det.taxIds.split(",");
                }
            } else {
                String tax = det.getTaxDetail();
                try {
                    JSONObject taxObject = new JSONObject(tax);
                    if (taxObject.has("Tax2")) {
                        JSONObject tax2 = taxObject.getJSONObject("Tax2");
                        if (tax2.has("buy_price")) {
                            JSONObject buyPriceTax = tax2.getJSONObject("buy_price");
                            JSONArray jsonArray = buyPriceTax.getJSONArray("Tax");
                            // Only taxInclusive is set here; the per-side inclusive flags keep the
                            // values from the preceding setViewMode call.
                            taxInclusive = buyPriceTax.get("taxType").toString().equals("2");
                            buyTaxIdList = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                buyTaxIdList[i] = jsonArray.getString(i);
                            }
                        }

                        if (tax2.has("sales_price")) {
                            JSONObject salesPriceTax = tax2.getJSONObject("sales_price");
                            JSONArray jsonArray = salesPriceTax.getJSONArray("Tax");
                            taxInclusive = salesPriceTax.get("taxType").toString().equals("2");
                            saleTaxIdList = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                saleTaxIdList[i] = jsonArray.getString(i);
                            }
                        }
                    } else if (taxObject.has("Tax1")) {
                        JSONObject tax1 = taxObject.getJSONObject("Tax1");
                        JSONArray jsonArray = tax1.getJSONArray("Tax");
                        taxInclusive = tax1.get("taxType").toString().equals("2");
                        taxs = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            taxs[i] = jsonArray.getString(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (buyTaxIdList.length > 0) {
                for (int i = 0; i < buyTaxIdList.length; i++) {
                    TaxDetailStore loader = new TaxDetailStore();
                    ArrayList<TaxRecord> array1 = loader.loadTaxes(getActivity(), "", buyTaxIdList[i], "");
                    if (array1.size() > 0) {
                        JSONObject object = new JSONObject();
                        HashMap<String, String> item = new HashMap<>();
                        item.put("NAME", array1.get(0).getName());
                        item.put("PK", array1.get(0).getPrimaryKey());
                        try {
                            object.put("NAME", array1.get(0).getName());
                            object.put("PK", array1.get(0).getPrimaryKey());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        taxJson.put(object);
                        buyTaxes.add(item);
                    }
                }
            }

            if (saleTaxIdList.length > 0) {
                for (int i = 0; i < saleTaxIdList.length; i++) {
                    TaxDetailStore loader = new TaxDetailStore();
                    ArrayList<TaxRecord> array1 = loader.loadTaxes(getActivity(), "", saleTaxIdList[i], "");
                    if (array1.size() > 0) {
                        JSONObject object = new JSONObject();
                        HashMap<String, String> item = new HashMap<>();
                        item.put("NAME", array1.get(0).getName());
                        item.put("PK", array1.get(0).getPrimaryKey());
                        try {
                            object.put("NAME", array1.get(0).getName());
                            object.put("PK", array1.get(0).getPrimaryKey());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        taxJson.put(object);
                        saleTaxes.add(item);
                    }
                }
            }

            for (int i = 0; i < taxs.length; i++) {
                TaxDetailStore loader = new TaxDetailStore();

                ArrayList<TaxRecord> array1 = loader.loadTaxes(getActivity(), "", taxs[i], "");
                if (array1.size() > 0) {
                    JSONObject object = new JSONObject();
                    HashMap<String, String> item = new HashMap<>();
                    item.put("NAME", array1.get(0).getName());
                    item.put("PK", array1.get(0).getPrimaryKey());

                    try {
                        object.put("NAME", array1.get(0).getName());
                        object.put("PK", array1.get(0).getPrimaryKey());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    taxJson.put(object);
                    activeTaxes.add(item);
                }
            }

            // Same marking as in setViewMode, but a side with no taxes keeps the text that
            // setViewMode already put on its field.
            if (buyTaxes.size() > 0) {
                for (int l = 0; l < taxList.size(); l++) {
                    for (int m = 0; m < buyTaxes.size(); m++) {
                        if (taxList.get(l).getPrimaryKey().equalsIgnoreCase(buyTaxes.get(m).get("PK"))) {
                            taxList.get(l).setSelected(true);
                        }
                    }
                }

                String buyTaxNames = "";
                for (int j = 0; j < buyTaxes.size(); j++) {
                    if (j == 0) {
                        buyTaxNames = buyTaxes.get(j).get("NAME");
                        buyTaxIds = buyTaxes.get(j).get("PK");
                    } else {
                        buyTaxNames = buyTaxNames + ", " + buyTaxes.get(j).get("NAME");
                        buyTaxIds = buyTaxIds + "," + buyTaxes.get(j).get("PK");
                    }
                }
                taxIdsSummary = buyTaxIds;
                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                buyTaxInput.setText(buyTaxNames);
            } else {
                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
            }

            if (saleTaxes.size() > 0) {
                for (int l = 0; l < taxList.size(); l++) {
                    for (int m = 0; m < saleTaxes.size(); m++) {
                        if (taxList.get(l).getPrimaryKey().equalsIgnoreCase(saleTaxes.get(m).get("PK"))) {
                            taxList.get(l).setSelected(true);
                        }
                    }
                }
                String saleTaxNames = "";
                for (int j = 0; j < saleTaxes.size(); j++) {
                    if (j == 0) {
                        saleTaxNames = saleTaxes.get(j).get("NAME");
                        saleTaxIds = saleTaxes.get(j).get("PK");
                    } else {
                        saleTaxNames = saleTaxNames + ", " + saleTaxes.get(j).get("NAME");
                        saleTaxIds = saleTaxIds + "," + saleTaxes.get(j).get("PK");
                    }
                }

                taxIdsSummary = saleTaxIds;
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                saleTaxInput.setText(saleTaxNames);
            } else {
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
            }

            if (activeTaxes.size() > 0) {
                for (int l = 0; l < taxList.size(); l++) {
                    for (int m = 0; m < activeTaxes.size(); m++) {
                        if (taxList.get(l).getPrimaryKey().equalsIgnoreCase(activeTaxes.get(m).get("PK"))) {
                            taxList.get(l).setSelected(true);
                        }
                    }
                }
                String taxNames = "";
                for (int j = 0; j < activeTaxes.size(); j++) {
                    if (j == 0) {
                        taxNames = activeTaxes.get(j).get("NAME");
                        salesTaxIds = activeTaxes.get(j).get("PK");
                    } else {
                        taxNames = taxNames + ", " + activeTaxes.get(j).get("NAME");
                        salesTaxIds = salesTaxIds + "," + activeTaxes.get(j).get("PK");
                    }
                }

                buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                buyTaxInput.setText(taxNames);
                saleTaxInput.setText(taxNames);
            } else {
                salesTaxIds = "";
                if (buyTaxes.size() == 0) {
                    buyTaxInput.setTextColor(getResources().getColor(R.color.black));
                }
                if (saleTaxes.size() == 0) {
                    saleTaxInput.setTextColor(getResources().getColor(R.color.black));
                }
            }

            // Reloads the image state just as setViewMode does, so the in-memory image matches the
            // stored row before editing starts.
            DatabaseHelper db = new DatabaseHelper(getActivity());
            db.open();
            List<TableImageInfo> list = db.getImageInfo(productId);
            if (!list.isEmpty()) {
                TableImageInfo info = list.get(0);
                imageId = info.getPk();
                if (info.getImageData() == null || info.getImageData().length <= 2 || String.valueOf(info.getImageData()).equalsIgnoreCase("")) {
                    imageId = "";
                    imageData = null;
                    imageBitmap = null;
                    productImage.setImageResource(R.drawable.ic_productnew);
                } else {
                    imageData = info.getImageData();
                    Bitmap bmp = AllFunction.bytesToBitmap(imageData);
                    imageBitmap = bmp;
                    productImage.setImageBitmap(imageBitmap);
                }
            } else {
                imageId = "";
                imageData = null;
                imageBitmap = null;
                productImage.setImageResource(R.drawable.ic_productnew);
            }
            db.close();
        }
    }

    /**
     * Reads five aggregates for this product; each loop keeps the last row's total. Committed is
     * on-hand minus to-be-billed, and available is the on-hand field minus committed.
     * To-be-invoiced is committed minus returned. To-be-billed is to-be-invoiced minus purchased
     * minus sales when poCountStock is 1, otherwise purchased. For example, on-hand 10,
     * to-be-billed 3 and returned 1 give committed 7 and to-be-invoiced 6; a field showing 12
     * gives available 5.
     */
    private void loadStockCounts() {
        SettingsDatabase db = new SettingsDatabase(AllFunction.appContext);
        db.open();
        List<ItemLineCount> itemLineCountListOnHandQty = db.dao.getOnHandQty(productId);
        List<ItemLineCount> itemLineCountListToBeBilledQty = db.dao.getToBeBilledQty(productId);
        List<ItemLineCount> itemLineCountListToBeInvoicedQty = db.dao.getToBeInvoicedQty(productId);
        List<ItemLineCount> itemLineCountListPurchasedQty = db.dao.getPurchasedQty(productId);
        List<ItemLineCount> itemLineCountListSalesQty = db.dao.getSalesQty(productId);
        double onHand = 0.0, returned = 0.0, toBeBilled = 0.0, toBeInvoiced = 0.0, purchased = 0.0, sales = 0.0;

        if (!itemLineCountListOnHandQty.isEmpty()) {
            for (ItemLineCount model : itemLineCountListOnHandQty) {
                onHand = model.getTotalquantity();
                returned = model.getDc_returnvalue();
            }
        }

        if (!itemLineCountListToBeBilledQty.isEmpty()) {
            for (ItemLineCount model : itemLineCountListToBeBilledQty) {
                toBeBilled = model.getTotalquantity();
            }
        }

        if (!itemLineCountListToBeInvoicedQty.isEmpty()) {
            for (ItemLineCount model : itemLineCountListToBeInvoicedQty) {
                toBeInvoiced = model.getTotalquantity();
            }
        }

        if (!itemLineCountListPurchasedQty.isEmpty()) {
            for (ItemLineCount model : itemLineCountListPurchasedQty) {
                purchased = model.getTotalquantity();
            }
        }

        if (!itemLineCountListSalesQty.isEmpty()) {
            for (ItemLineCount model : itemLineCountListSalesQty) {
                sales = model.getTotalquantity();
            }
        }

        // The stored setting replaces the default of 1 only when it exists.
        if (db.hasSetting(3, 2, "po_count_stock")) {
            poCountStock = db.getSettingValue(3, 2, "po_count_stock");
        }
        db.close();
        String committed = String.valueOf(onHand - toBeBilled);
        committedStockInput.setText(AllFunction.formatNumber(Double.parseDouble(committed), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
        Locale cLocale = new Locale(getSecondaryTitle(), getTertiaryTitle());
        // The on-hand figure is parsed back from its displayed text with the title locale, so
        // "1,234.5" in en_US reads as 1234.5. The field must already hold a formatted number when
        // this runs.
        double totalQty = Double.parseDouble(String.valueOf(AllFunction.parseNumber(cLocale, onHandStockInput.getText().toString()))) - Double.parseDouble(String.valueOf(AllFunction.parseNumber(cLocale, committed)));
        availableSaleInput.setText(AllFunction.formatNumber(totalQty, getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
        String notInvoiced = String.valueOf(Double.parseDouble(committed) - returned);
        toBeInvoicedInput.setText(AllFunction.formatNumber(Double.parseDouble(notInvoiced), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));

        String notBilled = poCountStock.intValue() == 1 ? String.valueOf(toBeInvoiced - purchased - sales) : String.valueOf(purchased);
        toBeBilledInput.setText(AllFunction.formatNumber(Double.parseDouble(notBilled), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
    }

    /**
     * Loads only the current company. An empty result makes the new-product save show the
     * company-setup alert instead.
     */
    private void loadCompanies() {
        companies = new ArrayList<CompanyProfile>();
        CompanyDetailLoader com = new CompanyDetailLoader();
        companies = com.getCompanyDetails(getActivity(), preferences.getString(AppConstants.companyIdKey, ""), "ONE");
    }

    /**
     * Package-level hook that reloads the tax list and rebinds both dropdowns.
     */
    void refreshTaxOptions() {
        loadTaxOptions();
    }

    /**
     * Opens the tax picker above a tax field, ignoring taps within 1500 ms of the last one. It
     * starts from that side's last popup selection, or from the loaded taxes, and marks them in
     * taxList. The popup is sized to fit the widest rate label and at most six rows. On dismiss,
     * onTaxPopupDismissed applies the choice to the side of the field that opened it.
     */
    public void showTaxPopup(View targetView) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AllFunction.hideKeyboard(AllFunction.appContext);
        final PopupWindow popup = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(AllFunction.appContext);
        View layout = inflater.inflate(R.layout.layout_tax_selection, null);
        final ListView listTax = layout.findViewById(R.id.taxList);
        RelativeLayout relativeInclusiveExclusive = layout.findViewById(R.id.relativeInclusiveExclusive);
        RelativeLayout linearTaxList = layout.findViewById(R.id.linearTaxList);
        linearTaxList.setVisibility(View.GONE);
        TextView tvInclusiveExclusive = layout.findViewById(R.id.tvInclusiveExclusive);
        final CheckBox chkInclusiveExclusive = layout.findViewById(R.id.chkInclusiveExclusive);
        tvInclusiveExclusive.setText(preferences.getString("InclusiveTaxKey", "Inclusive"));
        if (targetView.getId() == R.id.autoBuyPriceTax) {
            // activeTaxes refers to the side's list here rather than a copy; onTaxPopupDismissed
            // later replaces it with a copy of the adapter's selection.
            activeTaxes = buyTaxes;
            if (buyTaxSelection != null) {
                activeTaxes = buyTaxSelection;
            }
            chkInclusiveExclusive.setChecked(buyTaxInclusive);

        } else {
            activeTaxes = saleTaxes;
            if (saleTaxSelection != null) {
                activeTaxes = saleTaxSelection;
            }
            chkInclusiveExclusive.setChecked(saleTaxInclusive);
        }

        int i, j;
        for (i = 0; i < taxList.size(); i++) {
            taxList.get(i).setSelected(false);
        }
        if (activeTaxes != null) {
            // Marks each tax selected if its PK is in the active list. The break stops at the
            // first match, and non-matching comparisons clear the flag. Every flag is cleared
            // first, so a side with no taxes shows none selected.
            for (i = 0; i < taxList.size(); i++) {
                for (j = 0; j < activeTaxes.size(); j++) {
                    if (taxList.get(i).getPrimaryKey().equals(activeTaxes.get(j).get("PK"))) {
                        taxList.get(i).setSelected(true);
                        break;
                    } else {
                        taxList.get(i).setSelected(false);
                    }
                }
            }
        }

        // Asking to add a tax closes the popup, and the dismiss listener applies the selection
        // made so far. Changes are not handled as they happen; the selection is read from
        // adapter.selectedTaxes on dismiss.
        final TaxSelectionAdapter adapter = new TaxSelectionAdapter(0, taxList, requireActivity(), new TaxSelectionAdapter.TaxSelectionListener() {
            @Override
            public void onAddTaxRequested() {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }

            @Override
            public void onTaxesChanged(int id, ArrayList<HashMap<String, String>> array) {
            }
        });

        listTax.setAdapter(adapter);
        // Widths are measured unconstrained with measure(0, 0). The popup width is the widest of
        // the inclusive label and every rate label, plus the checkbox width and 100 px. For
        // example, a 180 px label, a widest rate of 240 px and a 60 px checkbox give 400 px.
        int width = 0;
        tvInclusiveExclusive.measure(0, 0);
        chkInclusiveExclusive.measure(0, 0);

        width = tvInclusiveExclusive.getMeasuredWidth();

        // Widen the popup to fit the longest tax rate label
        for (i = 0; i < taxList.size(); i++) {
            TextView text = new TextView(AllFunction.appContext);
            // Type "G" uses the group's title, "P" shows a percentage such as "5%", and any other
            // type shows a currency amount with currencySymbol.
            if (taxList.get(i).getType().equals("G")) {

                String groupTitle = AllFunction.getTaxGroupTitle(taxList, currencySymbol, getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle(), taxList.get(i).getExtra2());
                text.setText(groupTitle);

            } else if (taxList.get(i).getType().equals("P")) {
                String a = AllFunction.formatNumber(Double.parseDouble(taxList.get(i).getPercentage()), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()).concat("%");
                text.setText(a);
            } else {
                String a = AllFunction.formatAmount(taxList.get(i).getPercentage(), "", false, false, currencySymbol, true, "", getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle());
                text.setText(a);
            }
            text.measure(0, 0);
            if (text.getMeasuredWidth() > width) {
                width = text.getMeasuredWidth();
            }
        }

        width = width + chkInclusiveExclusive.getMeasuredWidth() + 100;

        // Up to five taxes wrap to content. With six or more, the list height is six measured row
        // heights, so an 80 px row gives 480 px. If the row measures 0, fixed heights of 430 on
        // tablets or 560 on phones are used.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (taxList.size() < 6) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            linearTaxList.measure(0, 0);
            relativeInclusiveExclusive.measure(0, 0);
            if (AllFunction.isTablet(AllFunction.appContext)) {
                if (linearTaxList.getMeasuredHeight() <= 0) {
                    height = 430;
                } else {
                    height = linearTaxList.getMeasuredHeight();
                    height = height * 6;
                }
            } else {
                if (linearTaxList.getMeasuredHeight() <= 0) {
                    height = 560;
                } else {
                    height = linearTaxList.getMeasuredHeight();
                    height = height * 6;
                }
            }

        }

        ViewGroup.LayoutParams params = listTax.getLayoutParams();
        params.height = height;
        listTax.setLayoutParams(params);
        listTax.requestLayout();

        popup.setContentView(layout);
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus while it is open.
        popup.setFocusable(true);
        PopupWindow taxPopup = popup;
        taxPopup.setElevation(15f);
        PopupWindowCompat.setOverlapAnchor(taxPopup, true);

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        // Placed so that its bottom sits the tax row's height below the field's top. For example,
        // a field at y 900, a popup 500 px tall and a 120 px row give a top of 520.
        Size popupSize = new Size(taxPopup.getContentView().getMeasuredWidth(), taxPopup.getContentView().getMeasuredHeight());

        taxPopup.showAtLocation(targetView, Gravity.TOP | Gravity.START, x, y - popupSize.getHeight() + taxRow.getMeasuredHeight());
        relativeInclusiveExclusive.setOnClickListener(view -> toggleCheckBox(chkInclusiveExclusive, view));
        // Apply the selection once the popup closes
        taxPopup.setOnDismissListener(() -> onTaxPopupDismissed(targetView, adapter, chkInclusiveExclusive));

    }

    /**
     * A scanned code replaces the SKU text.
     */
    @Override
    public void onBarcodeScanned(String sku) {
        itemCodeInput.setText(sku);
    }

    /**
     * Results sent to the fragment directly are checked only for request code 2 carrying a
     * "BARCODE" extra, which then fills the SKU field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null && data.getStringExtra("BARCODE") != null) {
            itemCodeInput.setText(data.getStringExtra("BARCODE"));
        }
    }

    /**
     * Reacts only when the user presses the switch, so the setChecked calls in setViewMode and
     * onImageResult never write to the database. The stock status is saved at once, outside the
     * save flow. Turning it on restores the formatted stockValue under the same tablet, phone and
     * staff rules as onImageResult; turning it off shows "-" and 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            if (buttonView.getId() == R.id.switchStock) {
                DatabaseHelper db = new DatabaseHelper(getActivity());
                db.open();
                if (isChecked) {
                    stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                    if (AllFunction.isTablet(requireActivity())) {
                        if (editMode == 1) {
                            updateStockButton.setVisibility(View.VISIBLE);
                            stockRow.setVisibility(View.VISIBLE);
                            stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                            onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                        } else {
                            stockValueInput.setText("-");
                            onHandStockInput.setText("0");
                        }
                    } else {
                        if (!isNewProduct) {
                            updateStockButton.setVisibility(View.VISIBLE);
                            stockRow.setVisibility(View.VISIBLE);
                            stockValueInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                            onHandStockInput.setText(AllFunction.formatNumber(Double.parseDouble(stockValue), getPrimaryTitle(), getSecondaryTitle(), getTertiaryTitle()));
                        } else {
                            stockValueInput.setText("-");
                            onHandStockInput.setText("0");
                        }
                    }

                    if (AppConstants.userAccess.getProduct() == DbConstants.Companion.staffRole()) {
                        updateStockButton.setVisibility(View.GONE);
                        stockRow.setVisibility(View.GONE);
                    }

                    db.updateStockStatus(productId, "1");
                } else {
                    stockValueInput.setText("-");
                    onHandStockInput.setText("0");
                    db.updateStockStatus(productId, "0");
                }
                db.close();
            }
        }
    }

    /**
     * Dispatches every button wired in bindViews and setViewMode by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.captureImageLayout:
                showImageOptions();
                break;

            case R.id.imgBack:
                // On phones, back is handed to the activity. On a tablet ProductDetailActivity,
                // the new-product title and a plain view both finish. An edit in progress reloads
                // view mode instead, discarding changes. Other tablet hosts always reload view
                // mode.
                AllFunction.hideKeyboard(requireActivity());
                if (AllFunction.isTablet(requireActivity())) {
                    if (requireActivity() instanceof ProductDetailActivity) {
                        if (itemNameView.getText().equals(preferences.getString("NewProductKey", "New Product"))) {
                            requireActivity().finish();
                        } else {
                            if (!isNewProduct && editMode != 2) {
                                requireActivity().finish();
                            } else {
                                isNewProduct = false;
                                setViewMode(productId, isFromNewEdit);
                            }
                        }
                    } else {
                        setViewMode(productId, isFromNewEdit);
                    }
                } else {
                    requireActivity().onBackPressed();
                }
                break;
            case R.id.imgDoneEdit:

                // Staff and viewer roles cannot save or edit; they only get the no-access alert.
                if (AppConstants.userAccess.getProduct() == DbConstants.Companion.staffRole() || AppConstants.userAccess.getProduct() == DbConstants.Companion.viewerRole()) {
                    allFunction.showAlert(requireActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("NoAccessKey", "You have no access."),
                            preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, null, null, false);
                } else {
                    switch (editMode) {
                        case 0:
                            // Companies are reloaded first, because a company created in the setup
                            // screen must count. Without one, the Setup button opens the company
                            // screen after 50 ms.
                            loadCompanies();
                            if (companies.size() == 0) {
                                allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                                        preferences.getString("SetupKey", "Setup"), "no", false, false, "no",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent myIntent = new Intent(getActivity(), CompanyActivity.class);
                                                myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                                myIntent.putExtra("PK", "");
                                                myIntent.putExtra("isDetail", false);

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        startActivity(myIntent);
                                                    }
                                                }, 50);

                                            }
                                        }, null, null, false);
                            } else {
                                if (nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                                    allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("ItemNameBlankKey", "Item Name cannot be blank."),
                                            preferences.getString("OkeyKey", "OK"), "", false, false, "",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }, null, null, false);
                                } else if (currencyCodeLocale.equalsIgnoreCase("")) {
                                    allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Please select your currency from the currency list",
                                            preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }, null, null, false);
                                } else if (isSkuDuplicate() && itemCodeInput.getText().toString().trim().length() > 0) {
                                    allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("SKUDuplicateAlertKey", "SKU already exists in one product. Please try to add a new SKU for this product."),
                                            preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            }, null, null, false);
                                } else {

                                    // && binds tighter than ||, so this reads as (over the product
                                    // limit and trial taken) or owner plan 0; either case shows
                                    // the upgrade alert. Otherwise a purchase, a trial or a
                                    // subscription allows the save, and anything else offers the
                                    // free trial.
                                    if (!AllFunction.isWithinLimit(requireActivity(), 0, 0, "product_limit") && preferences.getBoolean("trial_taken", false) || AppConstants.userAccess.getOwnerPlan() == 0) {
                                        showUpgradeAlert();
                                    } else {
                                        if (preferences.getBoolean("purchase_found", false) || preferences.getBoolean("trial_taken", false) || AllFunction.isSubscribed()) {
                                            saveNewProduct();
                                        } else {
                                            showFreeTrialPopup(preferences.getString("ProductKey", "Product").toLowerCase(Locale.ROOT), false);
                                        }
                                    }
                                }
                            }
                            break;
                        case 1:
                            // From view mode the done button only switches to editing; nothing is
                            // saved.
                            setEditMode();
                            break;
                        case 2:
                            if (nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                                allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("nameRequiredKey", "Name is required."),
                                        preferences.getString("OkeyKey", "OK"), "", false, false, "",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, null, null, false);
                            } else if (currencyCodeLocale.equalsIgnoreCase("")) {
                                allFunction.showAlert(getActivity(), preferences.getString("AlertKey", "Alert"), "Please select your currency from the currency list",
                                        preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }, null, null, false);
                            } else {
                                // Products with recurring items ask before saving and offer to
                                // update future recurring invoices. The database is closed in both
                                // branches before the dialog or the save opens its own connection.
                                DatabaseHelper db = new DatabaseHelper(getActivity());
                                db.open();
                                if (!db.getRecurringItems(productId, true).isEmpty()) {
                                    db.close();
                                    AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
                                    View dialogView = getLayoutInflater().inflate(R.layout.filter_tax_menu, null);
                                    alert.setCancelable(false);
                                    CheckBox chkBox = dialogView.findViewById(R.id.checkBox);
                                    chkBox.setVisibility(View.VISIBLE);
                                    chkBox.setText(preferences.getString("UpdateRecurringItemAlert", "Update revised product info to all future recurring Invoices."));
                                    chkBox.setChecked(true);
                                    alert.setTitle(preferences.getString("AlertKey", "Alert"));
                                    alert.setMessage(preferences.getString("UpdateProduct1", "Are you sure you want to update this product?"));
                                    alert.setPositiveButton(preferences.getString("YesKey", "Yes"), (dialog, which) -> onUpdateConfirmed(chkBox, dialog, which));
                                    alert.setNegativeButton(preferences.getString("NoKey", "No"), (dialog, which) -> dismissDialog(dialog, which));
                                    alert.setView(dialogView);
                                    AlertDialog alertView = alert.create();
                                    alertView.show();
                                    // getButton returns the dialog's buttons only after show(), so
                                    // the caps setting must come after it.
                                    Button b = alertView.getButton(DialogInterface.BUTTON_POSITIVE);
                                    b.setAllCaps(false);
                                    Button c = alertView.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    c.setAllCaps(false);
                                } else {
                                    db.close();
                                    saveCategoryAndProduct();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;

            case R.id.imgDuplicate:
                // Duplicating reuses the new-product save: editMode 0 routes the click through
                // validation and saveNewProduct. That inserts a copy with a fresh id from the
                // current field values and image, with the SKU blanked because duplicateMode is 3.
                editMode = 0;
                duplicateMode = 3;
                doneButton.performClick();
                break;

            case R.id.imgItemCode:
                // The scan starts with a camera permission request; its result (9999) opens the
                // scanner in onImageResult.
                Intent barcodeIntent = new Intent(getActivity(), PermissionChecker.class);
                barcodeIntent.putExtra("requestPermission", new String[]{Manifest.permission.CAMERA});
                activityResultHelper.launch(9999, barcodeIntent, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        onImageResult(9999, resultCode, data);
                    }
                });
                break;

            case R.id.img_setting:
                // Opens the settings screen for this form. Its result (104) reloads the HSN
                // setting so the row follows any change.
                Intent myIntent = new Intent(getActivity(), PDFSettingActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                myIntent.putExtra("selectedLayout", 1);
                myIntent.putExtra("callFrom", 2);
                myIntent.putExtra("settingFor", 5);
                activityResultHelper.launch(settingsRequest, myIntent, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        onImageResult(settingsRequest, resultCode, data);
                    }
                });

                break;

            case R.id.tvUpdateStock:
                // Only a "N" value of the recurring_invoice preference opens the stock screen,
                // passing the unit, currency, default quantity, raw buy price, inclusive flag and
                // tax JSON. Any other value sets the product limit type and shows the upgrade
                // alert.
                if (preferences.getString("recurring_invoice", "").equals("N")) {
                    AllFunction.logEvent(getActivity(), Analytics.eventNames.getUpdateStock());
                    Intent stockIntent = new Intent(getActivity(), StockActivity.class);
                    stockIntent.putExtra("pk", productId);
                    stockIntent.putExtra("unit", unitType);
                    stockIntent.putExtra("selectedCurrency", currencyCodeLocale);
                    stockIntent.putExtra("defaultQuantity", defaultQuantity);
                    stockIntent.putExtra("buyPrice", buyPrice);
                    stockIntent.putExtra("isInclusiveSelected", taxInclusive);
                    stockIntent.putExtra("taxPk", taxJson.toString());
                    activityResultHelper.launch(12, stockIntent, new ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            onImageResult(12, resultCode, data);
                        }
                    });
                } else {
                    AppConstants.limitType = "product_limit";
                    showUpgradeAlert();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A rotation or other configuration change closes an open scanner.
        super.onConfigurationChanged(newConfig);
        closeScannerIfVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before any launch, so it is built in onCreate from the host, which
        // has to be an AppCompatActivity for the cast to succeed.
        activityResultHelper = new ActivityResultHelper((AppCompatActivity) requireActivity());
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment to receive scans through onBarcodeScanned, then inflates the
        // layout that bindViews reads.
        attachBarcodeReader(this);
        AppConstants.screenType = "detail";
        rootView = inflater.inflate(R.layout.layout_product_details, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews runs here because it needs the rootView inflated in onCreateView; the ad is
        // loaded after the form is set up.
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        adManager = new AdManager(requireActivity());
        adManager.loadAd();
    }
}
