package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ReceiverComponent implements GeneratedComponent, ServiceComponent {
    public final SingletonComponent singletonComponent;

    /**
     * Services are given singleton bindings only.
     */
    public ReceiverComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
