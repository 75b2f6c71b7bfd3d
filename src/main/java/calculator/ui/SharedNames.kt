package calculator.ui

// Names that callers use for classes the app already declares.


/** The years/months enum: the EMI toggle's ConversionUnit and KeyInput, the share actions' TenureUnit. */
typealias ConversionUnit = PeriodUnit2
typealias TenureUnit = PeriodUnit2
typealias KeyInput = PeriodUnit2
