/*
 * Exposes serializer(), which returns the shared TipMatchDtoSerializer.INSTANCE on every call.
 */
package app.predictions.model;

public final class TipMatchDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return TipMatchDtoSerializer.INSTANCE;
    }
}
