// Stand-in for Forge's EventBus (host API used by counter_guns); not Forge's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private record Listener(Object target, Method method, Class<?> type, Type generic, EventPriority priority) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Registers the @SubscribeEvent methods of an object (instance methods) or of a Class (static methods). */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        if (listeners.stream().anyMatch(l -> l.target == target)) return;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            Type p = m.getGenericParameterTypes()[0];
            Type generic = p instanceof ParameterizedType pt && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? pt.getActualTypeArguments()[0] : null;
            if (generic instanceof ParameterizedType pt) generic = pt.getRawType();
            m.setAccessible(true);
            listeners.add(new Listener(target, m, m.getParameterTypes()[0], generic instanceof Class ? generic : null, sub.priority()));
        }
    }

    /** The registered objects (and classes), in registration order. */
    public List<Object> registered() {
        return listeners.stream().map(Listener::target).distinct().toList();
    }

    /** Calls the matching listeners by priority; returns true when a cancelable event was cancelled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners)
            if (l.type.isInstance(event) && (l.generic == null || ((GenericEvent<?>) event).getGenericType() == l.generic)) matching.add(l);
        matching.sort(Comparator.comparing(Listener::priority));
        boolean cancelable = event.isCancelable();
        for (Listener l : matching) {
            // Stops at the first cancel, unlike Forge, which still calls listeners marked
            // receiveCanceled after an event is cancelled.
            if (cancelable && event.isCanceled()) break;
            try {
                l.method.invoke(l.target instanceof Class ? null : l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error r) throw r;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return cancelable && event.isCanceled();
    }
}
