/*
 * Nine private address fields rendered by toString into one semicolon-separated line. The fields
 * have no initialisers, so each starts as null.
 */
package com.ixmefen.android;

public class PostalAddress {
	
	private CharSequence company;
	private CharSequence addressLine1;
	private CharSequence addressLine2;
	private CharSequence addressLine3;
	private CharSequence addressLine4;
	private CharSequence city;
	private CharSequence region;
	private CharSequence postCode;
	private CharSequence country;
	
	/**
	 * Fields are appended in a fixed order as key=value pairs joined by "; ", with no surrounding
	 * braces. StringBuilder appends a null CharSequence as "null", so an untouched address prints
	 * "company=null; addressLine1=null; ..." through "country=null".
	 */
	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("company=");
		builder.append(company);
		
		builder.append("; addressLine1=");
		builder.append(addressLine1);
		
		builder.append("; addressLine2=");
		builder.append(addressLine2);
		
		builder.append("; addressLine3=");
		builder.append(addressLine3);
		
		builder.append("; addressLine4=");
		builder.append(addressLine4);
		
		builder.append("; city=");
		builder.append(city);
		
		builder.append("; region=");
		builder.append(region);
		
		builder.append("; postCode=");
		builder.append(postCode);
		
		builder.append("; country=");
		builder.append(country);
		
		return builder.toString();
	} 
}
