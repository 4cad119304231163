/*
 * An edit text with the two constructors Android needs: one for use from code and one for
 * inflating from XML attributes.
 */
package com.fentavio.storyly.util.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input of a comment layer.
 */
public class LayerEditText extends AppCompatEditText {

    public LayerEditText(Context context) {
        super(context);
    }

    public LayerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
