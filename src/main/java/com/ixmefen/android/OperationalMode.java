/*
 * Two run modes, LIVE and DRY_RUN. isDryRun is true only for DRY_RUN.
 */
package com.ixmefen.android;

public enum OperationalMode {

	LIVE, DRY_RUN;
	
	public boolean isDryRun() {
		return this == DRY_RUN;
	}
}
