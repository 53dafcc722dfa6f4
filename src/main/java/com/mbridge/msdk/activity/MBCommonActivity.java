/*
 * Shows one company's registration details, passed in through the launching Intent, and lets the
 * user share a text summary of them. onCreate inflates the layout and looks up the views, then
 * loads and displays the data, then attaches click handlers. initViews must run before loadData
 * because displaying writes into the found views. The CompanyBasicInfo read from the Intent is
 * kept in a field so the share handler can build its text later.
 */
package com.mbridge.msdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import unnamed.Nullable2;
import unnamed.StringChecks;
import unnamed.StringReplaceKt;

public final class MBCommonActivity extends AMapPermissionActivity {
    
    @NotNull
    private static final String EXTRA_COMPANY_INFO =
        decodeString(new byte[] {}, new byte[] {});
    
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvCompanyName;
    private TextView tvLegalPerson;
    private TextView tvRegisterCapital;
    private TextView tvEstablishDate;
    private TextView tvCompanyStatus;
    private TextView tvCreditCode;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvEmail;
    private TextView tvBusinessScope;
    
    
    /**
     * Set in loadData when the Intent extra is a CompanyBasicInfo. It stays null otherwise, and
     * shareCompanyInfo checks for that before use.
     */
    @Nullable2
    private CompanyBasicInfo companyInfo;
    
    /**
     * Reverses the repeating-key XOR and reads the bytes as UTF-8. Because data is changed in
     * place, every call site passes a fresh array literal.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + MBCommonActivity.class.getName().length() - MBCommonActivity.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }
    
    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        // Views are looked up before loadData, because loadData may fill them at once. Listeners
        // are bound last. If loading fails, finish has already been requested, but the handlers
        // are still attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOOOoOoOOoooOoOoOoOo);
        
        initViews();
        loadData();
        bindListeners();
    }
    
    private void initViews() {
        ivBack = findViewById(R.id.i1iiiiIii1iIiiiI);
        ivShare = findViewById(R.id.oOoOOooOoOOoOOoOooo);
        tvCompanyName = findViewById(R.id.mnmmnmmMmMmMmmMnm);
        tvLegalPerson = findViewById(R.id.mnmMnmmMnmmmM);
        tvRegisterCapital = findViewById(R.id.mmMmMnnmMnmMmMnmM);
        tvEstablishDate = findViewById(R.id.nnNnnmmmnNnNmmm);
        tvCompanyStatus = findViewById(R.id.i1iiI11iIiiI1);
        tvCreditCode = findViewById(R.id.iiIiI1iI1ii1iii);
        tvAddress = findViewById(R.id.llL1lLl1llllL1l);
        tvPhone = findViewById(R.id.oOooOoOOoOOOOOoOOo);
        tvEmail = findViewById(R.id.nmmnNnNmmmmmmn);
        tvBusinessScope = findViewById(R.id.nmnNnNnnnnNnnNm);
    }
    
    /**
     * A missing extra gives null, which fails the instanceof check. So does an extra of another
     * type. Either way the activity shows a short toast and finishes instead of displaying empty
     * fields.
     */
    private void loadData() {
        Object obj = getIntent().getSerializableExtra(decodeString(new byte[] {}, new byte[] {}));
        if (obj instanceof CompanyBasicInfo) {
            companyInfo = (CompanyBasicInfo) obj;
            if (companyInfo != null) {
                displayCompanyInfo(companyInfo);
                return;
            }
        }
        Toast.makeText(this, decodeString(new byte[] {}, new byte[] {}), Toast.LENGTH_SHORT).show();
        finish();
    }
    
