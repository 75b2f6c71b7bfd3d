/*
 * Gives a click both Compose haptic feedback and a short vibration from the device vibrator, then
 * runs the click action. Each feedback step is wrapped in its own runCatching. A failure in either
 * one is therefore swallowed, and onClick still runs afterwards.
 */
package calc.ui.buttons

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

object Haptics {
    @Suppress("DEPRECATION")
    fun performHapticClick(
        haptic: HapticFeedback,
        context: Context,
        onClick: () -> Unit
    ) {
        runCatching { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
        runCatching {
            val duration = 18L
            // From API 31 the vibrator comes from VibratorManager. Older versions use the
            // deprecated VIBRATOR_SERVICE lookup, which is why the whole function suppresses
            // deprecation warnings. If no vibrator is found, the also block is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = context.getSystemService(VibratorManager::class.java)
                vm?.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }?.also { vibrator ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(duration)
                }
            }
        }
        onClick()
    }
}
