package loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.pn.batteryalarm.R;

/**
 * The "Loading ad" dialog shown just before a full-screen ad. It belongs to the activity it was
 * made for, cannot be cancelled by the user, and is closed by the ad code.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        // This lets the ad code find the activity the dialog belongs to.
        setOwnerActivity(activity);
        // A window feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_ad);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background shows only the layout's own content, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
