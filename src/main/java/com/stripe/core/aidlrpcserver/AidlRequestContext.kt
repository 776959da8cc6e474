/*
 * Bundles the per-request metadata of an AIDL RPC call. The trace parent fields default to an
 * empty string and zero, and the calling package defaults to null.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

data class AidlRequestContext(
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentTraceId: String = "",
    val parentId: Long = 0,
    val callingPackageName: String? = null
)
