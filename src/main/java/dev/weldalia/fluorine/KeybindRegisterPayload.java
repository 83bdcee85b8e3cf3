/*
 * Describes a server-to-client request to create a keybind: four UTF-8 strings under the
 * fluorine:keybinds_register channel. The client's handler reads only id and defaultKey, resolving
 * defaultKey through FluorineKeyNames.
 */
package dev.weldalia.fluorine;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record KeybindRegisterPayload(String id, String translationKey, String defaultKey, String category) implements CustomPacketPayload {
    public static final Identifier KEYBINDS_REGISTER_ID =
            Identifier.fromNamespaceAndPath("fluorine", "keybinds_register");
    public static final Type<KeybindRegisterPayload> TYPE = new Type<>(KEYBINDS_REGISTER_ID);
    /**
     * Fields go on the wire in the order listed, and decoding reads them back in that same order
     * into the constructor, so reordering entries changes the byte layout the sender must produce.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, KeybindRegisterPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, KeybindRegisterPayload::id,
                    ByteBufCodecs.STRING_UTF8, KeybindRegisterPayload::translationKey,
                    ByteBufCodecs.STRING_UTF8, KeybindRegisterPayload::defaultKey,
                    ByteBufCodecs.STRING_UTF8, KeybindRegisterPayload::category,
                    KeybindRegisterPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
