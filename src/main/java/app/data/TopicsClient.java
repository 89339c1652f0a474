/*
 * Wraps the platform Topics API for callers that need a future. fromContext picks a TopicsApi
 * implementation from the device's ad services extension version and returns null when none fits.
 * fetchTopics then runs LoadSourceCoroutine on a main-dispatcher scope, which reads the stored
 * service through getDelegate, and returns the coroutine result as a FutureHandle.
 */
package app.data;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import futureadapters.FutureConverter;

import futures.FutureHandle;

import launching.CoroutineLaunchers;

import mainthread.MainDispatcherProvider;

import runtime.KotlinIntrinsics;

import scopes.CoroutineScopeFactory;

import sdkinfo.AdServicesVersionProvider;

import topics.TopicsApi;
import topics.TopicsApiExt4;
import topics.TopicsApiExt5;
import topics.TopicsRequest;

import v4.TopicsService;

public final class TopicsClient {

    /**
     * The TopicsApi chosen by fromContext, assigned once in the constructor and never replaced.
     */
    public final TopicsService topicsService;

    public TopicsClient(TopicsApi topicsApi) {
        this.topicsService = topicsApi;
    }

    /** The Topics API, under the name LoadSourceCoroutine.kt reads it by. */
    public TopicsService getDelegate() {
        return this.topicsService;
    }

    public static final TopicsClient fromContext(Context context) {
        KotlinIntrinsics.checkParameter(context, "context");
        int i = Build.VERSION.SDK_INT;
        AdServicesVersionProvider adServicesVersionProvider = AdServicesVersionProvider.INSTANCE;
        // The extension version is only queried on API level 30 or higher; older devices use 0,
        // which matches neither branch below, so they get null.
        int extensionVersion = i >= 30 ? adServicesVersionProvider.version() : 0;
        TopicsApi topicsApi = null;
        if (extensionVersion >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            KotlinIntrinsics.checkExpression(systemService, "context.getSystemService…opicsManager::class.java)");
            topicsApi = new TopicsApiExt5((TopicsManager) systemService);
        } else if (i >= 30 && adServicesVersionProvider.version() == 4) {
            // Reached only when the version is below 5, so this branch covers exactly version 4; a
            // version of 3, for example, skips both branches.
            Object systemService2 = context.getSystemService(TopicsManager.class);
            KotlinIntrinsics.checkExpression(systemService2, "context.getSystemService…opicsManager::class.java)");
            topicsApi = new TopicsApiExt4((TopicsManager) systemService2);
        }
        if (topicsApi != null) {
            return new TopicsClient(topicsApi);
        }
        // Null tells the caller that Topics is unavailable on this device, so callers must check
        // the result before fetching.
        return null;
    }

    public FutureHandle fetchTopics(TopicsRequest request) {
        KotlinIntrinsics.checkParameter(request, "request");
        // Each call launches a new coroutine, and its result is converted to a future rather than
        // awaited here.
        return FutureConverter.toFuture(CoroutineLaunchers.async(CoroutineScopeFactory.create(MainDispatcherProvider.dispatcher), null, new LoadSourceCoroutine(this, request, null), 3));
    }
}
