/*
 * An edit field that takes its font from an XML attribute, in the same way MyButton does. The
 * AttributeSet constructors read the first attribute of the MyEditText styleable and pass it to
 * setMyTypeface, which picks one of three asset font files by comparing it with string resources.
 * The one-argument constructor skips this, so the default typeface stays.
 */
package com.aldenex.mycontacts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.aldenex.mycontacts.R;

public class MyEditText extends AppCompatEditText {
    /**
     * Set only by the AttributeSet constructors; null otherwise, or when the attribute is absent.
     */
    String txtType = null;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditText, 0, 0);
        try {
            txtType = a.getString(0);
            setMyTypeface(context, txtType);
        } finally {
            a.recycle();
        }
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing 0 for defStyleAttr and defStyleRes means only values set in the layout tag or
        // its style attribute are read, not theme defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditText, 0, 0);
        try {
            txtType = a.getString(0);
            setMyTypeface(context, txtType);
        } finally {
            a.recycle();
        }
    }

    /**
     * A type such as "MEDIUM" matches a resource string "medium" because equalsIgnoreCase is used;
     * null or any other value keeps the existing typeface, and each match loads its file from
     * assets anew.
     */
    public void setMyTypeface(Context context, String type) {
        if (type != null) {
            if (type.equalsIgnoreCase(context.getString(R.string.medium))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "Poppins-Medium.otf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.regular))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.semi_bold))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "Poppins-SemiBold.otf");
                setTypeface(tf);
            }
        }
    }
}
