/*
 * Gson TypeToken that keeps the List<String> type past erasure for deserializing.
 */
package calculator.ui;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListType extends TypeToken<List<String>> {}
