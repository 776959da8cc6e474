/*
 * Tracks at most one permission request per fragment, added through add and matched by fragment
 * equality, with the fragment held weakly. requestPermissions checks every permission. If all are
 * granted, it delivers the map at once. If any is missing, it either launches the system request
 * or, when a rationale is due and a title or message exists, shows a dialog. Results reach the
 * callback through onResult, which clears the pending permissions and callback so each request is
 * answered once. deliverResult re-checks a still pending request and delivers the fresh state.
 */
package im.crisp.client.internal.L;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.ArrayMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Internal manager responsible for runtime permission handling.
 * <p>
 * Keeps one pending request per fragment, shows rationale dialogs when needed
 * and delivers the results to a weakly held callback.
 */
public final class PermissionManager {

    private static PermissionManager instance;

    /**
     * Synchronized list, but iteration still needs a lock on the list itself, which findRequest
     * and remove take.
     */
    private final List<PermissionRequest> requests = Collections.synchronizedList(new ArrayList<>());

    public interface PermissionCallback {
        void onPermissionResult(@NonNull Map<String, Boolean> permissionResult);
    }

    private static final class PermissionRequest {
        /**
         * Weak so a destroyed fragment is not kept alive; once collected, findRequest and remove
         * no longer match it.
         */
        private final WeakReference<Fragment> fragment;
        private final ActivityResultLauncher<String[]> launcher;

        /**
         * Weak and replaced on every request; after delivery it wraps null, so getCallback then
         * returns null.
         */
        private WeakReference<PermissionCallback> callback;

        private String[] permissions;

        private PermissionRequest(@NonNull Fragment fragment) {
            this.fragment = new WeakReference<>(fragment);
            // AndroidX only accepts this registration early in the fragment lifecycle, so add must
            // be called then; the launcher takes a permission array and hands the resulting map to
            // onResult.
            this.launcher = fragment.registerForActivityResult(new f.b_2(),
                    this::onResult);
        }

        private PermissionCallback getCallback() {
            return callback != null ? callback.get() : null;
        }

        private String[] getPermissions() {
            return permissions;
        }

        private ActivityResultLauncher<String[]> getLauncher() {
            return launcher;
        }

        private void onResult(@NonNull Map<String,Boolean> result) {
            PermissionCallback callback = getCallback();
            if (callback != null) {
                callback.onPermissionResult(result);
            }
            // Clearing both marks the request as answered, so deliverResult does nothing until
            // requestPermissions runs again.
            setPermissions(null);
            setCallback(null);
        }

        private Fragment getFragment() {
            return fragment.get();
        }

        private void setCallback(@Nullable PermissionCallback callback) {
            this.callback = new WeakReference<>(callback);
        }

        private void setPermissions(@Nullable String[] permissions) {
            this.permissions = permissions;
        }
    }

