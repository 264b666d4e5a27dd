package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the app's dialogs. The subclass creates the binding; setupViews runs once the view
 * exists.
 */
public abstract class BindingFragment<V extends ViewBinding> extends DialogFragment {
    /**
     * Null until onCreateView runs.
     */
    public ViewBinding viewBinding;

    public abstract ViewBinding createViewBinding(ViewGroup container);

    public abstract void setupViews();

    /**
     * Valid only from onCreateView on; before that it never returns normally.
     */
    public final V getBinding() {
        ViewBinding binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            // Never reached: the call above always throws.
            throw null;
        }
        // Unchecked cast: a createViewBinding result of another type fails only where V is used.
        return (V) binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = createViewBinding(container);
        // The binding is created before the view is returned, so getBinding is valid from here on.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass callback, once both the view and the binding exist.
        setupViews();
    }
}
