package unnamed;

/** Stand-in: the kind of result an expression of the template engine yields; no members are called. */
public final class ResultType {
    public final String name;

    public ResultType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
