package app.core;

/**
 * A color a ViewStyle gives a part of a view.
 */
public final class ColorValue {
}
