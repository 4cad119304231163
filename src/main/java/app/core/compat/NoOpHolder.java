/*
 * Empty final class with no members, fields or behavior.
 */
package app.core.compat;

public final class NoOpHolder {
}
