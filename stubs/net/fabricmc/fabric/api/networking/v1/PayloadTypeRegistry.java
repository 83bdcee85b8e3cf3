// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, for each direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry();

    private final Map<Identifier, StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>> codecs = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND;
    }

    public static PayloadTypeRegistry serverboundPlay() {
        return SERVERBOUND;
    }

    /**
     * A type registered twice keeps the later codec here, unlike Fabric API, which throws on the
     * second registration.
     */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(
            CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        codecs.put(type.id(), (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codec);
    }

    public StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec(Identifier id) {
        return codecs.get(id);
    }
}
