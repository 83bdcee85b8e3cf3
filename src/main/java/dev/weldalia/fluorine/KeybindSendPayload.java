/*
 * Carries one keybind change from client to server: the bind's id and whether its key is now down.
 * FluorineKeybinds sends it only when a key's state flips.
 */
package dev.weldalia.fluorine;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record KeybindSendPayload(String id, boolean pressed) implements CustomPacketPayload {
    public static final Identifier KEYBINDS_SEND_ID =
            Identifier.fromNamespaceAndPath("fluorine", "keybinds_send");
    public static final Type<KeybindSendPayload> TYPE = new Type<>(KEYBINDS_SEND_ID);
    /**
     * Writes id as a UTF-8 string followed by a boolean, and decoding reads them back in that same
     * order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, KeybindSendPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, KeybindSendPayload::id,
                    ByteBufCodecs.BOOL, KeybindSendPayload::pressed,
                    KeybindSendPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
