// Stand-in for the Bukkit 1.8.8 host (not the real server): calls @EventHandler methods in registration order.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CraftPluginManager implements PluginManager {
    private record Handler(Listener listener, Method method, Plugin plugin) {}

    private final CraftServer server;
    private final List<Handler> handlers = new ArrayList<>();

    public CraftPluginManager(CraftServer server) { this.server = server; }

    /** Registers the listener's @EventHandler methods (one Event parameter), sorted by name within the listener. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // This registers even when the plug-in is not enabled, which Bukkit refuses with
        // IllegalPluginAccessException.
        Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
        methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
        List<Method> found = new ArrayList<>();
        for (Method m : methods) {
            if (m.isAnnotationPresent(EventHandler.class) && !m.isBridge() && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                found.add(m);
            }
        }
        found.sort(Comparator.comparing(Method::getName));
        for (Method m : found) handlers.add(new Handler(listener, m, plugin));
    }

    /** Calls every handler of an enabled plug-in whose parameter type fits the event; exceptions are printed. */
    @Override
    public void callEvent(Event event) {
        // Priority and ignoreCancelled are ignored here, whereas Bukkit orders handlers by
        // priority and skips cancelled events for ignoreCancelled handlers.
        for (Handler h : List.copyOf(handlers)) {
            if (!h.plugin().isEnabled() || !h.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                h.method().invoke(h.listener(), event);
            } catch (InvocationTargetException e) {
                server.error("in " + event.getEventName() + " handler " + h.listener().getClass().getSimpleName() + "."
                        + h.method().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.error("calling " + h.method(), e);
            }
        }
    }

    public void unregisterAll(Plugin plugin) { handlers.removeIf(h -> h.plugin() == plugin); }

    /** "ListenerClass.method" of each registered handler, in order. */
    public List<String> getHandlerNames() {
        List<String> out = new ArrayList<>();
        for (Handler h : handlers) out.add(h.listener().getClass().getSimpleName() + "." + h.method().getName());
        return out;
    }
}
