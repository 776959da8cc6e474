/*
 * Wraps one inflated image-selection layout and exposes its views as typed final fields, so
 * callers reach each icon, label, row, checkbox and title without their own lookups. Callers get
 * an instance through inflate, which builds the view tree and hands it to bind, or through bind on
 * a tree they already have, because the constructor is private. bind looks up every required view
 * by id in a fixed order. It then either passes all of them to the constructor or throws, naming
 * the first absent id. An instance holds view references only and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and
 * getRoot returns the same root each time.
 */
public final class ImageSelectionBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot. bind casts the passed root to
   * LinearLayout, so a tree with any other root type fails with ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDocument;

  @NonNull
  public final ImageView imageGallery;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imageWhatsApp;

  @NonNull
  public final ImageView imageWhatsApp4B;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final LinearLayout galleryLayout;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both, so a change
   * made through one shows through the other.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final LinearLayout setAsDefaultLayout;

  @NonNull
  public final LinearLayout whatsAppLayout;

  @NonNull
  public final LinearLayout whatsAppLinearLayout;

  @NonNull
  public final LinearLayout whatsApp4BLayout;

  @NonNull
  public final AppCompatCheckBox setAsDefaultCheckBox;

  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textDocument;

  @NonNull
  public final TextView textGallery;

  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textSetAsDefault;

  @NonNull
  public final TextView textWhatsApp;

  @NonNull
  public final TextView textWhatsApp4B;

  /**
   * Arguments are positional and their order differs from the field declaration order; for
   * instance whatsApp4BLayout comes before whatsAppLinearLayout and layoutRoot here. Any change
   * must keep this list, the assignments below and the call in bind aligned.
   */
  private ImageSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCamera,
      @NonNull ImageView imageDelete, @NonNull ImageView imageDocument,
      @NonNull ImageView imageGallery, @NonNull ImageView imagePreview,
      @NonNull ImageView imageWhatsApp, @NonNull ImageView imageWhatsApp4B,
      @NonNull LinearLayout cameraLayout, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout documentLayout, @NonNull LinearLayout galleryLayout,
      @NonNull LinearLayout previewLayout, @NonNull LinearLayout setAsDefaultLayout,
      @NonNull LinearLayout whatsAppLayout, @NonNull LinearLayout whatsApp4BLayout,
      @NonNull LinearLayout whatsAppLinearLayout, @NonNull LinearLayout layoutRoot,
      @NonNull AppCompatCheckBox setAsDefaultCheckBox, @NonNull TextView textCamera,
      @NonNull TextView textDelete, @NonNull TextView textDialogTitle,
      @NonNull TextView textDocument, @NonNull TextView textGallery, @NonNull TextView textPreview,
      @NonNull TextView textSetAsDefault, @NonNull TextView textWhatsApp,
      @NonNull TextView textWhatsApp4B) {
    this.rootView = rootView;
    this.imageCamera = imageCamera;
    this.imageDelete = imageDelete;
    this.imageDocument = imageDocument;
    this.imageGallery = imageGallery;
    this.imagePreview = imagePreview;
    this.imageWhatsApp = imageWhatsApp;
    this.imageWhatsApp4B = imageWhatsApp4B;
    this.cameraLayout = cameraLayout;
    this.deleteLayout = deleteLayout;
    this.documentLayout = documentLayout;
    this.galleryLayout = galleryLayout;
    this.previewLayout = previewLayout;
    this.setAsDefaultLayout = setAsDefaultLayout;
    this.whatsAppLayout = whatsAppLayout;
    this.whatsApp4BLayout = whatsApp4BLayout;
    this.whatsAppLinearLayout = whatsAppLinearLayout;
    this.layoutRoot = layoutRoot;
    this.setAsDefaultCheckBox = setAsDefaultCheckBox;
    this.textCamera = textCamera;
    this.textDelete = textDelete;
    this.textDialogTitle = textDialogTitle;
    this.textDocument = textDocument;
    this.textGallery = textGallery;
    this.textPreview = textPreview;
    this.textSetAsDefault = textSetAsDefault;
    this.textWhatsApp = textWhatsApp;
    this.textWhatsApp4B = textWhatsApp4B;
  }

  /**
   * Returns the LinearLayout given to the constructor, which is the root that inflate or bind
   * received, not a child view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, since the attach branch calls addView on it directly.
   */
  @NonNull
  public static ImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters suited to the
    // parent without attaching it, which leaves attachment to the explicit step below. The
    // returned view is then the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.image_selection_layout, parent, false);
    // Because the root is added after inflation, addView places it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes straight to bind, so a layout that lacks any required id fails here with
    // the same exception bind throws.
    return bind(root);
  }

  /**
   * Looks up each required child by id and returns a binding holding all of them. Any tree whose
   * root is a LinearLayout and which contains every id can be bound. The order of the checks
   * decides which id an error names.
   */
  @NonNull
  public static ImageSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Only a run in which every lookup succeeds reaches the return inside this block, so the code
    // after it runs only on failure. Example: if imgCamera and imgDelete are found but imgDocument
    // is not, the break leaves with id equal to R.id.imgDocument, and the message below names that
    // resource.
    missingId: {
      id = R.id.imgCamera;
      // The found view is cast to the type of the receiving variable, so a view that has this id
      // but a different class fails with ClassCastException instead of the missing-view error.
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.imgWhatsApp;
      ImageView imageWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imageWhatsApp == null) {
        break missingId;
      }

      id = R.id.imgWhatsApp4B;
      ImageView imageWhatsApp4B = ViewBindings.findChildViewById(rootView, id);
      if (imageWhatsApp4B == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.layoutDocument;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.layoutSetAsDefault;
      LinearLayout setAsDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultLayout == null) {
        break missingId;
      }

      id = R.id.layoutWhatsApp;
      LinearLayout whatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppLayout == null) {
        break missingId;
      }

      id = R.id.layoutWhatsApp4B;
      LinearLayout whatsApp4BLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp4BLayout == null) {
        break missingId;
      }

      id = R.id.llWhatsApp;
      LinearLayout whatsAppLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppLinearLayout == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself. The cast is the same one
      // repeated at the constructor call, and it needs no null check because rootView is required
      // to be non-null.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The variable is typed AppCompatCheckBox, so a view with this id must be that class or a
      // subclass of it.
      id = R.id.setAsDefaultCheckBox;
      AppCompatCheckBox setAsDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultCheckBox == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView textCamera = ViewBindings.findChildViewById(rootView, id);
      if (textCamera == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView textDocument = ViewBindings.findChildViewById(rootView, id);
      if (textDocument == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.tvSetAsDefault;
      TextView textSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (textSetAsDefault == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      TextView textWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (textWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp4B;
      TextView textWhatsApp4B = ViewBindings.findChildViewById(rootView, id);
      if (textWhatsApp4B == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every @NonNull field of the new
      // binding holds a real view.
      return new ImageSelectionBinding((LinearLayout) rootView, imageCamera, imageDelete,
          imageDocument, imageGallery, imagePreview, imageWhatsApp, imageWhatsApp4B, cameraLayout,
          deleteLayout, documentLayout, galleryLayout, previewLayout, setAsDefaultLayout,
          whatsAppLayout, whatsApp4BLayout, whatsAppLinearLayout, layoutRoot, setAsDefaultCheckBox,
          textCamera, textDelete, textDialogTitle, textDocument, textGallery, textPreview,
          textSetAsDefault, textWhatsApp, textWhatsApp4B);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both bind and inflate see a missing view as this NullPointerException, and no
    // binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
