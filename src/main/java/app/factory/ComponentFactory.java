/*
 * Declares a single method that builds a ComponentFactory from a service interface class and a
 * Rejecter.
 */
package app.factory;

import app.component.Rejecter;

public interface ComponentFactory {
    ComponentFactory create(Class<?> serviceInterface, Rejecter errorHandler);
}
