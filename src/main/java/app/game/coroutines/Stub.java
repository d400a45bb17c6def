/*
 * An empty final class that declares no fields or methods.
 */
package app.game.coroutines;

public final class Stub {
}
