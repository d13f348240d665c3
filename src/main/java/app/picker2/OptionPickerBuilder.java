/*
 * Builds an OptionPicker from a PickerConfig created with argument 1 and filled in through chained
 * setters. Two of the setters are aliases that forward to other setters.
 */
package app.picker2;

import android.content.Context;

import app.callback.IntTripleListener;
import app.callback.IntTripleViewListener;

import app.picker3.PickerConfig;

import app.picker.OptionPicker;

public class OptionPickerBuilder {
    public PickerConfig pickerConfig;

    /**
     * The IntTripleViewListener is stored in the config's dateListener field.
     */
    public OptionPickerBuilder(Context context, IntTripleViewListener dateListener) {
        pickerConfig = new PickerConfig(1);
        pickerConfig.context = context;
        pickerConfig.dateListener = dateListener;
    }

    public OptionPickerBuilder setCallback(IntTripleListener listener) {
        // The listener is stored as cancelListener.
        this.pickerConfig.cancelListener = listener;
        return this;
    }

    public OptionPickerBuilder setSelectionMode(int mode) {
        this.pickerConfig.buttonSize = mode;
        return this;
    }

    public OptionPickerBuilder setTitleRes(int opt) {
        // Writes the value to dividerThickness. setItemVisibleCount reaches this same field.
        this.pickerConfig.dividerThickness = opt;
        return this;
    }

    /**
     * The same setting as setSelectionMode, under the name other callers use.
     */
    public OptionPickerBuilder setContentTextSize(int size) {
        return setSelectionMode(size);
    }

    /**
     * The same setting as setTitleRes, under the name other callers use.
     */
    public OptionPickerBuilder setItemVisibleCount(int count) {
        return setTitleRes(count);
    }

    public OptionPickerBuilder setLabels(String lable1, String lable2, String lable3) {
        // The three labels go, in order, to dateFormat, timeFormat and separator.
        pickerConfig.dateFormat = lable1;
        pickerConfig.timeFormat = lable2;
        pickerConfig.separator = lable3;
        return this;
    }

    /**
     * T is chosen by the caller and is not checked against the config. Each call builds a new
     * picker over the shared config.
     */
    public <T> OptionPicker<T> build() {
        return new OptionPicker<>(pickerConfig);
    }

}
