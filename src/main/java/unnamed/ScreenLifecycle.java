/*
 * Three callbacks an implementer receives: resume, stop and destroy.
 */
package unnamed;

public interface ScreenLifecycle {
        void onResume();

        void onStop();

        void onDestroy();
    }
