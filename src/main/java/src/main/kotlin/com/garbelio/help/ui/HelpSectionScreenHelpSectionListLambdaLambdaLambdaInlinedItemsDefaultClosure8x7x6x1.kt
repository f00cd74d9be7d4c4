package com.garbelio.help.ui

// Default content type of a list item: none
object HelpSectionScreenHelpSectionListLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x1 : Function1<Any?, Nothing?> {
    /**
     * Returns the same null for every item, so all items share one content type.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
