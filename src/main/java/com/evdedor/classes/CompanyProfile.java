/*
 * Turns a company's stored fields and several JSON strings into one profile object that screens
 * read through getters. The public constructor copies the flat fields, mostly turning null into
 * "", and applies fixed defaults where settings are missing or unreadable. It then parses, in
 * order, the settings JSON and the proforma, invoice, estimate, purchase-order and credit JSON,
 * each into the shared settingsJson field. Language names come from the bundled asset
 * country/Languages.txt, read through the Activity passed in. Some getters swap empty values for
 * defaults and store them, and the class is Parcelable, writing its String fields as one array.
 */
package com.evdedor.classes;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyProfile implements Parcelable {

    /**
     * Android's Parcelable support finds this public static field by the name CREATOR.
     * createFromParcel hands the parcel to the private constructor, which reads strings in a fixed
     * sequence. newArray only allocates an array of the requested size filled with nulls and
     * builds no profiles.
     */
    public static final Parcelable.Creator<CompanyProfile> CREATOR = new Parcelable.Creator<CompanyProfile>() {
        @Override
        public CompanyProfile createFromParcel(Parcel in) {
            return new CompanyProfile(in);
        }

        @Override
        public CompanyProfile[] newArray(int size) {
            return new CompanyProfile[size];
        }
    };

    /**
     * Starts as "" and is set only by certain steps. The no-settings path and the settings
     * fallback give "English (United States)", a "Language_code" key gives lookupLanguageName's
     * result, and a "lang_locale2" key gives lookupLanguage's third value. Settings that parse but
     * carry none of those keys leave it "", so callers can't count on a display name being
     * present.
     */
    String languageName = "";
    /**
     * This is a string, not a boolean. The constructor sets it to "false" as its last step, so on
     * a run that threw earlier it keeps this same initializer. setFlagValue replaces it with any
     * string, null included, and it is written into the parcel array between companyTagline and
     * creditNotes.
     */
    String flagValue = "false";
    /**
     * Shared parse target: the constructor parses the settings, proforma, invoice, estimate,
     * purchase-order and credit JSON into this one field in turn. After a run that reaches the end
     * it holds the credit object, built from empty credit_terms and credit_notes when no credit
     * JSON was given, not the settings. The parsed settings are therefore not kept after
     * construction, and getValidSettingsJson works from rawSettingsJson instead.
     */
    JSONObject settingsJson = new JSONObject();
    /**
     * Filled from "payment_str" through getString only on the branch without "selectedcurrency" or
     * "currency" keys. On every other path, including both default paths, it keeps this ""
     * initializer, and it is not written to the parcel.
     */
    String paymentString = "";
    /**
     * Kept as the constructor received it, "" for null. The proforma terms and notes are parsed
     * from the argument, not from this field, and the field is not parcelled.
     */
    String proformaJson = "";
    String fontColor = "";
    /**
     * The three scale values are assigned only on the two default paths and, from "Saclling_Dic",
     * on the branch without currency keys. On the currency branch, or when that dictionary is
     * absent, these initializers supply "2". They stay strings, and their getters return them
     * without any check, so callers do the number conversion.
     */
    String scalingFactor = "2";
    String horizontalScale = "2";
    String verticalScale = "2";
    /**
     * fullPdfPage and outerBorder are read from the settings before the currency keys pick a
     * branch, so both branches set them, with "1" when the key is missing. Their getters then
     * rewrite some values: "" becomes "1" for both, and "2" also becomes "1" for fullPdfPage.
     */
    String fullPdfPage = "1";
    String outerBorder = "1";
    /**
     * taxTask and taxProduct are filled only from a "Tax1" object. The similar taskTaxValue and
     * taxProductValue come only from "TaxDic", and only one of the two objects is read on any run.
     * These two fields start as "" and are never reset by the default paths, which set the TaxDic
     * pair instead.
     */
    String taxTask = "";
    String taxProduct = "";
    boolean loadedUnused = false;
    /**
     * getPaperSize tests against this regex with matches(), which requires the whole string to
     * fit. Only values made entirely of the ASCII digits 0 to 9 pass, so "3" and "12" are kept
     * while "A4", "3 " or "-1" fail. The pattern is compiled anew on every call to that getter.
     */
    String digitsPatternUnused = "[0-9]+";
    /**
     * Set by the constructor from its last argument, with "en" when that is null, and later
     * replaceable through setLanguageCodeSetting. It is separate from languageCode, which comes
     * from the settings JSON, and it is not written to the parcel, so an unparcelled instance
     * returns "".
     */
    String languageCodeSetting = "";
    String companyId;
    String branchId;
    String companyCode;
    String companyAddress;
    String companyEmail;
    String companyPhone;
    String companyWebsite;
    String companyLogo;
    String companyCity;
    String companyState;
    String companyCountry;
    String mobileNumber;
    String faxNumber;
    String companyZip;
    String currencyText;
    /**
     * decimalPoints is read from the settings key "DecimalPoints", "2" by default, while
     * decimalPlaces is derived from the constructor argument. Neither is computed from the other,
     * so one profile can report DecimalPoints "4" and decimalPlaces "1" at once (argument "2").
     */
    String decimalPoints;
    String companyFax;
    String companyTaxNumber;
    String paymentTerms;
    String decimalPlaces;
    String invoiceNotes;
    String bankDetails;
    String estimateNotes;
    String poNotes;
    String companyTaxLabel;
    String invoiceTerms;
    String estimateTerms;
    String poTerms;
    String businessNumber;
    String companyType;
    String companyTaxId;
    String companySignature;
    String companyTagline;
    String creditNotes;
    String creditTerms;
    /**
     * The settings text exactly as passed in, which may be null or "null". getValidSettingsJson
     * re-checks it before handing it out, and it is the only raw JSON input that is written to the
     * parcel.
     */
    String rawSettingsJson;
    String creditEmailFormat;
    String dnEmailBody;
    String invoiceEmailFormat;
    String billEmailBody;
    String paymentMadeEmailBody;
    String salesEmailFormat;
    String paymentReminderEmailFormat;
    String signatureEmailFormat;
    String salesEmailSubject;
    String estimateEmailFormat;
    String deliveryChallanEmailBody;
    String proformaEmailFormat;
    String proformaEmailSubject;
    String purchaseEmailFormat;
    String statementEmailFormat;
    String paymentEmailFormat;
    String creditEmailSubject;
    String dnEmailSubject;
    String invoiceEmailSubject;
    String paymentReminderEmailSubject;
    String signatureEmailSubject;
    String estimateEmailSubject;
    String deliveryChallanEmailSubject;
    String purchaseEmailSubject;
    String statementEmailSubject;
    String paymentReceiptEmailSubject;
    String emailFontName;
    String emailFontSize;
    String fontName;
    String fontSize;
    String paperSize;
    String companyBankInfo;
    String taskTaxValue;
    String taxProductValue;
    String companyDescription;
    String companyPhoneAlt;
    String companyFooter;
    /**
     * Used only for getAssets() in lookupLanguage and lookupLanguageName. It is neither written to
     * nor read from the parcel, so on an unparcelled or no-arg instance it is null. Calling either
     * lookup there fails at context.getAssets() with a NullPointerException that their catches
     * don't handle.
     */
    Activity context;
    /**
     * The currency trio starts null and is set on the settings paths. Their getters substitute
     * "$", "USD" and "en_US" for null or "" and store the substitute in the field.
     */
    String currencySymbol;
    String currencyCode;
    String localeName;
    /**
     * billEmailSubject and paymentMadeEmailSubject are assigned only while reading
     * "Email_SubjectFrmt_Dic". Unlike the other subjects, the default paths don't set them, so
     * they stay null there, and neither is parcelled.
     */
    String billEmailSubject;
    String paymentMadeEmailSubject;
    /**
     * The CC lists stay null unless the settings reach the "module_cc" block. That block is
     * skipped on the currency branch and on both default paths. A list also stays null when an
     * earlier entry in the same block failed to parse. The list getters return these fields
     * directly, so null reaches callers.
     */
    ArrayList<String> invoiceCcList;
    ArrayList<String> billCcList;
    ArrayList<String> salesCcList;
    ArrayList<String> estimateCcList;
    ArrayList<String> deliveryChallanCcList;
    ArrayList<String> proformaCcList;
    ArrayList<String> purchaseCcList;
    ArrayList<String> creditCcList;
    ArrayList<String> debitNoteCcList;
    ArrayList<String> paymentCcList;
    ArrayList<String> paymentMadeCcList;
    ArrayList<String> statementCcList;
    ArrayList<String> paymentReminderCcList;
    ArrayList<String> signatureCcList;
    /**
     * BCC lists follow the same rules, filled only from "module_bcc" on the branch without
     * currency keys.
     */
    ArrayList<String> invoiceBccList;
    ArrayList<String> billBccList;
    ArrayList<String> salesBccList;
    ArrayList<String> estimateBccList;
    ArrayList<String> deliveryChallanBccList;
    ArrayList<String> proformaBccList;
    ArrayList<String> purchaseBccList;
    ArrayList<String> creditBccList;
    ArrayList<String> debitNoteBccList;
    ArrayList<String> paymentBccList;
    ArrayList<String> paymentMadeBccList;
    ArrayList<String> statementBccList;
    ArrayList<String> paymentReminderBccList;
    ArrayList<String> signatureBccList;
    /**
     * File-name patterns stay null unless "module_filename" is present on the branch without
     * currency keys. Placeholders such as <invoice#> or <customer> are stored as literal text, and
     * none of these fields is parcelled.
     */
    String invoiceFileName;
    String billFileName;
    String salesFileName;
    String estimateFileName;
    String deliveryChallanFileName;
    String proformaFileName;
    String purchaseFileName;
    String creditFileName;
    String debitFileName;
    String paymentFileName;
    String paymentMadeFileName;
    String statementFileName;
    /**
     * languageCountry and languageCode come from the settings keys "Language_country",
     * "Language_code" or "lang_locale2", with "US" and "en" as defaults. They are not parcelled,
     * so unparcelled instances return null for both.
     */
    String languageCountry;
    String languageCode;
    /**
     * Ten terms and notes fields for proforma, sales, delivery challan, bill and debit note, all
     * filled from the proforma JSON. The constructor gives each a string, "" when its key is
     * missing or the JSON is empty or unreadable, unless an earlier step threw, which leaves them
     * null.
     */
    String proformaTerms;
    String proformaNotes;
    String salesTerms;
    String salesNotes;
    String deliveryChallanTerms;
    String deliveryChallanNotes;
    String billTerms;
    String billNotes;
    String dnTerms;
    String dnNotes;
    /**
     * The four ints come from the invoice JSON. When that JSON is null or empty they keep Java's
     * default 0, so fontSizeValue is 0 there, although a present invoice JSON without "fontsize"
     * gives 10.
     */
    int boldFlag;
    int italicFlag;
    int underlineFlag;
    int fontSizeValue;
    /**
     * Not set by any constructor. Only setDefaultHourRate changes it, and the value is not
     * parcelled.
     */
    String defaultHourRate = "";


    /**
     * Builds the profile in fixed steps: copy the flat fields, parse the settings JSON or apply
     * defaults, then read the proforma, invoice, estimate, purchase-order and credit JSON. The
     * parameters are positional Strings that mix flat fields and JSON, with estimateJson before
     * invoiceJson and companyAddress after them, so a swapped argument still compiles.
     * estimateJson, invoiceJson, poJson and creditJson are only parsed, not stored. decimalPlaces
     * must parse as an integer on every settings path.
     */
    public CompanyProfile(String companyId,
                       String branchId,
                       String companyCode,
                       String companyType,
                       String companyTaxId,
                       String decimalPlaces,
                       String companySignature,
                       String companyEmail,
                       String companyWebsite,
                       String companyLogo,
                       String rawSettingsJson,
                       String companyTaxNumber,
                       String companyZip, String estimateJson, String invoiceJson, String companyAddress, String companyFax,
                       String companyPhone, String poJson, String companyTaxLabel, String companyCity, String companyState,
                       String companyCountry, String companyTagline, String creditJson, String companyDescription, String proformaJson,
                       String companyPhoneAlt, String companyFooter, String companyBankInfo, Activity context, String languageCodeSetting) {

        // Everything runs inside this try, whose catch only logs, so no Exception leaves the
        // constructor. Worked case: a malformed invoiceJson throws at its parse, the catch logs
        // it, and the estimate, purchase-order and credit notes and terms stay null while
        // everything set before remains.
        try {
            this.settingsJson = new JSONObject();
            // Most flat fields map null to "" so their getters return non-null. branchId,
            // companyCode and rawSettingsJson are copied as given and may stay null.
            this.companyId = companyId != null ? companyId : "";
            this.branchId = branchId;
            this.companyCode = companyCode;
            this.companyType = companyType != null ? companyType : "";
            this.companyAddress = companyAddress != null ? companyAddress : "";
            this.companyEmail = companyEmail != null ? companyEmail : "";
            this.companyPhone = companyPhone != null ? companyPhone : "";
            this.companyWebsite = companyWebsite != null ? companyWebsite : "";
            this.companyLogo = companyLogo != null ? companyLogo : "";
            this.companyCity = companyCity != null ? companyCity : "";
            this.companyState = companyState != null ? companyState : "";
            this.companyCountry = companyCountry != null ? companyCountry : "";
            this.companyTaxId = companyTaxId != null ? companyTaxId : "";
            this.companySignature = companySignature != null ? companySignature : "";
            this.companyZip = companyZip != null ? companyZip : "";
            this.companyFax = companyFax != null ? companyFax : "";
            // A tax number of "0", or null, becomes "". A value such as "00" or "0 " does not
            // equal "0" and is kept as given.
            this.companyTaxNumber = companyTaxNumber == null || companyTaxNumber.equalsIgnoreCase("0") ? "" : companyTaxNumber;
            this.companyTagline = companyTagline != null ? companyTagline : "";
            this.companyTaxLabel = companyTaxLabel != null ? companyTaxLabel : "";
            this.companyDescription = companyDescription != null ? companyDescription : "";
            this.companyPhoneAlt = companyPhoneAlt != null ? companyPhoneAlt : "";
            this.companyFooter = companyFooter != null ? companyFooter : "";
            this.context = context;
            this.companyBankInfo = companyBankInfo != null ? companyBankInfo : "";
            this.proformaJson = proformaJson != null ? proformaJson : "";
            this.rawSettingsJson = rawSettingsJson;

            // Only null falls back to "en". An empty string is stored as is and returned by
            // getLanguageCodeSetting.
            if (languageCodeSetting != null) {
                this.languageCodeSetting = languageCodeSetting;

            } else {
                this.languageCodeSetting = "en";

            }


            // The default path runs for null, "", or "null" in any letter case such as "NULL". Any
            // other text goes through the parse below, so a non-empty string that isn't a JSON
            // object, such as "abc", lands in that parse's catch, which applies the same defaults.
            if (rawSettingsJson == null || rawSettingsJson.equalsIgnoreCase("") || rawSettingsJson.equalsIgnoreCase("null")) {
                currencySymbol = "$";
                currencyCode = "USD";
                currencyText = "$ USD";
                // decimalPlaces is one less than the argument, so "3" gives "2". A null or
                // non-numeric argument throws NumberFormatException here, and the outer catch
                // absorbs it. Everything after this line, including the proforma, invoice,
                // estimate, purchase-order and credit steps, stays at its initializer or null.
                this.decimalPlaces = String.valueOf(Integer.valueOf(decimalPlaces) - 1);
                languageCountry = "US";
                languageCode = "en";
                localeName = "en_US";
                languageName = "English (United States)";

                // This path does not touch billEmailSubject, paymentMadeEmailSubject, the CC and
                // BCC lists, the file names, paymentString or the Tax1 pair. Those keep their
                // initializers or null, so for example getInvoiceCcList returns null on an unset
                // profile.
                mobileNumber = "";
                faxNumber = "";
                paymentTerms = "";

                businessNumber = "";
                decimalPoints = "2";
                salesEmailFormat = "";
                paymentReminderEmailFormat = "";
                signatureEmailFormat = "";
                deliveryChallanEmailBody = "";
                proformaEmailFormat = "";
                proformaEmailSubject = "";
                creditEmailSubject = "";
                dnEmailSubject = "";
                invoiceEmailSubject = "";
                this.salesEmailSubject = "";
                paymentReminderEmailSubject = "";
                signatureEmailSubject = "";
                estimateEmailSubject = "";
                purchaseEmailSubject = "";
                statementEmailSubject = "";
                paymentReceiptEmailSubject = "";
                this.emailFontSize = "12";
                emailFontName = "Arial";
                taxProductValue = "";
                taskTaxValue = "";
                creditEmailFormat = "";
                dnEmailBody = "";
                invoiceEmailFormat = "";
                billEmailBody = "";
                paymentMadeEmailBody = "";
                estimateEmailFormat = "";
                deliveryChallanEmailSubject = "";
                purchaseEmailFormat = "";
                statementEmailFormat = "";
                paymentEmailFormat = "";

                fontName = "Arial";
                fontSize = "Medium";
                // An empty paperSize is what getPaperSize later turns into "2".
                paperSize = "";
                scalingFactor = "2";
                horizontalScale = "2";
                verticalScale = "2";
                fullPdfPage = "1";
                outerBorder = "1";

            } else {

                // Any exception inside this try jumps to the catch below, whether it comes from
                // text that isn't JSON, a missing "currency_locale" on the currency branch or a
                // non-object "Saclling_Dic". That catch resets most fields to the no-settings
                // defaults. Fields it doesn't reset, such as paymentString, the CC lists or the
                // file names, keep whatever was assigned before the failure.
                try {

                    settingsJson = new JSONObject(rawSettingsJson);
                    // get(...).toString() turns any JSON value into text. A number 30 becomes
                    // "30", and a JSON null becomes the four letters "null" because has() still
                    // reports a key whose value is null.
                    if (settingsJson.has("payment_terms")) {
                        paymentTerms = settingsJson.get("payment_terms").toString();
                    } else {
                        paymentTerms = "";
                    }
                    if (settingsJson.has("Mobile_number")) {
                        // Mobile and fax here come from "Mobile_number" and "FaxNo" and are
                        // separate fields from the constructor's companyPhone and companyFax,
                        // which are never read from settings.
                        mobileNumber = settingsJson.get("Mobile_number").toString();
                    } else {
                        mobileNumber = "";
                    }
                    if (settingsJson.has("FaxNo")) {
                        faxNumber = settingsJson.get("FaxNo").toString();
                    } else {
                        faxNumber = "";
                    }
                    // DecimalPoints is used only when the key is present and its text is neither
                    // "" nor "null" in any case. {"DecimalPoints":"4"} gives "4", while
                    // {"DecimalPoints":""} gives "2".
                    if (settingsJson.has("DecimalPoints") && settingsJson.getString("DecimalPoints") != null && !settingsJson.getString("DecimalPoints").equalsIgnoreCase("") && !settingsJson.getString("DecimalPoints").equalsIgnoreCase("null")) {
                        decimalPoints = settingsJson.get("DecimalPoints").toString();
                    } else {
                        decimalPoints = "2";
                    }
                    // businessNumber is read only from the key spelled "Buisness_number". A key
                    // with any other spelling is not recognized and gives "".
                    if (settingsJson.has("Buisness_number")) {
                        businessNumber = settingsJson.get("Buisness_number").toString();
                    } else {
                        businessNumber = "";
                    }

                    if (settingsJson.has("Paper_Size")) {
                        paperSize = settingsJson.get("Paper_Size").toString();
                    } else {
                        paperSize = "";
                    }

                    // Stored raw. getFullPdfPage later maps "2" and "" to "1", so those two values
                    // never reach callers through that getter.
                    if (settingsJson.has("FullPDFPage")) {
                        fullPdfPage = settingsJson.get("FullPDFPage").toString();
                    } else {
                        fullPdfPage = "1";
                    }
                    if (settingsJson.has("outer_border")) {
                        outerBorder = settingsJson.get("outer_border").toString();
                    } else {
                        outerBorder = "1";
                    }

                    // The presence of either key picks this branch, which reads only four currency
                    // keys. It skips payment_str, fonts, scaling, email bodies and subjects,
                    // CC/BCC lists, file names, email fonts and both tax objects, so those stay
                    // null or at their initializers. Language resolution below still runs on both
                    // branches.
                    if (settingsJson.has("selectedcurrency") || settingsJson.has("currency")) {
                        // settings that already store the currency keep the given decimal places
                        if (settingsJson.has("currency_Code")) {
                            // currencySymbol is taken from the key "currency_Code" and
                            // currencyCode from "currency", each with a US-dollar default when its
                            // key is missing.
                            currencySymbol = settingsJson.get("currency_Code").toString();
                        } else {
                            currencySymbol = "$";
                        }
                        if (settingsJson.has("currency")) {
                            currencyCode = settingsJson.get("currency").toString();
                        } else {
                            currencyCode = "USD";
                        }
                        // localeName takes the "selectedcurrency" text as is, with "en_US" when
                        // that key is missing. getLocaleName applies "en_US" again later if the
                        // stored text is "".
                        if (settingsJson.has("selectedcurrency")) {
                            localeName = settingsJson.get("selectedcurrency").toString();
                            if (localeName == null) {
                                localeName = "en_US";
                            }
                        } else {
                            localeName = "en_US";
                        }
                        // "currency_locale" is read without a has() check. Settings such as
                        // {"currency":"EUR"} without it throw here and end in the catch defaults
                        // "$", "USD", "en_US" and "$ USD", with decimalPlaces recomputed as
                        // argument minus one.
                        currencyText = settingsJson.get("currency_locale").toString();
                        this.decimalPlaces = decimalPlaces;
                    } else {
                        if (settingsJson.has("currency_locale")) {

                            // Indexes 0, 1 and 2 of the returned array are taken as symbol, code
                            // and locale. If it returned {"€","EUR","de_DE"}, currencyText would
                            // be "€ EUR" and localeName "de_DE".
                            String[] resultCurrenct = AllFunction.getCurrencyDetails(settingsJson.get("currency_locale").toString());

                            currencySymbol = resultCurrenct[0];
                            currencyCode = resultCurrenct[1];
                            localeName = resultCurrenct[2];
                            if (localeName == null) {
                                localeName = "en_US";
                            }

                            currencyText = resultCurrenct[0] + " " + resultCurrenct[1];
                        } else {
                            // Without "currency_locale" on this branch the profile is in US
                            // dollars: "$", "USD", "en_US" and "$ USD".
                            currencySymbol = "$";
                            currencyCode = "USD";
                            localeName = "en_US";
                            currencyText = "$ USD";
                        }
                        // Clamped derivation: "3" gives "2", "1" gives "0", and "0" or "-4" give
                        // "0". A non-numeric argument throws, and the catch below calls
                        // Integer.valueOf on it again. That second exception escapes to the outer
                        // catch, so nothing after it is set.
                        if (Integer.parseInt(decimalPlaces) <= 0) {
                            this.decimalPlaces = "0";
                        } else {
                            this.decimalPlaces = String.valueOf(Integer.valueOf(decimalPlaces) - 1);
                        }

                        if (settingsJson.has("payment_str")) {
                            paymentString = settingsJson.getString("payment_str");
                        } else {
                            paymentString = "";
                        }

                        if (settingsJson.has("Font_Size")) {
                            fontSize = settingsJson.getString("Font_Size");
                        } else {
                            fontSize = "Medium";
                        }
                        if (settingsJson.has("Font_Name")) {
                            fontName = settingsJson.getString("Font_Name");
                        } else {
                            // "Helvetica" is the default only here, when parsed settings lack
                            // "Font_Name". The no-settings path and the fallback catch use "Arial"
                            // instead.
                            fontName = "Helvetica";
                        }
                        // "Saclling_Dic" is looked up once per scale value. A missing inner key
                        // gives "2", and a missing dictionary leaves the "2" initializer. A value
                        // that isn't an object makes getJSONObject throw into the settings catch.
                        if (settingsJson.has("Saclling_Dic")) {
                            if (settingsJson.getJSONObject("Saclling_Dic").has("Scalling")) {
                                scalingFactor = settingsJson.getJSONObject("Saclling_Dic").getString("Scalling");
                            } else {
                                scalingFactor = "2";
                            }
                        }

                        if (settingsJson.has("Saclling_Dic")) {
                            if (settingsJson.getJSONObject("Saclling_Dic").has("Horizontal")) {
                                horizontalScale = settingsJson.getJSONObject("Saclling_Dic").getString("Horizontal");
                            } else {
                                horizontalScale = "2";
                            }
                        }

                        if (settingsJson.has("Saclling_Dic")) {
                            if (settingsJson.getJSONObject("Saclling_Dic").has("Vertical")) {
                                verticalScale = settingsJson.getJSONObject("Saclling_Dic").getString("Vertical");
                            } else {
                                verticalScale = "2";
                            }
                        }
                        // Each template is read from "Email_Formate_Dic", with "" when its key is
                        // missing. If the dictionary itself is absent none of these fields is
                        // assigned, and their getters return null rather than "".
                        if (settingsJson.has("Email_Formate_Dic")) {
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("CreditEmailFormate")) {
                                creditEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("CreditEmailFormate");
                                if (creditEmailFormat == null) {
                                    creditEmailFormat = "";
                                }
                            } else {
                                creditEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("dn_body")) {
                                dnEmailBody = settingsJson.getJSONObject("Email_Formate_Dic").getString("dn_body");
                                if (dnEmailBody == null) {
                                    dnEmailBody = "";
                                }
                            } else {
                                dnEmailBody = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("InvoiceEmailFormate")) {
                                invoiceEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("InvoiceEmailFormate");
                                if (invoiceEmailFormat == null) {
                                    invoiceEmailFormat = "";
                                }
                            } else {
                                invoiceEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("bill_body")) {
                                billEmailBody = settingsJson.getJSONObject("Email_Formate_Dic").getString("bill_body");
                                if (billEmailBody == null) {
                                    billEmailBody = "";
                                }
                            } else {
                                billEmailBody = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("payment_made_body")) {
                                paymentMadeEmailBody = settingsJson.getJSONObject("Email_Formate_Dic").getString("payment_made_body");
                                if (paymentMadeEmailBody == null) {
                                    paymentMadeEmailBody = "";
                                }
                            } else {
                                paymentMadeEmailBody = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("SalesEmailFormate")) {
                                salesEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("SalesEmailFormate");
                            } else {
                                salesEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("ProformaEmailFormate")) {
                                proformaEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("ProformaEmailFormate");
                                if (proformaEmailFormat == null) {
                                    proformaEmailFormat = "";
                                }
                            } else {
                                proformaEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("EstimateEmailFormate")) {
                                estimateEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("EstimateEmailFormate");
                                if (estimateEmailFormat == null) {
                                    estimateEmailFormat = "";
                                }
                            } else {
                                estimateEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("deliverychallan_body")) {
                                deliveryChallanEmailBody = settingsJson.getJSONObject("Email_Formate_Dic").getString("deliverychallan_body");
                                if (deliveryChallanEmailBody == null) {
                                    deliveryChallanEmailBody = "";
                                }
                            } else {
                                deliveryChallanEmailBody = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("PurchaseEmailFormate")) {
                                purchaseEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("PurchaseEmailFormate");
                                if (purchaseEmailFormat == null) {
                                    purchaseEmailFormat = "";
                                }
                            } else {
                                purchaseEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("StatementEmailFormate")) {
                                statementEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("StatementEmailFormate");
                                if (statementEmailFormat == null) {
                                    statementEmailFormat = "";
                                }
                            } else {
                                statementEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("PaymentReminderEmailFormate")) {
                                paymentReminderEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("PaymentReminderEmailFormate");
                                if (paymentReminderEmailFormat == null) {
                                    paymentReminderEmailFormat = "";
                                }
                            } else {
                                paymentReminderEmailFormat = "";
                            }
                            if (settingsJson.getJSONObject("Email_Formate_Dic").has("SignatureEmailFormate")) {
                                signatureEmailFormat = settingsJson.getJSONObject("Email_Formate_Dic").getString("SignatureEmailFormate");
                                if (signatureEmailFormat == null) {
                                    signatureEmailFormat = "";
                                }
                            } else {
                                signatureEmailFormat = "";
                            }
                        }
                        // The subject dictionary reuses several key names from the body
                        // dictionary, such as InvoiceEmailFormate and EstimateEmailFormate, so the
                        // same key means a body there and a subject here. billEmailSubject and
                        // paymentMadeEmailSubject are assigned nowhere else in the class.
                        if (settingsJson.has("Email_SubjectFrmt_Dic")) {
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("CreditEmailFormate")) {
                                creditEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("CreditEmailFormate");
                                if (creditEmailSubject == null) {
                                    creditEmailSubject = "";
                                }
                            } else {
                                creditEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("dn_subject")) {
                                dnEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("dn_subject");
                                if (dnEmailSubject == null) {
                                    dnEmailSubject = "";
                                }
                            } else {
                                dnEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("InvoiceEmailFormate")) {
                                invoiceEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("InvoiceEmailFormate");
                                if (invoiceEmailSubject == null) {
                                    invoiceEmailSubject = "";
                                }
                            } else {
                                invoiceEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("bill_subject")) {
                                billEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("bill_subject");
                                if (billEmailSubject == null) {
                                    billEmailSubject = "";
                                }
                            } else {
                                billEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("payment_made_subject")) {
                                paymentMadeEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("payment_made_subject");
                                if (paymentMadeEmailSubject == null) {
                                    paymentMadeEmailSubject = "";
                                }
                            } else {
                                paymentMadeEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("SalesEmailFormate")) {
                                salesEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("SalesEmailFormate");
                            } else {
                                salesEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("ProformaEmailFormate")) {
                                proformaEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("ProformaEmailFormate");
                                if (proformaEmailSubject == null) {
                                    proformaEmailSubject = "";
                                }
                            } else {
                                proformaEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("EstimateEmailFormate")) {
                                estimateEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("EstimateEmailFormate");
                                if (estimateEmailSubject == null) {
                                    estimateEmailSubject = "";
                                }
                            } else {
                                estimateEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("deliverychallan_subject")) {
                                deliveryChallanEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("deliverychallan_subject");
                                if (deliveryChallanEmailSubject == null) {
                                    deliveryChallanEmailSubject = "";
                                }
                            } else {
                                deliveryChallanEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("PurchaseEmailFormate")) {
                                purchaseEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("PurchaseEmailFormate");
                                if (purchaseEmailSubject == null) {
                                    purchaseEmailSubject = "";
                                }
                            } else {
                                purchaseEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("StatementEmailFormate")) {
                                statementEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("StatementEmailFormate");
                                if (statementEmailSubject == null) {
                                    statementEmailSubject = "";
                                }
                            } else {
                                statementEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("PaymentReceiptEmailFormate")) {
                                paymentReceiptEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("PaymentReceiptEmailFormate");
                                if (paymentReceiptEmailSubject == null) {
                                    paymentReceiptEmailSubject = "";
                                }
                            } else {
                                paymentReceiptEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("payment_made_subject")) {
                                paymentMadeEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("payment_made_subject");
                                if (paymentMadeEmailSubject == null) {
                                    paymentMadeEmailSubject = "";
                                }
                            } else {
                                paymentMadeEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("PaymentReminderEmailFormate")) {
                                paymentReminderEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("PaymentReminderEmailFormate");
                                if (paymentReminderEmailSubject == null) {
                                    paymentReminderEmailSubject = "";
                                }
                            } else {
                                paymentReminderEmailSubject = "";
                            }
                            if (settingsJson.getJSONObject("Email_SubjectFrmt_Dic").has("SignatureEmailFormate")) {
                                signatureEmailSubject = settingsJson.getJSONObject("Email_SubjectFrmt_Dic").getString("SignatureEmailFormate");
                                if (signatureEmailSubject == null) {
                                    signatureEmailSubject = "";
                                }
                            } else {
                                signatureEmailSubject = "";
                            }
                        }

                        // Each "module_cc" entry is a string holding a JSON array, which is parsed
                        // into a list. "[\"a\",\"b\"]" gives two entries, while a missing key or
                        // "" gives an empty list. One try covers all fourteen documents in the
                        // order below, so a malformed "sales" value leaves the invoice and bill
                        // lists set and sales through signature null.
                        if (settingsJson.has("module_cc")) {
                            try {
                                if (settingsJson.getJSONObject("module_cc").has("invoice") && !settingsJson.getJSONObject("module_cc").getString("invoice").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("invoice");

                                    ArrayList<String> tempArray = new ArrayList<>();

                                    // new JSONArray(value) needs the stored text to be a JSON
                                    // array. An object or a plain word throws and ends the whole
                                    // CC block at that document.
                                    JSONArray array = new JSONArray(value);

                                    // Elements are converted with toString(), so a number element
                                    // 5 becomes "5" and a JSON null element becomes "null".
                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    invoiceCcList = tempArray;
                                } else {
                                    invoiceCcList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_cc").has("bill") && !settingsJson.getJSONObject("module_cc").getString("bill").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("bill");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    billCcList = tempArray;
                                } else {
                                    billCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("sales") && !settingsJson.getJSONObject("module_cc").getString("sales").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("sales");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    salesCcList = tempArray;
                                } else {
                                    salesCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("estimate") && !settingsJson.getJSONObject("module_cc").getString("estimate").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("estimate");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    estimateCcList = tempArray;
                                } else {
                                    estimateCcList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_cc").has("deliverychallan") && !settingsJson.getJSONObject("module_cc").getString("deliverychallan").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("deliverychallan");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    deliveryChallanCcList = tempArray;
                                } else {
                                    deliveryChallanCcList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_cc").has("proforma") && !settingsJson.getJSONObject("module_cc").getString("proforma").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("proforma");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    proformaCcList = tempArray;
                                } else {
                                    proformaCcList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_cc").has("purchase") && !settingsJson.getJSONObject("module_cc").getString("purchase").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("purchase");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    purchaseCcList = tempArray;
                                } else {
                                    purchaseCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("credit") && !settingsJson.getJSONObject("module_cc").getString("credit").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("credit");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    creditCcList = tempArray;
                                } else {
                                    creditCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("debitnote") && !settingsJson.getJSONObject("module_cc").getString("debitnote").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("debitnote");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    debitNoteCcList = tempArray;
                                } else {
                                    debitNoteCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("payment") && !settingsJson.getJSONObject("module_cc").getString("payment").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("payment");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    paymentCcList = tempArray;
                                } else {
                                    paymentCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("paymentmade") && !settingsJson.getJSONObject("module_cc").getString("paymentmade").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("paymentmade");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    paymentMadeCcList = tempArray;
                                } else {
                                    paymentMadeCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("statement") && !settingsJson.getJSONObject("module_cc").getString("statement").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("statement");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    statementCcList = tempArray;
                                } else {
                                    statementCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("payment_reminder") && !settingsJson.getJSONObject("module_cc").getString("payment_reminder").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("payment_reminder");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    paymentReminderCcList = tempArray;
                                } else {
                                    paymentReminderCcList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_cc").has("signature") && !settingsJson.getJSONObject("module_cc").getString("signature").isEmpty()) {
                                    String value = settingsJson.getJSONObject("module_cc").getString("signature");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    signatureCcList = tempArray;
                                } else {
                                    signatureCcList = new ArrayList<>();
                                }
                            } catch (Exception e) {

                            }
                        }


                        // BCC entries are parsed the same way but without the emptiness check. A
                        // key set to "" reaches new JSONArray(""), which throws and leaves that
                        // list and every later one null.
                        if (settingsJson.has("module_bcc")) {
                            try {
                                if (settingsJson.getJSONObject("module_bcc").has("invoice")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("invoice");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    invoiceBccList = tempArray;
                                } else {
                                    invoiceBccList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_bcc").has("bill")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("bill");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    billBccList = tempArray;
                                } else {
                                    billBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("sales")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("sales");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    salesBccList = tempArray;
                                } else {
                                    salesBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("estimate")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("estimate");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    estimateBccList = tempArray;
                                } else {
                                    estimateBccList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_bcc").has("deliverychallan")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("deliverychallan");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    deliveryChallanBccList = tempArray;
                                } else {
                                    deliveryChallanBccList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_bcc").has("proforma")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("proforma");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    proformaBccList = tempArray;
                                } else {
                                    proformaBccList = new ArrayList<>();
                                }

                                if (settingsJson.getJSONObject("module_bcc").has("purchase")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("purchase");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    purchaseBccList = tempArray;
                                } else {
                                    purchaseBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("credit")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("credit");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    creditBccList = tempArray;
                                } else {
                                    creditBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("debitnote")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("debitnote");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    debitNoteBccList = tempArray;
                                } else {
                                    debitNoteBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("payment")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("payment");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    paymentBccList = tempArray;
                                } else {
                                    paymentBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("paymentmade")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("paymentmade");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    paymentMadeBccList = tempArray;
                                } else {
                                    paymentMadeBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("statement")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("statement");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    statementBccList = tempArray;
                                } else {
                                    statementBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("payment_reminder")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("payment_reminder");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    paymentReminderBccList = tempArray;
                                } else {
                                    paymentReminderBccList = new ArrayList<>();
                                }
                                if (settingsJson.getJSONObject("module_bcc").has("signature")) {
                                    String value = settingsJson.getJSONObject("module_bcc").getString("signature");

                                    ArrayList<String> tempArray = new ArrayList<>();
                                    JSONArray array = new JSONArray(value);

                                    for (int i = 0, count = array.length(); i < count; i++) {
                                        tempArray.add(array.get(i).toString());
                                    }
                                    signatureBccList = tempArray;
                                } else {
                                    signatureBccList = new ArrayList<>();
                                }
                            } catch (Exception ignore) {
                            }
                        }

                        // Each of the twelve file-name patterns comes from "module_filename", with
                        // a per-document default pattern when its key is missing. Placeholders in
                        // angle brackets are stored literally. Without the block, all twelve stay
                        // null.
                        if(settingsJson.has("module_filename")) {
                            if (settingsJson.getJSONObject("module_filename").has("invoice")) {
                                invoiceFileName = settingsJson.getJSONObject("module_filename").getString("invoice");
                                if(invoiceFileName==null){
                                    invoiceFileName = "Invoice #<invoice#>";
                                }
                            } else {
                                invoiceFileName = "Invoice #<invoice#>";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("bill")) {
                                billFileName = settingsJson.getJSONObject("module_filename").getString("bill");
                                if(billFileName==null){
                                    billFileName = "Bill #<bill#>";
                                }
                            } else {
                                billFileName = "Bill #<bill#>";
                            }
                            if (settingsJson.getJSONObject("module_filename").has("sales")) {
                                salesFileName = settingsJson.getJSONObject("module_filename").getString("sales");
                                if(salesFileName==null){
                                    salesFileName = "Sales Receipt #<salesreceipt#>";
                                }
                            } else {
                                salesFileName = "Sales Receipt #<salesreceipt#>";
                            }
                            if (settingsJson.getJSONObject("module_filename").has("estimate")) {
                                estimateFileName = settingsJson.getJSONObject("module_filename").getString("estimate");
                                if(estimateFileName==null){
                                    estimateFileName = "Estimate #<estimate#>";
                                }
                            } else {
                                estimateFileName = "Estimate #<estimate#>";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("delivery_challan")) {
                                deliveryChallanFileName = settingsJson.getJSONObject("module_filename").getString("delivery_challan");
                                if(deliveryChallanFileName==null){
                                   deliveryChallanFileName = "Delivery Challan #<deliverychallan#>";
                                }
                            } else {
                                deliveryChallanFileName = "Delivery Challan #<deliverychallan#>";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("proforma")) {
                                proformaFileName = settingsJson.getJSONObject("module_filename").getString("proforma");
                                if(proformaFileName==null){
                                   proformaFileName = "Proforma Invoice #<proforma_invoice#>";
                                }
                            } else {
                                proformaFileName = "Proforma Invoice #<proforma_invoice#>";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("purchase")) {
                                purchaseFileName = settingsJson.getJSONObject("module_filename").getString("purchase");
                                if(purchaseFileName==null){
                                   purchaseFileName = "Purchase Order #<p.o#>";
                                }
                            } else {
                                purchaseFileName = "Purchase Order #<p.o#>";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("credit")) {
                                creditFileName = settingsJson.getJSONObject("module_filename").getString("credit");
                                if(creditFileName==null){
                                   creditFileName = "Credit Note #<credit note#>";
                                }
                            } else {
                                creditFileName = "Credit Note #<credit note#>";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("debit")) {
                                debitFileName = settingsJson.getJSONObject("module_filename").getString("debit");
                                if(debitFileName==null){
                                   debitFileName = "Debit Note #: <debitnote#>";
                                }
                            } else {
                                debitFileName = "Debit Note #<debitnote#>";
                            }

                            // The payment and payment-made patterns share the default "Payment
                            // Receipt", which has no placeholder. The statement default puts
                            // <customer> before the word Statement.
                            if (settingsJson.getJSONObject("module_filename").has("payment")) {
                                paymentFileName = settingsJson.getJSONObject("module_filename").getString("payment");
                                if(paymentFileName==null){
                                   paymentFileName = "Payment Receipt";
                                }
                            } else {
                                paymentFileName = "Payment Receipt";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("paymentmade")) {
                                paymentMadeFileName = settingsJson.getJSONObject("module_filename").getString("paymentmade");
                                if(paymentMadeFileName==null){
                                   paymentMadeFileName = "Payment Receipt";
                                }
                            } else {
                                paymentMadeFileName = "Payment Receipt";
                            }

                            if (settingsJson.getJSONObject("module_filename").has("statement")) {
                                statementFileName = settingsJson.getJSONObject("module_filename").getString("statement");
                                if(statementFileName==null){
                                   statementFileName = "<customer> Statement";
                                }
                            } else {
                                statementFileName = "<customer> Statement";
                            }
                        }

                        // The email font values are read only on this branch. The currency branch
                        // leaves both null, and the default paths give "12" and "Arial".
                        if (settingsJson.has("email_font_Size")) {
                            emailFontSize = settingsJson.getString("email_font_Size");
                        } else {
                            emailFontSize = "12";
                        }
                        if (settingsJson.has("email_Font_Name")) {
                            emailFontName = settingsJson.getString("email_Font_Name");
                        } else {
                            emailFontName = "Arial";
                        }
                        // TaxDic is only read when Tax1 is absent
                        if (settingsJson.has("Tax1")) {
                            // With "Tax1" present, taxProductValue and taskTaxValue are not
                            // assigned on this path and stay null. getProductTax then returns that
                            // null.
                            if (settingsJson.getJSONObject("Tax1").has("Product")) {
                                taxProduct = settingsJson.getJSONObject("Tax1").getString("Product");
                            } else {
                                taxProduct = "";
                            }
                            if (settingsJson.getJSONObject("Tax1").has("Task")) {
                                taxTask = settingsJson.getJSONObject("Tax1").getString("Task");
                            } else {
                                taxTask = "";
                            }
                        } else if (settingsJson.has("TaxDic")) {
                            if (settingsJson.getJSONObject("TaxDic").has("Product")) {
                                taxProductValue = settingsJson.getJSONObject("TaxDic").getString("Product");
                            } else {
                                taxProductValue = "";
                            }
                            if (settingsJson.getJSONObject("TaxDic").has("Task")) {
                                taskTaxValue = settingsJson.getJSONObject("TaxDic").getString("Task");
                            } else {
                                taskTaxValue = "";
                            }
                        }
                    }

                    // Language resolution runs after either currency branch. The country and the
                    // code are resolved by two separate checks, so "lang_locale2" can be looked up
                    // twice: {"lang_locale2":"fr_CA"} sets code, country and name from the first
                    // lookup and then again from the second.
                    if (settingsJson.has("Language_country")) {
                        // A "Language_country" value survives only if the second check takes the
                        // "Language_code" branch. With "lang_locale2" the lookup replaces it, and
                        // with neither key the final else sets "US". So {"Language_country":"CA"}
                        // alone ends as code "en", country "US" and an empty languageName.
                        languageCountry = settingsJson.get("Language_country").toString();
                    } else if (settingsJson.has("lang_locale2")) {
                        String[] languageValue = lookupLanguage(settingsJson.get("lang_locale2").toString());
                        languageCode = languageValue[0];
                        languageCountry = languageValue[1];
                        languageName = languageValue[2];
                    } else {
                        languageCountry = "US";
                    }

                    if (settingsJson.has("Language_code")) {
                        // "Language_code" requires "Language_country" too, because the name lookup
                        // calls get on it. Without it, a JSONException sends the whole settings
                        // parse to the catch defaults. With
                        // {"Language_code":"de","Language_country":"DE"}, the name comes from
                        // lookupLanguageName("de_DE").
                        languageCode = settingsJson.get("Language_code").toString();
                        languageName = lookupLanguageName(settingsJson.get("Language_code").toString() + "_" + settingsJson.get("Language_country").toString());
                    } else if (settingsJson.has("lang_locale2")) {
                        String[] languageValue = lookupLanguage(settingsJson.get("lang_locale2").toString());
                        languageCode = languageValue[0];
                        languageCountry = languageValue[1];
                        languageName = languageValue[2];
                    } else {

                        languageCode = "en";
                        languageCountry = "US";
                    }

                } catch (Exception e) {
                    // unreadable settings fall back to the defaults
                    currencySymbol = "$";
                    currencyCode = "USD";
                    currencyText = "$ USD";
                    // Same derivation as the no-settings path. If a non-numeric decimalPlaces is
                    // what brought the code here, this call throws again and the outer catch takes
                    // over, skipping the proforma, invoice, estimate, purchase-order and credit
                    // steps.
                    this.decimalPlaces = String.valueOf(Integer.valueOf(decimalPlaces) - 1);
                    languageCountry = "US";
                    languageCode = "en";
                    localeName = "en_US";
                    languageName = "English (United States)";

                    mobileNumber = "";
                    faxNumber = "";
                    paymentTerms = "";

                    businessNumber = "";
                    decimalPoints = "2";
                    salesEmailFormat = "";
                    paymentReminderEmailFormat = "";
                    signatureEmailFormat = "";
                    deliveryChallanEmailBody = "";
                    proformaEmailFormat = "";
                    proformaEmailSubject = "";
                    creditEmailSubject = "";
                    dnEmailSubject = "";
                    invoiceEmailSubject = "";
                    this.salesEmailSubject = "";
                    paymentReminderEmailSubject = "";
                    signatureEmailSubject = "";
                    estimateEmailSubject = "";
                    purchaseEmailSubject = "";
                    statementEmailSubject = "";
                    paymentReceiptEmailSubject = "";
                    this.emailFontSize = "12";
                    emailFontName = "Arial";
                    taxProductValue = "";
                    taskTaxValue = "";
                    creditEmailFormat = "";
                    dnEmailBody = "";
                    invoiceEmailFormat = "";
                    billEmailBody = "";
                    paymentMadeEmailBody = "";
                    estimateEmailFormat = "";
                    deliveryChallanEmailSubject = "";
                    purchaseEmailFormat = "";
                    statementEmailFormat = "";
                    paymentEmailFormat = "";

                    fontName = "Arial";
                    fontSize = "Medium";
                    paperSize = "";
                    scalingFactor = "2";
                    horizontalScale = "2";
                    verticalScale = "2";
                    fullPdfPage = "1";
                    outerBorder = "1";
                }
            }

            // The proforma JSON carries terms and notes for five documents: proforma, sales,
            // delivery challan, bill and debit note (the dn_ keys). The text "null" passes this
            // check and goes to the parser, which rejects it. The catch then sets all ten values
            // to "", just as the empty case does.
            if (proformaJson != null && !proformaJson.equalsIgnoreCase("")) {
                try {
                    settingsJson = new JSONObject(proformaJson);
                    if (settingsJson.has("proforma_terms")) {
                        proformaTerms = settingsJson.get("proforma_terms").toString();
                    } else {
                        proformaTerms = "";
                    }
                    if (settingsJson.has("proforma_notes")) {
                        proformaNotes = settingsJson.get("proforma_notes").toString();
                    } else {
                        proformaNotes = "";
                    }
                    if (settingsJson.has("sales_terms")) {
                        salesTerms = settingsJson.get("sales_terms").toString();
                    } else {
                        salesTerms = "";
                    }
                    if (settingsJson.has("sales_notes")) {
                        salesNotes = settingsJson.get("sales_notes").toString();
                    } else {
                        salesNotes = "";
                    }
                    if (settingsJson.has("deliverychallan_terms")) {
                        deliveryChallanTerms = settingsJson.get("deliverychallan_terms").toString();
                    } else {
                        deliveryChallanTerms = "";
                    }
                    if (settingsJson.has("deliverychallan_notes")) {
                        deliveryChallanNotes = settingsJson.get("deliverychallan_notes").toString();
                    } else {
                        deliveryChallanNotes = "";
                    }
                    if (settingsJson.has("bill_terms")) {
                        billTerms = settingsJson.get("bill_terms").toString();
                    } else {
                        billTerms = "";
                    }
                    if (settingsJson.has("bill_notes")) {
                        billNotes = settingsJson.get("bill_notes").toString();
                    } else {
                        billNotes = "";
                    }
                    if (settingsJson.has("dn_terms")) {
                        dnTerms = settingsJson.get("dn_terms").toString();
                    } else {
                        dnTerms = "";
                    }
                    if (settingsJson.has("dn_notes")) {
                        dnNotes = settingsJson.get("dn_notes").toString();
                    } else {
                        dnNotes = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    proformaTerms = "";
                    proformaNotes = "";
                    salesTerms = "";
                    salesNotes = "";
                    deliveryChallanTerms = "";
                    deliveryChallanNotes = "";
                    billTerms = "";
                    billNotes = "";
                    dnTerms = "";
                    dnNotes = "";
                }
            } else {
                proformaTerms = "";
                proformaNotes = "";
                salesTerms = "";
                salesNotes = "";
                deliveryChallanTerms = "";
                deliveryChallanNotes = "";
                billTerms = "";
                billNotes = "";
                dnTerms = "";
                dnNotes = "";
            }

            // The invoice JSON has no try of its own. Malformed text goes to the outer catch and
            // stops the estimate, purchase-order and credit steps.
            if (invoiceJson != null && !invoiceJson.equalsIgnoreCase("")) {
                settingsJson = new JSONObject(invoiceJson);
                if (settingsJson.has("invoice_notes")) {
                    invoiceNotes = settingsJson.get("invoice_notes").toString();
                } else {
                    invoiceNotes = "";
                }
                if (settingsJson.has("invoice_terms")) {
                    invoiceTerms = settingsJson.get("invoice_terms").toString();
                } else {
                    invoiceTerms = "";
                }
                if (settingsJson.has("banks_details")) {
                    // bankDetails comes from the invoice key "banks_details" and is "" when that
                    // key or the whole invoice JSON is missing. It is separate from
                    // companyBankInfo, which is the constructor argument.
                    bankDetails = settingsJson.get("banks_details").toString();
                } else {
                    bankDetails = "";
                }
                if (settingsJson.has("bold")) {
                    // Each style flag must be an integer in text form: 1 or "1" gives 1. Values
                    // such as true, "yes" or "" make Integer.parseInt throw NumberFormatException
                    // into the outer catch.
                    boldFlag = Integer.parseInt(settingsJson.get("bold").toString());
                } else {
                    boldFlag = 0;
                }
                if (settingsJson.has("italic")) {
                    italicFlag = Integer.parseInt(settingsJson.get("italic").toString());
                } else {
                    italicFlag = 0;
                }
                if (settingsJson.has("underline")) {
                    underlineFlag = Integer.parseInt(settingsJson.get("underline").toString());
                } else {
                    underlineFlag = 0;
                }

                // "fontsize" counts as missing when its text is empty. "12" gives 12, and an
                // object without the key gives 10.
                if (settingsJson.has("fontsize") && !settingsJson.get("fontsize").toString().isEmpty()) {
                    fontSizeValue = Integer.parseInt(settingsJson.get("fontsize").toString());
                } else {
                    fontSizeValue = 10;
                }
                // fontColor is the value's text as stored, with no format check. It is "" when the
                // key is missing or no invoice JSON was given.
                if (settingsJson.has("color")) {
                    fontColor = settingsJson.get("color").toString();
                } else {
                    fontColor = "";
                }
            } else {
                // The empty case builds an object with empty invoice_notes and invoice_terms and
                // reads it back, which yields "" for both. Only the local parameter is replaced.
                // The style flags, fontSizeValue and fontColor are not touched on this path.
                JSONObject dict = new JSONObject();
                dict.put("invoice_notes", "");
                dict.put("invoice_terms", "");

                invoiceJson = dict.toString();
                settingsJson = new JSONObject(invoiceJson);
                invoiceNotes = settingsJson.get("invoice_notes").toString();
                invoiceTerms = settingsJson.get("invoice_terms").toString();
                bankDetails = "";
            }
            // Estimate notes and terms follow the same pattern: "" for a missing key or an empty
            // input. Malformed text goes to the outer catch.
            if (estimateJson != null && !estimateJson.equalsIgnoreCase("")) {
                settingsJson = new JSONObject(estimateJson);
                if (settingsJson.has("estimate_notes")) {
                    estimateNotes = settingsJson.get("estimate_notes").toString();
                } else {
                    estimateNotes = "";
                }
                if (settingsJson.has("estimate_terms")) {
                    estimateTerms = settingsJson.get("estimate_terms").toString();
                } else {
                    estimateTerms = "";
                }
            } else {
                JSONObject dict = new JSONObject();
                dict.put("estimate_notes", "");
                dict.put("estimate_terms", "");

                estimateJson = dict.toString();
                settingsJson = new JSONObject(estimateJson);
                estimateNotes = settingsJson.get("estimate_notes").toString();
                estimateTerms = settingsJson.get("estimate_terms").toString();
            }

            // Purchase-order notes and terms likewise default to "" per missing key or empty
            // input, and malformed text stops the credit step.
            if (poJson != null && !poJson.equalsIgnoreCase("")) {
                settingsJson = new JSONObject(poJson);
                if (settingsJson.has("po_notes")) {
                    poNotes = settingsJson.get("po_notes").toString();
                } else {
                    poNotes = "";
                }
                if (settingsJson.has("po_terms")) {
                    poTerms = settingsJson.get("po_terms").toString();
                } else {
                    poTerms = "";
                }
            } else {
                JSONObject dict = new JSONObject();
                dict.put("po_notes", "");
                dict.put("po_terms", "");

                poJson = dict.toString();
                settingsJson = new JSONObject(poJson);
                poNotes = settingsJson.get("po_notes").toString();
                poTerms = settingsJson.get("po_terms").toString();

            }

            // After this substitution creditJson is non-empty, so credit notes and terms are
            // assigned on every run that gets this far, with "" when a key is missing. This credit
            // object is also what settingsJson keeps.
            if (creditJson == null || creditJson.equalsIgnoreCase("")) {
                JSONObject dict = new JSONObject();
                dict.put("credit_terms", "");
                dict.put("credit_notes", "");

                creditJson = dict.toString();

            }
            if (!creditJson.equalsIgnoreCase("")) {
                settingsJson = new JSONObject(creditJson);
                if (settingsJson.has("credit_notes")) {
                    creditNotes = settingsJson.get("credit_notes").toString();
                } else {
                    creditNotes = "";
                }
                if (settingsJson.has("credit_terms")) {
                    creditTerms = settingsJson.get("credit_terms").toString();
                } else {
                    creditTerms = "";
                }
            }
            flagValue = "false";

        } catch (Exception e) {
            // The log tag is "ParcelableCompanyDetail". Callers receive a partly filled object,
            // and the failure shows only in the log.
            e.printStackTrace();
            Log.e("ParcelableCompanyDetail", e.toString() + "");
        }
    }

    /**
     * Reads the Parcel one string at a time in the order below. Everything not read here keeps its
     * initializer or null: the CC/BCC lists, file names, style ints, language code and country,
     * currency symbol, code and locale, and context. getCurrencySymbol, getCurrencyCode and
     * getLocaleName therefore fall back to "$", "USD" and "en_US".
     */
    private CompanyProfile(Parcel in) {
        companyId = in.readString();
        branchId = in.readString();
        companyCode = in.readString();
        companyAddress = in.readString();
        companyEmail = in.readString();
        companyPhone = in.readString();
        companyWebsite = in.readString();
        companyLogo = in.readString();
        companyCity = in.readString();
        companyState = in.readString();
        companyCountry = in.readString();
        mobileNumber = in.readString();
        faxNumber = in.readString();
        companyZip = in.readString();
        languageName = in.readString();
        currencyText = in.readString();
        decimalPoints = in.readString();
        companyFax = in.readString();
        companyTaxNumber = in.readString();
        paymentTerms = in.readString();
        decimalPlaces = in.readString();
        invoiceNotes = in.readString();
        bankDetails = in.readString();
        estimateNotes = in.readString();
        poNotes = in.readString();
        companyTaxLabel = in.readString();
        invoiceTerms = in.readString();
        estimateTerms = in.readString();
        poTerms = in.readString();
        businessNumber = in.readString();
        companyType = in.readString();
        companyTaxId = in.readString();
        companySignature = in.readString();
        companyTagline = in.readString();
        flagValue = in.readString();
        creditNotes = in.readString();
        creditTerms = in.readString();
        rawSettingsJson = in.readString();
        creditEmailFormat = in.readString();
        dnEmailBody = in.readString();
        invoiceEmailFormat = in.readString();
        billEmailBody = in.readString();
        paymentMadeEmailBody = in.readString();
        salesEmailFormat = in.readString();
        paymentReminderEmailFormat = in.readString();
        signatureEmailFormat = in.readString();
        salesEmailSubject = in.readString();
        estimateEmailFormat = in.readString();
        deliveryChallanEmailBody = in.readString();
        proformaEmailFormat = in.readString();
        proformaEmailSubject = in.readString();
        purchaseEmailFormat = in.readString();
        statementEmailFormat = in.readString();
        paymentEmailFormat = in.readString();
        creditEmailSubject = in.readString();
        dnEmailSubject = in.readString();
        invoiceEmailSubject = in.readString();
        paymentReminderEmailSubject = in.readString();
        signatureEmailSubject = in.readString();
        estimateEmailSubject = in.readString();
        deliveryChallanEmailSubject = in.readString();
        purchaseEmailSubject = in.readString();
        statementEmailSubject = in.readString();
        paymentReceiptEmailSubject = in.readString();
        emailFontName = in.readString();
        emailFontSize = in.readString();
        fontName = in.readString();
        fontSize = in.readString();
        paperSize = in.readString();
        scalingFactor = in.readString();
        verticalScale = in.readString();
        horizontalScale = in.readString();
        fullPdfPage = in.readString();
        outerBorder = in.readString();
        companyBankInfo = in.readString();
        taskTaxValue = in.readString();
        taxProductValue = in.readString();
        taxTask = in.readString();
        taxProduct = in.readString();
    }

    /**
     * Leaves every field at its initializer or null. getPaperSize then returns "2", getOuterBorder
     * and getFullPdfPage return "1", and the lists, email templates and currencyText are null.
     */
    public CompanyProfile() {

    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Only String fields go into the array; the lists, the ints, the JSONObject and the
        // Activity are not written. The trailing comma after taxProductValue is legal in a Java
        // array initializer and adds no element.
        dest.writeStringArray(new String[]{companyId, branchId, companyCode, companyAddress,
                companyEmail, companyPhone, companyWebsite, companyLogo, companyCity,
                companyState, companyCountry, mobileNumber, faxNumber, companyZip,
                languageName, currencyText, decimalPoints,
                companyFax, companyTaxNumber, paymentTerms, decimalPlaces, invoiceNotes,
                bankDetails, estimateNotes, poNotes,
                companyTaxLabel, invoiceTerms, estimateTerms, poTerms, businessNumber, companyType,
                companyTaxId, companySignature, companyTagline, flagValue,
                creditNotes, creditTerms, rawSettingsJson, creditEmailFormat, dnEmailBody,
                invoiceEmailFormat, billEmailBody, paymentMadeEmailBody, salesEmailFormat, proformaEmailFormat,
                estimateEmailFormat, deliveryChallanEmailBody, purchaseEmailFormat, statementEmailFormat,
                paymentEmailFormat, paymentReminderEmailFormat, signatureEmailFormat, creditEmailSubject,
                dnEmailSubject, invoiceEmailSubject, proformaEmailSubject, estimateEmailSubject,
                deliveryChallanEmailSubject, purchaseEmailSubject, statementEmailSubject,
                paymentReceiptEmailSubject, paymentReminderEmailSubject, signatureEmailSubject,
                emailFontName, emailFontSize, fontName, fontSize, paperSize,
                scalingFactor, verticalScale, horizontalScale, fullPdfPage, outerBorder, companyBankInfo, taskTaxValue, taxProductValue,
        });
    }

    /**
     * The three currency getters store their default on first use, so "" becomes "$" in the field
     * itself and later direct reads of the field see "$" too.
     */
    public String getCurrencySymbol() {
        if (currencySymbol == null || currencySymbol.isEmpty()) {
            currencySymbol = "$";
        }
        return currencySymbol;
    }

    public String getCurrencyCode() {
        if (currencyCode == null || currencyCode.isEmpty()) {
            currencyCode = "USD";
        }
        return currencyCode;
    }

    public String getLocaleName() {
        if (localeName == null || localeName.isEmpty()) {
            localeName = "en_US";
        }
        return localeName;
    }

    /**
     * Not defaulted like the three getters above, so an instance from the no-arg constructor
     * returns null. On the default paths the value is "$ USD".
     */
    public String getCurrencyText() {
        return currencyText;
    }


    /**
     * One less than the constructor's argument on the default paths, and the same but clamped at
     * "0" on the branch without currency keys. The currency branch stores the argument unchanged,
     * so "3" can mean "2" or "3" decimal places depending on the settings.
     */
    public String getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getLanguageCountry() {
        return languageCountry;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public String getCompanyState() {
        return companyState;
    }

    public String getCompanyCountry() {
        return companyCountry;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getCompanyZip() {
        return companyZip;
    }

    public String getDecimalPoints() {
        return decimalPoints;
    }

    public String getCompanyFax() {
        return companyFax;
    }

    public String getCompanyTaxNumber() {
        return companyTaxNumber;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public String getCompanySignature() {
        return companySignature;
    }

    public String getCompanyTagline() {
        return companyTagline;
    }

    public String getCreditTerms() {
        return creditTerms;
    }

    public String getCreditNotes() {
        return creditNotes;
    }

    public String getInvoiceNotes() {
        return invoiceNotes;
    }

    public String getInvoiceTerms() {
        return invoiceTerms;
    }

    public String getEstimateNotes() {
        return estimateNotes;
    }

    public String getEstimateTerms() {
        return estimateTerms;
    }

    public String getPoNotes() {
        return poNotes;
    }

    public String getPoTerms() {
        return poTerms;
    }

    public String getBankDetails() {
        return bankDetails;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }


    /**
     * Splits a locale such as "fr_CA" into code "fr" and country "CA". A three-part value such as
     * "zh_Hans_CN" gives "zh" and "Hans_CN", and a value without "_" keeps the default country
     * "US". It then looks for a matching entry in the bundled language list. The result is {code,
     * country, display name}; a listed language in another country keeps that country with the
     * language's name, else English (United States). If several entries match, the last one wins. context must be non-null.
     */
    public String[] lookupLanguage(String langCode) {
        String langString = "US";
        String[] languageValue = new String[]{"en", "US", "English (United States)"};

        // A fourth part is dropped: "zh_Hans_CN_x" gives code "zh" and country "Hans_CN". An empty
        // input gives code "" with the default country "US".
        String[] splitData = langCode.split("_");
        if (splitData.length > 2) {

            langCode = splitData[0];
            langString = splitData[1] + "_" + splitData[2];

        } else {

            langCode = splitData[0];

            if (splitData.length >= 2) {

                langString = splitData[1];
            }
        }

        try {
            AssetManager manager = context.getAssets();
            InputStream file = manager.open("country/Languages.txt");
            // The asset is decoded as UTF-8 and parsed as a JSON array whose objects carry the
            // keys LANGUAGE_LANGUGECODE, LANGUAGE_COUNTRY and LANGUGE_DISPLAY.
            byte[] buildInfoBytes = new byte[file.available()];
            file.read(buildInfoBytes);
            file.close();
            String response = new String(buildInfoBytes, "UTF-8");
            try {
                JSONArray m_jArry = new JSONArray(response);

                // Every entry is checked, with no early exit after a match. That is what lets a
                // later exact entry replace an earlier partial one, while an earlier exact result
                // is never replaced by a later partial one.
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    if (langCode.equalsIgnoreCase(jo_inside.getString("LANGUAGE_LANGUGECODE"))) {
                        if (langString.equalsIgnoreCase(jo_inside.getString("LANGUAGE_COUNTRY"))) {
                            // An exact match copies the file's own spelling and case, while the
                            // partial case keeps the caller's case. So "FR_ca" returns the entry's
                            // "fr" and "CA" when an exact entry exists, but "FR" and "ca" when
                            // only a partial entry does.
                            languageValue[0] = jo_inside.getString("LANGUAGE_LANGUGECODE");
                            languageValue[1] = jo_inside.getString("LANGUAGE_COUNTRY");
                            languageValue[2] = jo_inside.getString("LANGUGE_DISPLAY");
                        } else if (!langCode.equalsIgnoreCase(languageValue[0]) || !langString.equalsIgnoreCase(languageValue[1])) {
                            // the language in a country the list doesn't pair it with (Deutsch in Austria): its first entry's name
                            languageValue = new String[]{langCode, langString, jo_inside.getString("LANGUGE_DISPLAY")};
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return languageValue;
    }

    /**
     * Expects at least "code_country". "de_DE" returns the display name of the last entry matching
     * both parts ignoring case, and English (United States) when none does. Unlike lookupLanguage,
     * there is no partial-country fallback. A value without "_" throws
     * ArrayIndexOutOfBoundsException before the asset is opened, and for "zh_Hans_CN" only "Hans"
     * is compared as the country.
     */
    public String lookupLanguageName(String langCode) {

        String languageName = "English (United States)";
        String[] splitData = langCode.split("_");
        String langString = splitData[1];
        langCode = splitData[0];

        try {
            AssetManager manager = context.getAssets();
            InputStream file = manager.open("country/Languages.txt");
            byte[] buildInfoBytes = new byte[file.available()];
            file.read(buildInfoBytes);
            file.close();
            String response = new String(buildInfoBytes, "UTF-8");
            try {
                JSONArray m_jArry = new JSONArray(response);

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    if (langCode.equalsIgnoreCase(jo_inside.getString("LANGUAGE_LANGUGECODE"))) {
                        if (langString.equalsIgnoreCase(jo_inside.getString("LANGUAGE_COUNTRY"))) {
                            languageName = jo_inside.getString("LANGUGE_DISPLAY");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return languageName;
    }

    /**
     * The body getters return null when the settings parsed without an "Email_Formate_Dic" or took
     * the currency branch. The default paths give "".
     */
    public String getCreditEmailFormat() {
        return creditEmailFormat;
    }

    public String getDnEmailBody() {
        return dnEmailBody;
    }

    public String getInvoiceEmailFormat() {
        return invoiceEmailFormat;
    }

    public String getBillEmailBody() {
        return billEmailBody;
    }

    public String getPaymentMadeEmailBody() {
        return paymentMadeEmailBody;
    }

    public String getSalesEmailFormat() {
        return salesEmailFormat;
    }

    public String getProformaEmailFormat() {
        return proformaEmailFormat;
    }

    public String getEstimateEmailFormat() {
        return estimateEmailFormat;
    }

    public String getDeliveryChallanEmailBody() {
        return deliveryChallanEmailBody;
    }

    public String getPurchaseEmailFormat() {
        return purchaseEmailFormat;
    }

    public String getStatementEmailFormat() {
        return statementEmailFormat;
    }

    public String getPaymentEmailFormat() {
        return paymentEmailFormat;
    }

    public String getPaymentReminderEmailFormat() {
        return paymentReminderEmailFormat;
    }

    public String getSignatureEmailFormat() {
        return signatureEmailFormat;
    }

    /**
     * Subject getters follow the same rule with "Email_SubjectFrmt_Dic". getBillEmailSubject and
     * getPaymentMadeEmailSubject also return null on the default paths, since nothing else assigns
     * them.
     */
    public String getCreditEmailSubject() {
        return creditEmailSubject;
    }

    public String getDnEmailSubject() {
        return dnEmailSubject;
    }

    public String getInvoiceEmailSubject() {
        return invoiceEmailSubject;
    }

    public String getBillEmailSubject() {
        return billEmailSubject;
    }

    public String getPaymentMadeEmailSubject() {
        return paymentMadeEmailSubject;
    }

    public String getSalesEmailSubject() {
        return salesEmailSubject;
    }

    public String getProformaEmailSubject() {
        return proformaEmailSubject;
    }

    public String getEstimateEmailSubject() {
        return estimateEmailSubject;
    }

    public String getDeliveryChallanEmailSubject() {
        return deliveryChallanEmailSubject;
    }

    public String getPurchaseEmailSubject() {
        return purchaseEmailSubject;
    }

    public String getStatementEmailSubject() {
        return statementEmailSubject;
    }

    public String getPaymentReceiptEmailSubject() {
        return paymentReceiptEmailSubject;
    }

    public String getPaymentReminderEmailSubject() {
        return paymentReminderEmailSubject;
    }

    public String getSignatureEmailSubject() {
        return signatureEmailSubject;
    }

    /**
     * The email fonts are "Arial" and "12" on the default paths and when their keys are missing.
     * They are null on the currency branch.
     */
    public String getEmailFontName() {
        return emailFontName;
    }

    public String getEmailFontSize() {
        return emailFontSize;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontSize() {
        return fontSize;
    }

    /**
     * Validates on each call and writes the result back. "3" stays, while "A4", " 3", "" and null
     * all become "2" in the field as well as in the return value.
     */
    public String getPaperSize() {
        if(paperSize!=null && !paperSize.equals("")) {
            Pattern pattern = Pattern.compile(digitsPatternUnused);
            Matcher matched = pattern.matcher(paperSize);
            if (!matched.matches()) {
                this.paperSize = "2";
            }
        }else {
            this.paperSize = "2";
        }
        return paperSize;
    }


    /**
     * File-name getters return null unless the settings carried "module_filename". The patterns
     * keep their angle-bracket placeholders as literal text.
     */
    public String getInvoiceFileName() {
        return invoiceFileName;
    }

    public String getBillFileName() {
        return billFileName;
    }

    public String getSalesFileName() {
        return salesFileName;
    }

    public String getEstimateFileName() {
        return estimateFileName;
    }

    public String getDeliveryChallanFileName() {
        return deliveryChallanFileName;
    }

    public String getProformaFileName() {
        return proformaFileName;
    }

    public String getPurchaseFileName() {
        return purchaseFileName;
    }

    public String getCreditFileName() {
        return creditFileName;
    }

    public String getDebitFileName() {
        return debitFileName;
    }

    public String getPaymentFileName() {
        return paymentFileName;
    }

    public String getPaymentMadeFileName() {
        return paymentMadeFileName;
    }

    public String getStatementFileName() {
        return statementFileName;
    }

    public int getBoldFlag() {
        return boldFlag;
    }

    public int getItalicFlag() {
        return italicFlag;
    }

    public int getUnderlineFlag() {
        return underlineFlag;
    }

    public int getFontSizeValue() {
        return fontSizeValue;
    }

    public String getFontColor() {
        return fontColor;
    }

    /**
     * Returns the raw settings only if they parse as a JSON object. "{}" comes back unchanged,
     * while "[1]", "abc", "null" and null all give "".
     */
    public String getValidSettingsJson() {
        if (rawSettingsJson != null && !rawSettingsJson.equalsIgnoreCase("") && !rawSettingsJson.equalsIgnoreCase("null")) {
            try {
                new JSONObject(rawSettingsJson);
            } catch (Exception ignore) {
                return "";
            }
            return rawSettingsJson;
        } else {
            return "";
        }
    }

    /**
     * From "Tax1". It stays "" when Tax1 or its key is missing, because nothing else assigns it.
     */
    public String getTaxTask() {
        return taxTask;
    }

    public String getTaxProduct() {
        return taxProduct;
    }

    /**
     * Assigned from "TaxDic" only when "Tax1" is absent, or set to "" on the default paths.
     * Otherwise it stays null.
     */
    public String getTaskTaxValue() {
        return taskTaxValue;
    }

    public String getTaxProductValue() {
        return taxProductValue;
    }

    public String getCompanyTaxLabel() {
        return companyTaxLabel;
    }

    /**
     * Returns the constructor's last argument, or "en" when that was null. An unparcelled instance
     * returns "" since the value isn't in the parcel.
     */
    public String getLanguageCodeSetting() {
        return languageCodeSetting;
    }

    /**
     * Stores the value without the constructor's null check, so null can be stored here.
     */
    public void setLanguageCodeSetting(String languageCodeSetting) {
        this.languageCodeSetting = languageCodeSetting;
    }

    public   String getPaymentString() {
        return paymentString;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getCompanyPhoneAlt() {
        return companyPhoneAlt;
    }

    public String getCompanyFooter() {
        return companyFooter;
    }

    public String getCompanyBankInfo() {
        return companyBankInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in later
     * calls. It is null unless "module_cc" was read.
     */
    public ArrayList<String> getInvoiceCcList() {
        return invoiceCcList;
    }

    public ArrayList<String> getBillCcList() {
        return billCcList;
    }

    public ArrayList<String> getSalesCcList() {
        return salesCcList;
    }

    public ArrayList<String> getEstimateCcList() {
        return estimateCcList;
    }

    public ArrayList<String> getDeliveryChallanCcList() {
        return deliveryChallanCcList;
    }

    public ArrayList<String> getProformaCcList() {
        return proformaCcList;
    }

    public ArrayList<String> getPurchaseCcList() {
        return purchaseCcList;
    }

    public ArrayList<String> getCreditCcList() {
        return creditCcList;
    }

    public ArrayList<String> getDebitNoteCcList() {
        return debitNoteCcList;
    }

    public ArrayList<String> getPaymentCcList() {
        return paymentCcList;
    }

    public ArrayList<String> getPaymentMadeCcList() {
        return paymentMadeCcList;
    }

    public ArrayList<String> getStatementCcList() {
        return statementCcList;
    }

    public ArrayList<String> getPaymentReminderCcList() {
        return paymentReminderCcList;
    }

    public ArrayList<String> getSignatureCcList() {
        return signatureCcList;
    }

    /**
     * Same behavior as the CC getters, filled from "module_bcc".
     */
    public ArrayList<String> getInvoiceBccList() {
        return invoiceBccList;
    }

    public ArrayList<String> getBillBccList() {
        return billBccList;
    }

    public ArrayList<String> getSalesBccList() {
        return salesBccList;
    }

    public ArrayList<String> getEstimateBccList() {
        return estimateBccList;
    }

    public ArrayList<String> getDeliveryChallanBccList() {
        return deliveryChallanBccList;
    }

    public ArrayList<String> getProformaBccList() {
        return proformaBccList;
    }

    public ArrayList<String> getPurchaseBccList() {
        return purchaseBccList;
    }

    public ArrayList<String> getCreditBccList() {
        return creditBccList;
    }

    public ArrayList<String> getDebitNoteBccList() {
        return debitNoteBccList;
    }

    public ArrayList<String> getPaymentBccList() {
        return paymentBccList;
    }

    public ArrayList<String> getPaymentMadeBccList() {
        return paymentMadeBccList;
    }

    public ArrayList<String> getStatementBccList() {
        return statementBccList;
    }

    public ArrayList<String> getPaymentReminderBccList() {
        return paymentReminderBccList;
    }

    public  ArrayList<String> getSignatureBccList() {
        return signatureBccList;
    }

    /**
     * Writes back its default: "" becomes "1" in the field. Any other value, such as "0", is
     * returned as stored.
     */
    public String getOuterBorder() {
        if (outerBorder.equals("")) {
            outerBorder = "1";
            return outerBorder;
        } else {
            return outerBorder;
        }
    }

    /**
     * The scale values are strings, "2" unless "Saclling_Dic" supplied another value.
     */
    public String getScalingFactor() {
        return scalingFactor;
    }

    public String getVerticalScale() {
        return verticalScale;
    }

    public String getHorizontalScale() {
        return horizontalScale;
    }

    /**
     * "2" and "" are both rewritten to "1" and stored. Any other value, such as "0" or "3", passes
     * through unchanged.
     */
    public String getFullPdfPage() {
        if (fullPdfPage.equals("2") || fullPdfPage.equals("")) {
            fullPdfPage = "1";
            return fullPdfPage;
        } else {
            return fullPdfPage;
        }
    }

    /**
     * The proforma, sales, delivery-challan, bill and dn texts all come from the proforma JSON.
     * They are "" when it was empty or unreadable, and null on unparcelled or no-arg instances.
     */
    public String getProformaTerms() {
        return proformaTerms;
    }

    public String getProformaNotes() {
        return proformaNotes;
    }

    public String getSalesTerms() {
        return salesTerms;
    }

    public String getSalesNotes() {
        return salesNotes;
    }

    public String getDeliveryChallanTerms() {
        return deliveryChallanTerms;
    }

    public String getDeliveryChallanNotes() {
        return deliveryChallanNotes;
    }

    public String getBillTerms() {
        return billTerms;
    }

    public String getBillNotes() {
        return billNotes;
    }

    public String getDnTerms() {
        return dnTerms;
    }

    public String getDnNotes() {
        return dnNotes;
    }

    // The same values under the names the screens read them by.
    public String getTemplateName() { return companyTaxNumber; }
    /**
     * Returns the same text as getCurrencyText, for example "$ USD" on the default paths.
     */
    public String getCurrencyLocale() { return currencyText; }
    /**
     * Goes through getLocaleName, so it also stores and returns "en_US" when the locale is null or
     * empty.
     */
    public String getSelectedCurrency() { return getLocaleName(); }
    public String getEmailFontStyle() { return getEmailFontName(); }
    public String getFooter() { return companyFooter; }
    public String getPhoneAlt() { return companyPhoneAlt; }
    public String getProductTax() { return taxProductValue; }
    public String getBa_country() { return companyLogo; }
    public String getState() { return companyTaxLabel; }
    public String getDefaultHourRate() { return defaultHourRate; }
    /**
     * Accepts any string, null included. The value lives only in this object, since the parcel
     * doesn't carry it.
     */
    public void setDefaultHourRate(String defaultHourRate) { this.defaultHourRate = defaultHourRate; }
}
