package com.ixmefen.android.personalization;

/**
 * Adds no members beyond PersonalizationApi.
 */
public interface PersonalizationPrivateApi extends PersonalizationApi {

}
