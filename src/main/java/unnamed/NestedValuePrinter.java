/*
 * Formats nested values through thread-local state: appendWithContext installs a format context
 * and separator for one evaluate call, and subclass code calls appendEntry to add each key and
 * value.
 */
package unnamed;

public abstract class NestedValuePrinter implements Evaluator {

    public static final Character SEPARATOR = ',';
    public static final ThreadLocal<FormatContext> contextHolder = new ThreadLocal<FormatContext>();

    public static final ThreadLocal<Character> separatorHolder = new ThreadLocal<Character>();

    public abstract void evaluate(Object value);

    public final void appendEntry(String key, Object value) {
        FormatContext context = contextHolder.get();
        // Unboxing throws NullPointerException unless appendWithContext has set the separator on
        // this thread.
        char separator = separatorHolder.get();
        // Records whether the value was already known, since beforeAddEntry may add it to the
        // visited map.
        boolean wasVisited = context.visited.containsKey(value);
        context.beforeAddEntry(separator, key, value);
        // Drop the value from the context's map again unless it was there before
        if (!wasVisited) {
            context.visited.remove(value);
        }
        // After any entry the separator falls back to a comma.
        if (separator != ',') {
            separatorHolder.set(SEPARATOR);
        }
    }

    public final char appendWithContext(FormatContext context, Object value, char separator) {
        FormatContext preContext = contextHolder.get();
        contextHolder.set(context);
        separatorHolder.set(separator);
        evaluate(value);
        // Restores the outer context for nested calls; the separator is not restored and is
        // returned to the caller.
        contextHolder.set(preContext);
        return separatorHolder.get();
    }

}
