/*
 * Hosts LoginDialogFragment in a bare AppCompatActivity and drives it against AppServer. The
 * server is started in each test, lists the endpoints it was called on in calls, and is stopped
 * after every test. submit fills the form, taps the button and polls until an error alert shows or
 * the dialog is gone. It returns the alert's message, or empty text, which the tests read as
 * success. The tests check the user id, e-mail and token kept in MI_Pref through sign-up, sign-in
 * and sign-out, the refusals, and where the sign-in form's views sit at the device's screen size.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import appserver.AppServer;

import com.evdedor.Settings.CompanyStartUpActivity;
import com.evdedor.miandroid.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign-up and sign-in from the login dialog, as the splash opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogFragmentTest {

    /**
     * Set by each test before open is called, because open adds the dialog to this activity.
     */
    private AppCompatActivity host;

    @After
    public void tearDown() {
        // Runs after every test, failed or not, so no server is left running for the next one.
        AppServer.stop();
    }

    /**
     * isSignUp picks the sign-up or the sign-in form. commitNow adds the dialog at once, so its
     * view exists when the caller reaches for it.
     */
    private LoginDialogFragment open(boolean signUp) {
        LoginDialogFragment dialog = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSignUp", signUp);
        args.putBoolean("isComingFromSplash", true);
        dialog.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(dialog, "LoginDialog").commitNow();
        return dialog;
    }

    /** Types the e-mail and password, taps the button and waits for the answer. */
    private String submit(LoginDialogFragment dialog, String email, String password) throws Exception {
        ((EditText) dialog.requireView().findViewById(R.id.edt_emailId)).setText(email);
        ((EditText) dialog.requireView().findViewById(R.id.edt_password)).setText(password);
        dialog.requireView().findViewById(R.id.tvLoginBtn).performClick();
        // Runs up to 200 rounds of 25 ms real sleep plus 100 ms of looper time. It stops early
        // once the dialog is removed or an error alert shows.
        for (int i = 0; i < 200 && dialog.isAdded() && !showing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (showing()) {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns the CharSequence message, or a null one, into text.
            String message = String.valueOf(shadowOf(alert).getMessage());
            alert.dismiss();
            return message;
        }
        // No error alert was shown, so the empty result stands for success.
        return "";
    }

    private static boolean showing() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is itself an AlertDialog, so it is excluded. Otherwise the loading dialog
        // would be taken as the answer.
        return alert != null && !(alert instanceof ProgressDialog) && alert.isShowing();
    }

    @Test
    public void signUpThenSignInAndRefusals() throws Exception {
        AppServer server = AppServer.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPreferences prefs = host.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);

        assertEquals("", submit(open(true), "ann@shop.test", "secret"));
        // Sign-up stores the id 101 sent back for the new user, together with the e-mail.
        assertEquals("101", prefs.getString("current_user_id", ""));
        assertEquals("ann@shop.test", prefs.getString("current_user_email", ""));
        // The preferences are cleared, so the sign-in below must store the session again by
        // itself.
        prefs.edit().clear().commit();

        // a wrong password is refused with the server's message; an empty e-mail never leaves the device
        assertEquals("Incorrect password.", submit(open(false), "ann@shop.test", "guess"));
        assertEquals("", prefs.getString("current_user_id", ""));
        // The call count is taken before the empty e-mail, so the test can show that no request
        // was sent for it.
        int calls = server.calls.size();
        assertEquals("Please enter a valid email.", submit(open(false), "", "secret"));
        assertEquals(calls, server.calls.size());

        assertEquals("", submit(open(false), "ann@shop.test", "secret"));
        assertEquals("101", prefs.getString("current_user_id", ""));
        // A successful sign-in also stores a non-empty access token.
        assertFalse(prefs.getString("AccessToken", "").isEmpty());
        assertTrue(server.calls.contains("user/sign_in"));
    }

    /** Signed in, the company set-up's account menu signs out: the plan is asked again and the session is gone. */
    @Test
    public void signOutClearsTheSession() throws Exception {
        AppServer server = AppServer.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("", submit(open(true), "bo@shop.test", "secret"));
        CompanyStartUpActivity setup = Robolectric.buildActivity(CompanyStartUpActivity.class,
                new Intent(host, CompanyStartUpActivity.class).putExtra("isComingFromSplash", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View account = setup.findViewById(R.id.imgFilter);
        assertEquals(View.VISIBLE, account.getVisibility());
        account.performClick();
        // Index 1, the second entry of the account menu, signs out.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Polls until the set-up screen finishes, at most 200 rounds.
        for (int i = 0; i < 200 && !setup.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The result intent's WHICH extra tells the caller that the screen closed because of a
        // sign-out.
        assertEquals("logout", shadowOf(setup).getResultIntent().getStringExtra("WHICH"));
        assertEquals("", setup.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("current_user_id", ""));
        assertEquals("", setup.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("AccessToken", ""));
        // The call list is printed if the two plan endpoints were not both called.
        assertTrue(server.calls.toString(), server.calls.containsAll(List.of("plan/status", "plan/check_purchase")));
    }

    /** At the phone size the sign-in form shows, in order and on screen: title, e-mail, password, the button's word and the sign-up link. */
    @Test
    public void signInFormShowsItsFieldsButtonAndLinkOnScreen() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The decor view covers the dialog's whole window, so positions are measured within it.
        View root = open(false).requireDialog().getWindow().getDecorView();
        int width = host.getResources().getDisplayMetrics().widthPixels, height = host.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at the display's own size, so positions match the screen the test
        // runs at.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // above holds the bottom edge of the previous view, and each next view must start at or
        // below it.
        int above = 0;
        for (int id : new int[]{R.id.titleTxt, R.id.inputLayoutEmailID, R.id.inputLayoutPassword, R.id.tvLoginBtn, R.id.tv_signUp}) {
            View view = root.findViewById(id);
            int[] at = new int[2];
            // Adds each ancestor's top minus its scroll, up to the decor view, which gives the
            // view's y within the window. A scrolled container shifts its children up by its
            // scroll.
            for (View v = view; v != root; v = (View) v.getParent()) at[1] += v.getTop() - v.getScrollY();
            assertTrue(view.getResources().getResourceEntryName(id) + " at " + at[1] + "+" + view.getHeight() + " shown " + view.isShown(),
                    view.isShown() && view.getHeight() > 0 && at[1] >= above && at[1] + view.getHeight() <= height);
            above = at[1] + view.getHeight();
        }
        assertEquals("Login", ((TextView) root.findViewById(R.id.tvLoginBtn)).getText().toString());
        // The phone number field must be hidden on the sign-in form.
        assertFalse(root.findViewById(R.id.edt_phoneNo).isShown());
    }
}
