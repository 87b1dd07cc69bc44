/*
 * Exposes serializer(), which returns the shared PredictionLeagueDtoSerializer.INSTANCE on every
 * call.
 */
package app.predictions.model;

public final class PredictionLeagueDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return PredictionLeagueDtoSerializer.INSTANCE;
    }
}
