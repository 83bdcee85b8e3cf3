// Stand-in for Fabric API's ClientPlayNetworking: sends payloads to the game server, and hands the
// ones it sends to their receivers on the network thread.
package net.fabricmc.fabric.api.client.networking.v1;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();
    private static volatile RegistryFriendlyByteBuf connection;

    public interface Context {
        Minecraft client();
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    /**
     * A second receiver for the same id replaces the first here and nothing is returned, unlike
     * Fabric API, which keeps the first receiver and returns false.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(
            CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type.id(), (PlayPayloadHandler<CustomPacketPayload>) handler);
    }

    public static void send(CustomPacketPayload payload) {
        Identifier id = payload.type().id();
        try {
            connection.write(id, PayloadTypeRegistry.serverboundPlay().codec(id), payload);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts the network thread, which fires DISCONNECT when the server goes away.
     */
    public static void connect(Socket socket) throws IOException {
        connection = new RegistryFriendlyByteBuf(socket);
        Thread network = new Thread(() -> {
            try {
                while (true) {
                    Identifier id = connection.readId();
                    CustomPacketPayload payload = PayloadTypeRegistry.clientboundPlay().codec(id).decode(connection);
                    RECEIVERS.get(id).receive(payload, Minecraft::getInstance);
                }
            } catch (IOException e) {
                ClientPlayConnectionEvents.DISCONNECT.fire(
                        listener -> listener.onPlayDisconnect(connection, Minecraft.getInstance()));
                connection = null;
                System.out.println("Disconnected: " + e);
            }
        }, "Network");
        network.setDaemon(true);
        network.start();
    }
}
