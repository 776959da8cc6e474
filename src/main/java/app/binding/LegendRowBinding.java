/*
 * Binds a row made of an image and a text label. inflate creates the view from its layout and
 * passes it to bind, which finds both children by id and fails fast if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedor.miandroid.R;

public final class LegendRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgLegend;

  public final TextView tvLegend;

  private LegendRowBinding(LinearLayout rootView, ImageView imgLegend,
      TextView tvLegend) {
    this.rootView = rootView;
    this.imgLegend = imgLegend;
    this.tvLegend = tvLegend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LegendRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LegendRowBinding bind(View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgLegend;
      ImageView imgLegend = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend == null) {
        break missingId;
      }

      id = R.id.tvLegend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups succeed.
      return new LegendRowBinding((LinearLayout) rootView, imgLegend, tvLegend);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message. The
    // method throws instead of returning null, so a caller never gets a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
