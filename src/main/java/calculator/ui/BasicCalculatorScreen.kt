/*
 * Builds the calculator's main screen in Compose: an expression display, an optional result line,
 * a bar chart of past numeric results and a five-row keypad. In landscape these sit side by side,
 * and in portrait they are stacked. calculatorScreen reads display text, result text and history
 * from the CalculatorViewModel. It derives the values shown and hands buttonsGrid a shared
 * MutableState<Job?> for the pending check. relaunchJob cancels whatever job that state holds
 * before storing a newly launched DelayedCheck, so only the latest check stays tracked. The
 * file-level JVM name exposes these top-level functions to Java as members of KeypadKt.
 */
@file:JvmName("KeypadKt")

package calculator.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.store.CalculatorViewModel
import app.store.DelayedCheck
import app.store.EngineLaunchBlock
import app.store.HistoryStore
import calc.ui.buttons.BannerAd
import calc.ui.buttons.CalculatorButton
import calc.ui.buttons.OperatorButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Recomposes when engine.historyState, engine.displayText or the result text it reads change, and
 * picks the landscape or portrait layout from the current configuration.
 */
@Composable
fun calculatorScreen(
    repository: HistoryStore,
    engine: CalculatorViewModel,
    modifier: Modifier
) {
    val historyState by engine.historyState
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on repository, so EngineLaunchBlock runs once when the screen enters composition and
    // restarts only if a different repository instance is passed in.
    LaunchedEffect(repository, EngineLaunchBlock(repository, engine, null, 2))
    val isDarkTheme = isSystemInDarkTheme()
    val accentColor = MaterialTheme.colorScheme.primary
    val accentTextColor = MaterialTheme.colorScheme.onPrimary
    val numpadBgColor = if (isDarkTheme) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface
    val numpadTextColor = MaterialTheme.colorScheme.onSurface
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one MutableState across recompositions, so every key on the keypad sees and
    // replaces the same pending job.
    val checkJob = remember { mutableStateOf<Job?>(null) }
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Takes the last space-separated token of the trimmed display: "12 + 3" gives "3", "12 +"
    // gives "+", and a blank display gives "".
    val currentToken = engine.displayText.value.trim().split(" ").lastOrNull() ?: ""

    // Only true when the display is non-blank and its last token starts with a digit: "12 + 3" is
    // true, "12 +" and "" are false. The "=" key receives this value.
    val endsInNumber = engine.displayText.value.isNotBlank() && currentToken.firstOrNull()?.isDigit() == true

    val displayScrollState = rememberScrollState()

    // Recomputed only when historyState changes. Commas are stripped so "1,250" parses as 1250.0,
    // and results that still fail to parse are dropped. The list is reversed, so takeLast(20) in
    // barsSparkline keeps the first 20 history entries, drawn in reverse order.
    val sparklineData = remember(historyState) {
        historyState.asReversed().mapNotNull { it.result.trim().replace(",", "").toDoubleOrNull() }
    }
    // A blank display is shown as "0"; the engine's text itself is left unchanged.
    val fullDisplay = if (engine.displayText.value.isBlank()) "0" else engine.displayText.value
    val displayStyle = MaterialTheme.typography.headlineMedium
    // Landscape splits the width 45/55 between display and keypad. Portrait gives the display
    // whatever height the keypad and banner leave.
    if (isLandscape) {
        Row(
            modifier = modifier.fillMaxSize().padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(0.45f).fillMaxHeight().padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) lets this box absorb the height left over in the column. BottomEnd
                // keeps the display content at the bottom-right, next to the keypad.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 8.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // horizontalScroll together with maxLines = 1 lets a long expression
                        // overflow sideways instead of wrapping. The same scroll state is driven
                        // by the auto-scroll effect below.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .horizontalScroll(displayScrollState),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Text(
                                text = fullDisplay,
                                color = MaterialTheme.colorScheme.onBackground,
                                maxLines = 1,
                                style = displayStyle
                            )
                        }
                        // Shown only while getResultText() is non-empty; it fades in over 180 ms
                        // and out over 120 ms.
                        AnimatedVisibility(
                            visible = engine.getResultText().length > 0,
                            enter = fadeIn(animationSpec = tween(180)),
                            exit = fadeOut(animationSpec = tween(120))
                        ) {
                            // Summary area (shows result)
                            AnimatedDisplayText(0, engine)
                        }
                        // Sparkline (only shows when there is non-zero data)
                        if (sparklineData.any { it != 0.0 }) {
                            // An empty list or an all-zero list falls to the 8 dp spacer instead,
                            // so the gap under the result stays while no chart is drawn.
                            barsSparkline(sparklineData, Modifier.fillMaxWidth().height(80.dp))
                        } else {
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                    // Scroll the display when its text changes
                    LaunchedEffect(engine.displayText.value) { AutoScrollEffect(displayScrollState) }
                }
            }
            Column(
                modifier = Modifier.weight(0.55f).fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Aspect ratio 0.9 makes each key slightly taller than it is wide in landscape;
                // portrait passes 1f for square keys.
                buttonsGrid(
                    coroutineScope,
                    engine,
                    checkJob,
                    numpadBgColor,
                    numpadTextColor,
                    endsInNumber,
                    keyboardController,
                    focusManager,
                    accentColor,
                    accentTextColor,
                    Modifier.fillMaxWidth(),
                    0.9f
                )
            }
        }
    } else {
        Column(
            modifier = modifier.fillMaxSize().padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same structure as the landscape display: the box takes the remaining height, and its
            // content is pinned to the bottom-right above the keypad.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(bottom = 8.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.End
                ) {

                    // Single-line, horizontally scrollable display, sharing displayScrollState
                    // with the auto-scroll effect keyed on the display text.
                    Box(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(displayScrollState),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Text(
                            text = fullDisplay,
                            color = MaterialTheme.colorScheme.onBackground,
                            maxLines = 1,
                            style = displayStyle
                        )
                    }

                    // Same visibility rule and fade timings as the landscape result line.
                    AnimatedVisibility(
                        visible = engine.getResultText().length > 0,
                        enter = fadeIn(animationSpec = tween(180)),
                        exit = fadeOut(animationSpec = tween(120))
                    ) {
                        AnimatedDisplayText(1, engine)
                    }

                    // Sparkline (only shows when there is non-zero data)
                    if (sparklineData.any { it != 0.0 }) {
                        // Same 80 dp chart and zero-data spacer rule as in landscape.
                        barsSparkline(sparklineData, Modifier.fillMaxWidth().height(80.dp))
                    } else {
                        Spacer(Modifier.height(8.dp))
                    }
                }

                // Scroll the display when its text changes
                LaunchedEffect(engine.displayText.value) { AutoScrollEffect(displayScrollState) }
            }

            // Square keys (ratio 1f) in portrait, placed directly under the display box.
            buttonsGrid(
                coroutineScope,
                engine,
                checkJob,
                numpadBgColor,
                numpadTextColor,
                endsInNumber,
                keyboardController,
                focusManager,
                accentColor,
                accentTextColor,
                Modifier.fillMaxWidth(),
                1f
            )

            // The banner appears only in the portrait layout.
            BannerAd()
        }
    }
}

