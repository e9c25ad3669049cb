/*
 * Reads the Main05-ResidenceAPI placeholders through papi parse, after setUp creates three
 * residences of different sizes. Before the first refresh the time reads N/A and the ranks answer
 * as out of range. After 20 ticks they are ordered, home before hut, and they change again only on
 * a later refresh. The second test checks each top-rank suffix and the answers for ranks that are
 * out of range or not numeric.
 */
package org.CynoVex.main05;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResidenceAPITest extends ServerTest {

    @BeforeEach
    void setUp() throws Exception {
        start();
        run("join Steve", "res create Alex hut 100 0.1", "res create Steve home 400 0.5", "res create Bob free 50 0");
    }

    @Test
    void topResidencesRefreshedEvery30Seconds() {
        assertEquals("N/A Index mimo rozsah", papi("Steve", "%Main05-ResidenceAPI_time% %Main05-ResidenceAPI_top1%"));
        run("tick 20");
        assertEquals("home hut", papi("Steve", "%Main05-ResidenceAPI_top1% %Main05-ResidenceAPI_top2%"));
        assertTrue(papi("Steve", "%Main05-ResidenceAPI_time%").matches("\\d\\d:\\d\\d:\\d\\d"));

        // castle is created just after a refresh, and top1 still shows home 599 ticks later. The
        // 600th tick brings castle to the top, so the period is 600 ticks, 30 seconds at 20 ticks
        // a second.
        run("res create Alex castle 10000 1", "tick 599");
        assertEquals("home", papi("Steve", "%Main05-ResidenceAPI_top1%"));
        run("tick 1");
        assertEquals("castle", papi("Steve", "%Main05-ResidenceAPI_top1%"));
    }

    @Test
    void suffixesAndOutOfRangeRank() {
        run("tick 20");
        // The SellPrice of 200$ equals size 400 times the multiplier 0.5. The multiplier is
        // formatted with the default locale, so the expected text follows the JVM's decimal
        // separator.
        assertEquals("Steve|20$|400m|200$|" + String.format("%.2f$", 0.5) + "|N/A - Momentálně nepřístupné.|N/A",
                papi("Steve", "%Main05-ResidenceAPI_top1_name%|%Main05-ResidenceAPI_top1_price%|"
                        + "%Main05-ResidenceAPI_top1_size%|%Main05-ResidenceAPI_top1_SellPrice%|"
                        + "%Main05-ResidenceAPI_top1_SellPriceMult%|%Main05-ResidenceAPI_top1_TPLoc%|"
                        + "%Main05-ResidenceAPI_top1_bogus%"));
        // Even with three residences created, top3 and top0 give the out-of-range text, while a
        // non-numeric rank gives N/A.
        assertEquals("Index mimo rozsah|Index mimo rozsah|N/A", papi("Steve",
                "%Main05-ResidenceAPI_top3%|%Main05-ResidenceAPI_top0_name%|%Main05-ResidenceAPI_topX%"));
    }
}
