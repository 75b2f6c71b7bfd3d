/*
 * One history entry: id, expression, result and creation time in milliseconds.
 */
package app.store

data class HistoryItem(
    val id: Long,
    val expression: String,
    val result: String,
    val timestamp: Long = System.currentTimeMillis()
)
