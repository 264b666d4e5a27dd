/*
 * Provider that returns one fixed object from every get. Only the of factory rejects null; the
 * public constructor does not. Being a ScopedProvider, it can be passed to DoubleCheck.wrap.
 */
package inject;

import dagger.Lazy;

public final class InstanceProvider implements ScopedProvider, Lazy {

    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    /**
     * 创建一个已经明确实例的提供者，如果实例是空的，会抛出空指针异常
     *
     * @param value 提供者提供的实例
     */
    public static InstanceProvider of(Object value) {
        if (value == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceProvider(value);
    }

    @Override
    public final Object get() {
        return value;
    }
}
