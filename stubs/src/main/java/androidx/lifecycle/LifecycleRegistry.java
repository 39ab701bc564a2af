// Stand-in for androidx.lifecycle LifecycleRegistry: keeps the owner's state and walks each observer
// through the events between its state and the owner's, calling its @OnLifecycleEvent methods.
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner mOwner;
    private final Map<LifecycleObserver, State> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) return;
        mObservers.put(observer, mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: mState = State.CREATED; break;
            case ON_START: case ON_PAUSE: mState = State.STARTED; break;
            case ON_RESUME: mState = State.RESUMED; break;
            case ON_DESTROY: mState = State.DESTROYED; break;
            default: throw new IllegalArgumentException("ON_ANY is not a state change");
        }
        for (LifecycleObserver o : new ArrayList<>(mObservers.keySet())) sync(o);
    }

    private void sync(LifecycleObserver o) {
        State s;
        while ((s = mObservers.get(o)) != null && s != mState) {
            Event e;
            State next;
            if (s.compareTo(mState) < 0) {
                if (s == State.DESTROYED) return;
                e = s == State.INITIALIZED ? Event.ON_CREATE : s == State.CREATED ? Event.ON_START : Event.ON_RESUME;
                next = State.values()[s.ordinal() + 1];
            } else {
                if (s == State.INITIALIZED) { mObservers.put(o, State.DESTROYED); return; }
                e = s == State.RESUMED ? Event.ON_PAUSE : s == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                next = s == State.CREATED ? State.DESTROYED : State.values()[s.ordinal() - 1];
            }
            mObservers.put(o, next);
            dispatch(o, e);
        }
    }

    private void dispatch(LifecycleObserver o, Event event) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                OnLifecycleEvent a = m.getAnnotation(OnLifecycleEvent.class);
                if (a == null || (a.value() != event && a.value() != Event.ON_ANY)) continue;
                // Chooses the arguments by parameter count alone and does not check their types;
                // androidx rejects other signatures and allows two parameters only for ON_ANY
                // methods.
                Object[] args = m.getParameterCount() == 0 ? new Object[0]
                        : m.getParameterCount() == 1 ? new Object[] {mOwner} : new Object[] {mOwner, event};
                try {
                    m.setAccessible(true);
                    m.invoke(o, args);
                } catch (InvocationTargetException ex) {
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
    }
}
