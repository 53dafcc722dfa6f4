/*
 * Wraps a growable list of objects that appends single items or the contents of arrays,
 * collections, iterables or iterators, then reports its size or copies it into an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ItemList {

    public final ArrayList<Object> items;

    public ItemList(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    public void add(Object item) {
        this.items.add(item);
    }

    public Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }

    public int size() {
        return this.items.size();
    }

    public void addAll(Object source) {
        // A null source adds nothing instead of throwing.
        if (source == null) {
            return;
        }
        if (source instanceof Object[]) {
            Object[] array = (Object[]) source;
            if (array.length > 0) {
                // Grows the list once up front so the bulk add does not resize repeatedly.
                this.items.ensureCapacity(this.items.size() + array.length);
                Collections.addAll(this.items, array);
            }
        } else if (source instanceof Collection) {
            // Checked before Iterable, since every Collection is also Iterable, so collections
            // take the bulk path.
            this.items.addAll((Collection) source);
        } else if (source instanceof Iterable) {
            for (Object item : ((Iterable) source))
                this.items.add(item);
        } else if (source instanceof Iterator) {
            final Iterator<?> it = (Iterator<?>) source;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
        } else {
            // Any other type, such as a single non-container object, is rejected with its class in
            // the message.
            throw new UnsupportedOperationException(String.valueOf(source.getClass()));
        }

    }
}
