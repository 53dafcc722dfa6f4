package unnamed;

/** Stand-in: fastjson's GeoJSON type annotation (com.alibaba.fastjson.annotation.JSONType: typeName, orders) under the renamed name the code uses. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface GeoType {
    String typeName();

    String[] orders();
}
