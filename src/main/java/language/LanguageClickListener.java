/*
 * Handles clicks on the language screen according to action. Confirming needs some option in the
 * adapter to be selected; otherwise a toast asks the user to pick one. With a selection, it saves
 * the activity's selectedLanguage as JSON in preferences and switches the default locale. It then
 * opens the main screen if the language-chosen flag is set, or onboarding if not, and finishes the
 * activity.
 */
package language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import app.ui3.BaseActivity;

import com.google.gson.Gson;
import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import model.LanguageOption;

import prefs.AppPreferences;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        // Action 0 closes the screen; any other action confirms the chosen language.
        if (action == 0) {
            languageActivity.finish();
            return;
        }
        Iterator iterator = languageActivity.languageAdapter.getItems().iterator();

        // The outer loop runs only once, because every path through its body reaches the return
        // below.
        while (true) {
            LanguageOption option = null;

            // The labeled block finds the first selected option; falling out of the inner loop
            // resets option to null, so that case means none is selected.
            search:
            {
                while (iterator.hasNext()) {
                    option = (LanguageOption) iterator.next();
                    if (option.selected) {
                        break search;
                    }
                }

                option = null;
            }

            if (option != null) {
                // Persists selectedLanguage, not the option found in the list; both are set together
                // by the row-tap callback.
                option = languageActivity.selectedLanguage;
                if (option != null) {
                    AppPreferences preferences = languageActivity.spManager;
                    if (preferences == null) {
                        // spManager is assigned after construction; if it is still null here, an
                        // uninitialized-property exception is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("spManager");
                        throw null;
                    }

                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    // Gson serializes the whole option, so the stored string holds all of its
                    // serializable fields, including code and selected.
                    String json = (new Gson()).toJson(option);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    // apply writes asynchronously, so the code goes on without waiting for the
                    // write to reach disk.
                    editor.putString("KEY_SP_CURRENT_LANGUAGE", json).apply();
                    // Falls back to "en" only if selectedLanguage was cleared between the save and
                    // this read.
                    String languageCode = "en";
                    option = languageActivity.selectedLanguage;
                    if (option != null) {
                        languageCode = option.code;
                    }

                    // For code "fr", new Locale("fr") becomes the JVM default and is set on the
                    // resources configuration together with its layout direction.
                    Locale locale = new Locale(languageCode);
                    Locale.setDefault(locale);
                    Resources resources = languageActivity.getResources();
                    Configuration configuration;
                    if (resources != null) {
                        configuration = resources.getConfiguration();
                    } else {
                        configuration = null;
                    }

                    if (configuration != null) {
                        configuration.setLocale(locale);
                    }

                    if (configuration != null) {
                        configuration.setLayoutDirection(locale);
                    }

                    if (configuration != null) {
                        languageActivity.createConfigurationContext(configuration);
                    }
                }

                // Also runs when selectedLanguage is null, so navigation still happens even though
                // nothing was saved.
                AppPreferences preferences = languageActivity.spManager;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spManager");
                    throw null;
                }

                // The flag defaults to false, so if it has never been written the user is sent to
                // onboarding.
                if (preferences.prefs.getBoolean("KEY_SP_LANGUAGE_CHOSEN", false)) {
                    Intent intent = new Intent(languageActivity, MainActivity.class);
                    // The main-screen intent gets FLAG_ACTIVITY_NEW_TASK plus a further flag
                    // value; the onboarding intent gets no extra flags.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 67141632);
                    languageActivity.startActivity(intent);
                } else {
                    languageActivity.startActivity(new Intent(languageActivity, OnBoardingActivity.class));
                }

                // Finishing after starting the next screen keeps the language screen from
                // remaining behind it.
                languageActivity.finish();
            } else {
                BaseActivity.showToast(
                        languageActivity,
                        languageActivity.getResources().getString(R.string.select_languages)
                );
            }

            return;
        }
    }
}
