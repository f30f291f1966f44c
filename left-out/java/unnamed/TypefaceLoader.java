/*
 * Turns a font entry into a Typeface, either through a font-provider request or by building it
 * from bundled font files. Each non-null result is stored in a shared cache under a key made from
 * the resource and style. A static block picks one platform-specific factory per process by SDK
 * level. Provider requests share FontRequestWorker's cache, executor, lock and map of pending
 * waiters. An optional callback holder also gets the result, or gets it later for asynchronous
 * provider loads, while this call returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    public static final SideSheetBehavior2 typefaceCache;

    public static TypefaceFactory impl;

    static {
        // Levels are checked from newest down, so the first match wins; API 24 is taken only when
        // its family constructor was found, otherwise the base factory is used.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceFactoryApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceFactoryApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceFactoryApi26();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceFactoryApi24.familyConstructor != null) {
            impl = new TypefaceFactoryApi24();
        } else {
            impl = new TypefaceFactoryBase();
        }
        typefaceCache = new SideSheetBehavior2(16);
    }

    /**
     * Returns null when an asynchronous provider load is started or joined, and when a load fails;
     * the typeface cache is written only for a non-null result.
     */
    public static Typeface loadFont(Context context, FontEntry fontEntry, Resources resources, int i, String str, int i2, int i3, PreferencesHolder preferencesHolder, boolean z) {
        Typeface typeface;
        if (fontEntry instanceof ProviderFontEntry) {
            ProviderFontEntry providerEntry = (ProviderFontEntry) fontEntry;
            // With z set, the entry's own fetch strategy and timeout decide; without it, the call
            // blocks only when no callback holder is given, and it waits with no limit (-1).
            boolean isBlocking = z ? providerEntry.fetchStrategy == 0 : preferencesHolder == null;
            int timeout = z ? providerEntry.timeout : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            ValueBox callbackBox = new ValueBox(10, false);
            callbackBox.value = preferencesHolder;
            FontRequestInfo statusStringResourceId = providerEntry.request;
            PairHolder replyPair = new PairHolder(callbackBox, handler, 22, false);
            String backupName = providerEntry.systemFontFamilyName;
            Typeface typefaceForceLoadByBackupName;
            // A named system font is tried first; Typeface.create falls back to the default face
            // for unknown families, so a result equal to the default counts as not found.
            if (backupName == null || backupName.isEmpty()) {
                typefaceForceLoadByBackupName = null;
            } else {
                Typeface requested = Typeface.create(backupName, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (requested == null || requested.equals(defaultTypeface)) {
                    typefaceForceLoadByBackupName = null;
                } else {
                    typefaceForceLoadByBackupName = requested;
                }
            }
            if (typefaceForceLoadByBackupName != null) {
                if (preferencesHolder != null) {
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(preferencesHolder, 8, typefaceForceLoadByBackupName));
                }
                return typefaceForceLoadByBackupName;
            }
            if (isBlocking) {
                // Example: a cacheId of q with i3 = 1 gives the key q-1, used for both the worker
                // cache and the pending map.
                String cacheKey = (String) statusStringResourceId.cacheId + "-" + i3;
                Typeface cached = (Typeface) FontRequestWorker.cache.get(cacheKey);
                if (cached != null) {
                    handler.post(new TypefaceReadyTask(callbackBox, 3, cached));
                    typeface = cached;
                } else if (timeout == -1) {
                    FetchResult result = FontRequestWorker.loadSync(cacheKey, context, statusStringResourceId, i3);
                    replyPair.deliver(result);
                    typeface = result.typeface;
                } else {
                    FetchCallable callable = new FetchCallable(cacheKey, context, statusStringResourceId, i3, 0);
                    try {
                        try {
                            Object obj = FontRequestWorker.executor.submit(callable).get(timeout, TimeUnit.MILLISECONDS);
                            FetchResult result = (FetchResult) obj;
                            replyPair.deliver(result);
                            typeface = result.typeface;
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (ExecutionException e2) {
                            throw new RuntimeException(e2);
                        } catch (TimeoutException unused) {
                            // A timeout is turned into an interruption so it shares the failure
                            // path below, which posts code -3 through the reply pair's handler; an
                            // ExecutionException escapes as a RuntimeException instead.
                            throw new InterruptedException("timeout");
                        }
                    } catch (InterruptedException unused2) {
                        FailureTask failureTask = new FailureTask(-3, 0, (ValueBox) replyPair.first);
                        ((Handler) replyPair.second).post(failureTask);
                        typeface = null;
                    }
                }
            } else {
                String cacheKey = (String) statusStringResourceId.cacheId + "-" + i3;
                Typeface cached = (Typeface) FontRequestWorker.cache.get(cacheKey);
                if (cached != null) {
                    handler.post(new TypefaceReadyTask(callbackBox, 3, cached));
                    typeface = cached;
                } else {
                    ResultConsumer consumer = new ResultConsumer(0, replyPair);
                    // The pending map is touched only under the worker lock, so only the first
                    // caller for a key starts a fetch and later callers join its waiter list.
                    synchronized (FontRequestWorker.lock) {
                        ArrayList waiting = (ArrayList) FontRequestWorker.pending.get(cacheKey);
                        if (waiting != null) {
                            // A request for this key is already running; its result reaches this consumer too.
                            waiting.add(consumer);
                            return null;
                        }
                        ArrayList newWaiting = new ArrayList();
                        newWaiting.add(consumer);
                        FontRequestWorker.pending.put(cacheKey, newWaiting);
                    }
                    FetchCallable callable = new FetchCallable(cacheKey, context, statusStringResourceId, i3, 1);
                    ThreadPoolExecutor executor = FontRequestWorker.executor;
                    ResultConsumer cleanup = new ResultConsumer(1, cacheKey);
                    // The reply goes to the calling thread's looper, or to the main looper when
                    // this thread has none.
                    Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    ReplyRunnable reply = new ReplyRunnable();
                    reply.callable = callable;
                    reply.consumer = cleanup;
                    reply.handler = replyHandler;
                    executor.execute(reply);
                    typeface = null;
                }
            }
        } else {
            // Success is posted to the main thread, but failure calls onFontFailed(-3) directly on
            // the calling thread.
            typeface = impl.createFromFontFamily(context, (FontFamilyFiles) fontEntry, resources, i3);
            if (preferencesHolder != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new CallbackTask(preferencesHolder, 8, typeface));
                } else {
                    preferencesHolder.onFontFailed(-3);
                }
            }
        }
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, i, str, i2, i3), typeface);
        }
        return typeface;
    }

    /**
     * Joins by dashes in this order; for example package app, str x, i2 0, i 5 and i3 1 give
     * app-x-0-5-1.
     */
    public static String createCacheKey(Resources resources, int i, String str, int i2, int i3) {
        return resources.getResourcePackageName(i) + "-" + str + "-" + i2 + "-" + i + "-" + i3;
    }
}
