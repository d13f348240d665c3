/*
 * Queues dialogs in one shared instance and shows them one at a time. Dismissing the shown dialog
 * calls showPopups again, which shows the next one, until the queue is empty.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;

import java.util.LinkedList;

/**
 * 首页弹窗管理：弹窗排队，依次显示，前一个关闭后再显示下一个。
 */
public class PopupManager {

    private static PopupManager instance;

    private final LinkedList<Dialog> pending = new LinkedList<>();

    private PopupManager() {
    }

    public static synchronized PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public synchronized void enqueue(Dialog dialog) {
        pending.add(dialog);
    }

    /**
     * Takes the head of the queue and removes it. A null or finishing activity leaves the queue as
     * it is for a later call.
     */
    public synchronized void showPopups(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog next = pending.poll();
        if (next == null) {
            return;
        }
        next.setOnDismissListener(d -> showPopups(activity));
        next.show();
    }
}
