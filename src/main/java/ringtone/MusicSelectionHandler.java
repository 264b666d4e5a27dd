/*
 * Serves as one Kotlin callback for the music-selection screen, and mode picks its job. Mode 0
 * takes a loaded track list, copies it into the activity's adapter and tells the activity the list
 * is ready. Any other mode takes a tapped track. Tapping the track that is playing pauses it; any
 * other tap releases the old MediaPlayer, makes a new one and starts asynchronous preparation, and
 * PlayerPreparedListener then starts playback. The shared state is the activity's selectedMusic,
 * currentMusicPath and mediaPlayer.
 */
package ringtone;

import kotlin.text.StringsKt;


import adapter.SelectionAdapter;

import android.media.MediaPlayer;
import android.util.Log;

import app.ui3.BaseActivity;

import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MusicSelectionHandler implements Function1 {
   /**
    * 0 means list loading; every other value means track selection.
    */
   public final int mode;
   public final MusicSelectionActivity activity;

   public MusicSelectionHandler(MusicSelectionActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object p0) {
      switch (this.mode) {
         case 0:
            return this.handleMusicList((List<MusicTrack>)p0);
         default:
            return this.handleMusicSelection((MusicTrack) p0);
      }
   }

   private final Unit handleMusicList(List<MusicTrack> musicList) {
      Object currentList = ((MusicSelectionViewModel)this.activity.viewModel.getValue()).musicList.getValue();
      List<MusicTrack> previousList = (List<MusicTrack>) currentList;
      // Throws if the list is null, before the adapter is touched.
      Intrinsics.checkNotNull(musicList);
      // Copy into a new list for the adapter
      ArrayList<MusicTrack> list = new ArrayList<>();
      list.addAll(musicList);
      SelectionAdapter musicAdapter = this.activity.musicAdapter;
      if (musicAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("musicAdapter");
         return null;
      } else {
         musicAdapter.setItems(list);

         this.activity.onMusicListLoaded();
         return Unit.INSTANCE;
      }
   }

   private final Unit handleMusicSelection(MusicTrack music) {
      Intrinsics.checkNotNullParameter(music, "music");
      MusicSelectionActivity host = this.activity;
      // The selection is recorded before playback is tried, so it stays even if playback later
      // fails.
      host.selectedMusic = music;
      Log.d("MusicSelectionActivity", "Selected music: " + music);

      String musicPath = music.path;

      Log.d("MusicSelectionActivity", "Playing music: " + musicPath);

      // Pausing needs three things: a player, playing now, and the same path. For example, tapping
      // track A while A plays pauses it; tapping A again finds nothing playing, so A restarts from
      // the beginning in a fresh player.
      if (host.mediaPlayer != null && host.mediaPlayer.isPlaying() && Intrinsics.areEqual(host.currentMusicPath, musicPath)) {
         MediaPlayer player = host.mediaPlayer;
         if (player != null) {
            player.pause();
         }

         Log.d("MusicSelectionActivity", "Paused music: " + musicPath);
      } else {
         // The path is recorded before setup, so it stays set even when setup throws.
         host.currentMusicPath = musicPath;
         MediaPlayer player = host.mediaPlayer;
         if (player != null) {
            // The old player is released before it is replaced, so only one MediaPlayer holds
            // resources at a time.
            player.release();
         }

         host.mediaPlayer = new MediaPlayer();

         try {
            // Kiểm tra xem URI có trỏ tới file trong assets hay không
            if (StringsKt.startsWith(musicPath, "file:///android_asset/", false)) {
               musicPath = host.resolveAssetPath(StringsKt.removePrefix(musicPath, "file:///android_asset/"));
            }

            player = host.mediaPlayer;
            if (player != null) {
               player.setDataSource(musicPath);
            }

            player = host.mediaPlayer;
            if (player != null) {
               // Playback starts only in the prepared callback, because prepareAsync returns
               // before the player is ready.
               player.setOnPreparedListener(new PlayerPreparedListener(musicPath));
            }

            player = host.mediaPlayer;
            if (player != null) {
               player.prepareAsync();
            }

            return Unit.INSTANCE;
         } catch (Exception e) {
            e.printStackTrace();
            BaseActivity.showToast(host, "L\u1ed7i ph\u00e1t nh\u1ea1c: " + e.getMessage());
         }
      }

      return Unit.INSTANCE;
   }
}
