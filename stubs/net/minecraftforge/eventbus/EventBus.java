// Stand-in for Forge 47's event bus: registered classes' static @SubscribeEvent methods and added listeners
// hear the events of their type.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> consumer) {}
    private final Set<Object> registered = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return; // Forge registers a target once
        for (Method method : ((Class<?>) target).getMethods()) {
            // Only static methods of a class; Forge also takes an object's instance methods.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), (Consumer<Event>) consumer));
    }

    @Override
    public void post(Event event) {
        // No priorities or cancellation; Forge orders listeners by priority and reports a
        // cancelled event.
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event)) listener.consumer().accept(event);
        }
    }
}
