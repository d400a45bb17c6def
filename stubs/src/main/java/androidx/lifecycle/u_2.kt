// The minified name (androidx.lifecycle.u_2) of androidx.lifecycle.Lifecycle.State, as the game screens' Kotlin code
// names it: the enum itself.
package androidx.lifecycle

typealias u_2 = Lifecycle.State
