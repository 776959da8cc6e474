package app.projectdetail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DocumentRepository;
import app.timelog.TimelogListFragment;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Projects, Services and Time logs screens as the drawer opens them, on a project, two tasks
 * and a time log saved through the app's own repository.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListFragmentTest {

    private static RecyclerView open(Fragment fragment, int listId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void projectsTasksAndTimeLogsOfTheCompany() {
        DocumentRepository repository = new DocumentRepository(FabricCrashlytics.getInstance(),
                FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase());
        repository.insertCompany("COMP-1", 1, 1, "1", 0, 0, 0, "North Bakery", "", "", "", "", "", "", "", "", "", "USD", "$", "",
                "", "", "", "", null, 0, 0L, false, "", "", "", "", "", 0L, "USD");
        repository.insertProject("PRJ-1", 1, 1, "COMP-1", "", "Shop fit-out", "", "active", "40", "", "", "", 0, 0L, false, 0L);
        repository.insertProject("PRJ-2", 1, 1, "OTHER", "", "Elsewhere", "", "active", "40", "", "", "", 0, 0L, false, 0L);
        repository.insertTask("T-1", 1, 1, "COMP-1", "PRJ-1", "Tiling", "", "30", "1", "", 0, 0L, "", false, "", "1", "", "", "", 0L);
        repository.insertTask("T-2", 1, 1, "COMP-1", "", "Design", "", "50", "1", "", 0, 0L, "", false, "", "1", "", "", "", 0L);
        repository.insertTimeLog("L-1", 1, 1, "COMP-1", "PRJ-1", "T-1", "2026-03-10", "", "", 0, "Back wall", "0", 1.5f, "30", "", "", 0, 0L, false, "1", 0L);

        RecyclerView projects = open(new ProjectListFragment(), R.id.recyclerviewProjectList);
        assertEquals(1, projects.getAdapter().getItemCount());
        assertEquals("Shop fit-out", title(projects, 0));

        assertEquals(2, open(new TaskListFragment(), R.id.recyclerviewTaskList).getAdapter().getItemCount());
        TaskListFragment ofProject = new TaskListFragment();
        Bundle args = new Bundle();
        args.putString("projectPk", "PRJ-1");
        ofProject.setArguments(args);
        assertEquals("Tiling", title(open(ofProject, R.id.recyclerviewTaskList), 0));

        RecyclerView logs = open(new TimelogListFragment(), R.id.recyclerviewTimelogList);
        assertEquals(1, logs.getAdapter().getItemCount());
        assertEquals("Tiling", title(logs, 0));
    }
}
