/*
 * Abstract binding base that exposes a SlideButton and a public ToyBindingFragment.ClickHandler
 * field, which subclasses fill through setHandler.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handler.ToyBindingFragment;
import taldedor.qiui.com.view.SlideButton;

public abstract class FragmentStrikePad02Binding extends ViewDataBinding {

    public final SlideButton slideButton;

    /**
     * Starts null and stays so until setHandler is called.
     */
    public ToyBindingFragment.ClickHandler handler;

    public FragmentStrikePad02Binding(Object bindingComponent, View root, int localFieldCount, SlideButton slideButton) {
        super(bindingComponent, root, localFieldCount);
        this.slideButton = slideButton;
    }

    /**
     * 设置点击事件监听
     * @param handler 点击事件
     */
    public abstract void setHandler(ToyBindingFragment.ClickHandler handler);
}
