/*
 * Exposes serializer(), which returns the shared TipLeagueDtoSerializer.INSTANCE on every call.
 */
package app.predictions.model;

public final class TipLeagueDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return TipLeagueDtoSerializer.INSTANCE;
    }
}
