package app.core;

/**
 * The metadata of an ad request.
 */
public class RequestMetadata {
}
