package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdedor.classes.AllFunction;

/**
 * Hears the device's connection change; when it is back online and cloud sync is on
 * ("sync_status"), the changes made offline are synced.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean syncOn = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getBoolean("sync_status", false);
        if (network != null && network.isConnected() && syncOn) {
            AllFunction.startSync(context);
        }
    }
}
