/*
 * Supplies one of the language activity's view-model parts when invoked, chosen by type: 0 returns
 * the default provider factory, 1 the view-model store, and any other value the default creation
 * extras.
 */
package language;

import com.pn.batteryalarm.component.language.LanguageActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int type;
    public final LanguageActivity activity;

    public ActivityViewModelSource(LanguageActivity activity, int type) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
