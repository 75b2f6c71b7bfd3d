package calculator.ui

// Names that callers use for classes the app already declares.


