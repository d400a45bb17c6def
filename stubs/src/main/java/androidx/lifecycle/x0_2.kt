// The minified name (androidx.lifecycle.x0_2) of androidx.lifecycle.ViewModelProvider.Factory, as the TV gamepad
// binding screen names it: the interface itself.
package androidx.lifecycle

typealias x0_2 = ViewModelProvider.Factory
