/*
 * Contract that supplies the animators to play on one view.
 */
package com.torledor.OnTheWayShop.base.baseAdapter.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
