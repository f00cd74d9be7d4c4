/*
 * Turns a list index into the key that keySelector gives for the item at that index.
 */
package com.garbelio.help.ui

class HelpQuestionsScreenHelpQuestionListLambdaLambdaInlinedItemsDefaultClosure7x6x2 protected constructor() : Function1<Int, Any?> {
    private lateinit var keySelector: (Any?) -> Any?
    private lateinit var items: List<Any?>
    override operator fun invoke(index: Int): Any? = this.keySelector(items[index])
}
