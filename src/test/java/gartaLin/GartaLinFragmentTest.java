/*
 * Starts the app offline with one company, opens the titles screen from the settings hub and edits
 * the Invoice title through SubEditTitleActivity. The editor's result is handed back to the main
 * activity by hand. After that the new title must appear in the list, in MI_Pref under InvoiceKey,
 * and in the company's edittitlesinfo row, where the default stays in username. The toolbar's
 * Search then narrows the list to the edited title, and a confirmed Reset brings back the full
 * list and the default title. The row helpers wait for rows by sleeping in real time as well as
 * idling the main looper.
 */
package gartaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.MainActivity;
import com.evdedor.StartApp;
import com.evdedor.Titles.SubEditTitleActivity;
import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Document titles, opened from the settings hub: "Invoice" edited to "Tax Invoice" is saved for the company and read under its key, found by Search and put back by Reset. */
@RunWith(RobolectricTestRunner.class)
public class GartaLinFragmentTest {

    /**
     * Finds a row by the text of its tiles_name view.
     */
    private static View row(RecyclerView list, String title) throws Exception {
        return row(list, R.id.tiles_name, title);
    }

    /**
     * Polls up to 100 times. Each pass sleeps 20 ms of real time, advances the main looper 100 ms,
     * and lays the list out at 1080 × 4000 so rows get bound. It returns the first child whose id
     * view text equals title exactly. After 100 passes without a match it fails and names the
     * title.
     */
    private static View row(RecyclerView list, int id, String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the list as the screen lays it out
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(id);
                // contentEquals compares the String with the CharSequence text directly, and a
                // child without the id view is skipped.
                if (name != null && title.contentEquals(name.getText())) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void editedTitleIsSavedAndRead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StartApp.offline(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase db = FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES (?, ?, ?, 0)", new Object[]{"COM-1", "North Bakery", "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}"});
        // The company row and company_id are committed before MainActivity is built, so the
        // activity starts with both in place.
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("company_id", "COM-1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("isComingFrom", "Splash")).setup().get();
        // the settings hub's titles row opens the screen
        main.navigateToKey("SettingsKey", "", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView hub = main.findViewById(R.id.recyclerViewAppSettingModules);
        // The titles entry lies near the end of the hub, so the list is scrolled to its last item
        // before the row is searched for.
        hub.scrollToPosition(hub.getAdapter().getItemCount() - 1);
        row(hub, R.id.tvHeader, "Edit Titles").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GartaLinFragment titles = (GartaLinFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_body);
        RecyclerView list = titles.requireView().findViewById(R.id.recyclerGartaLin);

        row(list, "Invoice").performClick();
        // The title editor is started for a result, so its reply must be delivered back to main
        // further down.
        IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SubEditTitleActivity.class.getName(), edit.intent.getComponent().getClassName());
        SubEditTitleActivity screen = Robolectric.buildActivity(SubEditTitleActivity.class, edit.intent).setup().get();
        ((EditText) screen.findViewById(R.id.edtTitle)).setText("Tax Invoice");
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(screen.isFinishing());
        // Robolectric does not pass results between activities by itself. Giving main the editor's
        // result code and intent is what lets the titles list show the new title.
        shadowOf(main).receiveResult(edit.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // Waits until the list shows the new title, and fails if it never does.
        row(list, "Tax Invoice");
        assertEquals("Tax Invoice", app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("InvoiceKey", ""));
        // name holds the edited title while username keeps the default one.
        try (android.database.Cursor c = db.query("SELECT name, username FROM edittitlesinfo WHERE key='InvoiceKey' AND titletocompany='COM-1'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Tax Invoice", c.getString(0));
            assertEquals("Invoice", c.getString(1));
        }

        // The action bar's Search filters the titles and its Reset (confirmed) restores them.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_search).isVisible() && menu.findItem(R.id.action_reload).isVisible());
        assertEquals("Reset", menu.findItem(R.id.action_reload).getTitle().toString());
        menu.findItem(R.id.action_search).expandActionView();
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("tax inv", false);
        // The filter can land late, so the list is polled until exactly one item remains, at most
        // 50 times.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() != 1; i++) row(list, "Tax Invoice");
        assertEquals(1, list.getAdapter().getItemCount());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_reload, 0);
        // Reset asks first, and its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(list, "Invoice");
        // More than one item means the list is no longer narrowed to the single search match.
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertEquals("Invoice", app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("InvoiceKey", ""));
    }
}

