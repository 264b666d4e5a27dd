package permissionscreen;

import androidx.lifecycle.MutableLiveData;

import viewmodel.BaseViewModel;

/**
 * Holds the rows of the permission setup screen; PermissionCheckTask fills them.
 */
public final class PermissionViewModel extends BaseViewModel {
    /**
     * This stays null until PermissionCheckTask's first run, and that null is its cue to seed the
     * rows.
     */
    public final MutableLiveData permissions = new MutableLiveData();
}
