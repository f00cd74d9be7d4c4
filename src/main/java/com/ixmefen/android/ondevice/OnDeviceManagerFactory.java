package com.ixmefen.android.ondevice;

import android.content.Context;

import com.ixmefen.android.UseCase;

public final class OnDeviceManagerFactory {

    private static final OnDeviceManager noopManager = new NOOPOnDeviceManager();

    private OnDeviceManagerFactory() {}

    /**
     * Constructs and returns an {@link OnDeviceManager} when a context is given and the
     * {@link UseCase} is not legitimate interest. Otherwise the shared
     * {@link NOOPOnDeviceManager} is returned.
     */
    public static OnDeviceManager create(Context context, UseCase useCase, String userId) {
        // useCase is read only when context is non-null. Every no-op result is the same shared
        // instance.
        return context == null || useCase.isLegitimateInterest() ? noopManager : new OnDeviceManagerImpl(context, userId);
    }
}
