// The minified name (r0.u_2) of androidx.fragment.app.DialogFragment, as the binding dialogs extend it: the class
// itself.
package r0

typealias u_2 = androidx.fragment.app.DialogFragment
