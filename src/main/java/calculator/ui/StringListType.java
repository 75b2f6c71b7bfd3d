package calculator.ui;

import java.util.List;

import reflect.TypeReference;

/**
 * Subclassing keeps List<String> in the generic superclass signature, which erasure would
 * otherwise drop.
 */
public final class StringListType extends TypeReference<List<String>> {}
