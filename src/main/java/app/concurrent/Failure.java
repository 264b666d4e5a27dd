package app.concurrent;

public final class Failure {
    public final Throwable cause;

    // An instance is built once at class initialization and not kept.
    static {
        new Failure(new l1.b_2("Failure occurred while trying to finish a future.", 1));
    }

    /**
     * cause must not be null. getClass throws on null before the field is assigned.
     */
    public Failure(Throwable cause) {
        boolean futureFlag = y.g_2.d;
        cause.getClass();
        this.cause = cause;
    }
}
