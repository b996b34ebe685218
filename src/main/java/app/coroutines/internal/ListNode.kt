package app.coroutines.internal

/**
 * A node of a circular linked list; a lone node links to itself.
 */
open class ListNode {
    /**
     * Any, not ListNode; nextNode casts it and throws when it holds anything else.
     */
    var next: Any = this

    val nextNode: ListNode get() = next as ListNode
}

/**
 * The sentinel of a circular list: the walk over its nodes ends when it comes back here.
 */
open class ListHead : ListNode()
