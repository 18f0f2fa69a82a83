package com.fentalix.livewallpaper.view;

/**
 * 时钟释放被点击的事件的监听器。
 */
public interface ReleaseListener {
    
    /**
     * 点击被释放。
     */
    void onRelease();
}
