// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): screen navigation through real
// fragment transactions (start, startWithPop, startForResult, pop, popTo, replaceFragment, loadRootFragment),
// fragment results, and the visibility, lazy-init and back callbacks.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean resumed;
    private boolean supportVisible;
    private boolean initDone;
    private Bundle savedState;
    /**
     * Result target and request code are plain fields here, lost if the fragment is recreated;
     * Fragmentation keeps the result record in the fragment's arguments.
     */
    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisible();
    }

    /** A new view gets its lazy init again when it is first shown. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initDone = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            updateVisible();
        }
    }

    /** Visible while resumed, shown, hinted visible (pagers) and inside a visible parent; children follow. */
    void updateVisible() {
        Fragment p = getParentFragment();
        boolean parentVisible = p == null || (p instanceof ISupportFragment ? ((ISupportFragment) p).isSupportVisible()
                : p.isResumed() && !p.isHidden() && p.getUserVisibleHint());
        boolean visible = resumed && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!initDone) {
                initDone = true;
                onEnterAnimationEnd(savedState);
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisible();
                }
            }
        }
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** There are no transition animations here, so this comes with the first showing. */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.load(getChildFragmentManager(), containerId, toFragment);
    }

    /**
     * Unlike Fragmentation, no back-stack entry is recorded, so going back works through pop() and
     * not the FragmentManager's own popBackStack.
     */
    public void start(ISupportFragment toFragment) {
        SupportHelper.start(this, toFragment, false);
    }

    public void startWithPop(ISupportFragment toFragment) {
        SupportHelper.start(this, toFragment, true);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.resultTarget = this;
        to.requestCode = requestCode;
        start(toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        if (addToBackStack) {
            start(toFragment);
        } else {
            SupportHelper.replace(this, toFragment);
        }
    }

    /** Pops the top fragment of the stack this fragment is in. */
    public void pop() {
        SupportHelper.popTo(getFragmentManager(), null, false, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        Fragment target = getFragmentManager().findFragmentByTag(targetFragmentClass.getName());
        SupportHelper.popTo(getFragmentManager(), target, includeTargetFragment, afterPopTransactionRunnable);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.top(getChildFragmentManager());
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Called once this fragment is popped: a fragment started for a result hands it to its starter. */
    void deliverResult() {
        SupportFragment target = resultTarget;
        resultTarget = null;
        if (target != null && target.isAdded()) {
            target.onFragmentResult(requestCode, resultCode, resultData);
        }
    }

    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    public void hideSoftInput() {
        if (getActivity() != null) {
            View focus = getActivity().getCurrentFocus();
            SupportHelper.hideSoftInput(focus != null ? focus : getView());
        }
    }
}
