package app.core;

/**
 * The type of a reflected model, such as the one a property reference computes.
 */
public interface ReflectedCallable {
}
