// Stand-in for AndroidX Lifecycle/LifecycleRegistry (shrunk name b.o.e_2, event enum e_2.a_2):
// a(observer) adds an observer; b(event) calls each observer's methods annotated @q(event).
package b.o;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class e_2 {
    public enum a_2 { ON_START }

    public final ArrayList<h_2> observers = new ArrayList<>();

    public void a(h_2 observer) {
        observers.add(observer);
    }

    public void b(a_2 event) {
        for (h_2 observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                q annotation = method.getAnnotation(q.class);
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
