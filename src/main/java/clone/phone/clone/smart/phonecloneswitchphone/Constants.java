/*
 * Turns numbers into display text: bytesToHuman picks the largest 1024-based unit that does not
 * exceed a byte count, divides by it, and passes the quotient to floatForm, which keeps at most
 * two decimals.
 */
package clone.phone.clone.smart.phonecloneswitchphone;

import java.text.DecimalFormat;

public class Constants {
    public static String OnTimeLoad="OnTimeLoad";
    public static String floatForm (double d)
    {
        // The "#.##" pattern drops trailing zeros, so 2.0 prints as "2".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        return decimalFormat.format(d);
    }
    public static String bytesToHuman (long size)
    {
        long Kb = 1  * 1024;
        long Mb = Kb * 1024;
        long Gb = Mb * 1024;
        long Tb = Gb * 1024;
        long Pb = Tb * 1024;
        long Eb = Pb * 1024;

        // Negative sizes also fall here.
        if (size <  Kb)                 return floatForm(        size     ) + " byte";
        // Example: 1536 / 1024 = 1.5, giving "1.5 KB".
        if (size >= Kb && size < Mb)    return floatForm((double)size / Kb) + " KB";
        if (size >= Mb && size < Gb)    return floatForm((double)size / Mb) + " MB";
        if (size >= Gb && size < Tb)    return floatForm((double)size / Gb) + " GB";
        if (size >= Tb && size < Pb)    return floatForm((double)size / Tb) + " TB";
        if (size >= Pb && size < Eb)    return floatForm((double)size / Pb) + " PB";
        if (size >= Eb)                 return floatForm((double)size / Eb) + " EB";

        return "???";
    }

}
