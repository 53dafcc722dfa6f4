/*
 * A mutable holder that pairs a method name with an argument array of any types. toString prints
 * the arguments element by element through Arrays.toString, which shows null for a null array.
 */
package unnamed;

import java.util.Arrays;

public class MethodResult {
    public String methodName;           // 方法名
    public Object[] args;                // 参数列表（支持任意类型）
    public String getMethodName() {
        return methodName;
    }

    public Object[] getArgs() {
        return args;
    }
    public void setArgs(Object[] args) {
        this.args = args;
    }
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
    @Override
    public String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
