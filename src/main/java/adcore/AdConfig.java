package adcore;

/**
 * Settings of one ad placement. isReloadable is the placement's on/off switch (the remote
 * "enabled" flag); isSkippable tells whether the placement may be passed over.
 */
public interface AdConfig {
    boolean isSkippable();

    boolean isReloadable();
}
