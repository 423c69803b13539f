// Stand-in for AndroidX LifecycleObserver (shrunk name b.o.h_2): marker for observers whose @q methods get events.
package b.o;

public interface h_2 {
}
