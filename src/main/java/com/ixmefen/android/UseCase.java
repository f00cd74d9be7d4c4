/*
 * Two processing use cases. isMarketingUse gives the same answer as isMarketing.
 */
package com.ixmefen.android;

public enum UseCase {
	
	LEGITIMATE_INTEREST, MARKETING;
	
	public boolean isLegitimateInterest() {
		return this == LEGITIMATE_INTEREST;
	}
	
	public boolean isMarketing() {
		return this == MARKETING;
	}
	
	public boolean isMarketingUse() {
		return isMarketing();
	}
}
