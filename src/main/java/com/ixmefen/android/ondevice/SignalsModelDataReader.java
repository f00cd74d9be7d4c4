/*
 * Callback receiving one key and one string value per call, as driven by SignalsModel.forEachData.
 */
package com.ixmefen.android.ondevice;

@FunctionalInterface
public interface SignalsModelDataReader {
    void read(String key, String value);
}
