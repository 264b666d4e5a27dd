package app.ui3;

import J7.l;

import U.P;
import U.u0_2;
import U.v0_2;
import U.w0_2;
import U.x0_2;

import V0.a_2;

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

import androidx.fragment.app.T_2;

import app.prefs.AppPreferences;

import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import j.f_2;

import java.util.Locale;

import app.compat.c_2;

/**
 * Subclasses supply the binding and the views. onCreate builds the binding first, then sets the
 * content, then calls initViews, setupPresenters and setupListeners in that order.
 */
public abstract class BaseActivity extends f_2 {
    public a_2 viewBinding;

    public static void showToast(BaseActivity activity, String message) {
        l.f(message, "mes");
        Toast.makeText(activity, message, 0).show();
    }

    public abstract a_2 createViewBinding();

    public abstract void initViews();

    /**
     * Valid only after onCreate has assigned viewBinding. Before that, this method never returns
     * normally.
     */
    public final a_2 getViewBinding() {
        a_2 binding = viewBinding;
        if (binding == null) {
            l.l("viewBinding");
            throw null;
        }
        return binding;
    }

    public void setupPresenters() {
    }

    public void setupListeners() {
    }

    public final void applyEdgeToEdge() {
        v8.l.p(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        c_2 wrapper = new c_2(decorView);
        // SDK 35 and up, 30 to 34, and below 30 each get a different controller type for the same
        // call.
        int i = Build.VERSION.SDK_INT;
        (i >= 35 ? new w0_2(window, wrapper)
                : i >= 30 ? new v0_2(window, wrapper)
                : new u0_2(window, wrapper)).s(true);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        l.f(newBase, "newBase");
        // attachBaseContext runs before onCreate, so the shared preferences instance may not exist
        // yet and is created here once.
        if (AppPreferences.instance == null) {
            SharedPreferences preferences = android.support.v4.media.session.a_2.l(this);
            l.e(preferences, "getDefaultSharedPreferences(...)");
            AppPreferences.instance = new AppPreferences(preferences);
        }
        AppPreferences appPreferences = AppPreferences.instance;
        l.c(appPreferences);
        String language = appPreferences.getSettings().language;
        // The stored language sets the default locale, the resource locale and the layout
        // direction, so right-to-left languages mirror the layout.
        Locale locale = new Locale(language);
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
        super.attachBaseContext(configuration != null ? newBase.createConfigurationContext(configuration) : null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View decorView = getWindow().getDecorView();
        l.e(decorView, "getDecorView(...)");
        // sticky immersive mode with the navigation bar hidden
        decorView.setSystemUiVisibility(4098);
        // The binding must be assigned before getViewBinding is called on the next line.
        viewBinding = createViewBinding();
        setContentView(getViewBinding().b());
        applyEdgeToEdge();
        initViews();
        setupPresenters();
        setupListeners();
        a().a(this, new T_2(this, 1));
        x0_2 insetsController;
        if (Build.VERSION.SDK_INT >= 30) {
            insetsController = P.h(getWindow().getDecorView());
        } else {
            insetsController = new x0_2(this.getWindow(), getViewBinding().b());
        }
        if (insetsController != null) {
            insetsController.a.u();
            insetsController.a(2);
            // Mode 0 casts this to BaseActivity, which always holds here.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, 0));
        }
        // OnBoardingActivity gets no extra top padding.
        if (!(this instanceof OnBoardingActivity)) {
            // leave room for the status bar above the content
            View view = getViewBinding().b();
            int paddingLeft = getViewBinding().b().getPaddingLeft();
            int paddingTop = getViewBinding().b().getPaddingTop();
            // Identifier 0 means the dimension is missing, and then nothing is added. Otherwise
            // the height is added to the existing top padding, e.g. 16 px plus 72 px gives 88 px.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            view.setPadding(paddingLeft, paddingTop + (identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0),
                    getViewBinding().b().getPaddingRight(), getViewBinding().b().getPaddingBottom());
        }
    }
}
