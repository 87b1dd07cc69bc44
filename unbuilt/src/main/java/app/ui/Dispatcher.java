/*
 * Bundles many small callback interfaces into one class whose behaviour is chosen by the int kind
 * passed at construction. getFlagValue maps kinds 21 to 27 to separate measurement flag reads,
 * with any other kind falling to the last branch. createExecutor returns a DefaultExecutor for
 * kind 10 and a cached thread pool otherwise. The other overrides ignore kind: several are empty,
 * the bitmap methods wrap Bitmap.createBitmap and recycle, and throwFailure rethrows its argument
 * unchecked. Two static helpers build GradientSpec objects from packed float coordinates.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.internal.zadc;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpj;
import com.google.android.gms.internal.measurement.zzqa;
import com.google.android.gms.internal.measurement.zzqb;
import com.google.android.gms.internal.measurement.zzrk;
import com.google.android.gms.internal.measurement.zzrl;
import com.google.android.gms.measurement.internal.zzfy;

import concurrent.ThreadFactories;
import concurrent.Provider;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import ui.BackendRequest;

public class Dispatcher implements disk.CacheStore, bitmap.BitmapProvider, analytics.EventLogger, failures.FailureHandler, disk.StoreFactory, values.ValueSource, factories.InstanceFactory, Provider, loader.LoaderFactory, cache.CacheListener {
    /**
     * Shared instances for the flag kinds read in getFlagValue; only the kind value decides what
     * they return.
     */
    public static final Dispatcher BOOLEAN_FLAG_A = new Dispatcher(21);
    public static final Dispatcher BOOLEAN_FLAG_B = new Dispatcher(22);
    public static final Dispatcher LIST_SOURCE_A = new Dispatcher(23);
    public static final Dispatcher LIST_SOURCE_B = new Dispatcher(24);
    public static final Dispatcher LIST_SOURCE_C = new Dispatcher(25);
    public static final Dispatcher LIST_SOURCE_D = new Dispatcher(26);
    public static final Dispatcher LIST_SOURCE_E = new Dispatcher(27);
    public static final Dispatcher LIST_SOURCE_F = new Dispatcher(28);
    /**
     * Selector checked only in getFlagValue and createExecutor; the zadc constructor sets it to 6.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
    // Points are packed with x in the high 32 bits and y in the low 32 bits
    public static graphics.GradientSpec createBoundsFromZeroToInfinityY(List items) {
        // Operator precedence makes this (xBits << 32) | (yBits & 0xffffffffL); the mask stops a
        // negative y bit pattern from sign-extending over the x half. Both bit patterns here are
        // zero, so start is 0L.
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        // End keeps x at 0 and puts positive infinity in the low y half, so the span runs from the
        // origin along y without bound.
        long end = (long) Float.floatToRawIntBits(0.0f) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new graphics.GradientSpec(items, start, end);
    }
    public static graphics.GradientSpec createBoundsFromZeroToInfinityX(List items) {
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        // Mirror of the Y variant: infinity goes in the high x half and y stays 0.
        long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        return new graphics.GradientSpec(items, start, end);
    }



    @Override
    public Object getFlagValue() {
        switch (kind) {
            // Kinds 21 and 22 box a boolean with new Boolean, which allocates a fresh object each
            // call instead of reusing Boolean.TRUE or FALSE.
            case 21: {
                zzpi holder = zzpi.c;
                return new Boolean(((zzpj) holder.b.b).zzb());
            }
            case 22: {
                zzqa holder = zzqa.c;
                return new Boolean(((zzqb) holder.b.b).K());
            }
            case 23: {
                // Reading the field makes sure zzfy is initialized
                List flagList = zzfy.a;
                zzrk holder = zzrk.c;
                return ((zzrl) holder.b.b).K();
            }
            case 24: {
                List flagList = zzfy.a;
                return zzpc.c.get().R();
            }
            case 25: {
                List flagList = zzfy.a;
                // Cases 25 and 26 narrow the result to int before boxing, so callers get an
                // Integer.
                return (int) zzpc.c.get().w();
            }
            case 26: {
                List flagList = zzfy.a;
                return (int) zzpc.c.get().W();
            }
            case 27: {
                List flagList = zzfy.a;
                return zzpc.c.get().v();
            }
            // Any kind other than 21 to 27 lands here, including 28 and the non-flag kinds.
            default: {
                List flagList = zzfy.a;
                return zzpc.c.get().v0();
            }
        }
    }

    @Override
    public void onDataReceived(keys.CacheKey key, BackendRequest backendRequest) {
    }

    @Override
    public File getCacheFile(keys.CacheKey key) {
        // No cache file is ever supplied; callers get null for every key.
        return null;
    }

    @Override
    public Bitmap createBitmap(int width, int height) {
        // ARGB_8888 stores four bytes per pixel, so a 100 by 100 bitmap takes about 40,000 bytes.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public Bitmap createBitmapWithConfig(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // After recycle the bitmap's pixels are released and it can no longer be drawn.
        bitmap.recycle();
    }
    @Override
    public Object throwFailure(failures.FailureException failure) {
        // sneakyThrow always throws, so this throw only gives the compiler a path that ends the
        // method; T is inferred as RuntimeException here.
        throw sneakyThrow(failure);
    }

    @Override
    public loader.Loader createLoader(loader.MultiLoaderFactory multiModelLoaderFactory) {
        // Builds the SourceModel to InputStream loader from the given factory and wraps it.
        return new loader.DelegatingLoader(multiModelLoaderFactory.build(loader.SourceModel.class, InputStream.class), 1);
    }
    @Override
    public void logAnalyticsSkipped(Bundle bundle) {
        // Level 3 is Log.DEBUG; the bundle is ignored, and nothing is logged unless debug logging
        // is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onResult(Object obj) {
    }

    @Override
    public void onComplete() {
    }
    @Override
    public Object createExecutor() {
        switch (kind) {
            case 10:
                return new tasks.DefaultExecutor();
            default:
                // A cached pool reuses idle threads and creates new ones on demand with no upper
                // bound, naming them from the given pattern.
                return Executors.newCachedThreadPool(ThreadFactories.namedThreadFactory("grpc-okhttp-%d"));
        }
    }

    /**
     * The object must be an ExecutorService, such as the pool from createExecutor's default
     * branch, or the cast throws ClassCastException. shutdown lets queued tasks finish but accepts
     * no new ones.
     */
    @Override
    public void shutdownExecutor(Object obj) {
        ((ExecutorService) ((Executor) obj)).shutdown();
    }
    /**
     * The argument is unused; only kind 6 is recorded.
     */
    public Dispatcher(zadc source) {
        this.kind = 6;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast does no runtime check and the original throwable
        // propagates unchanged, checked or not.
        throw (T) thrown;
    }
}
