package calculator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Add is drawn from isAddGst.value and Remove from its negation, so exactly one of the two buttons
 * gets the true-state color at any moment.
 */
@Composable
fun GstAddRemoveContent(accent: Long, isAddGst: MutableState<Boolean>) {
    // Both buttons pass the same isAddGst state; only the codes 13 and 14 tell their click actions
    // apart.
    Row(
        modifier = Modifier.padding(4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Add
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(SurfaceColorProvider(accent)(isAddGst.value))
                .clickable(onClick = SetStateAction(isAddGst, 13))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) { Text("Add") }

        // Remove
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(SurfaceColorProvider(accent)(!isAddGst.value))
                .clickable(onClick = SetStateAction(isAddGst, 14))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) { Text("Remove") }
    }
}
