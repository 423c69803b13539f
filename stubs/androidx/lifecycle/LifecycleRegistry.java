// Stand-in for AndroidX LifecycleRegistry: addObserver adds an observer; handleLifecycleEvent calls each
// observer's methods annotated @OnLifecycleEvent(event).
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LifecycleRegistry {
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        // Unlike AndroidX, no past events are replayed to a newly added observer.
        observers.add(observer);
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation == null || annotation.value() != event) continue;
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
