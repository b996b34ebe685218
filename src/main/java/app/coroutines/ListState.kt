package app.coroutines

import app.coroutines.internal.ListHead
import app.coroutines.internal.ListNode

/**
 * A state that holds a list of entries, and whether it is still active.
 */
internal interface ListState {
    fun isActive(): Boolean

    val current: ListHead?
}

/**
 * An entry of an [ActiveListHead]'s list.
 */
internal open class ListEntry : ListNode()

/**
 * The property is read once, when the object loads; a later change to it has no effect.
 */
internal object Debug {
    /**
     * Lists print their entries only in debug mode, set by the "app.coroutines.debug" property.
     */
    val enabled: Boolean = System.getProperty("app.coroutines.debug") == "on"
}
