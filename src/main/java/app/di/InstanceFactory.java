package app.di;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.U_2;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.gson.p_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import p.o_2;

import x5.n_2;

// Shared by several roles; the type value selects how each instance behaves.
public final class InstanceFactory implements PAGNativeAdInteractionListener, o.k, n_2 {
    public final Object module;
    public final int type;

    public InstanceFactory(Object obj, int i) {
        this.type = i;
        this.module = obj;
    }

    /**
     * Behaviour depends on type: 6 builds an empty EnumSet from a Type, and any other value calls
     * a no-argument Constructor held in module.
     */
    @Override
    public Object f() {
        Object obj = this.module;
        switch (this.type) {
            case 6:
                Type type = (Type) obj;
                // Only a parameterized type carries the enum class, so a raw EnumSet type is
                // rejected here instead of guessing an element type.
                if (!(type instanceof ParameterizedType)) {
                    throw new p_2("Invalid EnumSet type: " + type.toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A wildcard or type-variable argument is not a Class, so it fails with the same
                // message as a raw type.
                if (type2 instanceof Class) {
                    return EnumSet.noneOf((Class) type2);
                }
                throw new p_2("Invalid EnumSet type: " + type.toString());
            default:
                Constructor constructor = (Constructor) obj;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + A5.c_2.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + A5.c_2.b(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    E1.f_2 accessor = A5.c_2.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    /**
     * Type 3 forwards a menu click to the listeners registered on the owning Toolbar; the first
     * one that handles the item stops the loop and returns true.
     */
    @Override
    public boolean j(o.m_2 menu, MenuItem menuItem) {
        switch (this.type) {
            case 3:
                o_2 listener = ((ActionMenuView) this.module).z;
                // With no listener attached, the click is reported as unhandled.
                if (listener != null) {
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) ((i3.c_2) listener).b).G.c).iterator();
                    do {
                        if (!it.hasNext()) {
                            return false;
                        }
                    } while (!((U_2) it.next()).a.o(menuItem));
                    return true;
                }
                return false;
            default:
                ((Toolbar) this.module).getClass();
                return false;
        }
    }

    @Override
    public void onAdClicked() {
        MediationAdCallback mediationAdCallback = ((o3.k) this.module).f;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShowed() {
        MediationAdCallback mediationAdCallback = ((o3.k) this.module).f;
        if (mediationAdCallback != null) {
            mediationAdCallback.reportAdImpression();
        }
    }

    /**
     * Type 3 passes the close or change to the nested instance held by the ActionMenuView; other
     * types notify the Toolbar listeners.
     */
    @Override
    public void t(o.m_2 menu) {
        switch (this.type) {
            case 3:
                InstanceFactory instanceFactory = ((ActionMenuView) this.module).u;
                if (instanceFactory != null) {
                    instanceFactory.t(menu);
                }
                break;
            default:
                Toolbar toolbar = (Toolbar) this.module;
                p.l presenter = toolbar.a.t;
                // Listeners are notified only when there is no presenter or the presenter does not
                // report m() as true.
                if (presenter == null || !presenter.m()) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.G.c).iterator();
                    while (it.hasNext()) {
                        ((U_2) it.next()).a.s(menu);
                    }
                    break;
                }
                break;
        }
    }
}
