/*
 * Renders one tunnel's health as small text lines. A statistics line appears when the health
 * carries statistics. When ping stats exist, it shows either a latency and loss line or an 8 dp
 * coloured dot whose colour and accessibility text both follow isHealthy. Each part is skipped on
 * its own when its source is null, so a tunnel with neither shows an empty column.
 */
package com.norlefen.wgt.ui.screens.tunnels.components

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norlefen.wgt.R
import com.norlefen.wgt.core.tunnel.TunnelHealth

/**
 * What TunnelMonitor last saw of a running tunnel: its handshake and traffic and, once it has been
 * pinged, a dot (green: answered, red: unhealthy) or, with detailed ping stats on, the last
 * round's latency and loss.
 */
@Composable
fun TunnelHealthInfo(health: TunnelHealth, showDetailedPingStats: Boolean, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier) {
        health.statistics?.let { statistics ->
            val handshake =
                if (statistics.latestHandshakeEpochMillis == 0L) {
                    stringResource(R.string.never)
                } else {
                    // Seconds since the last handshake, truncated by integer division: a handshake
                    // 4,900 ms ago shows as 4. A latestHandshakeEpochMillis of 0 takes the never
                    // branch above instead of showing a huge age.
                    stringResource(R.string.sec_ago_template, (System.currentTimeMillis() - statistics.latestHandshakeEpochMillis) / 1000)
                }
            Text(
                text = "${stringResource(R.string.handshake)}: $handshake  " +
                    "${stringResource(R.string.rx_template, Formatter.formatShortFileSize(context, statistics.rxBytes))}  " +
                    stringResource(R.string.tx_template, Formatter.formatShortFileSize(context, statistics.txBytes)),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        health.pingStats?.let { ping ->
            if (showDetailedPingStats) {
                // One decimal place, so 12.345 ms shows as 12.3. A null average, when nothing
                // answered, shows as a dash.
                val latency = ping.rttAvgMillis?.let { "%.1f".format(it) } ?: "-"
                Text(
                    text = "${stringResource(R.string.latency_template, latency)}  " +
                        stringResource(R.string.packet_loss_template, "%.0f".format(ping.packetLossPercent)),
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                // The dot carries no text, so this description is what accessibility services
                // read. It follows the same isHealthy check as the dot's colour.
                val description =
                    if (health.isHealthy) stringResource(R.string.reachable_template, ping.target) else stringResource(R.string.timeout_all_attempts)
                Box(
                    Modifier
                        .size(8.dp)
                        .background(if (health.isHealthy) HEALTHY else MaterialTheme.colorScheme.error, CircleShape)
                        .semantics { contentDescription = description },
                )
            }
        }
    }
}

private val HEALTHY = Color(0xFF4CAF50)
