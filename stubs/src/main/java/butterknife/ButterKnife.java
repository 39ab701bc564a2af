// Stand-in for the ButterKnife runtime: bind() finds the class <Target>_ViewBinding (for the target's
// class or, failing that, its nearest app superclass) and runs its (Target, View) constructor.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Each bind call walks the class chain and looks up the binding class and its constructor again,
 * with no per-class cache of the kind ButterKnife keeps. A target whose app classes have no
 * binding gets Unbinder.EMPTY.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) break;
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(c, View.class).newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke the (" + c.getSimpleName() + ", View) constructor of "
                        + binding.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
