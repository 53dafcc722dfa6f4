package unnamed;

import kotlinx.coroutines.channels.Channel;

/** Stand-in: kotlinx.coroutines.channels.Channel.Factory (the default buffer capacity) under the renamed name the code uses. */
public final class ChannelDefaults {
    public static final ChannelDefaults FACTORY = new ChannelDefaults();

    private ChannelDefaults() {
    }

    public int getDefaultCapacity() {
        return Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
    }
}
