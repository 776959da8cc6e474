/*
 * Wraps the inflated activity_signature layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by ID and returns an object whose
 * public final fields hold those views. bind checks the children in a fixed order and stops at the
 * first absent one, throwing with that ID's resource name, so no returned binding has a null child
 * field. The root is held privately and reached through getRoot, and the same root object is also
 * published as rootAlias. Only the static factories create instances, and none of the fields
 * change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.Signature.SignaturePad.SignaturePad;
import com.evdedor.miandroid.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other view is a
 * public final field set once by the private constructor.
 */
public final class SignatureBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. rootAlias holds the same object as a public field.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatCheckBox chkAuthSign;

    @NonNull
    public final ImageView colorImg;

    @NonNull
    public final RelativeLayout colorLayout;

    @NonNull
    public final RelativeLayout colorLayoutBg;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final LinearLayout dateMainLayout;

    @NonNull
    public final ImageView editImg;

    @NonNull
    public final RelativeLayout editLayout;

    @NonNull
    public final RelativeLayout editLayoutBg;

    @NonNull
    public final TextInputEditText edtDate;

    @NonNull
    public final ImageView eraserImg;

    @NonNull
    public final RelativeLayout eraserLayout;

    @NonNull
    public final RelativeLayout eraserLayoutBg;

    @NonNull
    public final SeekBar eraserSeekBar;

    @NonNull
    public final TextInputEditText etAuthSign;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etTitle;

    @NonNull
    public final TextView hintText;

    /**
     * Filled from R.id.layout2, so the field name and the layout ID differ; search the layout for
     * layout2, not layoutTwo.
     */
    @NonNull
    public final RelativeLayout layoutTwo;

    /**
     * Filled from R.id.layout3.
     */
    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutAuthSign;

    @NonNull
    public final LinearLayout layoutName;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Filled from R.id.linear1.
     */
    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final LinearLayout linearEraserLayout;

    @NonNull
    public final LinearLayout linearEraserSeek;

    /**
     * Not looked up by ID: bind passes the cast root view here, so rootAlias and getRoot() refer
     * to the same view for every instance, and changes through either reference affect that one
     * view.
     */
    @NonNull
    public final RelativeLayout rootAlias;

    @NonNull
    public final LinearLayout linearPenLayout;

    @NonNull
    public final LinearLayout linearPenSeek;

    /**
     * Filled from R.id.linearfunction, whose ID is all lowercase unlike the field name.
     */
    @NonNull
    public final LinearLayout linearFunction;

    @NonNull
    public final SeekBar penSeekBar;

    @NonNull
    public final ImageView plusImg;

    @NonNull
    public final RelativeLayout plusLayout;

    @NonNull
    public final RelativeLayout plusLayoutBg;

    @NonNull
    public final ImageView resetSignatureImg;

    /**
     * Typed as SignaturePad from the imported package, so the layout must declare that class (or a
     * subclass) under R.id.signatureView.
     */
    @NonNull
    public final SignaturePad signatureView;

    @NonNull
    public final SwitchCompat switchDate;

    @NonNull
    public final TextInputLayout textLayoutAuthSign;

    @NonNull
    public final TextInputLayout textLayoutDate;

    @NonNull
    public final TextInputLayout textLayoutName;

    @NonNull
    public final TextInputLayout textLayoutTitle;

    /**
     * A plain View found by R.id.view among the root's descendants; it is not the root, which
     * getRoot returns.
     */
    @NonNull
    public final View view;

    /**
     * Arguments are positional and many share a type, including thirteen LinearLayout parameters.
     * The call in bind must therefore list them in exactly this order, because swapping two of the
     * same type still compiles and wires the wrong view to a field.
     */
    private SignatureBinding(@NonNull RelativeLayout rootLayout,
                             @NonNull LinearLayout bottomLayout,
                             @NonNull AppCompatCheckBox chkAuthSign,
                             @NonNull ImageView colorImg,
                             @NonNull RelativeLayout colorLayout,
                             @NonNull RelativeLayout colorLayoutBg,
                             @NonNull LinearLayout dateLayout,
                             @NonNull LinearLayout dateMainLayout,
                             @NonNull ImageView editImg,
                             @NonNull RelativeLayout editLayout,
                             @NonNull RelativeLayout editLayoutBg,
                             @NonNull TextInputEditText edtDate,
                             @NonNull ImageView eraserImg,
                             @NonNull RelativeLayout eraserLayout,
                             @NonNull RelativeLayout eraserLayoutBg,
                             @NonNull SeekBar eraserSeekBar,
                             @NonNull TextInputEditText etAuthSign,
                             @NonNull TextInputEditText etName,
                             @NonNull TextInputEditText etTitle,
                             @NonNull TextView hintText,
                             @NonNull RelativeLayout layoutTwo,
                             @NonNull LinearLayout layoutThree,
                             @NonNull LinearLayout layoutAuthSign,
                             @NonNull LinearLayout layoutName,
                             @NonNull LinearLayout layoutTitle,
                             @NonNull LinearLayout linearOne,
                             @NonNull LinearLayout linearEraserLayout,
                             @NonNull LinearLayout linearEraserSeek,
                             @NonNull RelativeLayout rootAlias,
                             @NonNull LinearLayout linearPenLayout,
                             @NonNull LinearLayout linearPenSeek,
                             @NonNull LinearLayout linearFunction,
                             @NonNull SeekBar penSeekBar,
                             @NonNull ImageView plusImg,
                             @NonNull RelativeLayout plusLayout,
                             @NonNull RelativeLayout plusLayoutBg,
                             @NonNull ImageView resetSignatureImg,
                             @NonNull SignaturePad signatureView,
                             @NonNull SwitchCompat switchDate,
                             @NonNull TextInputLayout textLayoutAuthSign,
                             @NonNull TextInputLayout textLayoutDate,
                             @NonNull TextInputLayout textLayoutName,
                             @NonNull TextInputLayout textLayoutTitle,
                             @NonNull View view) {
        // Only stores references; no view is configured or given listeners here.
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.chkAuthSign = chkAuthSign;
        this.colorImg = colorImg;
        this.colorLayout = colorLayout;
        this.colorLayoutBg = colorLayoutBg;
        this.dateLayout = dateLayout;
        this.dateMainLayout = dateMainLayout;
        this.editImg = editImg;
        this.editLayout = editLayout;
        this.editLayoutBg = editLayoutBg;
        this.edtDate = edtDate;
        this.eraserImg = eraserImg;
        this.eraserLayout = eraserLayout;
        this.eraserLayoutBg = eraserLayoutBg;
        this.eraserSeekBar = eraserSeekBar;
        this.etAuthSign = etAuthSign;
        this.etName = etName;
        this.etTitle = etTitle;
        this.hintText = hintText;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutAuthSign = layoutAuthSign;
        this.layoutName = layoutName;
        this.layoutTitle = layoutTitle;
        this.linearOne = linearOne;
        this.linearEraserLayout = linearEraserLayout;
        this.linearEraserSeek = linearEraserSeek;
        // Receives the same object as rootLayout, passed in by bind.
        this.rootAlias = rootAlias;
        this.linearPenLayout = linearPenLayout;
        this.linearPenSeek = linearPenSeek;
        this.linearFunction = linearFunction;
        this.penSeekBar = penSeekBar;
        this.plusImg = plusImg;
        this.plusLayout = plusLayout;
        this.plusLayoutBg = plusLayoutBg;
        this.resetSignatureImg = resetSignatureImg;
        this.signatureView = signatureView;
        this.switchDate = switchDate;
        this.textLayoutAuthSign = textLayoutAuthSign;
        this.textLayoutDate = textLayoutDate;
        this.textLayoutName = textLayoutName;
        this.textLayoutTitle = textLayoutTitle;
        this.view = view;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, which holds because bind casts
     * the root before constructing.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the result is detached and the caller must place getRoot()
     * somewhere itself.
     */
    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so inflate returns the layout's own
        // root rather than parent. A non-null parent still supplies LayoutParams for that root.
        View view = inflater.inflate(R.layout.activity_signature, parent, false);
        // With attachToParent true and parent null, the addView call throws NullPointerException,
        // so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attachment, so if a required child is missing the exception is thrown
        // with the view already added to parent.
        return bind(view);
    }

    /**
     * Accepts any already inflated tree whose root is a RelativeLayout and whose descendants
     * include every ID listed below.
     */
    @NonNull
    public static SignatureBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each step writes it before its lookup, so after a break it
        // names the first missing view.
        int id;
        // Labelled block: any break jumps past the return to the throw below. The block ends by
        // returning, so the code after it runs only through a break.
        missingId: {
            id = R.id.bottomLayout;
            // findChildViewById searches rootView's descendants and returns null when none has the
            // ID. The result is assigned to the declared type, so a view of a different class
            // raises ClassCastException here rather than the missing-view error.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
            if (bottomLayout == null) {
                break missingId;
            }

            // Lookups run in this fixed order and the first absent ID ends the search. For
            // example, with chkAuthSign and colorImg both absent, the error names only
            // chkAuthSign.
            id = R.id.chkAuthSign;
            AppCompatCheckBox chkAuthSign = ViewBindings.findChildViewById(rootView, R.id.chkAuthSign);
            if (chkAuthSign == null) {
                break missingId;
            }

            id = R.id.colorImg;
            ImageView colorImg = ViewBindings.findChildViewById(rootView, R.id.colorImg);
            if (colorImg == null) {
                break missingId;
            }

            id = R.id.colorLayout;
            RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, R.id.colorLayout);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.colorLayoutBg;
            RelativeLayout colorLayoutBg = ViewBindings.findChildViewById(rootView, R.id.colorLayoutBg);
            if (colorLayoutBg == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.dateLayout);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dateMainLayout;
            LinearLayout dateMainLayout = ViewBindings.findChildViewById(rootView, R.id.dateMainLayout);
            if (dateMainLayout == null) {
                break missingId;
            }

            id = R.id.editImg;
            ImageView editImg = ViewBindings.findChildViewById(rootView, R.id.editImg);
            if (editImg == null) {
                break missingId;
            }

            id = R.id.editLayout;
            RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, R.id.editLayout);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.editLayoutBg;
            RelativeLayout editLayoutBg = ViewBindings.findChildViewById(rootView, R.id.editLayoutBg);
            if (editLayoutBg == null) {
                break missingId;
            }

            id = R.id.edtDate;
            TextInputEditText edtDate = ViewBindings.findChildViewById(rootView, R.id.edtDate);
            if (edtDate == null) {
                break missingId;
            }

            id = R.id.eraserImg;
            ImageView eraserImg = ViewBindings.findChildViewById(rootView, R.id.eraserImg);
            if (eraserImg == null) {
                break missingId;
            }

            id = R.id.eraserLayout;
            RelativeLayout eraserLayout = ViewBindings.findChildViewById(rootView, R.id.eraserLayout);
            if (eraserLayout == null) {
                break missingId;
            }

            id = R.id.eraserLayoutBg;
            RelativeLayout eraserLayoutBg = ViewBindings.findChildViewById(rootView, R.id.eraserLayoutBg);
            if (eraserLayoutBg == null) {
                break missingId;
            }

            id = R.id.eraserSeekBar;
            SeekBar eraserSeekBar = ViewBindings.findChildViewById(rootView, R.id.eraserSeekBar);
            if (eraserSeekBar == null) {
                break missingId;
            }

            id = R.id.etAuthSign;
            TextInputEditText etAuthSign = ViewBindings.findChildViewById(rootView, R.id.etAuthSign);
            if (etAuthSign == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, R.id.etName);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etTitle;
            TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, R.id.etTitle);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
            if (hintText == null) {
                break missingId;
            }

            // Looks up layout2 but stores it as layoutTwo.
            id = R.id.layout2;
            RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, R.id.layout2);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layout3;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, R.id.layout3);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layoutAuthSign;
            LinearLayout layoutAuthSign = ViewBindings.findChildViewById(rootView, R.id.layoutAuthSign);
            if (layoutAuthSign == null) {
                break missingId;
            }

            id = R.id.layoutName;
            LinearLayout layoutName = ViewBindings.findChildViewById(rootView, R.id.layoutName);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layoutTitle);
            if (layoutTitle == null) {
                break missingId;
            }

            // Looks up linear1 but stores it as linearOne.
            id = R.id.linear1;
            LinearLayout linearOne = ViewBindings.findChildViewById(rootView, R.id.linear1);
            if (linearOne == null) {
                break missingId;
            }

            id = R.id.linearEraserLayout;
            LinearLayout linearEraserLayout = ViewBindings.findChildViewById(rootView, R.id.linearEraserLayout);
            if (linearEraserLayout == null) {
                break missingId;
            }

            id = R.id.linearEraserSeek;
            LinearLayout linearEraserSeek = ViewBindings.findChildViewById(rootView, R.id.linearEraserSeek);
            if (linearEraserSeek == null) {
                break missingId;
            }

            // This cast is unconditional and sits mid-sequence. A root that is not a
            // RelativeLayout throws ClassCastException here, but only if every earlier ID was
            // found; a missing earlier ID still produces the missing-view exception first.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.linearPenLayout;
            LinearLayout linearPenLayout = ViewBindings.findChildViewById(rootView, R.id.linearPenLayout);
            if (linearPenLayout == null) {
                break missingId;
            }

            id = R.id.linearPenSeek;
            LinearLayout linearPenSeek = ViewBindings.findChildViewById(rootView, R.id.linearPenSeek);
            if (linearPenSeek == null) {
                break missingId;
            }

            // The ID is linearfunction in lowercase; the constructor parameter is linearFunction.
            id = R.id.linearfunction;
            LinearLayout linearFunction = ViewBindings.findChildViewById(rootView, R.id.linearfunction);
            if (linearFunction == null) {
                break missingId;
            }

            id = R.id.penSeekBar;
            SeekBar penSeekBar = ViewBindings.findChildViewById(rootView, R.id.penSeekBar);
            if (penSeekBar == null) {
                break missingId;
            }

            id = R.id.plusImg;
            ImageView plusImg = ViewBindings.findChildViewById(rootView, R.id.plusImg);
            if (plusImg == null) {
                break missingId;
            }

            id = R.id.plusLayout;
            RelativeLayout plusLayout = ViewBindings.findChildViewById(rootView, R.id.plusLayout);
            if (plusLayout == null) {
                break missingId;
            }

            id = R.id.plusLayoutBg;
            RelativeLayout plusLayoutBg = ViewBindings.findChildViewById(rootView, R.id.plusLayoutBg);
            if (plusLayoutBg == null) {
                break missingId;
            }

            id = R.id.resetSignatureImg;
            ImageView resetSignatureImg = ViewBindings.findChildViewById(rootView, R.id.resetSignatureImg);
            if (resetSignatureImg == null) {
                break missingId;
            }

            // SignaturePad is assigned like the other views; a different class under this ID fails
            // at this assignment.
            id = R.id.signatureView;
            SignaturePad signatureView = ViewBindings.findChildViewById(rootView, R.id.signatureView);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.switchDate;
            SwitchCompat switchDate = ViewBindings.findChildViewById(rootView, R.id.switchDate);
            if (switchDate == null) {
                break missingId;
            }

            id = R.id.textLayoutAuthSign;
            TextInputLayout textLayoutAuthSign = ViewBindings.findChildViewById(rootView, R.id.textLayoutAuthSign);
            if (textLayoutAuthSign == null) {
                break missingId;
            }

            id = R.id.textLayoutDate;
            TextInputLayout textLayoutDate = ViewBindings.findChildViewById(rootView, R.id.textLayoutDate);
            if (textLayoutDate == null) {
                break missingId;
            }

            id = R.id.textLayoutName;
            TextInputLayout textLayoutName = ViewBindings.findChildViewById(rootView, R.id.textLayoutName);
            if (textLayoutName == null) {
                break missingId;
            }

            id = R.id.textLayoutTitle;
            TextInputLayout textLayoutTitle = ViewBindings.findChildViewById(rootView, R.id.textLayoutTitle);
            if (textLayoutTitle == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local handed to the constructor is non-null.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, R.id.view);
            if (view == null) {
                break missingId;
            }

            // The cast root goes in twice: first as rootLayout, and again through relativeLayout
            // as rootAlias. The argument order must match the constructor's parameter list.
            return new SignatureBinding((RelativeLayout) rootView, bottomLayout, chkAuthSign,
                    colorImg, colorLayout, colorLayoutBg, dateLayout, dateMainLayout, editImg,
                    editLayout, editLayoutBg, edtDate, eraserImg, eraserLayout, eraserLayoutBg,
                    eraserSeekBar, etAuthSign, etName, etTitle, hintText, layoutTwo, layoutThree,
                    layoutAuthSign, layoutName, layoutTitle, linearOne, linearEraserLayout,
                    linearEraserSeek, relativeLayout, linearPenLayout, linearPenSeek, linearFunction,
                    penSeekBar, plusImg, plusLayout, plusLayoutBg, resetSignatureImg, signatureView,
                    switchDate, textLayoutAuthSign, textLayoutDate, textLayoutName, textLayoutTitle,
                    view);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so an absent penSeekBar is reported by name instead of a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers get either a fully populated
        // binding or an exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
