/*
 * Exposes serializer(), which returns the shared GossipDtoSerializer.INSTANCE on every call.
 */
package app.predictions.model;

public final class GossipDtoCompanion {
    
    public final kotlinx.serialization.KSerializer serializer() {
        return GossipDtoSerializer.INSTANCE;
    }
}
