/*
 * Hilt singleton module that provides the default shared preferences and the user data source
 * backed by an encrypted store. When it builds the data source, it copies values from the old
 * "USER_PREFERENCES" file into the encrypted source and then deletes that file.
 */
package com.garbelio.platform.injection

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.garbelio.data.qualifier.AppContext
import com.garbelio.data.qualifier.AppPreferences
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.storage.EncryptedDataStore
import com.garbelio.platform.storage.EncryptedUserLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object PlatformModule {

	@AppPreferences
	@Provides
	@Singleton
	fun provideAppPreferences(@AppContext context: Context): SharedPreferences {
		return PreferenceManager.getDefaultSharedPreferences(context)
	}

	@Provides
	@Singleton
	fun provideUserLocalDataSource(
		@ApplicationContext context: Context
	): IUserLocalDataSource {
		val encryptedDataStore = EncryptedDataStore(
			context, "encrypted_user_data"
		)
		val dataSource = EncryptedUserLocalDataSource(encryptedDataStore)
		val oldSharedPreferences = context.getSharedPreferences(
			"USER_PREFERENCES", Context.MODE_PRIVATE
		)

		// Migration must run before deletion, or the old values would be lost before they are
		// copied.
		dataSource.apply {
			migrateData(oldSharedPreferences)
			context.deleteSharedPreferences("USER_PREFERENCES")
		}


		return dataSource
	}
}
