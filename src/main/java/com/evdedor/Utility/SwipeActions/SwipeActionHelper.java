/*
 * Keeps swipe state by item id, apart from the recycled row views, so it survives scrolling. The
 * adapter calls bind each time a row shows an item: the row moves to the new id, takes that id's
 * lock and open state without animation, and gets a listener that keeps openIds in step as the
 * user opens or closes it. setSwipeEnabled and lockSwipe push lock changes to the rows bound now;
 * bind applies them to rows bound later. attach is the same call as bind.
 */
package com.evdedor.Utility.SwipeActions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open or closed state and the lock of recycled list rows by the id of the item each
 * row shows, so that a row bound to another item shows that item's state. With openOnlyOne,
 * opening a row closes the others.
 */
public class SwipeActionHelper {

    /**
     * One row per id: bind first drops the row from the id it showed before, so a view never sits
     * under two ids.
     */
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private final Set<String> lockedIds = new HashSet<>();
    private boolean openOnlyOne;
    private boolean swipeEnabled = true;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        for (Map.Entry<String, SwipeRevealLayout> row : layouts.entrySet()) {
            // A row whose own id is locked stays locked even when swiping is turned back on.
            row.getValue().setLockDrag(!enabled || lockedIds.contains(row.getKey()));
        }
    }

    public void bind(SwipeRevealLayout layout, String id) {
        // Cleared first, so the open(false) or close(false) below can't run the old listener and
        // change the state of the id this row showed before.
        layout.setSwipeListener(null);
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setLockDrag(!swipeEnabled || lockedIds.contains(id));
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout row) {
                if (openOnlyOne) {
                    // Iterates a copy, because close(true) fires onClosed, which removes from
                    // openIds during the loop.
                    for (String other : new HashSet<>(openIds)) {
                        SwipeRevealLayout otherRow = layouts.get(other);
                        if (otherRow != null && otherRow != row) {
                            otherRow.close(true);
                        }
                    }
                    // Also drops open ids whose rows aren't bound now, so those items come back
                    // closed when they scroll into view.
                    openIds.clear();
                }
                openIds.add(id);
            }

            @Override
            public void onClosed(SwipeRevealLayout row) {
                openIds.remove(id);
            }
        });
    }

    public void attach(SwipeRevealLayout layout, String id) {
        bind(layout, id);
    }

    /**
     * Locks are kept by id, so an id that isn't bound yet is locked when bind reaches it.
     */
    public void lockSwipe(String... ids) {
        for (String id : ids) {
            lockedIds.add(id);
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(true);
            }
        }
    }
}
