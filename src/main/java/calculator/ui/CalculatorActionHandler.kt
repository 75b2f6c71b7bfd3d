/*
 * A zero-argument action whose behavior depends on which of three constructors built it. The EMI
 * constructor's action computes the monthly installment, totals and an amortization schedule into
 * Compose states. The share constructor's action formats an already computed EMI result as text
 * and opens a share chooser. The fuel constructor's action computes a monthly fuel cost, appends
 * it to a history list and saves that list as JSON in shared preferences. All three constructors
 * pack their arguments into the same eight loosely typed fields, invoke casts them back according
 * to kind, and states are read only when invoke runs, so each call sees the current input.
 */
package calculator.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.gson.Gson

class CalculatorActionHandler : () -> Unit {
    /**
     * 0 selects EMI calculation and 1 sharing; 2 selects the fuel path, which invoke reaches
     * through its else branch.
     */
    private val kind: Int

    /**
     * The four text inputs go into the first four states in the order invoke reads them, the
     * keyboard controller into sideState and the history list into extraState.
     */
    constructor( // Fuel Calculate
        keyboardController: SoftwareKeyboardController?,
        fuelHistory: SnapshotStateList<String>,
        context: Context,
        dailyDistanceKm: MutableState<String>,
        daysPerMonth: MutableState<String>,
        averageKmPerLiter: MutableState<String>,
        rupeesPerLiter: MutableState<String>,
        fuelCost: MutableState<Double>
    ) {
        kind = 2
        this.sideState = keyboardController
        this.extraState = fuelHistory
        this.contextOrSchedule = context
        this.amountInput = dailyDistanceKm
        this.tenureUnitState = daysPerMonth
        this.tenureInput = averageKmPerLiter
        this.rateInput = rupeesPerLiter
        this.resultState = fuelCost
    }

    /**
     * The three result states fill the first three fields and the amount, tenure value, unit and
     * rate inputs fill the rest, matching the positions the share branch reads.
     */
    constructor( // EMI Share
        context: Context,
        monthlyEmi: MutableState<Double?>,
        totalInterest: MutableState<Double?>,
        totalPayment: MutableState<Double?>,
        amount: MutableState<String>,
        tenureValue: MutableState<String>,
        tenureUnit: MutableState<TenureUnit>,
        annualRate: MutableState<String>
    ) {
        kind = 1
        this.contextOrSchedule = context
        this.amountInput = monthlyEmi
        this.tenureUnitState = totalInterest
        this.tenureInput = totalPayment
        this.rateInput = amount
        this.resultState = tenureValue
        this.sideState = tenureUnit
        this.extraState = annualRate
    }

    /**
     * Field names follow the EMI calculation layout; in the other modes the same fields carry
     * other states, so their meaning depends on kind.
     */
    private val amountInput: MutableState<*>
    private val tenureUnitState: MutableState<*>
    private val tenureInput: MutableState<*>
    private val rateInput: MutableState<*>
    private val resultState: MutableState<*>
    /**
     * Nullable because the fuel mode may pass a null keyboard controller.
     */
    private val sideState: Any?
    private val extraState: Any
    private val contextOrSchedule: Any // Context for sharing and fuel, schedule state for EMI calculation

