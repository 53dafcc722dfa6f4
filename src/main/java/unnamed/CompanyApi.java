/*
 * Declares Retrofit GET endpoints for enterprise keyword search, basic registration info, change
 * records and shareholders, each in a Call-returning form and a suspend form that takes a Kotlin
 * Continuation. Every endpoint sends the appkey query, and the lookup endpoints accept any mix of
 * company name, credit code, registration number and organization code; Retrofit leaves out a
 * query parameter whose value is null. The nested helper class fills in defaults: each static
 * method takes the interface instance, the arguments, a bit mask and a reserved slot, nulls the
 * arguments whose bits are set, then forwards to the matching interface method.
 */
package unnamed;

import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.ChangeRecordResponse;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.CompanyBasicResponse;
import com.zenvezo.entsearch.entity.SearchResponse;
import com.zenvezo.entsearch.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 工商相关API端点的接口。
 */
public interface CompanyApi {

    /**
     * 根据关键字搜索企业列表。
     *
     * @param appKey 接口认证密钥。
     * @param keyword 搜索关键字，例如公司名称或统一社会信用代码。
     * @param page 请求的结果页数。
     * @param pageSize 返回的结果数量。
     * @return 包含企业列表搜索结果的响应。
     */
    @GET("enterprise/search")
    @NonNullValue Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> searchCompanies(
            @Query("appkey") @NonNullValue String appKey,
            @Query("keyword") @NonNullValue String keyword,
            @Query("page") @NullableValue Integer page,
            @Query("pagesize") @NullableValue Integer pageSize
    );

    /**
     * Suspend counterpart of searchCompanies: Retrofit resumes the trailing Continuation with the
     * whole Response rather than only the body, so a non-2xx status reaches the caller as a
     * Response instead of an exception. Under Kotlin's suspend convention, the returned Object is
     * either the result or the coroutine-suspended marker.
     */
    @GET("enterprise/search")
    @NullableValue Object searchCompaniesSuspend(
            @Query("appkey") @NonNullValue String appKey,
            @Query("keyword") @NonNullValue String keyword,
            @Query("page") @NullableValue Integer page,
            @Query("pagesize") @NullableValue Integer pageSize,
            @NonNullValue Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation
    );

    /**
     * 根据查询条件获取企业的基本工商信息。
     *
     * @param appKey 接口认证密钥。
     * @param company 公司名称。
     * @param creditNo 统一社会信用代码。
     * @param regNo 工商注册号。
     * @param orgNo 组织机构代码。
     * @return 包含企业基本信息的响应。
     */
    @GET("enterprise/query")
    @NonNullValue Call<ApiResponse<CompanyBasicResponse>> getCompanyBasic(
            @Query("appkey") @NonNullValue String appKey,
            @Query("company") @NullableValue String company,
            @Query("creditno") @NullableValue String creditNo,
            @Query("regno") @NullableValue String regNo,
            @Query("orgno") @NullableValue String orgNo
    );

    /**
     * Suspend form of getCompanyBasic with the same query mapping; the caller inspects the
     * Response for status and body.
     */
    @GET("enterprise/query")
    @NullableValue Object getCompanyBasicSuspend(
            @Query("appkey") @NonNullValue String appKey,
            @Query("company") @NullableValue String company,
            @Query("creditno") @NullableValue String creditNo,
            @Query("regno") @NullableValue String regNo,
            @Query("orgno") @NullableValue String orgNo,
            @NonNullValue Continuation<? super Response<ApiResponse<CompanyBasicResponse>>> continuation
    );

    /**
     * 获取企业的工商变更记录。
     *
     * @param appKey 接口认证密钥。
     * @param company 公司名称。
     * @param creditNo 统一社会信用代码。
     * @param regNo 工商注册号。
     * @param orgNo 组织机构代码。
     * @return 包含工商变更记录的响应。
     */
    @GET("enterprise/changerecord")
    @NonNullValue Call<ApiResponse<ChangeRecordResponse>> getChangeRecords(
            @Query("appkey") @NonNullValue String appKey,
            @Query("company") @NullableValue String company,
            @Query("creditno") @NullableValue String creditNo,
            @Query("regno") @NullableValue String regNo,
            @Query("orgno") @NullableValue String orgNo
    );

    /**
     * Suspend form of getChangeRecords; null identifiers are left out of the query exactly as in
     * the Call form.
     */
    @GET("enterprise/changerecord")
    @NullableValue Object getChangeRecordsSuspend(
            @Query("appkey") @NonNullValue String appKey,
            @Query("company") @NullableValue String company,
            @Query("creditno") @NullableValue String creditNo,
            @Query("regno") @NullableValue String regNo,
            @Query("orgno") @NullableValue String orgNo,
            @NonNullValue Continuation<? super Response<ApiResponse<ChangeRecordResponse>>> continuation
    );

