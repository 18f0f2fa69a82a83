/*
 * Layout style passed to ToolbarPopup; it has one value.
 */
package com.fentalix.view;

public enum ToolbarLayoutType {
	EHaveSubLayout
}
