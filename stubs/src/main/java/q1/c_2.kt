// The minified name (q1.c_2) of androidx.work's Configuration.Provider, as the application implements it: the
// interface itself.
package q1

typealias c_2 = androidx.work.Configuration.Provider
