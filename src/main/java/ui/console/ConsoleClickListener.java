/*
 * Receives the Console of a row; it is passed with that Console to each console row's view model.
 */
package ui.console;

import one.store.games.data.remote.api.dto.Console;

public interface ConsoleClickListener {
    void onConsoleSelected(Console console);
}
