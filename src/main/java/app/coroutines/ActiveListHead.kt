/*
 * Serves as both a list head and a list state that always reports active and is its own current
 * head; with debugging on, its text form lists its entries.
 */
package app.coroutines

import app.coroutines.internal.ListHead
import app.coroutines.internal.ListNode

internal class ActiveListHead : ListHead(), ListState {
    override fun toString(): String = if (Debug.enabled) formatList("Active") else super.toString()

    override fun isActive(): Boolean = true

    override val current: ActiveListHead get() = this

    fun formatList(state: String): String {
        val sb = StringBuilder()
        sb.append("List{").append(state).append("}[")
        var first = true
        var cur = next as ListNode
        // The walk is circular and stops back at the head, skipping nodes that are not entries.
        while (cur != this) {
            if (cur is ListEntry) {
                if (first) first = false else sb.append(", ")
                sb.append(cur as ListEntry)
            }
            cur = cur.nextNode
        }
        sb.append("]")
        return sb.toString()
    }
}
