// The minified name (r0.B_2) of androidx.fragment.app.Fragment, as the binding fragments extend it: the class itself.
package r0

typealias B_2 = androidx.fragment.app.Fragment
