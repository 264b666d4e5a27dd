/*
 * Collects the service for one service component, then builds it from the singleton component.
 * service must be set before build.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the service component (ServiceComponentImpl) for one service.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonComponent singletonComponent;
    public Service service;

    public ServiceCBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        // Rejects a null service immediately with a NullPointerException.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
        // Throws IllegalStateException naming Service if service() was not called; the component
        // is built from the singleton component only.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(singletonComponent);
    }
}
