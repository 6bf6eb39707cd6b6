// Forge stand-in: a channel to a client in the same JVM. A message goes as bytes and is read back for the client.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf bytes = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        registered.encoder.accept(message, bytes);
        M copy = registered.decoder.apply(bytes);
        target.player().f_8906_.received.add(copy);
        NetworkEvent.Context context = new NetworkEvent.Context();
        registered.handler.accept(copy, () -> context);
    }
}
