/*
 * Stand-in for ML Kit (not served here): a model that is downloaded to the device, named by its
 * model name. Only the members the app calls.
 */
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((RemoteModel) other).modelName.equals(modelName);
    }

    @Override
    public int hashCode() {
        return modelName.hashCode();
    }
}
