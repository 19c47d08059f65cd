/*
 * Classifies the device's SIM carrier from the TelephonyManager SIM operator name and numeric
 * operator code. Name matching is tried first, and the numeric code is checked only for the first
 * category. getCarrierType maps the result onto the CARRIER_TYPE constants, and a failed lookup
 * falls back to a placeholder value instead of throwing.
 */
package jp.co.norlerio.riaju.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class JudgeCarrierUtil {

    /**
     * Compared against the SIM operator string parsed as an int, so "44010" becomes 44010.
     */
    public static final int NTT_OPERATOR_CODE = 44010;
    public static final int KDDI_OPERATOR_CODE = 44050;
    public static final int SOFTBANK_OPERATOR_CODE = 44020;
    /**
     * Returned by getSimOperatorCode when no code is available, and it matches none of the three
     * operator codes above.
     */
    public static final int DEFAULT_CARRIER_TYPE = 1;

    /**
     * These are matched with case-sensitive String.contains anywhere in the SIM operator name.
     */
    public static final String NTT_NAME = "NTT";
    public static final String DOCOMO_NAME = "DOCOMO";
    public static final String KDDI_NAME = "KDDI";
    public static final String OFT_LOWER_NAME = "oft";
    public static final String OFT_NAME = "OFT";

    public static final int CARRIER_TYPE_NTT = 1;
    public static final int CARRIER_TYPE_KDDI = 2;
    public static final int CARRIER_TYPE_OFT = 3;
    public static final int CARRIER_TYPE_OTHER = 4;

    // SIMオペレータ番号を数値で返す。取得できない場合は1
    public static int getSimOperatorCode(Context context) {

        int operatorCode;

        String simOperator;
        try {
            //SIMオペレータ番号の取得
            simOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getSimOperator();
            // An empty or null operator string gives the fallback instead of a parse error.
            if (simOperator == null || simOperator.length() == 0) {
                operatorCode = DEFAULT_CARRIER_TYPE;
            } else {
                operatorCode = Integer.parseInt(simOperator);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Also reached when parseInt rejects an operator string that is not numeric.
            operatorCode = DEFAULT_CARRIER_TYPE;
        }

        return operatorCode;
    }

    public static String getSimOperatorName2(Context context) {

        String carrier;
        try {
            //SIMオペレータ名の取得
            carrier = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE))
                    .getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback contains none of the matched names, so callers then decide by the
            // numeric code alone.
            carrier = "OTHER_CARRIER";
        }

        return carrier;
    }

    public static boolean isNttCarrier(Context context) {

        String operatorName = JudgeCarrierUtil.getSimOperatorName2(context);
        // Short-circuits: the SIM code is read only when neither name matches.
        boolean result = operatorName.contains(NTT_NAME) ||
                operatorName.contains(DOCOMO_NAME) ||
                JudgeCarrierUtil.getSimOperatorCode(context) == NTT_OPERATOR_CODE;

        return result;
    }

    public static int getCarrierType(Context context) {

        String operatorName = JudgeCarrierUtil.getSimOperatorName2(context);
        int carrier;

        // Checked first, so a name containing both NTT and KDDI yields CARRIER_TYPE_NTT; only this
        // branch looks at the numeric code.
        if (operatorName.contains(NTT_NAME) ||
                operatorName.contains(DOCOMO_NAME) ||
                JudgeCarrierUtil.getSimOperatorCode(context) == NTT_OPERATOR_CODE) {
            carrier = CARRIER_TYPE_NTT;
        } else if (operatorName.contains(KDDI_NAME)) {
            carrier = CARRIER_TYPE_KDDI;
        } else if (operatorName.contains(OFT_LOWER_NAME) || operatorName.contains(OFT_NAME)) {
            // Reached for a name containing the three letters in either all-lower or all-upper
            // case, anywhere in the name.
            carrier = CARRIER_TYPE_OFT;
        } else {
            carrier = CARRIER_TYPE_OTHER;
        }

        return carrier;
    }
}
