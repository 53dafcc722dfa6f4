package unnamed;

/** Stand-in: the default {@link Controller}; no members are called. */
public class DefaultController implements Controller {
}
