package calculator.ui;

/**
 * label holds the display text. Declaration order fixes the ordinals, with YEARS as 0.
 */
public enum PeriodUnit2 {
   YEARS("Years"),
   MONTHS("Months");

   public final String label;

   PeriodUnit2(String label) {
      this.label = label;
   }
}
