/*
 * Maps a capacity code to a broadcast channel: -2 takes the default capacity from
 * ChannelDefaults.FACTORY, -1 gives a conflated channel, and other values give a buffered
 * BroadcastChannelImpl of that size.
 */
package unnamed;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelImpl;
import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

public final class ChannelFactory {
    @ExperimentalApi
    @NonNull2
    public static final <E> BroadcastChannel<E> createChannel(int capacity) {
        BroadcastChannel<E> channel;
        if (capacity != -2) {
            if (capacity != -1) {
                // Zero and Integer.MAX_VALUE are refused with IllegalArgumentException before any
                // buffered channel is built; e.g. capacity 64 yields a 64-slot
                // BroadcastChannelImpl.
                if (capacity == 0) {
                    throw new IllegalArgumentException("Unsupported 0 capacity for BroadcastChannel");
                }
                if (capacity == Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("Unsupported UNLIMITED capacity for BroadcastChannel");
                }
                channel = new BroadcastChannelImpl<>(capacity);
            } else {
                channel = new ConflatedBroadcastChannel<>();
            }
        } else {
            channel = new BroadcastChannelImpl<>(ChannelDefaults.FACTORY.getDefaultCapacity());
        }
        return channel;
    }
}
