// Stand-in for the Paper API (org.bukkit.plugin.ServicesManager): the provider of highest priority per service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<>();

    /**
     * Keeps one provider per service and ignores plugin; Paper keeps every registration.
     */
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        RegisteredServiceProvider<?> current = registrations.get(service);
        if (current == null || current.getPriority().compareTo(priority) <= 0) {
            registrations.put(service, new RegisteredServiceProvider<>(provider, priority));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) registrations.get(service);
    }
}
