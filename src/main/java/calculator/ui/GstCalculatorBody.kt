/*
 * Lays out the GST calculator body as two stacked cards: an input card bound to the amount, rate
 * and add-GST states, and a result card showing the amount, GST and total that arrive already
 * computed. GstCalculatorContent is the public entry point. It builds a GstCalculatorBody from its
 * arguments and invokes it with the scaffold's inner padding. The three MutableState holders are
 * shared with the caller, so the body holds no state of its own.
 */
package calculator.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp

/**
 * Holds the shared states plus a snapshot of the numbers. A new instance is built each time
 * GstCalculatorContent runs, so the Double fields carry only that pass's values.
 */
private class GstCalculatorBody(
    private val modifier: Modifier,
    private val amountText: MutableState<String>,
    private val gstRateText: MutableState<String>,
    private val accent: Long,
    private val isAddGst: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val amount: Double,
    private val gstValue: Double,
    private val total: Double,
    private val shareText: String,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The scaffold padding is applied before the 16 dp margin, so the content clears the app
        // bars and then keeps a further 16 dp inset, and fillMaxSize fills what is left inside
        // both.
        Column(
            modifier = modifier
                .padding(values)
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The input card's 6 dp elevation is above the result card's 4 dp, so it sits visually
            // higher.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
            ) {
                // The trailing () invokes the built object at once. The same state objects the
                // caller owns are passed in, so edits made here are written into the caller's
                // states.
                GstInputFieldsComposable(
                    amountState = amountText,
                    gstRateText = gstRateText,
                    accent = accent,
                    isAddGst = isAddGst,
                    focusManager = focusManager,
                )()
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // isAddGst goes to both cards, so a change made through the input card shows
                // in this card too.
                GstResultCardComposable(
                    amount = amount,
                    gstAmount = gstValue,
                    totalAmount = total,
                    includeGst = isAddGst,
                    resultText = shareText,
                    context = context,
                    clipboardManager = clipboardManager
                )()
            }
        }
    }
}

/**
 * GstCalculatorScreen's name for this body: the same 12 values in the same order, with the accent
 * colour passed on as its packed value and the scaffold's inner padding given to the body.
 */
@Composable
fun GstCalculatorContent(
    innerPadding: PaddingValues,
    modifier: Modifier,
    amountText: MutableState<String>,
    gstRateText: MutableState<String>,
    primary: Color,
    isAddGst: MutableState<Boolean>,
    focusManager: FocusManager,
    original: Double,
    gstValue: Double,
    total: Double,
    shareText: String,
    context: Context,
    clipboardManager: ClipboardManager,
) {
    // Arguments are positional, so they must stay in constructor order; original lands in amount.
    // primary.value is a packed ULong, and toLong keeps the same 64 bits, so a colour whose top
    // bit is set becomes a negative Long.
    GstCalculatorBody(modifier, amountText, gstRateText, primary.value.toLong(), isAddGst, focusManager, original, gstValue, total, shareText, context, clipboardManager)(innerPadding)
}
