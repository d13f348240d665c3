/*
 * Shows Android dialogs one over another by priority, using two lists. addDialog wraps a dialog
 * and hands it to enqueueDialog, which shows it at once if nothing is shown or if its priority
 * beats the last shown one, hiding that one's view. Otherwise it parks the dialog in
 * pendingDialogs. Every dialog gets a dismiss listener that drops it from shownDialogs and calls
 * showNext. showNext then shows the best pending dialog or makes the last shown one visible again,
 * so the end of shownDialogs acts as the top.
 */
package taldedor.qiui.com.util.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Android的弹出框队列管理工具类
 * 提供了添加弹出框DialogManage.addDialog(Dialog,int)的接口
 * 弹出框的show动作由该类管理
 * 队列根据弹出框的优先级管理所有的弹出框并在当前弹出框消失时，
 * 自动根据当前优先级，show当前屏幕下的最高优先级的一个弹框
 */
public class DialogManage {
    /*
     * 待显示弹出框的队列
     */
    public final List<DialogBean> pendingDialogs = new ArrayList<DialogBean>();
    /*
     * 已显示弹出框的队列
     */
    public final List<DialogBean> shownDialogs = new ArrayList<>();

    /**
     * 添加弹出框到队列的上层函数
     *
     * @param dialog   Android自带的Dialog或其扩展实现，为空时忽略
     * @param priority 弹出框的优先级
     */
    public void addDialog(Dialog dialog, int priority) {
        if (dialog != null) {
            DialogBean dialogBean = new DialogBean();
            dialogBean.setDialog(dialog);
            // getWindow must be non-null here; the decor view is kept so that a covered dialog can
            // be hidden and shown again without being dismissed.
            dialogBean.setDialogView(dialog.getWindow().getDecorView());
            dialogBean.setPriority(priority);
            enqueueDialog(dialogBean);
        }
    }

    /**
     * 队列往后推进，当前弹出队列里没有待显示的
     * 则显示当前被遮挡的最顶层的
     */
    public final void showNext() {
        if (pendingDialogs.size() == 0) {
            if (shownDialogs.size() > 0) {
                shownDialogs.get(shownDialogs.size() - 1).getDialogView().setVisibility(View.VISIBLE);
            }
        } else if (shownDialogs.size() > 0) {

            DialogBean shownDialogBean = shownDialogs.get(shownDialogs.size() - 1);
            DialogBean pendingDialogBean = pendingDialogs.get(0);
            // The scan uses a strict less-than, so among equal priorities the earliest queued
            // dialog wins; for example, pending priorities 3, 7, 7 pick the first 7.
            for (int i = 0; i < pendingDialogs.size(); i++) {
                if (pendingDialogBean.getPriority() < pendingDialogs.get(i).getPriority()) {
                    pendingDialogBean = pendingDialogs.get(i);
                }
            }
            // A pending dialog displaces the current top only when its priority is strictly
            // higher. In that case the top keeps whatever visibility it had beneath the new
            // dialog; otherwise the top is made visible again.
            if (shownDialogBean.getPriority() < pendingDialogBean.getPriority()) {
                pendingDialogBean.getDialog().show();
                shownDialogs.add(pendingDialogBean);
                pendingDialogs.remove(pendingDialogBean);
            } else {
                shownDialogs.get(shownDialogs.size() - 1).getDialogView().setVisibility(View.VISIBLE);
            }
        } else {
            // Nothing is shown, so the highest-priority pending dialog is shown whatever its
            // value.
            DialogBean dialogBean = pendingDialogs.get(0);
            for (int i = 0; i < pendingDialogs.size(); i++) {
                if (dialogBean.getPriority() < pendingDialogs.get(i).getPriority()) {
                    dialogBean = pendingDialogs.get(i);
                }
            }
            dialogBean.getDialog().show();
            shownDialogs.add(dialogBean);
            pendingDialogs.remove(dialogBean);
        }
    }

    /**
     * 当添加新弹出框时
     * 判断是否有已显示的弹出框，
     * 是否需要弹出框排队，
     * 是否需要隐藏当前的弹出框
     */
    public final void enqueueDialog(final DialogBean dialogBean) {

        // The listener is set before show, so a dismiss by any path, cancel included, updates the
        // lists; it removes the bean even when it is not the top one.
        dialogBean.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shownDialogs.remove(dialogBean);
                DialogManage.this.showNext();
            }
        });

        if (shownDialogs.size() == 0) {
            dialogBean.getDialog().show();
            shownDialogs.add(dialogBean);
        } else if (dialogBean.getPriority() > shownDialogs.get(shownDialogs.size() - 1).getPriority()) {
            dialogBean.getDialog().show();
            //新对话框如果遮盖住已有的对话框
            //把已有对话框的View改为不可见
            shownDialogs.get(shownDialogs.size() - 1).getDialogView().setVisibility(View.INVISIBLE);
            shownDialogs.add(dialogBean);
        } else {
            pendingDialogs.add(dialogBean);
        }
    }

    /**
     * 把Android的对话框View的对话框View和优先级，以及对话框本身包装起来的内部类
     */
    public static class DialogBean implements Serializable {
        /**
         * 对话框本身
         */
        private Dialog dialog;
        /**
         * 对话框的View的引用
         */
        private View dialogView;

        /**
         * 对话框的优先级
         */
        private int priority;

        public Dialog getDialog() {
            return dialog;
        }

        public View getDialogView() {
            return dialogView;
        }

        public int getPriority() {
            return priority;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public void setDialogView(View dialogView) {
            this.dialogView = dialogView;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
