package app.core;

/**
 * The shape a ViewStyle gives a view.
 */
public final class ShapeValue {
}
