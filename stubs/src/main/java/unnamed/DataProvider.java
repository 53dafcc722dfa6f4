package unnamed;

/** Stand-in: a provider of data sources by index (ExoPlayer's chunk DataSourceFactory kind) under the renamed name the code uses. */
public interface DataProvider {
    DataSource getProvider(int index);
}
