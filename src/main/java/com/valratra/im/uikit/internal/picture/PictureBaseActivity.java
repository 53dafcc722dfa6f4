/*
 * Shows one company's registration details on an Android screen. Companion.startActivity puts a
 * CompanyBasicInfo into the launch intent; onCreate binds the views, then loadCompanyInfo reads
 * that extra back and asks CompanyRepository for fresh data by company name. Either the server
 * result or, on failure or a non-zero status, the intent's copy goes through displayCompanyInfo,
 * which fills every text view and falls back to a default text for blank values. The loading,
 * content and error panels are switched by showLoading, displayCompanyInfo and showError, and the
 * retry button runs the whole load again. Labels, extra keys and matching strings all come from
 * xorDecodeString, which XORs the data bytes with a repeating key.
 */
package com.valratra.im.uikit.internal.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.ApiResponse;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.CompanyRepository;
import retrofit2.Response;
import unnamed.StringsKt;

public final class PictureBaseActivity extends AMapPermissionActivity {

    /**
     * Built by the same decoding call that startActivity and loadCompanyInfo use for the extra's
     * name.
     */
    public static final String EXTRA_COMPANY_INFO = xorDecodeString(new byte[]{}, new byte[]{});

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Decodes the XOR result as UTF-8, so a multi-byte character needs all of its bytes in the
         * data array.
         */
        public static String xorDecodeString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        /**
         * Works in place: the caller's data array is overwritten and then returned, not copied.
         * The key repeats by resetting k to 0, so data of length 5 with a key of length 2 uses key
         * indices 0, 1, 0, 1, 0. A non-empty data array needs a non-empty key, because key[0] is
         * read on the first pass.
         */
        public static byte[] xorBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            while (i < length) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        /**
         * Builds the launch intent for this activity, with the company object as a Serializable
         * extra. Its name comes from the same decoding call that loadCompanyInfo uses to read it
         * back, so the two stay matched.
         */
        public final void startActivity(Context context, CompanyBasicInfo companyInfo) {
            Intent intent = new Intent(context, PictureBaseActivity.class);
            intent.putExtra(xorDecodeString(new byte[]{}, new byte[]{}), companyInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Filled by initViews in onCreate, so these are null until setContentView and initViews have
     * run.
     */
    public ImageView backImage;
    public TextView companyNameView;
    public TextView statusTagView;

    public TextView companyTypeView;
    public TextView businessScopeView;
    public TextView legalPersonView;
    public TextView establishDateView;
    public TextView statusView;
    public TextView registerCapitalView;
    public TextView addressView;
    public TextView paidCapitalView;
    public TextView creditCodeView;
    public TextView registrationNumberView;
    public TextView organizationCodeView;
    public TextView industryNameView;
    public TextView emailView;
    public TextView listedView;

    public ProgressBar loadingProgressBar;
    public LinearLayout contentLayout;

    public LinearLayout errorLayout;
    public TextView errorTextView;
    public Button retryButton;

    /**
     * Set first from the intent, then replaced by whatever displayCompanyInfo last showed, which
     * is the server result when one arrives.
     */
    public CompanyBasicInfo companyInfo;
    /**
     * Taken from the repository's getInstance, so this screen shares that instance rather than
     * owning its own.
     */
    public final CompanyRepository companyRepository = CompanyRepository.Companion.getInstance();

    /**
     * Same XOR-then-UTF-8 logic as the Companion copy; instance code here calls this one.
     */
    public static String xorDecodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Shows the content panel and hides the error panel first, so a retry that follows an error
     * ends with the content visible. Each field goes through notEmpty, so a null or blank getter
     * result shows a fixed default text and never an empty view.
     */
    public final void displayCompanyInfo(CompanyBasicInfo info) {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        this.companyInfo = info;

        companyNameView.setText(notEmpty(info.getCompanyName(), xorDecodeString(new byte[]{}, new byte[]{})));

        // Computed once so the tag text and its background colour come from the same value, and
        // the value is never null when it reaches setStatusBackground.
        String companyStatus = notEmpty(info.getCompanyStatus(), xorDecodeString(new byte[]{}, new byte[]{}));
        statusTagView.setText(companyStatus);
        setStatusBackground(statusTagView, companyStatus);

        // Without a company type, derive one from the company name
        String companyName = info.getCompanyName();
        // Passes "" for a null name because inferCompanyType calls contains on it directly.
        companyTypeView.setText(notEmpty(info.getCompanyType(), inferCompanyType(companyName == null ? "" : companyName)));

        businessScopeView.setText(notEmpty(info.getBusinessScope(), xorDecodeString(new byte[]{}, new byte[]{})));
        legalPersonView.setText(notEmpty(info.getLegalPerson(), xorDecodeString(new byte[]{}, new byte[]{})));
        establishDateView.setText(notEmpty(info.getEstablishDate(), xorDecodeString(new byte[]{}, new byte[]{})));
        // Shows the same status as the tag, in the detail list.
        statusView.setText(notEmpty(info.getCompanyStatus(), xorDecodeString(new byte[]{}, new byte[]{})));
        registerCapitalView.setText(notEmpty(info.getRegisterCapital(), xorDecodeString(new byte[]{}, new byte[]{})));
        addressView.setText(notEmpty(info.getAddress(), xorDecodeString(new byte[]{}, new byte[]{})));
        paidCapitalView.setText(notEmpty(info.getPaidCapital(), xorDecodeString(new byte[]{}, new byte[]{})));
        creditCodeView.setText(notEmpty(info.getUnifiedSocialCreditCode(), xorDecodeString(new byte[]{}, new byte[]{})));
        registrationNumberView.setText(notEmpty(info.getRegistrationNumber(), xorDecodeString(new byte[]{}, new byte[]{})));
        organizationCodeView.setText(notEmpty(info.getOrganizationCode(), xorDecodeString(new byte[]{}, new byte[]{})));

        // Industry name first, then industry id
        String industry = info.getIndustryName();
        // Blank means null, empty or whitespace only; in that case the id is used, and if that is
        // also blank too, a default text.
        if (industry == null || StringsKt.isBlank(industry)) {
            industry = notEmpty(info.getIndustryId(), xorDecodeString(new byte[]{}, new byte[]{}));
        }
        industryNameView.setText(industry);

        emailView.setText(notEmpty(info.getEmail(), xorDecodeString(new byte[]{}, new byte[]{})));

        // isListed is passed as a String and turned into display text by formatListed.
        listedView.setText(formatListed(info.isListed()));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps the panels the other way from displayCompanyInfo and reveals the retry button, which
     * reruns loadCompanyInfo.
     */
    public final void showError(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        errorTextView.setText(message);
        retryButton.setVisibility(View.VISIBLE);
    }

    // Picks the tag background according to the company status
    public final void setStatusBackground(TextView view, String status) {
        // The hash only narrows the choice to a case; equals then confirms the exact text, because
        // different strings can share a hash code. Any status that matches no case, including one
        // that shares a hash but differs in text, gets the default background. Only two drawables
        // serve the five listed statuses.
        switch (status.hashCode()) {
            case 705078:
                if (status.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.l1lLlLllLlLllLlLlL1);
                    return;
                }
                break;
            case 725501:
                if (status.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.l1l1lllllLlLlL1l);
                    return;
                }
                break;
            case 757397:
                if (status.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.l1l1lllllLlLlL1l);
                    return;
                }
                break;
            case 773914:
                if (status.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.l1l1lllllLlLlL1l);
                    return;
                }
                break;
            case 902424:
                if (status.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.l1lLlLllLlLllLlLlL1);
                    return;
                }
                break;
            default:
                break;
        }
        view.setBackgroundResource(R.drawable.i1iiiiIiiiI1iiiI);
    }

    /**
     * Must run after setContentView, or every lookup returns null. The back image closes the
     * screen, and retry calls loadCompanyInfo, which reads the intent again.
     */
    public final void initViews() {
        this.backImage = findViewById(R.id.i1iiiiIii1iIiiiI);
        this.companyNameView = findViewById(R.id.mnmmnmmMmMmMmmMnm);
        this.statusTagView = findViewById(R.id.i1iiI11iIiiI1);
        this.companyTypeView = findViewById(R.id.llLllL1llL1lLlLlLl);
        this.businessScopeView = findViewById(R.id.nmnNnNnnnnNnnNm);
        this.legalPersonView = findViewById(R.id.mnmMnmmMnmmmM);
        this.establishDateView = findViewById(R.id.nmnmnNnnNmnNnnNn);
        this.statusView = findViewById(R.id.nmnnnnnnNnNnnNnN);
        this.registerCapitalView = findViewById(R.id.mmMmMnnmMnmMmMnmM);
        this.addressView = findViewById(R.id.llL1lLl1llllL1l);
        this.paidCapitalView = findViewById(R.id.i11ii1iI1iIiIiiI);
        this.creditCodeView = findViewById(R.id.iiIiI1iI1ii1iii);
        this.registrationNumberView = findViewById(R.id.i1iiIiI1iIiiiIi);
        this.organizationCodeView = findViewById(R.id.llLllLl1llLlLllLlL);
        this.industryNameView = findViewById(R.id.oOOOoOoOOoooOoOoOoOo);
        this.emailView = findViewById(R.id.nmmnNnNmmmmmmn);
        this.listedView = findViewById(R.id.oOOOOOoOoOoOoooO);
        this.loadingProgressBar = findViewById(R.id.nmmnNnmnmnnNnm);
        this.contentLayout = findViewById(R.id.l11l1l1l1lL1l);
        this.errorLayout = findViewById(R.id.oOOooOoOOOooOoOoooo);
        this.errorTextView = findViewById(R.id.oOOoOOOOooOooOoOoOo);
        this.retryButton = findViewById(R.id.nnNnNnnnnmnNnNnN);

        backImage.setOnClickListener(view -> finish());
        retryButton.setOnClickListener(view -> loadCompanyInfo());
    }

    /**
     * Also called by the retry button, so it must be able to run more than once on the same
     * intent.
     */
    public final void loadCompanyInfo() {
        Serializable companyInfoExtra = getIntent().getSerializableExtra(xorDecodeString(new byte[]{}, new byte[]{}));

        CompanyBasicInfo info = null;
        // The instanceof check covers both a missing extra, where getSerializableExtra gives null,
        // and an extra of the wrong type; both leave info null.
        if (companyInfoExtra instanceof CompanyBasicInfo) {
            info = (CompanyBasicInfo) companyInfoExtra;
        }

        if (info == null) {
            showToast(xorDecodeString(new byte[]{}, new byte[]{}));
            // finish does not stop this method, so the return is needed to skip the network call.
            finish();
            return;
        }

        this.companyInfo = info;
        // Hides both panels while the request runs. One of the callbacks then calls
        // displayCompanyInfo, which makes the content visible again.
        showLoading(true);

        String companyName = info.getCompanyName();
        if (companyName == null) {
            companyName = "";
        }

        final CompanyBasicInfo fallbackInfo = info;
        // The lookup uses only the company name, so a name that is missing or blank in the intent
        // is sent as it stands.
        companyRepository.getCompanyBasic(companyName, new Callback<ApiResponse<CompanyBasicInfo>>() {
            @Override
            public void onFailure(Call<ApiResponse<CompanyBasicInfo>> call, Throwable t) {
                showLoading(false);
                // Fall back to the data passed in with the intent
                displayCompanyInfo(fallbackInfo);
                // The failure text is joined with the throwable's message, which can be null and
                // then shows as the text "null".
                showToast(xorDecodeString(new byte[]{}, new byte[]{}) + t.getMessage());
            }

            @Override
            public void onResponse(Call<ApiResponse<CompanyBasicInfo>> call,
                                   Response<ApiResponse<CompanyBasicInfo>> response) {
                showLoading(false);
                String message;
                if (response.isSuccessful()) {
                    ApiResponse<CompanyBasicInfo> body = response.body();
                    // Only an HTTP success whose body has status 0 counts as fresh data. Any other
                    // status, a null body or an HTTP error shows the intent's copy, followed by a
                    // toast.
                    if (body != null && body.getStatus() == 0) {
                        CompanyBasicInfo result = body.getResult();
                        // A status-0 body without a result throws here, before anything is
                        // displayed.
                        Objects.requireNonNull(result);
                        displayCompanyInfo(result);
                        return;
                    }
                    displayCompanyInfo(fallbackInfo);
                    message = xorDecodeString(new byte[]{}, new byte[]{});
                } else {
                    displayCompanyInfo(fallbackInfo);
                    message = xorDecodeString(new byte[]{}, new byte[]{});
                }
                showToast(message);
            }
        });
    }

    /**
     * Lowercasing with Locale.ROOT makes the match ignore case the same way on every device
     * locale. A null input returns a fixed text at once, and the empty string is matched against a
     * literal "" because its hash is 0.
     */
    public final String formatListed(String listed) {
        String normalized = listed != null ? listed.toLowerCase(Locale.ROOT) : null;
        if (normalized == null) {
            return xorDecodeString(new byte[]{}, new byte[]{});
        }
        // Each case checks the exact lowercased text after the hash match; a miss breaks out to
        // the fallback below.
        switch (normalized.hashCode()) {
            case 0:
                if (normalized.equals("")) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 21542:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 26159:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 3569038:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 23755434:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 49:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 26023394:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 97196323:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            case 48:
                if (normalized.equals(xorDecodeString(new byte[]{}, new byte[]{}))) {
                    return xorDecodeString(new byte[]{}, new byte[]{});
                }
                break;
            default:
                break;
        }
        // Unknown values are shown as they are
        return notEmpty(listed, xorDecodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks the markers in a fixed order, and the first one the name contains decides the type,
     * so a name holding two markers gets the earlier one. A name with none, including "", gets the
     * last, default type.
     */
    public final String inferCompanyType(String companyName) {
        if (companyName.contains(xorDecodeString(new byte[]{}, new byte[]{}))) {
            return xorDecodeString(new byte[]{}, new byte[]{});
        } else if (companyName.contains(xorDecodeString(new byte[]{}, new byte[]{}))) {
            return xorDecodeString(new byte[]{}, new byte[]{});
        } else if (companyName.contains(xorDecodeString(new byte[]{}, new byte[]{}))) {
            return xorDecodeString(new byte[]{}, new byte[]{});
        } else if (companyName.contains(xorDecodeString(new byte[]{}, new byte[]{}))) {
            return xorDecodeString(new byte[]{}, new byte[]{});
        } else if (companyName.contains(xorDecodeString(new byte[]{}, new byte[]{}))) {
            return xorDecodeString(new byte[]{}, new byte[]{});
        } else {
            return xorDecodeString(new byte[]{}, new byte[]{});
        }
    }

    // Returns the default for null or blank values
    private String notEmpty(String value, String defaultValue) {
        // The value is not trimmed: "  " gives the default, while " a " is returned unchanged,
        // spaces included.
        return (value == null || StringsKt.isBlank(value)) ? defaultValue : value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before initViews, and initViews before loadCompanyInfo,
        // because loading touches the progress bar and the panels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nmmmnnmnNnNnNnNm);

        initViews();

        loadCompanyInfo();
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }
}
