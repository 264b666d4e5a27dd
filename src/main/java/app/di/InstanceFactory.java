/*
 * Holds one object plus a numeric type, and on construct turns the held object into a new
 * instance. Type 6 reads the held object as an EnumSet type and returns an empty EnumSet of its
 * element enum. Any other type treats the held object as a no-argument Constructor and invokes it.
 * BaseApplication also builds one with type 1 to hold the application, which SingletonComponent
 * reads through the module field.
 */
package app.di;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Shared by several roles; the type value selects how each instance behaves.
public final class InstanceFactory implements ObjectConstructor {
    public final Object module;
    public final int type;

    public InstanceFactory(Object obj, int i) {
        this.type = i;
        this.module = obj;
    }

    @Override
    public Object construct() {
        Object obj = this.module;
        switch (this.type) {
            case 6:
                Type type = (Type) obj;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    // For a type written as EnumSet<Color>, the first type argument is
                    // Color.class, so this returns an empty EnumSet of Color; a type variable or
                    // wildcard argument instead reaches the throw below.
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            default:
                Constructor constructor = (Constructor) obj;
                try {
                    // Passing null as the varargs array means no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The cause is unwrapped so the exception the constructor itself threw is
                    // reported, not the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }
}
