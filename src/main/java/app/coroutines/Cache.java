package app.coroutines;

import java.lang.reflect.Method;

/**
 * Holds three Method references. Any of them may be null, as the shared instance in ModuleNameRetriever shows.
 */
public final class Cache {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public Cache(Method method, Method method2, Method method3) {
        this.getModuleMethod = method;
        this.getDescriptorMethod = method2;
        this.nameMethod = method3;
    }
}
