/*
 * Value subclass holding a public mutable long; it passes 1 to Value's constructor.
 */
package unnamed;

public final class LongValue extends Value {

    public long value;

    public LongValue(){
        super(1);
    }
}
