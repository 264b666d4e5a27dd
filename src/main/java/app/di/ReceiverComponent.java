package app.di;

public final class ReceiverComponent implements app.overlay.ServiceInjector, app.chathead.ServiceInjector, r7.a_2 {
    public final SingletonComponent singletonComponent;

    /**
     * Services are given singleton bindings only.
     */
    public ReceiverComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
