/*
 * A value type for one track with a display name and a playable path. Equality compares both
 * fields, and the hash code is built from the same two fields, so equal tracks hash the same. Only
 * the path is required to be non-null.
 */
package ringtone;

import kotlin.jvm.internal.Intrinsics;

public final class MusicTrack {
    public final String name;
    public final String path;

    public MusicTrack(String name, String path) {
        // Only path is checked; name may be null, and equals and hashCode both allow for that.
        Intrinsics.checkNotNullParameter(path, "path");
        this.name = name;
        this.path = path;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MusicTrack)) {
            return false;
        } else {
            MusicTrack other = (MusicTrack)object;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return !Intrinsics.areEqual(this.path, other.path) ? false : true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null name counts as 0, so the hash is then just path.hashCode(); otherwise it is
        // name.hashCode() * 31 + path.hashCode().
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + this.path.hashCode();
    }

    @Override
    public final String toString() {
        return "Music(name=" + this.name + ", path=" + this.path + ")";
    }
}
