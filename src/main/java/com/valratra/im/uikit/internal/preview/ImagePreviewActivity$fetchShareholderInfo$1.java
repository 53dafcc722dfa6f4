/*
 * Handles the result of the asynchronous shareholder request that loadShareholders starts through
 * the repository. A successful HTTP reply whose body has status 0 passes its shareholder list to
 * the activity's updateShareholders. If the result or the list is missing, an empty list is passed
 * instead. Any other outcome (an HTTP error, a null body, a non-zero status, or a transport
 * failure) shows a short toast and switches the activity to its empty state. The callback holds
 * only a reference to the activity it updates.
 */
package com.valratra.im.uikit.internal.preview;

import android.widget.Toast;

import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.ShareholderInfo;
import com.zenvezo.entsearch.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListUtils;
import org.jetbrains.annotations.NotNull;
import retrofit2.Response;

public final class ImagePreviewActivity$fetchShareholderInfo$1 implements Callback<ApiResponse<ShareholderResponse>> {
    public final ImagePreviewActivity activity;

    public ImagePreviewActivity$fetchShareholderInfo$1(final ImagePreviewActivity activity) {
        this.activity = activity;
    }

    // XOR-decodes the data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int k = 0;
        for (int i = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    @Override
    public void onFailure(@NotNull final Call<ApiResponse<ShareholderResponse>> call2, @NotNull final Throwable t) {
        Intrinsics.checkNotNullParameter(call2, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(t, decodeString(new byte[]{}, new byte[]{}));
        // The toast joins a decoded prefix with the exception message. Duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, decodeString(new byte[]{}, new byte[]{}) + t.getMessage(), 0).show();
        ImagePreviewActivity.refreshEmptyStateFrom(this.activity);
    }

    @Override
    public void onResponse(@NotNull final Call<ApiResponse<ShareholderResponse>> call2, @NotNull final Response<ApiResponse<ShareholderResponse>> response2) {
        Intrinsics.checkNotNullParameter(call2, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(response2, decodeString(new byte[]{}, new byte[]{}));
        final ImagePreviewActivity activity;
        String s;
        if (response2.isSuccessful()) {
            final ApiResponse<ShareholderResponse> apiResponse = response2.body();
            // Status 0 is the only value that takes the success path. For example, an HTTP 200
            // reply whose body has status 1 still ends in the error toast.
            if (apiResponse != null && apiResponse.getStatus() == 0) {
                final ShareholderResponse shareholderResponse = apiResponse.getResult();
                List<ShareholderInfo> list;
                // A null result and a null shareholder list both become an empty list.
                // renderShareholders then turns that into the empty state instead of failing on
                // null.
                if (shareholderResponse == null || (list = shareholderResponse.getShareholders()) == null) {
                    list = ListUtils.emptyList();
                }
                ImagePreviewActivity.updateShareholders(this.activity, list);
                // The early return means the shared toast and empty-state tail below runs only
                // when the request did not succeed.
                return;
            }
            activity = this.activity;
            // Both failure branches only choose the message here, then fall through to the shared
            // toast below.
            s = decodeString(new byte[]{}, new byte[]{});
        }
        else {
            activity = this.activity;
            s = decodeString(new byte[]{}, new byte[]{});
        }
        Toast.makeText(activity, s, 0).show();
        ImagePreviewActivity.refreshEmptyStateFrom(this.activity);
    }
}
