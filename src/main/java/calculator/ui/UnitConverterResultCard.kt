/*
 * Shows a converted amount with its target unit: a dropdown for choosing the unit, the formatted
 * number, the unit's symbol and a copy button. toUnit and unitsState are read through delegation,
 * so a new selection or a new unit list recomposes the card. The amount arrives already converted
 * and is only formatted here. The dropdown's selection callback and the copy action are both built
 * from the toUnit state holder and are remembered, so they persist across recompositions until
 * their keys change.
 */
package calculator.ui

import android.content.ClipboardManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import calculator.R

/**
 * Takes state holders rather than plain values for the unit and the unit list, so each composition
 * reads their current contents.
 */
class UnitConverterResultCard(
    private val toUnit: MutableState<UnitDef>,
    private val unitsState: MutableState<List<UnitDef>>,
    private val amount: Double,
) {
    /**
     * Declared as an extension on ColumnScope, so it can be called only from inside a column's
     * content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading through the delegate registers toUnit with this composition, so a change to its
        // value triggers a recomposition.
        val target by toUnit
        val units by unitsState
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The selection callback is keyed only on toUnit. It survives recompositions and
            // is rebuilt only when a different state object is passed in. A 5% tint with
            // transparent borders blends the field into the card surface.
            UnitDropdown(
                modifier = Modifier.fillMaxWidth(),
                label = "To",
                selected = target,
                units = units,
                onSelect = remember(toUnit) { ValueSetter(toUnit, 28) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.05f),
                    unfocusedContainerColor = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.05f),
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    focusedLabelColor = MaterialTheme.colorScheme.secondary,
                ),
            )
            Spacer(modifier = Modifier.height(12.dp))
            val context = LocalContext.current
            // This is the platform android.content.ClipboardManager taken from the Context, not
            // Compose's clipboard interface.
            val clipboardManager = context.getSystemService(ClipboardManager::class.java)
            // The keys include the toUnit holder, not its value. Choosing another unit inside the
            // same holder keeps this instance, while a new amount, context or clipboard builds a
            // fresh one. For example, going from 5.0 to 7.5 rebuilds the action.
            val copyHandler = remember(amount, toUnit, clipboardManager, context) {
                CopyResultAction(amount, clipboardManager, context, toUnit)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // In a Row, weight(1f) gives the number all the width left after the symbol and
                // the copy button are measured, so a long value cannot push those two off the row.
                AutoFitNumber(
                    value = formatValue(amount),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    style = MaterialTheme.typography.headlineLarge.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                )
                // This is the same unit as target above, read straight from the state.
                Text(
                    text = toUnit.value.symbol,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.8f),
                    modifier = Modifier.padding(start = 8.dp)
                )
                // Passing the remembered handler keeps the same onClick instance across
                // recompositions unless one of its keys changes.
                IconButton(
                    onClick = copyHandler,
                    modifier = Modifier.padding(start = 4.dp)
                ) {
                    // The content description "Copy" is what accessibility services announce for
                    // this icon-only button.
                    Icon(
                        painter = painterResource(id = R.drawable.content_copy),
                        contentDescription = "Copy"
                    )
                }
            }
        }
    }
}
