/*
 * Adds an interpolated float to a fixed offset: the context's start and end values are blended by
 * its fraction, and the inherited value is added on top.
 */
package unnamed;

import androidx.annotation.NonNull;

public class FloatProperty extends ValueHolder<Float> {

    public FloatProperty() {

    }

    public FloatProperty(@NonNull Float staticValue) {
        super(staticValue);
    }


    public Float getStaticValue(PropertyContext context) {
        // Fails when no value was supplied through the constructor or a setter; the context
        // argument is not read here.
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return value;
    }

    @Override
    public Float evaluate(PropertyContext context) {
        return Interpolator2.interpolate(context.getStartValue(), context.getEndValue(), context.getFraction()) + getStaticValue(context);
    }
}
