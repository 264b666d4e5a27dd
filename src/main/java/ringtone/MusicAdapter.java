/*
 * Lists music tracks as radio-card rows and checks the row whose position equals selectedPosition.
 * createBinding inflates each row and wraps its radio button and title in a RadioCardBinding.
 * bindItem then fills that binding from the track at the given position and attaches a click
 * listener. RecyclerView's onBindViewHolder forwards every bind to bindItem.
 */
package ringtone;

import androidx.viewbinding.ViewBindings;


import adapter.SelectionAdapter;
import adapter.SelectionViewHolder;

import app.settings.OptionClickListener;
import app.ui.layout.RadioCardBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pn.batteryalarm.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MusicAdapter extends SelectionAdapter {
   /**
    * Position of the checked row; the field is public, and bindItem only reads it to decide which
    * row shows as checked.
    */
   public int selectedPosition;

   @Override
   public final void bindItem(SelectionViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object element = this.getItems().get(position);
      Intrinsics.checkNotNullExpressionValue(element, "get(...)");
      MusicTrack item = (MusicTrack)element;
      boolean isSelected;
      // Exactly one row, the one whose position matches, is marked checked on each bind.
      if (position == this.selectedPosition) {
         isSelected = true;
      } else {
         isSelected = false;
      }

      RadioCardBinding binding = (RadioCardBinding) holder.binding;

      // Drops the text from the last dot on, so "alarm.mp3" shows as "alarm" and "a.b.mp3" as
      // "a.b"; a name with no dot is shown whole.
      String displayName = StringsKt.substringBeforeLast(item.name, ".", item.name);
      binding.labelText.setText(displayName);
      binding.radioButton.setChecked(isSelected);
      // The root's selected state follows the radio button, so the row's background can reflect
      // the choice as well as the button.
      binding.getRoot().setSelected(isSelected);

      // A new listener is set on every bind, so a reused row always reports the track it currently
      // shows.
      binding.getRoot().setOnClickListener(new OptionClickListener(this, holder, item, 1));
   }

   @Override
   public final ViewBinding createBinding(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");

      // Khởi tạo view từ layout XML
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because RecyclerView adds the row to its parent itself.
      View view = inflater.inflate(R.layout.item_music_list, parent, false);

      // Tìm các thành phần layout trong view
      int id = R.id.radio_button;
      AppCompatRadioButton radioButton = (AppCompatRadioButton)ViewBindings.findChildViewById(view, R.id.radio_button);
      if (radioButton != null) {
         id = R.id.title;
         TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if (titleView != null) {
            // Instantiate đối tượng RadioCardBinding
            RadioCardBinding binding = new RadioCardBinding((ConstraintLayout)view, radioButton, titleView);
            return binding;
         }
      }

      // Throw lỗi nếu không tìm thấy layout hoặc id không khớp
      String missingId = view.getResources().getResourceName(id);
      // Fails at once when the layout lacks either required child, rather than binding a row that
      // has no button or label.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder this adapter receives is cast to SelectionViewHolder, so holders of any other
      // type fail here.
      bindItem((SelectionViewHolder) holder, position);
   }
}
