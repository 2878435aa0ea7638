/*
 * Wraps one object of several kinds behind a byte tag: each constructor sets type and fills value
 * to match, and each method casts value to the kind it needs without checking the tag. With tag 3,
 * value is a "game" directory, and the methods read, write, list, date, size and delete files by
 * name inside it. Other tags hold a Context for reading assets, an unstarted daemon thread, a
 * direct buffer, a lock, or the collections built by the byte constructor. awaitTask bridges an
 * asynchronous load into a state value that the caller can read.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The type byte records which kind of object value holds. Each method casts value to the kind it
 * expects, so calling one on the wrong type throws ClassCastException.
 */
// No code uses a store as an ActionCallback or calls its onEvent, so it implements only the
// interfaces its callers use it as.
public class MultiStore implements PositionProvider, ScenarioLister, ByteSource {

	/**
	 * Shared instance built by the static block below; its type is 0 and its value is the float
	 * array.
	 */
	public static final MultiStore Default;
	static{
		// Bradford chromatic adaptation matrix
		float[] dst = {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};
		// Uses the plain (Object, byte) constructor, so the byte constructor's switch never runs
		// for it.
		Default = new MultiStore(dst, (byte)0);
	}

	public final byte type;
	public Object value;
	/** The emoji font's load outcome once known; PendingCallback sets it. */
	public ReadableState result;

	public MultiStore(File app){
		this.type = 3; 
		final var d = new File(app, "game"); 
		d.mkdirs(); 
		value = d; 
	}
	/**
	 * A load state of 1 gives a constant true state; otherwise a mutable false state is returned
	 * and handed to a LoadObserver with this store.
	 */
	public ReadableState awaitTask(){

		final var task = EmojiRegistry.get();
		if(task.getLoadState() == 1)
			return new ConstantState(true);

		final var n = StateFactory.mutableStateOf(Boolean.FALSE); 
		final var ex = new LoadObserver(n, this); 
		((ReadWriteLock) task.lock).writeLock().lock();
		try {
			// Queue the observer while loading, otherwise report the finished state right away
			if (task.loadState != 1 && task.loadState != 2) {
				task.callbacks.add(ex);
			} else {
				Handler handler = task.mainHandler;
				byte state = task.loadState;
				List list = Arrays.asList(new LoadObserver[]{ex});
				// For states 1 and 2 the observer is posted to the main handler in a one-element
				// list with the state read under the lock, so it runs later rather than inside
				// this call.
				handler.post(new CallbackDispatch(list, state, null));
			}
		} finally {
			((ReadWriteLock) task.lock).writeLock().unlock();
		}
		// The state may still be false when the caller first reads it.
		return n; 
	}

	public MultiStore(byte initialValue) {
		this.type = initialValue; 
		switch(type){
			case 4: value = new MutableVector(new ListItem[16]); break;
			case 5: value = new ArrayList<>(); break;
			case 11: value = new DepthSortedSet(CellUtil.DEPTH_COMPARATOR); break;
			case 21: {
				var store = new ManagedValuesStore(); 
				value = store; 
				// A released store is left alone; entered rejects a second entry, and it is set
				// only after onEnter returns.
				if (!store.released) {
					if (store.entered) {
						RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
					}
					store.onEnter();
					store.entered = true;
				}
				break;
			}
			case 23: value = new CopyOnWriteArrayList<>(); new HashMap<>(); break;
			case 27: value = new ReentrantLock(); break;
			// API 28 (Android P) and above gets variant 21; older versions get 22.
			case 26: value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new PlatformVariant((byte) 21) : new PlatformVariant((byte) 22); break;
			case 28: value = new LongObjectSparseArray(); break;
			// Any tag not listed above, 0 included, falls here with a bridge that holds this
			// store.
			default: value = new NodeProviderBridge(this); break; 
		}
	}

	public MultiStore(Object d, byte type) {this.type = type; value = d;}

	public MultiStore(GameSession session) {
		this.type = 16;
		// The thread is created but not started; as a daemon it does not keep the process alive,
		// and priority 6 is one above normal.
		Thread thread = new Thread(new GameRunnable(session, (byte) 7), "interchange-game");
		thread.setDaemon(true);
		thread.setPriority(6);
		value = thread;
	}

	public MultiStore(int capacity) {
		this.type = 17;
		ByteBuffer buffer = ByteBuffer.allocateDirect(capacity).order(ByteOrder.LITTLE_ENDIAN);
		value = buffer;
	}

	/**
	 * value stays null and marker is not read.
	 */
	public MultiStore(byte type, boolean marker) {
		this.type = type;
	}

	public MultiStore(Context context) {
		this.type = 14;
		// Keeping the application context means the store holds no shorter-lived context such as
		// an Activity.
		value = context.getApplicationContext();
	}

