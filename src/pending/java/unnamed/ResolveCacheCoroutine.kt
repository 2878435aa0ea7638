/*
 * Makes sure every pack a page needs is cached before returning the page's load result. invoke
 * downloads the session's uncached packs, loads the page, and if that load is partial, downloads
 * the packs it still lacks and loads once more. fetchEntries does each download, storing packs
 * through Launcher and turning each failure type into a LoadError built from one of three format
 * strings.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches the packs of the session that are not cached yet, loads the page,
 * fetches the packs the loaded page still lacks and then loads the page again.
 */
class ResolveCacheCoroutine(
    private val session: SessionInfo,
    private val namespace: String,
    private val pageKey: PageKey,
    private val category: String,
    private val title: String,
    private val suffix: String,
    private val loading: ObservableValue,
    private val detail: String,
    private val finished: ObservableValue,
    private val loader: DataSource,
    private val entryKind: String,
    private val options: ContentSlot3,
    private val tag4: String
) {

    suspend operator fun invoke(): LoadResult? {
        // Collects session packs Launcher cannot find; if none are missing, the first download is
        // skipped.
        val missing = ArrayList<PackRef>()
        for (key in session.packs) {
            if (Launcher.find(key) == null) missing.add(key)
        }

        if (missing.isNotEmpty()) {
            val fetchResult = fetchEntries(
                session, category, title, suffix, loading, detail, finished, missing
            )
            // A non-null result is a download error and ends the whole call.
            if (fetchResult != null) return fetchResult
            // A null result also covers cancellation, so the cache is checked again: if packs a
            // and b were missing and only a arrived, the call returns null without loading the
            // page.
            for (key in missing) {
                if (Launcher.find(key) == null) return null
            }
            finished.value = namespace
        }

        val loaded = LoadPageCoroutine.load(session, loader, entryKind, options, tag4, suffix, pageKey)
        // Only a partial load, which lists the packs still lacking, continues; any other result is
        // returned as is.
        if (loaded !is LoadPartial) return loaded

        val entries = loaded.keys
        val refetchResult = fetchEntries(
            session, category, title, suffix, loading, detail, finished, entries
        )
        if (refetchResult != null) return refetchResult
        for (entry in entries) {
            if (Launcher.find(entry) == null) return null
        }

        finished.value = namespace
        val pageIndex = loaded.index
        // A negative index from the partial load is replaced by -2 before building the key for the
        // second load.
        val secondKey = PageKey.copyWith(pageKey, if (pageIndex < 0) -2 else pageIndex, 47)

        val reloaded = LoadPageCoroutine.load(
            session, loader, entryKind, options, tag4, suffix, secondKey
        )
        // No third attempt is made: a second partial load becomes LoadMissing naming the packs
        // still lacking.
        if (reloaded is LoadPartial) return LoadMissing(Messages.keyList(reloaded.keys))
        return reloaded
    }

    companion object {
        /**
         * Downloads the given packs into the cache. Returns null on success or when
         * the download was cancelled, otherwise an error built from the matching format.
         */
        @JvmStatic
        suspend fun fetchEntries(
            session: SessionInfo,
            keysFormat: String,
            errorFormat: String,
            addressFormat: String,
            cancelFlag: ObservableValue,
            detail: String,
            progress: ObservableValue,
            keys: ArrayList<PackRef>
        ): LoadResult? {
            // A fresh flag for each call is published through cancelFlag, and the finally block
            // clears it on every exit path.
            val cancelled = AtomicBoolean(false)
            cancelFlag.value = cancelled
            try {
                val fetched = PackServices.client.download(
                    session.host, session.port,
                    keys,
                    data_from_client(detail, progress, 6),
                    FlagAction(cancelled, 2),
                    30000L
                )
                // Each downloaded pack replaces the cached entry, so the later Launcher.find
                // checks see it.
                for ((key, value) in fetched) {
                    Launcher.replacePack(key, value)
                }
                return null
            } catch (e: FetchCancelledException) {
                return null
            } catch (e: FetchTimeoutException) {
                // A timeout reports which packs were requested, using the keys format.
                return LoadError(Texts.fill(keysFormat, "%s", Messages.keyList(keys)))
            } catch (e: FetchFailedException) {
                return LoadError(Texts.fill(errorFormat, "%s", e.message ?: ""))
            } catch (e: FetchErrorsException) {
                return LoadError(Texts.fill(errorFormat, "%s", CollectionUtils.first(e.errors) as String))
            } catch (e: Exception) {
                // Any other exception is reported with the session's host and port rather than its
                // message.
                return LoadError(Texts.fill(addressFormat, "%s", Messages.address(session.host, session.port)))
            } finally {
                cancelFlag.value = null
            }
        }
    }
}
