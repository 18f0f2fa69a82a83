/*
 * Runnable that calls postInvalidate on its view, letting a Handler schedule the view's next draw.
 */
package com.fentalix.livewallpaper.view;

import android.view.View;

/**
 * 重绘任务。
 */
final class RedrawTask implements Runnable {
    final View view;

    RedrawTask(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.postInvalidate();
    }
}
