/*
 * Checks that the prepared-listener starts the prepared player and sets it looping, under a bare
 * Application so that no app start-up runs.
 */
package ringtone;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the player needs no part of the app
public class PlayerPreparedListenerTest {
    @Test
    public void preparedRingtonePreviewStartsAndLoops() throws Exception {
        DataSource source = DataSource.toDataSource("/sdcard/Music/alarm.mp3");
        // Registers a 3000 ms duration with no preparation delay for this path, so the shadow
        // player can open and prepare it.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("/sdcard/Music/alarm.mp3");
        player.prepare();

        new PlayerPreparedListener("/sdcard/Music/alarm.mp3").onPrepared(player);

        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }
}
