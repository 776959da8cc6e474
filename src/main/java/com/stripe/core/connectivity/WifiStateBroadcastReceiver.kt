package com.stripe.core.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import com.stripe.core.stripeterminal.log.Log

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [WifiStateBroadcastReceiver] allows us to catch supplicant state event's during the connection
 * process. This allows us to know when the Wifi service has failed to authenticate with the provide
 * [WifiConfiguration].
 *
 * This is done by deducing the failure reason from the last successful supplicant state.
 *   State SCANNING => Invalid SSID
 *   State 4WHS     => Invalid password
 *
 * If there are any other authentication failures this is bridged as an
 * [WifiAuthenticationResult.UnknownError]
 */
internal class WifiStateBroadcastReceiver(
    private val isProcessing: MutableStateFlow<Boolean>,
    private val authResult: MutableStateFlow<WifiAuthenticationResult?>,
    private val logger: Log
) : BroadcastReceiver() {
    private val supplicantStates = mutableListOf<SupplicantState>()
    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        (intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE) as? SupplicantState?)?.also {
            onSupplicantState(it)
            // Each new supplicant state restarts the timeout, so the fallback fires only after 7.5
            // s with no state change at all.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                {
                    // compareAndSet makes the timeout a no-op once a terminal state has already
                    // cleared isProcessing, so it cannot overwrite a real result.
                    if (isProcessing.compareAndSet(true, false)) {
                        supplicantStates.clear()
                        authResult.value = WifiAuthenticationResult.UnknownError
                    }
                },
                TIMEOUT_MILLIS
            )
        }
    }

    internal fun onSupplicantState(supplicantState: SupplicantState) {
        logger.d("New Wifi Supplicant State: $supplicantState")
        var finished = true

        when (supplicantState) {
            SupplicantState.DISCONNECTED -> {
                // The failure reason comes from the last non-terminal state seen before
                // DISCONNECTED: SCANNING means the SSID was never found, FOUR_WAY_HANDSHAKE means
                // the key was rejected.
                when (supplicantStates.lastOrNull()) {
                    SupplicantState.SCANNING ->
                        WifiAuthenticationResult.InvalidSsid
                    SupplicantState.FOUR_WAY_HANDSHAKE ->
                        WifiAuthenticationResult.InvalidPassword
                    else -> null
                }?.also {
                    authResult.value = it
                } ?: run {
                    // No failure reason could be deduced, keep waiting for further states
                    finished = false
                }
            }
            SupplicantState.COMPLETED ->
                authResult.value = WifiAuthenticationResult.Success
            else -> {
                finished = false
                // DISCONNECTED and COMPLETED are never stored, so the history holds only
                // intermediate states and lastOrNull() sees the step reached before the drop.
                supplicantStates += supplicantState
            }
        }

        // Only a deduced failure or COMPLETED ends the attempt; the history is cleared so the next
        // attempt starts with no states from this one.
        if (finished) {
            supplicantStates.clear()
            isProcessing.value = false
        }
    }

    companion object {
        // This value is in milliseconds.
        private const val TIMEOUT_MILLIS: Long = 7500
    }
}