    /**
     * Each field falls back to a decoded placeholder when its value is null or blank according to
     * StringChecks.isBlank. For example, a phone value of "   " shows the placeholder rather than
     * spaces.
     */
    private void displayCompanyInfo(CompanyBasicInfo info) {
        tvCompanyName.setText(info.getCompanyName() != null && !StringChecks.isBlank(info.getCompanyName()) ? info.getCompanyName() : decodeString(new byte[] {}, new byte[] {}));
        tvLegalPerson.setText(info.getLegalPerson() != null && !StringChecks.isBlank(info.getLegalPerson()) ? info.getLegalPerson() : decodeString(new byte[] {}, new byte[] {}));
        tvRegisterCapital.setText(info.getRegisterCapital() != null && !StringChecks.isBlank(info.getRegisterCapital()) ? info.getRegisterCapital() : decodeString(new byte[] {}, new byte[] {}));
        tvEstablishDate.setText(info.getEstablishDate() != null && !StringChecks.isBlank(info.getEstablishDate()) ? info.getEstablishDate() : decodeString(new byte[] {}, new byte[] {}));
        tvCompanyStatus.setText(info.getCompanyStatus() != null && !StringChecks.isBlank(info.getCompanyStatus()) ? info.getCompanyStatus() : decodeString(new byte[] {}, new byte[] {}));
        tvCreditCode.setText(info.getUnifiedSocialCreditCode() != null && !StringChecks.isBlank(info.getUnifiedSocialCreditCode()) ? info.getUnifiedSocialCreditCode() : decodeString(new byte[] {}, new byte[] {}));
        tvAddress.setText(info.getAddress() != null && !StringChecks.isBlank(info.getAddress()) ? info.getAddress() : decodeString(new byte[] {}, new byte[] {}));
        tvPhone.setText(info.getPhone() != null && !StringChecks.isBlank(info.getPhone()) ? info.getPhone() : decodeString(new byte[] {}, new byte[] {}));
        tvEmail.setText(info.getEmail() != null && !StringChecks.isBlank(info.getEmail()) ? info.getEmail() : decodeString(new byte[] {}, new byte[] {}));
        tvBusinessScope.setText(info.getBusinessScope() != null && !StringChecks.isBlank(info.getBusinessScope()) ? info.getBusinessScope() : decodeString(new byte[] {}, new byte[] {}));
        
        // The badge styling is chosen from the raw status string, not the displayed text. Two
        // pairs of exact matches select two colour/background sets, and anything else, including
        // null or blank, gets the third set. Matching uses equals, so case and surrounding spaces
        // must match exactly.
        String status = info.getCompanyStatus();
        if (status != null && (status.equals(decodeString(new byte[] {}, new byte[] {}))
                || status.equals(decodeString(new byte[] {}, new byte[] {})))) {
            tvCompanyStatus.setTextColor(getColor(R.color.i1iiiiIii1iIiiiI));
            tvCompanyStatus.setBackgroundResource(R.drawable.l1l1lllllLlLlL1l);
        } else if (status != null && (status.equals(decodeString(new byte[] {}, new byte[] {}))
                || status.equals(decodeString(new byte[] {}, new byte[] {})))) {
            tvCompanyStatus.setTextColor(getColor(R.color.i1iIiI1iI1i11iiI));
            tvCompanyStatus.setBackgroundResource(R.drawable.l1lLlLllLlLllLlLlL1);
        } else {
            tvCompanyStatus.setTextColor(getColor(R.color.l1ll11llLllllL1));
            tvCompanyStatus.setBackgroundResource(R.drawable.i1iiiiIiiiI1iiiI);
        }
    }
    
    
    /**
     * Back only finishes this activity. Share rebuilds its text from companyInfo on every tap, so
     * it always reflects the loaded data.
     */
    private void bindListeners() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivShare.setOnClickListener(v -> {
            shareCompanyInfo();
        });
    }
    
    
    /**
     * Does nothing when no company was loaded. Unlike the on-screen display, the fallbacks here
     * apply only to null, so a blank field is shared as is.
     */
    private void shareCompanyInfo() {
        if (companyInfo == null) return;
        
        // Order of parts: a decoded label, then the name and a separator, legal person, capital,
        // status and credit code, each preceded or followed by its own decoded text.
        StringBuilder shareText = new StringBuilder();
        shareText.append(decodeString(new byte[] {}, new byte[] {}))
                .append(companyInfo.getCompanyName() != null ? companyInfo.getCompanyName() : decodeString(new byte[] {}, new byte[] {}))
                .append(decodeString(new byte[] {}, new byte[] {}));
        shareText.append(companyInfo.getLegalPerson() != null ? companyInfo.getLegalPerson() : decodeString(new byte[] {}, new byte[] {}));
        shareText.append(decodeString(new byte[] {}, new byte[] {}))
                .append(companyInfo.getRegisterCapital() != null ? companyInfo.getRegisterCapital() : decodeString(new byte[] {}, new byte[] {}));
        shareText.append(decodeString(new byte[] {}, new byte[] {}));
        shareText.append(companyInfo.getCompanyStatus() != null ? companyInfo.getCompanyStatus() : decodeString(new byte[] {}, new byte[] {}));
        shareText.append(decodeString(new byte[] {}, new byte[] {}))
                .append(companyInfo.getUnifiedSocialCreditCode() != null ? companyInfo.getUnifiedSocialCreditCode() : decodeString(new byte[] {}, new byte[] {}))
                .append(decodeString(new byte[] {}, new byte[] {}));
        // Only the result of StringReplaceKt.formatText is sent. The raw builder content is not
        // used after this.
        String text = StringReplaceKt.formatText(shareText.toString());

        // The action, MIME type and both extra names are decoded at call time. The extra holding
        // text carries the formatted summary, and the second extra gets a decoded fixed value.
        Intent shareIntent = new Intent(decodeString(new byte[] {}, new byte[] {}));
        shareIntent.setType(decodeString(new byte[] {}, new byte[] {}));
        shareIntent.putExtra(decodeString(new byte[] {}, new byte[] {}), text);
        shareIntent.putExtra(decodeString(new byte[] {}, new byte[] {}),
                decodeString(new byte[] {}, new byte[] {}));
        
        // Wrapping the Intent in a chooser lets the user pick the receiving app each time instead
        // of using a default.
        startActivity(Intent.createChooser(shareIntent, decodeString(new byte[] {}, new byte[] {})));
    }
    
    /**
     * Created with a null marker. Other screens open this activity through Companion.start.
     */
    @NotNull
    public static final MBCommonActivity$Companion Companion = new MBCommonActivity$Companion(null);
}
