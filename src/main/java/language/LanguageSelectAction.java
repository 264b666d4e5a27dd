package language;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.pn.batteryalarm.component.language.LanguageActivity;

import app.ui.layout.ActivityLanguageBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.LanguageOption;

/**
 * Row-tap callback for the language list: marks the tapped option selected, records it on the
 * activity and, when fromSplash is set, reloads the selected-language native ad.
 */
public final class LanguageSelectAction implements Function1 {
    public final LanguageActivity activity;
    public final boolean fromSplash;

    public LanguageSelectAction(LanguageActivity activity, boolean fromSplash) {
        this.activity = activity;
        this.fromSplash = fromSplash;
    }

    @Override
    public final Object invoke(Object p1) {
        LanguageOption languageOption = (LanguageOption) p1;
        LanguageActivity languageActivity = activity;
        Intrinsics.checkNotNullParameter(languageOption, "it");
        ((ActivityLanguageBinding) languageActivity.getBinding()).toolbar.actionView.setVisibility(View.VISIBLE);
        languageActivity.languageAdapter.selectLanguage(languageOption.code);
        // Reads the selection back from the adapter instead of trusting the tapped option, so a
        // code not in the list leaves selectedLanguage unchanged.
        Iterator iterator = languageActivity.languageAdapter.getItems().iterator();
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                LanguageOption option = (LanguageOption) next;
                if (option.selected) {
                    found = next;
                    break;
                }
            } else {
                found = null;
                break;
            }
        }

        LanguageOption selected = (LanguageOption) found;
        if (selected != null) {
            languageActivity.selectedLanguage = selected;
        }
        // Ads load on the activity's lifecycle scope, so the coroutine is cancelled when the
        // activity is destroyed.
        if (fromSplash) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(languageActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new NativeAdCoroutine(languageActivity, null));
        }
        return Unit.INSTANCE;
    }
}
