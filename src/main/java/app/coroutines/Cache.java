package app.coroutines;

import java.lang.reflect.Method;

/**
 * Holds three Method references. Any of them may be null, as the shared instance in ModuleNameRetriever shows.
 */
public final class Cache {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    /**
     * The fields are final, so a Cache never changes. Holding other methods needs a new instance.
     */
    public Cache(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
