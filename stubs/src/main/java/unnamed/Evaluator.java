package unnamed;

/** Stand-in: com.alibaba.fastjson.serializer.SerializeFilter under the renamed name the code uses; no members are called. */
public interface Evaluator {
}
