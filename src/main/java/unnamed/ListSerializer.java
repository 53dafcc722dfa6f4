/*
 * Writes a List as a JSON array through the context's SerializeWriter, writing null by the
 * WriteNullListAsEmpty rule and an empty list as []. For other lists a serial context for the list
 * is set under its parent and restored in finally, so nested writes see the list as their parent.
 * Pretty output puts each element on its own indented line; compact output writes Integer and Long
 * inline. Every other element goes to the serializer the context looks up for its class, or is
 * written as a reference when the context already holds that item.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class ListSerializer implements ObjectSerializer {

    public final static ListSerializer INSTANCE = new ListSerializer();

    @Override
    public final void write(FormatContext serializeContext, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {

        final SerializeWriter out = serializeContext.writer;

        // Class names are written when either the writer or this call's feature mask enables
        // WriteClassName; only then is the element type taken from the declared collection type,
        // so elementType stays null otherwise.
        boolean writeClassName = out.isEnabled(SerializerFeature.WriteClassName)
                || SerializerFeature.isEnabled(features, SerializerFeature.WriteClassName);

        SerializeWriter writer = serializeContext.writer;

        Type elementType = null;

        if (writeClassName) {
            elementType = TypeUtils.getCollectionItemType(fieldType);
        }

        // The cast comes before the null check; casting null succeeds, while an object that isn't
        // a List throws ClassCastException.
        final List<?> list = (List<?>) object;

        if (object == null) {
            writer.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }

        if (list.size() == 0) {
            writer.append("[]");
            return;
        }

        SerialContext parent = serializeContext.serialContext;
        // Registers the list as the current context before any element is written; the finally
        // block puts the parent back.
        serializeContext.setContext(parent, object, fieldName, 0);

        try {
            if (writer.isEnabled(SerializerFeature.PrettyFormat)) {
                writer.append('[');
                serializeContext.incrementIndent();

                boolean first = true;
                int i = 0;
                for (Object item : list) {
                    if (!first) {
                        writer.append(',');
                    }

                    // Every element, null ones included, starts on a new indented line, and a
                    // comma precedes each element except the first.
                    serializeContext.println();
                    if (item != null) {
                        // An item the context already tracks is written as a reference instead of
                        // being serialized again.
                        if (serializeContext.containsReference(item)) {
                            serializeContext.writeReference(item);
                        } else {
                            ObjectSerializer itemSerializer = serializeContext.getObjectWriter(item
                                    .getClass());
                            // The context is reset before each element, so changes one element
                            // makes to it don't carry into the next.
                            serializeContext.serialContext = new SerialContext(parent,
                                    object,
                                    fieldName,
                                    0,
                                    0);
                            itemSerializer.write(serializeContext, item, i, elementType, features);
                        }
                    } else {
                        serializeContext.writer.writeNull();
                    }

                    first = false;
                    i++;
                }
                serializeContext.decrementIndent();
                serializeContext.println();
                writer.append(']');
                return;
            }

            writer.append('[');

            int listSize = list.size();
            for (int i = 0; i < listSize; ++i) {
                Object item = list.get(i);
                if (i != 0) {
                    writer.append(',');
                }
                if (item == null) {
                    writer.append("null");
                    continue;
                }
                Class<?> clazz = item.getClass();
                // Exact class checks send boxed Integer and Long straight to the writer, skipping
                // reference tracking and context resets; both classes are final, so no subclass
                // can slip past.
                if (clazz == Integer.class) {
                    int v = (Integer) item;
                    writer.writeInt(v);
                } else if(clazz == Long.class) {
                    long v = (Long) item;
                    // With class names on, a Long gets an L suffix: Long 5 is written as 5L while
                    // Integer 5 stays 5, keeping the two types apart on reading.
                    if (writeClassName) {
                        writer.writeLong(v);
                        writer.write('L');
                    } else {
                        writer.writeLong(v);
                    }
                } else {
                    // When this call's features disable circular reference detection, the element
                    // is serialized at once with no reference check and no context reset.
                    if ((SerializerFeature.DisableCircularReferenceDetect.mask & features) != 0) {
                        ObjectSerializer itemSerializer = serializeContext.getObjectWriter(item.getClass());
                        itemSerializer.write(serializeContext, item, i, elementType, features);
                        continue;
                    }
                    // The context is reset per element only when the writer isn't in direct-write
                    // mode.
                    if (!writer.directWrite) {
                        serializeContext.serialContext = new SerialContext(parent, object, fieldName, 0, 0);
                    }
                    if (serializeContext.containsReference(item)) {
                        serializeContext.writeReference(item);
                    } else {
                        ObjectSerializer itemSerializer = serializeContext.getObjectWriter(item.getClass());

                        // The class-name-aware write runs only when WriteClassName is in this
                        // call's mask; the writer-level setting that fed writeClassName doesn't
                        // count here.
                        if ((SerializerFeature.WriteClassName.mask & features) != 0
                                && itemSerializer instanceof ObjectSerializerAware) {
                            ObjectSerializerAware typeObjectSerializer = (ObjectSerializerAware) itemSerializer;
                            typeObjectSerializer.writeWithClassName(serializeContext, item, i, elementType, features);
                        } else {
                            itemSerializer.write(serializeContext, item, i, elementType, features);
                        }
                    }
                }
            }

            writer.append(']');
        } finally {
            // Restores the parent context even when an element serializer throws.
            serializeContext.serialContext = parent;
        }
    }
}
