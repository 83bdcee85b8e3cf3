// Stand-in for Minecraft's ByteBufCodecs: the codecs of a string and a boolean, as real bytes.
package net.minecraft.network.codec;

import java.io.IOException;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    /**
     * Writes Java's modified UTF-8 behind a two-byte length; Minecraft writes UTF-8 behind a
     * VarInt length.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        public String decode(RegistryFriendlyByteBuf buf) throws IOException {
            return buf.in.readUTF();
        }

        public void encode(RegistryFriendlyByteBuf buf, String value) throws IOException {
            buf.out.writeUTF(value);
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public Boolean decode(RegistryFriendlyByteBuf buf) throws IOException {
            return buf.in.readBoolean();
        }

        public void encode(RegistryFriendlyByteBuf buf, Boolean value) throws IOException {
            buf.out.writeBoolean(value);
        }
    };
}
