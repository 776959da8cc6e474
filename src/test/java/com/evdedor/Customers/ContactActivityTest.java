package com.evdedor.Customers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.contacts.ContactFormFragment;

import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's new-contact entry: ContactActivity with an empty "peoplePk" shows the form to add a contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Test
    public void newContactOpensTheEmptyForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
        intent.putExtra("peoplePk", "");
        intent.putExtra("selectedContactType", 0);
        intent.putExtra("statusFilter", "");
        intent.putExtra("isDetail", false);
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();

        Fragment shown = contact.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        assertTrue("shown: " + shown, shown instanceof ContactFormFragment);
        assertFalse(shown.requireArguments().getBoolean("isEditMode"));
    }
}
