/*
 * Adapts a Retrofit callback for the company-basic endpoint so that the caller receives only the
 * inner CompanyBasicInfo. onFailure passes transport errors through unchanged. onResponse turns
 * every HTTP outcome into a Response.success holding an ApiResponse, so the wrapped callback must
 * read the status field, not the HTTP code, to detect errors. Data is delivered only when the
 * envelope status is 0 and a basic record is present; every other case delivers a null result with
 * a nonzero status.
 */
package unnamed;

import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.CompanyBasicResponse;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Unwraps the basic company information and passes it on to the given callback.
public final class CompanyBasicCallback implements Callback<ApiResponse<CompanyBasicResponse>> {
   final Callback<ApiResponse<CompanyBasicInfo>> callback;

   public CompanyBasicCallback(Callback<ApiResponse<CompanyBasicInfo>> callback) {
      this.callback = callback;
   }

   /**
    * XORs data in place with key and returns the same array. The class-name lengths cancel, so the
    * loop covers data.length bytes. keyIndex wraps to 0 at the key length, so a 3-byte key over 5
    * bytes uses indices 0,1,2,0,1. Non-empty data with an empty key throws
    * ArrayIndexOutOfBoundsException.
    */
   private static byte[] xorDecode(byte[] data, byte[] key) {
      int length = data.length;
      int keyLength = key.length;
      int i = 0;
      int keyIndex = 0;
      while (i < CompanyBasicCallback.class.getName().length() + length
              - CompanyBasicCallback.class.getName().length()) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[i] ^= key[keyIndex];
         i++;
         keyIndex++;
      }
      return data;
   }

   /**
    * The decode overwrites the caller's data array, and the XORed bytes are then read as UTF-8.
    */
   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = xorDecode(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   @Override
   public void onFailure(@NotNull Call<ApiResponse<CompanyBasicResponse>> call, @NotNull Throwable t) {
      Intrinsics.checkNotNullParameter(call, decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(t, decodeString(new byte[]{}, new byte[]{}));
      // The raw cast works because generic types are erased at runtime, so the same call object is
      // handed on.
      this.callback.onFailure((Call<ApiResponse<CompanyBasicInfo>>) (Call) call, t);
   }

   @Override
   public void onResponse(@NotNull Call<ApiResponse<CompanyBasicResponse>> call, @NotNull Response<ApiResponse<CompanyBasicResponse>> response) {
      Intrinsics.checkNotNullParameter(call, decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(response, decodeString(new byte[]{}, new byte[]{}));
      boolean successful = response.isSuccessful();
      // This value is used only when the body is missing. A null body reports status 1, while a
      // nonzero body status such as 3 is passed through as 3.
      int errorStatus = 1;
      Callback target;
      Response reply;
      ApiResponse fallback;
      if (successful) {
         ApiResponse<CompanyBasicResponse> apiResponse = response.body();
         if (apiResponse == null || apiResponse.getStatus() != 0) {
            Callback<ApiResponse<CompanyBasicInfo>> errorTarget = this.callback;
            if (apiResponse != null) {
               errorStatus = apiResponse.getStatus();
            }
            String msg;
            if (apiResponse == null || (msg = apiResponse.getMsg()) == null) {
               msg = decodeString(new byte[]{},
                       new byte[]{});
            }
            errorTarget.onResponse((Call<ApiResponse<CompanyBasicInfo>>) (Call) call,
                    Response.success(new ApiResponse<>(errorStatus, msg, null)));
            return;
         }
         CompanyBasicResponse result = apiResponse.getResult();
         CompanyBasicInfo basic;
         if (result != null) {
            basic = result.getBasic();
         } else {
            basic = null;
         }
         // An envelope with status 0 but no result or no basic section is still reported with
         // status 1 and a null result.
         if (basic != null) {
            int status = apiResponse.getStatus();
            String msg = apiResponse.getMsg();
            ApiResponse basicResponse = new ApiResponse<>(status, msg, basic);
            target = this.callback;
            reply = Response.success(basicResponse);
         } else {
            target = this.callback;
            String message = decodeString(new byte[]{},
                    new byte[]{});
            fallback = new ApiResponse<>(1, message, null);
            reply = Response.success(fallback);
         }
      } else {
         target = this.callback;
         String message = decodeString(new byte[]{}, new byte[]{});
         fallback = new ApiResponse<>(1, message, null);
         reply = Response.success(fallback);
      }
      target.onResponse(call, reply);
   }
}
