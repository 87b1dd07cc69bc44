/*
 * Serves several roles, with tag marking the role and payload holding matching data. The
 * constructors build a spline estimate, polynomial curve segments, audio attributes, a latch or
 * counter, spring animations, a wrapped spec, or a completion observer. Each callback and spec
 * method casts payload to the type its role needs, so a call on a value built for another role
 * throws ClassCastException. The latch callbacks count down on success, failure or cancel; the
 * spec methods delegate to a TaggedSpec; getItem picks spring animations by tag.
 */
package animation;

import android.media.AudioAttributes;
import app.completable.CompletionSource;
import app.disposable.DisposableResource;
import app.observer.CompletionObserver;
import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioConfig;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import counter.IntRecorder;
import fling.SplineEstimate;
import java.util.concurrent.CountDownLatch;
import media.Platform;
import motion.CurveSegment;
import motion.FloatAnimation;
import motion.FloatVector;
import motion.SpecArrays;
import motion.SpringFloatAnimation;
import motion.VectorizedSpec;
import spec.TaggedSpec;
import unit.DensityScope;

public final class TaggedValue implements OnSuccessListener, OnFailureListener, OnCanceledListener, VectorizedSpec,
        BannerAdEventListener, CompletionObserver {
    public final int tag;
    public final Object payload;

    /**
     * This generic constructor stores tag and payload as given and does not check that they match.
     */
    public TaggedValue(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public TaggedValue(DensityScope scope) {
        this.tag = 0;
        float friction = ScrollDefaults.scrollFriction;
        SplineEstimate splineBasedEstimate = new SplineEstimate(0);
        splineBasedEstimate.friction = friction;
        float density = scope.getDensity();
        float decelerationRate = FlingDefaults.decelerationRate;
        // physicalCoefficient scales with screen density. For example, density 2 gives 2 ×
        // 386.0878 × 160 × 0.84, about 103780.
        splineBasedEstimate.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
        this.payload = splineBasedEstimate;
    }

    public TaggedValue(int[] easingModes, float[] timePoints, float[][] values) {
        this.tag = 4;
        // n time points give n − 1 segments. values needs n rows and easingModes needs at least n
        // − 1 entries, or the array reads go out of bounds.
        int segments = timePoints.length - 1;
        CurveSegment[][] polynomialSegments = new CurveSegment[segments][];
        int previousMode = 1;
        int mode = 1;
        for (int i = 0; i < segments; i++) {
            // Codes 0, 4 and 5 map to modes 3, 4 and 5. Codes 1 and 2 set both mode and
            // previousMode. Any other code keeps the previous segment's mode, and the starting
            // mode is 1.
            switch (easingModes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    previousMode = 1;
                    mode = previousMode;
                    break;
                case 2:
                    previousMode = 2;
                    mode = previousMode;
                    break;
                case 3:
                    // alternates the arc direction of the previous arc
                    previousMode = previousMode != 1 ? 1 : 2;
                    // For example, starting from previousMode 1, two segments with code 3 get
                    // modes 2 and then 1.
                    mode = previousMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            float[] start = values[i];
            int next = i + 1;
            float[] end = values[next];
            float startTime = timePoints[i];
            float endTime = timePoints[next];
            // Coordinates are read in pairs, one curve per pair. A row of 4 values gives 2 curves,
            // one from indices 0–1 and one from indices 2–3.
            int count = start.length / 2 + start.length % 2;
            CurveSegment[] segmentCurves = new CurveSegment[count];
            for (int j = 0; j < count; j++) {
                int first = j * 2;
                int second = first + 1;
                segmentCurves[j] = new CurveSegment(mode, startTime, endTime, start[first], start[second], end[first], end[second]);
            }
            polynomialSegments[i] = segmentCurves;
        }
        this.payload = polynomialSegments;
    }

    public TaggedValue(CompletionSource source, CompletionObserver observer) {
        this.tag = 14;
        // Only the observer is kept, and the completion callbacks forward to it.
        this.payload = observer;
    }

    public TaggedValue(AudioConfig audioConfig) {
        this.tag = 1;
        // Content type 0 and usage 1 are the AudioAttributes constants CONTENT_TYPE_UNKNOWN and
        // USAGE_MEDIA.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = Platform.SDK_INT;
        // The extra builder steps run only on API 29 and on API 32 or newer, so older devices get
        // the base attributes.
        if (sdkInt >= 29) {
            AudioApi29.apply(builder, 1);
        }
        if (sdkInt >= 32) {
            AudioApi32.apply(builder, 0);
        }
        this.payload = builder.build();
    }

    public TaggedValue(int tag) {
        this.tag = tag;
        switch (tag) {
            case 3:
                // With a count of 1, a single onSuccess, onFailure or onCanceled call releases any
                // thread waiting on the latch.
                this.payload = new CountDownLatch(1);
                return;
            default:
                this.payload = new IntRecorder(8);
                return;
        }
    }

    public TaggedValue(float start, float stop, FloatVector floatList) {
        this.tag = 8;
        int[] specValues = SpecArrays.VALUES;
        // With a list there is one spring per element; without one there is a single spring. Both
        // are wrapped in the TaggedSpec that the spec methods below delegate to.
        TaggedValue animations = floatList != null ? new TaggedValue(floatList, start, stop) : new TaggedValue(start, stop);
        this.payload = new TaggedSpec(animations, 24);
    }

    public TaggedValue(FloatVector floatList, float start, float stop) {
        this.tag = 5;
        int size = floatList.size();
        SpringFloatAnimation[] animations = new SpringFloatAnimation[size];
        for (int i = 0; i < size; i++) {
            // Each spring gets the shared start and stop values and its own third argument from
            // the list.
            animations[i] = new SpringFloatAnimation(start, stop, floatList.get(i));
        }
        this.payload = animations;
    }

    public TaggedValue(float start, float stop) {
        this.tag = 6;
        // The single-spring form uses 0.01f as its third argument.
        this.payload = new SpringFloatAnimation(start, stop, 0.01f);
    }

    /**
     * Forwards to the observer kept by the tag 14 constructor.
     */
    @Override
    public void onComplete() {
        ((CompletionObserver) this.payload).onComplete();
    }

    @Override
    public void onSubscribe(DisposableResource subscription) {
        ((CompletionObserver) this.payload).onSubscribe(subscription);
    }

    /**
     * The cast and the getClass call throw unless payload is a non-null TaggedSpec; when they
     * pass, the result is always false.
     */
    @Override
    public boolean isInfinite() {
        TaggedSpec spec = (TaggedSpec) this.payload;
        spec.getClass();
        return false;
    }

    /**
     * durationNanos and the value and velocity methods all pass their arguments unchanged to the
     * wrapped TaggedSpec.
     */
    @Override
    public long durationNanos(FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        return ((TaggedSpec) this.payload).durationNanos(initialValue, targetValue, initialVelocity);
    }

    public void update(int count, boolean direction) {
        IntRecorder recorder = (IntRecorder) this.payload;
        // Only a true direction records the count; a false one just checks that the recorder is
        // non-null.
        if (direction) {
            recorder.record(count);
            return;
        }
        recorder.getClass();
    }

    public FloatAnimation getItem(int index) {
        // Tag 5 returns the spring at index, tag 6 returns the single spring whatever the index,
        // and any other tag returns payload cast to FloatAnimation.
        switch (this.tag) {
            case 5:
                return ((SpringFloatAnimation[]) this.payload)[index];
            case 6:
                return (SpringFloatAnimation) this.payload;
            default:
                return (FloatAnimation) this.payload;
        }
    }

    @Override
    public FloatVector valueAt(long playTimeNanos, FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        return ((TaggedSpec) this.payload).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public FloatVector endVelocity(FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        return ((TaggedSpec) this.payload).endVelocity(initialValue, targetValue, initialVelocity);
    }

    /**
     * Success, failure and cancel all count the latch down, so a waiting thread is released
     * whatever the outcome.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * An error reaches the observer as onComplete, and the throwable itself is not passed on.
     */
    @Override
    public void onError(Throwable throwable) {
        ((CompletionObserver) this.payload).onComplete();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public FloatVector velocityAt(long playTimeNanos, FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        return ((TaggedSpec) this.payload).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
