/*
 * Shows language options as radio-button rows and moves the selection between them. createBinding
 * inflates a row and checks its required child views, bind fills the name and checked state and
 * routes row taps through a DelegatingClickListener, and selectLanguage clears the first selected
 * option and marks the option with the given code, notifying the list of each changed row.
 */
package language;

import adapter.BaseBindingAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.layout.RadioRowBinding;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.DelegatingClickListener;

import model.LanguageOption;

import androidx.viewbinding.ViewBindings;

public final class LanguageAdapter extends BaseBindingAdapter {
    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        RadioRowBinding binding = (RadioRowBinding) viewBinding;
        LanguageOption languageOption = (LanguageOption) item;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(languageOption, "item");
        binding.nameText.setText(languageOption.name);
        binding.radioButton.setChecked(languageOption.selected);
        // The listener is rebuilt on every bind with this row's option, so a recycled row reports
        // the item it was last bound to.
        DelegatingClickListener clickListener = new DelegatingClickListener(
                LanguageAdapter.this,
                languageOption,
                1
        );
        binding.root.setOnClickListener(clickListener);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // id is reassigned before each lookup so that, when one returns null, it still holds the
        // id of the missing view.
        int id = 2131558506;
        View view = inflater.inflate(id, parent, false);
        id = 2131362077;
        // The container and icon must be present, but only the root, radio button and name view go
        // into the binding.
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = 2131362218;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = 2131362744;
                AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
                if (radioButton != null) {
                    id = 2131362867;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (nameView != null) {
                        return new RadioRowBinding(
                                (LinearLayout) view,
                                radioButton,
                                nameView
                        );
                    }
                }
            }
        }

        // Reached only when a lookup fails; the message carries the resource name of the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Two linear passes: for items [en (selected), fr, de] and code "de", the first pass finds
     * index 0, clears it and notifies row 0, and the second finds index 2, sets it and notifies
     * row 2. If the code matches nothing, the old selection is still cleared and no option ends up
     * selected.
     */
    public final void selectLanguage(String code) {
        Iterator iterator = getItems().iterator();

        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Running out of items means nothing was selected, marked by -1.
                index = -1;
                break;
            }

            LanguageOption option = (LanguageOption) iterator.next();
            if (option.selected) {
                break;
            }

            index++;
        }

        if (index > -1) {
            ((LanguageOption) getItems().get(index)).selected = false;
            notifyItemChanged(index);
        }

        iterator = getItems().iterator();
        index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            LanguageOption option = (LanguageOption) iterator.next();
            // Only the first option with a matching code is selected; if it was already selected,
            // it is cleared and set again, notifying the same row twice.
            if (option.code.equals(code)) {
                break;
            }

            index++;
        }

        if (index > -1) {
            ((LanguageOption) getItems().get(index)).selected = true;
            notifyItemChanged(index);
        }
    }
}
