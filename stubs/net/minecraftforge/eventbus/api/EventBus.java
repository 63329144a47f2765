package net.minecraftforge.eventbus.api;
// Stand-in for Forge's event bus (IEventBus and its implementation are this one class).

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus
{
    private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) { invoke(method, event); }
                });
            }
        }
    }

    private static void invoke(Method method, Object event) {
        try {
            method.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T post(T event) {
        // Unlike Forge, cancelled events still reach every later listener here.
        for (Consumer<Object> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException e) {
                // A lambda's event type can't be read here; when its cast fails right at this call,
                // the event is not of that type and the listener is passed over.
                if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) { throw e; }
            }
        }
        return event;
    }
}
