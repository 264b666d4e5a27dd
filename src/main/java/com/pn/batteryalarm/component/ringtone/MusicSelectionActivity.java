/*
 * Picker screen for the alarm sound. initViews creates the adapter and wires the toolbar;
 * setupPresenters fills the view model's track list once from the system alarm sounds, and
 * setupListeners observes that list through MusicSelectionHandler. onMusicListLoaded marks the
 * stored choice in the adapter, and the preview player is freed when the screen is destroyed.
 * Dependency injection goes through a Hilt component manager made lazily under a lock.
 */
package com.pn.batteryalarm.component.ringtone;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.listeners.ClickHandler;
import app.permissions.DebouncedClickListener;
import app.ui3.BaseActivity;

import com.pn.batteryalarm.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import databinding.ActivityMusicSelectionBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import language.LiveDataObserverAdapter;

import prefs.AppPreferences;

import ringtone.MusicAdapter;
import ringtone.MusicSelectionHandler;
import ringtone.MusicSelectionViewModel;
import ringtone.MusicTrack;
import ringtone.ViewModelSupplier;

import toolbar.ToolbarBinding;

/**
 * Ringtone picker: lists the alarm sounds, previews the one tapped (MusicSelectionHandler) and
 * saves it on "Save" (ClickHandler kind 4); back closes without saving.
 */
public final class MusicSelectionActivity extends BaseActivity implements GeneratedComponentManager {
    public static final int DEFAULT_STATE = 0;
    /**
     * Volatile so a thread that sees it set outside the lock also sees the fully built manager;
     * written only inside getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Read by onMusicListLoaded, which does nothing while it is null.
     */
    public AppPreferences spManager;
    public final ViewModelLazy viewModel;
    public MusicAdapter musicAdapter;
    public MusicTrack selectedMusic;
    /**
     * Released and set to null in onDestroy, before the activity itself is torn down.
     */
    public MediaPlayer mediaPlayer;
    public String currentMusicPath;

    public MusicSelectionActivity() {
        addOnContextAvailableListener(new app.listeners.ActivityInjector(this, 5));
        // Per ViewModelLazy's parameter order, ViewModelSupplier kind 1 gives the store, kind 0
        // the factory and kind 2 the creation extras; the model is created on the first getValue.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MusicSelectionViewModel.class), new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
    }

    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_music_selection, null, false);
        // The id variable is reused so the exception names the first view not found: with the list
        // present but the toolbar missing, it names toolbar.
        int id = R.id.rcv_music;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                return new ActivityMusicSelectionBinding((androidx.constraintlayout.widget.ConstraintLayout) view, ToolbarBinding.bind(toolbarView), recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews() {
        ActivityMusicSelectionBinding binding = (ActivityMusicSelectionBinding) getBinding();
        musicAdapter = new MusicAdapter();
        // Kind 1 of the handler is set as the item-selected callback; kind 0, used in
        // setupListeners, is the list observer.
        musicAdapter.onItemSelected = new MusicSelectionHandler(this, 1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(musicAdapter);
        binding.toolbar.tvTitle.setText(R.string.select_ringtone);
        binding.toolbar.actionView.setText(R.string.save);
        binding.toolbar.btnBack.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), binding.toolbar.btnBack, this, 1));
        binding.toolbar.actionView.setOnClickListener(new ClickHandler(this, 4));
    }

    @Override
    public final void setupPresenters() {
        MusicSelectionViewModel model = (MusicSelectionViewModel) viewModel.getValue();
        // Only an empty model is filled, so a model that outlives a configuration change keeps its
        // list and the ringtone query is not run again.
        if (model.musicList.getValue() == null) {
            model.musicList.setValue(loadTracks());
        }
    }

    @Override
    public final void setupListeners() {
        MusicSelectionViewModel model = (MusicSelectionViewModel) viewModel.getValue();
        model.musicList.observe(this, new LiveDataObserverAdapter(1, new MusicSelectionHandler(this, 0)));
    }

    /**
     * The device's alarm sounds, after the default alarm sound.
     */
    public final List loadTracks() {
        List tracks = new ArrayList();
        // Added before the query, so the list holds at least this entry whatever the provider
        // does.
        tracks.add(new MusicTrack("Default", String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))));
        try {
            RingtoneManager manager = new RingtoneManager(this);
            manager.setType(RingtoneManager.TYPE_ALARM);
            Cursor cursor = manager.getCursor();
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                // Builds an item URI from the cursor's base URI column and the row id, for example
                // .../media plus id 12 gives .../media/12.
                String uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
                tracks.add(new MusicTrack(title, uri));
            }
        } catch (RuntimeException e) {
            // No ringtone provider: only the default sound is offered.
        }
        return tracks;
    }

    /**
     * Marks the saved track in the freshly loaded list, so the picker opens on the current choice.
     */
    public final void onMusicListLoaded() {
        AppPreferences preferences = spManager;
        // Both must exist; otherwise nothing is marked and the adapter is not refreshed.
        if (preferences == null || musicAdapter == null) {
            return;
        }
        MusicTrack saved = preferences.getSelectedMusic();
        List items = musicAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            // The first item whose path equals the saved one wins; with no match the adapter's
            // selectedPosition and selectedMusic stay as they were.
            if (((MusicTrack) items.get(i)).path.equals(saved.path)) {
                musicAdapter.selectedPosition = i;
                selectedMusic = (MusicTrack) items.get(i);
                break;
            }
        }
        // Redraws every row so the old and new selected positions both update.
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * MediaPlayer cannot read an asset path, so the asset is copied to the cache once and that
     * file's path is returned.
     */
    public final String resolveAssetPath(String assetPath) {
        // The cache file takes only the asset's file name, so sounds/bell.mp3 becomes bell.mp3 in
        // the cache directory; an existing file is reused without copying.
        File file = new File(getCacheDir(), new File(assetPath).getName());
        if (!file.exists()) {
            // Both streams are closed by the try-with-resources, whether the copy ends normally or
            // throws.
            try (InputStream in = getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // On any failure the original asset path is returned unchanged.
                return assetPath;
            }
        }
        return file.getAbsolutePath();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the unlocked check skips the lock once the manager exists, and the check
        // inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so injected view models can be
        // built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        // The preview player is released with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
