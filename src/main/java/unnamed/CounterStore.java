package unnamed;

/** Counts the ads shown in this process (the ad listeners count one at each show). */
public final class CounterStore {
    public static final CounterStore instance = new CounterStore();

    private int counter;

    private CounterStore() {
    }

    public synchronized void incrementCounter() {
        counter++;
    }

    public synchronized int getCounter() {
        return counter;
    }
}
