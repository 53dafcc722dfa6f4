package unnamed;

/** Stand-in: a present value of {@link Maybe} under the renamed name the code uses. */
public final class Some<T> extends Maybe<T> {
    public final T value;

    public Some(T value) {
        this.value = value;
    }
}
