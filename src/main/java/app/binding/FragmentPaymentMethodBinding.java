/*
 * Wraps the payment method edit form inflated from fragment_new_edit_payment_method: two text
 * inputs, their surrounding input layouts, and an icon. inflate builds the view detached, appends
 * it to the parent only on request, and passes it to bind. bind resolves all five children by id
 * and stores them with the root. Binding is all or nothing: a holder is built only when every
 * child is found. Otherwise the first missing id is reported in an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.miandroid.R;

public final class FragmentPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The editable field and its TextInputLayout are separate views with separate ids. Both must
     * exist in the layout for bind to succeed.
     */
    @NonNull
    public final TextInputEditText edtNoteOrBankDetail;

    @NonNull
    public final TextInputEditText edtTitle;

    @NonNull
    public final TextInputLayout inputLayoutNoteOrBankDetail;

    @NonNull
    public final TextInputLayout inputLayoutTitle;

    /**
     * The icon is required like the text views. A layout variant without ivAddPaymentMethodIcon
     * cannot be bound and fails with the missing-view exception.
     */
    @NonNull
    public final ImageView ivAddPaymentMethodIcon;

    private FragmentPaymentMethodBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextInputEditText edtNoteOrBankDetail, @NonNull TextInputEditText edtTitle,
                                         @NonNull TextInputLayout inputLayoutNoteOrBankDetail,
                                         @NonNull TextInputLayout inputLayoutTitle,
                                         @NonNull ImageView ivAddPaymentMethodIcon) {
        this.rootView = rootView;
        this.edtNoteOrBankDetail = edtNoteOrBankDetail;
        this.edtTitle = edtTitle;
        this.inputLayoutNoteOrBankDetail = inputLayoutNoteOrBankDetail;
        this.inputLayoutTitle = inputLayoutTitle;
        this.ivAddPaymentMethodIcon = ivAddPaymentMethodIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the form's own root, so bind searches under it.
        // Attaching happens after inflation through addView.
        View root = inflater.inflate(R.layout.fragment_new_edit_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in the shared variable. A break then carries that exact
        // id to the error path after the block.
        missingId:
        {
            // Order: note field, title field, note layout, title layout, icon. With both the title
            // layout and the icon absent, only inputLayoutTitle is reported, because it is checked
            // first.
            id = R.id.edtNoteOrBankDetail;
            TextInputEditText edtNoteOrBankDetail = ViewBindings.findChildViewById(rootView, id);
            if (edtNoteOrBankDetail == null) {
                break missingId;
            }

            id = R.id.edtTitle;
            TextInputEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
                break missingId;
            }

            id = R.id.inputLayoutNoteOrBankDetail;
            TextInputLayout inputLayoutNoteOrBankDetail = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutNoteOrBankDetail == null) {
                break missingId;
            }

            id = R.id.inputLayoutTitle;
            TextInputLayout inputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutTitle == null) {
                break missingId;
            }

            id = R.id.ivAddPaymentMethodIcon;
            ImageView ivAddPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPaymentMethodIcon == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, matching the type returned by
            // getRoot.
            return new FragmentPaymentMethodBinding((LinearLayout) rootView, edtNoteOrBankDetail,
                                                    edtTitle, inputLayoutNoteOrBankDetail, inputLayoutTitle, ivAddPaymentMethodIcon);
        }
        // The numeric id is converted to its resource name for the message. If the id itself were
        // unknown to the resources, getResourceName would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
