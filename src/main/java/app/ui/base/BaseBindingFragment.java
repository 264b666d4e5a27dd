package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the app's screens that are fragments. The subclass creates the binding; once the view
 * exists, observeViewModel and then setupListeners run.
 */
public abstract class BaseBindingFragment<V extends ViewBinding> extends Fragment {
    public ViewBinding viewBinding;

    public abstract ViewBinding createBinding(ViewGroup container);

    public abstract void observeViewModel();

    public void setupListeners() {
    }

    /**
     * Valid only from onCreateView on; before that it never returns normally.
     */
    public final V getBinding() {
        ViewBinding binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            // The helper always throws, so this line is never reached.
            throw null;
        }
        return (V) binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before getRoot is called, so getBinding works from here on.
        viewBinding = createBinding(container);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeViewModel runs before setupListeners; swapping them would let listeners fire
        // before observers are attached.
        observeViewModel();
        setupListeners();
    }
}
