/*
 * Callbacks for a Fragment being attached to and detached from its host.
 */
package app.notify;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {

    void onFragmentAttached(Fragment fragment);

    void onFragmentDetached(Fragment fragment);

}
