/*
 * A plain View that shows a progress animation by using a ProgressDrawable as its background.
 * Every constructor calls setupBackground, and the drawable's animation runs only while the view
 * is attached to a window.
 */
package com.fenlavik.zyh.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.drawable.ProgressDrawable;

public class ProgressBar extends View {

    public ProgressDrawable spinnerDrawable;

    public ProgressBar(Context context) {
        super(context);
        setupBackground();
    }

    public ProgressBar(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
        setupBackground();
    }

    public ProgressBar(Context context,
                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBackground();
    }


    public ProgressBar(Context context,
                       AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupBackground();
    }

    /**
     * Final, so calling it from the constructors cannot reach a subclass override.
     */
    public final void setupBackground() {
        spinnerDrawable = new ProgressDrawable();
        setBackground(spinnerDrawable);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation starts on attach and stops on detach, so it does not keep running for a
        // view that is no longer in a window.
        spinnerDrawable.start();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinnerDrawable.stop();
    }
}
