/*
 * Per-row click listener for RecyclerView adapters. It holds the adapter and the row's item and,
 * on click, passes the item to that adapter's selection callback. Kind 0 serves
 * ChargingAnimationAdapter, kind 1 LanguageAdapter, and any other kind SettingsAdapter.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import language.LanguageAdapter;
import app.model.ChargingAnimationModel;
import model.LanguageOption;
import app.settings2.SettingsItem;
import adapter.SettingsAdapter;

import kotlin.jvm.functions.Function1;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;

    public DelegatingClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // For kind 0 the callback is an ActivityCallbackHandler. In every case, a click
                // that arrives before a callback is set is ignored.
                ActivityCallbackHandler callback = ((ChargingAnimationAdapter) this.owner).onItemSelected;
                if (callback != null) {
                    callback.invoke((ChargingAnimationModel) this.item);
                }
                return;
            }
            case 1: {
                Function1 callback = ((LanguageAdapter) this.owner).onItemSelected;
                if (callback != null) {
                    callback.invoke((LanguageOption) this.item);
                }
                return;
            }
            default: {
                Function1 callback = ((SettingsAdapter) this.owner).onItemClick;
                if (callback != null) {
                    callback.invoke((SettingsItem) this.item);
                }
                return;
            }
        }
    }
}
