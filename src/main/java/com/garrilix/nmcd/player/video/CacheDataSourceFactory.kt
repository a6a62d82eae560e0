package com.garrilix.nmcd.player.video

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Media read through a disk cache: files of up to [maxFileSize] bytes each are kept in [cache],
 * which drops the least recently used past [maxCacheSize] bytes.
 */
class CacheDataSourceFactory(
    context: Context,
    maxCacheSize: Long = MAX_CACHE_SIZE,
    private val maxFileSize: Long = MAX_FILE_SIZE,
    private val cache: Cache = getCache(context, maxCacheSize)
) : DataSource.Factory {

    private val upstream = DefaultDataSourceFactory(context)

    override fun createDataSource(): DataSource = CacheDataSource(
        cache, upstream.createDataSource(), FileDataSource(), CacheDataSink(cache, maxFileSize),
        CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null
    )

    companion object {
        const val MAX_CACHE_SIZE = 1024L * 1024 * 1024
        const val MAX_FILE_SIZE = 120L * 1024 * 1024
        private var cache: SimpleCache? = null
        private var cacheDir: File? = null

        /** The one cache of the app's cache folder (a folder takes one cache at a time). */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getCache(context: Context, maxCacheSize: Long = MAX_CACHE_SIZE): Cache {
            val dir = File(context.cacheDir, "media")
            cache?.takeIf { dir == cacheDir }?.let { return it }
            cache?.release()
            cacheDir = dir
            return SimpleCache(dir, LeastRecentlyUsedCacheEvictor(maxCacheSize), ExoDatabaseProvider(context))
                .also { cache = it }
        }
    }
}
