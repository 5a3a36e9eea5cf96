/*
 * Builds a bottom bar of six text tabs and shows one of six fragments in the container when a tab
 * is tapped. Labels and pages are matched by index, so TITLES and pages must keep the same length
 * and order. showTab adds a page to the fragment manager the first time it is chosen, then shows
 * it and hides every other added page, so pages keep their state between switches.
 */
package pelsaren.review.generator;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import shgjx.hkaj.comg.R;

import pelsaren.review.generator.base.BaseActivity;
import pelsaren.review.generator.fragment.LogFragment;
import pelsaren.review.generator.fragment.MineFragment;
import pelsaren.review.generator.fragment.Page1Fragment;
import pelsaren.review.generator.fragment.Page2Fragment;
import pelsaren.review.generator.fragment.Page3Fragment;
import pelsaren.review.generator.fragment.Page4Fragment;

/**
 * Main screen: the tab bar at the bottom shows one page at a time; pages are added on first use.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"首页", "搜索", "发现", "相册", "笔记", "我的"};
    private final Fragment[] pages = {new Page1Fragment(), new Page2Fragment(), new Page3Fragment(),
            new Page4Fragment(), new LogFragment(), new MineFragment()};
    private LinearLayout tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int index = i;
            tab.setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? 0xFF2E7D32 : Color.GRAY);
            if (i == index) {
                if (!pages[i].isAdded()) {
                    transaction.add(R.id.container, pages[i]);
                }
                transaction.show(pages[i]);
            } else if (pages[i].isAdded()) {
                transaction.hide(pages[i]);
            }
        }
        // commitNow applies the change at once, so the page is added and visible before showTab
        // returns.
        transaction.commitNow();
    }
}
