package app.ui;

import app.theme.BaseTheme;

/**
 * Theme type with no members of its own. All behavior comes from BaseTheme.
 */
public final class AppTheme extends BaseTheme {
}
