// The minified name (w6.b_2) of Hilt's dagger.hilt.internal.GeneratedComponentManager, as the Hilt entry points
// (activities, the messaging service) implement it: the interface itself.
package w6

typealias b_2 = dagger.hilt.internal.GeneratedComponentManager<Any>
