// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): hosts the root fragment stack and
// routes the back key through the fragments' onBackPressedSupport before popping or finishing.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.load(getSupportFragmentManager(), containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.top(getSupportFragmentManager());
    }

    /** Replaces the top fragment in its container (or keeps it below when addToBackStack). */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).replaceFragment(toFragment, addToBackStack);
        }
    }

    public void pop() {
        SupportHelper.popTo(getSupportFragmentManager(), null, false, null);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** The top fragment (its visible children first) may take the back press; else pop, or finish at the root. */
    public void onBackPressedSupport() {
        if (SupportHelper.dispatchBack(getTopFragment())) {
            return;
        }
        if (SupportHelper.stack(getSupportFragmentManager()).size() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
