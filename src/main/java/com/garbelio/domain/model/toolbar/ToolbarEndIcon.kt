/*
 * Lists end-of-toolbar actions, each with its own label; OFFER and NONE have empty labels.
 */
package com.garbelio.domain.model.toolbar

enum class ToolbarEndIcon {

    CANCEL {
        override var toolbarActionText: String = "Cancel"
    },
    CLOSE {
        override var toolbarActionText: String = "Close"
    },
    DONE {
        override var toolbarActionText: String = "Done"
    },
    OFFER {
        override var toolbarActionText: String = ""
    },
    NONE {
        override var toolbarActionText: String = ""
    };

    /**
     * A var on a singleton enum entry, so reassigning it changes the label everywhere.
     */
    abstract var toolbarActionText: String
    val text: String
        get() = toolbarActionText
}
