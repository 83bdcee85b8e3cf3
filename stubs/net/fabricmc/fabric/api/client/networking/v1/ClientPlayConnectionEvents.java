// Stand-in for Fabric API's ClientPlayConnectionEvents: fired when the server connection ends.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ClientPlayConnectionEvents {
    public static final Event<Disconnect> DISCONNECT = new Event<>();

    public interface Disconnect {
        void onPlayDisconnect(RegistryFriendlyByteBuf handler, Minecraft client);
    }
}
