package app.activityresult;

import android.content.Intent;

/** Receives the result of an activity started through helpers.ActivityResultHelper. */
public interface ActivityResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
