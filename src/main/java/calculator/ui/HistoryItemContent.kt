/*
 * Shows one saved fuel-cost calculation as a row: a title, several labeled lines taken from the
 * stored text, and a delete button at the end. invoke() chooses the monthly or the trip layout by
 * whether the entry starts with "Month". It then drops everything up to the first colon and splits
 * the rest on commas and on the arrow sign to get distance, mileage, price and cost. Any missing
 * piece becomes an empty string, so an entry that does not match the layout still renders, only
 * with blank values.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders one history entry parsed from the entry string, with a button that deletes the entry at
 * index.
 */
class HistoryItemContent(
    private val index: Int,
    private val context: Context,
    private val entry: String,
    private val entries: SnapshotStateList<String>
) {

    @Composable
    operator fun invoke() {
        // Arrow sign that separates the fuel price from the computed cost inside the third comma
        // field; both layouts split on it.
        val sep = "\u2192"

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            /* ---------- CONTENT ---------- */

            Column(Modifier.weight(1f)) {

                // Any entry not starting with "Month" is parsed with the trip layout.
                val isMonthly = entry.startsWith("Month")

                val title = if (isMonthly) "Monthly Cost" else "Trip Cost"

                Text(
                    text = title,
                    color = Color(0xFF111827),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(Modifier.height(4.dp))

                // Takes the text after the first colon only. For example, "Month: 40km/d × 22d, 15
                // km/l, 1.80 → 105.60" gives "40km/d × 22d, 15 km/l, 1.80 → 105.60". With no
                // colon, substringAfter returns the whole entry.
                val raw =
                    entry.substringAfter(":").trim()

                if (isMonthly) {

                    /*
                        Format:
                        Month: <daily>km/d × <days>d, mileage, price → cost
                    */

                    val parts =
                        raw.split(",")

                    // No field may hold a comma of its own, since that would move the later fields
                    // to other indexes. getOrNull with orEmpty turns a missing field into an empty
                    // string instead of throwing.
                    val dist =
                        parts.getOrNull(0)?.trim().orEmpty()

                    val mileage =
                        parts.getOrNull(1)?.trim().orEmpty()

                    val calcPart =
                        parts.getOrNull(2)

                    // When the third field is absent, calc is empty. Index 0 is the price and
                    // index 1 is the cost; with no arrow, cost stays empty.
                    val calc =
                        calcPart?.split(sep) ?: emptyList()

                    val price =
                        calc.getOrNull(0)?.trim().orEmpty()

                    val cost =
                        calc.getOrNull(1)?.trim().orEmpty()

                    // In the example above, the text before "km/d" in "40km/d × 22d" is "40".
                    val dailyDist =
                        dist
                            .substringBefore("km/d")
                            .trim()

                    // Takes the text after "×" (" 22d"), cuts it at the first "d" (" 22") and
                    // trims it to "22". If "×" is missing, substringAfter returns the whole field,
                    // so the cut lands on the first "d", as in "40km/d", which gives "40km/".
                    val days =
                        dist
                            .substringAfter("×")
                            .substringBefore("d")
                            .trim()


                    Text(
                        text = "Daily distance: $dailyDist ",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    Text(
                        text = "Days in month: $days days",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    Text(
                        text = "Mileage: $mileage",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    Text(
                        text = "Fuel price: $price",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    // The bold cost line appears only when an arrow-separated cost was found.
                    if (cost.isNotEmpty()) {
                        Text(
                            text = "Monthly cost: $cost",
                            color = Color(0xFF111827),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                } else {

                    /*
                        Format:
                        <label>: dist, mileage, price → cost
                    */

                    val parts =
                        raw.split(",")

                    // The trip layout shows the first field unchanged, with no split into daily
                    // distance and days.
                    val dist =
                        parts.getOrNull(0)?.trim().orEmpty()

                    val mileage =
                        parts.getOrNull(1)?.trim().orEmpty()

                    val calcPart =
                        parts.getOrNull(2)

                    val calc =
                        calcPart?.split(sep) ?: emptyList()

                    val price =
                        calc.getOrNull(0)?.trim().orEmpty()

                    val cost =
                        calc.getOrNull(1)?.trim().orEmpty()

                    Text(
                        text = "Distance: $dist",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    Text(
                        text = "Mileage: $mileage",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    Text(
                        text = "Fuel price: $price",
                        color = Color(0xFF4B5563),
                        fontSize = 12.sp
                    )

                    // As in the monthly layout, the cost line is left out when the arrow or the
                    // value after it is missing.
                    if (cost.isNotEmpty()) {

                        Text(
                            text = "Trip cost: $cost",
                            color = Color(0xFF111827),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }

            /* ---------- DELETE ---------- */

            IconButton(
                onClick = remember(index, context) {
                    // The click handler is built from DeleteHistoryEntry with the shared list,
                    // this row's index and the context. remember keeps the same handler across
                    // recompositions and rebuilds it only when index or context changes; entries
                    // is not a key.
                    DeleteHistoryEntry(entries, index, context)
                }
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete"
                )
            }
        }
    }
}
