/*
 * Holds typed references to the views of the fragment_template layout, so callers can reach them
 * without doing their own id lookups. Callers get an instance in one of two ways: inflate, which
 * inflates that layout and then delegates to bind, or bind, which takes a root that is already
 * inflated. Either way, bind searches the root's descendants for each id and passes every result
 * to the private constructor. Views fall into two kinds. Required ones make bind throw before any
 * instance exists if they are absent. Optional ones are stored as null when the layout lacks them.
 * Every field is final, so the references stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evdedor.Segmentedbutton.SegmentedButton;
import com.evdedor.Segmentedbutton.SegmentedButtonGroup;
import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding, whose getRoot is the only method it overrides. The class is final and
 * its constructor is private, and bind holds the only constructor call. Every instance therefore
 * passes through the required-view checks in bind, and none can be built with a required view left
 * null.
 */
public final class FragmentPdfSettingsBinding implements ViewBinding {
  /**
   * The view that bind was given: either a view the caller inflated or the root that inflate
   * created. Every lookup searched only beneath it, so this view is never the value of any other
   * field. It is kept private and reached through getRoot.
   */
  private final View rootView;

  public final MaterialCardView cardImgCustom;

  /**
   * This check box is required, but linearCheckApplyInvoice and tvCheckApplyInvoice are looked up
   * without a check. Code may therefore use this field directly, but must test those two for null
   * before touching them.
   */
  public final AppCompatCheckBox checkApplyInvoice;

  public final ImageView imgBrush;

  public final ImageView imgCustom;

  public final ImageView imgPreview;

  public final ImageView imgReset;

  public final ImageView imgStyleHeader;

  public final ImageView ivRight;

  public final LinearLayout layoutFillColor;

  public final LinearLayout layoutFillTextColor;

  public final LinearLayout layoutFontName;

  public final LinearLayout layoutFontSize;

  public final LinearLayout layoutImageScale;

  public final LinearLayout layoutLineColor;

  public final RelativeLayout layoutMargin;

  public final LinearLayout layoutStyleDetails;

  public final LinearLayout layoutStyleHeader;

  public final LinearLayout layoutTextColor;

  public final RelativeLayout linearBottom;

  /**
   * May be null. bind looks this id up without storing it in id and without a null check, so a
   * layout that lacks it still binds, and this field then holds null.
   */
  public final LinearLayout linearCheckApplyInvoice;

  public final RelativeLayout linearCustom;

  /**
   * Optional, while tvPreview and imgPreview are required. Code working on the preview row must
   * test this container for null, but can use the label and the image directly.
   */
  public final LinearLayout linearPreview;

  /**
   * Optional, while tvReset and imgReset are both required. A null here does not mean the reset
   * label or image is missing.
   */
  public final LinearLayout linearReset;

  /**
   * Optional, and so is relativeTheme, while tvTheme is required. Any combination of these two
   * containers may be null even though the label is always present.
   */
  public final LinearLayout linearTheme;

  public final LinearLayout llFullPage;

  public final LinearLayout mainLayout;

  /**
   * Null when the layout has no nestedScrollView id. Calls that scroll or measure through this
   * field need a null check first, because bind substitutes no fallback view.
   */
  public final NestedScrollView nestedScrollView;

  public final ProgressBar progressBarImage;

  public final RecyclerView recyclerViewPDFSetting;

  /**
   * Optional like linearTheme. It is declared as a RelativeLayout, so when a view with this id
   * exists it must be a RelativeLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  public final RelativeLayout relativeTheme;

  public final SegmentedButton segmentedAspectToFill;

  public final SegmentedButton segmentedAspectToFit;

  public final SegmentedButton segmentedButtonA4;

  public final SegmentedButton segmentedButtonUS;

  public final SegmentedButtonGroup segmentedFullPageGroup;

  public final SegmentedButton segmentedFullPagePDFNo;

  public final SegmentedButton segmentedFullPageYes;

  public final SegmentedButtonGroup segmentedHAlignmentGroup;

  public final SegmentedButton segmentedHCenter;

  public final SegmentedButton segmentedHLeft;

  public final SegmentedButton segmentedHRight;

  public final SegmentedButtonGroup segmentedOuterBorderGroup;

  public final SegmentedButton segmentedOuterBorderHide;

  public final SegmentedButton segmentedOuterBorderShow;

  public final SegmentedButtonGroup segmentedPaperGroup;

  public final SegmentedButtonGroup segmentedScaleGroup;

  public final SegmentedButton segmentedScaleToFill;

  public final SegmentedButtonGroup segmentedVAlignmentGroup;

  public final SegmentedButton segmentedVCenter;

  public final SegmentedButton segmentedVLeft;

  public final SegmentedButton segmentedVRight;

  public final RecyclerView styleRecyclerView;

  public final RelativeLayout templateSelectionLayout;

  /**
   * Optional label next to the required checkApplyInvoice. It is null whenever the layout omits
   * the id, so setting its text needs a guard.
   */
  public final TextView tvCheckApplyInvoice;

  public final TextView tvFillColor;

  public final TextView tvFillColorHeader;

  public final TextView tvFillTextColor;

  public final TextView tvFillTextColorHeader;

  public final TextView tvFontName;

  public final TextView tvFontSize;

  public final TextView tvFullPage;

  public final TextView tvHAlignment;

  public final TextView tvLineColor;

  public final TextView tvLineColorHeader;

  public final TextView tvMargin;

  public final TextView tvMarginValues;

  public final TextView tvOuterBorder;

  public final TextView tvPaperSizeHeader;

  public final TextView tvPreview;

  public final TextView tvReset;

  public final TextView tvStyleHeader;

  public final TextView tvTextColor;

  public final TextView tvTextColorHeader;

  public final TextView tvTheme;

  public final TextView tvVAlignment;

  /**
   * This field and the two declared after it are optional plain Views. Because their type is View,
   * a view of any class with these ids satisfies the cast in bind.
   */
  public final View viewCenter;

  public final View viewDividerCenter;

  public final View viewDividerRight;

  /**
   * Required even though it is typed only as View. bind throws if the id is absent, but accepts
   * any view class at this id.
   */
  public final View viewFillPage;

  public final View viewStyleDetails;

  /**
   * Optional, whereas viewStyleDetails and viewStyleHeader are required. Code that toggles all
   * three must null-check only this one.
   */
  public final View viewStyleDetailsFullPDF;

  public final View viewStyleHeader;

  /** The template and style editor's views (tabs, segments, margins, panels); looked up optionally. */
  public final LinearLayout advancedPanel;

  /**
   * This field carries no nullness annotation, yet bind fills it with an unchecked lookup. It and
   * every field declared after it, through columnLayout, can therefore be null, and callers must
   * check before use.
   */
  public final ImageView arrowIcon;

  /**
   * Filled from the id btnA4Paper, which is separate from the id behind segmentedButtonA4. bind
   * searches both ids, so a layout holding only the other one leaves this field null while
   * segmentedButtonA4 is set.
   */
  public final SegmentedButton btnA4Paper;

