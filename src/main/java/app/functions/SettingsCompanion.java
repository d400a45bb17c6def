/*
 * Declares an empty final class with no fields or methods.
 */
package app.functions;

public final class SettingsCompanion {
}
