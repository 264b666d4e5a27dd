/*
 * Holds up to a fixed number of objects, 256 by default, in an array used as a stack: release
 * pushes at mPoolSize and acquire pops the newest one. The ArrayRow overload drops silently when
 * full; the general one throws on an instance already pooled and returns false when full.
 */
package app.pools

import androidx.constraintlayout.core.ArrayRow

class SimplePool {

    @JvmField
    val mPool: Array<Any?>
    @JvmField
    var mPoolSize: Int = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        mPool = arrayOfNulls(maxSize)
    }

    constructor() {
        mPool = arrayOfNulls<Any>(256)
    }

    fun acquire(): Any? {
        return if (mPoolSize > 0) {
            mPoolSize--
            val result = mPool[mPoolSize]
            // Clearing the slot stops the pool from still referencing an object it has handed out.
            mPool[mPoolSize] = null
            result
        } else {
            null
        }
    }

    /**
     * Drops the instance silently when the pool is full; no duplicate check here, unlike release(Any).
     */
    fun release(instance: ArrayRow) {
        if (mPoolSize < mPool.size) {
            mPool[mPoolSize] = instance
            mPoolSize++
        }
    }

    fun release(instance: Any): Boolean {
        var exists = false
        for (i in 0 until mPoolSize) {
            if (mPool[i] === instance) {
                exists = true
                break
            }
        }
        if (exists) {
            throw IllegalStateException("Already in the pool!")
        }
        if (mPoolSize < mPool.size) {
            mPool[mPoolSize++] = instance
            return true
        }
        return false
    }
}
