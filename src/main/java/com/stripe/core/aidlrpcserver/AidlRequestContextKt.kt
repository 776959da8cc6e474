/*
 * Builds an AidlRequestContext from an RpcRequest and the caller's package name by copying fields
 * across. If the request has no device or version info, an empty default message is used, so the
 * context never holds null there. Java sees the function as a static on AidlRequestContextKt.
 */
@file:JvmName("AidlRequestContextKt")

package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest

fun aidlRequestContextFromRpcRequest(
    callingPackageName: String?,
    rpcRequest: RpcRequest
): AidlRequestContext =
    AidlRequestContext(
        requestId = rpcRequest.id,
        sessionToken = rpcRequest.session_token,
        localIpAddress = rpcRequest.local_ip_address,
        deviceInfo = rpcRequest.device_info ?: DeviceInfo(),
        versionInfo = rpcRequest.version_info ?: VersionInfoPb(),
        parentTraceId = rpcRequest.parent_trace_id,
        parentId = rpcRequest.parent_id,
        callingPackageName = callingPackageName
    )
