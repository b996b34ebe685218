package app.cache.model

import kotlinx.coroutines.Job

/**
 * A background job of the game screen; the screen cancels it when it stops.
 */
class CacheJob {
    /**
     * Null until a job is set.
     */
    var job: Job? = null

    companion object {
        /**
         * One shared holder, null until set.
         */
        var instance: CacheJob? = null
    }
}
