package A7;

import java.lang.reflect.Method;

/**
 * Holds three Method references. Any of them may be null, as the shared instance in g_2 shows.
 */
public final class f_2 {
    public final Method a;
    public final Method b;
    public final Method c;

    public f_2(Method method, Method method2, Method method3) {
        this.a = method;
        this.b = method2;
        this.c = method3;
    }
}