  public final SegmentedButton btnAlignBottom;

  public final SegmentedButton btnAlignCenter;

  public final SegmentedButton btnAlignLeft;

  public final SegmentedButton btnAlignMiddle;

  public final SegmentedButton btnAlignRight;

  public final SegmentedButton btnAlignTop;

  public final SegmentedButton btnAspectToFill;

  public final SegmentedButton btnAspectToFit;

  /**
   * Declared as TextView, so the view at btnNewTemplate must be a TextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of storing null.
   */
  public final TextView btnNewTemplate;

  public final SegmentedButton btnNo;

  public final TextView btnOptions;

  public final SegmentedButton btnScaleToFill;

  public final TextView btnShowOptions;

  public final SegmentedButton btnUsPaper;

  public final SegmentedButton btnYes;

  public final AppCompatCheckBox cbApplyToModule;

  public final LinearLayout contentLayout;

  public final AppCompatCheckBox defaultOptionCheck;

  public final LinearLayout editorLayout;

  public final RecyclerView headerRecyclerView;

  public final ImageView ivColorIcon;

  public final ImageView ivFontIcon;

  public final ImageView ivMarginAction;

  public final ImageView ivPaintBrush;

  public final ImageView ivPaperIcon;

  /**
   * Bound from the id ivReset, which differs from imgReset. imgReset is required and always
   * non-null. This one is optional and may be null on its own.
   */
  public final ImageView ivReset;

  public final ImageView ivTemplatePreview;

  public final LinearLayout layoutApply;

  public final LinearLayout layoutBottomMargin;

  public final LinearLayout layoutFab;

  public final LinearLayout layoutLeftMargin;

  public final LinearLayout layoutList;

  public final LinearLayout layoutOptions;

  public final LinearLayout layoutRightMargin;

  public final LinearLayout layoutTopMargin;

  public final LinearLayout leftFab;

  public final ProgressBar loadingProgress;

  public final LinearLayout loadingView;

  public final ImageView previewImage;

  public final LinearLayout previewPanel;

  public final RecyclerView recyclerSettings;

  public final RecyclerView recyclerView;

  public final LinearLayout rightFab;

  public final LinearLayout rootLayout;

  public final AppCompatCheckBox selectAll;

  public final LinearLayout settingsPanel;

  public final RecyclerView settingsRecyclerView;

  public final SegmentedButtonGroup sgBoldStyle;

  public final SegmentedButtonGroup sgFooterSize;

  public final SegmentedButtonGroup sgHeaderSize;

  public final SegmentedButtonGroup sgItalicStyle;

  public final SegmentedButtonGroup sgItemSize;

  public final SegmentedButtonGroup sgTitleSize;

  public final LinearLayout styleLayout;

  public final TextView stylesTab;

  public final TextView stylesTabContainer;

  public final TextView stylesTabIcon;

  public final TextView stylesTabLabel;

  public final ScrollView svStyles;

  public final ScrollView svTemplates;

  public final LinearLayout tableStyleContainer;

  /**
   * An androidx ViewPager. The view at tableStylePager must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  public final ViewPager tableStylePager;

  public final View tableStyleSeparator;

  public final LinearLayout tabletPanel;

  public final LinearLayout tabletSidePanel;

  public final TextView templatesTab;

  public final TextView templatesTabContainer;

  public final TextView templatesTabIcon;

  public final TextView templatesTabLabel;

  public final TextView tvApplyToModule;

  public final TextView tvBottomMargin;

  public final TextView tvFillColorTitle;

  public final TextView tvFillTextColorTitle;

  public final TextView tvFullPageTitle;

  public final TextView tvHorizontalTitle;

  public final TextView tvLeftMargin;

  public final TextView tvLineColorTitle;

  public final TextView tvMarginTitle;

  public final TextView tvOuterBorderTitle;

  public final TextView tvPaperTitle;

  public final TextView tvRightMargin;

  public final TextView tvStyleTitle;

  public final TextView tvTextColorTitle;

  public final TextView tvTopMargin;

  public final TextView tvVerticalTitle;

  public final View viewApplyDivider;

  public final ProgressBar previewProgress;

  public final TextView tvTemplateName;

  public final LinearLayout alignmentLayout;

  /**
   * The last field and the last constructor parameter. Like the rest of the unannotated group, it
   * is null whenever the layout lacks its id.
   */
  public final LinearLayout columnLayout;

