// Stand-in for Fragmentation's SupportHelper (me.yokeyword.fragmentation): soft-keyboard helpers, and the
// fragment transactions that SupportActivity and SupportFragment share. A stack is the ISupportFragments of one
// FragmentManager in the order they were added; the last one is the top.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class SupportHelper {

    public static void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    static List<Fragment> stack(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()) {
                out.add(f);
            }
        }
        return out;
    }

    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> s = stack(fm);
        return s.isEmpty() ? null : (ISupportFragment) s.get(s.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        return (T) fm.findFragmentByTag(cls.getName());
    }

    /** Runs the transaction now, or queues it when the manager is busy with another one. */
    static void commit(FragmentTransaction ft) {
        try {
            ft.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            ft.commitAllowingStateLoss();
        }
    }

    static void load(FragmentManager fm, int containerId, ISupportFragment to) {
        commit(fm.beginTransaction().add(containerId, (Fragment) to, to.getClass().getName()));
    }

    /** Adds to over from in from's container; from is hidden, or removed when replace is set. */
    static void start(Fragment from, ISupportFragment to, boolean replace) {
        FragmentManager fm = from.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().add(from.getId(), (Fragment) to, to.getClass().getName());
        commit(replace ? ft.remove(from) : ft.hide(from));
    }

    /** Removes every fragment of from's container and puts to in its place. */
    static void replace(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : stack(fm)) {
            if (f.getId() == from.getId()) {
                ft.remove(f);
            }
        }
        commit(ft.add(from.getId(), (Fragment) to, to.getClass().getName()));
    }

    /**
     * Pops the stack down to target (to its top fragment when target is null), shows the new top of the
     * container, runs after, and hands the results of popped fragments started for a result back on the
     * next turn of the main loop.
     */
    static void popTo(FragmentManager fm, Fragment target, boolean includeTarget, Runnable after) {
        List<Fragment> s = stack(fm);
        int at = target == null ? s.size() - 1 : s.indexOf(target);
        if (at < 0) {
            return;
        }
        int from = target == null || includeTarget ? at : at + 1;
        if (from >= s.size()) {
            if (after != null) {
                after.run();
            }
            return;
        }
        final List<Fragment> popped = new ArrayList<>(s.subList(from, s.size()));
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : popped) {
            ft.remove(f);
        }
        int container = popped.get(0).getId();
        for (int i = from - 1; i >= 0; i--) {
            if (s.get(i).getId() == container) {
                ft.show(s.get(i));
                break;
            }
        }
        commit(ft);
        // The library pops on a later turn of the main loop and reads the results then, so a result set
        // just after pop() is handed on too.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (int i = popped.size() - 1; i >= 0; i--) {
                    if (popped.get(i) instanceof SupportFragment) {
                        ((SupportFragment) popped.get(i)).deliverResult();
                    }
                }
            }
        });
        if (after != null) {
            after.run();
        }
    }

    /** Offers a back press to the visible child stack first, then to the fragment itself. */
    static boolean dispatchBack(ISupportFragment top) {
        if (top == null) {
            return false;
        }
        Fragment f = (Fragment) top;
        if (f.isAdded()) {
            List<Fragment> children = stack(f.getChildFragmentManager());
            for (int i = children.size() - 1; i >= 0; i--) {
                if (((ISupportFragment) children.get(i)).isSupportVisible()) {
                    if (dispatchBack((ISupportFragment) children.get(i))) {
                        return true;
                    }
                    break;
                }
            }
        }
        return top.onBackPressedSupport();
    }
}
