/*
 * Checks that PermissionChecker, started with the permissions to ask for in its
 * "requestPermission" extra, finishes at once with RESULT_OK when they are already held. When they
 * are not held, it asks for them and finishes with RESULT_CANCELED once the answer is a denial.
 * Robolectric's shadow application grants or denies each permission before the activity is built.
 */
package com.evdedor.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionCheckerTest {
    /**
     * Builds the activity with the permissions in its intent and runs only onCreate, so whatever
     * the activity decides there is all that has happened when the test looks.
     */
    private static ActivityController<PermissionChecker> start(String... permissions) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionChecker.class).putExtra("requestPermission", permissions);
        return Robolectric.buildActivity(PermissionChecker.class, intent).create();
    }

    @Test
    public void grantedPermissionsReturnOkAndDeniedOnesCancel() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionChecker granted = start(Manifest.permission.CAMERA).get();
        assertTrue(granted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());

        // The denial is set before the activity is built, so onCreate finds the permission missing
        // and must ask.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        PermissionChecker asked = start(Manifest.permission.READ_CONTACTS).get();
        // The activity really requested the permission, and Robolectric recorded that request.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric only records the request, so the test delivers the answer itself: request
        // code 1 with a single denial.
        asked.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asked.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(asked).getResultCode());
    }
}
