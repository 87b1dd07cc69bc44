/*
 * Exposes serializer(), which returns the shared PredictionMatchDtoSerializer.INSTANCE on every
 * call.
 */
package app.predictions.model;

public final class PredictionMatchDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return PredictionMatchDtoSerializer.INSTANCE;
    }
}
