/*
 * Turns an index into the key keySelector picks for items[index]; an index outside items throws.
 */
package com.garbelio.help.ui

class HelpQuestionsScreenHelpQuestionListLambdaLambdaInlinedItemsDefaultClosure7x6x3(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return this.keySelector(items[index])

    }
}
