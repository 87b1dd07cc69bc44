/*
 * Linear layout manager that keeps its superclass construction but always reports no support for
 * predictive item animations, so RecyclerView skips those animations.
 */
package com.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutWrapper extends LinearLayoutManager {
    public LinearLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
