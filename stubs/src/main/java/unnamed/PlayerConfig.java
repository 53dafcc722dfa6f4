package unnamed;

/** Stand-in: the configuration a template-engine view passes to its callbacks; no members are called. */
public class PlayerConfig {
}
