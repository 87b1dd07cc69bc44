/*
 * Exposes serializer(), which returns the shared LiveLeagueDtoSerializer.INSTANCE on every call.
 */
package app.predictions.model;

public final class LiveLeagueDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return LiveLeagueDtoSerializer.INSTANCE;
    }
}
