package ui.settings;

/** The component the BIOS settings screen is injected from. */
public interface BiosSettingsInjector {
}
