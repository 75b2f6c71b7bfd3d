package calculator.ui

/**
 * One GST calculation, the item that MultiAction kind 2 hands to an onHistoryClick callback. No
 * screen builds or lists these; the type exists for that callback's signature.
 */
class GstCalculation
