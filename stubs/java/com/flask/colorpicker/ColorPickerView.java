/*
 * Stand-in for QuadFlask's colorpicker library (com.flask.colorpicker), which no registry here serves.
 * Only what the app calls is here.
 */
package com.flask.colorpicker;

/**
 * Unlike the library's ColorPickerView, a View, only its enum.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
