package app.lifecycle;

/**
 * Process-wide record of how far the app has started. The state is -1 in a fresh process and
 * becomes 1 once MainActivity has set itself up, so a screen restored by the system after the
 * process died sees -1 and can send the user back through the splash screen.
 */
public class AppLifecycleTracker {

    public static AppLifecycleTracker instance;

    public int state = -1;

    public static AppLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleTracker.class) {
                if (instance == null) {
                    instance = new AppLifecycleTracker();
                }
            }
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
