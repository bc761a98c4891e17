package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for RxBus: one app-wide bus. A callback receives the events whose class
 * is exactly its type argument, in subscribe order, at once on the posting thread; unregister
 * drops every callback of a subscriber.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** The event type is read from the callback's class, e.g. new Callback<TaskChangeEvent>() {...}. */
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        subscriptions.add(new Subscription(subscriber, type, callback));
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        for (Subscription s : new ArrayList<>(subscriptions)) {
            if (s.type == event.getClass()) {
                ((Callback<Object>) s.callback).onEvent(event);
            }
        }
    }

    public void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static class Subscription {
        final Object subscriber;
        final Type type;
        final Callback<?> callback;

        Subscription(Object subscriber, Type type, Callback<?> callback) {
            this.subscriber = subscriber;
            this.type = type;
            this.callback = callback;
        }
    }
}
