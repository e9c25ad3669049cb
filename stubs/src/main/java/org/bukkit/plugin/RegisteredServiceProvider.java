// Stand-in for the Paper API (org.bukkit.plugin.RegisteredServiceProvider).
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T provider;
    private final ServicePriority priority;

    /**
     * Bukkit's constructor also takes the service class and the owning plug-in.
     */
    RegisteredServiceProvider(T provider, ServicePriority priority) {
        this.provider = provider;
        this.priority = priority;
    }

    public T getProvider() {
        return provider;
    }

    public ServicePriority getPriority() {
        return priority;
    }
}
