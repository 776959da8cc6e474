/*
 * Wraps an inflated preview layout whose root is a RelativeLayout and exposes its image view and
 * PDF view as typed fields. inflate builds the view tree and hands it to bind, which looks up each
 * child by id and throws with the resource name of the first one it cannot find; otherwise it
 * returns a holder whose fields never change.
 */
package app.binding;

import com.evdedor.miandroid.R;

public final class ActivityPreviewImageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout root;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgPreview;

  @androidx.annotation.NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  private ActivityPreviewImageBinding(@androidx.annotation.NonNull android.widget.RelativeLayout root,
      @androidx.annotation.NonNull android.widget.ImageView imgPreview,
      @androidx.annotation.NonNull com.github.barteksc.pdfviewer.PDFView pdfView) {
    this.root = root;
    this.imgPreview = imgPreview;
    this.pdfView = pdfView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityPreviewImageBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPreviewImageBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with attach set would return the parent
    // instead of the layout root; bind must receive the layout root, so attaching is done by hand
    // below.
    android.view.View root = inflater.inflate(R.layout.activity_preview_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPreviewImageBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgPreview;
      android.widget.ImageView imgPreview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      com.github.barteksc.pdfviewer.PDFView pdfView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ActivityPreviewImageBinding((android.widget.RelativeLayout) rootView, imgPreview,
          pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
