/*
 * Builds idempotency keys by joining the current time in milliseconds, the device serial number
 * and eight random alphanumeric characters.
 */
package com.stripe.core.client.rest

import com.stripe.core.device.DeviceInfoRepository
import com.stripe.core.restclient.IdempotencyGenerator
import com.stripe.core.time.Clock
import kotlin.random.Random

internal class MainlandIdempotencyGenerator(
    private val clock: Clock,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val random: Random
) : IdempotencyGenerator {

    companion object {
        private const val LENGTH = 8
        /**
         * There are 62 characters here: ten digits plus upper and lower case letters.
         */
        private val VALID_CHARS = ('0'..'9') + ('A'..'Z') + ('a'..'z')
    }

    override fun generateKey(): String {
        // Draws from the injected Random, so a seeded instance gives repeatable keys.
        val randomPart = (0 until LENGTH).map { VALID_CHARS.random(random) }.joinToString("")
        // For example, time 1000, serial ABC and random part x7Kq2mZP give 1000ABCx7Kq2mZP.
        return "${clock.currentTimeMillis()}${deviceInfoRepository.getSerialNumber()}$randomPart"
    }
}
