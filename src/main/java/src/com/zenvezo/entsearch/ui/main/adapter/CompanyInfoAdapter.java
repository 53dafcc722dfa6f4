/*
 * Binds CompanyBasicInfo records into item_company_info rows, filling five text fields and tinting
 * the status text by matching the status string against four fixed values. The no-argument
 * constructor goes through the mask constructor, which swaps in a fresh ArrayList, before the
 * one-list constructor hands the list to BaseQuickAdapter. The base adapter calls convert for each
 * row it binds. decode and safetyHood turn pairs of byte arrays into the strings passed to the
 * null checks and compared against the status.
 */
package com.zenvezo.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.NonNull2;
import unnamed.SyntheticDefaultsMarker;

public final class CompanyInfoAdapter extends BaseQuickAdapter<CompanyBasicInfo, BaseViewHolder> {

    public CompanyInfoAdapter() {
        // Mask 1 sets bit 0, so the null list is replaced by a new empty ArrayList and the adapter
        // starts with its own list.
        this(null, 1, null);
    }

    public CompanyInfoAdapter(@NonNull2 final List<CompanyBasicInfo> data) {
        // The list reaches the base class before it is checked, because super must be the first
        // statement.
        super(R.layout.item_company_info, data);
        Checks.checkNotNullParameter(data, decode(new byte[]{}, new byte[]{}));
    }

    // Default-argument constructor: bit 0 of the mask substitutes an empty list.
    public CompanyInfoAdapter(List list, int mask, SyntheticDefaultsMarker marker) {
        // Only bit 0 is read; with mask 0 the given list, even null, is passed through unchanged.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    @Override
    public void convert(@NonNull2 final BaseViewHolder baseViewHolder, @NonNull2 final CompanyBasicInfo companyBasicInfo) {
        Checks.checkNotNullParameter(baseViewHolder, decode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(companyBasicInfo, decode(new byte[]{}, new byte[]{}));
        baseViewHolder.setText(R.id.tv_company_name, companyBasicInfo.getCompanyName())
                .setText(R.id.tv_legal_person, companyBasicInfo.getLegalPerson())
                .setText(R.id.tv_register_capital, companyBasicInfo.getRegisterCapital())
                .setText(R.id.tv_company_status, companyBasicInfo.getCompanyStatus())
                .setText(R.id.tv_credit_code, companyBasicInfo.getUnifiedSocialCreditCode());

        // Status text colour: red (0xFFF44336), green (0xFF4CAF50), otherwise orange (0xFFFF9800).
        final String companyStatus = companyBasicInfo.getCompanyStatus();
        int companyBasicInfoColor;
        // A null status skips the switch and gets the same fallback colour as an unmatched one.
        if (companyStatus == null) {
            companyBasicInfoColor = -26624;
        } else {
            // The hash only narrows the candidates; each case still calls equals because different
            // strings can share a hash, and a mismatch falls back to the default colour. Two cases
            // yield -769226 and two yield -11751600.
            switch (companyStatus.hashCode()) {
                case 705078:
                    companyBasicInfoColor = !companyStatus.equals(decode(new byte[]{}, new byte[]{})) ? -26624 : -769226;
                    break;
                case 711666:
                    companyBasicInfoColor = !companyStatus.equals(decode(new byte[]{}, new byte[]{})) ? -26624 : -11751600;
                    break;
                case 757397:
                    companyBasicInfoColor = companyStatus.equals(decode(new byte[]{}, new byte[]{})) ? -11751600 : -26624;
                    break;
                case 902424:
                    companyBasicInfoColor = !companyStatus.equals(decode(new byte[]{}, new byte[]{})) ? -26624 : -769226;
                    break;
                default:
                    companyBasicInfoColor = -26624;
                    break;
            }
        }
        baseViewHolder.setTextColor(R.id.tv_company_status, companyBasicInfoColor);
    }

    public static String decode(byte[] class_девочки_значи,
            byte[] ежик_в_тумане) {
        byte[] класс_анимека_звезда_смайл = safetyHood(class_девочки_значи,
                ежик_в_тумане);
        return new String(класс_анимека_звезда_смайл, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] safetyHood(byte[] класс_люди, byte[] класс_еще_люди) {
        int начало_места = класс_люди.length;
        int длина_палки = класс_еще_люди.length;
        int локальный_int = 0;
        int кол_палок = 0;
        // The class-name length is added and then subtracted, so the bound is just the data
        // length; for 5 data bytes and a 2-byte key the key indices run 0,1,0,1,0.
        while (локальный_int < CompanyInfoAdapter.class.getName()
                .length() + начало_места - CompanyInfoAdapter.class.getName()
                .length()) {
            if (кол_палок >= длина_палки) {
                кол_палок = 0;
            }
            // The key must hold at least one byte when the data is non-empty, otherwise reading
            // index 0 throws ArrayIndexOutOfBoundsException.
            класс_люди[локальный_int] ^= класс_еще_люди[кол_палок];
            локальный_int++;
            кол_палок++;
        }
        return класс_люди;
    }

}
