/*
 * Cache settings for Post lists that allow pagination; callers must override getCacheKey, which
 * throws.
 */
package nz.co.calribex.ui.common

import nz.co.calribex.model.Post

class PostCacheDelegate<TParent> : CacheDelegate<Post, TParent> {
    override fun canPaginate() = true

    /**
     * Throws NotImplementedError on every call.
     */
    override fun getCacheKey(data: TParent): String = throw NotImplementedError("Must be overridden")

    override fun getDataType() = Post::class.java
}
