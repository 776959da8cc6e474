/*
 * Wraps the import/export screen layout, a FrameLayout root holding a FrameLayout and a WebView,
 * so callers get typed references to both children. Both inflate overloads end in bind, and bind
 * resolves every child before the private constructor runs, so an instance never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class ImportExportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final WebView excelWebView;

  private ImportExportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull WebView excelWebView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.excelWebView = excelWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root that bind
    // expects. Passing parent still lets the inflater build layout params that suit it. Attaching
    // is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_import_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportExportBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The field names differ from the ids: contentFrame comes from frameLayout and excelWebView
      // from wvExcel. Renaming an id in the layout means changing the matching constant here.
      id = R.id.frameLayout;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.wvExcel;
      WebView excelWebView = ViewBindings.findChildViewById(rootView, id);
      if (excelWebView == null) {
        break missingId;
      }

      return new ImportExportBinding((FrameLayout) rootView, contentFrame, excelWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
