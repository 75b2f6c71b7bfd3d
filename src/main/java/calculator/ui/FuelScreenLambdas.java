/*
 * Holds the fuel screen's fixed composable content as static ComposableLambda instances, each
 * keyed by its own integer. The content covers the field labels and placeholders for the trip and
 * monthly modes, button labels, a history title and a delete icon. Each is created with false for
 * the tracked flag, and its block is a fixed object from ComposableContents, ButtonContent or a
 * label or icon class. Callers read these fields directly, so they share one instance per piece of
 * content.
 */
package calculator.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas for the fuel screen, built once when the class initializes and shared by
 * every composition.
 */
public abstract class FuelScreenLambdas {
   /**
    * The integer is the group key. It must stay unique among these lambdas, and changing it makes
    * existing compositions treat the content as new.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1669081342, false, ComposableContents.tripDistanceLabel);
   /**
    * Trip fields come in label-then-placeholder pairs: distance is lambda1 and lambda2, price is
    * lambda3 and lambda4, and mileage is lambda5 and lambda6.
    */
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-416761473, false, ComposableContents.tripDistancePlaceholder);
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-368232857, false, ComposableContents.tripPriceLabel);
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(886549160, false, ComposableContents.tripPricePlaceholder);
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-113843450, false, ComposableContents.tripMileageLabel);
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1140938567, false, ComposableContents.tripMileagePlaceholder);
   /**
    * Label of the trip mode's button, the CalculateCostLabel text "Calculate Cost" in semibold.
    */
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1681807000, false, CalculateCostLabel.INSTANCE);
   /**
    * Monthly fields keep the label-then-placeholder order: daily distance is lambda8 and lambda9,
    * days in month lambda10 and lambda11, mileage lambda12 and lambda13, and price lambda14 and
    * lambda15.
    */
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1363660843, false, ComposableContents.dailyDistanceLabel);
   public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1235283094, false, ComposableContents.dailyDistancePlaceholder);
   public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1647344770, false, ComposableContents.daysInMonthLabel);
   public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(561779711, false, ComposableContents.daysInMonthPlaceholder);
   public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1785318365, false, ComposableContents.monthlyMileageLabel);
   public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-300524450, false, ComposableContents.monthlyMileagePlaceholder);
   public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(923014204, false, ComposableContents.monthlyPriceLabel);
   public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1162828611, false, ComposableContents.monthlyPricePlaceholder);
   public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-732511553, false, CalculateAgeButtonLabel.INSTANCE);
   /**
    * The history, share and clear labels all come from ButtonContent, in the order lambda17,
    * lambda18, lambda19.
    */
   public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1364397853, false, ButtonContent.fuelHistoryLabel);
   public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-601184342, false, ButtonContent.fuelShareLabel);
   public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(644680225, false, ButtonContent.fuelClearLabel);
   /**
    * A new lambda added here needs a key not already used in this class, since all current keys
    * are distinct.
    */
   public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-1987456371, false, ComposableContents.fuelHistoryTitle);
   /**
    * Key 1222108750 matches the trace key inside DeleteIconComposable, so keep the two equal if
    * either one changes.
    */
   public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(1222108750, false, DeleteIconComposable.INSTANCE);
}
