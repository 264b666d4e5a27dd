/*
 * Base for the app's activities. onCreate builds the subclass's view binding, sets its root as the
 * content and switches to edge-to-edge drawing. It then calls initViews, setupPresenters and
 * setupListeners in that order. It hides the navigation bar in sticky immersive mode and adds a
 * listener that reacts when the system bars become visible again. attachBaseContext applies the
 * language stored in AppPreferences before resources load, and every activity except
 * OnBoardingActivity gets extra top padding for the status bar.
 */
package app.ui3;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.preference.PreferenceManager;
import androidx.core.view.WindowInsetsControllerCompat;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;


import prefs.AppPreferences;

import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;


public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it; read it through getBinding.
     */
    public ViewBinding viewBinding;

    public static void showToast(BaseActivity activity, String message) {
        Intrinsics.checkNotNullParameter(message, "mes");
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called once in onCreate; its root becomes the content view.
     */
    public abstract ViewBinding createViewBinding();

    /**
     * Called after the content view and edge-to-edge setup, so views from the binding are in
     * place.
     */
    public abstract void initViews();

    public final ViewBinding getBinding() {
        ViewBinding binding = viewBinding;
        // Reading before onCreate throws the Kotlin uninitialized-property exception; the throw
        // null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return binding;
    }

    public void setupPresenters() {
    }

    public void setupListeners() {
    }

    /**
     * Content is laid out behind the system bars, the status bar is transparent, and its icons use
     * the style meant for light backgrounds.
     */
    public final void applyEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView)
                .setAppearanceLightStatusBars(true);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The preferences instance may not exist this early, so it is created here from the
        // default shared preferences of the incoming context.
        if (AppPreferences.instance == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
            AppPreferences.instance = new AppPreferences(preferences);
        }
        AppPreferences appPreferences = AppPreferences.instance;
        Intrinsics.checkNotNull(appPreferences);
        String language = appPreferences.getSelectedLanguage().code;
        // For example, a stored code of ar makes the default locale, the configuration locale and
        // the layout direction follow Arabic, so layouts mirror right to left.
        Locale locale = new Locale(language);
        // Changes the default locale for the whole process, not just this activity.
        Locale.setDefault(locale);
        Resources resources = newBase.getResources();
        Configuration configuration = null;
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        if (configuration != null) {
            configuration.setLocale(locale);
        }
        if (configuration != null) {
            configuration.setLayoutDirection(locale);
        }
        // The activity is attached to a context built from the edited configuration, so its
        // resources resolve for the chosen locale.
        super.attachBaseContext(configuration != null ? newBase.createConfigurationContext(configuration) : null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // sticky immersive mode with the navigation bar hidden
        decorView.setSystemUiVisibility(4098);
        // The binding must be assigned before getBinding is called on the next line.
        viewBinding = createViewBinding();
        setContentView(getBinding().getRoot());
        applyEdgeToEdge();
        initViews();
        setupPresenters();
        setupListeners();
        // Added with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
        WindowInsetsControllerCompat insetsController;
        // On API 30 and newer the controller comes from the decor view and may be null, which
        // skips the steps below. Older versions build one for the window and the binding root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            insetsController = new WindowInsetsControllerCompat(this.getWindow(), getBinding().getRoot());
        }
        if (insetsController != null) {
            // Hidden bars reappear for a moment when the user swipes from the screen edge.
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            insetsController.hide(2);
            // The mode 0 listener reacts when the bars become visible; see
            // SystemUiVisibilityListener.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, 0));
        }
        if (!(this instanceof OnBoardingActivity)) {
            // leave room for the status bar above the content
            View view = getBinding().getRoot();
            int paddingLeft = getBinding().getRoot().getPaddingLeft();
            int paddingTop = getBinding().getRoot().getPaddingTop();
            // Looks up the platform's status bar height. An identifier of 0 means it was not found
            // and nothing is added. For example, top padding 8 with a height of 63 pixels gives
            // 71.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            view.setPadding(paddingLeft, paddingTop + (identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0),
                    getBinding().getRoot().getPaddingRight(), getBinding().getRoot().getPaddingBottom());
        }
    }
}