    public static PermissionManager getInstance() {
        // Created lazily on first use and never replaced.
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private boolean hasPermission(Context context, String permission) {
        return androidx.core.content.a_2.checkSelfPermission(
                context,
                permission
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionDeclared(Context context, String permission) {
        try {
            // Reads the permissions requested in this app's manifest; missing package info yields
            // false.
            return Arrays.asList(context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    private PermissionRequest findRequest(@NonNull Fragment fragment) {
        PermissionRequest request = null;
        synchronized (requests) {
            Iterator<PermissionRequest> iterator = requests.iterator();
            // Stops at the first match; a fragment whose reference was cleared matches nothing
            // because getFragment returns null.
            while (request == null && iterator.hasNext()) {
                PermissionRequest candidate = iterator.next();
                if (fragment.equals(candidate.getFragment())) {
                    request = candidate;
                }
            }
        }
        return request;
    }

    public void add(@NonNull Fragment fragment) {
        // Dropping any earlier entry first keeps one request and one launcher per fragment.
        remove(fragment);

        synchronized (requests) {
            requests.add(new PermissionRequest(fragment));
        }
    }

    public void remove(@NonNull Fragment fragment) {
        synchronized (requests) {
            Iterator<PermissionRequest> iterator = requests.iterator();
            boolean finished = false;
            // Only the first match is removed, which suffices since add never leaves two entries
            // for one fragment.
            while (!finished && iterator.hasNext()) {
                if (fragment.equals(iterator.next().getFragment())) {
                    iterator.remove();
                    finished = true;
                }
            }
        }
    }

    private static void openAppSettings(@NonNull Activity activity, DialogInterface dialogInterface, int i) {
        // Opens this app's system details screen; nothing is delivered here, so the pending
        // request waits for deliverResult.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())
        );

        activity.startActivity(intent);
    }

    private static void deliverDenied(
            @NonNull PermissionRequest permissionRequest,
            @NonNull Map<String, Boolean> results,
            DialogInterface dialogInterface,
            int i
    ) {
        // Delivers the map built when the dialog was created, so missing permissions arrive as
        // false.
        permissionRequest.onResult(results);
    }

    public void deliverResult(@NonNull Fragment fragment) {
        PermissionRequest request = findRequest(fragment);
        if (request != null) {
            String[] permissions = request.getPermissions();
            PermissionCallback callback = request.getCallback();
            // Only a still pending request is answered; after onResult both values are null.
            if (permissions != null && callback != null) {
                ArrayMap<String, Boolean> map = new ArrayMap<>(permissions.length);
                Context context = fragment.requireActivity();
                for (String permission : permissions) {
                    // Each permission is checked again now, e.g. one granted in settings after the
                    // dialog maps to true.
                    map.put(permission, hasPermission(context, permission));
                }
                request.onResult(map);
            }
        }
    }

    public void requestPermissions(
            @NonNull Fragment fragment,
            @NonNull String[] permissions,
            @Nullable String title,
            @Nullable String message,
            @ColorInt int color,
            @NonNull PermissionCallback callback
    ) {
        PermissionRequest request = findRequest(fragment);
        // Nothing happens for a fragment that was never added, and the callback is not called.
        if (request != null) {
            request.setPermissions(permissions);
            request.setCallback(callback);
            ArrayMap<String, Boolean> map = new ArrayMap<>(permissions.length);
            boolean shouldRequest = false;
            Activity activity = fragment.requireActivity();
            // E.g. camera granted and microphone not gives {camera: true, microphone: false} and
            // sets shouldRequest.
            for (String permission : permissions) {
                boolean result = hasPermission(activity, permission);
                map.put(permission, result);
                if (!result) {
                    shouldRequest = true;
                }
            }
            if (shouldRequest) {
                boolean rationale = false;
                // A rationale is due if any single permission needs it.
                for (String permission : permissions) {
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permission
                    )) {
                        rationale = true;
                        break;
                    }
                }
                if (rationale) {
                    // Without a title or message no rationale is shown and the current state is delivered
                    if (title != null || message != null) {
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        AlertDialog dialog = new AlertDialog.Builder(activity)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(ViewUtils.getString(
                                        activity,
                                        "crisp_permission_button_settings"
                                ), (dialogInterface, i) -> openAppSettings(activity, dialogInterface, i))
                                .setNegativeButton(ViewUtils.getString(
                                        activity,
                                        "crisp_permission_button_ignore"
                                ), (dialogInterface, i) -> deliverDenied(request, map, dialogInterface, i))
                                .setCancelable(false)
                                .show();
                        // Buttons are looked up after show, when AlertDialog has created them, and
                        // both get the given colour as text colour and through
                        // ButtonUtils.applyColor.
                        MaterialButton positiveButton = (MaterialButton) dialog.getButton(
                                AlertDialog.BUTTON_POSITIVE
                        );
                        positiveButton.setTextColor(color);
                        ButtonUtils.applyColor(positiveButton, color);
                        MaterialButton negativeButton = (MaterialButton) dialog.getButton(
                                AlertDialog.BUTTON_NEGATIVE
                        );
                        negativeButton.setTextColor(color);
                        ButtonUtils.applyColor(negativeButton, color);
                    } else {
                        request.onResult(map);
                    }
                } else {
                    // The system dialog's answer comes back through the launcher to onResult.
                    request.getLauncher().launch(permissions);
                }
            } else {
                // Every permission is already granted, so the all-true map is delivered at once.
                request.onResult(map);
            }
        }
    }

}
