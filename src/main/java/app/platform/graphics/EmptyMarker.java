/*
 * An empty final class with no members, state or behaviour.
 */
package app.platform.graphics;

public final class EmptyMarker {
}
