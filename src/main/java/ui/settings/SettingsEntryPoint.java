package ui.settings;

/**
 * Компонент, из которого внедряются зависимости экрана настроек геймпада.
 */
public interface SettingsEntryPoint {
}
