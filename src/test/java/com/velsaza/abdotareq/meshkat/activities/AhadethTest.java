/*
 * Walks from MainActivity through the ahadeth list into HadethActivity and checks what the screen
 * shows, shares and copies, against the three ahadeth in the shipped database. Every test starts
 * MainActivity in start. The list and open helpers then follow the intent each screen started,
 * through Screens, so each activity under test is the one a real tap would reach.
 */
package com.velsaza.abdotareq.meshkat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velsaza.abdotareq.meshkat.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AhadethTest {

    /**
     * The first hadeth's text, a newline, then its teller; share and copy must both produce
     * exactly this string.
     */
    private static final String FIRST = "إنما الأعمال بالنيات، وإنما لكل امرئ ما نوى\nرواه البخاري ومسلم";

    @Rule
    public Screens screens = new Screens();

    private MainActivity main;

    @Before
    public void start() {
        main = screens.start(MainActivity.class, null);
    }

    /**
     * Taps the ahadeth tile and starts the screen named by the intent that tap started.
     */
    private PagerListActivity list() throws Exception {
        main.ahadethLayout.performClick();
        return screens.next(main);
    }

    private HadethActivity open(PagerListActivity list, int position) throws Exception {
        // A null view is enough, because the list's item listener reads only the position.
        list.ahadethList.performItemClick(null, position, 0);
        return screens.next(list);
    }

    private String shown(HadethActivity hadeth, int id) {
        return ((TextView) hadeth.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheAhadethAndATapOpensTheOneTapped() throws Exception {
        PagerListActivity list = list();
        ListAdapter titles = list.ahadethList.getAdapter();
        // Items 0 and 2 check that the titles keep _id order from the first row to the last.
        assertEquals(3, titles.getCount());
        assertEquals("الأعمال بالنيات", titles.getItem(0));
        assertEquals("الدين النصيحة", titles.getItem(2));

        HadethActivity hadeth = open(list, 1);

        // Position 1 carries id 2, so ids run one ahead of positions here.
        assertEquals(2, hadeth.getIntent().getIntExtra("HADETH_ID", 0));
        assertEquals("رواه البخاري ومسلم", shown(hadeth, R.id.hadeth_teller));
        // The hadeth's title is shown in the action bar, not in a text view.
        assertEquals("أركان الإسلام", hadeth.getSupportActionBar().getTitle());
        assertTrue(shown(hadeth, R.id.hadeth_text).startsWith("بني الإسلام على خمس"));
    }

    @Test
    public void shareSendsTheTextAndTellerAsPlainText() throws Exception {
        HadethActivity hadeth = open(list(), 0);

        shadowOf(hadeth).clickMenuItem(R.id.share_hadeth);

        Intent sent = shadowOf(hadeth).getNextStartedActivity();
        // The started intent is the send intent itself rather than a chooser wrapped around it, as
        // its action shows.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(FIRST, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextAndTellerOnTheClipboard() throws Exception {
        HadethActivity hadeth = open(list(), 0);

        shadowOf(hadeth).clickMenuItem(R.id.copy_hadeth);

        ClipboardManager clipboard = (ClipboardManager) hadeth.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getText().toString());
        assertEquals(hadeth.getString(R.string.copied_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownIdShowsTheProblemToastAndAnEmptyScreen() {
        // Started directly with an id past the three rows, to reach the case where no row is
        // found.
        HadethActivity hadeth = screens.start(HadethActivity.class,
                new Intent(main, HadethActivity.class).putExtra("HADETH_ID", 99));

        assertEquals(hadeth.getString(R.string.problem_occurred), ShadowToast.getTextOfLatestToast());
        // Both views stay empty rather than showing partial text.
        assertEquals("", shown(hadeth, R.id.hadeth_text));
        assertEquals("", shown(hadeth, R.id.hadeth_teller));
    }
}
