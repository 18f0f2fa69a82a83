/*
 * Tracks one setting's current choice as an index into its choice labels.
 */
package com.fentalix.setting;

/** A setting with its user_pref key; value is the index of the chosen choice. */
public final class SettingItem {
	private final String key;
	private final String label;
	private final String[] choices;
	private int value;

	public SettingItem(String key, String label, int value, String... choices) {
		this.key = key;
		this.label = label;
		this.value = value;
		this.choices = choices;
	}

	public String getKey() {
		return key;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/** Moves to the next choice, wrapping to the first. */
	public void next() {
		// Example: with three choices, value 2 becomes (2 + 1) % 3 = 0. For Off/On it simply flips
		// between 0 and 1.
		value = (value + 1) % choices.length;
	}

	/** "label: choice", as shown on the item's button. */
	public String getText() {
		// Requires value to be a valid index into choices; setValue() leaves that to its callers.
		return label + ": " + choices[value];
	}
}
