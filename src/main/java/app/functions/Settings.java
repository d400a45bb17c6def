/*
 * Holds one shared SettingsCompanion instance, created when the class is initialized.
 */
package app.functions;

public abstract class Settings {
    public static final SettingsCompanion Companion = new SettingsCompanion();
}
