package model;

import app.serialization.TypeSerializer;

/**
 * Companion object for [Entity] that provides the SERIALIZER instance.
 */
public final class Companion {
    /**
     * Returns the single shared Entity.SERIALIZER, never a new instance.
     */
    public TypeSerializer serializer() {
        return Entity.SERIALIZER;
    }
}
