package calculator.ui;

import concurrency.CoroutineLaunchKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import settings.SettingsRepository;

// Composite interfaces: ComposeFactory
public final class LaunchClickAction implements Function0 {
    public final int action;
    public final CoroutineScope scope;
    public final SettingsRepository viewModel;

    public LaunchClickAction(CoroutineScope scope, SettingsRepository viewModel, int action) {
        this.action = action;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override // functions.ComposeFactory
    public final Object invoke() {
        // Codes 0 and 1 pick task kinds 0 and 1, and any other code picks kind 2.
        switch (this.action) {
            case 0: {
                SettingsChangeTask task = new SettingsChangeTask(this.viewModel, null, 0);
                // launch returns without waiting, so invoke finishes before the settings change is
                // applied.
                CoroutineLaunchKt.launch(this.scope, null, task, 3);
                break;
            }
            case 1: {
                SettingsChangeTask task = new SettingsChangeTask(this.viewModel, null, 1);
                CoroutineLaunchKt.launch(this.scope, null, task, 3);
                break;
            }
            default: {
                SettingsChangeTask task = new SettingsChangeTask(this.viewModel, null, 2);
                CoroutineLaunchKt.launch(this.scope, null, task, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
