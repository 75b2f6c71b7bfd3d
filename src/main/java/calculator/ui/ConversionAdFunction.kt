/*
 * Dispatches on a fixed kind to scale a Double input, return Unit, or build a banner AdView from a
 * Context; kind 8 and any other kind return the input unchanged.
 */
package calculator.ui

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

// Picks one small function by kind: unit conversions (0-5), no-op handlers (6-7),
// and a banner ad view factory (9).
class ConversionAdFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Kinds 0 to 5 need a Double and kind 9 needs a Context, so input of another type or null
        // throws at the cast.
        return when (kind) {
            0 -> (input as Double) / 1609.344
            1 -> (input as Double) * 0.028349523125
            // The cast binds tighter than division, so this matches kind 1 with the factor
            // inverted.
            2 -> input as Double / 0.028349523125
            3 -> (input as Double) * 0.0254
            4 -> (input as Double) * 0.45359237
            5 -> input as Double / 0.45359237
            6 -> Unit
            7 -> Unit
            9 -> {
                val view = AdView(input as Context)
                view.setAdSize(AdSize.BANNER)
                view.adUnitId = "YOUR_AD_UNIT_ID"
                // loadAd only starts the request; the view is returned before any ad has loaded.
                view.loadAd(AdRequest.Builder().build())
                view
            }
            else -> input
        }
    }

}
