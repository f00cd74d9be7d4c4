package com.ixmefen.android.dependencies;

/**
 * Describes the major version of the system used by the content.
 * 
 */
public class ContentCompatibilityVersion implements ExternalName {
	
	public static final ContentCompatibilityVersion NONE = new ContentCompatibilityVersion(""); 
	/**
	 * Values are the strings "1" to "3", not numbers.
	 */
	public static final ContentCompatibilityVersion VERSION_1 = new ContentCompatibilityVersion("1"); 
	public static final ContentCompatibilityVersion VERSION_2 = new ContentCompatibilityVersion("2"); 
	public static final ContentCompatibilityVersion VERSION_3 = new ContentCompatibilityVersion("3");
	
	/**
	 * Lists every instance. The private constructor is the only way to create one, so a new
	 * constant must also be added here.
	 */
	public static final ContentCompatibilityVersion[] ALL = new ContentCompatibilityVersion[] {NONE, VERSION_1, VERSION_2, VERSION_3}; 
	
	/**
	 * Returns the latest compatibility version supported by this build of the
	 * library.
	 * 
	 * @return the current version
	 */
	public static ContentCompatibilityVersion getCurrent() {
		// NavigateEvent sends this value with every navigate payload.
		return VERSION_3;
	}
	
	private final String value;
	
	private ContentCompatibilityVersion(final String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}

}
