/*
 * Shows one doaa as a page of ZekrActivity's view pager and counts how many times the user has
 * repeated it. onCreateView reads the doaa and the total page count from the arguments, fills the
 * text views and progress bar, and gives each tappable area a listener that holds this fragment
 * and its activity. goToNext holds the counting logic and works on the fragment's public fields:
 * it advances currentIndex, and at the last repetition it moves the pager to the next page. On the
 * final page it vibrates and shows a toast instead.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.model.DoaaItem;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.velsaza.abdotareq.meshkat.R;
import com.velsaza.abdotareq.meshkat.activities.ZekrActivity;

public class DoaaFragment extends Fragment {

    public TextView doaaText;
    public TextView doaaTeller;
    public TextView doaaOrder;
    public TextView doaaCount;
    public TextView doaaCurrentCount;
    /**
     * Repetitions counted so far on this page, from 0 up to doaa.count. It is set only when the
     * fragment is built, so a recreated view shows the count that was kept.
     */
    public int currentIndex = 0;
    /**
     * Placeholder until onCreateView replaces it with the "DOAA" argument.
     */
    public DoaaItem doaa = new DoaaItem();
    /**
     * Total number of doaa pages, used to tell whether this page is the last one.
     */
    public int doaasNumber = 0;
    public AnimateHorizontalProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_doaa, container, false);

        Context activity = requireActivity();

        doaaText = rootView.findViewById(R.id.doaa_text);
        doaaTeller = rootView.findViewById(R.id.doaa_teller);
        doaaOrder = rootView.findViewById(R.id.doaa_order);
        doaaCount = rootView.findViewById(R.id.doaa_count);
        doaaCurrentCount = rootView.findViewById(R.id.doaa_current_count);
        progressBar = rootView.findViewById(R.id.doaa_progress_bar);

        // Needs arguments holding "DOAA". Without them getArguments() returns null and this line
        // throws; a null doaa fails at the next setText.
        doaa = (DoaaItem) getArguments().getSerializable("DOAA");
        // The count arrives as a String, so a non-numeric value throws NumberFormatException here.
        doaasNumber = Integer.parseInt(getArguments().getString("DOAAS_NUMBER"));

        doaaText.setText(doaa.text);
        doaaTeller.setText(doaa.teller);

        // Shows a one-based position, e.g. order 2 of 5 pages gives "3", then the outOf string,
        // then "5".
        String order = (doaa.order + 1) + activity.getString(R.string.outOf) + doaasNumber;
        doaaOrder.setText(order);

        String countText;

        // Maps counts 0–34 and 100 to Arabic wording of the number of times.
        switch (doaa.count){
            case 0:
                countText = "صفر";
                break;
            case 1:
                countText = "مرة واحدة";
                break;
            case 2:
                countText = "مرتان";
                break;
            case 3:
                countText = "ثلاث مرات";
                break;
            case 4:
                countText = "أربع مرات";
                break;
            case 5:
                countText = "خمس مرات";
                break;
            case 6:
                countText = "ستة مرات";
                break;
            case 7:
                countText = "سبع مرات";
                break;
            case 8:
                countText = "ثمان مرات";
                break;
            case 9:
                countText = "تسع مرات";
                break;
            case 10:
                countText = "عشرة مرات";
                break;
            case 11:
                countText = "إحدى عشرة مرة";
                break;
            case 12:
                countText = "إثني عشرة مرة";
                break;
            case 13:
                countText = "ثلاثة عشر مرة";
                break;
            case 14:
                countText = "أربعة عشر مرة";
                break;
            case 15:
                countText = "خمس عشرة مرة";
                break;
            case 16:
                countText = "ستة عشرة مرة";
                break;
            case 17:
                countText = "سبع عشرة مرة";
                break;
            case 18:
                countText = "ثمان عشرة مرة";
                break;
            case 19:
                countText = "تسعة عشرة مرة";
                break;
            case 20:
                countText = "عشرون مرة";
                break;
            case 21:
                countText = "واحد وعشرون مرة";
                break;
            case 22:
                countText = "اثنان وعشرون مرة";
                break;
            case 23:
                countText = "ثلاثة وعشرون مرة";
                break;
            case 24:
                countText = "أربع وعشرون مرة";
                break;
            case 25:
                countText = "خمس وعشرون مرة";
                break;
            case 26:
                countText = "ستة وعشرون مرة";
                break;
            case 27:
                countText = "سبع وعشرون مرة";
                break;
            case 28:
                countText = "ثمان وعشرون مرة";
                break;
            case 29:
                countText = "تسع وعشرون مرة";
                break;
            case 30:
                countText = "ثلاثون مرة";
                break;
            case 31:
                countText = "واحد وثلاثون مرة";
                break;
            case 32:
                countText = "اثنان وثلاثون مرة";
                break;
            case 33:
                countText = "ثلاث وثلاثون مرة";
                break;
            case 34:
                countText = "أربع وثلاثون مرة";
                break;
            case 100:
                countText = "مئة مرة";
                break;
            // Any other count gets the same text as 1, e.g. count 50 reads like once while the
            // bar's maximum is still 50.
            default:
                countText = "مرة واحدة";
                break;

        }

        doaaCount.setText(countText);
        doaaCurrentCount.setText(String.valueOf(currentIndex));

        // The bar's maximum is the required count, so it is full when currentIndex reaches
        // doaa.count.
        progressBar.setMax(doaa.count);
        progressBar.setProgress(currentIndex);

        // Rotating the bar 180° about the Y axis makes it fill from the right.
        progressBar.setRotationY(180);

        LinearLayout fullDoaaLayout = rootView.findViewById(R.id.full_doaa_layout);
        LinearLayout nextDoaaLayoutTwo = rootView.findViewById(R.id.next_doaa_layout_2);
        LinearLayout nextDoaaLayoutThree = rootView.findViewById(R.id.next_doaa_layout_3);

        // Each listener gets this fragment and the activity context, so it can act on the shared
        // counting state.
        fullDoaaLayout.setOnClickListener(new FullLayoutClickListener(this, activity));
        nextDoaaLayoutTwo.setOnClickListener(new NextLayoutTwoClickListener(this, activity));
        nextDoaaLayoutThree.setOnClickListener(new NextLayoutThreeClickListener(this, activity));
        doaaText.setOnClickListener(new TextClickListener(this, activity));
        doaaTeller.setOnClickListener(new TellerClickListener(this, activity));

        return rootView;
    }

    /**
     * Gives a 400 ms pulse, using VibrationEffect on API 26 and above and the older duration
     * overload below that.
     */
    @JavascriptInterface
    public void vibrate(Context activity){
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else {
            vibrator.vibrate(400);
        }
    }

    /**
     * Branches are tried in order. Example: count 3, order 0, 5 pages: taps take the index 0→1→2;
     * at 2 the first branch makes it 3 and pages to order 1. If the user returns to that page, the
     * third branch only pages forward. On the last page (order 4) the first and second branches
     * are skipped at index 2, so the else makes it 3, vibrates and toasts. Later taps keep 3 and
     * vibrate and toast again. With count 0, no branch increments: it pages forward, or on the
     * last page only vibrates and toasts.
     */
    public static void goToNext(DoaaFragment doaaFragment, Context activity){
        if(doaaFragment.currentIndex == doaaFragment.doaa.count - 1
                && doaaFragment.doaa.order != doaaFragment.doaasNumber - 1){
            // last repetition of this doaa: count it, then move on to the next page
            doaaFragment.currentIndex ++;
            doaaFragment.doaaCurrentCount.setText(String.valueOf(doaaFragment.currentIndex));
            doaaFragment.progressBar.setProgress(doaaFragment.currentIndex);
            ((ZekrActivity) doaaFragment.getActivity()).viewPager.setCurrentItem(doaaFragment.doaa.order + 1);
        } else if (doaaFragment.currentIndex < doaaFragment.doaa.count && doaaFragment.currentIndex != doaaFragment.doaa.count - 1 ){
            doaaFragment.currentIndex ++;
            doaaFragment.doaaCurrentCount.setText(String.valueOf(doaaFragment.currentIndex));
            doaaFragment.progressBar.setProgress(doaaFragment.currentIndex);
        } else if (doaaFragment.doaa.order < doaaFragment.doaasNumber - 1){
            ((ZekrActivity) doaaFragment.getActivity()).viewPager.setCurrentItem(doaaFragment.doaa.order + 1);
        } else {
            if(doaaFragment.currentIndex < doaaFragment.doaa.count){
                doaaFragment.currentIndex ++;
            }
            doaaFragment.doaaCurrentCount.setText(String.valueOf(doaaFragment.currentIndex));
            doaaFragment.progressBar.setProgress(doaaFragment.currentIndex);
            doaaFragment.vibrate(activity);
            Toast.makeText(activity, activity.getString(R.string.doaa_finished), Toast.LENGTH_SHORT).show();
        }
    }
}
