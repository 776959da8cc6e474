package com.evdedor.e;

/** Hears the server's answer to a sync request: its body and the sync status. */
public interface SyncCallback {
    void onSyncResponse(String syncResponse, int status);
}