    /**
     * 获取企业的股东信息。
     *
     * @param appKey 接口认证密钥。
     * @param company 公司名称。
     * @param creditNo 统一社会信用代码。
     * @param regNo 工商注册号。
     * @param orgNo 组织机构代码。
     * @return 包含股东信息的响应。
     */
    @GET("enterprise/shareholder")
    @NonNullValue Call<ApiResponse<ShareholderResponse>> getShareholders(
            @Query("appkey") @NonNullValue String appKey,
            @Query("company") @NullableValue String company,
            @Query("creditno") @NullableValue String creditNo,
            @Query("regno") @NullableValue String regNo,
            @Query("orgno") @NullableValue String orgNo
    );

    /**
     * Suspend form of getShareholders, resumed with the full Response so HTTP errors are not
     * thrown.
     */
    @GET("enterprise/shareholder")
    @NullableValue Object getShareholdersSuspend(
            @Query("appkey") @NonNullValue String appKey,
            @Query("company") @NullableValue String company,
            @Query("creditno") @NullableValue String creditNo,
            @Query("regno") @NullableValue String regNo,
            @Query("orgno") @NullableValue String orgNo,
            @NonNullValue Continuation<? super Response<ApiResponse<ShareholderResponse>>> continuation
    );

    // 默认参数辅助方法：mask 中被置位的参数以 null 代替。
    final class CompanyApiDefaults {
        /**
         * Decodes by XOR-ing the source with the key and reading the result as UTF-8; because
         * xorBytes works in place, the sourceBytes array passed in is overwritten.
         */
        public static String xorToString(byte[] sourceBytes, byte[] keyBytes) {
            byte[] xorBytes = xorBytes(sourceBytes, keyBytes);
            return new String(xorBytes, StandardCharsets.UTF_8);
        }