  private FragmentPdfSettingsBinding(@NonNull View rootView,
      @NonNull MaterialCardView cardImgCustom, @NonNull AppCompatCheckBox checkApplyInvoice,
      @NonNull ImageView imgBrush, @NonNull ImageView imgCustom, @NonNull ImageView imgPreview,
      @NonNull ImageView imgReset, @NonNull ImageView imgStyleHeader, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutFillColor, @NonNull LinearLayout layoutFillTextColor,
      @NonNull LinearLayout layoutFontName, @NonNull LinearLayout layoutFontSize,
      @NonNull LinearLayout layoutImageScale, @NonNull LinearLayout layoutLineColor,
      @NonNull RelativeLayout layoutMargin, @NonNull LinearLayout layoutStyleDetails,
      @NonNull LinearLayout layoutStyleHeader, @NonNull LinearLayout layoutTextColor,
      @NonNull RelativeLayout linearBottom, @Nullable LinearLayout linearCheckApplyInvoice,
      @NonNull RelativeLayout linearCustom, @Nullable LinearLayout linearPreview,
      @Nullable LinearLayout linearReset, @Nullable LinearLayout linearTheme,
      @NonNull LinearLayout llFullPage, @NonNull LinearLayout mainLayout,
      @Nullable NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarImage,
      @NonNull RecyclerView recyclerViewPDFSetting, @Nullable RelativeLayout relativeTheme,
      @NonNull SegmentedButton segmentedAspectToFill, @NonNull SegmentedButton segmentedAspectToFit,
      @NonNull SegmentedButton segmentedButtonA4, @NonNull SegmentedButton segmentedButtonUS,
      @NonNull SegmentedButtonGroup segmentedFullPageGroup,
      @NonNull SegmentedButton segmentedFullPagePDFNo, @NonNull SegmentedButton segmentedFullPageYes,
      @NonNull SegmentedButtonGroup segmentedHAlignmentGroup,
      @NonNull SegmentedButton segmentedHCenter, @NonNull SegmentedButton segmentedHLeft,
      @NonNull SegmentedButton segmentedHRight,
      @NonNull SegmentedButtonGroup segmentedOuterBorderGroup,
      @NonNull SegmentedButton segmentedOuterBorderHide,
      @NonNull SegmentedButton segmentedOuterBorderShow,
      @NonNull SegmentedButtonGroup segmentedPaperGroup,
      @NonNull SegmentedButtonGroup segmentedScaleGroup,
      @NonNull SegmentedButton segmentedScaleToFill,
      @NonNull SegmentedButtonGroup segmentedVAlignmentGroup,
      @NonNull SegmentedButton segmentedVCenter, @NonNull SegmentedButton segmentedVLeft,
      @NonNull SegmentedButton segmentedVRight, @NonNull RecyclerView styleRecyclerView,
      @NonNull RelativeLayout templateSelectionLayout, @Nullable TextView tvCheckApplyInvoice,
      @NonNull TextView tvFillColor, @NonNull TextView tvFillColorHeader,
      @NonNull TextView tvFillTextColor, @NonNull TextView tvFillTextColorHeader,
      @NonNull TextView tvFontName, @NonNull TextView tvFontSize, @NonNull TextView tvFullPage,
      @NonNull TextView tvHAlignment, @NonNull TextView tvLineColor,
      @NonNull TextView tvLineColorHeader, @NonNull TextView tvMargin,
      @NonNull TextView tvMarginValues, @NonNull TextView tvOuterBorder,
      @NonNull TextView tvPaperSizeHeader, @NonNull TextView tvPreview, @NonNull TextView tvReset,
      @NonNull TextView tvStyleHeader, @NonNull TextView tvTextColor,
      @NonNull TextView tvTextColorHeader, @NonNull TextView tvTheme,
      @NonNull TextView tvVAlignment, @Nullable View viewCenter, @Nullable View viewDividerCenter,
      @Nullable View viewDividerRight, @NonNull View viewFillPage, @NonNull View viewStyleDetails,
      @Nullable View viewStyleDetailsFullPDF, @NonNull View viewStyleHeader,
      LinearLayout advancedPanel, ImageView arrowIcon, SegmentedButton btnA4Paper, SegmentedButton
      btnAlignBottom, SegmentedButton btnAlignCenter, SegmentedButton btnAlignLeft, SegmentedButton
      btnAlignMiddle, SegmentedButton btnAlignRight, SegmentedButton btnAlignTop, SegmentedButton
      btnAspectToFill, SegmentedButton btnAspectToFit, TextView btnNewTemplate, SegmentedButton
      btnNo, TextView btnOptions, SegmentedButton btnScaleToFill, TextView btnShowOptions,
      SegmentedButton btnUsPaper, SegmentedButton btnYes, AppCompatCheckBox cbApplyToModule,
      LinearLayout contentLayout, AppCompatCheckBox defaultOptionCheck, LinearLayout editorLayout,
      RecyclerView headerRecyclerView, ImageView ivColorIcon, ImageView ivFontIcon, ImageView
      ivMarginAction, ImageView ivPaintBrush, ImageView ivPaperIcon, ImageView ivReset, ImageView
      ivTemplatePreview, LinearLayout layoutApply, LinearLayout layoutBottomMargin, LinearLayout
      layoutFab, LinearLayout layoutLeftMargin, LinearLayout layoutList, LinearLayout layoutOptions,
      LinearLayout layoutRightMargin, LinearLayout layoutTopMargin, LinearLayout leftFab,
      ProgressBar loadingProgress, LinearLayout loadingView, ImageView previewImage, LinearLayout
      previewPanel, RecyclerView recyclerSettings, RecyclerView recyclerView, LinearLayout rightFab,
      LinearLayout rootLayout, AppCompatCheckBox selectAll, LinearLayout settingsPanel, RecyclerView
      settingsRecyclerView, SegmentedButtonGroup sgBoldStyle, SegmentedButtonGroup sgFooterSize,
      SegmentedButtonGroup sgHeaderSize, SegmentedButtonGroup sgItalicStyle, SegmentedButtonGroup
      sgItemSize, SegmentedButtonGroup sgTitleSize, LinearLayout styleLayout, TextView stylesTab,
      TextView stylesTabContainer, TextView stylesTabIcon, TextView stylesTabLabel, ScrollView
      svStyles, ScrollView svTemplates, LinearLayout tableStyleContainer, ViewPager tableStylePager,
      View tableStyleSeparator, LinearLayout tabletPanel, LinearLayout tabletSidePanel, TextView
      templatesTab, TextView templatesTabContainer, TextView templatesTabIcon, TextView
      templatesTabLabel, TextView tvApplyToModule, TextView tvBottomMargin, TextView
      tvFillColorTitle, TextView tvFillTextColorTitle, TextView tvFullPageTitle, TextView
      tvHorizontalTitle, TextView tvLeftMargin, TextView tvLineColorTitle, TextView tvMarginTitle,
      TextView tvOuterBorderTitle, TextView tvPaperTitle, TextView tvRightMargin, TextView
      tvStyleTitle, TextView tvTextColorTitle, TextView tvTopMargin, TextView tvVerticalTitle, View
      viewApplyDivider, ProgressBar previewProgress, TextView tvTemplateName,
      LinearLayout alignmentLayout, LinearLayout columnLayout) {
    // The assignments run in a different order from the parameters, with the unannotated group
    // stored before the annotated one. Each statement writes one distinct field and reads no
    // field, so the order of these statements has no effect on the result.
    this.rootView = rootView;
    this.advancedPanel = advancedPanel;
    this.arrowIcon = arrowIcon;
    this.btnA4Paper = btnA4Paper;
    this.btnAlignBottom = btnAlignBottom;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignMiddle = btnAlignMiddle;
    this.btnAlignRight = btnAlignRight;
    this.btnAlignTop = btnAlignTop;
    this.btnAspectToFill = btnAspectToFill;
    this.btnAspectToFit = btnAspectToFit;
    this.btnNewTemplate = btnNewTemplate;
    this.btnNo = btnNo;
    this.btnOptions = btnOptions;
    this.btnScaleToFill = btnScaleToFill;
    this.btnShowOptions = btnShowOptions;
    this.btnUsPaper = btnUsPaper;
    this.btnYes = btnYes;
    this.cbApplyToModule = cbApplyToModule;
    this.contentLayout = contentLayout;
    this.defaultOptionCheck = defaultOptionCheck;
    this.editorLayout = editorLayout;
    this.headerRecyclerView = headerRecyclerView;
    this.ivColorIcon = ivColorIcon;
    this.ivFontIcon = ivFontIcon;
    this.ivMarginAction = ivMarginAction;
    this.ivPaintBrush = ivPaintBrush;
    this.ivPaperIcon = ivPaperIcon;
    this.ivReset = ivReset;
    this.ivTemplatePreview = ivTemplatePreview;
    this.layoutApply = layoutApply;
    this.layoutBottomMargin = layoutBottomMargin;
    this.layoutFab = layoutFab;
    this.layoutLeftMargin = layoutLeftMargin;
    this.layoutList = layoutList;
    this.layoutOptions = layoutOptions;
    this.layoutRightMargin = layoutRightMargin;
    this.layoutTopMargin = layoutTopMargin;
    this.leftFab = leftFab;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.previewImage = previewImage;
    this.previewPanel = previewPanel;
    this.recyclerSettings = recyclerSettings;
    this.recyclerView = recyclerView;
    this.rightFab = rightFab;
    this.rootLayout = rootLayout;
    this.selectAll = selectAll;
    this.settingsPanel = settingsPanel;
    this.settingsRecyclerView = settingsRecyclerView;
    this.sgBoldStyle = sgBoldStyle;
    this.sgFooterSize = sgFooterSize;
    this.sgHeaderSize = sgHeaderSize;
    this.sgItalicStyle = sgItalicStyle;
    this.sgItemSize = sgItemSize;
    this.sgTitleSize = sgTitleSize;
    this.styleLayout = styleLayout;
    this.stylesTab = stylesTab;
    this.stylesTabContainer = stylesTabContainer;
    this.stylesTabIcon = stylesTabIcon;
    this.stylesTabLabel = stylesTabLabel;
    this.svStyles = svStyles;
    this.svTemplates = svTemplates;
    this.tableStyleContainer = tableStyleContainer;
    this.tableStylePager = tableStylePager;
    this.tableStyleSeparator = tableStyleSeparator;
    this.tabletPanel = tabletPanel;
    this.tabletSidePanel = tabletSidePanel;
    this.templatesTab = templatesTab;
    this.templatesTabContainer = templatesTabContainer;
    this.templatesTabIcon = templatesTabIcon;
    this.templatesTabLabel = templatesTabLabel;
    this.tvApplyToModule = tvApplyToModule;
    this.tvBottomMargin = tvBottomMargin;
    this.tvFillColorTitle = tvFillColorTitle;
    this.tvFillTextColorTitle = tvFillTextColorTitle;
    this.tvFullPageTitle = tvFullPageTitle;
    this.tvHorizontalTitle = tvHorizontalTitle;
    this.tvLeftMargin = tvLeftMargin;
    this.tvLineColorTitle = tvLineColorTitle;
    this.tvMarginTitle = tvMarginTitle;
    this.tvOuterBorderTitle = tvOuterBorderTitle;
    this.tvPaperTitle = tvPaperTitle;
    this.tvRightMargin = tvRightMargin;
    this.tvStyleTitle = tvStyleTitle;
    this.tvTextColorTitle = tvTextColorTitle;
    this.tvTopMargin = tvTopMargin;
    this.tvVerticalTitle = tvVerticalTitle;
    this.viewApplyDivider = viewApplyDivider;
    this.previewProgress = previewProgress;
    this.tvTemplateName = tvTemplateName;
    this.alignmentLayout = alignmentLayout;
    this.columnLayout = columnLayout;
    // From here on the annotated parameters are stored. Each field keeps the nullness that bind
    // established for its argument: non-null for the required lookups, possibly null for the
    // @Nullable ones.
    this.cardImgCustom = cardImgCustom;
    this.checkApplyInvoice = checkApplyInvoice;
    this.imgBrush = imgBrush;
    this.imgCustom = imgCustom;
    this.imgPreview = imgPreview;
    this.imgReset = imgReset;
    this.imgStyleHeader = imgStyleHeader;
    this.ivRight = ivRight;
    this.layoutFillColor = layoutFillColor;
    this.layoutFillTextColor = layoutFillTextColor;
    this.layoutFontName = layoutFontName;
    this.layoutFontSize = layoutFontSize;
    this.layoutImageScale = layoutImageScale;
    this.layoutLineColor = layoutLineColor;
    this.layoutMargin = layoutMargin;
    this.layoutStyleDetails = layoutStyleDetails;
    this.layoutStyleHeader = layoutStyleHeader;
    this.layoutTextColor = layoutTextColor;
    this.linearBottom = linearBottom;
    this.linearCheckApplyInvoice = linearCheckApplyInvoice;
    this.linearCustom = linearCustom;
    this.linearPreview = linearPreview;
    this.linearReset = linearReset;
    this.linearTheme = linearTheme;
    this.llFullPage = llFullPage;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBarImage = progressBarImage;
    this.recyclerViewPDFSetting = recyclerViewPDFSetting;
    this.relativeTheme = relativeTheme;
    this.segmentedAspectToFill = segmentedAspectToFill;
    this.segmentedAspectToFit = segmentedAspectToFit;
    this.segmentedButtonA4 = segmentedButtonA4;
    this.segmentedButtonUS = segmentedButtonUS;
    this.segmentedFullPageGroup = segmentedFullPageGroup;
    this.segmentedFullPagePDFNo = segmentedFullPagePDFNo;
    this.segmentedFullPageYes = segmentedFullPageYes;
    this.segmentedHAlignmentGroup = segmentedHAlignmentGroup;
    this.segmentedHCenter = segmentedHCenter;
    this.segmentedHLeft = segmentedHLeft;
    this.segmentedHRight = segmentedHRight;
    this.segmentedOuterBorderGroup = segmentedOuterBorderGroup;
    this.segmentedOuterBorderHide = segmentedOuterBorderHide;
    this.segmentedOuterBorderShow = segmentedOuterBorderShow;
    this.segmentedPaperGroup = segmentedPaperGroup;
    this.segmentedScaleGroup = segmentedScaleGroup;
    this.segmentedScaleToFill = segmentedScaleToFill;
    this.segmentedVAlignmentGroup = segmentedVAlignmentGroup;
    this.segmentedVCenter = segmentedVCenter;
    this.segmentedVLeft = segmentedVLeft;
    this.segmentedVRight = segmentedVRight;
    this.styleRecyclerView = styleRecyclerView;
    this.templateSelectionLayout = templateSelectionLayout;
    this.tvCheckApplyInvoice = tvCheckApplyInvoice;
    this.tvFillColor = tvFillColor;
    this.tvFillColorHeader = tvFillColorHeader;
    this.tvFillTextColor = tvFillTextColor;
    this.tvFillTextColorHeader = tvFillTextColorHeader;
    this.tvFontName = tvFontName;
    this.tvFontSize = tvFontSize;
    this.tvFullPage = tvFullPage;
    this.tvHAlignment = tvHAlignment;
    this.tvLineColor = tvLineColor;
    this.tvLineColorHeader = tvLineColorHeader;
    this.tvMargin = tvMargin;
    this.tvMarginValues = tvMarginValues;
    this.tvOuterBorder = tvOuterBorder;
    this.tvPaperSizeHeader = tvPaperSizeHeader;
    this.tvPreview = tvPreview;
    this.tvReset = tvReset;
    this.tvStyleHeader = tvStyleHeader;
    this.tvTextColor = tvTextColor;
    this.tvTextColorHeader = tvTextColorHeader;
    this.tvTheme = tvTheme;
    this.tvVAlignment = tvVAlignment;
    this.viewCenter = viewCenter;
    this.viewDividerCenter = viewDividerCenter;
    this.viewDividerRight = viewDividerRight;
    this.viewFillPage = viewFillPage;
    this.viewStyleDetails = viewStyleDetails;
    this.viewStyleDetailsFullPDF = viewStyleDetailsFullPDF;
    this.viewStyleHeader = viewStyleHeader;
  }

