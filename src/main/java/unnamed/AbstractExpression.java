/*
 * Base for binary expression nodes that hold an operator and two child expressions. They render as
 * the left description, then the operator symbol, then the right description.
 */
package unnamed;

public abstract class AbstractExpression implements Expression {

    public Operator context;
    public Expression left;
    public Expression right;


    public AbstractExpression(Operator context) {
        this.context = context;
    }

    @Override
    public ResultType resultType() {
        return ResultTypes.OPERATOR_RESULT;
    }

    public void setLeft(Expression left) {
        this.left = left;
    }

    public void setRight(Expression right) {
        this.right = right;
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public String describe() {
        // Both children must be set through setLeft and setRight first, because a null child
        // throws here. For example, children describing a and b with symbol + give a+b, with no
        // spaces added.
        StringBuilder builder = new StringBuilder()
                .append(left.describe())
                .append(context.getSymbol())
                .append(right.describe());
        return builder.toString();
    }

}
