package unnamed;

/** Stand-in: com.airbnb.lottie.value.LottieValueCallback (a static value, or one computed per frame by evaluate) under the renamed name the code uses. */
public class ValueHolder<T> {
    protected T value;

    public ValueHolder() {
    }

    public ValueHolder(T staticValue) {
        this.value = staticValue;
    }

    public T evaluate(PropertyContext context) {
        return value;
    }
}
