package com.stripe.core.aidlrpcserver

import android.content.Context
import android.os.Binder

import java.util.UUID

class AidlRpcUtils {

    companion object {

        /**
         * The low 64 bits of a random UUID. abs keeps it non-negative except for Long.MIN_VALUE,
         * which stays negative. 0 is possible but very unlikely.
         */
        fun requestId(): Long = Math.abs(UUID.randomUUID().leastSignificantBits)

        /**
         * Runs [block] with the package name of the calling application, resolved from the calling
         * UID, while the binder calling identity is cleared; the identity is restored afterwards.
         */
        fun withIdentityPreserved(context: Context, block: (callingPackage: String?) -> Unit) {
            // The UID has to be read before clearCallingIdentity, which would make it report this
            // process instead. It can be null, or a shared-user name, for some UIDs.
            val callingApp = context.packageManager.getNameForUid(Binder.getCallingUid())

            val identity: Long = Binder.clearCallingIdentity()
            try {
                block(callingApp)
            } finally {
                Binder.restoreCallingIdentity(identity)
            }
        }
    }
}
