/*
 * Holds nine views of one panel and builds itself from an inflated view tree. bind looks up eleven
 * child IDs in a fixed order and stops at the first one not found, throwing NullPointerException
 * that names its resource; eight results become fields alongside root, the view itself, while a
 * Guideline, an inner ConstraintLayout and a trailing LinearLayout are only checked for presence.
 * The constructor skips these checks, so calling it directly accepts nulls.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class PlayerPanelBinding implements ViewBinding {
    public final ImageView backButton;
    public final TextView durationText;
    public final LinearLayout actionRow;
    public final TextView footerText;
    public final ImageView coverImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView playButton;
    public final ConstraintLayout root;

    /**
     * Parameter order differs from field order; three ImageView and four TextView parameters share
     * types, so swapped arguments compile unnoticed.
     */
    public PlayerPanelBinding(
        ConstraintLayout root,
        ImageView backButton,
        ImageView coverImage,
        TextView titleText,
        ImageView playButton,
        TextView durationText,
        TextView subtitleText,
        LinearLayout actionRow,
        TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.playButton = playButton;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.actionRow = actionRow;
        this.footerText = footerText;
    }

    public static PlayerPanelBinding bind(View view) {
        // id always holds the ID of the lookup under way, so when a check fails the code after the
        // nested ifs reports exactly that view.
        int id = 0x7F0A00B5;
        // Each found view is cast to the declared type; a view of another class under that ID
        // throws ClassCastException rather than the NullPointerException below.
        ImageView backButton = (ImageView)ViewBindings.findChildViewById(view, 0x7F0A00B5);
        if(backButton != null) {
            id = 0x7F0A0104;
            ImageView coverImage = (ImageView)ViewBindings.findChildViewById(view, 0x7F0A0104);
            if(coverImage != null) {
                id = 0x7F0A012E;
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, 0x7F0A012E);
                if(titleText != null) {
                    id = 0x7F0A018D;
                    // Checked only for presence; the Guideline is not stored.
                    if(((Guideline)ViewBindings.findChildViewById(view, 0x7F0A018D)) != null) {
                        id = 0x7F0A01B1;
                        ImageView playButton = (ImageView)ViewBindings.findChildViewById(view, 0x7F0A01B1);
                        if(playButton != null) {
                            // The root is the passed view itself, not a lookup, so bind requires
                            // view to be a ConstraintLayout.
                            ConstraintLayout constraintLayout = (ConstraintLayout)view;
                            id = 0x7F0A01D6;
                            if(((ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A01D6)) != null) {
                                id = 0x7F0A032E;
                                TextView durationText = (TextView)ViewBindings.findChildViewById(view, 0x7F0A032E);
                                if(durationText != null) {
                                    id = 0x7F0A0330;
                                    TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 0x7F0A0330);
                                    if(subtitleText != null) {
                                        id = 0x7F0A0331;
                                        LinearLayout actionRow = (LinearLayout)ViewBindings.findChildViewById(view, 0x7F0A0331);
                                        if(actionRow != null) {
                                            id = 0x7F0A03E8;
                                            TextView footerText = (TextView)ViewBindings.findChildViewById(view, 0x7F0A03E8);
                                            if(footerText != null) {
                                                id = 0x7F0A03EA;
                                                // Last presence-only check; once it passes all
                                                // eleven lookups have succeeded and the binding is
                                                // built.
                                                if(((LinearLayout)ViewBindings.findChildViewById(view, 0x7F0A03EA)) != null) {
                                                    return new PlayerPanelBinding(constraintLayout, backButton, coverImage, titleText, playButton, durationText, subtitleText, actionRow, footerText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved integer ID
        // into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
