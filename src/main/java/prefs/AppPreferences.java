package prefs;

import android.content.SharedPreferences;
import android.media.RingtoneManager;

import com.google.gson.Gson;

import app.model.ChargingAnimationModel;

import model.LanguageOption;

import ringtone.MusicTrack;

/**
 * The app's settings over the default SharedPreferences. One instance is shared by the process;
 * it is created by whichever of the injector or a screen's attachBaseContext runs first.
 */
public final class AppPreferences {
    /**
     * This class never assigns the instance; whichever creator runs first sets it.
     */
    public static AppPreferences instance;
    public final SharedPreferences prefs;

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        // apply writes to disk in the background. Reads in this process see the value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * The language saved by the language screen; English until one has been chosen.
     */
    public final LanguageOption getSelectedLanguage() {
        String json = prefs.getString("KEY_SP_CURRENT_LANGUAGE", null);
        LanguageOption option = json != null ? new Gson().fromJson(json, LanguageOption.class) : null;
        // A saved entry whose code is null also falls back to English.
        return option != null && option.code != null ? option : new LanguageOption("English", "en");
    }

    /**
     * The alarm track saved by the music picker; the device's default alarm sound until one is
     * picked.
     */
    public final MusicTrack getSelectedMusic() {
        String json = prefs.getString("selected_music", null);
        MusicTrack track = json != null ? new Gson().fromJson(json, MusicTrack.class) : null;
        // A saved track with a null path also falls back to the default alarm sound.
        return track != null && track.path != null ? track
                : new MusicTrack("Default", String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)));
    }

    /**
     * The charging animation chosen in the preview, or null while none has been chosen.
     */
    public final ChargingAnimationModel getChargingAnimation() {
        String json = prefs.getString("KEY_SP_CHARGING_ANIMATION", null);
        // Stored JSON that Gson cannot parse makes this throw instead of returning null.
        return json != null ? new Gson().fromJson(json, ChargingAnimationModel.class) : null;
    }

    public final void setChargingAnimation(ChargingAnimationModel model) {
        // The whole model is saved as JSON, so its field names are part of the stored data.
        prefs.edit().putString("KEY_SP_CHARGING_ANIMATION", new Gson().toJson(model)).apply();
    }

    public final void setAskedNotification(boolean asked) {
        putBoolean("key_asked_notification", asked);
    }

    public final void setPermissionGranted(boolean granted) {
        putBoolean("KEY_SP_PERMISSION_GRANTED", granted);
    }
}
