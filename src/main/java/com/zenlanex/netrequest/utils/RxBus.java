package com.zenlanex.netrequest.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: register a key to receive what is posted under it, until unregistered.
 */
public class RxBus {
    private static RxBus instance;
    private final Map<Object, List<Subject<Object>>> subjects = new HashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object key) {
        Subject<Object> subject = PublishSubject.create().toSerialized();
        List<Subject<Object>> list = subjects.get(key);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(key, list);
        }
        list.add(subject);
        return (Observable<T>) subject;
    }

    public synchronized void unregister(Object key, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(key);
        if (list != null) {
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(key);
            }
        }
    }

    public void post(Object key, Object content) {
        List<Subject<Object>> list;
        synchronized (this) {
            list = subjects.get(key);
            list = list == null ? null : new ArrayList<>(list);
        }
        if (list != null) {
            for (Subject<Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
