package unnamed;

/** Stand-in: the touch context a player provider is created with; no members are called. */
public interface TouchContext {
}
