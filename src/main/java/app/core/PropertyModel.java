package app.core;

public interface PropertyModel {
    interface Getter {
        /**
         * Reads the property's value from the receiver.
         */
        Object call(Object receiver);
    }
}
