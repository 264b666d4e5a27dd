package com.pn.batteryalarm.component.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.pn.batteryalarm.App;

import model.LanguageOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/**
 * A language stored by an earlier run reaches the language screen through the app's own Hilt
 * components: App's singleton component hands its preferences to the screen's injector, and the
 * screen opens in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagePreferencesInjectionTest {

    /**
     * Each test starts from a fresh install. The app keeps one preferences object per process, and
     * Robolectric runs every test in the same process, so its storage is emptied first.
     */
    @Before
    public void freshInstall() {
        AppPreferences.instance.prefs.edit().clear().commit();
    }

    @Test
    public void storedLanguageIsInjectedIntoTheLanguageScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Saved the way the language screen saves a choice.
        app.spManager.prefs.edit()
                .putString("KEY_SP_CURRENT_LANGUAGE", new Gson().toJson(new LanguageOption("Français", "fr")))
                .putBoolean("KEY_SP_LANGUAGE_CHOSEN", true)
                .commit();

        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();

        // The screen receives the app's own instance, not a copy.
        assertSame(app.spManager, activity.spManager);
        assertEquals("fr", activity.spManager.getSelectedLanguage().code);
        // The stored language is also applied to the screen's configuration.
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
