/*
 * Checks Constants.bytesToHuman at the unit borders. 1023 stays in bytes and 1024 becomes 1 KB,
 * fractions show as 1.5 and 2.25, and one byte below a GiB still shows in MB.
 */
package clone.phone.clone.smart.phonecloneswitchphone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void bytesToHumanPicksTheUnitAtItsBorders() {
        assertEquals("1023 byte", Constants.bytesToHuman(1023));
        assertEquals("1 KB", Constants.bytesToHuman(1024));
        assertEquals("1.5 KB", Constants.bytesToHuman(1536));
        // 1073741823 bytes is one byte short of a GB, so the unit stays MB and the value rounds to
        // 1024.
        assertEquals("1024 MB", Constants.bytesToHuman(1024L * 1024 * 1024 - 1));
        // 9/4 GiB is 2415919104 bytes, which shows as 2.25 GB.
        assertEquals("2.25 GB", Constants.bytesToHuman(9L * 1024 * 1024 * 1024 / 4));
    }
}