    /**
     * Arguments must match the types invoke casts to: String states for amount, tenure and rate, a
     * TenureUnit state, Double? states for the three results and a List<AmortizationRow> state for
     * the schedule; a mismatch surfaces as a ClassCastException when invoke runs.
     */
    constructor( // EMI Calculate
        amountInput: MutableState<*>,
        tenureUnitState: MutableState<*>,
        tenureInput: MutableState<*>,
        rateInput: MutableState<*>,
        resultState: MutableState<*>,
        sideState: MutableState<*>,
        extraState: MutableState<*>,
        contextOrSchedule: MutableState<*>
    ) {
        kind = 0
        this.amountInput = amountInput
        this.tenureUnitState = tenureUnitState
        this.tenureInput = tenureInput
        this.rateInput = rateInput
        this.resultState = resultState
        this.sideState = sideState
        this.extraState = extraState
        this.contextOrSchedule = contextOrSchedule
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // resultState, sideState and extraState receive EMI, total payment and total interest
                val totalPaymentState = sideState as MutableState<Double?>
                val totalInterestState = extraState as MutableState<Double?>
                val scheduleState = contextOrSchedule as MutableState<List<AmortizationRow>>
                // Unparsable input returns early, leaving earlier results and the schedule
                // unchanged.
                val principal = (amountInput.value as String).toDoubleOrNull() ?: return
                val months = when (tenureUnitState.value as TenureUnit) {
                    // A tenure of 2 years becomes 24 months.
                    TenureUnit.YEARS -> ((tenureInput.value as String).toIntOrNull() ?: return) * 12
                    TenureUnit.MONTHS -> (tenureInput.value as String).toIntOrNull() ?: return
                }
                val annualRate = (rateInput.value as String).toDoubleOrNull() ?: return
                // A zero rate passes and is handled below; a negative rate or a nonpositive amount
                // or tenure stops the calculation.
                if (principal <= 0.0 || months <= 0 || annualRate < 0.0) return
                // An annual rate of 12 gives 0.01 per month.
                val monthlyRate = annualRate / 12.0 / 100.0
                // With a zero rate the annuity formula would divide 0 by 0, so the principal is
                // split evenly instead: 12000 over 12 months gives 1000.
                val emi = if (monthlyRate == 0.0) {
                    principal / months
                } else {
                    val pow = Math.pow(1.0 + monthlyRate, months.toDouble())
                    // For 100000 at 12% over 12 months, pow is about 1.126825 and the EMI about
                    // 8884.88, so total payment is about 106618.55 and interest about 6618.55.
                    principal * monthlyRate * pow / (pow - 1.0)
                }
                val totalPayment = months * emi
                val totalInterest = totalPayment - principal
                (resultState as MutableState<Double?>).value = emi
                totalPaymentState.value = totalPayment
                totalInterestState.value = totalInterest
                val schedule: List<AmortizationRow> = if (principal <= 0.0 || months <= 0) {
                    emptyList()
                } else {
                    val rows = ArrayList<AmortizationRow>(months)
                    var balance = principal
                    // Each month interest is charged on the remaining balance and the rest of the
                    // EMI reduces it: month 1 of the example charges 1000, repays 7884.88 and
                    // leaves 92115.12.
                    for (month in 1..months) {
                        val interest = balance * monthlyRate
                        var principalPart = emi - interest
                        // Clamping keeps floating-point rounding from producing a negative
                        // principal part or a balance just below zero in the last month.
                        if (principalPart < 0.0) principalPart = 0.0
                        balance -= principalPart
                        if (balance < 0.0) balance = 0.0
                        rows.add(AmortizationRow(month, principalPart, interest, balance))
                    }
                    rows
                }
                // The schedule is published after the three totals, as one assignment of the whole
                // list.
                scheduleState.value = schedule
            }
            1 -> {
                // amountInput, tenureUnitState and tenureInput hold EMI, total interest and total payment
                val context = contextOrSchedule as Context
                val tenureUnit = sideState as MutableState<*>
                val annualRate = extraState as MutableState<*>
                // Sharing stops silently if any result is still null, such as before the first
                // calculation.
                val monthlyEmi = amountInput.value as Double? ?: return
                val totalInterest = tenureUnitState.value as Double? ?: return
                val totalPayment = tenureInput.value as Double? ?: return
                val builder = StringBuilder("EMI Calculation\n")
                // An unparsable amount is shown as formatAmount(0.0), while tenure and rate are
                // shown exactly as typed.
                val amount = (rateInput.value as String).toDoubleOrNull()
                builder.append("Amount: " + formatAmount(amount ?: 0.0)).append('\n')
                val tenure = resultState.value as String
                val unitLabel = when (tenureUnit.value as TenureUnit) {
                    TenureUnit.YEARS -> "Years"
                    TenureUnit.MONTHS -> "Months"
                }
                val text = builder.append("Tenure: " + tenure + " " + unitLabel).append('\n')
                    .append("Rate: " + (annualRate.value as String) + "%").append("\n\n")
                    .append("Monthly EMI: " + formatAmount(monthlyEmi)).append('\n')
                    .append("Total Interest: " + formatAmount(totalInterest)).append('\n')
                    .append("Total Payment: " + formatAmount(totalPayment)).append('\n')
                    .toString()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(intent, "Share EMI result"))
            }
            else -> {
                val keyboardController = sideState as SoftwareKeyboardController?
                val fuelHistory = extraState as SnapshotStateList<String>
                val context = contextOrSchedule as Context
                // The keyboard is hidden before any parsing, whether or not the inputs are valid.
                keyboardController?.hide()
                // Unparsable fields become 0.0, which fails the positivity check below and yields
                // a cost of 0.0 rather than an early return.
                val kmPerDay = (amountInput.value as String).toDoubleOrNull() ?: 0.0
                val days = (tenureUnitState.value as String).toDoubleOrNull() ?: 0.0
                val kmPerLiter = (tenureInput.value as String).toDoubleOrNull() ?: 0.0
                val pricePerLiter = (rateInput.value as String).toDoubleOrNull() ?: 0.0
                val fuelCost = resultState as MutableState<Double>
                fuelCost.value =
                    if (kmPerDay > 0.0 && days > 0.0 && kmPerLiter > 0.0 && pricePerLiter > 0.0) {
                        // 40 km a day for 22 days at 15 km/l and 100 per liter gives 880 km, about
                        // 58.67 liters and a cost of about 5866.67.
                        kmPerDay * days / kmPerLiter * pricePerLiter
                    } else {
                        0.0
                    }
                // Only a positive cost is recorded, pairing the raw input text with the cost
                // rounded to two decimals.
                if (fuelCost.value > 0.0) {
                    val kmPerDayText = amountInput.value as String
                    val daysText = tenureUnitState.value as String
                    val kmPerLiterText = tenureInput.value as String
                    val priceText = rateInput.value as String
                    val formatted = "%.2f".format(fuelCost.value)
                    fuelHistory.add(
                        "Month: $kmPerDayText km/d \u00d7 $daysText d, $kmPerLiterText km/l, \u20b9$priceText \u2192 \u20b9$formatted"
                    )
                    // The whole history list is serialized and replaces any earlier value under
                    // the same key; apply writes it asynchronously.
                    val json = Gson().toJson(fuelHistory)
                    context.getSharedPreferences("fuel_calculator_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("fuel_history", json)
                        .apply()
                }
            }
        }
    }
}