	public void translate(float x, float y) {
		((CacheEntry) value).getCanvas().translate(x, y);
	}
	public void lock2() {((ReentrantLock)value).lock();}
	public void lock() {((ReentrantLock)value).lock();}
	public void unlock() {((ReentrantLock)value).unlock();}
	public void unlock2() {((ReentrantLock)value).unlock();}
	/**
	 * Returns null when the key names no regular file (tag 3) or when the asset cannot be opened
	 * or read (other tags).
	 */
	@Override public byte[] readBytes(String key) {
		try {
			byte[] bytes = null;
			switch (type) {
				case 3: {
					File file = new File((File) value, key);
					if (!file.isFile()) {
						file = null;
					}
					if (file != null) {
						FileInputStream stream = new FileInputStream(file);
						try {
							long length = file.length();
							// A single array cannot hold more than Integer.MAX_VALUE bytes.
							if (length > 2147483647L) {
								throw new OutOfMemoryError("File " + file + " is too big (" + length
										+ " bytes) to fit in memory.");
							}
							int size = (int) length;
							bytes = new byte[size];
							int remaining = size;
							int offset = 0;
							// read may return fewer bytes than asked, so the loop continues until
							// the array is full or the stream ends.
							while (remaining > 0) {
								int read = stream.read(bytes, offset, remaining);
								if (read < 0) {
									break;
								}
								remaining -= read;
								offset += read;
							}
							// offset counts the bytes actually read, so a file reported as 10
							// bytes that ends after 7 yields a 7-byte array.
							if (remaining > 0) {
								// The file shrank while reading
								bytes = Arrays.copyOf(bytes, offset);
							} else {
								// The file may have grown while reading; append whatever is left
								int next = stream.read();
								// A one-byte probe: -1 means the length was exact and the array is
								// returned unchanged.
								if (next != -1) {
									ExposedByteStream extra = new ExposedByteStream(8193);
									extra.write(next);
									kotlin.io.ByteStreamsKt.copyTo(stream, extra, 8192);
									// An int overflow past Integer.MAX_VALUE makes the sum
									// negative.
									int total = extra.size() + size;
									if (total < 0) {
										throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
									}
									byte[] buffer = extra.getBuffer();
									bytes = Arrays.copyOf(bytes, total);
									System.arraycopy(buffer, 0, bytes, size, extra.size());
								}
							}
						} catch (Throwable e) {
							// Rethrowing inside try/finally closes the stream with the failure
							// attached; the normal path closes it just below.
							try {
								throw e;
							} finally {
								Registry.closeFinally(stream, e);
							}
						}
						stream.close();
					}
					return bytes;
				}
				default: {
					Object result;
					try {
						InputStream stream = ((Context) value).getAssets().open(key);
						try {
							result = kotlin.io.ByteStreamsKt.readBytes(stream);
						} catch (Throwable e) {
							try {
								throw e;
							} finally {
								Registry.closeFinally(stream, e);
							}
						}
						stream.close();
					}
					catch (Throwable failure){
						// Any failure to open or read the asset becomes a LoadFailure, which the
						// return turns into null.
						result = new LoadFailure(failure);
					}
					return (byte[]) (result instanceof LoadFailure ? null : result);
				}
			}
		} catch (Throwable throwable) {
			// Checked exceptions such as IOException pass through unwrapped; rethrowUnchecked
			// never returns normally.
			throw rethrowUnchecked(throwable);
		}
	}
	public void writeFileBytes(String key, byte[] val){
		try {
			// Throws NullPointerException on a null array before any file is created.
			val.getClass();
			File dir;
			// Write to a temporary file first, then move it into place
			File tempFile = new File(dir = (File) value, key.concat(".tmp"));
			FileOutputStream stream = new FileOutputStream(tempFile);
			try {
				stream.write(val);
			} catch (Throwable e) {
				try {
					throw e;
				} finally {
					Registry.closeFinally(stream, e);
				}
			}
			stream.close();
			tempFile.renameTo(new File(dir, key));
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}
	/**
	 * The unchecked cast to T lets a checked Throwable leave without being declared.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T)throwable;
    }

	public void deleteFile(String key){
		// Throws NullPointerException on a null key.
		key.getClass();
		new File((File)value, key).delete();
	}
	public long lastModified(String key) {
		return lastModified2(key);
	}
	public long lastModified2(String key) {
		key.getClass();
		// File.lastModified gives 0 when the file does not exist.
		return new File((File)value, key).lastModified();
	}

	/**
	 * The length of the file under key in the files folder; 0 when there is none, as the save
	 * screens read an empty file as absent.
	 */
	public long fileSize(String key) {
		key.getClass();
		return new File((File) value, key).length();
	}

	public ArrayList listFilesWithPrefix(String feynmanBaking){
		// listFiles gives null when value is not a directory or cannot be read.
		File[] files = ((File)value).listFiles();	
		files = files==null ? new File[0] : files; 

		ArrayList list = new ArrayList<>();
		for(File file : files) {
			// The prefix test is case-sensitive and excludes subdirectories.
			if (file.isFile() && (file.getName().startsWith(feynmanBaking))) {
				String name = file.getName();
				name.getClass();
				if (!TextUtilsKt.endsWith(name, ".tmp", false)) {
					list.add(file);
				}
			}
		}

		Iterable sorted = ListUtils.sortedWith(list, new FocusComparator((byte)5));
		ArrayList names = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sorted, 10));
		for (File file : (Iterable<File>) sorted) {
			names.add(file.getName());
		}
		// Only bare names are returned, in the comparator's order.
		return names;
	}

	/**
	 * The scenario files the app ships, by name, from its assets' scenarios folder; an app
	 * without any gives an empty list.
	 */
	@Override public List listPacks() {
		try {
			// AssetManager.list gives the entry names inside the folder; an IOException yields an
			// empty list.
			String[] names = ((Context) value).getAssets().list("scenarios");
			return names == null ? new ArrayList() : new ArrayList(Arrays.asList(names));
		} catch (java.io.IOException e) {
			return new ArrayList();
		}
	}

	public void k1Placeholder() {}
}
