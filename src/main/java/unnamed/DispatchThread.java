/*
 * Lists five dispatch modes as enum constants, with no fields or methods.
 */
package unnamed;

public enum DispatchThread {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}
