// Forge stand-in.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> senders = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The id is ignored. Sending runs the encoder, decoder and handler at once in-process and
        // records the copy in f_8906_.received, instead of crossing the network.
        senders.put(type, (message, player) -> {
            FriendlyByteBuf bytes = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
            encoder.accept(type.cast(message), bytes);
            M copy = decoder.apply(bytes);
            player.f_8906_.received.add(copy);
            var context = new NetworkEvent.Context();
            handler.accept(copy, () -> context);
        });
    }
    public void send(PacketDistributor.PacketTarget target, Object message) { senders.get(message.getClass()).accept(message, target.player()); }
}
