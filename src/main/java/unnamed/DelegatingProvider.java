package unnamed;

public final class DelegatingProvider implements DataProvider {

    public final DataSource.Factory delegate;

    public DelegatingProvider(DataSource.Factory delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a new DataSource from the factory; the index is ignored.
     */
    @Override
    public DataSource getProvider(int unusedParam) {
        return delegate.create();
    }
}
