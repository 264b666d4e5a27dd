package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.listeners.ResultHandler;
import ringtone.MusicAdapter;
import ringtone.MusicTrack;
import adapter.SelectionViewHolder;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;


/** Click listener whose action is chosen by {@code kind}. */
public final class OptionClickListener implements View.OnClickListener {

	/**
	 * 0 and 2 hand payload to owner and dismiss the popup; 1 moves the selection in a
	 * MusicAdapter; any other value does nothing.
	 */
	public final int kind;
	public final Object owner;
	public final Object payload;   // String, SelectionViewHolder or Activity, depending on kind
	public final Object window;    // PopupWindow, MusicTrack or SDK object, depending on kind

	public OptionClickListener(Object owner, Object payload, Object window, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
		this.window = window;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0: {
				String selected = (String) payload;
				// Throws before the callback runs, so a null selection leaves the popup open.
				Intrinsics.checkNotNull(selected);
				((Function1<String, Unit>) owner).invoke(selected);
				((PopupWindow) window).dismiss();
				break;
			}
			case 1: {
				MusicAdapter adapter = (MusicAdapter) owner;
				// Read before it is overwritten, so both the old row and the new row get redrawn.
				int oldPosition = adapter.selectedPosition;
				SelectionViewHolder holder = (SelectionViewHolder) payload;
				adapter.selectedPosition = holder.getBindingAdapterPosition();
				adapter.notifyItemChanged(oldPosition);
				adapter.notifyItemChanged(adapter.selectedPosition);
				// The callback is optional; the redraw happens even without one.
				Function1<? super MusicTrack, Unit> cb = adapter.onItemSelected;
				if (cb != null) {
					cb.invoke((MusicTrack) window);
				}
				break;
			}
			case 2: {
				((ResultHandler) owner).invoke((String) payload);
				((PopupWindow) window).dismiss();
				break;
			}
		}
	}

}
