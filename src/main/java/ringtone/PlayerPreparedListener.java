/*
 * Starts a prepared MediaPlayer and sets it to loop. The stored path is used only in the log line.
 */
package ringtone;

import android.media.MediaPlayer;
import android.util.Log;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
   public final String musicPath;

   public PlayerPreparedListener(String musicPath) {
      this.musicPath = musicPath;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      // Called once prepareAsync finishes; looping is turned on right after start, so the track
      // repeats until paused or released.
      mediaPlayer.start();
      mediaPlayer.setLooping(true);
      Log.d("MusicSelectionActivity", "Started playing music: " + musicPath);
   }
}
