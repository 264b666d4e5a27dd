package T

import androidx.constraintlayout.core.ArrayRow

class c_2 {

    @JvmField
    val a: Array<Any?>
    @JvmField
    var b: Int = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        a = arrayOfNulls(maxSize)
    }

    constructor() {
        a = arrayOfNulls<Any>(256)
    }

    /**
     * Pops the most recently released object (LIFO), or null when the pool is empty; the vacated
     * slot is nulled so the pool keeps no reference to a handed-out object.
     */
    fun a(): Any? {
        return if (b > 0) {
            b--
            val result = a[b]
            a[b] = null
            result
        } else {
            null
        }
    }

    /**
     * Drops the instance silently when the pool is full; no duplicate check here, unlike c.
     */
    fun b(instance: ArrayRow) {
        if (b < a.size) {
            a[b] = instance
            b++
        }
    }

    /**
     * Throws if the same reference is already pooled; returns false when full so the caller can
     * discard it.
     */
    fun c(instance: Any): Boolean {
        var exists = false
        for (i in 0 until b) {
            if (a[i] === instance) {
                exists = true
                break
            }
        }
        if (exists) {
            throw IllegalStateException("Already in the pool!")
        }
        if (b < a.size) {
            a[b++] = instance
            return true
        }
        return false
    }
}
