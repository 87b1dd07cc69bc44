/*
 * Exposes serializer(), which returns the shared LiveMatchDtoSerializer.INSTANCE on every call.
 */
package app.predictions.model;

public final class LiveMatchDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return LiveMatchDtoSerializer.INSTANCE;
    }
}
