/*
 * Gives access to a Retrofit CompanyApi service in two styles. Callback methods enqueue a call and
 * hand the ApiResponse to the caller; for basic info, the response first passes through
 * CompanyBasicCallback. Suspend-style fetch methods take a Continuation and return a KotlinResult.
 * Each fetch method is a two-state machine: label 0 builds a request lambda and passes it with the
 * state object to runWithContinuation, and label 1 is re-entered with the finished value. On
 * success, the value is reshaped into the list or record the caller wants. Companion.getInstance
 * creates one shared repository lazily.
 */
package unnamed;

import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.ChangeRecord;
import com.zenvezo.entsearch.entity.ChangeRecordResponse;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;
import com.zenvezo.entsearch.entity.CompanyBasicResponse;
import com.zenvezo.entsearch.entity.CompanyItem;
import com.zenvezo.entsearch.entity.ExecutiveInfo;
import com.zenvezo.entsearch.entity.LegalPersonInfo;
import com.zenvezo.entsearch.entity.SearchResponse;
import com.zenvezo.entsearch.entity.ShareholderInfo;
import com.zenvezo.entsearch.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompanyRepository extends ApiRequestHelper {
    /**
     * Entry point for the shared repository through Companion.getInstance.
     */
    @NotNull
    public static final CompanyRepository.Companion Companion = new CompanyRepository.Companion(null);
    /**
     * Each repository builds its own Retrofit proxy from the shared ApiClient service when it is
     * constructed. Every request below uses this field, directly or through getApiService.
     */
    private final CompanyApi apiService = ApiClient.INSTANCE.getService().create(CompanyApi.class);
    /**
     * volatile, so a repository published inside the Companion lock is seen fully constructed by
     * threads that read it without taking the lock.
     */
    @Nullable
    private static volatile CompanyRepository INSTANCE;

    /**
     * Returns the current value without creating anything, so it yields null until
     * Companion.getInstance has run once.
     */
    public static final CompanyRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Fills in default arguments for searchCompanies. Bit 2 of mask clears c and bit 4 clears
     * companyId; keyword and continuation always pass through, and marker is ignored. For example,
     * mask 6 sends both integers as null, while mask 2 keeps companyId.
     */
    public static Object searchCompaniesDefault(CompanyRepository repository, String keyword, Integer c, Integer companyId, Continuation continuation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            c = null;
        }

        if ((mask & 4) != 0) {
            companyId = null;
        }

        return repository.searchCompanies(keyword, c, companyId, continuation);
    }

    // XOR-decodes the data in place with a repeating key.
    private static byte[] xorDecode(byte[] encrypted, byte[] Key) {
        // The loop bound reduces to dataLength, because the class-name length is added and then
        // subtracted. keyIndex wraps to 0, so a 2-byte key over 5 bytes uses indices 0,1,0,1,0.
        // Non-empty data with an empty key throws ArrayIndexOutOfBoundsException.
        int dataLength = encrypted.length;
        int keyLength = Key.length;
        int keyIndex = 0;

        for(int i = 0; i < dataLength + CompanyRepository.class.getName().length() - CompanyRepository.class.getName().length(); ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            encrypted[i] ^= Key[keyIndex];
            keyIndex++;
        }
        return encrypted;
    }

    /**
     * The nested request classes read the service through this accessor, passing
     * CompanyRepository.this.
     */
    public static final CompanyApi getApiService(CompanyRepository repository) {
        return repository.apiService;
    }

    /**
     * The passed array is overwritten by the in-place decode, then read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorDecode(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Companion.getInstance calls this while holding the Companion lock, after its second null
     * check.
     */
    public static final void setInstance(CompanyRepository instance) {
        INSTANCE = instance;
    }

    /**
     * Returns a KotlinResult holding the company's shareholders followed by its executives, both
     * as ShareholderInfo. When the request suspends, it returns the suspension marker instead.
     */
    @Nullable
    public final Object fetchShareholders(@NotNull String companyId,
            @NotNull Continuation<? super KotlinResult<? extends List<ShareholderInfo>>> continuation) {
        // Keeps the state of this call between suspensions.
        final class FetchShareholdersContinuation extends ContinuationImpl {
            /**
             * The value delivered on resume, read only in the label 1 branch.
             */
            Object result;
            /**
             * State index of the machine: 0 before the request, 1 after it. The sign bit is set
             * while a resume is in progress.
             */
            int label;

            public FetchShareholdersContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                // Setting the sign bit marks this object as resuming, so the re-entry below reuses
                // it instead of wrapping it. The null companyId is never read on that path,
                // because label 1 only uses the stored result.
                this.label |= 0x80000000;
                Object outcome = CompanyRepository.this.fetchShareholders(null, this);
                // A further suspension is passed up unchanged; a finished value is boxed back into
                // a KotlinResult for the caller that resumed this object.
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return KotlinResult.box(outcome);
            }
        }
        FetchShareholdersContinuation cont;
        found: {
            // A continuation of this class is reused only if its sign bit is set. One without the
            // flag belongs to an outer caller and gets wrapped in a new state object.
            if ((Object) continuation instanceof FetchShareholdersContinuation) {
                cont = (FetchShareholdersContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the sign bit: 0x80000001 becomes 1, so
                    // the checks below see the real state.
                    cont.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            cont = new FetchShareholdersContinuation(continuation);
        }
        Object result = cont.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = cont.label;
        Object outcome;
        // Label 1 means the request finished after suspending. Any label other than 0 or 1 is an
        // invalid state and throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{},
                        new byte[]{}));
            }
            // A failed resume value is rethrown here; otherwise the stored KotlinResult is unboxed
            // to the value that is reshaped below.
            ResultKt.throwOnFailure(result);
            outcome = ((KotlinResult) result).unbox();
        } else {
            // First entry: a failed starting value is rethrown before any request is made.
            ResultKt.throwOnFailure(result);
            // Requests the shareholders of the company.
            final class ShareholdersRequest extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<ShareholderResponse>>>, Object> {
                /**
                 * 0 before the API call is issued, 1 while its response is awaited.
                 */
                int label;

                public ShareholdersRequest(Continuation<? super ShareholdersRequest> completion) {
                    super(1, (Continuation) completion);
                }

                public static String decodeString(byte[] data, byte[] key) {
                    byte[] decoded = xorDecode(data, key);
                    return new String(decoded, StandardCharsets.UTF_8);
                }

                /**
                 * Same repeating-key, in-place XOR as the repository's own helper. The class-name
                 * terms cancel, so every byte of data is processed.
                 */
                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int length = data.length;
                    int keyLength = key.length;
                    int i = 0;
                    int keyIndex = 0;
                    while (i < ShareholdersRequest.class.getName().length() + length
                            - ShareholdersRequest.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[i] ^= key[keyIndex];
                        i++;
                        keyIndex++;
                    }
                    return data;
                }

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    // Each create returns a fresh lambda at label 0 bound to completion, so one
                    // lambda object never carries state into another run.
                    return (Continuation<Unit>) (Continuation) new ShareholdersRequest((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    // Label 1 means the API call suspended and has now resumed. result is then the
                    // response, returned after the failure check.
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        CompanyApi api = CompanyRepository.getApiService(CompanyRepository.this);
                        Intrinsics.checkNotNull(api,
                                decodeString(new byte[]{},
                                new byte[]{}));
                        String arg = decodeString(new byte[]{},
                                new byte[]{});
                        String id = companyId;
                        // The label is set before the call, so a resume after suspension goes
                        // straight to returning the response.
                        this.label = 1;
                        // The three nulls go with mask 28, which sets bits 4, 8 and 16. Under the
                        // convention searchCompaniesDefault shows (bit 2 for the second parameter,
                        // bit 4 for the third), these bits mark the third, fourth and fifth
                        // parameters after api.
                        result = CompanyApi.CompanyApiDefaults.defaultGetShareholdersSuspend(api, arg, id, null, null, null, this, 28,
                                null);
                        // A suspension marker is returned as is; the coroutine machinery later
                        // calls invokeSuspend again with the response.
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<ShareholderResponse>>> completion) {
                    // Every invoke starts a new run: it creates a copy bound to completion and
                    // enters it with Unit as the starting value.
                    return ((ShareholdersRequest) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // The lambda captures companyId and this repository. It is created with a null
            // completion and handed to runWithContinuation together with cont.
            ShareholdersRequest request = new ShareholdersRequest(null);
            // The label is set to 1 before the call, so a later resume through cont takes the
            // unboxing branch.
            cont.label = 1;
            outcome = runWithContinuation(request, cont);
            if (outcome == suspended) {
                return suspended;
            }
        }
        Object mapped;
        // Only a successful outcome is reshaped; a failed one is passed to KotlinResult.wrap
        // unchanged.
        if (KotlinResult.isSuccess(outcome)) {
            KotlinResult.Companion companion = KotlinResult.Companion;
            // The cast expects runWithContinuation to yield the ShareholderResponse itself, not
            // the HTTP response or the ApiResponse envelope.
            ShareholderResponse response = (ShareholderResponse) outcome;
            // Shareholders come first, then one entry per executive, each in its original order.
            // For example, 2 shareholders and 3 executives give a 5-element list.
            List list = new ArrayList<>();
            list.addAll((Collection) response.getShareholders());
            Iterable<ExecutiveInfo> executives = (Iterable) response.getExecutives();
            Collection collection = new ArrayList<>(IterablesKt.collectionSizeOrDefault(executives, 10));
            // Executives are listed as shareholder entries too.
            for (ExecutiveInfo info : executives) {
                ShareholderInfo shareholder;
                // Each executive becomes a ShareholderInfo with its name and position, a fixed
                // decoded second field and two empty strings. The last field is a decoded value
                // only when isLegalPerson equals another decoded value, and is empty otherwise.
                shareholder = new ShareholderInfo(info.getName(),
                        decodeString(new byte[]{},
                        new byte[]{}), "", "", info.getPosition(),
                        Intrinsics.areEqual(info.isLegalPerson(),
                        decodeString(new byte[]{},
                        new byte[]{}))
                        ? decodeString(new byte[]{}, new byte[]{}) : "");
                collection.add(shareholder);
            }
            list.addAll(collection);
            mapped = KotlinResult.wrap(list);
        } else {
            mapped = KotlinResult.wrap(outcome);
        }
        return mapped;
    }

    /**
     * Enqueues an asynchronous search; Retrofit calls callback later with the ApiResponse
     * unchanged. Mask 12 sets bits 4 and 8, which go with the two trailing nulls.
     */
    public final void searchCompany(@NotNull String keyword, @NotNull Callback<ApiResponse<SearchResponse<CompanyBasicInfo>>> callback) {
        // A null keyword or callback throws here, before any request is built.
        Intrinsics.checkNotNullParameter(keyword, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi apiService = this.apiService;
        Intrinsics.checkNotNull(apiService, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi.CompanyApiDefaults.defaultSearchCompanies(apiService, decodeString(new byte[]{}, new byte[]{}), keyword, null, null, 12, null).enqueue(callback);
    }

    /**
     * Callback-based shareholder request. Unlike fetchShareholders, the executives are not merged
     * in; the caller gets the raw ShareholderResponse envelope.
     */
    public final void getShareholders(@NotNull String companyId, @NotNull Callback<ApiResponse<ShareholderResponse>> callback) {
        Intrinsics.checkNotNullParameter(companyId, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi apiService = this.apiService;
        Intrinsics.checkNotNull(apiService, decodeString(new byte[]{}, new byte[]{}));
        // Mask 28 goes with the three null arguments, as in the suspend variant.
        CompanyApi.CompanyApiDefaults.defaultGetShareholders(apiService, decodeString(new byte[]{}, new byte[]{}), companyId, null, null, null, 28, null).enqueue(callback);
    }

    /**
     * Searches by keyword and returns a LegalPersonInfo built from every matched company, taking
     * the legal person's name from the first match.
     */
    @Nullable
    public final Object fetchLegalPerson(@NotNull String keyword, @NotNull Continuation<? super KotlinResult<LegalPersonInfo>> continuation) {
        // Any throwable from the body, including the empty-search exception below, leaves through
        // rethrow unchanged, so those errors surface as exceptions rather than inside a
        // KotlinResult.
        try {
            // Keeps the state of this call between suspensions.
            final class FetchLegalPersonContinuation extends ContinuationImpl {
                Object result;
                int label;

                public FetchLegalPersonContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    this.result = result;
                    // Sign-bit flag, as in fetchShareholders. On re-entry the null keyword is
                    // never read, because label 1 uses only the stored result.
                    this.label |= 0x80000000;
                    Object outcome = CompanyRepository.this.fetchLegalPerson(null, this);
                    if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                    return KotlinResult.box(outcome);
                }
            }
            FetchLegalPersonContinuation cont;
            found: {
                if ((Object) continuation instanceof FetchLegalPersonContinuation) {
                    cont = (FetchLegalPersonContinuation) (Object) continuation;
                    int label = cont.label;
                    // The flag is cleared and the object reused only when this method set it on
                    // resume.
                    if ((label & 0x80000000) != 0) {
                        cont.label = label - Integer.MIN_VALUE;
                        break found;
                    }
                }
                cont = new FetchLegalPersonContinuation(continuation);
            }
            Object result = cont.result;
            Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            int label = cont.label;
            // Stays null unless the first match has a non-blank legal person; the fallback below
            // replaces it otherwise.
            String legalPersonName = null;
            Object outcome;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(decodeString(new byte[]{},
                            new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                // Unboxes the SearchResponse that the finished request delivered.
                outcome = ((KotlinResult) result).unbox();
            } else {
                ResultKt.throwOnFailure(result);
                // Searches the companies matching the keyword.
                final class LegalPersonRequest extends SuspendLambda
                        implements Function1<Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>>, Object> {
                    int label;

                    public LegalPersonRequest(Continuation<? super LegalPersonRequest> completion) {
                        super(1, (Continuation) completion);
                    }

                    public static String decodeString(byte[] data, byte[] key) {
                        byte[] decoded = xorDecode(data, key);
                        return new String(decoded, StandardCharsets.UTF_8);
                    }

                    private static byte[] xorDecode(byte[] data, byte[] key) {
                        int length = data.length;
                        int keyLength = key.length;
                        int i = 0;
                        int keyIndex = 0;
                        while (i < LegalPersonRequest.class.getName().length() + length
                                - LegalPersonRequest.class.getName().length()) {
                            if (keyIndex >= keyLength) {
                                keyIndex = 0;
                            }
                            data[i] ^= key[keyIndex];
                            i++;
                            keyIndex++;
                        }
                        return data;
                    }

                    @Override
                    @NotNull
                    public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new LegalPersonRequest((Continuation) completion);
                    }

                    @Override
                    @Nullable
                    public final Object invokeSuspend(@NotNull Object result) {
                        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                        int label = this.label;
                        if (label != 0) {
                            if (label != 1) {
                                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            CompanyApi api = CompanyRepository.getApiService(CompanyRepository.this);
                            Intrinsics.checkNotNull(api,
                                    decodeString(new byte[]{},
                                    new byte[]{}));
                            String arg = decodeString(new byte[]{}, new byte[]{});
                            String name = keyword;
                            this.label = 1;
                            // Mask 12 goes with the two trailing nulls, matching searchCompany.
                            result = CompanyApi.CompanyApiDefaults.defaultSearchCompaniesSuspend(api, arg, name, null, null, this, 12,
                                    null);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        return result;
                    }

                    @Override
                    @Nullable
                    public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> completion) {
                        return ((LegalPersonRequest) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                LegalPersonRequest request = new LegalPersonRequest(null);
                cont.label = 1;
                outcome = runWithContinuation(request, cont);
                if (outcome == suspended) {
                    return suspended;
                }
            }
            // A failed outcome skips the reshaping and reaches KotlinResult.wrap at the end as is.
            if (KotlinResult.isSuccess(outcome)) {
                KotlinResult.Companion companion = KotlinResult.Companion;
                List list = ((SearchResponse) outcome).getList();
                // The double negation cancels, so this throws when the search matched no company.
                // Taking first() below therefore never sees an empty list.
                if (!!((Collection) list).isEmpty()) {
                    throw new Exception(decodeString(new byte[]{},
                            new byte[]{}));
                }
                String legalPerson = ((CompanyBasicInfo) CollectionsKt.first(list)).getLegalPerson();
                // A null legal person, or a blank one such as "   ", falls back to a decoded
                // default. Only a non-blank value is kept.
                if (legalPerson != null) {
                    if (!StringsKt.isBlank(legalPerson)) {
                        legalPersonName = legalPerson;
                    }
                    if (legalPersonName == null) {
                        legalPersonName = decodeString(new byte[]{},
                                new byte[]{});
                    }
                } else {
                    legalPersonName = decodeString(new byte[]{},
                            new byte[]{});
                }
                // size counts every matched company, including those whose fields are null.
                int size = list.size();
                Iterable iterable = (Iterable) list;
                ArrayList items = new ArrayList<>(IterablesKt.collectionSizeOrDefault(iterable, 10));
                for (CompanyBasicInfo companyBasicInfo : (Iterable<CompanyBasicInfo>) iterable) {
                    String companyName;
                    // Each null field is replaced by an empty string, so every CompanyItem holds
                    // four non-null strings.
                    if ((companyName = companyBasicInfo.getCompanyName()) == null) {
                        companyName = "";
                    }

                    String companyStatus;
                    if ((companyStatus = companyBasicInfo.getCompanyStatus()) == null) {
                        companyStatus = "";
                    }

                    String registerCapital;
                    if ((registerCapital = companyBasicInfo.getRegisterCapital()) == null) {
                        registerCapital = "";
                    }

                    String itemLegalPerson;
                    if ((itemLegalPerson = companyBasicInfo.getLegalPerson()) == null) {
                        itemLegalPerson = "";
                    }

                    items.add(new CompanyItem(companyName, companyStatus, registerCapital, itemLegalPerson));
                }
                // The second field is always empty here; the success value replaces the
                // SearchResponse in outcome.
                outcome = new LegalPersonInfo(legalPersonName, "", size, items);
            }
            return KotlinResult.wrap(outcome);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only satisfies Java's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a KotlinResult holding only the basic section of the company record, or the
     * suspension marker.
     */
    @Nullable
    public final Object fetchCompanyBasic(@NotNull String companyId, @NotNull Continuation<? super KotlinResult<CompanyBasicInfo>> continuation) {
        // Keeps the state of this call between suspensions.
        final class FetchCompanyBasicContinuation extends ContinuationImpl {
            Object result;
            int label;

            public FetchCompanyBasicContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= 0x80000000;
                // Re-entry with a null companyId is safe, because the label 1 branch reads only
                // the stored result.
                Object outcome = CompanyRepository.this.fetchCompanyBasic(null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return KotlinResult.box(outcome);
            }
        }
        FetchCompanyBasicContinuation cont;
        found: {
            if ((Object) continuation instanceof FetchCompanyBasicContinuation) {
                cont = (FetchCompanyBasicContinuation) (Object) continuation;
                int label = cont.label;
                // Reuses the state object only when the resume flag is set, then clears that flag.
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            cont = new FetchCompanyBasicContinuation(continuation);
        }
        Object result = cont.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = cont.label;
        Object outcome;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{},
                        new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            // Unboxes the CompanyBasicResponse that the finished request delivered.
            outcome = ((KotlinResult) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            // Requests the basic information of the company.
            final class CompanyBasicRequest extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<CompanyBasicResponse>>>, Object> {
                int label;

                public CompanyBasicRequest(Continuation<? super CompanyBasicRequest> completion) {
                    super(1, (Continuation) completion);
                }

                public static String decodeString(byte[] data, byte[] key) {
                    byte[] decoded = xorDecode(data, key);
                    return new String(decoded, StandardCharsets.UTF_8);
                }

                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int length = data.length;
                    int keyLength = key.length;
                    int i = 0;
                    int keyIndex = 0;
                    while (i < CompanyBasicRequest.class.getName().length() + length
                            - CompanyBasicRequest.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[i] ^= key[keyIndex];
                        i++;
                        keyIndex++;
                    }
                    return data;
                }

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new CompanyBasicRequest((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        CompanyApi api = CompanyRepository.getApiService(CompanyRepository.this);
                        Intrinsics.checkNotNull(api,
                                decodeString(new byte[]{},
                                new byte[]{}));
                        String arg = decodeString(new byte[]{},
                                new byte[]{});
                        String id = companyId;
                        this.label = 1;
                        // Mask 28 goes with the three nulls, as in the other per-company requests.
                        result = CompanyApi.CompanyApiDefaults.defaultGetCompanyBasicSuspend(api, arg, id, null, null, null, this,
                                28, null);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<CompanyBasicResponse>>> completion) {
                    return ((CompanyBasicRequest) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            CompanyBasicRequest request = new CompanyBasicRequest(null);
            cont.label = 1;
            outcome = runWithContinuation(request, cont);
            if (outcome == suspended) {
                return suspended;
            }
        }
        if (KotlinResult.isSuccess(outcome)) {
            KotlinResult.Companion companion = KotlinResult.Companion;
            // Only the basic section is kept. A null basic, which CompanyBasicCallback also allows
            // for, becomes the success value, so the caller must handle null.
            outcome = ((CompanyBasicResponse) outcome).getBasic();
        }
        return KotlinResult.wrap(outcome);
    }

    /**
     * Unlike the other callback methods, the response goes through CompanyBasicCallback. callback
     * therefore receives a success response whose status field signals errors, with a null result
     * on failure.
     */
    public final void getCompanyBasic(@NotNull String companyId, @NotNull Callback<ApiResponse<CompanyBasicInfo>> callback) {
        Intrinsics.checkNotNullParameter(companyId, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi apiService = this.apiService;
        Intrinsics.checkNotNull(apiService, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi.CompanyApiDefaults.defaultGetCompanyBasic(apiService, decodeString(new byte[]{}, new byte[]{}), companyId, null, null, null, 28, null).enqueue(new CompanyBasicCallback(callback));
    }

    /**
     * Enqueues the change-record request and passes the ApiResponse to callback unchanged.
     */
    public final void getChangeRecords(@NotNull String companyId, @NotNull Callback<ApiResponse<ChangeRecordResponse>> callback) {
        Intrinsics.checkNotNullParameter(companyId, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi apiService = this.apiService;
        Intrinsics.checkNotNull(apiService, decodeString(new byte[]{}, new byte[]{}));
        CompanyApi.CompanyApiDefaults.defaultGetChangeRecords(apiService, decodeString(new byte[]{}, new byte[]{}), companyId, null, null, null, 28, null).enqueue(callback);
    }

    /**
     * Returns a KotlinResult holding all change records of the company, or the suspension marker.
     */
    @Nullable
    public final Object fetchChangeRecords(@NotNull String companyId, @NotNull Continuation<? super KotlinResult<? extends List<ChangeRecord>>> continuation) {
        // Keeps the state of this call between suspensions.
        final class FetchChangeRecordsContinuation extends ContinuationImpl {
            Object result;
            int label;

            public FetchChangeRecordsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= 0x80000000;
                // Null companyId on re-entry is never read, because label 1 uses only the stored
                // result.
                Object outcome = CompanyRepository.this.fetchChangeRecords(null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return KotlinResult.box(outcome);
            }
        }
        FetchChangeRecordsContinuation cont;
        found: {
            if ((Object) continuation instanceof FetchChangeRecordsContinuation) {
                cont = (FetchChangeRecordsContinuation) (Object) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            cont = new FetchChangeRecordsContinuation(continuation);
        }
        Object result = cont.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = cont.label;
        Object outcome;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{},
                        new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            // Unboxes the ChangeRecordResponse that the finished request delivered.
            outcome = ((KotlinResult) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            // Requests the change records of the company.
            final class ChangeRecordsRequest extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<ChangeRecordResponse>>>, Object> {
                int label;

                public ChangeRecordsRequest(Continuation<? super ChangeRecordsRequest> completion) {
                    super(1, (Continuation) completion);
                }

                public static String decodeString(byte[] data, byte[] key) {
                    byte[] decoded = xorDecode(data, key);
                    return new String(decoded, StandardCharsets.UTF_8);
                }

                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int length = data.length;
                    int keyLength = key.length;
                    int i = 0;
                    int keyIndex = 0;
                    while (i < ChangeRecordsRequest.class.getName().length() + length
                            - ChangeRecordsRequest.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[i] ^= key[keyIndex];
                        i++;
                        keyIndex++;
                    }
                    return data;
                }

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ChangeRecordsRequest((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        CompanyApi api = CompanyRepository.getApiService(CompanyRepository.this);
                        Intrinsics.checkNotNull(api,
                                decodeString(new byte[]{},
                                new byte[]{}));
                        String arg = decodeString(new byte[]{}, new byte[]{});
                        String id = companyId;
                        this.label = 1;
                        // Mask 28 goes with the three trailing nulls, as for shareholders and
                        // basic info.
                        result = CompanyApi.CompanyApiDefaults.defaultGetChangeRecordsSuspend(api, arg, id, null, null, null, this, 28,
                                null);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<ChangeRecordResponse>>> completion) {
                    return ((ChangeRecordsRequest) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            ChangeRecordsRequest request = new ChangeRecordsRequest(null);
            cont.label = 1;
            outcome = runWithContinuation(request, cont);
            if (outcome == suspended) {
                return suspended;
            }
        }
        if (KotlinResult.isSuccess(outcome)) {
            KotlinResult.Companion companion = KotlinResult.Companion;
            // Only the combined list from getAllChangeRecords is kept.
            outcome = ((ChangeRecordResponse) outcome).getAllChangeRecords();
        }
        return KotlinResult.wrap(outcome);
    }

    /**
     * Returns a KotlinResult holding the matched companies. c and companyId may be null;
     * searchCompaniesDefault nulls them by mask bits.
     */
    @Nullable
    public final Object searchCompanies(@NotNull String keyword, @Nullable Integer c, @Nullable Integer companyId, @NotNull Continuation<? super KotlinResult<? extends List<CompanyBasicInfo>>> continuation) {
        // Keeps the state of this call between suspensions.
        final class SearchCompaniesContinuation extends ContinuationImpl {
            Object result;
            int label;

            public SearchCompaniesContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                this.result = result;
                this.label |= 0x80000000;
                // All three arguments are null on re-entry, because the label 1 branch reads only
                // the stored result.
                Object outcome = CompanyRepository.this.searchCompanies(null, null, null, this);
                if (outcome == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return KotlinResult.box(outcome);
            }
        }
        SearchCompaniesContinuation cont;
        found: {
            if ((Object) continuation instanceof SearchCompaniesContinuation) {
                cont = (SearchCompaniesContinuation) (Object) continuation;
                int label = cont.label;
                // The resume flag is cleared here, so the state check below sees label 1.
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break found;
                }
            }
            cont = new SearchCompaniesContinuation(continuation);
        }
        Object result = cont.result;
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = cont.label;
        Object outcome;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(decodeString(new byte[]{},
                        new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
            outcome = ((KotlinResult) result).unbox();
        } else {
            ResultKt.throwOnFailure(result);
            // Searches the companies matching the keyword.
            final class SearchCompaniesRequest extends SuspendLambda
                    implements Function1<Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>>, Object> {
                int label;

                public SearchCompaniesRequest(Continuation<? super SearchCompaniesRequest> completion) {
                    super(1, (Continuation) completion);
                }

                public static String decodeString(byte[] data, byte[] key) {
                    byte[] decoded = xorDecode(data, key);
                    return new String(decoded, StandardCharsets.UTF_8);
                }

                private static byte[] xorDecode(byte[] data, byte[] key) {
                    int length = data.length;
                    int keyLength = key.length;
                    int i = 0;
                    int keyIndex = 0;
                    while (i < SearchCompaniesRequest.class.getName().length() + length
                            - SearchCompaniesRequest.class.getName().length()) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[i] ^= key[keyIndex];
                        i++;
                        keyIndex++;
                    }
                    return data;
                }

                @Override
                @NotNull
                public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new SearchCompaniesRequest((Continuation) completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(decodeString(new byte[]{},
                                    new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Here the service is called directly instead of through a
                        // CompanyApiDefaults helper, so c and companyId reach
                        // searchCompaniesSuspend exactly as given, null included.
                        CompanyApi api = CompanyRepository.getApiService(CompanyRepository.this);
                        String arg = decodeString(new byte[]{}, new byte[]{});
                        String name = keyword;
                        Integer first = c;
                        Integer second = companyId;
                        this.label = 1;
                        result = api.searchCompaniesSuspend(arg, name, first, second, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    return result;
                }

                @Override
                @Nullable
                public final Object invoke(@Nullable Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> completion) {
                    return ((SearchCompaniesRequest) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            SearchCompaniesRequest request = new SearchCompaniesRequest(null);
            cont.label = 1;
            outcome = runWithContinuation(request, cont);
            if (outcome == suspended) {
                return suspended;
            }
        }
        if (KotlinResult.isSuccess(outcome)) {
            KotlinResult.Companion companion = KotlinResult.Companion;
            // Only the list from the SearchResponse is kept; a failure passes through wrap
            // unchanged.
            outcome = ((SearchResponse) outcome).getList();
        }
        return KotlinResult.wrap(outcome);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so even a checked Throwable passes
        // without a throws clause. The RuntimeException return type exists only so callers can
        // write throw rethrow(x).
        throw (T) thrown;
    }

    /**
     * Holds the lazy factory for the shared repository.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Overload with a marker argument that delegates to the private constructor; the static
         * Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Creates the shared repository once, with double-checked locking.
        @NotNull
        public final CompanyRepository getInstance() {
            // The unlocked first read avoids taking the lock once the instance exists.
            CompanyRepository instance = CompanyRepository.getInstance();
            if (instance == null) {
                // Locks on the Companion object. The second read catches an instance another
                // thread created while this one waited, so this path constructs at most one
                // repository.
                synchronized (this) {
                    instance = CompanyRepository.getInstance();
                    if (instance == null) {
                        // Construction also builds apiService through ApiClient, so the first
                        // caller pays for creating the service proxy.
                        instance = new CompanyRepository();
                        CompanyRepository.Companion companion = CompanyRepository.Companion;
                        CompanyRepository.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }
}
