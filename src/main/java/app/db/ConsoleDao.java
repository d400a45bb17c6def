/*
 * Declares suspend-style storage access for console categories; each call takes a Kotlin
 * Continuation and returns its result as Object.
 */
package app.db;

import java.util.ArrayList;

import catalog.ConsoleCategory;

import kotlin.coroutines.Continuation;

public interface ConsoleDao {

    Object getAll(Continuation continuation);

    Object insertAll(ArrayList consoles, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object upsert(ConsoleCategory consoleCategory, Continuation continuation);
}
