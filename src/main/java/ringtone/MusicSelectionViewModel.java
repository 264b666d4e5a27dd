/*
 * Holds LiveData for the music list and the selected track; the constructor only null-checks its
 * arguments and keeps neither of them.
 */
package ringtone;

import androidx.lifecycle.MutableLiveData;

import app.di.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import viewmodel.BaseViewModel;

public final class MusicSelectionViewModel extends BaseViewModel {
   /**
    * The selection handler reads this value through the activity's view model.
    */
   public final MutableLiveData musicList = new MutableLiveData();
   public final MutableLiveData selectedMusic = new MutableLiveData();

   public MusicSelectionViewModel(BaseApplication context, AppPreferences spManager) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(spManager, "spManager");
   }
}