/* ----------------------------- Sparkline implementation ----------------------------- */

/**
 * Lightweight sparkline: displays up to the last 20 points.
 * Shows four flat bars if data is empty.
 */
@Composable
fun barsSparkline(data: List<Double>, modifier: Modifier) {
    val padding = 6.dp
    // Only the last 20 values are drawn; for an empty list, four zero bars stand in so the row
    // keeps its shape.
    val safeData = if (data.isEmpty()) listOf(0.0, 0.0, 0.0, 0.0) else data.takeLast(20)
    val minVal = safeData.minOrNull() ?: 0.0
    val maxVal = safeData.maxOrNull() ?: 0.0
    // Guards the division below. For [5, 5, 5] the range is 0, so it becomes 1.0, every value
    // normalizes to 0, and all bars sit at the 0.05 floor.
    val range = (maxVal - minVal).let { if (it <= 0.0) 1.0 else it }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.Bottom
    ) {
        for (v in safeData) {
            // Maps each value to 0–1 across the min–max span: for [2, 4, 6], min 2 and range 4
            // give 0, 0.5 and 1.
            val normalized = ((v - minVal) / range).toFloat().coerceIn(0f, 1f)
            // Raises tiny results to 0.05 so the smallest bar stays visible; in the example above
            // heights become 0.05, 0.5 and 1.
            val barHeight = (if (normalized < 0.05f) 0.05f else normalized)
            // weight(1f) gives every bar an equal share of the row width, and BoxWithConstraints
            // supplies the maxHeight that BarContent scales.
            BoxWithConstraints(modifier = Modifier.weight(1f).fillMaxHeight()) {
                BarContent(barHeight, padding)
            }
        }
    }
}

/** One bar of the sparkline: [barHeight] (0.05 to 1) of the available height, in the accent colour. */
@Composable
fun BoxWithConstraintsScope.BarContent(barHeight: Float, padding: Dp) {
    // Aligned to the bottom so all bars grow upward from a common baseline; the corner radius is
    // half the 6 dp bar gap, 3 dp.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(maxHeight * barHeight)
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(padding / 2))
    )
}

