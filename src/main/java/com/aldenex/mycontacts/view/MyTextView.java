/*
 * A text view that takes its font from an XML attribute. The constructors that receive an
 * AttributeSet read the first attribute of the MyTextView styleable and hand it to setMyTypeface.
 * That method compares the value, ignoring case, with seven string resources and loads the
 * matching asset font. It offers more choices than MyButton and MyEditText, and the three names
 * prefixed with pop_ load the same files those two classes use.
 */
package com.aldenex.mycontacts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.aldenex.mycontacts.R;

public class MyTextView extends AppCompatTextView {
    /**
     * Keeps the attribute value from inflation; null if the view was built without attributes or
     * the attribute was not set.
     */
    String txtType = null;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookup uses no default style, so the value comes only from the layout tag or its
        // explicit style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextView, 0, 0);
        try {
            txtType = a.getString(0);
            setMyTypeface(context, txtType);
        } finally {
            // Recycled in finally so the shared TypedArray is released whether or not font loading
            // throws.
            a.recycle();
        }
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextView, 0, 0);
        try {
            txtType = a.getString(0);
            setMyTypeface(context, txtType);
        } finally {
            a.recycle();
        }
    }

    /**
     * The checks run in order and stop at the first resource string that equals type ignoring
     * case, so the first four names map to one family of files and the pop_ names to another. A
     * null or unmatched type leaves the typeface as it was.
     */
    public void setMyTypeface(Context context, String type) {
        if (type != null) {
            if (type.equalsIgnoreCase(context.getString(R.string.medium))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTCom-Medium.ttf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.regular))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "helvetica-neue-regular_5.ttf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.semi_bold))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "helvetica-neue-bold_8.ttf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.light))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Light.otf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.pop_medium))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "Poppins-Medium.otf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.pop_regular))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf");
                setTypeface(tf);
            } else if (type.equalsIgnoreCase(context.getString(R.string.pop_semi_bold))) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "Poppins-SemiBold.otf");
                setTypeface(tf);
            }
        }
    }
}
