package garbelio.criteo.ui

// Builds the key of an indexed lazy item from its index and the item at that index
class CriteoCarouselCriteoCarouselLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure4x3x2x1(
    private val keyFactory: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside the items list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = keyFactory(index, items[index])
}
