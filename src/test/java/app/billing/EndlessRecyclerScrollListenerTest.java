/*
 * Drives the endless-scroll listener through real RecyclerView layouts of 50-pixel rows in a list
 * 200 pixels high. It counts loadNextPage calls in four cases: near the top, at the end, at the
 * end with the last page reached, and an empty list. pagesAsked is a field shared by the anonymous
 * listeners and the assertions, and it adds up across all four cases.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The contact, product and plan lists load their next page when their last row scrolls into view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EndlessRecyclerScrollListenerTest {
    private int pagesAsked;
    /**
     * isLastPage reads this on every scroll, so changing it between scrolls changes the listener's
     * answer.
     */
    private boolean lastPage;

    /**
     * Builds a fresh list of the given number of rows, starting at position scrollTo. Measuring
     * and laying it out at 200 by 200 puts four 50-pixel rows in view. isLoading always answers
     * false, so only the scroll position and lastPage decide whether a page is asked.
     */
    private RecyclerView list(int rows, int scrollTo) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return rows; }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override protected void loadNextPage() { pagesAsked++; }
            @Override public boolean isLastPage() { return lastPage; }
            @Override public boolean isLoading() { return false; }
        });
        // Set before the first layout, so the list starts at that position.
        layoutManager.scrollToPositionWithOffset(scrollTo, 0);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 200, 200);
        return recyclerView;
    }

    @Test
    public void theNextPageIsAskedOnlyAtTheEndOfAListWithMoreToCome() {
        // 20 rows from position 0: after a 10-pixel scroll, rows 0 to 4 are at least partly
        // visible, far from row 19.
        RecyclerView top = list(20, 0);
        top.scrollBy(0, 10);
        assertEquals("rows 0-4 of 20 shown: no page yet", 0, pagesAsked);

        // Starting at 16, rows 16 to 19 fill the 200 pixels, so the last row is in view and one
        // page is asked.
        RecyclerView end = list(20, 16);
        end.scrollBy(0, 10);
        assertEquals("the last row is in view: one more page", 1, pagesAsked);

        // With the last page flagged, scrolling back up must not raise the count.
        lastPage = true;
        end.scrollBy(0, -10);
        assertEquals("the server said it was the last page", 1, pagesAsked);

        lastPage = false;
        // Zero rows means nothing is visible and nothing is asked.
        list(0, 0).scrollBy(0, 10);
        assertEquals("an empty list asks for nothing", 1, pagesAsked);
    }
}
