package unnamed;

/** Stand-in: the base of an optional value (kotlinx.coroutines.channels.ChannelResult kind) under the renamed name the code uses. */
public abstract class Maybe<T> {
}
