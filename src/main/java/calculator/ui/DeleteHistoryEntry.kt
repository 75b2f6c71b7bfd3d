/*
 * Removes one history entry and saves the remaining list as JSON under the fuel_history preference
 * key. An instance is itself a no-argument function, so it can be passed straight to a click
 * handler.
 */
package calculator.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.Streams
import java.io.IOException

class DeleteHistoryEntry(
    val historyItems: SnapshotStateList<*>,
    val offset: Int,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The list is shown newest first, so the displayed position is counted from the end.
        val index: Int = historyItems.lastIndex - offset
        // For five items lastIndex is 4, so offset 0 removes index 4; an offset outside
        // 0..lastIndex makes removeAt throw before anything is saved.
        historyItems.removeAt(index)
        val serializer: Gson = Gson()
        val builder: StringBuilder = StringBuilder()
        try {
            serializer.toJson(
                historyItems,
                SnapshotStateList::class.java,
                serializer.newJsonWriter(Streams.writerForAppendable(builder))
            )
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        val json: String = builder.toString()
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("fuel_calculator_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("fuel_history", json).apply()
    }
}
