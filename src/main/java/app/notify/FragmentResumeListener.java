/*
 * Callbacks for a Fragment being resumed and paused.
 */
package app.notify;

import androidx.fragment.app.Fragment;

public interface FragmentResumeListener {

    void onFragmentResumed(Fragment fragment);

    void onFragmentPaused(Fragment fragment);
}
