// Stand-in for the Celebrus SDK's TriggeredSignal (missing from the tree's SDK fragment): a signal that an on-device
// classifier raised, as OnDeviceClassifier creates it and the on-device storage counts it.
package com.ixmefen.android.ondevice;

import java.util.UUID;

public class TriggeredSignal {
    private final String signalName;
    private final String modelName;
    private final UUID modelUuid;

    public TriggeredSignal(String signalName, String modelName, UUID modelUuid) {
        this.signalName = signalName;
        this.modelName = modelName;
        this.modelUuid = modelUuid;
    }

    public String getSignalName() {
        return signalName;
    }

    public String getModelName() {
        return modelName;
    }

    public UUID getModelUuid() {
        return modelUuid;
    }
}
