// Stand-in for org.simple.eventbus (AndroidEventBus library), written from the app's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers posted events to the @Subscriber methods of registered objects whose parameter type
 * accepts the event and whose tag matches, on the thread their mode names. Registering an object
 * twice, or unregistering one that is not registered, does nothing.
 */
public class EventBus {
    private static volatile EventBus sDefault;

    /** Event key -> the subscriptions waiting for it. */
    private final Map<EventType, CopyOnWriteArrayList<Subscription>> mSubscriptions = new ConcurrentHashMap<>();
    private final Set<Object> mRegistered = new HashSet<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsync = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mRegistered) {
            if (!mRegistered.add(new Identity(subscriber))) {
                return;
            }
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                Class<?>[] params = method.getParameterTypes();
                // An override is found once, on the most derived class.
                if (annotation == null || params.length != 1 || method.isBridge()
                        || !seen.add(method.getName() + params[0].getName())) {
                    continue;
                }
                method.setAccessible(true);
                EventType type = new EventType(box(params[0]), annotation.tag());
                CopyOnWriteArrayList<Subscription> list = mSubscriptions.get(type);
                if (list == null) {
                    mSubscriptions.putIfAbsent(type, new CopyOnWriteArrayList<>());
                    list = mSubscriptions.get(type);
                }
                list.add(new Subscription(subscriber, method, annotation.mode()));
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mRegistered) {
            if (!mRegistered.remove(new Identity(subscriber))) {
                return;
            }
        }
        for (CopyOnWriteArrayList<Subscription> list : mSubscriptions.values()) {
            for (Subscription s : list) {
                if (s.subscriber == subscriber) {
                    list.remove(s);
                }
            }
        }
    }

    /**
     * This stub has no sticky events, unlike the library, which also offers postSticky and
     * registerSticky so that subscribers registering later still receive the last sticky event.
     */
    public void post(Object event) {
        post(event, EventType.DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String key = tag == null ? EventType.DEFAULT_TAG : tag;
        List<Subscription> targets = new ArrayList<>();
        for (Map.Entry<EventType, CopyOnWriteArrayList<Subscription>> entry : mSubscriptions.entrySet()) {
            EventType type = entry.getKey();
            if (type.tag.equals(key) && type.paramClass.isInstance(event)) {
                targets.addAll(entry.getValue());
            }
        }
        for (Subscription s : targets) {
            deliver(s, event);
        }
    }

    private void deliver(final Subscription s, final Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                mAsync.execute(() -> s.invoke(event));
                break;
            case MAIN:
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(event);
                } else {
                    mMainHandler.post(() -> s.invoke(event));
                }
                break;
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    /** Compares registered objects by identity, not by their equals. */
    private static final class Identity {
        final Object target;

        Identity(Object target) {
            this.target = target;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Identity && ((Identity) o).target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
        }

        void invoke(Object event) {
            // Skipped when the subscriber was unregistered before a queued delivery ran.
            synchronized (mRegistered) {
                if (!mRegistered.contains(new Identity(subscriber))) {
                    return;
                }
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
