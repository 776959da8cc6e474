/*
 * Shows the attachment sheet on a bare AppCompatActivity and clicks "Remove Photo". It then reads
 * the activity-scoped DataViewModel through which the sheet reports back. The find helper walks
 * the dialog's view tree for the label, and the looper is drained after showing and again after
 * clicking, so the fragment transactions and the LiveData update have run.
 */
package com.evdedor.Payment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.payment.DataViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The attachment sheet: its picture options come up, and "Remove Photo" tells the opening screen to drop the attachment. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentFragmentTest {

    /**
     * Returns the first match in a depth-first, pre-order walk, or null when no TextView has
     * exactly that text; contentEquals compares any CharSequence by its characters.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void removePhotoIsPublishedToTheOpeningScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttachmentFragment.Companion.showSheet(activity.getSupportFragmentManager(), true);
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is found by the tag it is shown under, and its options are searched for in its
        // dialog's decor view.
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("attachmentSheet");
        find(options.getDialog().getWindow().getDecorView(), "Remove Photo").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The ViewModel is fetched with the activity as its owner, so it is the instance the sheet
        // writes to.
        assertTrue(new ViewModelProvider(activity).get(DataViewModel.class).getLiveData().getValue().getRemovePreview());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AttachmentFragmentTag"));
    }
}
