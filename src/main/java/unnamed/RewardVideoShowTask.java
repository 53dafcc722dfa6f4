/*
 * Coroutine body that pauses for the delay in invokeSuspend and then shows an already loaded
 * reward video on the stored activity. invoke copies the task through create and runs the copy
 * with Unit, so each launch starts at label 0. invokeSuspend has two states: before the delay, and
 * after it, where show is called.
 */
package unnamed;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class RewardVideoShowTask extends ContinuationLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds 0 on first entry and 1 after the delay; any other value makes invokeSuspend throw.
     */
    int label;
    final ATRewardVideoAd ad;
    final Activity activity;

    @Override
    @Nullable2
    public final Object invoke(@llL1lL111l1lll CoroutineScope scope, @Nullable2 Continuation<? super Unit> completion) {
        return (
                (RewardVideoShowTask) (Object) create(scope, completion))
                .invokeSuspend(Unit.INSTANCE
                );
    }

    public RewardVideoShowTask(ATRewardVideoAd ad, Activity activity,
                               Continuation<? super RewardVideoShowTask> completion) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, (Continuation) completion);
        this.ad = ad;
        this.activity = activity;
    }

    /**
     * XORs data in place with the key cycling from index 0, for exactly data.length bytes, and
     * returns that same array. An empty key throws ArrayIndexOutOfBoundsException unless data is
     * empty too.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        String selfClass = RewardVideoShowTask.class.getName();
        int selfNameLen = selfClass.length();
        int loopEnd = dataLen + selfNameLen - selfNameLen;
        for (int i = 0; i < loopEnd; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] encrypted, byte[] key) {
        byte[] xorResult = xorBytes(encrypted, key);
        return new String(xorResult, StandardCharsets.UTF_8);
    }

    @Override
    @llL1lL111l1lll
    public final Continuation<Unit> create(@Nullable2 Object value, @llL1lL111l1lll Continuation<?> completion) {
        // The new task shares the ad and activity but starts with its own label of 0.
        return (Continuation<Unit>) (Continuation) new RewardVideoShowTask(this.ad, this.activity,
                (Continuation) completion);
    }

    @Override
    @Nullable2
    public final Object invokeSuspend(@llL1lL111l1lll Object $result) {
        Object COROUTINE_SUSPENDED = CoroutineIntrinsics.getCoroutineSuspended();
        switch (this.label) {
            case 0:
                ExceptionFormatter.throwOnFailure($result);
                // Set before suspending so that the resumed call takes case 1 and skips a second
                // delay.
                this.label = 1;
                // wait one second before showing the already loaded ad
                if (mnmMmMmmnnmmMm.i1111iiIiiIiii(1000L, (Continuation<? super Unit>) this) == COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED;
                // When the delay completes at once, break drops through to show without returning.
                break;
            case 1:
                ExceptionFormatter.throwOnFailure($result);
                break;
            default:
                // Only reachable with a label value this class never assigns.
                throw new IllegalStateException(decode(
                        new byte[]{}, new byte[]{}));
        }
        this.ad.show(this.activity);
        return Unit.INSTANCE;
    }
}
