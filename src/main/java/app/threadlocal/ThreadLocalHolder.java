/*
 * Static initializer that sets index to 0 and creates four ThreadLocal instances when the class is
 * first initialized.
 */
package app.threadlocal;

public abstract class ThreadLocalHolder {
    public static final int index;

    static {
        index = 0;
        // Allocated but not kept anywhere
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal<>();
        }
    }
}