        /**
         * Mask bits follow parameter position: 1 is appKey, 2 keyword, 4 page, 8 pageSize. Only 4
         * and 8 are tested, so appKey and keyword are always forwarded. For example, mask 12 sends
         * both page and pageSize as null, while mask 4 nulls only page.
         */
        public static Object defaultSearchCompaniesSuspend(
                CompanyApi $this,
                String $appKey,
                String keyword,
                Integer page,
                Integer pageSize,
                Continuation continuation,
                int mask,
                Object $reserved
        ) {
            // Any non-null reserved value throws UnsupportedOperationException before the
            // interface is called, so no request is built.
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));
            // The continuation is passed through unchanged, and whatever the suspend method
            // returns (value or suspension marker) goes straight back to the caller.
            return $this.searchCompaniesSuspend(
                    $appKey,
                    keyword,
                    (mask & 4) != 0 ? null : page,
                    (mask & 8) != 0 ? null : pageSize,
                    continuation
            );
        }

        /**
         * Bits 2, 4, 8 and 16 null company, creditNo, regNo and orgNo in that order; bit 1 is
         * never tested, so appKey is always sent. Mask 30 nulls all four identifiers, leaving only
         * the appkey query.
         */
        public static Call defaultGetCompanyBasic(
                CompanyApi $this,
                String $appKey,
                String $companyName,
                String $creditNo,
                String $regNo,
                String $orgNo,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));

            // Each identifier is masked independently, so mask 6 drops company and creditNo but
            // still sends regNo and orgNo.
            return $this.getCompanyBasic(
                    $appKey,
                    (mask & 2) != 0 ? null : $companyName,
                    (mask & 4) != 0 ? null : $creditNo,
                    (mask & 8) != 0 ? null : $regNo,
                    (mask & 16) != 0 ? null : $orgNo
            );
        }

        /**
         * Same bit layout as defaultGetCompanyBasic; the Continuation is not part of the mask and
         * is always forwarded.
         */
        public static Object defaultGetCompanyBasicSuspend(
                CompanyApi $this,
                String $appKey,
                String $companyName,
                String $creditNo,
                String $regNo,
                String $orgNo,
                Continuation continuation,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));

            // Returns the suspend method's Object directly, so suspension propagates to the caller
            // without extra handling.
            return $this.getCompanyBasicSuspend(
                    $appKey,
                    (mask & 2) != 0 ? null : $companyName,
                    (mask & 4) != 0 ? null : $creditNo,
                    (mask & 8) != 0 ? null : $regNo,
                    (mask & 16) != 0 ? null : $orgNo,
                    continuation
            );
        }

        /**
         * Shareholder suspend helper with the company lookup layout: bit 2 company, 4 creditNo, 8
         * regNo, 16 orgNo.
         */
        public static Object defaultGetShareholdersSuspend(
                CompanyApi $this,
                String $appKey,
                String $companyName,
                String $creditNo,
                String $regNo,
                String $orgNo,
                Continuation continuation,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));

            return $this.getShareholdersSuspend(
                    $appKey,
                    (mask & 2) != 0 ? null : $companyName,
                    (mask & 4) != 0 ? null : $creditNo,
                    (mask & 8) != 0 ? null : $regNo,
                    (mask & 16) != 0 ? null : $orgNo,
                    continuation
            );
        }

        /**
         * The first String parameter, named string, plays the appKey role and is forwarded without
         * any mask check.
         */
        public static Call defaultGetShareholders(
                CompanyApi $this,
                String string,
                String companyName,
                String creditNo,
                String regNo,
                String orgNo,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));

            // Mask 16 here keeps company, creditNo and regNo and sends only orgNo as null.
            return $this.getShareholders(
                    string,
                    (mask & 2) != 0 ? null : companyName,
                    (mask & 4) != 0 ? null : creditNo,
                    (mask & 8) != 0 ? null : regNo,
                    (mask & 16) != 0 ? null : orgNo
            );
        }

        /**
         * Change-record suspend helper; it shares the bit layout and the reserved-slot check with
         * the other lookup helpers.
         */
        public static Object defaultGetChangeRecordsSuspend(
                CompanyApi $this,
                String $appKey,
                String $companyName,
                String $creditNo,
                String $regNo,
                String $orgNo,
                Continuation continuation,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));

            return $this.getChangeRecordsSuspend(
                    $appKey,
                    (mask & 2) != 0 ? null : $companyName,
                    (mask & 4) != 0 ? null : $creditNo,
                    (mask & 8) != 0 ? null : $regNo,
                    (mask & 16) != 0 ? null : $orgNo,
                    continuation
            );
        }

        /**
         * Call-returning change-record helper; the returned Call has not run yet, so the caller
         * still has to execute or enqueue it.
         */
        public static Call defaultGetChangeRecords(
                CompanyApi $this,
                String $appKey,
                String $companyName,
                String $creditNo,
                String $regNo,
                String $orgNo,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0], new byte[0]));
            // Mask 8 drops only regNo; mask 0 forwards every argument as given.
            return $this.getChangeRecords(
                    $appKey,
                    (mask & 2) != 0 ? null : $companyName,
                    (mask & 4) != 0 ? null : $creditNo,
                    (mask & 8) != 0 ? null : $regNo,
                    (mask & 16) != 0 ? null : $orgNo
            );
        }

        /**
         * Search helper with the same layout as defaultSearchCompaniesSuspend: bit 4 page, bit 8
         * pageSize, while appKey and keyword are always passed.
         */
        public static Call defaultSearchCompanies(
                CompanyApi $this,
                String $appKey,
                String keyword,
                Integer page,
                Integer pageSize,
                int mask,
                Object $reserved
        ) {
            if ($reserved != null)
                throw new UnsupportedOperationException(CompanyApiDefaults.xorToString(new byte[0],
                        new byte[0]));
            // A caller that sets bit 2 still has its keyword sent, because that bit is never
            // checked here.
            return $this.searchCompanies(
                    $appKey,
                    keyword,
                    (mask & 4) != 0 ? null : page,
                    (mask & 8) != 0 ? null : pageSize
            );
        }

        // 以循环使用的密钥逐字节异或，原地修改 sourceBytes
        private static byte[] xorBytes(byte[] sourceBytes, byte[] keyBytes) {
            // Array lengths are read once, so the loop bound and the key wrap point stay fixed for
            // the whole pass.
            final int sourceLength = sourceBytes.length;
            final int keyBytesLength = keyBytes.length;
            // The two class-name length terms cancel, so i runs from 0 to sourceLength minus 1 and
            // j moves through the key in step with it.
            for (
                int i = 0, j = 0;
                i < sourceLength + CompanyApiDefaults.class.getName().length() - CompanyApiDefaults.class.getName().length();
                i++, j++) {
                // Wrapping j reuses the key cyclically; with a 5-byte source and a 2-byte key, the
                // key indices used are 0, 1, 0, 1, 0.
                if (j >= keyBytesLength) {
                    j = 0;
                }
                // An empty source skips the loop entirely, but an empty key with a non-empty
                // source reaches keyBytes[0] and throws ArrayIndexOutOfBoundsException.
                sourceBytes[i] = (byte) (sourceBytes[i] ^ keyBytes[j]);
            }
            // Returns the same array object it was given, now holding the XOR result; XOR-ing it
            // again with the same key restores the original bytes.
            return sourceBytes;
        }
    }
}
