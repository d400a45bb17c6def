package ui.settings;

/** The component the cores selection screen is injected from. */
public interface CoresSelectionInjector {
}
