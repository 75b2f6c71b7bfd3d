/*
 * Composable body with two variants, chosen by which constructor built it: variant 0 shows
 * HistoryDialog for a HistoryStore, and variant 1 shows a TextButton. Each variant caches its
 * callbacks in the composition with rememberedValue and updateRememberedValue, so the same
 * callback objects are reused across recompositions until a key changes. The two MutableState
 * fields are shared with those callbacks. In variant 0 the dismiss callback writes false into
 * stateA, while the other callbacks receive the states and the view model directly.
 */
package calculator.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.store.CalculatorViewModel;
import app.store.HistoryStore;

public final class AppScaffoldContent implements Function2 {
   // 0: scaffold content, 1: history dialog button.
   public final int variant;
   /**
    * Holds a HistoryStore in variant 0 and a MutableState in variant 1. invoke casts it to match,
    * so each constructor must be paired with its own branch.
    */
   public final Object extra;
   public final CalculatorViewModel controller;
   public final MutableState stateA;
   public final MutableState stateB;

   /**
    * Builds variant 0; extra becomes the store that HistoryDialog receives.
    */
   public AppScaffoldContent(MutableState stateA, MutableState stateB, CalculatorViewModel controller, HistoryStore extra) {
      this.variant = 0;
      this.extra = extra;
      this.controller = controller;
      this.stateA = stateA;
      this.stateB = stateB;
   }

   /**
    * Builds variant 1; extra becomes the third state handed to ClickHandler.
    */
   public AppScaffoldContent(CalculatorViewModel controller, MutableState stateA, MutableState stateB, MutableState extra) {
      this.variant = 1;
      this.controller = controller;
      this.stateA = stateA;
      this.stateB = stateB;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // When the low two bits of changed equal 2 and the composer reports skipping, the
            // whole group is skipped and the previous output is kept. Otherwise the body runs
            // again.
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // traceEventStart runs only while tracing is active and is paired with the
               // traceEventEnd below, so the two checks must stay together.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(217206213, changed, -1, "com.example.calculator.allinone.ui.AppScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppScanffold.kt:173)");
               }

               HistoryStore store = (HistoryStore) this.extra;
               // Each startReplaceGroup is closed by the matching endReplaceGroup before the next
               // group opens; an unbalanced pair would corrupt the composition's group structure.
               composer.startReplaceGroup(1200845497);
               // The Empty sentinel means nothing is cached yet in this group, so a SetStateAction
               // with variant 8 is built once and stored. No key is checked, so the same object
               // stays for the life of the group; it captures only stateA.
               Object dismissAction = composer.rememberedValue();
               Composer.Companion companion = Composer.Companion;
               Object empty = companion.getEmpty();
               MutableState stateA = this.stateA;
               if (dismissAction == empty) {
                  dismissAction = new SetStateAction(stateA, 8);
                  composer.updateRememberedValue(dismissAction);
               }

               Function0 onDismiss = (Function0) dismissAction;
               composer.endReplaceGroup();
               composer.startReplaceGroup(1200848221);
               CalculatorViewModel controller = this.controller;
               // changedInstance forces the submit handler to be rebuilt whenever a different view
               // model instance arrives, so the handler does not keep an old controller. Otherwise
               // it is built only when the slot is still empty.
               boolean changedInstance = composer.changedInstance(controller);
               Object selectAction = composer.rememberedValue();
               if (changedInstance || selectAction == companion.getEmpty()) {
                  selectAction = new ExpressionSubmitHandler(controller, stateA, this.stateB);
                  composer.updateRememberedValue(selectAction);
               }

               Function1 onSelect = (Function1) selectAction;
               composer.endReplaceGroup();
               // HistoryDialog gets the store, the view model and both cached callbacks: onDismiss
               // sets stateA to false, and onSelect is the ExpressionSubmitHandler.
               HistoryDialogKt.HistoryDialog(store, this.controller, onDismiss, onSelect, composer, 392);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1100335754, changed, -1, "com.example.calculator.allinone.ui.HistoryDialog.<anonymous> (HistoryDialog.kt:253)");
               }

               composer.startReplaceGroup(-2000157627);
               CalculatorViewModel controller = this.controller;
               boolean changedInstance = composer.changedInstance(controller);
               MutableState thirdState = (MutableState) this.extra;
               Object clickAction = composer.rememberedValue();
               // Same keyed caching as the submit handler: the ClickHandler is rebuilt only when
               // the view model instance changes or nothing is stored yet.
               if (changedInstance || clickAction == Composer.Companion.getEmpty()) {
                  clickAction = new ClickHandler(controller, this.stateA, this.stateB, thirdState);
                  composer.updateRememberedValue(clickAction);
               }

               Function0 onClick = (Function0) clickAction;
               composer.endReplaceGroup();
               // Only onClick and the label content are supplied; every other TextButton parameter
               // is left at its default.
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, SaveButtonLabel.textButtonLabel, composer, 805306368, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
