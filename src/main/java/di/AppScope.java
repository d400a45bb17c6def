/*
 * Empty marker interface; InterstitialShowCallback stores its splash screen as this type.
 */
package di;

public interface AppScope {}
