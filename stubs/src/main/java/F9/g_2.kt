// The minified name (F9.g_2) of Retrofit's retrofit2.http.HEAD, as the thumbnails API declares it: the annotation
// itself.
package F9

typealias g_2 = retrofit2.http.HEAD