/* ----------------------------------- Buttons grid ----------------------------------- */
@Composable
fun buttonsGrid(
    coroutineScope: CoroutineScope,
    engine: CalculatorViewModel,
    checkJob: MutableState<Job?>,
    numpadBgColor: Color,
    numpadTextColor: Color,
    endsInNumber: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    accentColor: Color,
    accentTextColor: Color,
    buttonsModifier: Modifier,
    aspectRatio:Float
) {
    // Numpad with colored buttons (uses reusable `CalculatorButton`)
    val gap=8.dp
    // Passed to every key as its height, while the aspectRatio modifier (width divided by height)
    // sizes the keys within their equal-weight row slots.
    val h=56.dp
    Column(
        modifier = buttonsModifier,
        verticalArrangement = Arrangement.spacedBy(gap),
        horizontalAlignment = Alignment.Start
    ) {
        // Row 1: AC, %, ⌫, ÷
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
            OperatorButton(text = "AC", onClick = KeypadActionClick(engine, coroutineScope, checkJob,3), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = false, height = h)
            OperatorButton(text = "%", onClick = KeypadActionClick(engine, coroutineScope, checkJob,7), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = false, height = h)
            OperatorButton(text = "⌫", onClick = KeypadActionClick(engine, coroutineScope, checkJob,8), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = false, height = h)
            // Highlighted when the display's last token is this symbol, for example "8 ÷". The ×,
            // - and + keys below use the same test.
            OperatorButton(text = "÷", onClick = KeypadActionClick(engine, coroutineScope, checkJob,9), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = engine.displayText.value.trim().split(" ").lastOrNull() == "÷", height= h)
        }
// Row 2: 7, 8, 9, ×
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
            // Digit keys pass their own label to TextInsertClick, so each handler inserts the text
            // shown on its key.
            for (t in listOf("7", "8", "9")) CalculatorButton(text = t,
                onClick = TextInsertClick(engine,t,coroutineScope,checkJob,2), Modifier.weight(1f).aspectRatio(aspectRatio), numpadBgColor, numpadTextColor,height= h)
            OperatorButton(text = "×", onClick = KeypadActionClick(engine, coroutineScope, checkJob,0), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = engine.displayText.value.trim().split(" ").lastOrNull() == "×", height= h)
        }

// Row 3: 4, 5, 6, -
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
            for (t in listOf("4", "5", "6")) CalculatorButton(text = t,
                onClick = TextInsertClick(engine, t, coroutineScope, checkJob, 0), Modifier.weight(1f).aspectRatio(aspectRatio), numpadBgColor, numpadTextColor,height= h)
            OperatorButton(text = "-", onClick = KeypadActionClick(engine, coroutineScope, checkJob,1), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = engine.displayText.value.trim().split(" ").lastOrNull() == "-", height= h)
        }

// Row 4: 1, 2, 3, +
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
            for (t in listOf("1", "2", "3")) CalculatorButton(text = t,
                onClick = TextInsertClick(engine, t, coroutineScope, checkJob, 1), Modifier.weight(1f).aspectRatio(aspectRatio), numpadBgColor, numpadTextColor,height= h)
            OperatorButton(text = "+", onClick = KeypadActionClick(engine, coroutineScope, checkJob,2), Modifier.weight(1f).aspectRatio(aspectRatio),
                isSelected = engine.displayText.value.trim().split(" ").lastOrNull() == "+", height= h)
        }

// Row 5: 0, 00, ., =
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.CenterVertically) {
            // Unlike the digits above, 0, 00 and . are wired through KeypadActionClick.
            CalculatorButton(text = "0", onClick = KeypadActionClick(engine, coroutineScope, checkJob,4),
                Modifier.weight(1f).aspectRatio(aspectRatio), numpadBgColor, numpadTextColor, height= h)
            CalculatorButton(text = "00", onClick = KeypadActionClick(engine, coroutineScope, checkJob,5),
                Modifier.weight(1f).aspectRatio(aspectRatio), numpadBgColor, numpadTextColor,height= h)
            CalculatorButton(text = ".", onClick = KeypadActionClick(engine, coroutineScope, checkJob,6),
                Modifier.weight(1f).aspectRatio(aspectRatio), numpadBgColor, numpadTextColor,height= h)
            // The evaluate action is built on each click and invoked at once. It uses endsInNumber
            // from the composition that created this lambda, so it sees the display as last
            // recomposed.
            CalculatorButton(
                text = "=",
                // The pending live-result check is cancelled first, as every other key does through
                // relaunchJob; run after "=" it would mark the shown result as still being edited.
                onClick = { checkJob.value?.cancel(); EvaluateExpressionAction(endsInNumber, keyboardController, focusManager, engine)() },
                Modifier.weight(1f).aspectRatio(aspectRatio),
                accentColor,
                accentTextColor,
                height= h,
                isEmphasized = true
            )
        }
    }
}

/* ----------------------------- Job helper ----------------------------- */

/** Cancels the running job, then launches a new one for the engine. */
// Java callers (KeypadActionClick, TextInsertClick) call it KeypadKt.onKeyPressed.
@JvmName("onKeyPressed")
fun relaunchJob(scope: CoroutineScope, jobState: MutableState<Job?>, engine: CalculatorViewModel) {
    // Cancelling first stops the previous check before its reference is overwritten, after which
    // it could no longer be cancelled from here; with no prior job the safe call does nothing.
    jobState.value?.cancel(null)
    // Stores the new job so the next key press, or "=", can cancel it.
    jobState.value = scope.launch(block = DelayedCheck(engine,null,1))
}
