/*
 * An IOException subtype that carries only a detail message and no cause.
 */
package app.errors;

import java.io.IOException;

public final class AppIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public AppIOException(String message) {
        super(message);
    }
}
