package calculator.ui

// Reads the element at the given index; the value itself is not used.
class ListAccessLambda(private val list: List<*>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Both kinds perform the same read. An index out of range throws
        // IndexOutOfBoundsException.
        when (kind) {
            0 -> {
                var i = p1 as Int
                list.get(i)
            }
            else -> {
                var i = p1 as Int
                list.get(i)
            }
        }
        return null
    }
}
