package com.ixmefen.android.dependencies;

/**
 * The type of HTML form control that has been interacted with.
 * 
 */
public enum ControlType {
	
	/** A push button */
	BUTTON("button"),
	
	/** A multi-line text area */
	TEXTAREA("textarea"),

	/** Single line text box */
	TEXT("text"),
	
	/** Single line text box that has been designated as private */
	PASSWORD("password"),
	
	/** A radio button */
	RADIO("radio"),
	
	/** A checkbox */
	CHECKBOX("checkbox"),
	
	/** An input with type set to "submit" */
	SUBMIT("submit"),

	/** A reset button */
	RESET("reset"),
	
	/** A button with an image set as its icon */
	IMAGE("image"),
	
	/** A drop down attached to a list or multi-select */
	SELECT("select"),
	
	/** A file upload control */
	FILE("file");
	
	/**
	 * Lower-case type strings, separate from the upper-case constant names.
	 */
	private final String value;
	
	private ControlType(final String value) {
		this.value = value;
	}
	
	/**
	 * Returns the value used for this control type.
	 * 
	 * @return this type's value
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Only PASSWORD is masked; a TEXT control is not.
	 */
	public boolean isMasked() {
		return this == PASSWORD;
	}

	/**
	 * FILE counts as text input. BUTTON, RADIO, CHECKBOX, SUBMIT, RESET, IMAGE and SELECT fall
	 * through to false.
	 */
	public boolean isTextInput() {
		switch (this) {
		case TEXTAREA:
		case TEXT:
		case PASSWORD:
		case FILE:
			return true;
		}
		return false;
	}

}
