/*
 * Shows a warning strip that expands into view or collapses away as the visible flag changes. The
 * title sits beside a tinted warning icon, and any optional trailing content is placed at the far
 * end of the same row. Everything is drawn inside AnimatedVisibility, so once the collapse
 * finishes the banner takes up no height.
 */
package com.norlefen.wgt.ui.common.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norlefen.wgt.R
import com.norlefen.wgt.ui.theme.Straw

@Composable
fun WarningBanner(
    title: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Enter and exit use the same 120 ms tween with FastOutSlowInEasing, so opening and closing
    // take equal time.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(
            animationSpec = tween(
                durationMillis = 120,
                easing = FastOutSlowInEasing
            )
        ),
        exit = shrinkVertically(
            animationSpec = tween(
                durationMillis = 120,
                easing = FastOutSlowInEasing
            )
        )
    ) {
        // The caller's modifier is applied here, inside the animated content, so any padding it
        // adds collapses along with the banner; the 8 dp clip keeps the corners rounded while the
        // height changes.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            color = MaterialTheme.colorScheme.secondary
        ) {
            // The two start paddings add up, giving 14 dp on the start side and 12 dp on the end
            // side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(start = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // As the outer row's only weighted child, this row is measured after the
                // unweighted trailing box and gets only the width left over, so a long title wraps
                // instead of pushing the trailing content out of view.
                Row(
                    modifier = Modifier
                        .weight(4f, fill = false)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                    ) {
                    Icon(
                        imageVector = Icons.Outlined.Warning,
                        contentDescription = stringResource(R.string.warning),
                        modifier = Modifier
                            .size(18.dp),
                        tint = Straw
                    )

                    // weight(1f) gives the column whatever width the 18 dp icon leaves; its 6 dp
                    // start padding adds to the row's 12 dp spacing, so the text begins 18 dp
                    // after the icon.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(start = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = title,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                }

                // With no trailing content no Box is emitted, so no 16 dp gap is left at the end.
                trailing?.let {
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        it()
                    }
                }
            }
        }
    }
}