  /**
   * Returns the view passed to bind, unchanged. For a binding made by inflate with attachToParent
   * false, this root is not yet in any view hierarchy, and the caller must place it somewhere for
   * the bound views to be shown.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_template and binds it in one step, so a missing required view surfaces as an
   * exception from this call. The layout is always inflated with attachToRoot false, and
   * attaching, when requested, is done afterwards with addView. A null parent can only be used
   * with attachToParent false.
   */
  @NonNull
  public static FragmentPdfSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root in every case. With true,
    // LayoutInflater would return parent, and bind would then search parent's children rather than
    // the layout. When parent is non-null it still supplies layout parameters for the inflated
    // root.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    // The root is attached before bind runs. If bind then throws for a missing required view, the
    // root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so both ways of creating an instance share the same lookups, the same
    // required-view checks and the same exception.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree. Each lookup calls ViewBindings.findChildViewById,
   * which searches only rootView's children and their descendants, takes the first match in child
   * order, and returns null when rootView is not a ViewGroup. At the first required id with no
   * match, bind throws NullPointerException naming that id. Optional ids never cause a throw.
   */
  @NonNull
  public static FragmentPdfSettingsBinding bind(@NonNull View rootView) {
    // Required views record their id before lookup so a missing one can be reported by name;
    // optional views may be absent and are passed on as null.
    int id;
    // A labelled block. Each failed required check breaks out of it, which skips the return at its
    // end, so control reaches the code after the block only by a break, with id set to the id that
    // failed.
    missingId: {
      // id is set before the lookup rather than after. The break below leaves the block with
      // whatever id holds, so setting it later would report the previously checked view instead of
      // this one.
      id = R.id.cardImgCustom;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // If the view with this id were of another class, a ClassCastException would be thrown here
      // rather than the missing-view error.
      MaterialCardView cardImgCustom = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing required view is reported. Later required ids are never searched
      // once a check breaks out, so a layout missing several of them names just the earliest in
      // this sequence.
      if (cardImgCustom == null) {
        break missingId;
      }

      id = R.id.checkApplyInvoice;
      AppCompatCheckBox checkApplyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (checkApplyInvoice == null) {
        break missingId;
      }

      id = R.id.imgBrush;
      ImageView imgBrush = ViewBindings.findChildViewById(rootView, id);
      if (imgBrush == null) {
        break missingId;
      }

      id = R.id.imgCustom;
      ImageView imgCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCustom == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.imgStyleHeader;
      ImageView imgStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgStyleHeader == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutFillColor;
      LinearLayout layoutFillColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillColor == null) {
        break missingId;
      }

      id = R.id.layoutFillTextColor;
      LinearLayout layoutFillTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillTextColor == null) {
        break missingId;
      }

