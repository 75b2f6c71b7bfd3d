/*
 * Two tenure units, each carrying a display label given in its constructor.
 */
package calculator.ui;

public enum TenureUnit {
   YEARS("Years"),
   MONTHS("Months");

   public final String label;

   TenureUnit(String label) {
      this.label = label;
   }
}
