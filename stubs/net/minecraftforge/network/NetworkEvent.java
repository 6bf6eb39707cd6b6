// Forge stand-in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        boolean packetHandled;

        /**
         * The work runs at once on the calling thread, not handed to the game's main thread as in
         * Forge.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