      id = R.id.layoutFontName;
      LinearLayout layoutFontName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontName == null) {
        break missingId;
      }

      id = R.id.layoutFontSize;
      LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = R.id.layoutImageScale;
      LinearLayout layoutImageScale = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageScale == null) {
        break missingId;
      }

      id = R.id.layoutLineColor;
      LinearLayout layoutLineColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineColor == null) {
        break missingId;
      }

      id = R.id.layoutMargin;
      RelativeLayout layoutMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMargin == null) {
        break missingId;
      }

      id = R.id.layoutStyleDetails;
      LinearLayout layoutStyleDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyleDetails == null) {
        break missingId;
      }

      id = R.id.layoutStyleHeader;
      LinearLayout layoutStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutStyleHeader == null) {
        break missingId;
      }

      id = R.id.layoutTextColor;
      LinearLayout layoutTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextColor == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      RelativeLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      // This optional lookup passes its id directly and does not store it in id, so id still holds
      // R.id.linearBottom at this point. As a result, an optional lookup can never be what the
      // error message reports.
      LinearLayout linearCheckApplyInvoice = ViewBindings.findChildViewById(rootView,
          R.id.linearCheckApplyInvoice);

      // id is assigned again before the next required lookup, so the value left over from
      // linearBottom cannot be reported if linearCustom is missing.
      id = R.id.linearCustom;
      RelativeLayout linearCustom = ViewBindings.findChildViewById(rootView, id);
      if (linearCustom == null) {
        break missingId;
      }

      // These three row containers are looked up without checks. Their labels tvPreview, tvReset
      // and tvTheme are checked as required further down, so the labels can exist while these
      // containers are null.
      LinearLayout linearPreview = ViewBindings.findChildViewById(rootView, R.id.linearPreview);

      LinearLayout linearReset = ViewBindings.findChildViewById(rootView, R.id.linearReset);

      LinearLayout linearTheme = ViewBindings.findChildViewById(rootView, R.id.linearTheme);

      id = R.id.llFullPage;
      LinearLayout llFullPage = ViewBindings.findChildViewById(rootView, id);
      if (llFullPage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // A null result is stored as it is. bind creates no replacement view and reports nothing
      // when this id is absent.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView,
          R.id.nestedScrollView);

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewPDFSetting;
      RecyclerView recyclerViewPDFSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPDFSetting == null) {
        break missingId;
      }

      RelativeLayout relativeTheme = ViewBindings.findChildViewById(rootView, R.id.relativeTheme);

      // The segmented buttons and groups from here down to segmentedVRight are all required. The
      // btn and sg lookups further down use other ids and are optional, and bind always searches
      // both sets.
      id = R.id.segmentedAspectToFill;
      SegmentedButton segmentedAspectToFill = ViewBindings.findChildViewById(rootView, id);
      if (segmentedAspectToFill == null) {
        break missingId;
      }

      id = R.id.segmentedAspectToFit;
      SegmentedButton segmentedAspectToFit = ViewBindings.findChildViewById(rootView, id);
      if (segmentedAspectToFit == null) {
        break missingId;
      }

      id = R.id.segmentedButtonA4;
      SegmentedButton segmentedButtonA4 = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonA4 == null) {
        break missingId;
      }

      id = R.id.segmentedButtonUS;
      SegmentedButton segmentedButtonUS = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonUS == null) {
        break missingId;
      }

      // Typed as SegmentedButtonGroup. The id must both exist and name a view of that class, or
      // bind fails here, by the break or by ClassCastException.
      id = R.id.segmentedFullPageGroup;
      SegmentedButtonGroup segmentedFullPageGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFullPageGroup == null) {
        break missingId;
      }

      id = R.id.segmentedFullPagePDFNo;
      SegmentedButton segmentedFullPagePDFNo = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFullPagePDFNo == null) {
        break missingId;
      }

      id = R.id.segmentedFullPageYes;
      SegmentedButton segmentedFullPageYes = ViewBindings.findChildViewById(rootView, id);
      if (segmentedFullPageYes == null) {
        break missingId;
      }

      id = R.id.segmentedHAlignmentGroup;
      SegmentedButtonGroup segmentedHAlignmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedHAlignmentGroup == null) {
        break missingId;
      }

      id = R.id.segmentedHCenter;
      SegmentedButton segmentedHCenter = ViewBindings.findChildViewById(rootView, id);
      if (segmentedHCenter == null) {
        break missingId;
      }

      id = R.id.segmentedHLeft;
      SegmentedButton segmentedHLeft = ViewBindings.findChildViewById(rootView, id);
      if (segmentedHLeft == null) {
        break missingId;
      }

      id = R.id.segmentedHRight;
      SegmentedButton segmentedHRight = ViewBindings.findChildViewById(rootView, id);
      if (segmentedHRight == null) {
        break missingId;
      }

      id = R.id.segmentedOuterBorderGroup;
      SegmentedButtonGroup segmentedOuterBorderGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedOuterBorderGroup == null) {
        break missingId;
      }

      id = R.id.segmentedOuterBorderHide;
      SegmentedButton segmentedOuterBorderHide = ViewBindings.findChildViewById(rootView, id);
      if (segmentedOuterBorderHide == null) {
        break missingId;
      }

      id = R.id.segmentedOuterBorderShow;
      SegmentedButton segmentedOuterBorderShow = ViewBindings.findChildViewById(rootView, id);
      if (segmentedOuterBorderShow == null) {
        break missingId;
      }

      id = R.id.segmentedPaperGroup;
      SegmentedButtonGroup segmentedPaperGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedPaperGroup == null) {
        break missingId;
      }

      id = R.id.segmentedScaleGroup;
      SegmentedButtonGroup segmentedScaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedScaleGroup == null) {
        break missingId;
      }

      id = R.id.segmentedScaleToFill;
      SegmentedButton segmentedScaleToFill = ViewBindings.findChildViewById(rootView, id);
      if (segmentedScaleToFill == null) {
        break missingId;
      }

      id = R.id.segmentedVAlignmentGroup;
      SegmentedButtonGroup segmentedVAlignmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedVAlignmentGroup == null) {
        break missingId;
      }

      id = R.id.segmentedVCenter;
      SegmentedButton segmentedVCenter = ViewBindings.findChildViewById(rootView, id);
      if (segmentedVCenter == null) {
        break missingId;
      }

      id = R.id.segmentedVLeft;
      SegmentedButton segmentedVLeft = ViewBindings.findChildViewById(rootView, id);
      if (segmentedVLeft == null) {
        break missingId;
      }

      id = R.id.segmentedVRight;
      SegmentedButton segmentedVRight = ViewBindings.findChildViewById(rootView, id);
      if (segmentedVRight == null) {
        break missingId;
      }

      id = R.id.styleRecyclerView;
      RecyclerView styleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateSelectionLayout;
      RelativeLayout templateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateSelectionLayout == null) {
        break missingId;
      }

      // Optional, so a missing tvCheckApplyInvoice leaves id at R.id.templateSelectionLayout. The
      // next required lookup overwrites it before anything can be reported.
      TextView tvCheckApplyInvoice = ViewBindings.findChildViewById(rootView,
          R.id.tvCheckApplyInvoice);

      id = R.id.tvFillColor;
      TextView tvFillColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFillColor == null) {
        break missingId;
      }

      id = R.id.tvFillColorHeader;
      TextView tvFillColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFillColorHeader == null) {
        break missingId;
      }

      id = R.id.tvFillTextColor;
      TextView tvFillTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFillTextColor == null) {
        break missingId;
      }

      id = R.id.tvFillTextColorHeader;
      TextView tvFillTextColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFillTextColorHeader == null) {
        break missingId;
      }

      // Worked case: if tvFontName is absent, the lookup returns null and the check breaks out
      // with id equal to R.id.tvFontName. The thrown message then ends with that id's resource
      // name. If tvTheme were missing as well, it would not be mentioned, because its lookup is
      // never reached.
      id = R.id.tvFontName;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvFullPage;
      TextView tvFullPage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPage == null) {
        break missingId;
      }

      id = R.id.tvHAlignment;
      TextView tvHAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvHAlignment == null) {
        break missingId;
      }

      id = R.id.tvLineColor;
      TextView tvLineColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLineColor == null) {
        break missingId;
      }

      id = R.id.tvLineColorHeader;
      TextView tvLineColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLineColorHeader == null) {
        break missingId;
      }

      id = R.id.tvMargin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tvMarginValues;
      TextView tvMarginValues = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginValues == null) {
        break missingId;
      }

      id = R.id.tvOuterBorder;
      TextView tvOuterBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvOuterBorder == null) {
        break missingId;
      }

      id = R.id.tvPaperSizeHeader;
      TextView tvPaperSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperSizeHeader == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStyleHeader;
      TextView tvStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleHeader == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTextColorHeader;
      TextView tvTextColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColorHeader == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvVAlignment;
      TextView tvVAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvVAlignment == null) {
        break missingId;
      }

      // Three optional plain Views. A null from any of them does not affect id, so a failure at
      // viewFillPage just below still reports viewFillPage.
      View viewCenter = ViewBindings.findChildViewById(rootView, R.id.viewCenter);

      View viewDividerCenter = ViewBindings.findChildViewById(rootView, R.id.viewDividerCenter);

      View viewDividerRight = ViewBindings.findChildViewById(rootView, R.id.viewDividerRight);

      // Required although typed as View, so only its absence, and never its class, can stop the
      // binding here.
      id = R.id.viewFillPage;
      View viewFillPage = ViewBindings.findChildViewById(rootView, id);
      if (viewFillPage == null) {
        break missingId;
      }

      id = R.id.viewStyleDetails;
      View viewStyleDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewStyleDetails == null) {
        break missingId;
      }

      // The only optional view among the style-detail views. The required viewStyleDetails above
      // and viewStyleHeader below still guard the block.
      View viewStyleDetailsFullPDF = ViewBindings.findChildViewById(rootView,
          R.id.viewStyleDetailsFullPDF);

      // The last required lookup. Once it passes, no later statement can break out of the block,
      // and the optional lookups that follow only ever store null or a view.
      id = R.id.viewStyleHeader;
      View viewStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewStyleHeader == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // arguments share a type, so a misplaced one is not caught at compile time.
      // The template and style editor's views are optional: the older layout has none of them.
      LinearLayout advancedPanel = ViewBindings.findChildViewById(rootView, R.id.advancedPanel);
      // Every lookup from here through columnLayout may return null. With no id check, a layout
      // that holds none of these ids still binds, and each of these fields is then null.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrowIcon);
      // Searched even though segmentedButtonA4 was already found above. The two ids are
      // independent, and either, both or neither may be present.
      SegmentedButton btnA4Paper = ViewBindings.findChildViewById(rootView, R.id.btnA4Paper);
      SegmentedButton btnAlignBottom = ViewBindings.findChildViewById(rootView, R.id.btnAlignBottom);
      SegmentedButton btnAlignCenter = ViewBindings.findChildViewById(rootView, R.id.btnAlignCenter);
      SegmentedButton btnAlignLeft = ViewBindings.findChildViewById(rootView, R.id.btnAlignLeft);
      SegmentedButton btnAlignMiddle = ViewBindings.findChildViewById(rootView, R.id.btnAlignMiddle);
      SegmentedButton btnAlignRight = ViewBindings.findChildViewById(rootView, R.id.btnAlignRight);
      SegmentedButton btnAlignTop = ViewBindings.findChildViewById(rootView, R.id.btnAlignTop);
      SegmentedButton btnAspectToFill = ViewBindings.findChildViewById(rootView, R.id.btnAspectToFill);
      SegmentedButton btnAspectToFit = ViewBindings.findChildViewById(rootView, R.id.btnAspectToFit);
      TextView btnNewTemplate = ViewBindings.findChildViewById(rootView, R.id.btnNewTemplate);
      SegmentedButton btnNo = ViewBindings.findChildViewById(rootView, R.id.btnNo);
      TextView btnOptions = ViewBindings.findChildViewById(rootView, R.id.btnOptions);
      SegmentedButton btnScaleToFill = ViewBindings.findChildViewById(rootView, R.id.btnScaleToFill);
      TextView btnShowOptions = ViewBindings.findChildViewById(rootView, R.id.btnShowOptions);
      SegmentedButton btnUsPaper = ViewBindings.findChildViewById(rootView, R.id.btnUsPaper);
      SegmentedButton btnYes = ViewBindings.findChildViewById(rootView, R.id.btnYes);
      // When present, this must be an AppCompatCheckBox or a subclass. A plain CheckBox at this id
      // would make the cast at this assignment throw.
      AppCompatCheckBox cbApplyToModule = ViewBindings.findChildViewById(rootView, R.id.cbApplyToModule);
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      AppCompatCheckBox defaultOptionCheck = ViewBindings.findChildViewById(rootView, R.id.defaultOptionCheck);
      LinearLayout editorLayout = ViewBindings.findChildViewById(rootView, R.id.editorLayout);
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.headerRecyclerView);
      ImageView ivColorIcon = ViewBindings.findChildViewById(rootView, R.id.ivColorIcon);
      ImageView ivFontIcon = ViewBindings.findChildViewById(rootView, R.id.ivFontIcon);
      ImageView ivMarginAction = ViewBindings.findChildViewById(rootView, R.id.ivMarginAction);
      ImageView ivPaintBrush = ViewBindings.findChildViewById(rootView, R.id.ivPaintBrush);
      ImageView ivPaperIcon = ViewBindings.findChildViewById(rootView, R.id.ivPaperIcon);
      // Uses the id ivReset, not imgReset. Only the required imgReset is guaranteed, so this
      // variable may be null even when the reset image above exists.
      ImageView ivReset = ViewBindings.findChildViewById(rootView, R.id.ivReset);
      ImageView ivTemplatePreview = ViewBindings.findChildViewById(rootView, R.id.ivTemplatePreview);
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, R.id.layoutApply);
      LinearLayout layoutBottomMargin = ViewBindings.findChildViewById(rootView, R.id.layoutBottomMargin);
      LinearLayout layoutFab = ViewBindings.findChildViewById(rootView, R.id.layoutFab);
      LinearLayout layoutLeftMargin = ViewBindings.findChildViewById(rootView, R.id.layoutLeftMargin);
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, R.id.layoutList);
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, R.id.layoutOptions);
      LinearLayout layoutRightMargin = ViewBindings.findChildViewById(rootView, R.id.layoutRightMargin);
      LinearLayout layoutTopMargin = ViewBindings.findChildViewById(rootView, R.id.layoutTopMargin);
      LinearLayout leftFab = ViewBindings.findChildViewById(rootView, R.id.leftFab);
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      ImageView previewImage = ViewBindings.findChildViewById(rootView, R.id.previewImage);
      LinearLayout previewPanel = ViewBindings.findChildViewById(rootView, R.id.previewPanel);
      RecyclerView recyclerSettings = ViewBindings.findChildViewById(rootView, R.id.recyclerSettings);
      // If a layout reuses this id in several places, only the first match in child order is
      // bound, because findChildViewById stops at the first child subtree that contains it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      LinearLayout rightFab = ViewBindings.findChildViewById(rootView, R.id.rightFab);
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, R.id.selectAll);
      LinearLayout settingsPanel = ViewBindings.findChildViewById(rootView, R.id.settingsPanel);
      RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.settingsRecyclerView);
      // The six group lookups that follow each cast to SegmentedButtonGroup on assignment. A
      // missing id gives null, while a view of another class at one of these ids throws
      // ClassCastException.
      SegmentedButtonGroup sgBoldStyle = ViewBindings.findChildViewById(rootView, R.id.sgBoldStyle);
      SegmentedButtonGroup sgFooterSize = ViewBindings.findChildViewById(rootView, R.id.sgFooterSize);
      SegmentedButtonGroup sgHeaderSize = ViewBindings.findChildViewById(rootView, R.id.sgHeaderSize);
      SegmentedButtonGroup sgItalicStyle = ViewBindings.findChildViewById(rootView, R.id.sgItalicStyle);
      SegmentedButtonGroup sgItemSize = ViewBindings.findChildViewById(rootView, R.id.sgItemSize);
      SegmentedButtonGroup sgTitleSize = ViewBindings.findChildViewById(rootView, R.id.sgTitleSize);
      LinearLayout styleLayout = ViewBindings.findChildViewById(rootView, R.id.styleLayout);
      TextView stylesTab = ViewBindings.findChildViewById(rootView, R.id.stylesTab);
      // Declared as TextView, so a view at stylesTabContainer that is not a TextView would throw
      // at this assignment. An absent one simply yields null.
      TextView stylesTabContainer = ViewBindings.findChildViewById(rootView, R.id.stylesTabContainer);
      TextView stylesTabIcon = ViewBindings.findChildViewById(rootView, R.id.stylesTabIcon);
      TextView stylesTabLabel = ViewBindings.findChildViewById(rootView, R.id.stylesTabLabel);
      ScrollView svStyles = ViewBindings.findChildViewById(rootView, R.id.svStyles);
      ScrollView svTemplates = ViewBindings.findChildViewById(rootView, R.id.svTemplates);
      LinearLayout tableStyleContainer = ViewBindings.findChildViewById(rootView, R.id.tableStyleContainer);
      // Bound only when the layout has an androidx ViewPager, or a subclass, at this id. Otherwise
      // the field is null if the id is missing, and the cast fails if the class differs.
      ViewPager tableStylePager = ViewBindings.findChildViewById(rootView, R.id.tableStylePager);
      View tableStyleSeparator = ViewBindings.findChildViewById(rootView, R.id.tableStyleSeparator);
      LinearLayout tabletPanel = ViewBindings.findChildViewById(rootView, R.id.tabletPanel);
      LinearLayout tabletSidePanel = ViewBindings.findChildViewById(rootView, R.id.tabletSidePanel);
      TextView templatesTab = ViewBindings.findChildViewById(rootView, R.id.templatesTab);
      TextView templatesTabContainer = ViewBindings.findChildViewById(rootView, R.id.templatesTabContainer);
      TextView templatesTabIcon = ViewBindings.findChildViewById(rootView, R.id.templatesTabIcon);
      TextView templatesTabLabel = ViewBindings.findChildViewById(rootView, R.id.templatesTabLabel);
      TextView tvApplyToModule = ViewBindings.findChildViewById(rootView, R.id.tvApplyToModule);
      TextView tvBottomMargin = ViewBindings.findChildViewById(rootView, R.id.tvBottomMargin);
      TextView tvFillColorTitle = ViewBindings.findChildViewById(rootView, R.id.tvFillColorTitle);
      TextView tvFillTextColorTitle = ViewBindings.findChildViewById(rootView, R.id.tvFillTextColorTitle);
      TextView tvFullPageTitle = ViewBindings.findChildViewById(rootView, R.id.tvFullPageTitle);
      TextView tvHorizontalTitle = ViewBindings.findChildViewById(rootView, R.id.tvHorizontalTitle);
      TextView tvLeftMargin = ViewBindings.findChildViewById(rootView, R.id.tvLeftMargin);
      TextView tvLineColorTitle = ViewBindings.findChildViewById(rootView, R.id.tvLineColorTitle);
      TextView tvMarginTitle = ViewBindings.findChildViewById(rootView, R.id.tvMarginTitle);
      TextView tvOuterBorderTitle = ViewBindings.findChildViewById(rootView, R.id.tvOuterBorderTitle);
      TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, R.id.tvPaperTitle);
      TextView tvRightMargin = ViewBindings.findChildViewById(rootView, R.id.tvRightMargin);
      TextView tvStyleTitle = ViewBindings.findChildViewById(rootView, R.id.tvStyleTitle);
      TextView tvTextColorTitle = ViewBindings.findChildViewById(rootView, R.id.tvTextColorTitle);
      TextView tvTopMargin = ViewBindings.findChildViewById(rootView, R.id.tvTopMargin);
      TextView tvVerticalTitle = ViewBindings.findChildViewById(rootView, R.id.tvVerticalTitle);
      View viewApplyDivider = ViewBindings.findChildViewById(rootView, R.id.viewApplyDivider);
      // This optional progress bar is separate from progressBarImage, which was checked as
      // required above. Either one may be shown without depending on the other's presence.
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, R.id.previewProgress);
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, R.id.tvTemplateName);
      LinearLayout alignmentLayout = ViewBindings.findChildViewById(rootView, R.id.alignmentLayout);
      // The last optional lookup. After it, bind does no further searching and goes straight to
      // building the instance.
      LinearLayout columnLayout = ViewBindings.findChildViewById(rootView, R.id.columnLayout);
      // Reached only after every required check has passed. Returning from inside the labelled
      // block means that on success the error code after the block never runs.
      return new FragmentPdfSettingsBinding(rootView, cardImgCustom, checkApplyInvoice, imgBrush,
          imgCustom, imgPreview, imgReset, imgStyleHeader, ivRight, layoutFillColor,
          layoutFillTextColor, layoutFontName, layoutFontSize, layoutImageScale, layoutLineColor,
          layoutMargin, layoutStyleDetails, layoutStyleHeader, layoutTextColor, linearBottom,
          linearCheckApplyInvoice, linearCustom, linearPreview, linearReset, linearTheme,
          llFullPage, mainLayout, nestedScrollView, progressBarImage, recyclerViewPDFSetting,
          relativeTheme, segmentedAspectToFill, segmentedAspectToFit, segmentedButtonA4,
          segmentedButtonUS, segmentedFullPageGroup, segmentedFullPagePDFNo, segmentedFullPageYes,
          segmentedHAlignmentGroup, segmentedHCenter, segmentedHLeft, segmentedHRight,
          segmentedOuterBorderGroup, segmentedOuterBorderHide, segmentedOuterBorderShow,
          segmentedPaperGroup, segmentedScaleGroup, segmentedScaleToFill, segmentedVAlignmentGroup,
          segmentedVCenter, segmentedVLeft, segmentedVRight, styleRecyclerView,
          templateSelectionLayout, tvCheckApplyInvoice, tvFillColor, tvFillColorHeader,
          tvFillTextColor, tvFillTextColorHeader, tvFontName, tvFontSize, tvFullPage, tvHAlignment,
          tvLineColor, tvLineColorHeader, tvMargin, tvMarginValues, tvOuterBorder, tvPaperSizeHeader,
          tvPreview, tvReset, tvStyleHeader, tvTextColor, tvTextColorHeader, tvTheme, tvVAlignment,
          viewCenter, viewDividerCenter, viewDividerRight, viewFillPage, viewStyleDetails,
          viewStyleDetailsFullPDF, viewStyleHeader,
          advancedPanel, arrowIcon, btnA4Paper, btnAlignBottom, btnAlignCenter, btnAlignLeft,
          btnAlignMiddle, btnAlignRight, btnAlignTop, btnAspectToFill, btnAspectToFit,
          btnNewTemplate, btnNo, btnOptions, btnScaleToFill, btnShowOptions, btnUsPaper, btnYes,
          cbApplyToModule, contentLayout, defaultOptionCheck, editorLayout, headerRecyclerView,
          ivColorIcon, ivFontIcon, ivMarginAction, ivPaintBrush, ivPaperIcon, ivReset,
          ivTemplatePreview, layoutApply, layoutBottomMargin, layoutFab, layoutLeftMargin,
          layoutList, layoutOptions, layoutRightMargin, layoutTopMargin, leftFab, loadingProgress,
          loadingView, previewImage, previewPanel, recyclerSettings, recyclerView, rightFab,
          rootLayout, selectAll, settingsPanel, settingsRecyclerView, sgBoldStyle, sgFooterSize,
          sgHeaderSize, sgItalicStyle, sgItemSize, sgTitleSize, styleLayout, stylesTab,
          stylesTabContainer, stylesTabIcon, stylesTabLabel, svStyles, svTemplates,
          tableStyleContainer, tableStylePager, tableStyleSeparator, tabletPanel, tabletSidePanel,
          templatesTab, templatesTabContainer, templatesTabIcon, templatesTabLabel, tvApplyToModule,
          tvBottomMargin, tvFillColorTitle, tvFillTextColorTitle, tvFullPageTitle,
          tvHorizontalTitle, tvLeftMargin, tvLineColorTitle, tvMarginTitle, tvOuterBorderTitle,
          tvPaperTitle, tvRightMargin, tvStyleTitle, tvTextColorTitle, tvTopMargin, tvVerticalTitle,
          viewApplyDivider, previewProgress, tvTemplateName,
          alignmentLayout, columnLayout);
    }
    // Runs only after a break, with id holding the required id that failed. getResourceName turns
    // the number into the package:type/entry name, so the message reads as an id name rather than
    // a number, and it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates to whoever called bind or inflate. No binding
    // object is created on this path, so no caller can observe one with a required field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
