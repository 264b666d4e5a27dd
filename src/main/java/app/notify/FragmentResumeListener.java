package app.notify;

import androidx.fragment.app.Q_2;

/**
 * Callback pair invoked when a fragment resumes and pauses.
 */
public interface FragmentResumeListener {

    void onFragmentResumed(Q_2 fragment);

    void onFragmentPaused(Q_2 fragment);
}
