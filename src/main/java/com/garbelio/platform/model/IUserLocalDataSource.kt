/*
 * Contract for locally stored user session values, with a clear operation.
 */
package com.garbelio.platform.model

interface IUserLocalDataSource {
	var rememberedCredentials: Pair<String, String>
	var accountNumber: String
	var encryptedToken: String
	var firstName: String
	var profileID: String
	var basketCount: Int
	fun clear()
}
