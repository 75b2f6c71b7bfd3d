/*
 * Click handler that launches a ThemeModeSuspendLambda in the given scope against the settings
 * repository. The action code is forwarded as that lambda's own code. invoke returns Unit without
 * waiting for the launched job.
 */
package calculator.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.settings.SettingsRepository;

public final class LaunchClickAction implements Function0<Unit> {
    public final int action;
    public final CoroutineScope scope;
    public final SettingsRepository settings;

    public LaunchClickAction(CoroutineScope scope, SettingsRepository settings, int action) {
        this.action = action;
        this.scope = scope;
        this.settings = settings;
    }

    @Override
    public final Unit invoke() {
        // Codes 0 and 1 pass through unchanged, and every other code, negatives included, becomes
        // 2. For example, 7 launches the same task as 2.
        switch (this.action) {
            case 0: {
                ThemeModeSuspendLambda task = new ThemeModeSuspendLambda(this.settings, 0);
                // EmptyCoroutineContext adds nothing, so the job runs in the scope's own context
                // and, if the scope has a Job, is its child and is cancelled with it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                break;
            }
            case 1: {
                ThemeModeSuspendLambda task = new ThemeModeSuspendLambda(this.settings, 1);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                break;
            }
            default: {
                ThemeModeSuspendLambda task = new ThemeModeSuspendLambda(this.settings, 2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
