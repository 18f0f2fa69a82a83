/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.fentalix.livewallpaper.base;

public interface Callback {
}
