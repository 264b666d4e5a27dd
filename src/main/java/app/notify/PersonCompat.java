/*
 * Mutable person record with value equality. When either side has a uri, the uri alone decides
 * equality. When both lack one, the name text, key and both flags decide it, and hashCode follows
 * the same split so equal objects hash alike; icon is ignored by both.
 */
package app.notify;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {

    public IconCompat icon;
    public CharSequence name;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonCompat)) {
            return false;
        }
        PersonCompat other = (PersonCompat) obj;
        String uri = this.uri;
        String otherUri = other.uri;
        // If only one side has a uri, Objects.equals returns false, so a uri of "a" never equals a
        // null uri.
        if (uri == null && otherUri == null) {
            // Names are compared as strings, so CharSequences of different classes with the same
            // text are equal, and a null name matches the text "null".
            return Objects.equals(Objects.toString(this.name), Objects.toString(other.name))
                    && Objects.equals(this.key, other.key)
                    && Objects.equals(Boolean.valueOf(this.isBot), Boolean.valueOf(other.isBot))
                    && Objects.equals(Boolean.valueOf(this.isImportant), Boolean.valueOf(other.isImportant));
        } else {
            return Objects.equals(uri, otherUri);
        }
    }

    @Override
    public int hashCode() {
        // The uri hash when present; otherwise a hash of the same fields equals compares, keeping
        // equal objects hashed alike.
        String str = this.uri;
        if (str != null) {
            return str.hashCode();
        }
        return Objects.hash(Objects.toString(this.name), this.key, this.isBot, this.isImportant);
    }
}
