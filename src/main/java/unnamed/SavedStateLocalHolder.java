/*
 * Resolves once, during class initialization, a composition local for the saved-state registry
 * owner. It loads a platform class through this module's class loader and calls that class's
 * static getter reflectively. The result is kept only if the getter has no DeprecationMarker
 * annotation and returns an androidx.compose.runtime.c. Any throwable is wrapped in a
 * ResultFailure, which is then discarded just like a null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class SavedStateLocalHolder {

    /**
     * Never null once static initialization finishes: it holds either the reflected local or a
     * StaticLocalProvider.
     */
    public static final androidx.compose.runtime.c defaultSavedStateRegistryOwner;

    static {
        Object firstOrNull;
        Object obj = null;
        // looks the platform local up reflectively and falls back to a local default when it is missing or deprecated
        try {
            int marker = ResultSupport.MARKER;
            ClassLoader classLoader = ClassLoaderAnchor.class.getClassLoader();
            classLoader.getClass();
            final Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalSavedStateRegistryOwner", null);
            Annotation[] annotations = method.getAnnotations();
            annotations.getClass();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    Annotation annotation = annotations[i];
                    if (!(annotation instanceof DeprecationMarker)) {
                        i++;
                        continue;
                    }
                } else {
                    // The getter is static, so no receiver and no arguments are passed.
                    Object invoke = method.invoke(null, null);
                    if (invoke instanceof androidx.compose.runtime.c) {
                        firstOrNull = (androidx.compose.runtime.c) invoke;
                        break;
                    }
                }
                firstOrNull = null;
                break;
            }
        } catch (Throwable th) {
            int marker = ResultSupport.MARKER;
            firstOrNull = new ResultFailure(th);
        }
        int marker = ResultSupport.MARKER;
        if (!(firstOrNull instanceof ResultFailure)) {
            obj = firstOrNull;
        }
        androidx.compose.runtime.c c = (androidx.compose.runtime.c) obj;
        if (c == null) {
            // Also reached when the lookup threw, because a ResultFailure is never copied into
            // obj.
            c = new StaticLocalProvider(new DefaultValueFactory(20));
        }
        defaultSavedStateRegistryOwner = c;
    }

}
