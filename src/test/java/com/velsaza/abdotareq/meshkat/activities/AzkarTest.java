/*
 * Drives the doaa pages of the first category, reached by tapping through the main screen and the
 * list, and checks each DoaaFragment's views and its tap counting. The page helper moves the pager
 * and runs the main looper so that the fragment for that position exists, then finds it by the tag
 * FragmentPagerAdapter gives it. The tests cover one counted tap, finishing a doaa, tapping a done
 * or zero-count doaa, and the end of the last doaa.
 */
package com.velsaza.abdotareq.meshkat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import app.ui.DoaaFragment;

import com.velsaza.abdotareq.meshkat.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Morning azkar, the first category: counts 3, 70 (no wording of its own) and 1.
 */
@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

    @Rule
    public Screens screens = new Screens();

    private ZekrActivity zekr;

    @Before
    public void openFirstCategory() throws Exception {
        MainActivity main = screens.start(MainActivity.class, null);
        main.azkarLayout.performClick();
        PagerListActivity list = screens.next(main);
        // Position 0 is the category with the lowest _id.
        list.azkarList.performItemClick(null, 0, 0);
        zekr = screens.next(list);
    }

    private DoaaFragment page(int position) {
        zekr.viewPager.setCurrentItem(position);
        // Idling the looper lets the pager attach the new page; without it the lookup below can
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DoaaFragment) zekr.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.zekr_pager + ":" + position);
    }

    @Test
    public void firstPageShowsTheDoaaItsPlaceAndItsCount() {
        DoaaFragment first = page(0);

        assertTrue(first.doaaText.getText().toString().startsWith("بسم الله الذي لا يضر"));
        assertEquals("رواه أبو داود والترمذي", first.doaaTeller.getText().toString());
        // The order text is the position plus one, the outOf string, then the total: 1, outOf, 3.
        assertEquals("1" + zekr.getString(R.string.outOf) + "3", first.doaaOrder.getText().toString());
        assertEquals("ثلاث مرات", first.doaaCount.getText().toString());
        assertEquals("0", first.doaaCurrentCount.getText().toString());
        // The page itself is not mirrored, while the bar is turned 180 degrees so that it fills
        // from the other side.
        assertEquals(0f, first.getView().findViewById(R.id.full_doaa_layout).getRotationY(), 0f);
        assertEquals(180f, first.progressBar.getRotationY(), 0f);
    }

    @Test
    public void tapCountsOneRepetitionAndMovesTheBar() {
        DoaaFragment first = page(0);

        // One tap is below the count of 3, so it counts once and the pager stays on page 0.
        first.doaaText.performClick();

        assertEquals("1", first.doaaCurrentCount.getText().toString());
        assertEquals(1, first.progressBar.getProgress());
        assertEquals(0, zekr.viewPager.getCurrentItem());
    }

    @Test
    public void lastRepetitionPagesOnAndADoneDoaaPagesOnWithoutCounting() {
        DoaaFragment first = page(0);
        // The third tap reaches the count of 3, fills the bar and moves the pager to page 1.
        for (int tap = 0; tap < 3; tap++) {
            first.doaaTeller.performClick();
        }
        assertEquals("3", first.doaaCurrentCount.getText().toString());
        assertEquals(first.progressBar.getMax(), first.progressBar.getProgress());
        assertEquals(1, zekr.viewPager.getCurrentItem());

        // page(0) moves the pager back first, so the 1 checked afterwards shows that tapping a
        // done doaa pages on again while currentIndex stays at 3.
        page(0).doaaText.performClick();
        assertEquals(3, first.currentIndex);
        assertEquals(1, zekr.viewPager.getCurrentItem());
    }

    @Test
    public void doaaWithCountZeroPagesOnWithoutCounting() {
        DoaaFragment first = page(0);
        // The count is changed on the fragment's own item after the page is built, so the next tap
        // sees a count of 0.
        first.doaa.count = 0;

        first.doaaText.performClick();

        assertEquals(0, first.currentIndex);
        assertEquals(1, zekr.viewPager.getCurrentItem());
    }

    @Test
    public void lastDoaaCountsItsLastRepetitionThenSignalsTheEnd() {
        DoaaFragment last = page(2);
        Vibrator vibrator = (Vibrator) zekr.getSystemService(Context.VIBRATOR_SERVICE);

        // One tap finishes the last doaa, so the device vibrates and the finished toast is shown.
        last.doaaText.performClick();
        assertEquals("1", last.doaaCurrentCount.getText().toString());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(zekr.getString(R.string.doaa_finished), ShadowToast.getTextOfLatestToast());

        // Cancelling first makes the next isVibrating check show a new vibration. The second tap
        // does not count past 1, there is no next page to move to, and a second toast is shown.
        vibrator.cancel();
        last.doaaText.performClick();
        assertEquals("1", last.doaaCurrentCount.getText().toString());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(2, zekr.viewPager.getCurrentItem());
    }

    @Test
    public void countWithoutItsOwnWordingShowsTheWordingForOne() {
        DoaaFragment second = page(1);

        // A count of 70 has no wording of its own, so the wording for one is shown, while the
        // bar's max is still 70.
        assertEquals("مرة واحدة", second.doaaCount.getText().toString());
        assertEquals(70, second.progressBar.getMax());
    }
}
