package app.notify;

import androidx.fragment.app.Q_2;

/**
 * Callback pair invoked when a fragment is attached and detached.
 */
public interface FragmentAttachListener {

    void onFragmentAttached(Q_2 fragment);

    void onFragmentDetached(Q_2 fragment);

}
