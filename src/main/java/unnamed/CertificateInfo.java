/*
 * Builds a text summary of an X.509 certificate given as a string. It parses the certificate, then
 * joins the subject name with the start and end of the validity period, formatted by a
 * SimpleDateFormat. Last it appends a status for the current time. Every label, the factory type
 * and the date pattern come from xorToString, which XORs a byte array with a repeating key and
 * decodes the result as UTF-8.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CertificateInfo {
    public static String xorToString(byte[] arrByteA, byte[] arrByteB) {
        byte[] arrbyXor = CertificateInfo.xorBytes(arrByteA, arrByteB);
        return new String(arrbyXor, StandardCharsets.UTF_8);
    }

    public static String describe(String certData) {
        X509Certificate cert;
        // The string is encoded with the platform default charset before parsing.
        ByteArrayInputStream inStream = new ByteArrayInputStream(certData.getBytes());
        try {
            CertificateFactory factory = CertificateFactory.getInstance(CertificateInfo.xorToString(new byte[]{}, new byte[]{}));
            cert = (X509Certificate) factory.generateCertificate(inStream);
        } catch (CertificateException e) {
            // Input that fails to parse returns a fixed message instead of throwing.
            return CertificateInfo.xorToString(new byte[]{}, new byte[]{});
        }
        DateFormat sdf = new SimpleDateFormat(CertificateInfo.xorToString(new byte[]{}, new byte[]{}));
        String gn = cert.getSubjectX500Principal().getName();
        String startDate = sdf.format(cert.getNotBefore());
        String endDate = sdf.format(cert.getNotAfter());
        String ans = CertificateInfo.xorToString(new byte[]{}, new byte[]{}) + gn + CertificateInfo.xorToString(new byte[]{}, new byte[]{}) + startDate + CertificateInfo.xorToString(new byte[]{}, new byte[]{}) + endDate;
        try {
            // checkValidity compares against the current time, so the same certificate can get a
            // different suffix later; each of the three outcomes appends its own suffix.
            cert.checkValidity();
            ans += CertificateInfo.xorToString(new byte[]{}, new byte[]{});
        } catch (CertificateExpiredException e) {
            ans += CertificateInfo.xorToString(new byte[]{}, new byte[]{});
        } catch (CertificateNotYetValidException e) {
            ans += CertificateInfo.xorToString(new byte[]{}, new byte[]{});
        }
        return ans;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] secret, byte[] _key) {
        int secretLength = secret.length;
        int keyLength = _key.length;
        int keyIndex = 0;
        // The two class-name lengths cancel out, so the loop runs exactly once per byte of secret.
        for (int i = 0; i < CertificateInfo.class.getName().length() + secretLength - CertificateInfo.class.getName().length(); i++) {
            // Wraps the key index, so a 3-byte key covers 7 data bytes as key positions
            // 0,1,2,0,1,2,0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            secret[i] = (byte) (secret[i] ^ _key[keyIndex]);
            keyIndex++;
        }
        return secret;
    }
}
