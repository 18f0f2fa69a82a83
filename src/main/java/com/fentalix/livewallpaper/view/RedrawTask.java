package com.fentalix.livewallpaper.view;

/**
 * 重绘任务。
 */
final class RedrawTask implements Runnable {
    final ClockView view;

    RedrawTask(ClockView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        // postInvalidate may be called from any thread. It makes onDraw run again, and onDraw
        // schedules the next redraw.
        this.view.postInvalidate();
    }
}
