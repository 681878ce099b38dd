package com.norlefen.wgt.util.network

import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NetworkUtils(
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Pings [host] [attempts] times, waiting up to [timeoutMillis] for each answer. A ping is the
     * platform's InetAddress.isReachable (an ICMP echo; a TCP echo where ICMP is not allowed). A host
     * that can't be resolved, or an address the system refuses to send to, counts as no answer.
     */
    suspend fun pingWithStats(host: String, attempts: Int, timeoutMillis: Int): PingStats =
        withContext(ioDispatcher) {
            val address =
                try {
                    // Resolving the host may block on DNS; this runs on ioDispatcher.
                    InetAddress.getByName(host)
                } catch (e: UnknownHostException) {
                    null
                }
            val roundTrips = mutableListOf<Double>()
            if (address != null) {
                // With attempts of 0 nothing is sent. received is then 0, and PingStats reports no
                // loss.
                repeat(attempts) {
                    // The time measured includes the whole wait for the answer.
                    val start = System.nanoTime()
                    val answered =
                        try {
                            address.isReachable(timeoutMillis)
                        } catch (e: IOException) {
                            false
                        }
                    // For example, 12 345 678 ns is 12.345678 ms. Failed attempts add nothing, so
                    // the average covers only the answers.
                    if (answered) roundTrips += (System.nanoTime() - start) / NANOS_PER_MILLI
                }
            }
            PingStats(
                target = host,
                transmitted = attempts,
                received = roundTrips.size,
                rttAvgMillis = roundTrips.takeIf { it.isNotEmpty() }?.average(),
            )
        }

    private companion object {
        const val NANOS_PER_MILLI = 1_000_000.0
    }
}
