/*
 * Sets up the client side of the protocol at startup: payload codecs are registered for each
 * direction first, then handlers reply to handshakes, create keybinds on request, drop them on
 * disconnect and poll them every tick. The network handlers pass their work to the client thread
 * through execute, so FluorineKeybinds' maps are changed on the same thread that reads them in
 * tick.
 */
package dev.weldalia.fluorine.client;

import dev.weldalia.fluorine.Fluorine;
import dev.weldalia.fluorine.HandshakePayload;
import dev.weldalia.fluorine.KeybindRegisterPayload;
import dev.weldalia.fluorine.KeybindSendPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class FluorineClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Fluorine.LOGGER.info("Initializing Fluorine");
        // Handshake is registered in both directions because the same payload arrives from the
        // server and goes back as the reply; keybind registration only arrives and key states only
        // leave.
        PayloadTypeRegistry.clientboundPlay().register(HandshakePayload.TYPE, HandshakePayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(HandshakePayload.TYPE, HandshakePayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(KeybindRegisterPayload.TYPE, KeybindRegisterPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(KeybindSendPayload.TYPE, KeybindSendPayload.CODEC);

        ClientPlayNetworking.registerGlobalReceiver(HandshakePayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                ClientPlayNetworking.send(new HandshakePayload(Fluorine.version));
            });
            // This log runs straight away on the receiving thread, so it can appear before the
            // queued reply is actually sent.
            Fluorine.LOGGER.info("Sending version " + Fluorine.version + " to server");
        });

        ClientPlayNetworking.registerGlobalReceiver(KeybindRegisterPayload.TYPE, (payload, context) -> {
            Fluorine.LOGGER.info("received keybind register: "+payload.id()+" "+payload.defaultKey());
            context.client().execute(() -> {
                // A default key that FluorineKeyNames cannot resolve is logged and skipped inside
                // register, leaving no bind for that id.
                FluorineKeybinds.register(payload.id(), payload.defaultKey());
            });
        });

        // Binds belong to the server that sent them, so they go with its connection.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            client.execute(FluorineKeybinds::clear);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs at the end of every client tick; only key states that changed since the
            // previous tick produce packets.
            FluorineKeybinds.tick();
        });
    }

}
