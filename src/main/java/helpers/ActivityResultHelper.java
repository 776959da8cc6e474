package helpers;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import app.activityresult.ActivityResultCallback;

/**
 * Starts an activity for its result and hands the result code and data to a callback.
 *
 * Each start registers its own entry in the activity's result registry, so a helper may be made
 * and used at any time (not only before the activity starts), and several starts may be pending
 * at once. The entry is removed once its result arrives. The request code only names the entry.
 */
public class ActivityResultHelper {

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final ComponentActivity activity;

    public ActivityResultHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public void launch(int requestCode, Intent intent, ActivityResultCallback callback) {
        String key = "ActivityResultHelper#" + requestCode + "#" + nextKey.incrementAndGet();
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (callback != null) {
                        callback.onActivityResult(result.getResultCode(), result.getData());
                    }
                });
        launcher[0].launch(intent);
    }

    public void launchForResult(int requestCode, Intent intent, ActivityResultCallback callback) {
        launch(requestCode, intent, callback);
    }

    public void startForResult(int requestCode, Intent intent, ActivityResultCallback callback) {
        launch(requestCode, intent, callback);
    }
}
