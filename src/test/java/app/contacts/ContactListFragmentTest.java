package app.contacts;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DocumentRepository;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The People screen as MainActivity opens it from the drawer, on a company and contacts saved
 * through the app's own repository: customers (category 0) and vendors (category 1) list apart.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListFragmentTest {

    static DocumentRepository repository() {
        return new DocumentRepository(FabricCrashlytics.getInstance(),
                FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase());
    }

    static void company(DocumentRepository repository) {
        repository.insertCompany("COMP-1", 1, 1, "1", 0, 0, 0, "North Bakery", "", "", "", "", "", "", "", "", "", "USD", "$", "",
                "", "", "", "", null, 0, 0L, false, "", "", "", "", "", 0L, "USD");
    }

    private static void person(DocumentRepository repository, String pk, String name, String status) {
        repository.insertPeople(pk, 1, 1, "COMP-1", 0, 0, "", "", name, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "USD", "", "", "", "", "", "", 0, 0L, "", "", status, false, "1", 0L, 0.0, 0L);
    }

    private static int rows(int category) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactListFragment fragment = new ContactListFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerviewContactList);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void customersAndVendorsListApart() {
        DocumentRepository repository = repository();
        company(repository);
        person(repository, "P-1", "Acme Ltd", "Cactive");
        person(repository, "P-2", "Bolt Supply", "Vactive");
        person(repository, "P-3", "Both Ways", "active");
        assertEquals(2, rows(0));
        assertEquals(2, rows(1));
    }
}
