package calculator.ui;

/**
 * Standard is the screen that SetStateAction variants 1 to 7 return to.
 */
public enum CalculatorScreen {
   Standard,
   Finance,
   SIP,
   FD,
   Age,
   Converter,
   GST,
   Fuel,
   History,
   Settings

}
