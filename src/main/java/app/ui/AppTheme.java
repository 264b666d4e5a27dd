package app.ui;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Theme type with no members of its own. All behavior comes from AppGlideModule.
 */
public final class AppTheme extends AppGlideModule {
}
