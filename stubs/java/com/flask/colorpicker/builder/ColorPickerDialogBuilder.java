/*
 * Stand-in for QuadFlask's colorpicker library (com.flask.colorpicker), which no registry here serves.
 * A dialog that offers a set of colours (the initial one and `density` hues around the wheel); the chosen
 * colour goes to the OnColorSelectedListener, and to the positive button's ColorPickerClickListener.
 */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private int selectedColor;
    private OnColorSelectedListener onColorSelectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * This stub ignores the wheel type, so FLOWER and CIRCLE look alike; the library renders its
     * wheel in the chosen style.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(1, density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Unlike the library's drawn wheel, this stub offers a single-choice list of hex names: the
     * initial colour, then density hues spaced evenly around 360 degrees.
     */
    public AlertDialog build() {
        final int[] colors = new int[density + 1];
        String[] names = new String[colors.length];
        colors[0] = initialColor;
        for (int i = 1; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * (i - 1) / density, 1f, 1f});
        }
        for (int i = 0; i < colors.length; i++) {
            names[i] = String.format("#%06X", colors[i] & 0xFFFFFF);
        }
        selectedColor = initialColor;
        builder.setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedColor = colors[which];
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(selectedColor);
                }
            }
        });
        return builder.create();
    }
}
