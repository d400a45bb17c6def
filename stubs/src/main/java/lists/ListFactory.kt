// The plans screen's Kotlin names for the ImmutableList functions and builder inside Play Billing: handing on to
// collect.ProductUtils and builders.ProductQueryBuilder, the plans code's other names for them.
package lists

import builders.ProductQueryBuilder
import collect.ImmutableProductList
import collect.ProductUtils

object ListFactory {
    @JvmStatic
    fun builder(): Builder = Builder()

    @JvmStatic
    fun fromArray(size: Int, contents: Array<Any?>): ImmutableProductList = ProductUtils.listOf(size, contents)

    /** ProductQueryBuilder under the names the Kotlin code reads its fields by. */
    class Builder : ProductQueryBuilder() {
        var frozen: Boolean
            get() = flag
            set(value) {
                flag = value
            }

        val contents: Array<Any?>
            get() = array
    }
}
