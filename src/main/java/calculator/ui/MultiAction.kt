/*
 * Runs one of four click actions picked by mode, casting arg1 and arg2 to the types that action
 * needs. Mode 0 opens the drawer, 1 clears and saves the trip history, 2 passes a GST calculation
 * to a callback, and any other mode shares text through a chooser.
 */
package calculator.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiAction(
    val mode: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val scope = arg1 as CoroutineScope
                val drawerState = arg2 as DrawerState
                // Opening the drawer suspends while it animates, so it runs in a coroutine
                // launched on the given scope.
                scope.launch { drawerState.open() }
            }
            1 -> {
                val trips = arg1 as SnapshotStateList<String>
                val prefs = arg2 as Context
                trips.clear()
                // Uses the same preferences file and key as ActionHandler's fuel path, so the
                // saved history becomes an empty list.
                val json = Gson().toJson(trips, SnapshotStateList::class.java)
                prefs.getSharedPreferences("fuel_calculator_prefs", Context.MODE_PRIVATE)
                    .edit().putString("fuel_history", json).apply()
            }
            2 -> {
                val onHistoryClick = arg1 as (GstCalculation) -> Unit
                val gstCalc = arg2 as GstCalculation
                onHistoryClick(gstCalc)
            }
            else -> {
                // Every mode other than 0, 1 and 2 lands here, with arg1 a Context and arg2 the
                // text to share.
                val ctx = arg1 as Context
                val msg = arg2 as String
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, msg)
                    }
                    ctx.startActivity(Intent.createChooser(shareIntent, "Share GST Result"))
                } catch (e: Exception) {
                    // Any exception from starting the chooser is caught and shown as a short toast
                    // instead of crashing.
                    Toast.makeText(ctx, "Cannot find an app to share with", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
