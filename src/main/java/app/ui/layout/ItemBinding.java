/*
 * Holds the views of one item layout: texts, two images, a SeekBar, a MaterialCardView and three
 * nested bindings, with getRoot returning the ConstraintLayout root. Callers read and update the
 * views through the public fields; nothing is looked up or validated here.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import rows.SwitchRowBinding;
import toolbar.ToolbarBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ItemBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView coverImage;
    /**
     * leftPanel, rightPanel and infoPanel are binding objects, not views; their widgets are
     * reached through their own fields.
     */
    public final SwitchRowBinding leftPanel;
    public final TextView titleText;
    public final ToolbarBinding infoPanel;
    public final SwitchRowBinding rightPanel;
    public final TextView titleLabel;
    public final SeekBar seekBar;
    public final TextView subtitleLabel;
    public final TextView statusLabel;
    public final ImageView actionIcon;
    public final TextView footerLabel;
    public final TextView priceLabel;
    public final ConstraintLayout root;

    /**
     * Fourteen parameters in an order unlike the fields; six TextView, two ImageView and two
     * SwitchRowBinding parameters share types, so a swap compiles and wires the wrong view.
     */
    public ItemBinding(
        ConstraintLayout root,
        SeekBar seekBar,
        TextView titleText,
        SwitchRowBinding leftPanel,
        SwitchRowBinding rightPanel,
        ImageView coverImage,
        ImageView actionIcon,
        MaterialCardView card,
        ToolbarBinding infoPanel,
        TextView titleLabel,
        TextView subtitleLabel,
        TextView statusLabel,
        TextView footerLabel,
        TextView priceLabel) {
        this.root = root;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.coverImage = coverImage;
        this.actionIcon = actionIcon;
        this.card = card;
        this.infoPanel = infoPanel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
        this.footerLabel = footerLabel;
        this.priceLabel = priceLabel;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
