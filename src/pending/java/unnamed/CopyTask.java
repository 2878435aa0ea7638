/*
 * A suspendable task that copies a request's assets into the shared asset store, then resolves the
 * request and copies the entries the resolution returns. invoke builds a fresh instance bound to
 * the given continuation and runs it. invokeSuspend copies items that have no stored data, checks
 * that each is now stored, resolves, copies and checks the resolved entries, then resolves again
 * from the returned index and reports any entries still listed. copyWithErrorHandling publishes a
 * cancellation flag through a state holder while a fetch runs and turns each exception type into a
 * failure message or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CopyTask extends PrioritizedTask implements BinaryOperation {
	public final SectionModel request;
	public final String name;
	public final Session source;
	public final String targetPath;
	public final String errorTitle;
	public final String errorDetail;
	public final StateHolder progressState;
	public final String sourceLabel;
	public final StateHolder progressState2;
	public final PatternWrapper options;
	public final String mode;

	public CopyTask(SectionModel request, String name, Session source, String targetPath,
					String errorTitle, String errorDetail, StateHolder progressState, String sourceLabel, StateHolder progressState2,
					PatternWrapper options, String mode, Continuation continuation) {
		super(2, continuation);
		this.request = request;
		this.name = name;
		this.source = source;
		this.targetPath = targetPath;
		this.errorTitle = errorTitle;
		this.errorDetail = errorDetail;
		this.progressState = progressState;
		this.sourceLabel = sourceLabel;
		this.progressState2 = progressState2;
		this.options = options;
		this.mode = mode;
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		// p1 is the scope and p2 the continuation; create takes them in the opposite order and
		// does not use the scope.
		return ((CopyTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public Continuation create(Continuation completion, Object value) {
		return new CopyTask(request, name, source, targetPath, errorTitle, errorDetail,
				progressState, sourceLabel, progressState2, options, mode, completion);
	}

	@Override
	public Object invokeSuspend(Object result) {
		AppHelpers.throwIfFailure(result);

		// Filter out already cached items
		ArrayList cachedItems = new ArrayList();
		// Despite its name, this list collects the items whose key has no data in the store yet,
		// that is, the ones still to copy.
		for (Object item : request.items) {
			AssetKey key = (AssetKey)item;
			byte[] existingData = AssetStore.instance.find(key);
			if (existingData == null) {
				cachedItems.add(item);
			}
		}

		// When every item is already stored, the first copy pass is skipped and the flow goes
		// straight to resolving.
		if (!cachedItems.isEmpty()) {
			// Copy the items not yet stored
			CopyFailure errorResult = copyWithErrorHandling(request, targetPath, errorTitle, errorDetail,
					progressState, sourceLabel, progressState2, cachedItems);
			if (errorResult != null) {
				// Failed to copy
				return errorResult;
			}
			// The store is checked again after the copy, because copyWithErrorHandling also
			// returns null when the fetch is interrupted; one missing key ends the task with null.
			boolean allCached = true;
			for (Object item : cachedItems) {
				AssetKey key = (AssetKey) item;
				if (AssetStore.instance.find(key) == null) {
					allCached = false;
					break;
				}
			}
			if (!allCached) {
				// Some items failed to cache
				return null;
			}
			// The name is published only after every copied item is confirmed stored.
			progressState2.setValue(name);
		}

		// Resolve the request
		Indexed indexedResult = RequestResolverCoroutine.resolveRequest(request, options, mode, errorDetail, source);
		// Any result other than IndexedItems is returned unchanged to the caller.
		if (!(indexedResult instanceof IndexedItems)) {
			// Resolve error
			return indexedResult;
		}

		// Copy the resolved items
		IndexedItems indexedItems = (IndexedItems)indexedResult;
		ArrayList resolvedItems = indexedItems.entries;
		// The copy-and-check sequence above is repeated for the resolved entries, with the same
		// failure and null returns.
		CopyFailure errorResult = copyWithErrorHandling(request, targetPath, errorTitle, errorDetail,
				progressState, sourceLabel, progressState2, resolvedItems);
		if (errorResult != null) {
			// Failed to copy
			return errorResult;
		}
		boolean allCached = true;
		for (Object item : resolvedItems) {
			AssetKey key = (AssetKey) item;
			if (AssetStore.instance.find(key) == null) {
				allCached = false;
				break;
			}
		}
		if (!allCached) {
			// Some items failed to cache
			return null;
		}
		progressState2.setValue(name);
		// Resolve again from the returned index; items still listed are reported
		int indexValue = indexedItems.index;
		// A negative index becomes -2 before it is passed to Session.withOffset; for example,
		// index -1 becomes -2 while index 5 stays 5.
		Indexed retryResult = RequestResolverCoroutine.resolveRequest(
				request, options, mode, errorDetail, Session.withOffset(source, indexValue < 0 ? -2 : indexValue, 47)
		);
		// If the second resolution still yields entries, their joined names become an
		// ItemsFailure; otherwise its non-item result is returned.
		return retryResult instanceof IndexedItems
				? new ItemsFailure(NameUtils.joinNames(((IndexedItems)retryResult).entries))
				: retryResult;
	}

	public static final CopyFailure copyWithErrorHandling(SectionModel request, String path, String title,
													 String detail, StateHolder stateHolder, String sessionId, StateHolder stateHolder2, ArrayList items) {
		int requestVersion = request.version;
		String requestName = request.name;

		// Each call creates a fresh flag, publishes it through stateHolder, and hands the same
		// instance to the ClearHandler.
		AtomicBoolean cancelled = new AtomicBoolean(false);
		stateHolder.setValue(cancelled);
		try {
			DispatchLambda2 progressHandler = new DispatchLambda2(sessionId, stateHolder2, (byte)5);
			ClearHandler cancelHandler = new ClearHandler(cancelled, (byte)2);
			Map results = MultiModeAdapter.fetchPacks(requestName, requestVersion, items, progressHandler, cancelHandler);
			// Only the keys present in the returned map are written to the store, which is why
			// callers check every requested key afterwards.
			for (Map.Entry<AssetKey, byte[]> entry : (Set<Map.Entry<AssetKey, byte[]>>)results.entrySet()) {
				AssetKey key = entry.getKey();
				AssetStore.instance.put(key, entry.getValue());
			}
			return null;
		} catch (ConnectionException e) {
			// Interrupted
			return null;
		} catch (InvalidListException e) {
			// An invalid list is reported with the path text and the joined names of all requested
			// items.
			return new CopyFailure(TextUtil.format(path, "%s", NameUtils.joinNames(items)));
		} catch (RequestException e) {
			String message = e.getMessage();
			// A null exception message becomes an empty string so that the failure text can still
			// be built.
			if (message == null) {
				message = "";
			}
			return new CopyFailure(TextUtil.format(title, "%s", message));
		} catch (PackException e) {
			// Only the first name carried by the pack exception is reported.
			String pakName = (String) CollectionUtils.first(e.names);
			return new CopyFailure(TextUtil.format(title, "%s", pakName));
		} catch (Exception e) {
			// Any other exception reports the request name, with its version added through
			// withOptionalSuffix, using the detail text.
			return new CopyFailure(TextUtil.format(detail, "%s", NameUtils.withOptionalSuffix(requestName, requestVersion)));
		} finally {
			// The flag is cleared on every exit, including the returns inside the catch blocks, so
			// stateHolder holds it only while a fetch runs.
			stateHolder.setValue(null);
		}
	}
}
