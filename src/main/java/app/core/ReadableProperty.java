package app.core;

/**
 * A property whose value can be read from a receiver.
 */
public interface ReadableProperty extends ReflectedCallable {
    Object get(Object receiver);

    Object invoke(Object receiver);

    PropertyModel.Getter getGetter();
}
