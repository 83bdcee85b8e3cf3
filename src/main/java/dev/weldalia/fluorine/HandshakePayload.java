/*
 * Defines the handshake message: one UTF-8 version string under the fluorine:handshake channel,
 * with its payload type and a stream codec that writes and reads that string. The client answers
 * each handshake it receives by sending one back with its own version.
 */
package dev.weldalia.fluorine;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Sent in both directions: the server's handshake makes the client reply with its own version
 * string.
 */
public record HandshakePayload(String version) implements CustomPacketPayload {
  public static final Identifier HANDSHAKE_ID =
      Identifier.fromNamespaceAndPath("fluorine", "handshake");
  public static final Type<HandshakePayload> TYPE = new Type<>(HANDSHAKE_ID);
  /**
   * composite encodes version() and decodes by passing the string it reads to the constructor.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, HandshakePayload> CODEC =
      StreamCodec.composite(
          ByteBufCodecs.STRING_UTF8,
          HandshakePayload::version,
          HandshakePayload::new
      );
  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
